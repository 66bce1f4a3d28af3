/*
 * Converts the JSON response of SolarInverterStateQuery into its Kotlin data classes and back. It
 * follows the same Data → Home → SolarInverter nesting as the details query but keeps only the
 * inverter's online state. Each fromJson gathers its single field while selectName matches the
 * key, then builds the object; each toJson writes the key followed by its value. Every field at
 * every level is nullable and nothing is forced with !!. A response lacking home, solarInverter or
 * onlineState therefore yields nulls rather than an exception from these builders.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.SolarInverterStateQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter

object SolarInverterStateQuery_ResponseAdapter {
  public object Data : Adapter<SolarInverterStateQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("home")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SolarInverterStateQuery.Data {
      var home: SolarInverterStateQuery.Data.Home? = null
      // The loop ends when selectName returns anything other than 0, so a response without a
      // "home" key leaves home null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SolarInverterStateQuery.Data(
        home = home
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolarInverterStateQuery.Data,
    ) {
      writer.name("home")
      // nullable() writes a JSON null when value.home is null; otherwise obj() writes Home as a
      // nested object.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<SolarInverterStateQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("solarInverter")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SolarInverterStateQuery.Data.Home {
        var solarInverter: SolarInverterStateQuery.Data.Home.SolarInverter? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() reads the inverter as a nested JSON object, and nullable() lets a JSON null
            // leave solarInverter null.
            0 -> solarInverter = SolarInverter.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return SolarInverterStateQuery.Data.Home(
          solarInverter = solarInverter
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SolarInverterStateQuery.Data.Home,
      ) {
        writer.name("solarInverter")
        SolarInverter.obj().nullable().toJson(writer, customScalarAdapters,
            value.solarInverter)
      }

      private object SolarInverter : Adapter<SolarInverterStateQuery.Data.Home.SolarInverter> {
        /**
         * Only index 0 exists, so the when below has a single field branch and any other result
         * ends the loop.
         */
        public val RESPONSE_NAMES: List<String> = listOf("onlineState")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SolarInverterStateQuery.Data.Home.SolarInverter {
          var onlineState: DeviceOnlineState? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // nullable() turns a JSON null state into a null onlineState rather than an error.
              0 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return SolarInverterStateQuery.Data.Home.SolarInverter(
            onlineState = onlineState
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: SolarInverterStateQuery.Data.Home.SolarInverter,
        ) {
          // The write order matches RESPONSE_NAMES, so fromJson can read this output back.
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
              value.onlineState)
        }
      }
    }
  }
}
