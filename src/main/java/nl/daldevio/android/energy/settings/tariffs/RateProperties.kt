/*
 * Shared by OffPeakRate and RegularRate: a required display name, a hidden flag and a nullable
 * display value.
 */
package nl.daldevio.android.energy.settings.tariffs

interface RateProperties {
    var isHidden: Boolean
    var displayName: String
    var displayValue: String?
}
