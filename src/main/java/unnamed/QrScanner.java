/*
 * Wraps one IntentIntegrator created for the calling activity. The setters configure it and must
 * be called before startScan, which launches the capture screen. The scan's answer comes back to
 * the activity's result callback, where parseActivityResult wraps it in a QrScanResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.integration.android.IntentIntegrator;

/** The home screen's QR scanner, handed on to zxing-android-embedded's IntentIntegrator. */
public final class QrScanner {
    private final IntentIntegrator integrator;

    public QrScanner(Activity activity) {
        integrator = new IntentIntegrator(activity);
    }

    public void setCaptureActivity(Class<?> captureActivity) {
        integrator.setCaptureActivity(captureActivity);
    }

    public void setDesiredBarcodeFormats(String[] formats) {
        integrator.setDesiredBarcodeFormats(formats);
    }

    public void setPrompt(String prompt) {
        integrator.setPrompt(prompt);
    }

    public void setBeepEnabled(boolean enabled) {
        integrator.setBeepEnabled(enabled);
    }

    public void setOrientationLocked(boolean locked) {
        integrator.setOrientationLocked(locked);
    }

    public void setRequestCode(int requestCode) {
        integrator.setRequestCode(requestCode);
    }

    public void startScan() {
        integrator.initiateScan();
    }

    /**
     * Static, so the activity can parse a result without keeping the scanner instance.
     */
    public static QrScanResult parseActivityResult(int resultCode, Intent data) {
        return new QrScanResult(IntentIntegrator.parseActivityResult(resultCode, data));
    }
}
