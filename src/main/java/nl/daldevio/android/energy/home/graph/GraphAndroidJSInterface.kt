package nl.daldevio.android.energy.home.graph

import android.webkit.JavascriptInterface
import com.fasterxml.jackson.core.JsonProcessingException

/**
 * These methods are called from page JavaScript on a WebView thread, not the main thread.
 * barTapped has an empty default, so implementers may skip it.
 */
interface GraphAndroidJSInterface {

    /**
     * Retrieve the tapped date from the graph
     *
     * @param date the date of the tapped bar
     */
    @JavascriptInterface
    fun barTapped(date: String) {
    }

    /**
     * Tell the graph to render the data given from page
     *
     * @param data as a string in json
     */
    @JavascriptInterface
    @Throws(JsonProcessingException::class)
    fun liveDataUpdate(data: String?)

    /**
     * call created by graph to make a device vibrate
     *
     * @param type as string type of vibration
     */
    @JavascriptInterface
    fun hapticFeedback(type: String?)

    /**
     * called when the graph is done rendering.
     */
    @JavascriptInterface
    fun renderComplete(success: Boolean)
}
