/*
 * Shows What's New pages in a ViewPager2 inside a DialogFragment, with a toolbar close button and
 * a page indicator. create puts the page list and an optional title into the arguments.
 * onViewCreated reads them back, or reads the saved state when there is one, and builds a
 * WhatsNewPageAdapter that shares one lazily built ExoPlayer. Button taps come back through the
 * adapter's action lambda and are sent on by handle type, either to a redirect behind a loading
 * dialog or to a custom action. onSaveInstanceState writes the same keys that onViewCreated reads,
 * and onDestroy releases the player.
 */
package nl.daldevio.android.energy.view.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import kotlinx.coroutines.launch
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.Redirect
import nl.daldevio.android.energy.io.RedirectTarget
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar
import nl.daldevio.android.shared.util.BundleCompat
import nl.daldevio.android.shared.util.toArrayList

class WhatsNewDialogFragment : DialogFragment() {

    companion object {

        val TAG: String = WhatsNewDialogFragment::class.java.simpleName

        /**
         * The customTitle key is left out when the title is null, so onViewCreated falls back to
         * the what's-new string.
         */
        fun create(pages: List<WhatsNewPageProtocol>, customTitle: String? = null): WhatsNewDialogFragment {
            return WhatsNewDialogFragment().apply {
                val args = Bundle()
                args.putParcelableArrayList("pages", pages.toArrayList())
                if (customTitle != null) {
                    args.putString("customTitle", customTitle)
                }
                arguments = args
            }
        }
    }

    private var pages: List<WhatsNewPageProtocol> = emptyList()

    private var toolbar: HWCenteredToolbar? = null
    private var pager: ViewPager2? = null
    private var pageIndicator: IndefinitePagerIndicator? = null
    private var pageAdapter: WhatsNewPageAdapter? = null
    private var dialog: MaterialDialog? = null

    /**
     * Built on first access, which is the adapter construction in onViewCreated, so a context must
     * be attached by then.
     */
    private val videoPlayer: ExoPlayer by lazy {
        ExoPlayer.Builder(requireContext()).build()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_view_pager2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // After recreation the saved state is used instead of the arguments; both hold the keys
        // pages and customTitle, so either bundle works.
        val stateBundle = savedInstanceState ?: requireArguments()
        // A missing list gives an empty page list rather than null.
        pages = BundleCompat.getParcelableArrayList(stateBundle, "pages", WhatsNewPageProtocol::class.java)?.toList() ?: emptyList()

        toolbar = view.findViewById(R.id.toolbar)
        toolbar?.let {
            it.title = stateBundle.getString("customTitle") ?: getString(R.string.whats_new)
        }
        toolbar?.setNavigationIcon(R.drawable.ic_cross)
        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        pager = view.findViewById(R.id.viewPager)
        pager?.let {
            // The adapter reports button taps through action; read-more handles go to redirectTo,
            // and custom handles run with this fragment's context.
            pageAdapter = WhatsNewPageAdapter(
                pages = pages,
                videoPlayer = videoPlayer,
                action = { handle ->
                    when (handle) {
                        is ReadMoreHandle -> {
                            redirectTo(handle.target)
                        }

                        is CustomActionHandle -> {
                            handle.action(requireContext())
                        }
                    }
                },
            )
            it.adapter = pageAdapter

            pageIndicator = view.findViewById(R.id.viewPagerIndicator)
            pageIndicator?.let { indicator ->
                indicator.attachToViewPager2(it)
                // The indicator is hidden when there is one page or none.
                indicator.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
            }

            // -1 means no saved position, which is the case on first show because create never
            // writes selectedPage.
            stateBundle.getInt("selectedPage", -1).let { page ->
                if (page != -1) {
                    it.setCurrentItem(page)
                }
            }
        }

        // A non-cancelable loading dialog that redirectTo shows while a redirect runs; it is only
        // built here.
        dialog =
            MaterialDialog(requireActivity())
                .cancelable(false)
                .title(R.string.loading)
                .message(R.string.empty)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is shared by every page through the adapter, so it is released once, with the
        // fragment.
        videoPlayer.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This stores the toolbar's current title, even when it is the default string, and
        // onViewCreated then reads it back as a custom title.
        outState.putString("customTitle", toolbar?.title?.toString())
        outState.putParcelableArrayList("pages", pages.toArrayList())
        // Falls back to page 0 when the pager was never found.
        outState.putInt("selectedPage", pager?.currentItem ?: 0)
    }

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled with the fragment; the loading
     * dialog covers the redirect call.
     */
    private fun redirectTo(target: RedirectTarget) {
        lifecycleScope.launch {
            dialog?.show()
            Redirect.redirectToTarget(target.value)
            dialog?.dismiss()
        }
    }
}
