/*
 * Derives three facts about each graph type: whether split display is offered, the lowercase key
 * used for JSON, and the string resource for the graph's name. Each function is an exhaustive when
 * without else, so a new enum constant stops compilation until every function handles it. The
 * functions are independent of each other and need no order of calls.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import androidx.annotation.StringRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.GraphType

/**
 * Determines if 'Split display' is available for the [GraphType].
 */
fun GraphType.supportsSplitDisplay(): Boolean = when (this) {
    // Only these four types offer split display.
    GraphType.MAIN_CONNECTION,
    GraphType.HOME_BATTERY,
    GraphType.SELF_CONSUMPTION,
    GraphType.OTHER,
    -> true

    // These types, UNKNOWN__ included, are listed one by one rather than caught by else, so any
    // new constant must be placed in one group explicitly.
    GraphType.SOLAR,
    GraphType.HEAT_PUMP,
    GraphType.ELECTRIC_CAR,
    GraphType.HOME_USAGE,
    GraphType.STANDBY_USAGE,
    GraphType.SOLAR_COMBINED,
    GraphType.POWER_DISTRIBUTION,
    GraphType.GAS,
    GraphType.WATER,
    GraphType.AQUARIUM,
    GraphType.COMPUTER,
    GraphType.DISHWASHER,
    GraphType.ELECTRIC_BIKE,
    GraphType.GAMING,
    GraphType.OVEN,
    GraphType.REFRIGERATOR,
    GraphType.TELEVISION,
    GraphType.VENTILATION,
    GraphType.WASHING_MACHINE,
    GraphType.HUMIDITY,
    GraphType.TEMPERATURE,
    GraphType.OVERVOLTAGE,
    GraphType.BATTERY,
    GraphType.UNKNOWN__,
    -> false
}

/**
 * Most keys are the constant name in lowercase, but HEAT_PUMP yields "heatpump" without an
 * underscore and TELEVISION yields "tv", so the key cannot be derived from the name alone;
 * UNKNOWN__ gives "unknown".
 */
fun GraphType.jsonValue(): String = when (this) {
    GraphType.MAIN_CONNECTION -> "main_connection"
    GraphType.HOME_BATTERY -> "home_battery"
    GraphType.SELF_CONSUMPTION -> "self_consumption"
    GraphType.OTHER -> "other"
    GraphType.SOLAR -> "solar"
    GraphType.HEAT_PUMP -> "heatpump"
    GraphType.ELECTRIC_CAR -> "electric_car"
    GraphType.HOME_USAGE -> "home_usage"
    GraphType.STANDBY_USAGE -> "standby_usage"
    GraphType.SOLAR_COMBINED -> "solar_combined"
    GraphType.POWER_DISTRIBUTION -> "power_distribution"
    GraphType.GAS -> "gas"
    GraphType.WATER -> "water"
    GraphType.AQUARIUM -> "aquarium"
    GraphType.COMPUTER -> "computer"
    GraphType.DISHWASHER -> "dishwasher"
    GraphType.ELECTRIC_BIKE -> "electric_bike"
    GraphType.GAMING -> "gaming"
    GraphType.OVEN -> "oven"
    GraphType.REFRIGERATOR -> "refrigerator"
    GraphType.TELEVISION -> "tv"
    GraphType.VENTILATION -> "ventilation"
    GraphType.WASHING_MACHINE -> "washing_machine"
    GraphType.HUMIDITY -> "humidity"
    GraphType.TEMPERATURE -> "temperature"
    GraphType.OVERVOLTAGE -> "overvoltage"
    GraphType.BATTERY -> "battery"
    GraphType.UNKNOWN__ -> "unknown"
}

/**
 * Some types share a title: SOLAR_COMBINED reuses the solar title and POWER_DISTRIBUTION the title
 * of OTHER, so each pair shows the same name on screen.
 */
@StringRes
fun GraphType.localizedResource(): Int = when (this) {
        GraphType.MAIN_CONNECTION -> R.string.graph_main_connection
        GraphType.HOME_BATTERY -> R.string.graph_home_battery
        GraphType.SELF_CONSUMPTION -> R.string.graph_self_consumption
        GraphType.OTHER -> R.string.graph_other
        GraphType.SOLAR -> R.string.graph_solar
        GraphType.HEAT_PUMP -> R.string.graph_heatpump
        GraphType.ELECTRIC_CAR -> R.string.graph_electric_car
        GraphType.HOME_USAGE -> R.string.graph_home_usage
        GraphType.STANDBY_USAGE -> R.string.graph_standby_usage
        GraphType.SOLAR_COMBINED -> R.string.graph_solar
        GraphType.POWER_DISTRIBUTION -> R.string.graph_other
        GraphType.GAS -> R.string.graph_gas
        GraphType.WATER -> R.string.graph_water
        GraphType.AQUARIUM -> R.string.graph_aquarium
        GraphType.COMPUTER -> R.string.graph_computer
        GraphType.DISHWASHER -> R.string.graph_dishwasher
        GraphType.ELECTRIC_BIKE -> R.string.graph_electric_bike
        GraphType.GAMING -> R.string.graph_gaming
        GraphType.OVEN -> R.string.graph_oven
        GraphType.REFRIGERATOR -> R.string.graph_refrigerator
        GraphType.TELEVISION -> R.string.graph_television
        GraphType.VENTILATION -> R.string.graph_ventilation
        GraphType.WASHING_MACHINE -> R.string.graph_washing_machine
        GraphType.HUMIDITY -> R.string.graph_humidity
        GraphType.TEMPERATURE -> R.string.graph_temperature
        GraphType.OVERVOLTAGE -> R.string.graph_overvoltage
        GraphType.BATTERY -> R.string.graph_unknown
        // UNKNOWN__ falls back to the generic unknown title rather than failing.
        GraphType.UNKNOWN__ -> R.string.graph_unknown
    }
