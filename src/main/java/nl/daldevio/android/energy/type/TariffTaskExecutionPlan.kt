package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class TariffTaskExecutionPlan {
  companion object {
    /**
     * Declares no interfaces, unlike TariffTask, which registers ITask.
     */
    val type: ObjectType = ObjectType.Builder("TariffTaskExecutionPlan")
        .build()
  }
}
