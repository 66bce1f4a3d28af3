/*
 * Describes what a What's New page supplies to its view; header, image scale and video URI have
 * defaults, so an implementer must provide only the rest.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.net.Uri
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.StringRes

interface WhatsNewPageProtocol : Parcelable {
    val type: WhatsNewPageType
    fun image(): Int
    @StringRes
    fun header(): Int? = null
    @StringRes
    fun title(): Int
    @StringRes
    fun content(): Int
    fun imageScale(): ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
    fun videoUri(): Uri? = null
    fun whatsNewHandle(): WhatsNewButtonHandle?
}
