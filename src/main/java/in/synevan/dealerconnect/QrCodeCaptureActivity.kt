/*
 * Runs a QR scanning screen on the zxing-android-embedded library. onCreate binds the layout's
 * DecoratedBarcodeView to a CaptureManager, which reads scan options from the launching intent and
 * starts decoding. Each later lifecycle callback then passes its event on to that manager. The
 * capture and view fields are set only in onCreate, so every callback relies on onCreate having
 * run first.
 */
package `in`.synevan.dealerconnect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class QrCodeCaptureActivity : AppCompatActivity() {
    private var capture: CaptureManager? = null
    private var barcodeScannerView: DecoratedBarcodeView? = null

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed(); return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_qrcode_capture)

        barcodeScannerView = findViewById<View>(R.id.zxing_barcode_scanner) as DecoratedBarcodeView
        capture = CaptureManager(this, barcodeScannerView!!)
        // Takes the scan settings from the launching intent and restores earlier state from
        // savedInstanceState when the activity is recreated.
        capture!!.initializeFromIntent(intent, savedInstanceState)
        // Starts scanning; the manager handles the decoded result.
        capture!!.decode()

        findViewById<ImageButton>(R.id.button_qr_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets each key first; a key reaches the default activity handling only
        // when the view returns false for it.
        return barcodeScannerView!!.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }
}
