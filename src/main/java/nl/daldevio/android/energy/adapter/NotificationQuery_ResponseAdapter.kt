/*
 * Converts the JSON response of NotificationQuery to and from its typed Kotlin model, with one
 * nested adapter object per level: Data holds Home, Home holds a list of
 * NotificationSupportingSource, and each source holds a list of Notification. Each fromJson reads
 * names with selectName against its RESPONSE_NAMES, passes each matched value to the adapter for
 * that field's type, and builds the model once the loop ends. Each toJson writes the same names in
 * a fixed order and hands nested values to the child adapter, wrapped by obj(), list() or
 * nullable(). Beyond their constant name lists, the objects keep no state between calls.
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
import nl.daldevio.android.energy.NotificationQuery
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.MeasurementType
import nl.daldevio.android.energy.type.NotificationSettingType
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.NotificationSettingType_ResponseAdapter

object NotificationQuery_ResponseAdapter {
  object Data : Adapter<NotificationQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so the when branches
     * below depend on this order; reordering names without updating the branches would send values
     * to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "home",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuery.Data {
      var _home: NotificationQuery.Data.Home? = null

      // Fields may arrive in any order; the loop keeps asking selectName for the next known name
      // and ends on any result that is not a listed index. If a key occurs twice, the later value
      // overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Home so the nested JSON object is opened and closed around Home.fromJson,
          // and nullable() accepts a JSON null, leaving home as null.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // home is not forced with !!, so a response with home missing or null still yields a Data
      // with home = null.
      return NotificationQuery.Data(
        home = _home
      )
    }

    /**
     * home is always written, as JSON null when value.home is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Unlike Data.home, both fields here are required, and fromJson fails if either is absent.
     */
    private object Home : Adapter<NotificationQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
          "hasEnergyPlus",
          "notificationSupportingSources",
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuery.Data.Home {
        var _hasEnergyPlus: Boolean? = null
        var _notificationSupportingSources: List<NotificationQuery.Data.Home.NotificationSupportingSource>? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _hasEnergyPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
            // list() reads a JSON array and applies the obj()-wrapped source adapter to each
            // element in turn; an empty array gives an empty list.
            1 -> _notificationSupportingSources = NotificationSupportingSource.obj().list().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // !! throws NullPointerException when a required field never appeared, so a response
        // missing hasEnergyPlus fails here instead of producing a half-filled Home.
        return NotificationQuery.Data.Home(
          hasEnergyPlus = _hasEnergyPlus!!,
          notificationSupportingSources = _notificationSupportingSources!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Data.Home) {
        writer.name("hasEnergyPlus")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hasEnergyPlus)

        writer.name("notificationSupportingSources")
        NotificationSupportingSource.obj().list().toJson(writer, customScalarAdapters, value.notificationSupportingSources)
      }

      /**
       * Reads and writes one element of notificationSupportingSources; name, graphIdentifier and
       * deviceIdentifier are the only nullable fields, and the other five are required.
       */
      private object NotificationSupportingSource : Adapter<NotificationQuery.Data.Home.NotificationSupportingSource> {
        val RESPONSE_NAMES: List<String> = listOf(
            "identifier",
            "name",
            "icon",
            "measurementType",
            "supportsMeasurementNotification",
            "graphIdentifier",
            "deviceIdentifier",
            "notifications",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuery.Data.Home.NotificationSupportingSource {
          var _identifier: String? = null
          var _name: String? = null
          var _icon: Icon? = null
          var _measurementType: MeasurementType? = null
          var _supportsMeasurementNotification: Boolean? = null
          var _graphIdentifier: String? = null
          var _deviceIdentifier: String? = null
          var _notifications: List<NotificationQuery.Data.Home.NotificationSupportingSource.Notification>? = null

          while (true) {
            // Example: for the key "measurementType" selectName returns 3, so the value goes to
            // MeasurementType_ResponseAdapter; each index must match its position in
            // RESPONSE_NAMES.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // NullableStringAdapter accepts JSON null, while the StringAdapter used for
              // identifier expects a string value.
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              3 -> _measurementType = MeasurementType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              4 -> _supportsMeasurementNotification = BooleanAdapter.fromJson(reader, customScalarAdapters)
              5 -> _graphIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              6 -> _deviceIdentifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              7 -> _notifications = Notification.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // The three nullable strings pass through as read and stay null when their keys are
          // absent; the other fields use !! and throw if missing.
          return NotificationQuery.Data.Home.NotificationSupportingSource(
            identifier = _identifier!!,
            name = _name,
            icon = _icon!!,
            measurementType = _measurementType!!,
            supportsMeasurementNotification = _supportsMeasurementNotification!!,
            graphIdentifier = _graphIdentifier,
            deviceIdentifier = _deviceIdentifier,
            notifications = _notifications!!
          )
        }

        /**
         * Keys are written in RESPONSE_NAMES order, and nullable strings are written as JSON null
         * rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Data.Home.NotificationSupportingSource) {
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("icon")
          Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

          writer.name("measurementType")
          MeasurementType_ResponseAdapter.toJson(writer, customScalarAdapters, value.measurementType)

          writer.name("supportsMeasurementNotification")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.supportsMeasurementNotification)

          writer.name("graphIdentifier")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.graphIdentifier)

          writer.name("deviceIdentifier")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceIdentifier)

          writer.name("notifications")
          Notification.obj().list().toJson(writer, customScalarAdapters, value.notifications)
        }

        /**
         * All six fields are required, so each one is forced with !! in the constructor call.
         */
        private object Notification : Adapter<NotificationQuery.Data.Home.NotificationSupportingSource.Notification> {
          val RESPONSE_NAMES: List<String> = listOf(
              "type",
              "identifier",
              "isEnabled",
              "title",
              "requiresEnergyPlus",
              "subtitle",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuery.Data.Home.NotificationSupportingSource.Notification {
            var _type: NotificationSettingType? = null
            var _identifier: String? = null
            var _isEnabled: Boolean? = null
            var _title: String? = null
            var _requiresEnergyPlus: Boolean? = null
            var _subtitle: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // type goes through NotificationSettingType_ResponseAdapter rather than a string
                // adapter, so the JSON value becomes a NotificationSettingType.
                0 -> _type = NotificationSettingType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _requiresEnergyPlus = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> _subtitle = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Example: a notification with type, identifier, isEnabled, title and
            // requiresEnergyPlus but no subtitle leaves _subtitle null, so subtitle = _subtitle!!
            // throws and the exception propagates out through the enclosing list and parent
            // adapters.
            return NotificationQuery.Data.Home.NotificationSupportingSource.Notification(
              type = _type!!,
              identifier = _identifier!!,
              isEnabled = _isEnabled!!,
              title = _title!!,
              requiresEnergyPlus = _requiresEnergyPlus!!,
              subtitle = _subtitle!!
            )
          }

          /**
           * Writes all six keys in RESPONSE_NAMES order, with none optional.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuery.Data.Home.NotificationSupportingSource.Notification) {
            writer.name("type")
            NotificationSettingType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("isEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("requiresEnergyPlus")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.requiresEnergyPlus)

            writer.name("subtitle")
            StringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
          }
        }
      }
    }
  }
}
