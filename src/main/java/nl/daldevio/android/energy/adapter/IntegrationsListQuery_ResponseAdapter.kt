/*
 * Converts the JSON response of the integrations-list query to and from typed Kotlin objects, with
 * one adapter per object level: Data holds a nullable home, Home holds a required list of
 * integrations, and each integration holds a required list of available devices. Each fromJson
 * walks the fields of its object through selectName, keeps each value in a local nullable
 * variable, and builds the result only after the loop ends, so fields may arrive in any order.
 * Each toJson writes the fields back in RESPONSE_NAMES order and hands each value to the adapter
 * for its type.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.IntegrationsListQuery
import nl.daldevio.android.energy.type.IntegrationDeviceType
import nl.daldevio.android.energy.type.IntegrationType
import nl.daldevio.android.energy.type.adapter.IntegrationDeviceType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.IntegrationType_ResponseAdapter

public object IntegrationsListQuery_ResponseAdapter {
  public object Data : Adapter<IntegrationsListQuery.Data> {
    /**
     * Field names that fromJson matches against; the position of each name is the branch index in
     * the when below, so reordering this list means reordering the branches too.
     */
    public val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IntegrationsListQuery.Data {
      var _home: IntegrationsListQuery.Data.Home? = null
      // selectName yields the index of the next field found in RESPONSE_NAMES, and any other
      // result breaks the loop; a field repeated in the input overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Home's own loop, and nullable()
          // turns a JSON null into a null home instead of failing.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If home never appears in the input, _home stays null and is passed on as null, since this
      // field is optional.
      return IntegrationsListQuery.Data(
          home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IntegrationsListQuery.Data,
    ) {
      writer.name("home")
      // The same wrappers write a JSON null when value.home is null.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<IntegrationsListQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("integrations")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          IntegrationsListQuery.Data.Home {
        var _integrations: List<IntegrationsListQuery.Data.Home.Integration>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // list() reads a JSON array and calls the Integration adapter once per element, so an
            // empty array gives an empty list.
            0 -> _integrations =
                Integration.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // integrations is required: if the field never appeared, the !! throws a
        // NullPointerException and no Home is built.
        return IntegrationsListQuery.Data.Home(
            integrations = _integrations!!
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IntegrationsListQuery.Data.Home,
      ) {
        writer.name("integrations")
        Integration.obj().list().toJson(writer, customScalarAdapters,
            value.integrations)
      }

      private object Integration : Adapter<IntegrationsListQuery.Data.Home.Integration> {
        /**
         * Indices 0 to 4 map to the when branches in fromJson; for example, the name "isActivated"
         * gives index 2 and is read with BooleanAdapter.
         */
        public val RESPONSE_NAMES: List<String> = listOf("name", "type", "isActivated",
            "description", "availableDevices")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IntegrationsListQuery.Data.Home.Integration {
          var _name: String? = null
          var _type: IntegrationType? = null
          var _isActivated: Boolean? = null
          var _description: String? = null
          var _availableDevices: List<IntegrationsListQuery.Data.Home.Integration.AvailableDevice>?
              = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              // The enum value is decoded by IntegrationType_ResponseAdapter rather than read as a
              // plain string.
              1 -> _type = IntegrationType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              2 -> _isActivated = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> _description = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _availableDevices =
                  AvailableDevice.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // All five fields are required, so a response missing any one of them throws at its !!
          // and no partial Integration is returned.
          return IntegrationsListQuery.Data.Home.Integration(
              name = _name!!,
              type = _type!!,
              isActivated = _isActivated!!,
              description = _description!!,
              availableDevices = _availableDevices!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: IntegrationsListQuery.Data.Home.Integration,
        ) {
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("type")
          IntegrationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("isActivated")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isActivated)
          writer.name("description")
          StringAdapter.toJson(writer, customScalarAdapters, value.description)
          writer.name("availableDevices")
          AvailableDevice.obj().list().toJson(writer, customScalarAdapters,
              value.availableDevices)
        }

        private object AvailableDevice : Adapter<IntegrationsListQuery.Data.Home.Integration.AvailableDevice> {
          /**
           * Seven names for indices 0 to 6; brand and model, at 3 and 4, are the only optional
           * ones.
           */
          public val RESPONSE_NAMES: List<String> = listOf("identifier", "name", "type", "brand",
              "model", "isLinked", "isOnline")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              IntegrationsListQuery.Data.Home.Integration.AvailableDevice {
            var _identifier: String? = null
            var _name: String? = null
            var _type: IntegrationDeviceType? = null
            var _brand: String? = null
            var _model: String? = null
            var _isLinked: Boolean? = null
            var _isOnline: Boolean? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _type = IntegrationDeviceType_ResponseAdapter.fromJson(reader,
                    customScalarAdapters)
                // NullableStringAdapter accepts a JSON null, unlike the StringAdapter used for
                // identifier and name.
                3 -> _brand = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> _isLinked = BooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> _isOnline = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // brand and model are passed without !!, so a missing or null value becomes null; the
            // other five fields throw if absent.
            return IntegrationsListQuery.Data.Home.Integration.AvailableDevice(
                identifier = _identifier!!,
                name = _name!!,
                type = _type!!,
                brand = _brand,
                model = _model,
                isLinked = _isLinked!!,
                isOnline = _isOnline!!
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: IntegrationsListQuery.Data.Home.Integration.AvailableDevice,
          ) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("type")
            IntegrationDeviceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("brand")
            // A null brand is written as a JSON null rather than left out, so the name is present
            // in the output in every case.
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.brand)
            writer.name("model")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
            writer.name("isLinked")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isLinked)
            writer.name("isOnline")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isOnline)
          }
        }
      }
    }
  }
}
