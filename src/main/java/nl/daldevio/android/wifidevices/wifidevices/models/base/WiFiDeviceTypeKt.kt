/*
 * Maps each WiFiDeviceType to its device class, its state class and its SSL requirement, and
 * builds devices by reflection. newInstance relies on the first two mappings agreeing: the
 * device's primary constructor receives the identifier and a state, either passed in or created
 * from stateClass. Every when expression lists every constant without an else branch. A new enum
 * constant therefore fails to compile until all three mappings handle it.
 */
@file:JvmName("WiFiDeviceTypeKt")

package nl.daldevio.android.wifidevices.wifidevices.models.base

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlin.reflect.full.primaryConstructor

import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.Battery
import nl.daldevio.android.wifidevices.wifidevices.models.device.battery.BatteryState
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplay
import nl.daldevio.android.wifidevices.wifidevices.models.device.display.WiFiDisplayState
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.energymeter.EnergyMeterState
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocket
import nl.daldevio.android.wifidevices.wifidevices.models.device.energysocket.EnergySocketState
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1Dongle
import nl.daldevio.android.wifidevices.wifidevices.models.device.p1dongle.P1DongleState
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.thermohygrometer.ThermohygroMeterState
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeter
import nl.daldevio.android.wifidevices.wifidevices.models.device.watermeter.WaterMeterState

/**
 * Display is the only kind whose class name differs from its constant, mapping to WiFiDisplay.
 */
val WiFiDeviceType.deviceClass : KClass<out AbstractWiFiDevice<*>>
    get() {
        return when (this) {
            WiFiDeviceType.P1Dongle -> P1Dongle::class
            WiFiDeviceType.EnergyMeter -> EnergyMeter::class
            WiFiDeviceType.EnergySocket -> EnergySocket::class
            WiFiDeviceType.WaterMeter -> WaterMeter::class
            WiFiDeviceType.Display -> WiFiDisplay::class
            WiFiDeviceType.ThermohygroMeter -> ThermohygroMeter::class
            WiFiDeviceType.Battery -> Battery::class
        }
    }

/**
 * Each state class must be the type the matching device constructor accepts as its second
 * argument, or newInstance fails at run time.
 */
val WiFiDeviceType.stateClass : KClass<out WiFiDeviceState>
    get() {
        return when (this) {
            WiFiDeviceType.P1Dongle -> P1DongleState::class
            WiFiDeviceType.EnergyMeter -> EnergyMeterState::class
            WiFiDeviceType.EnergySocket -> EnergySocketState::class
            WiFiDeviceType.WaterMeter -> WaterMeterState::class
            WiFiDeviceType.Display -> WiFiDisplayState::class
            WiFiDeviceType.ThermohygroMeter -> ThermohygroMeterState::class
            WiFiDeviceType.Battery -> BatteryState::class
        }
    }

/**
 * The device's primary constructor must take exactly (identifier, state) in that order. The !!
 * throws if the class has no primary constructor. createInstance requires the state class to have
 * a constructor with no required parameters. A passed-in state is not checked against stateClass,
 * so a mismatched state surfaces as an exception from call.
 */
fun WiFiDeviceType.newInstance(identifier: String, state: WiFiDeviceState? = null): AbstractWiFiDevice<*> {
    return this.deviceClass.primaryConstructor!!.call(identifier, state ?: this.stateClass.createInstance())
}

/**
 * Battery, Display and ThermohygroMeter get Mandatory; the other four kinds get Supported.
 */
val WiFiDeviceType.useSSL : ApplianceSSL
    get() {
        return when (this) {
            WiFiDeviceType.Battery,
            WiFiDeviceType.Display,
            WiFiDeviceType.ThermohygroMeter -> {
                ApplianceSSL.Mandatory
            }
            WiFiDeviceType.P1Dongle,
            WiFiDeviceType.EnergyMeter,
            WiFiDeviceType.EnergySocket,
            WiFiDeviceType.WaterMeter -> {
                // for other devices it also works when not using SSL
                ApplianceSSL.Supported
            }
        }
    }
