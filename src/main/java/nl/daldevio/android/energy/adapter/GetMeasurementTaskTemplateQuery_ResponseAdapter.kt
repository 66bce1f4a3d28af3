/*
 * Maps the measurement task template query's JSON response into Kotlin models and writes them
 * back. Data holds an optional home. Home holds an optional device and a required list of
 * measurement task sources, and each list element is read through the same MeasurementTaskSource
 * adapter. Fields are matched by index in each level's RESPONSE_NAMES. A missing required field,
 * either the source list or the device icon, makes fromJson throw.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.GetMeasurementTaskTemplateQuery
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

// Response adapters used to map GraphQL responses to Kotlin models.

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
object GetMeasurementTaskTemplateQuery_ResponseAdapter {
  /**
   * Adapter used to map GraphQL responses to Kotlin models.
   */
  object Data : Adapter<GetMeasurementTaskTemplateQuery.Data> {
    /**
     * Index 0 in this list is the branch that reads "home".
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeasurementTaskTemplateQuery.Data {
      var home: GetMeasurementTaskTemplateQuery.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or a missing key leaves home null, and Data is still built.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetMeasurementTaskTemplateQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeasurementTaskTemplateQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads two fields; their order in RESPONSE_NAMES sets which branch index handles each one.
     */
    private object Home : Adapter<GetMeasurementTaskTemplateQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
        "device",
        "measurementTaskSources"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeasurementTaskTemplateQuery.Data.Home {
        var device: GetMeasurementTaskTemplateQuery.Data.Home.Device? = null
        // Starts null, and must be set by the loop before the return's !! check.
        var measurementTaskSources: List<GetMeasurementTaskTemplateQuery.Data.Home.MeasurementTaskSource>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Unlike the list below, device may be null or missing without causing an error.
            0 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            // list() reads a JSON array and passes each element to MeasurementTaskSource. It has
            // no nullable() wrapper, so the array is expected to be present and non-null.
            1 -> measurementTaskSources = MeasurementTaskSource.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // For {"device": null} the device becomes null, but the missing source list makes the !!
        // below throw a NullPointerException. An empty array [] is accepted and gives an empty
        // list.
        return GetMeasurementTaskTemplateQuery.Data.Home(
          device = device,
          measurementTaskSources = measurementTaskSources!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeasurementTaskTemplateQuery.Data.Home) {
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)

        writer.name("measurementTaskSources")
        // The list is written as a JSON array, one object per source, in list order.
        MeasurementTaskSource.obj().list().toJson(writer, customScalarAdapters, value.measurementTaskSources)
      }

      /**
       * Used only through Home's nullable wrapper.
       */
      private object Device : Adapter<GetMeasurementTaskTemplateQuery.Data.Home.Device> {
        val RESPONSE_NAMES: List<String> = listOf(
          "name",
          "icon"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeasurementTaskTemplateQuery.Data.Home.Device {
          var name: String? = null
          var icon: Icon? = null

          // The labelled break leaves the while loop, just like the unlabelled breaks at the other
          // levels.
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // A name that is absent and a name that is JSON null both give null.
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // The icon enum is read without nullable(), so it is expected to be non-null.
              1 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // Built after the loop. The !! on icon throws when the device object had no "icon" key,
          // even if the name was read.
          return GetMeasurementTaskTemplateQuery.Data.Home.Device(
            name = name,
            icon = icon!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeasurementTaskTemplateQuery.Data.Home.Device) {
          writer.name("name")
          // A null name is written as an explicit JSON null rather than being left out.
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
        }
      }

      /**
       * All three fields are optional, so an element {} becomes a source whose name,
       * graphIdentifier and graphType are all null.
       */
      private object MeasurementTaskSource : Adapter<GetMeasurementTaskTemplateQuery.Data.Home.MeasurementTaskSource> {
        val RESPONSE_NAMES: List<String> = listOf(
          "name",
          "graphIdentifier",
          "graphType"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMeasurementTaskTemplateQuery.Data.Home.MeasurementTaskSource {
          var name: String? = null
          var graphIdentifier: String? = null
          var graphType: GraphType? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> graphIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // nullable() lets a JSON null graph type through as null instead of passing it to
              // the enum adapter.
              2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetMeasurementTaskTemplateQuery.Data.Home.MeasurementTaskSource(
            name = name,
            graphIdentifier = graphIdentifier,
            graphType = graphType
          )
        }

        /**
         * Every key is written on each call, with JSON null for missing values, so the output
         * always has all three fields.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMeasurementTaskTemplateQuery.Data.Home.MeasurementTaskSource) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("graphIdentifier")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)

          writer.name("graphType")
          GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
        }
      }
    }
  }
}
