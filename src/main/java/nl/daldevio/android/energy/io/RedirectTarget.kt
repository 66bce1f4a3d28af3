/*
 * Holds the redirect target names the app can ask the redirect service for. Each constant carries
 * the lowercase, hyphenated string that the service matches. A caller passes that string as the
 * target of Redirect.redirectToTarget, which may add a language suffix before it is sent. The
 * constants fall into four groups: general shop and support pages, inverter instructions,
 * what's-new pages, and in-app support pages.
 */
package nl.daldevio.android.energy.io

/**
 * value is the text sent to the service, not the constant's name; for example, Shop sends
 * "shop-energy-compatible".
 */
enum class RedirectTarget(val value: String) {
    Privacy("privacy"),
    Shop("shop-energy-compatible"),
    ShopUrlDevices("shop-energy-devices"),
    Support("support-energy-general"),
    EnergyPlus("support-energy-plus"),
    EnergySocket("support-energy-socket"),
    EnergySaver("support-energysaver"),
    WaterMeter("support-energy-watermeter"),
    WaterMeterBattery("shop-energy-battery"),

    /**
     * Setup instruction targets for each inverter brand, all shaped as
     * "energy-<brand>-instructions".
     */
    GoodWeInstruction("energy-goodwe-instructions"),
    GrowattInstruction("energy-growatt-instructions"),
    SolarEdgeInstruction("energy-solaredge-instructions"),
    SmaInstruction("energy-sma-instructions"),
    SolaxInstruction("energy-solax-instructions"),
    HuaweiInstruction("energy-huawei-instructions"),
    EnphaseInstruction("energy-enphase-instructions"),
    ApSystemsInstruction("energy-apsystems-instructions"),
    SolisInstruction("energy-solis-instructions"),

    /**
     * What's-new targets mostly start with "whatsnew-"; the last one starts with "promo-".
     */
    WhatsNewEnergySaver("whatsnew-energysaver"),
    WhatsNewEnergySocket("whatsnew-energysocket"),
    WhatsNewSupportUs("whatsnew-supportus"),
    WhatsNewThreePhases("whatsnew-threephases"),
    WhatsNewExportData("whatsnew-exportdata"),
    WhatsNewStandbyUsage("whatsnew-standbyusage"),
    WhatsNewAnomalies("whatsnew-anomalies"),
    WhatsNewHistory("whatsnew-history"),
    WhatsNewEnergyPlus("whatsnew-energyplus"),
    WhatsNewNotification("whatsnew-notifications"),
    WhatsNewDisplay("whatsnew-display"),
    WhatsNewHomeConnect("whatsnew-homeconnect"),
    WhatsNewEnergySocketV2("whatsnew-socketv2"),
    WhatsNewTemAndHumGraph("whatsnew-temphum"),
    WhatsNewOvervoltage("whatsnew-overvoltage"),
    WhatsNewBattery("whatsnew-battery"),
    WhatsNewBatteryBE("whatsnew-battery-be"),
    WhatsNewFatherDay2025("promo-fathers-day"),

    /**
     * In-app support targets all share the "ias-" prefix.
     */
    InAppSupportCustomNotifications("ias-custom-notifications"),
    InAppSupportDeviceOffline("ias-device-offline"),
    InAppSupportDisplayConfig("ias-display-config"),
    InAppSupportEnergySaver("ias-energy-saver"),
    InAppSupportExportCSV("ias-export-csv"),
    InAppSupportGraphsBattery("ias-graphs-plugin-battery"),
    InAppSupportGraphsConsumption("ias-graphs-consumption"),
    InAppSupportGraphsGas("ias-graphs-gas"),
    InAppSupportGraphsGeneric("ias-graphs-generic"),
    InAppSupportGraphsOvervoltage("ias-graphs-overvoltage"),
    InAppSupportGraphsStandby("ias-graphs-standby"),
    InAppSupportSolarInverters("ias-solar-inverters"),
    InAppSupportWatermeterAccuracy("ias-watermeter-accuracy")
}
