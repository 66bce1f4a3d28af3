/*
 * TariffValueMoney field map, usable wherever either interface map is expected.
 */
package nl.daldevio.android.energy.type

class TariffValueMoneyMap(
  __fields: Map<String, Any?>,
) : TariffValueMap,
    TariffValueNumberMap,
    Map<String, Any?> by __fields
