// Stand-in cloud (test class path only): the parts whose routes the stand-in server installs.
package stubs.cloud

/** Every part of the stand-in cloud; each part adds one line for its routes object. */
val PARTS: List<CloudPart> = listOf(
    ConfigRoutes,
    AccountRoutes,
    ServiceRoutes,
    GqlRoutes,
    WifiDevices,
    SetupDevice,
    HomesRoutes,
    PurchasesRoutes,
    TariffsGraph,
    DashboardGraphs,
    DeviceSetupRoutes,
    DeviceSettingsRoutes,
    TasksGraph,
)
