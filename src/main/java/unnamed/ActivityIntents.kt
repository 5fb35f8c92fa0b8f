package unnamed

import android.content.Context
import android.content.Intent
import java.io.Serializable

/** Builds an Intent for an activity with the given extras. */
object ActivityIntents {
    @JvmStatic
    fun createIntent(context: Context, activity: Class<*>, vararg extras: Pair<String, Any?>): Intent {
        val intent = Intent(context, activity)
        for ((key, value) in extras) {
            intent.putExtra(key, value as Serializable?)
        }
        return intent
    }
}
