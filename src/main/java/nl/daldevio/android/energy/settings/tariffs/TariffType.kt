package nl.daldevio.android.energy.settings.tariffs

/**
 * Object wrapper for getting value for tariff types.
 */
interface TariffType {

    /**
     * Every member is a var, so implementers must also provide setters.
     */
    var displayName: String?
    var displayValue: String?
    var dynamicRate : DynamicRate?
    var fixedRate : FixRate
    var isHidden: Boolean

}
