/*
 * Shows one pager page. newInstance stores a string resource id and a drawable resource id in the
 * fragment arguments under "text" and "image", and onCreateView inflates the page layout and
 * applies them.
 */
package nl.daldevio.android.energy.settings.energyplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import nl.daldevio.android.energy.R

class ViewPagerFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        val rootView = inflater.inflate(
            R.layout.fragment_energy_plus_pager_page, container, false
        ) ?: return null

        // Arguments survive fragment recreation, so the page rebuilds from them; when there are no
        // arguments, the layout is returned unchanged.
        arguments?.let { bundle ->

            val text = bundle.getInt("text")
            // An id of zero, which getInt also returns for a missing key, leaves the layout's own
            // content in place.
            if (text != 0) {
                rootView.findViewById<TextView>(R.id.text).apply {
                    setText(text)
                }
            }

            val image = bundle.getInt("image")
            if (image != 0) {
                rootView.findViewById<ImageView>(R.id.image).apply {
                    // The drawable is set as the view's background, not as its image source.
                    setBackgroundResource(image)
                }
            }
        }

        return rootView
    }

    companion object {
        fun newInstance(
            @StringRes text: Int = R.string.empty,
            @DrawableRes image: Int = R.drawable.image_energy_plus_large
        ): ViewPagerFragment {
            val fragment = ViewPagerFragment()
            val args = Bundle()
            args.putInt("text", text)
            args.putInt("image", image)
            fragment.arguments = args
            return fragment
        }
    }

}
