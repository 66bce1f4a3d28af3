/*
 * Export kinds. The integer value is sent as the graph field.
 */
package nl.daldevio.android.energy.io.export

enum class GraphExportType(val value: Int) {
	Power(1),
	Gas(2),
	EnergyMeter(3),
	EnergySocket(4),
	WaterMeter(5),
	Battery(6)
}
