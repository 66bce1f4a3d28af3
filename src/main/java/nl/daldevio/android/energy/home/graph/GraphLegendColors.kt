/*
 * Gives each graph legend series a color. The stored Int is an R.color resource id, not a packed
 * color, so it must be resolved through a Context before drawing.
 */
package nl.daldevio.android.energy.home.graph

import nl.daldevio.android.energy.R

enum class GraphLegendColors(val color: Int) {
    MainEnergyImport(R.color.mainEnergyImport),
    MainEnergyExport(R.color.mainEnergyExport),
    MainEnergyConsumption(R.color.mainConsumption),
    Gas(R.color.mainGasImport),
    Water(R.color.mainWaterImport),
    Temperature(R.color.temperature),
    RelativeHumidity(R.color.relativeHumidity),
    OverVoltage(R.color.overVoltage),
    BatteryCharge(R.color.battery)
}
