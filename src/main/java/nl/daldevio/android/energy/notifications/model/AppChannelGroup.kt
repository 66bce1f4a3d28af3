/*
 * Groups channels for the system settings screen; each entry gives a stable group id and a display
 * name, and AppChannel's group field refers to these.
 */
package nl.daldevio.android.energy.notifications.model

import nl.daldevio.android.energy.R

enum class AppChannelGroup : BaseChannelGroup {
    EnergySocket {
        override val id = "energy_socket"
        override val nameRes = R.string.channel_group_energy_socket
    },
    Reports {
        override val id = "reports"
        override val nameRes = R.string.channel_group_reports
    },
    Anomalies {
        override val id = "anomalies"
        override val nameRes = R.string.channel_group_anomalies
    }
}
