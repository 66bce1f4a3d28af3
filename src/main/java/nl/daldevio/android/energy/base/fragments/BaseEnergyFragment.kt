package nl.daldevio.android.energy.base.fragments

import androidx.fragment.app.Fragment

import nl.daldevio.android.energy.base.activities.BaseEnergyActivity

/**
 * Base class for energy fragments. Gives typed access to the hosting [BaseEnergyActivity].
 */
abstract class BaseEnergyFragment : Fragment() {

    /**
     * Throws if read before attach or when the host is not a BaseEnergyActivity; cached after
     * first access.
     */
    val energyActivity: BaseEnergyActivity by lazy {
        requireActivity() as BaseEnergyActivity
    }
}
