/*
 * Sealed marker for built details maps, so its implementers must be in this module and package.
 */
package nl.daldevio.android.energy.type

sealed interface IntegrationDeviceDetailsMap
