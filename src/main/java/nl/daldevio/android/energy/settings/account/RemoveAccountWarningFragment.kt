/*
 * Shows a warning before account removal and keeps its buttons hidden until preparation ends. On
 * each resume it waits two seconds, stops all Wi-Fi device subscriptions, disconnects any shared
 * websocket and stores the result of sayonaraClient.prepare() in the activity-scoped view model.
 * Only then does updateView fill in the text and show both buttons. Next finishes with Success and
 * Cancel finishes with Close.
 */
package nl.daldevio.android.energy.settings.account

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import kotlinx.coroutines.delay
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.sayonaraClient
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.utilities.launchGraphQLOperation
import nl.daldevio.android.wifidevices.websockets.WebSocketService
import nl.daldevio.android.wifidevices.wifidevices.datasources.WiFiDeviceDataSource

class RemoveAccountWarningFragment : BaseEnergyFragment() {

    /**
     * Being tied to the activity lets the prepared data outlive this fragment for others sharing
     * that activity.
     */
    val viewModel: RemoveAccountViewModel by activityViewModels()

    override val layoutRes: Int
        get() = R.layout.fragment_base_option

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this, the primary button could be pressed before prepared data exists.
        view.findViewById<Button>(R.id.button)?.visibility = View.INVISIBLE
    }

    private fun updateView() {
        setTitle(R.string.remove_account_warning_title)
        setDescription(R.string.remove_account_warning_message)
        with(view?.findViewById<Button>(R.id.button)) {
            this?.setText(R.string.next)
            this?.visibility = View.VISIBLE
            this?.setOnClickListener { finishFragment(FragmentResult.Success) }
        }
        with(view?.findViewById<Button>(R.id.secondaryButton)) {
            this?.setText(R.string.cancel)
            this?.visibility = View.VISIBLE
            this?.setOnClickListener { finishFragment(FragmentResult.Close) }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity?)?.launchGraphQLOperation {
            delay(2000)
            WiFiDeviceDataSource.unsubscribeAll()
            WebSocketService.Shared.instance?.disconnect()
            viewModel.preparedData = sayonaraClient.prepare()
            updateView()
        }
    }
}
