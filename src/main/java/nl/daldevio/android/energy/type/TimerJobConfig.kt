/*
 * Holds a schema ObjectType named TimerJobConfig, built from only its name.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TimerJobConfig {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "TimerJobConfig").build()
  }
}
