/*
 * Runs one form-encoded POST per call on a new thread, then posts the outcome to the main looper
 * so that callbacks may touch views. Success needs a JSON body whose "status" is true. Anything
 * else, including network and parse errors, shows an error toast and calls onFailure. Callers show
 * a progress bar before calling request and hide it in both callbacks.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import `in`.synevan.dealerconnect.R
import `in`.synevan.dealerconnect.utils.Constant
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Sends a request to the backend at R.string.api_base_url + path off the main thread, and calls
 * back on the main thread: onSuccess with the parsed answer, or onFailure(true) after showing the
 * answer's message when the server refuses or cannot be reached.
 */
class ApiClient {

    interface ApiCallback {
        fun onSuccess(result: Constant.APIJsonResultData)
        fun onFailure(failed: Boolean)
    }

    companion object {

        @JvmStatic
        fun request(context: Context, path: String, params: Map<String, Any?>, callback: ApiCallback) {
            // Base and path are joined with no separator, and the paths have no leading slash, so
            // the base string has to end with one.
            val url = context.getString(R.string.api_base_url) + path
            val mainThread = Handler(Looper.getMainLooper())
            Thread {
                var answer: JSONObject? = null
                // This default is kept when the request throws or when the answer has no "message"
                // field.
                var message = context.getString(R.string.network_error)
                try {
                    answer = post(url, params)
                    message = answer.optString("message", message)
                } catch (e: IOException) {
                } catch (e: org.json.JSONException) {
                }
                mainThread.post {
                    // An answer with status false counts as failure even with HTTP 200. An answer
                    // with status true but no data object passes data as null.
                    if (answer != null && answer.optBoolean("status")) {
                        callback.onSuccess(Constant.APIJsonResultData(answer, answer.optJSONObject("data")))
                    } else {
                        ToastHelper.error(context, message, Toast.LENGTH_LONG, true).show()
                        // Failure is always reported as true.
                        callback.onFailure(true)
                    }
                }
            }.start()
        }

        /** Posts the parameters form-encoded and parses the JSON body, refused answers included. */
        private fun post(url: String, params: Map<String, Any?>): JSONObject {
            val form = params.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
            }
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                connection.outputStream.use { it.write(form.toByteArray()) }
                // The body of a code of 400 or above is read from the error stream, so the
                // server's JSON message reaches the toast.
                val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                // A body that is not JSON throws JSONException, and request catches it as a
                // failure.
                return JSONObject(stream.bufferedReader().use { it.readText() })
            } finally {
                connection.disconnect()
            }
        }
    }
}
