/*
 * Shows the warning screen that starts the safety-disable flow, with a checkbox that gates the
 * continue button. Continue starts non-clickable, and each checkbox toggle switches it between
 * white and clickable or black and not clickable. Pressing continue opens an input dialog that
 * only accepts the configured confirmation text; its positive action finishes with Success. Cancel
 * finishes with Close.
 */
package nl.daldevio.android.energy.settings.device.battery

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult

class BatterySafetyWarningFragment : BaseEnergyFragment() {

    override val layoutRes = R.layout.fragment_warning_checkbox

    private val dialogActivity get() = requireActivity() as EnergyActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            finishFragment(FragmentResult.Close)
          }
        view.findViewById<Button>(R.id.continueButton).also {
            // The user's text is lowercased and trimmed before comparing, so a match is only
            // possible if this resource is itself lowercase without outer spaces. For example, the
            // input " Disable " becomes "disable" and matches the resource "disable", but it could
            // never match "Disable".
            val stringToType = getString(R.string.battery_disable_safety_dialog_input_text)

            it.setOnClickListener { button ->
                dialogActivity.showInputDialog(
                    requireActivity(),
                    getString(R.string.battery_disable_safety_dialog_title),
                    getString(R.string.battery_disable_safety_dialog_message, stringToType),
                    icon = R.drawable.ic_error_white,
                    positiveAction = {
                        finishFragment(FragmentResult.Success)
                    },
                    negativeAction = {
                        dialogActivity.dismissDialog()
                    },
                    validator = { inputText ->
                        inputText.lowercase().trim() == stringToType
                    }
                )
            }

            // This must come after setOnClickListener, which makes the view clickable again.
            // Without it, continue would work before the checkbox is ticked.
            it.isClickable = false
        }

        view.findViewById<CheckBox>(R.id.checkbox).also { checkbox ->
            checkbox.setOnClickListener {
                // The click has already toggled the checkbox, so isChecked holds the new state.
                if (checkbox.isChecked) {
                    view.findViewById<Button>(R.id.continueButton).also { continueButton ->
                        continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                        continueButton.isClickable = true
                    }
                } else {
                    view.findViewById<Button>(R.id.continueButton).also { continueButton ->
                        continueButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        continueButton.isClickable = false
                    }
                }
            }
        }

        // A tap anywhere in the row is forwarded through performClick, which toggles the checkbox
        // and runs its listener above, keeping the button state in step.
        view.findViewById<LinearLayout>(R.id.checkboxLayout).setOnClickListener {
            view.findViewById<CheckBox>(R.id.checkbox).performClick()
        }
    }
}
