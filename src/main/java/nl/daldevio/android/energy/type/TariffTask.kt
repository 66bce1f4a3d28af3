package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Declares TariffTask as an ITask implementation, so ITask fragments can match it.
 */
class TariffTask {
  companion object {
    val type: ObjectType = ObjectType.Builder("TariffTask")
        .interfaces(listOf(ITask.type))
        .build()
  }
}
