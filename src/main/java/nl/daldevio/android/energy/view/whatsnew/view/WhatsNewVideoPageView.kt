/*
 * Binds a video page. The item's video URI is loaded into an ExoPlayer passed in through the
 * constructor and set to loop and play when ready. The title, optional header, description and
 * button are filled from the item, and views are looked up again on every bind. Read-more handles
 * go to the caller's callback, while custom handles run their own action.
 */
package nl.daldevio.android.energy.view.whatsnew.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.view.whatsnew.CustomActionHandle
import nl.daldevio.android.energy.view.whatsnew.ReadMoreHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewButtonHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageView

class WhatsNewVideoPageView(layoutInflater: LayoutInflater, container: ViewGroup?, private val videoPlayer: ExoPlayer) : WhatsNewPageView {
    override val view: View = layoutInflater.inflate(
        R.layout.fragment_whats_new_video_page, container, false)
    override fun bind(item: WhatsNewPageProtocol, buttonAction: ((WhatsNewButtonHandle) -> Unit)?) {

        view.findViewById<PlayerView>(R.id.video)?.apply {
            // When the item has no video URI, the PlayerView's player is set to null.
            this.player = item.videoUri()
                ?.let(MediaItem::fromUri)
                ?.let { mediaItem ->
                    if (videoPlayer.currentMediaItem != mediaItem) {
                        videoPlayer.setMediaItem(mediaItem)
                        videoPlayer.prepare()
                    }
                    videoPlayer.repeatMode = Player.REPEAT_MODE_ALL
                    videoPlayer.playWhenReady = true
                    videoPlayer
                }
        }
        view.findViewById<TextView>(R.id.title).setText(item.title())
        val subTitle = view.findViewById<TextView>(R.id.subtitle)
        val header = item.header()
        header?.also { subTitle.setText(it) }
        // Without a header the subtitle is hidden, because setText is skipped and a recycled view
        // would otherwise show old text.
        subTitle.visibility = if (header != null) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.description).setText(item.content())
        view.findViewById<Button>(R.id.button)?.apply {
            val handle = item.whatsNewHandle()
            // Clears any earlier listener first, so a page without a handle keeps no stale click
            // action.
            setOnClickListener(null)
            handle?.let { handle ->
                setText(handle.buttonTitle)
                when (handle) {
                    is ReadMoreHandle -> {
                        setOnClickListener { buttonAction?.invoke(handle) }
                    }
                    is CustomActionHandle -> {
                        setOnClickListener { handle.action(context) }
                    }
                }
            }
            visibility = if (handle == null) View.GONE else View.VISIBLE
        }
    }
}
