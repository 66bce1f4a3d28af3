package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

class Source {
  companion object {
    /**
     * Declares no interfaces, unlike SolarTask.
     */
    val type: ObjectType = ObjectType.Builder("Source").build()
  }
}
