/*
 * Defines the app's notification channels. Each entry pairs an Android channel identifier with the
 * payload title keys it receives, an optional group, and its name and description strings.
 * ChannelManager matches an incoming title key against types to pick a channel.
 */
package nl.daldevio.android.energy.notifications.model

import nl.daldevio.android.energy.R

enum class AppChannel : BaseChannel {

    /**
     * Both fuse and thermal protection titles land on this one channel, so users control them with
     * a single setting.
     */
    EnergySocketProtection {
        override val identifier = "channel_energysocket_error_overload_protection"
        override val types = listOf("energysocket_error_fuse_protection_title", "energysocket_error_thermal_protection_title")
        override val group = AppChannelGroup.EnergySocket
        override val nameRes = R.string.channel_energysocket_error_overload_protection
        override val descriptionRes = R.string.channel_energysocket_error_overload_protection_description
    },
    PowerWeeklyReport {
        override val identifier = "channel_weekly_energy_reports"
        override val types = listOf("energy_weekly_report_up_title", "energy_weekly_report_down_title")
        override val group = AppChannelGroup.Reports
        override val nameRes = R.string.channel_energy_weekly_reports
        override val descriptionRes = R.string.channel_energy_weekly_reports_description
    },
    GasWeeklyReport {
        override val identifier = "channel_weekly_gas_reports"
        override val types = listOf("gas_weekly_report_up_title", "gas_weekly_report_down_title")
        override val group = AppChannelGroup.Reports
        override val nameRes = R.string.channel_gas_weekly_reports
        override val descriptionRes = R.string.channel_gas_weekly_reports_description
    },
    PowerAnomaly {
        override val identifier = "channel_power_anomaly"
        override val types = listOf("power_anomaly_detection_day_title")
        override val group = AppChannelGroup.Anomalies
        override val nameRes = R.string.channel_power_anomaly
        override val descriptionRes = R.string.channel_power_anomaly_description
    },
    GasAnomaly {
        override val identifier = "channel_gas_anomaly"
        override val types = listOf("gas_anomaly_detection_day_title")
        override val group = AppChannelGroup.Anomalies
        override val nameRes = R.string.channel_gas_anomaly
        override val descriptionRes = R.string.channel_gas_anomaly_description
    },
    /**
     * With a null group this entry adds nothing to ChannelManager's group list, so its channel is
     * not placed in any group. The literal "other" key is only one way in:
     * ChannelManager.getChannel also returns this entry for any key no registered channel lists.
     */
    Other {
        override val identifier = "channel_other"
        override val types = listOf("other")
        override val group = null
        override val nameRes = R.string.channel_other
        override val descriptionRes = R.string.channel_other_description
    };

    /**
     * Every entry ignores the type and returns 86,400,000 ms (24 × 60 × 60 × 1000).
     * BaseAppRemoteMessage.isExpired therefore treats any message older than one day as expired.
     */
    override fun ttl(type: String): Long? {
        return 24 * 60 * 60 * 1000L
    }
}
