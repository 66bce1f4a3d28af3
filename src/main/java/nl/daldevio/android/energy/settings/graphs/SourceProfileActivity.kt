/*
 * Screen for editing one source's profile. It reads the source identifier from the launching
 * intent, fetches the profile for the current home through SourceProfileViewModel, and shows a
 * name field plus a radio-style list of selectable profile types. Edits go straight into the view
 * model. Leaving the screen with unsaved changes commits them first, then returns RESULT_OK with
 * the source identifier and a changed flag instead of navigating back directly.
 */
package nl.daldevio.android.energy.settings.graphs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import mva3.adapter.ListSection
import mva3.adapter.Section
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.activities.BaseEnergyListActivity
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.view.section.SectionAdapter
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.RadioButtonAccessory
import nl.daldevio.android.hw.ui.view.section.row.editable.EditableRow
import nl.daldevio.android.hw.ui.view.section.section.header.HwHeaderSection

class SourceProfileActivity : BaseEnergyListActivity() {

    companion object {
        val TAG = SourceProfileActivity::class.simpleName

        /**
         * Input extra naming the source to edit; the same value is echoed back in the result
         * intent.
         */
        const val EXTRA_SOURCE_IDENTIFIER = "EXTRA_SOURCE_IDENTIFIER"
        /**
         * Result extra that is set to true once changes have been committed.
         */
        const val EXTRA_HAS_CHANGED_DATA = "EXTRA_HAS_CHANGED_DATA"
    }

    private val viewModel: SourceProfileViewModel by viewModels()

    /**
     * Null text is ignored; any other text immediately becomes the profile name in the view model.
     */
    private val textChangedListener: (String?) -> Unit = { text ->
        text?.let {
            viewModel.updateProfileName(it)
        }
    }
    /**
     * Hides the keyboard and drops focus for every editor action, but reports the action as
     * handled only for Done, so other actions still reach default handling.
     */
    private val textOnEditorAction = TextView.OnEditorActionListener { textView, actionId, _ ->
        val handled = actionId == EditorInfo.IME_ACTION_DONE
        this.hideKeyboard()
        textView.clearFocus()
        return@OnEditorActionListener handled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val sourceIdentifier = intent?.getStringExtra(EXTRA_SOURCE_IDENTIFIER)

        // Without an identifier nothing can be loaded, so the activity closes before the view
        // model is touched.
        if (sourceIdentifier == null) {
            Log.e(
                TAG,
                "Trying to load source profile editing activity without a valid source identifier. Finishing activity."
            )
            finish()
            return
        }

        viewModel.sourceIdentifier = sourceIdentifier

        // Requires a stored current home; the non-null assertion throws if the app instance, its
        // preferences or the home id is null.
        val homeId = App.instance?.storedPreferences?.currentHomeId!!

        loadData(homeId)
    }

    override fun getToolbarTitleRes(): Int?
        = R.string.graph_settings_profile_generic

    override fun getToolbarTitle(): String {
        return viewModel.toolbarTitle
    }

    override fun onBackPressed() {
        // saveChanges finishes the activity itself once the commit returns, so the normal back
        // handling is skipped here.
        if (viewModel.hasChanged()) {
            // Do not go back if we have unsaved changes, but save the changes first
            saveChanges()
        } else {
            super.onBackPressed()
        }
    }

    override fun navigationOnClickAction() {
        if (viewModel.hasChanged()) {
            // Do not go back if we have unsaved changes, but save the changes first
            saveChanges()
        } else {
            super.navigationOnClickAction()
        }
    }

    override fun getSectionAdapter() = SectionAdapter(this)

    /**
     * Called again on every reloadSections, so the name value and radio states are rebuilt from
     * the view model's current state.
     */
    override fun getSections(): List<Section> {
        // Section for name

        val nameSection = ListSection<EditableRow>()
        EditableRow(
            titleRes = R.string.name,
            value = viewModel.name,
            afterValueChanged = textChangedListener,
            onEditorAction = textOnEditorAction
        ).run {
            nameSection.add(this)
        }

        // Section for selectable profiles headers

        val profileTypesSection = HwHeaderSection(titleRes = R.string.graph_settings_profile_header)

        // Section with all selectable profile types

        val textSection = ListSection<RowModel>().apply {
            // Fill section with the selectable profile types
            viewModel.selectableProfiles
                .forEach { information ->
                    RadioButtonAccessory(
                        viewModel.isSelectedType(information),
                        false,
                        { _, _ ->
                            if (!viewModel.isSelectedType(information)) {
                                // Tapping the type that is already selected does nothing. A new
                                // selection updates the model and rebuilds all sections, so the
                                // radio buttons re-render against the new choice.
                                viewModel.updateProfileType(information)
                                this@SourceProfileActivity.hideKeyboard()
                                reloadSections()
                            }
                        }
                    ).let { radioButtonAccessory ->
                        RowModel(
                            drawableRes = information.icon.toIconRes(),
                            title = information.displayName,
                            rowClickable = true,
                            accessory = radioButtonAccessory
                        ).run {
                            add(this)
                        }
                    }

                }
        }

        // The radio rows are nested under the header section rather than returned as a separate
        // top-level section.
        profileTypesSection.addSection(textSection)

        // Add to list of sections

        return listOf(nameSection, profileTypesSection)
    }

    private fun loadData(homeId: Int) {
        launchGraphQLOperation {
            viewModel.fetch(homeId)
            // The title is read only after fetch completes, so it reflects the loaded state rather
            // than the initial one.
            toolbar?.title = getToolbarTitle()
            reloadSections()
        }
    }

    private fun saveChanges() {
        // Runs without a progress indicator; the result is set and the activity is finished only
        // after commit returns.
        launchGraphQLOperation(showProgress = false) {
            viewModel.commit()
            val intent = Intent()
                .apply {
                    putExtra(EXTRA_SOURCE_IDENTIFIER, viewModel.sourceIdentifier)
                    putExtra(EXTRA_HAS_CHANGED_DATA, true)
                }
            setResult(Activity.RESULT_OK, intent)

            finish()
        }
    }
}
