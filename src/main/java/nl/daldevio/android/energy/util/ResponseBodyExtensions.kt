package nl.daldevio.android.energy.util

import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly

import org.json.JSONObject

/**
 * Extension function to try to parse this [ResponseBody] as JSON.
 */
fun ResponseBody.toJsonObject(): JSONObject? {
    // Any read failure, or a body that is not a JSON object, yields null.
    return runCatching {
        charStream().let {
            val body = it.readText()
            // The body is consumed here and cannot be read again.
            it.closeQuietly()

            JSONObject(body)
        }
    }.getOrNull()
}
