/*
 * Describes an export TariffType that needs a fixed rate and may have a dynamic rate, which is
 * null by default.
 */
package nl.daldevio.android.energy.settings.tariffs

data class ExportData(
    override var displayValue: String? = "0",
    override var displayName: String? = "0",
    override var isHidden: Boolean = false,
    override var fixedRate: FixRate,
    override var dynamicRate: DynamicRate? = null
) : TariffType
