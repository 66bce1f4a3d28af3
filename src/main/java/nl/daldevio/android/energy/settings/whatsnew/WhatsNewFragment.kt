/*
 * Shows a swipeable series of what's-new pages in a ViewPager2 with a page indicator, and handles
 * the buttons on those pages. Pages come from the arguments built by create, or from saved state
 * after recreation, and go to the adapter in reverse order along with one shared ExoPlayer. A
 * read-more button redirects behind a blocking loading dialog. A custom action runs with the
 * fragment's context. The page list and position are saved so the same page returns after
 * recreation.
 */
package nl.daldevio.android.energy.settings.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.energy.view.whatsnew.CustomActionHandle
import nl.daldevio.android.energy.view.whatsnew.ReadMoreHandle
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageAdapter
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.util.BundleCompat
import nl.daldevio.android.shared.util.toArrayList

class WhatsNewFragment : Fragment() {

    private var dialog: MaterialDialog? = null
    private var pageIndicator: IndefinitePagerIndicator? = null
    private var pager: ViewPager2? = null
    private var pageAdapter: WhatsNewPageAdapter? = null
    /**
     * Built on first access, which is when onViewCreated creates the adapter. It is released in
     * onDestroy rather than onDestroyView, so the player outlives a recreated view.
     */
    private val videoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    private var pages: List<WhatsNewPageProtocol> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_whats_new, container, false)
    }

    /**
     * Splits the stored seen-features value on semicolons and checks each entry of
     * ConfigurationApi.features against it. If nothing is stored yet, the split result is null and
     * nothing is written.
     */
    private fun updateLastSeenWhatsNew() {
        val lastSeen = App.instance?.storedPreferences?.seenWhatsNewAppFeatures?.split(";")

        for (feature in ConfigurationApi.features) {
            if (lastSeen != null && !lastSeen.contains(feature)) {
                App.instance?.storedPreferences?.seenWhatsNewAppFeatures = feature
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state takes precedence over the original arguments. Only saved state carries
        // ARG_SELECTED_PAGE, so a first launch reads -1 and stays on the first page.
        val args = savedInstanceState ?: requireArguments()
        pages = BundleCompat.getParcelableArrayList(args, ARG_PAGES, WhatsNewPageProtocol::class.java)?.toList() ?: emptyList()


        updateLastSeenWhatsNew()

        pager = view.findViewById(R.id.viewPager)

        pager?.let { viewPager ->
            viewPager.adapter = WhatsNewPageAdapter(
                pages = pages.reversed(),
                videoPlayer = videoPlayer,
                action = { button ->
                    when(button) {
                        is ReadMoreHandle -> redirectTo(button.target)
                        is CustomActionHandle -> button.action(requireContext())
                    }
                }
            ).apply {
                pageAdapter = this

            }

            pageIndicator =  view.findViewById<IndefinitePagerIndicator?>(R.id.viewPagerIndicator)?.apply {
                this.attachToViewPager2(viewPager)
                // Hidden when there are zero or one pages, since there is nothing to swipe to.
                visibility = if (pages.size <= 1) View.GONE else View.VISIBLE
            }

            args.getInt(ARG_SELECTED_PAGE, -1).let { selectedPage ->
                if(selectedPage != -1) viewPager.setCurrentItem(selectedPage)
            }
        }

        dialog = MaterialDialog(requireActivity())
            .cancelable(false)
            .title(R.string.loading)
            .message(R.string.empty)
    }

    override fun onDestroy() {
        super.onDestroy()
        videoPlayer.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(ARG_PAGES, pages.toArrayList())
        // Stores the adapter position, which refers to the reversed list. Restoring reverses pages
        // again, so the same page is selected. Falls back to 0 when the pager was never found.
        outState.putInt(ARG_SELECTED_PAGE, pager?.currentItem ?: 0)
    }

    private fun redirectTo(target: RedirectTarget) {
        // Runs in the fragment's lifecycle scope, so the redirect is cancelled with the fragment.
        // The finally block dismisses the dialog after success, failure or cancellation.
        lifecycleScope.launch {
            dialog?.show()
            try {
                Redirect.redirectToTarget(target.value)
            } finally {
                dialog?.dismiss()
            }
        }
    }

    companion object {
        val TAG: String = WhatsNewFragment::class.java.simpleName
        private const val ARG_PAGES = "pages"
        private const val ARG_SELECTED_PAGE = "selectedPage"
        private const val ARG_CUSTOM_TITLE = "customTitle"

        fun create(pages: List<WhatsNewPageProtocol>, customTitle: String? = null): WhatsNewFragment {
            return WhatsNewFragment().apply {
                arguments = Bundle().also { args ->
                    args.putParcelableArrayList(ARG_PAGES, pages.toArrayList())

                    customTitle?.let { args.putString(ARG_CUSTOM_TITLE, customTitle) }
                }
            }
        }
    }
}
