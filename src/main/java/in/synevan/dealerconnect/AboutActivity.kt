/*
 * Puts the About string into the info layout and makes its back button act as the system back key.
 */
package `in`.synevan.dealerconnect

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.ImageButton
import android.widget.TextView

/** Shows the About text from the string resources. */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same layout serves the tips, Contact and FAQ screens, so the same two view ids are
        // looked up there.
        setContentView(R.layout.activity_info)
        findViewById<TextView>(R.id.text_about_info).setText(R.string.about_text)
        findViewById<ImageButton>(R.id.button_back_about).setOnClickListener { onBackPressed() }
    }
}
