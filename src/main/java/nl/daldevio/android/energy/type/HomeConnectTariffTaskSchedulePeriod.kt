package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class HomeConnectTariffTaskSchedulePeriod {
  companion object {
    /**
     * Declares no interfaces, unlike HomeConnectTariffTask.
     */
    public val type: ObjectType =
        ObjectType.Builder("HomeConnectTariffTaskSchedulePeriod").build()
  }
}
