/*
 * Defines a closed set of three mode constants.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

enum class Mode {
    LIVE,
    TODAY,
    COST
}
