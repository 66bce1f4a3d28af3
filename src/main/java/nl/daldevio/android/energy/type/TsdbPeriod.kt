/*
 * Declares the TsdbPeriod custom scalar, mapped to kotlin.Any so its values stay untyped.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarType

public class TsdbPeriod {
  public companion object {
    public val type: CustomScalarType = CustomScalarType(
      name = "TsdbPeriod",
      className = "kotlin.Any",
    )
  }
}
