/*
 * Converts the JSON response of SolarInverterDetailsQuery into its Kotlin data classes and back,
 * using one nested adapter object per level of the response. Reading runs Data → Home →
 * SolarInverter → Reading and Source, and each level hands its nested JSON object to the next
 * adapter through obj(). The nullable() and list() wrappers match each field's nullability and
 * shape. Each fromJson gathers fields into local vars while selectName matches keys against
 * RESPONSE_NAMES, then builds the object and forces required fields with !!. Each toJson writes
 * the same keys in the same order, and the adapter objects hold no state beyond their fixed name
 * lists.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.SolarInverterDetailsQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.SolarInverterPlatform
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.SolarInverterPlatform_ResponseAdapter

object SolarInverterDetailsQuery_ResponseAdapter {
  public object Data : Adapter<SolarInverterDetailsQuery.Data> {
    /**
     * The position of each name in this list is the number matched in fromJson, so reordering
     * entries without changing the when branches would send values to the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SolarInverterDetailsQuery.Data {
      var home: SolarInverterDetailsQuery.Data.Home? = null
      // Loops until selectName returns a value no branch handles; if the "home" key is missing,
      // home stays null, which Data accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested read in a JSON object, and nullable() turns a JSON null into a
          // null Home instead of failing.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SolarInverterDetailsQuery.Data(
        home = home
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SolarInverterDetailsQuery.Data,
    ) {
      // Writes only the key; the adapter call that follows must write its value straight after.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<SolarInverterDetailsQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("solarInverter")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          SolarInverterDetailsQuery.Data.Home {
        var solarInverter: SolarInverterDetailsQuery.Data.Home.SolarInverter? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> solarInverter = SolarInverter.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return SolarInverterDetailsQuery.Data.Home(
          solarInverter = solarInverter
        )
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SolarInverterDetailsQuery.Data.Home,
      ) {
        writer.name("solarInverter")
        SolarInverter.obj().nullable().toJson(writer, customScalarAdapters,
            value.solarInverter)
      }

      private object SolarInverter : Adapter<SolarInverterDetailsQuery.Data.Home.SolarInverter> {
        /**
         * Positions 0 to 5 select the when branches below, so for example a "readings" key makes
         * selectName return 4.
         */
        public val RESPONSE_NAMES: List<String> = listOf("platform", "name", "subtitle", "onlineState",
            "readings", "sources")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SolarInverterDetailsQuery.Data.Home.SolarInverter {
          var platform: SolarInverterPlatform? = null
          var name: String? = null
          var subtitle: String? = null
          var onlineState: DeviceOnlineState? = null
          var readings:
                  List<SolarInverterDetailsQuery.Data.Home.SolarInverter.Reading>? = null
          var sources: List<SolarInverterDetailsQuery.Data.Home.SolarInverter.Source>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Unlike onlineState, this read has no nullable() wrapper; if the key never arrives,
              // platform stays null and the !! below throws.
              0 -> platform = SolarInverterPlatform_ResponseAdapter.fromJson(reader,
                  customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Subtitle uses the non-null StringAdapter while name uses NullableStringAdapter,
              // matching a nullable name and a required subtitle in the result.
              2 -> subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
              3 -> onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader,
                  customScalarAdapters)
              // Reads a JSON array whose elements each go through Reading; the whole list may be
              // null, but obj() reads each element as an object.
              4 -> readings = Reading.obj().list().nullable().fromJson(reader,
                  customScalarAdapters)
              // Sources has no nullable() wrapper, and the !! below requires the key to be present
              // in the response.
              5 -> sources = Source.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // Platform, subtitle and sources are forced with !!, so a response missing any of them
          // throws NullPointerException here instead of yielding a partial object.
          return SolarInverterDetailsQuery.Data.Home.SolarInverter(
            platform = platform!!,
            name = name,
            subtitle = subtitle!!,
            onlineState = onlineState,
            readings = readings,
            sources = sources!!
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: SolarInverterDetailsQuery.Data.Home.SolarInverter,
        ) {
          // Keys are written in RESPONSE_NAMES order, so when this output is read back through
          // fromJson, selectName returns 0, 1, 2 and so on in sequence.
          writer.name("platform")
          SolarInverterPlatform_ResponseAdapter.toJson(writer, customScalarAdapters, value.platform)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("subtitle")
          StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
              value.onlineState)
          writer.name("readings")
          Reading.obj().list().nullable().toJson(writer, customScalarAdapters,
              value.readings)
          writer.name("sources")
          Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Maps one entry of the readings array and keeps only its display text.
         */
        private object Reading : Adapter<SolarInverterDetailsQuery.Data.Home.SolarInverter.Reading> {
          public val RESPONSE_NAMES: List<String> = listOf("displayString")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              SolarInverterDetailsQuery.Data.Home.SolarInverter.Reading {
            var displayString: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // DisplayString is required, so an entry without that key throws here.
            return SolarInverterDetailsQuery.Data.Home.SolarInverter.Reading(
              displayString = displayString!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SolarInverterDetailsQuery.Data.Home.SolarInverter.Reading,
          ) {
            writer.name("displayString")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
          }
        }

        /**
         * Maps one entry of sources: name may be null, while icon and identifier are forced with
         * !! below.
         */
        private object Source : Adapter<SolarInverterDetailsQuery.Data.Home.SolarInverter.Source> {
          public val RESPONSE_NAMES: List<String> = listOf("name", "icon", "identifier")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              SolarInverterDetailsQuery.Data.Home.SolarInverter.Source {
            var name: String? = null
            var icon: Icon? = null
            var identifier: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // If icon or identifier is missing, this throws, which aborts the whole sources list
            // and the SolarInverter read above it.
            return SolarInverterDetailsQuery.Data.Home.SolarInverter.Source(
              name = name,
              icon = icon!!,
              identifier = identifier!!
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: SolarInverterDetailsQuery.Data.Home.SolarInverter.Source,
          ) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          }
        }
      }
    }
  }
}
