/*
 * Lists the announced features, with Unknown as a catch-all, and maps each one to a string key
 * through rawValue.
 */
package nl.daldevio.android.energy.view.whatsnew

enum class WhatsNewFeatures {
    WhatsNewDisplay,
    WhatsNewTariffs,
    WhatsNewTariffTask,
    WhatsNewHuaweiSolax,
    WhatsNewHomeConnect,
    WhatsNewSocketV2,
    WhatsNewHumTemp,
    WhatsNewOvervoltage,
    WhatsNewTimeline,
    WhatsNewBatteryBE,
    WhatsNewFatherDay2025,
    Unknown,
    ;

    /**
     * Most keys repeat the constant name with a lowercase first letter, but WhatsNewFatherDay2025
     * maps to fathersDay, so a key cannot be derived from the name. Because the when has no else
     * branch, a new constant will not compile until it gets a key here.
     */
    val rawValue: String
        get() =
            when (this) {
                WhatsNewDisplay -> "whatsNewDisplay"
                WhatsNewTariffs -> "whatsNewTariffs"
                WhatsNewTariffTask -> "whatsNewTariffTask"
                WhatsNewHomeConnect -> "whatsNewHomeConnect"
                WhatsNewSocketV2 -> "whatsNewSocketV2"
                WhatsNewHuaweiSolax -> "whatsNewHuaweiSolax"
                WhatsNewHumTemp -> "whatsNewHumTemp"
                WhatsNewOvervoltage -> "whatsNewOvervoltage"
                WhatsNewTimeline -> "whatsNewTimeline"
                WhatsNewBatteryBE -> "whatsNewBatteryBE"
                WhatsNewFatherDay2025 -> "fathersDay"
                Unknown -> "Unknown"
            }
}
