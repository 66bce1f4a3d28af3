/*
 * Cloud device view with a model, a type and a typename. It can be used wherever a CloudDeviceType
 * is expected.
 */
package nl.daldevio.android.energy.fragment

interface CloudDevice : CloudDeviceType {

    val model: String?

    override val type: String

    val __typename: String

    companion object {
        /**
         * Always non-null, since CloudDevice extends CloudDeviceType.
         */
        fun CloudDevice.cloudDeviceType(): CloudDeviceType? = this as? CloudDeviceType
    }
}
