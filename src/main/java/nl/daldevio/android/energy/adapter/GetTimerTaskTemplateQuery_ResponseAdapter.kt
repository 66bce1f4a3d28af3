/*
 * Converts the JSON response of the timer task template query to and from its nested Kotlin data
 * classes, with one adapter per level: Data holds home, Home holds device, and Device holds
 * identifier and name. Reading descends through these levels, and each fromJson calls the next
 * level through obj().nullable(), which handles the object wrapping and JSON null. Writing follows
 * the same path in the same fixed field order. The adapters are singletons whose only state is
 * their constant name lists.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetTimerTaskTemplateQuery

object GetTimerTaskTemplateQuery_ResponseAdapter {

  /**
   * @see [nl.daldevio.android.energy.GetTimerTaskTemplateQuery.Data]
   */
  object Data : Adapter<GetTimerTaskTemplateQuery.Data> {
    /**
     * Positions in this list are the indexes selectName returns, so index 0 maps to home.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimerTaskTemplateQuery.Data {
      var home: GetTimerTaskTemplateQuery.Data.Home? = null
      // Reads matched names until selectName gives an index with no when branch, then builds the
      // result; if the home key never appears, home stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTimerTaskTemplateQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimerTaskTemplateQuery.Data) {
      // The key is written even when value.home is null, so the output always contains home,
      // possibly as JSON null.
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * @see [nl.daldevio.android.energy.GetTimerTaskTemplateQuery.Data.Home]
     */
    private object Home : Adapter<GetTimerTaskTemplateQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("device")

      @Suppress("NAME_SHADOWING")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimerTaskTemplateQuery.Data.Home {
        var device: GetTimerTaskTemplateQuery.Data.Home.Device? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // An absent or null device yields a Home whose device is null.
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return GetTimerTaskTemplateQuery.Data.Home(
          device = device
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimerTaskTemplateQuery.Data.Home) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * @see [nl.daldevio.android.energy.GetTimerTaskTemplateQuery.Data.Home.Device]
       */
      private object Device : Adapter<GetTimerTaskTemplateQuery.Data.Home.Device> {
        /**
         * Index 0 is identifier and index 1 is name, matching the when branches below.
         */
        val RESPONSE_NAMES: List<String> = listOf("identifier", "name")

        @Suppress("NAME_SHADOWING")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTimerTaskTemplateQuery.Data.Home.Device {
          var identifier: String? = null
          var name: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // StringAdapter reads identifier as a non-null string, while name goes through the
              // nullable variant and may be JSON null.
              0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The identifier is required: if its key never appeared, the !! throws a
          // NullPointerException instead of returning a Device.
          return GetTimerTaskTemplateQuery.Data.Home.Device(
            identifier = identifier!!,
            name = name
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTimerTaskTemplateQuery.Data.Home.Device) {
          // Writes identifier before name, in the same order as RESPONSE_NAMES.
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }
    }
  }
}
