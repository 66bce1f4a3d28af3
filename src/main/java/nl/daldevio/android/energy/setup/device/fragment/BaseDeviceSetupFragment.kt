/*
 * Shared base for the device setup screens: it holds the activity-scoped setup view model, finds
 * the common views by id once the view exists, and watches the setup wifi state while resumed.
 * When a subclass requires a device connection and the state reports it is off the device network,
 * a single restart-or-cancel dialog is shown. onResume refreshes the view through updateView
 * before attaching the observer, and onPause detaches it and dismisses the dialog unless an error
 * was hit. Subclasses override the toolbar properties and updateView.
 */
package nl.daldevio.android.energy.setup.device.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import java.io.IOException
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.setup.device.DeviceConnectionLostError
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupActivity
import nl.daldevio.android.energy.setup.device.activity.DeviceSetupViewModel
import nl.daldevio.android.energy.setup.device.livedata.SetupConnectionLiveData
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.wifidevices.setup.DeviceSetup
import retrofit2.HttpException

/**
 * Base fragment for Device setup screens.
 */
open class BaseDeviceSetupFragment : Fragment(), DialogSupport {

    /**
     * View model of the Device setup activity.
     */
    val viewModel: DeviceSetupViewModel by activityViewModels()

    /**
     * The hosting activity as a Device setup activity.
     */
    val deviceSetupActivity: DeviceSetupActivity
        get() = requireActivity() as DeviceSetupActivity

    open val hasBackButton: Boolean get() = true
    open val hasMenuIcon: Boolean get() = false
    open val iconRes: Int get() = R.drawable.ic_chevron_left
    open val titleRes: Int get() = R.string.setup_device_header
    /**
     * Resolved from the view model's resource on every read, so it only works while the fragment
     * is attached.
     */
    protected val deviceTypeName: String get() = getString(viewModel.deviceTypeNameRes)
    /**
     * When a subclass sets this to true, losing the device network shows the error dialog;
     * otherwise network changes are ignored here.
     */
    open val requireDeviceConnection: Boolean = false
    /**
     * Created in onCreate; reading it before then throws.
     */
    override lateinit var dialog: MaterialDialog
    /**
     * Nullable because findViewById returns null when a layout lacks the id, so subclasses must
     * null-check.
     */
    protected var image: ImageView? = null
    protected var title: TextView? = null
    protected var subtitle: TextView? = null
    protected var description: TextView? = null
    var button: Button? = null
        protected set
    protected var buttonSecondary: Button? = null
    var progressBar: ProgressBar? = null
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        DeviceSetup.setupLog("[+] ${this.javaClass.simpleName}: create")
        super.onCreate(savedInstanceState)
        dialog = MaterialDialog(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.image = view.findViewById(R.id.image)
        this.title = view.findViewById(R.id.title)
        this.subtitle = view.findViewById(R.id.subtitle)
        this.description = view.findViewById(R.id.description)
        this.button = view.findViewById(R.id.button)
        this.buttonSecondary = view.findViewById(R.id.secondaryButton)
        this.progressBar = view.findViewById(R.id.progressBar)
    }

    override fun onResume() {
        DeviceSetup.setupLog("[+] ${this.javaClass.simpleName}: resume")
        super.onResume()
        updateView()
        // LiveData delivers its current value on attach, so a disconnect that happened while
        // paused is handled right away.
        viewModel.setupWifiState.observe(viewLifecycleOwner, disconnectObserver)
    }

    override fun onPause() {
        super.onPause()
        // An error dialog stays up across pause so the user can still choose restart or cancel.
        if (!encounteredError) dismissDialog()
        DeviceSetup.setupLog("[-] ${this.javaClass.simpleName}: pause")
        // Detached while paused so no error handling runs off-screen; re-attached in onResume.
        viewModel.setupWifiState.removeObserver(disconnectObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        DeviceSetup.setupLog("[-] ${this.javaClass.simpleName}: destroy")
    }

    /**
     * Never reset in this class, so after the first error this fragment instance shows no further
     * error dialogs.
     */
    private var encounteredError = false
    private val disconnectObserver = Observer<SetupConnectionLiveData.SetupState> { state ->
        if (state != null && !state.connectedToDeviceNetwork && requireDeviceConnection) {
            handleDeviceSetupError(DeviceConnectionLostError())
        }
    }

    /**
     * Update the view with content/data.
     */
    open fun updateView() {}


    open fun toolbarTitle(): String {
        // Use the change wifi title when reconfiguring wifi
        return if (viewModel.isReconfigureWifi) {
            getString(R.string.change_wifi_title)
        } else {
            // The title resource is formatted with the device type name as its argument.
            getString(titleRes, deviceTypeName)
        }
    }

    private fun handleDeviceSetupError(error: Throwable) {
        // Only handle the first error to prevent dialog spam
        if (encounteredError) return
        encounteredError = true
        DeviceSetup.setupLog("Setup error: $error")

        // Generate error message string based on type of error
        val title = getString(R.string.setup_device_failed_title)
        // DeviceConnectionLostError is matched first; an HttpException adds its status code (for
        // example 404) and anything else falls back to its own message.
        val message = when (error) {
            is DeviceConnectionLostError ->
                getString(R.string.setup_device_error_lost, deviceTypeName)
            is IOException ->
                getString(R.string.setup_device_error_socket, deviceTypeName)
            is HttpException ->
                getString(R.string.setup_device_error_request, deviceTypeName, error.code())
            else ->
                getString(R.string.setup_device_error_unknown, deviceTypeName, error.message)
        }
        DeviceSetup.setupLog("Displaying: $message")
        val hints = getString(R.string.setup_device_error_retry, deviceTypeName)

        // Show restart dialog
        val setupActivity: DeviceSetupActivity = requireActivity() as DeviceSetupActivity
        // Message and hints are joined by a blank line; restart asks the activity to restart
        // setup, while cancel finishes the activity.
        showDialog(title, "$message\n\n$hints",
            getString(R.string.restart), getString(R.string.cancel), {
                DeviceSetup.setupLog("Retrying setup...")
                setupActivity.restartSetup()
            }, {
                DeviceSetup.setupLog("Setup aborted.")
                setupActivity.finish()
            })
    }

    /**
     * Returns false unconditionally and is not open, so subclasses cannot change the answer.
     */
    fun isBackButtonInteractionDisabled(): Boolean {
        return false
    }

}
