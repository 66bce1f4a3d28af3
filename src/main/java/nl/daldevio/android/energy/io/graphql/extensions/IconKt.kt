/*
 * Maps icon enums to drawable resources for display. Icon.toIconRes uses a fixed table covering
 * device, measurement and room icons. HistoricEventIcon.toIconRes also takes a currency, because
 * tariff events draw a currency-specific icon through getTariffDrawable. Both functions fall back
 * to a yellow error drawable for UNKNOWN__, so an unrecognised value still renders something.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import androidx.annotation.DrawableRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.HistoricEventIcon
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.util.location.getTariffDrawable

/**
 * Several constants share a drawable: SOLAR and SOLAR_COMBINED both use ic_solar, TEMPERATURE and
 * HUMIDITY share ic_temperature, HOME_BATTERY and BATTERY both use ic_battery, and OVERVOLTAGE
 * reuses the mains icon of MAIN_CONNECTION.
 */
@DrawableRes
fun Icon.toIconRes(): Int = when (this) {
    Icon.MAIN_CONNECTION -> R.drawable.ic_mains
    Icon.HOME_USAGE -> R.drawable.ic_home_usage
    Icon.STANDBY_USAGE -> R.drawable.ic_standby
    Icon.SOLAR -> R.drawable.ic_solar
    Icon.SOLAR_COMBINED -> R.drawable.ic_solar
    Icon.POWER_DISTRIBUTION -> R.drawable.ic_power
    Icon.SELF_CONSUMPTION -> R.drawable.ic_self_consumption
    Icon.GAS -> R.drawable.ic_gas
    Icon.WATER -> R.drawable.ic_water
    Icon.AQUARIUM -> R.drawable.ic_fishbowl
    Icon.COMPUTER -> R.drawable.ic_computer
    Icon.DISHWASHER -> R.drawable.ic_dishwasher
    Icon.ELECTRIC_BIKE -> R.drawable.ic_bike
    Icon.ELECTRIC_CAR -> R.drawable.ic_car
    Icon.GAMING -> R.drawable.ic_gaming
    Icon.HEAT_PUMP -> R.drawable.ic_heat
    Icon.HOME_BATTERY -> R.drawable.ic_battery
    Icon.OVEN -> R.drawable.ic_oven
    Icon.REFRIGERATOR -> R.drawable.ic_refrigerator
    Icon.TELEVISION -> R.drawable.ic_television
    Icon.VENTILATION -> R.drawable.ic_fan
    Icon.WASHING_MACHINE -> R.drawable.ic_washing_machine
    Icon.OTHER -> R.drawable.ic_power_other
    Icon.TEMPERATURE, Icon.HUMIDITY -> R.drawable.ic_temperature
    Icon.BATTERY -> R.drawable.ic_battery
    Icon.OVERVOLTAGE -> R.drawable.ic_mains
    // Each room has its own area drawable except AREA_OFFICE, which uses the general ic_office.
    Icon.AREA_LIVING_ROOM -> R.drawable.ic_area_living_room
    Icon.AREA_BEDROOM -> R.drawable.ic_area_bedroom
    Icon.AREA_DINING_ROOM -> R.drawable.ic_area_dining_room
    Icon.AREA_KITCHEN -> R.drawable.ic_area_kitchen
    Icon.AREA_ATTIC -> R.drawable.ic_area_attic
    Icon.AREA_BASEMENT -> R.drawable.ic_area_basement
    Icon.AREA_BATHROOM -> R.drawable.ic_area_bathroom
    Icon.AREA_LAUNDRY_ROOM -> R.drawable.ic_area_laundry_room
    Icon.AREA_OFFICE -> R.drawable.ic_office
    Icon.AREA_CHILDRENS_ROOM -> R.drawable.ic_area_childrens_room
    Icon.AREA_BABY_ROOM -> R.drawable.ic_area_baby_room
    Icon.AREA_GAME_ROOM -> R.drawable.ic_area_game_room
    Icon.AREA_HALLWAY -> R.drawable.ic_area_hallway
    Icon.AREA_GARAGE -> R.drawable.ic_area_garage
    Icon.AREA_GARDEN -> R.drawable.ic_area_garden
    Icon.AREA_TERRACE -> R.drawable.ic_area_terrace
    Icon.AREA_LIBRARY -> R.drawable.ic_area_library
    Icon.AREA_STAIR_CLOSET -> R.drawable.ic_area_stair_closet
    Icon.AREA_WALK_IN_CLOSET -> R.drawable.ic_area_walk_in_closet
    Icon.AREA_SPORTS_ROOM -> R.drawable.ic_area_sports_room
    Icon.AREA_SHED -> R.drawable.ic_area_shed

    Icon.UNKNOWN__ -> R.drawable.ic_error_yellow
}

/**
 * currency defaults to EUR, so a caller that omits it gets the tariff icon for EUR. Only the two
 * tariff cases read currency, and every other case ignores it.
 */
@DrawableRes
fun HistoricEventIcon.toIconRes(currency: CurrencyCode = CurrencyCode.EUR): Int = when (this) {
        HistoricEventIcon.TIMER_TASK -> R.drawable.ic_timer
        HistoricEventIcon.SOLAR_TASK -> R.drawable.ic_solar
        HistoricEventIcon.MEASUREMENT_TASK -> R.drawable.ic_meter
        // The tariff icon depends on the currency
        HistoricEventIcon.TARIFF_TASK -> getTariffDrawable(currency)
        HistoricEventIcon.HOME_CONNECT_TASK -> R.drawable.ic_home_connect
        // The Home Connect solar and tariff events reuse the same icons as the plain solar and
        // tariff events.
        HistoricEventIcon.HOME_CONNECT_SOLAR_TASK -> R.drawable.ic_solar
        HistoricEventIcon.HOME_CONNECT_TARIFF_TASK -> getTariffDrawable(currency)
        HistoricEventIcon.UNKNOWN__ -> R.drawable.ic_error_yellow
    }
