/*
 * Lists six price keys: import and export each in T1 and T2, plus gas and water.
 */
package nl.daldevio.android.energy.settings.tariffs

import java.io.Serializable

enum class PriceTariffEnum : Serializable {
    PriceImportT1,
    PriceExportT1,
    PriceImportT2,
    PriceExportT2,
    PriceGas,
    PriceWater
}
