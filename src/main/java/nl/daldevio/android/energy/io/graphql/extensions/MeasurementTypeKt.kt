/*
 * Gives each measurement type a localized name. It also wraps measurement type details into
 * profile selection information, taking the display string resource from that same name lookup, so
 * both places show identical text. The lookup is an exhaustive when without else, so a new
 * constant must be added to it before the code compiles.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import androidx.annotation.StringRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.fragment.MeasurementTypeDetails
import nl.daldevio.android.energy.type.MeasurementType

/**
 * Converts a [MeasurementTypeDetails] into a [ProfileSelectionInformation]
 */
fun MeasurementTypeDetails.toProfileSelection(): ProfileSelectionInformation = ProfileSelectionInformation(
    displayStringRes = measurementType.localizedResource(),
    icon = icon,
    enumConstant = measurementType
)

/**
 * Each constant has its own string resource except BATTERY and BATTERY_CHARGE_PERCENTAGE, which
 * share the battery name; INVERTER uses the solar inverter string.
 */
@StringRes
fun MeasurementType.localizedResource(): Int = when (this) {
    // NOT_CONFIGURED has its own name, distinct from the one given to UNKNOWN__.
    MeasurementType.NOT_CONFIGURED -> R.string.measurement_type_not_configured
    MeasurementType.MAIN_CONNECTION -> R.string.measurement_type_main_connection
    MeasurementType.SECONDARY_CONNECTION -> R.string.measurement_type_secondary_connection
    MeasurementType.SOLAR -> R.string.measurement_type_solar
    MeasurementType.POWER_IMPORT -> R.string.measurement_type_power_import
    MeasurementType.GAS -> R.string.measurement_type_gas
    MeasurementType.WATER -> R.string.measurement_type_water
    MeasurementType.HOME_USAGE -> R.string.measurement_type_home_usage
    MeasurementType.STANDBY_USAGE -> R.string.measurement_type_standby_usage
    MeasurementType.SOLAR_COMBINED -> R.string.measurement_type_solar_combined
    MeasurementType.POWER_DISTRIBUTION -> R.string.measurement_type_power_distribution
    MeasurementType.INVERTER -> R.string.measurement_type_solar_inverter
    MeasurementType.SELF_CONSUMPTION -> R.string.measurement_type_self_consumption
    MeasurementType.HUMIDITY -> R.string.measurement_type_humidity
    MeasurementType.TEMPERATURE -> R.string.measurement_type_temperature
    MeasurementType.VOLTAGE -> R.string.measurement_type_voltage
    MeasurementType.BATTERY, MeasurementType.BATTERY_CHARGE_PERCENTAGE -> R.string.measurement_type_battery
    // UNKNOWN__ gets a generic name instead of failing, so unexpected values still show a label.
    MeasurementType.UNKNOWN__ -> R.string.measurement_type_unknown
}
