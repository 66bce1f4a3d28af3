/*
 * A setup screen where the user names their home while a fixed map shows the home's location. On
 * view creation it fills the text field from the activity-scoped CreateHomeViewModel, falling back
 * to its default name, and requests the map asynchronously. The button and the keyboard's done
 * action both run the same validation. A non-blank name is stored in the view model, the home is
 * created and the fragment finishes with success. A blank name shows a dialog whose button reopens
 * the keyboard.
 */
package nl.daldevio.android.energy.setup.home

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.util.edittext.setKeyboardDoneAction
import nl.daldevio.android.energy.utilities.launchOperation
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard

/**
 * Set the name of the home.
 */
class SetHomeNameFragment : BaseEnergyFragment(), OnMapReadyCallback {

    override val layoutRes = R.layout.fragment_setup_user_name_home

    override val toolbarTitleRes = R.string.setup_user_name_home_header

    private lateinit var editText: EditText

    lateinit var mGoogleMap: GoogleMap
    private var mapFrag: SupportMapFragment? = null

    /**
     * Scoped to the activity, so values set in other setup steps are visible here, and the stored
     * name outlives this fragment.
     */
    val viewModel: CreateHomeViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no SupportMapFragment is found, the cast gives null and the map is never requested.
        mapFrag = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
        mapFrag?.getMapAsync(this)

        view.findViewById<Button>(R.id.button).setOnClickListener { triggerValidation() }

        editText = view.findViewById<EditText>(R.id.editText).apply {
            setText(viewModel.locationName ?: viewModel.defaultLocationName)
            setKeyboardDoneAction { triggerValidation() }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens on each resume so typing can start at once; onPause hides it again.
        showKeyboard(editText)
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun triggerValidation() {
        // client-side validation
        if (isValidHomeName()) {
            // The name is stored before createNewHome runs, so the creation sees the entered name.
            viewModel.locationName = editText.text?.toString()
            requestSaveHomeName()
        } else {
            activity.showDialog(
                R.string.dialog_unable_save_title,
                R.string.dialog_name_home_message,
                R.string.okay,
                R.string.empty,
                { showKeyboard(editText) },
                null
            )
        }
    }

    private fun requestSaveHomeName() {
        activity.launchOperation(false) {
            viewModel.createNewHome()
            delay(200)
            finishFragment(FragmentResult.Success)
        }
    }

    /**
     * Whitespace-only text such as "   " counts as invalid, but valid names are stored untrimmed.
     */
    private fun isValidHomeName(): Boolean = !(editText.text.isNullOrBlank())

    override fun onMapReady(googleMap: GoogleMap) {
        // mGoogleMap is lateinit and assigned only here, so reading it before this callback
        // throws.
        mGoogleMap = googleMap
        mGoogleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // With gestures off, the map cannot be panned or zoomed.
        mGoogleMap.uiSettings.setAllGesturesEnabled(false)

        // Uses the default location when none is set, and centres the marker at zoom level 10.
        val location = viewModel.location ?: viewModel.defaultLocation
        val latLng = LatLng(location.latitude, location.longitude)
        mGoogleMap.addMarker(MarkerOptions().position(latLng))
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f))
    }
}
