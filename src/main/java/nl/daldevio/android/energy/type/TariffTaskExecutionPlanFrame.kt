/*
 * Declares the TariffTaskExecutionPlanFrame object type, which implements no interfaces.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffTaskExecutionPlanFrame {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffTaskExecutionPlanFrame")
        .build()
  }
}
