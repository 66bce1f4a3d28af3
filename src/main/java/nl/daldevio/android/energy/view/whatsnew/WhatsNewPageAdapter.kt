/*
 * Feeds a list of What's New pages to a RecyclerView, creating an image or a video page view for
 * each page type and binding every page with the optional button callback. All video page views
 * receive the single ExoPlayer passed to the adapter.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.view.whatsnew.view.WhatsNewImagePageView
import nl.daldevio.android.energy.view.whatsnew.view.WhatsNewVideoPageView

class WhatsNewPageAdapter(
        val pages: List<WhatsNewPageProtocol>,
        val videoPlayer: ExoPlayer,
        val action: ((WhatsNewButtonHandle) -> Unit)? = null
) :
        RecyclerView.Adapter<WhatsNewViewHolder>() {


        override fun getItemCount(): Int = pages.size

        /**
         * The view type is the page type's ordinal, which onCreateViewHolder turns back into a
         * type with fromOrdinal, so both sides rely on the same constant order.
         */
        override fun getItemViewType(position: Int): Int {
                return pages[position].type.ordinal
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WhatsNewViewHolder {
                return when(WhatsNewPageType.fromOrdinal(viewType)) {
                        WhatsNewPageType.Image -> WhatsNewViewHolder(WhatsNewImagePageView(LayoutInflater.from(parent.context), parent))
                        WhatsNewPageType.Video -> WhatsNewViewHolder(WhatsNewVideoPageView(
                                LayoutInflater.from(parent.context),
                                parent,
                                videoPlayer))
                }
        }

        override fun onBindViewHolder(holder: WhatsNewViewHolder, position: Int) {
                holder.bind(pages[position], action)
        }
}
