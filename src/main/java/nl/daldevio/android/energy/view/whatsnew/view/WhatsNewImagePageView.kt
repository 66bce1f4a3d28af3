/*
 * Inflates the image page layout once and looks up its image, title, content and button views,
 * then fills them from a WhatsNewPageProtocol item on each bind. The button appears only when the
 * item has a handle. A ReadMoreHandle is passed to the caller's buttonAction, while a
 * CustomActionHandle runs its own action with the button's context.
 */
package nl.daldevio.android.energy.view.whatsnew.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.view.whatsnew.CustomActionHandle
import nl.daldevio.android.energy.view.whatsnew.ReadMoreHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewButtonHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageView

class WhatsNewImagePageView(layoutInflater: LayoutInflater, container: ViewGroup?) :
    WhatsNewPageView {
    override val view: View =
        layoutInflater.inflate(R.layout.fragment_view_pager2_page, container, false)
    private var imageView: ImageView = view.findViewById(R.id.image)
    private var title: TextView = view.findViewById(R.id.title)
    private var content: TextView = view.findViewById(R.id.content)
    private var button: Button = view.findViewById(R.id.button)
    override fun bind(item: WhatsNewPageProtocol, buttonAction: ((WhatsNewButtonHandle) -> Unit)?) {
        imageView.setBackgroundResource(item.image())
        imageView.scaleType = item.imageScale()
        title.setText(item.title())
        content.setText(item.content())
        item.whatsNewHandle()?.let { handle ->
            button.visibility = View.VISIBLE
            button.setText(handle.buttonTitle)
            when (handle) {
                is ReadMoreHandle -> {
                    // When buttonAction is null, tapping the button does nothing.
                    button.setOnClickListener { buttonAction?.let { it1 -> it1(handle) } }
                }
                is CustomActionHandle -> {
                    button.setOnClickListener { handle.action(button.context) }
                }
            }
        } ?: run {
            // With no handle, the button is hidden and its listener cleared, so a recycled view
            // keeps no click action from a previous item.
            button.visibility = View.GONE
            button.setOnClickListener(null)
        }
    }
}
