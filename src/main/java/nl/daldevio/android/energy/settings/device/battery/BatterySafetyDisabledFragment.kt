/*
 * Shows the confirmation screen that actually turns off the battery safety restriction, reusing
 * the warning-checkbox layout with the checkbox row hidden. The close button runs the
 * activity-shared view model's disable call inside launchGraphQLOperation. It finishes with
 * Success and SAFETY_DISABLED set to true only when that call returns true. The undo button
 * finishes with Success and no bundle, leaving the restriction untouched.
 */
package nl.daldevio.android.energy.settings.device.battery

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.launchGraphQLOperation

class BatterySafetyDisabledFragment : BaseEnergyFragment() {
    override val layoutRes = R.layout.fragment_warning_checkbox

    /**
     * The cast throws ClassCastException if the hosting activity is not an EnergyActivity.
     */
    private val dialogActivity get() = requireActivity() as EnergyActivity
    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity use,
     * and its controller id must already have been set through init.
     */
    val viewModel: BatterySafetyViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.title).setText(R.string.battery_safety_disabled_successful_title)
        view.findViewById<TextView>(R.id.description).setText(R.string.battery_safety_disabled_successful_description)

        val checkboxLayout = view.findViewById<View>(R.id.checkboxLayout)
        // The checkbox row is hidden here because this screen only confirms; the shared layout
        // keeps it for the warning screen.
        checkboxLayout.visibility = View.GONE

        view.findViewById<Button>(R.id.continueButton).apply {
            setText(R.string.close)
            setTextColor(
                ContextCompat.getColor(
                    dialogActivity, R.color.white
                )
            )
            setOnClickListener {
                (dialogActivity as AppCompatActivity).launchGraphQLOperation {
                    // A false result (no controller id yet, or an unsuccessful mutation) finishes
                    // nothing, so the screen stays open and the button can be pressed again.
                    if (viewModel.tryDisableSafetyRestriction()) {
                        finishFragment(
                            FragmentResult.Success,
                            bundleOf(BatterySafetyViewModel.SAFETY_DISABLED to true)
                        )
                    }
                }
            }
        }

        view.findViewById<Button>(R.id.cancelButton).apply {
            setText(R.string.battery_safety_disabled_successful_undo)
            setOnClickListener {
                // Finishes with the same Success result as the close button but without the
                // SAFETY_DISABLED extra, so a receiver can tell the two apart only by the bundle.
                finishFragment(FragmentResult.Success)
            }
        }
    }
}
