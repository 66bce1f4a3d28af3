/*
 * Collects task-device field values into the inherited __fields map and wraps that map as an
 * OtherTaskDeviceMap, with each property stored under its own name.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@Suppress("DEPRECATION", "unused")
class OtherTaskDeviceBuilder(customScalarAdapters: CustomScalarAdapters) :
        ObjectBuilder(customScalarAdapters) {
    /**
     * Reading any property before it is set throws NoSuchElementException, because the map has no
     * entry for that key.
     */
    public var supportsHomeConnectSolarTask: Boolean by __fields

    public var supportsHomeConnectTariffTask: Boolean by __fields

    public var supportsMeasurementTask: Boolean by __fields

    public var supportsSolarTask: Boolean by __fields

    public var supportsTariffTask: Boolean by __fields

    public var supportsTimerTask: Boolean by __fields

    public var taskTemplate: ITaskMap? by __fields

    public var tasks: List<ITaskMap> by __fields

    public fun build(): OtherTaskDeviceMap = OtherTaskDeviceMap(__fields = __fields)
}
