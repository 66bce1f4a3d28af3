/*
 * Lets fragments reach their host as an HWBaseFragmentActivity, cast once on first access; reading
 * it before attachment or under another host throws.
 */
package nl.daldevio.android.energy.base.fragments

import androidx.fragment.app.Fragment

import nl.daldevio.android.energy.base.activities.HWBaseFragmentActivity

/**
 * Base class for fragments hosted by a [HWBaseFragmentActivity].
 */
abstract class HWBaseFragment : Fragment() {

    open val takeToolbarMenuOwnership: Boolean = false

    open val hwActivity: HWBaseFragmentActivity by lazy {
        requireActivity() as HWBaseFragmentActivity
    }

}
