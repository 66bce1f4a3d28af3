/*
 * Implements TariffType with mutable fields; only isHidden and fixedRate have no default, so
 * callers must pass both.
 */
package nl.daldevio.android.energy.settings.tariffs

data class ImportData(
    override var displayValue: String? = "0",
    override var displayName: String? = "0",
    override var isHidden: Boolean,
    override var fixedRate: FixRate,
    override var dynamicRate: DynamicRate? = null
) : TariffType
