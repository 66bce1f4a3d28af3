/*
 * Assembles an ordered list of what's-new pages and shows them in a WhatsNewFragment placed over
 * the activity's container. The list starts with the pages for version 1.0.0, then adds three
 * groups only when ConfigurationApi.features contains their feature raw value, then groups that
 * are always added, two of which receive the country code from the intent. The fragment is added
 * only on first creation, while marking as read and setting the result happen on every onCreate.
 * The caller receives RESULT_OK with a flag asking it to refresh its toolbar and drawer.
 */
package nl.daldevio.android.energy.settings.whatsnew

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.FragmentTransaction
import net.swiftzer.semver.SemVer
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.view.whatsnew.WhatsNewFeatures
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPage
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPageProtocol
import nl.daldevio.android.energy.view.whatsnew.WhatsNewProvider
import nl.daldevio.android.energy.view.whatsnew.WhatsNewVersion
import nl.daldevio.android.hw.ui.activity.HWCenteredToolbarActivity
import nl.daldevio.android.networking.api.config.ConfigurationApi

/**
 * Shows the list of what's new pages in a fragment on top of the activity.
 * The [EXTRA_COUNTRY_CODE] holds the user's country code, which is passed on to the pages
 * that depend on the region.
 */
class WhatsNewActivity : HWCenteredToolbarActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the caller sent no extra; it is passed on unchanged to the region-dependent
        // pages and to markAsRead.
        val regionIsoCode = intent.getStringExtra(EXTRA_COUNTRY_CODE)
        val whatsNewPages = arrayListOf<WhatsNewPageProtocol>()
        whatsNewPages += WhatsNewVersion.allPagesFromSemanticVersion(SemVer(major = 1, minor = 0, patch = 0))

        // these pages depend on the enabled features
        if (ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewHomeConnect.rawValue)) {
            // Pages are appended in the order of these statements, so moving a block changes the
            // order of the list given to the fragment.
            whatsNewPages += WhatsNewVersion.OneTwentyZero.pages()
        }

        if (ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewSocketV2.rawValue)) {
            whatsNewPages += WhatsNewVersion.OneTwentyThree.pages()
        }

        if (ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewOvervoltage.rawValue)) {
            whatsNewPages += WhatsNewVersion.OneTwentyOneZero.pages()
        }

        whatsNewPages += WhatsNewVersion.OneTwentyTwoZero.pages(regionIsoCode)

        whatsNewPages += WhatsNewVersion.OneTwentyThreeZero.pages()

        whatsNewPages += WhatsNewVersion.OneTwentyFiveZero.pages(
            homeCountryCode = regionIsoCode
        )

        // On recreation the fragment manager restores the fragment already added, so adding it
        // again here would stack a duplicate.
        if (savedInstanceState == null) {
            val whatsNewFragment = WhatsNewFragment.create(
                pages = whatsNewPages
            )

            // R.id.fragment_container must exist in activity_container, the layout returned by
            // getBaseContentLayoutRes.
            supportFragmentManager
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.fragment_container, whatsNewFragment, WhatsNewFragment.TAG)
                .addToBackStack(null)
                .commit()
        }

        // Finish the activity on back press (the callback starts disabled)
        onBackPressedDispatcher.addCallback(this, false) {
            // Once enabled, back closes the whole activity instead of popping the fragment entry
            // added to the back stack above.
            finish()
        }

        // Runs on every onCreate, including recreation, with the same possibly null region code.
        WhatsNewProvider.markAsRead(regionIsoCode)

        // Tell the caller to update its toolbar and drawer
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_RESULT_UPDATE_TOOLBAR_AND_DRAWER", true)
        // Set up front, so the caller gets this result however the user leaves, since nothing else
        // here changes it.
        setResult(Activity.RESULT_OK, resultIntent)
    }
    override fun getToolbarTitleRes() = R.string.whats_new
    override fun getBaseContentLayoutRes() = R.layout.activity_container

    companion object {
        const val EXTRA_COUNTRY_CODE = "country_code"
    }
}
