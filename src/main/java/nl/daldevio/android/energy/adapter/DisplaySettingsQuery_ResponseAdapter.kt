/*
 * Converts the JSON response of a display-settings query to and from the nested Kotlin data
 * classes of DisplaySettingsQuery, with one nested adapter object for each level of the response
 * tree. Reading starts at Data, which hands each JSON object to the adapter for that field through
 * ObjectAdapter, and each level does the same for its children. Most readers loop over selectName,
 * store each value in a local, and then build the data class. Device reads __typename first and
 * picks CloudDeviceDevice or OtherDevice from it. The toJson methods walk the same tree in the
 * same field order and write only names and values.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import nl.daldevio.android.energy.DisplaySettingsQuery
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.EmsBatteryGroupMode
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.adapter.DeviceOnlineState_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.DisplayComponentView_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.EmsBatteryGroupMode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

/**
 * Groups the adapters so that their nesting mirrors the nesting of the DisplaySettingsQuery.Data
 * classes; each adapter object handles exactly one of those classes.
 */
object DisplaySettingsQuery_ResponseAdapter {
  /**
   * Top-level adapter for the query's data object, which holds a single field, home.
   */
  object Data : Adapter<DisplaySettingsQuery.Data> {
    /**
     * Builds Data by reading names until selectName returns something other than 0, and then
     * leaves the loop; a home that is absent or null ends up as a null home, because _home starts
     * as null and is only assigned when the name matches.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data {
      var _home: DisplaySettingsQuery.Data.Home? = null
      while (true) {
        // selectName returns an index into RESPONSE_NAMES, so the numbers in this when must match
        // the order of that list; here "home" is at index 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          // ObjectAdapter wraps Home so that the nested JSON object is opened and closed around
          // Home.fromJson, and nullable() lets a JSON null come through as a null home.
          0 -> _home = ObjectAdapter(Home, false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DisplaySettingsQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the name and value of each field; the enclosing object is opened and closed by
     * whoever calls this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data) {
      writer.name("home")
      ObjectAdapter(Home, false).nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Field names in the order the when branches of fromJson expect them; inserting or reordering
     * an entry shifts every index after it and sends values to the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * Reads and writes the home object, which has two optional children: device and display.
     */
    private object Home : Adapter<DisplaySettingsQuery.Data.Home> {
      // Both children stay null unless their name appears, so a home object with neither field
      // still builds a Home with two nulls.
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home {
        var _device: DisplaySettingsQuery.Data.Home.Device? = null
        var _display: DisplaySettingsQuery.Data.Home.Display? = null
        while (true) {
          // RESPONSE_NAMES here resolves to Home's own list, which shadows the one on Data; for
          // example, "display" gives index 1 and goes to the Display adapter.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _device = ObjectAdapter(Device, false).nullable().fromJson(reader, customScalarAdapters)
            1 -> _display = ObjectAdapter(Display, false).nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Neither field uses !!, so building Home never fails on a missing child.
        return DisplaySettingsQuery.Data.Home(
          device = _device,
          display = _display
        )
      }

      // Writes device and then display in RESPONSE_NAMES order, so a null child is still written
      // under its name through the nullable adapter.
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home) {
        writer.name("device")
        ObjectAdapter(Device, false).nullable().toJson(writer, customScalarAdapters, value.device)
        writer.name("display")
        ObjectAdapter(Display, false).nullable().toJson(writer, customScalarAdapters, value.display)
      }

      // Index 0 selects the polymorphic Device adapter and index 1 selects Display.
      val RESPONSE_NAMES: List<String> = listOf("device", "display")

      // Reads the display settings, which are two required lists: dashboards and chips.
      private object Display : Adapter<DisplaySettingsQuery.Data.Home.Display> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.Display {
          var _dashboards: List<DisplaySettingsQuery.Data.Home.Display.Dashboard>? = null
          var _chips: List<DisplaySettingsQuery.Data.Home.Display.Chip>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // list() without nullable() expects an array whose elements are all non-null
              // Dashboard objects.
              0 -> _dashboards = ObjectAdapter(Dashboard, false).list().fromJson(reader, customScalarAdapters)
              1 -> _chips = ObjectAdapter(Chip, false).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both lists are required: if either name is missing from the JSON, its local stays null
          // and the !! throws a NullPointerException, so the whole response fails to parse.
          return DisplaySettingsQuery.Data.Home.Display(
            dashboards = _dashboards!!,
            chips = _chips!!
          )
        }

        // Writes the two arrays in the same order that Display.RESPONSE_NAMES lists them.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.Display) {
          writer.name("dashboards")
          ObjectAdapter(Dashboard, false).list().toJson(writer, customScalarAdapters, value.dashboards)
          writer.name("chips")
          ObjectAdapter(Chip, false).list().toJson(writer, customScalarAdapters, value.chips)
        }

        // Maps "dashboards" to 0 and "chips" to 1 for the when in fromJson.
        val RESPONSE_NAMES: List<String> = listOf("dashboards", "chips")

        // Reads one dashboard entry, with a required identifier and a required name, both strings.
        private object Dashboard : Adapter<DisplaySettingsQuery.Data.Home.Display.Dashboard> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.Display.Dashboard {
            var _identifier: String? = null
            var _name: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // A dashboard that lacks identifier or name fails with a NullPointerException from !!,
            // because StringAdapter is not wrapped in nullable() and the locals start as null.
            return DisplaySettingsQuery.Data.Home.Display.Dashboard(
              identifier = _identifier!!,
              name = _name!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.Display.Dashboard) {
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
          }

          // Order of this list must stay identifier and then name to match branches 0 and 1.
          val RESPONSE_NAMES: List<String> = listOf("identifier", "name")
        }

        // Reads one chip: a required integer index, an optional display mode and an optional
        // selected source.
        private object Chip : Adapter<DisplaySettingsQuery.Data.Home.Display.Chip> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.Display.Chip {
            var _index: Int? = null
            var _mode: DisplayComponentView? = null
            var _selectedSource: DisplaySettingsQuery.Data.Home.Display.Chip.SelectedSource? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // IntAdapter is the non-null integer adapter, so index must be present and numeric
                // for the chip to build.
                0 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
                // mode goes through the enum adapter made nullable, so a JSON null leaves the chip
                // without a mode instead of failing.
                1 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> _selectedSource = ObjectAdapter(SelectedSource, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only index is asserted with !!; mode and selectedSource keep null when they are
            // absent.
            return DisplaySettingsQuery.Data.Home.Display.Chip(
              index = _index!!,
              mode = _mode,
              selectedSource = _selectedSource
            )
          }

          /**
           * Writes index, mode and selectedSource in that order, and writes the two optional
           * fields under their names even when they are null.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.Display.Chip) {
            writer.name("index")
            IntAdapter.toJson(writer, customScalarAdapters, value.index)
            writer.name("mode")
            DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
            writer.name("selectedSource")
            ObjectAdapter(SelectedSource, false).nullable().toJson(writer, customScalarAdapters, value.selectedSource)
          }

          /**
           * Indices 0, 1 and 2 line up with index, mode and selectedSource in fromJson.
           */
          val RESPONSE_NAMES: List<String> = listOf("index", "mode", "selectedSource")

          /**
           * Reads the source picked for a chip, with a required identifier plus an optional
           * graphType and an optional name.
           */
          private object SelectedSource : Adapter<DisplaySettingsQuery.Data.Home.Display.Chip.SelectedSource> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.Display.Chip.SelectedSource {
              var _identifier: String? = null
              var _graphType: GraphType? = null
              var _name: String? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // graphType is read through the GraphType enum adapter wrapped in nullable(), so
                  // it may be null.
                  1 -> _graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // identifier is the one required field here; a selected source without it throws at
              // the !!.
              return DisplaySettingsQuery.Data.Home.Display.Chip.SelectedSource(
                identifier = _identifier!!,
                graphType = _graphType,
                name = _name
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.Display.Chip.SelectedSource) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              writer.name("graphType")
              GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)
              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            }

            // Maps identifier to 0, graphType to 1 and name to 2.
            val RESPONSE_NAMES: List<String> = listOf("identifier", "graphType", "name")
          }
        }
      }

      /**
       * Picks the concrete device adapter from the __typename: CloudDevice or any other device.
       */
      private object Device : Adapter<DisplaySettingsQuery.Data.Home.Device> {
        /**
         * Dispatches on __typename. For example, a device object whose __typename is "CloudDevice"
         * is read by CloudDeviceDevice, and any other value, including a type name this code does
         * not list, is read by OtherDevice with the smaller field set.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.Device {
          // readTypename is called before the rest of the fields are read, because the choice of
          // branch depends on it; the value read is then passed on so the chosen reader starts
          // with it.
          val __typename = reader.readTypename()
          return if (__typename == "CloudDevice") {
            CloudDeviceDevice.fromJson(reader, customScalarAdapters, __typename)
          } else {
            OtherDevice.fromJson(reader, customScalarAdapters, __typename)
          }
        }

        /**
         * Picks the writer from the runtime class of the value rather than from its __typename
         * field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.Device) {
          if (value is DisplaySettingsQuery.Data.Home.CloudDeviceDevice) {
            CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
          }
          else if (value is DisplaySettingsQuery.Data.Home.OtherDevice) {
            OtherDevice.toJson(writer, customScalarAdapters, value)
          }
          else {
            // Reached only for a Device value that is neither CloudDeviceDevice nor OtherDevice.
            throw NoWhenBranchMatchedException()
          }
        }
      }

      /**
       * A cloud device.
       */
      object CloudDeviceDevice {
        /**
         * Reads the full field set of a cloud device after Device has already decided on it; the
         * typename argument is the value Device read from the JSON.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): DisplaySettingsQuery.Data.Home.CloudDeviceDevice {
          // Seeded with the typename passed in, so __typename is already set even if the loop
          // never meets that name; a later "__typename" entry, if the loop reaches one, replaces
          // it.
          var __typename: String? = typename
          var _identifier: String? = null
          var _name: String? = null
          var _type: String? = null
          var _wifiSSID: String? = null
          var _wifiStrength: Int? = null
          var _onlineState: DeviceOnlineState? = null
          var _model: String? = null
          var _version: String? = null
          var _statusMessages: List<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.StatusMessage>? = null
          var _controlledBy: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy? = null
          var _sources: List<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source>? = null
          // Same selectName loop as the other readers, over the twelve names in
          // CloudDeviceDevice.RESPONSE_NAMES; the index of each branch is that name's position in
          // the list.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
              4 -> _wifiSSID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              5 -> _wifiStrength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
              6 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              7 -> _model = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              8 -> _version = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // statusMessages may be null as a whole, because list() is wrapped in nullable(),
              // but each element must be a StatusMessage object.
              9 -> _statusMessages = ObjectAdapter(StatusMessage, false).list().nullable().fromJson(reader, customScalarAdapters)
              10 -> _controlledBy = ObjectAdapter(ControlledBy, false).nullable().fromJson(reader, customScalarAdapters)
              // sources is a required list with no nullable() wrapper, unlike statusMessages.
              11 -> _sources = ObjectAdapter(Source, false).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Four fields are asserted with !!: __typename, identifier, type and sources. Missing
          // any of them throws, while the other eight fields fall back to null.
          return DisplaySettingsQuery.Data.Home.CloudDeviceDevice(
            __typename = __typename!!,
            identifier = _identifier!!,
            name = _name,
            type = _type!!,
            wifiSSID = _wifiSSID,
            wifiStrength = _wifiStrength,
            onlineState = _onlineState,
            model = _model,
            version = _version,
            statusMessages = _statusMessages,
            controlledBy = _controlledBy,
            sources = _sources!!
          )
        }

        /**
         * Writes all twelve fields in RESPONSE_NAMES order, starting with __typename, and writes
         * null for each optional field that has no value.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("type")
          StringAdapter.toJson(writer, customScalarAdapters, value.type)
          writer.name("wifiSSID")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.wifiSSID)
          writer.name("wifiStrength")
          NullableIntAdapter.toJson(writer, customScalarAdapters, value.wifiStrength)
          writer.name("onlineState")
          DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
          writer.name("model")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.model)
          writer.name("version")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)
          writer.name("statusMessages")
          ObjectAdapter(StatusMessage, false).list().nullable().toJson(writer, customScalarAdapters, value.statusMessages)
          writer.name("controlledBy")
          ObjectAdapter(ControlledBy, false).nullable().toJson(writer, customScalarAdapters, value.controlledBy)
          writer.name("sources")
          ObjectAdapter(Source, false).list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Each name's index is the branch number in fromJson; for example, "controlledBy" is at
         * index 10 and "sources" is at index 11.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "type", "wifiSSID", "wifiStrength", "onlineState", "model", "version", "statusMessages", "controlledBy", "sources")

        /**
         * Reads the object that controls a cloud device, with a required identifier and optional
         * name, onlineState and emsDetails.
         */
        private object ControlledBy : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy {
            var _name: String? = null
            var _identifier: String? = null
            var _onlineState: DeviceOnlineState? = null
            var _emsDetails: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _onlineState = DeviceOnlineState_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                // emsDetails is optional as a whole, but once present every field inside it is
                // required.
                3 -> _emsDetails = ObjectAdapter(EmsDetails, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Only identifier is asserted here, so a controller whose other fields are absent
            // still builds with nulls.
            return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy(
              name = _name,
              identifier = _identifier!!,
              onlineState = _onlineState,
              emsDetails = _emsDetails
            )
          }

          // Writes the four fields in the same order that ControlledBy.RESPONSE_NAMES gives them.
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("onlineState")
            DeviceOnlineState_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.onlineState)
            writer.name("emsDetails")
            ObjectAdapter(EmsDetails, false).nullable().toJson(writer, customScalarAdapters, value.emsDetails)
          }

          // Branch numbers 0 to 3 in fromJson map to name, identifier, onlineState and emsDetails.
          val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "onlineState", "emsDetails")

          // Reads the energy-management details of a controller, where all four fields are
          // required.
          private object EmsDetails : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails {
              var _isSafetyRestricted: Boolean? = null
              var _maxCharge: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge? = null
              var _maxDischarge: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge? = null
              var _batteryGroupMode: EmsBatteryGroupMode? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _isSafetyRestricted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  // maxCharge and maxDischarge use ObjectAdapter without nullable(), so each must
                  // be a JSON object and not null.
                  1 -> _maxCharge = ObjectAdapter(MaxCharge, false).fromJson(reader, customScalarAdapters)
                  2 -> _maxDischarge = ObjectAdapter(MaxDischarge, false).fromJson(reader, customScalarAdapters)
                  // batteryGroupMode uses the enum adapter directly, with no nullable() wrapper,
                  // so unlike mode and graphType it cannot be null.
                  3 -> _batteryGroupMode = EmsBatteryGroupMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Every field is asserted with !!, so leaving out any of the four names makes the
              // whole EmsDetails fail to build.
              return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails(
                isSafetyRestricted = _isSafetyRestricted!!,
                maxCharge = _maxCharge!!,
                maxDischarge = _maxDischarge!!,
                batteryGroupMode = _batteryGroupMode!!
              )
            }

            // Writes isSafetyRestricted, maxCharge, maxDischarge and batteryGroupMode, with each
            // nested limit written as its own object through ObjectAdapter.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails) {
              writer.name("isSafetyRestricted")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSafetyRestricted)
              writer.name("maxCharge")
              ObjectAdapter(MaxCharge, false).toJson(writer, customScalarAdapters, value.maxCharge)
              writer.name("maxDischarge")
              ObjectAdapter(MaxDischarge, false).toJson(writer, customScalarAdapters, value.maxDischarge)
              writer.name("batteryGroupMode")
              EmsBatteryGroupMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.batteryGroupMode)
            }

            // Indices 0 to 3 match the four branches of fromJson in this order.
            val RESPONSE_NAMES: List<String> = listOf("isSafetyRestricted", "maxCharge", "maxDischarge", "batteryGroupMode")

            // Reads the charge limit, which carries a single required displayString.
            private object MaxCharge : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge {
                var _displayString: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // A charge-limit object without displayString throws at the !!.
                return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge(
                  displayString = _displayString!!
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxCharge) {
                writer.name("displayString")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              }

              val RESPONSE_NAMES: List<String> = listOf("displayString")
            }

            // Same shape as MaxCharge, but it builds the discharge type, so the two readers cannot
            // be merged without changing the target classes.
            private object MaxDischarge : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge {
                var _displayString: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _displayString = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // displayString is required here too, just as it is for MaxCharge.
                return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge(
                  displayString = _displayString!!
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.ControlledBy.EmsDetails.MaxDischarge) {
                writer.name("displayString")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayString)
              }

              val RESPONSE_NAMES: List<String> = listOf("displayString")
            }
          }
        }

        /**
         * Reads one source of a cloud device, with a required identifier and icon plus an optional
         * name and graph.
         */
        private object Source : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source {
            var _name: String? = null
            var _identifier: String? = null
            var _icon: Icon? = null
            var _graph: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // icon uses the Icon enum adapter with no nullable() wrapper, so a null or missing
                // icon fails the source.
                2 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                3 -> _graph = ObjectAdapter(Graph, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // identifier and icon are asserted with !!, while name and graph may be null.
            return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source(
              name = _name,
              identifier = _identifier!!,
              icon = _icon!!,
              graph = _graph
            )
          }

          /**
           * Writes name, identifier, icon and graph in RESPONSE_NAMES order.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
            writer.name("graph")
            ObjectAdapter(Graph, false).nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          /**
           * Maps name to 0, identifier to 1, icon to 2 and graph to 3.
           */
          val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "icon", "graph")

          /**
           * Reads the graph linked to a source, which has a required identifier and a required
           * list of subgraphs.
           */
          private object Graph : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph {
              var _identifier: String? = null
              var _subgraphs: List<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // subgraphs must be an array of non-null Subgraph objects; an empty array is
                  // accepted and gives an empty list.
                  1 -> _subgraphs = ObjectAdapter(Subgraph, false).list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Both fields are required, so a graph without subgraphs, as opposed to one with an
              // empty array, throws at the !!.
              return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph(
                identifier = _identifier!!,
                subgraphs = _subgraphs!!
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              writer.name("subgraphs")
              ObjectAdapter(Subgraph, false).list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            // Index 0 is identifier and index 1 is subgraphs.
            val RESPONSE_NAMES: List<String> = listOf("identifier", "subgraphs")

            // Reads one subgraph, which holds only a required identifier.
            private object Subgraph : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph {
                var _identifier: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // A subgraph without identifier throws at the !!.
                return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph(
                  identifier = _identifier!!
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.Source.Graph.Subgraph) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }

              val RESPONSE_NAMES: List<String> = listOf("identifier")
            }
          }
        }

        /**
         * Reads one status message of a cloud device, with an optional action and a required
         * isError, message and title.
         */
        private object StatusMessage : Adapter<DisplaySettingsQuery.Data.Home.CloudDeviceDevice.StatusMessage> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.CloudDeviceDevice.StatusMessage {
            var _action: String? = null
            var _isError: Boolean? = null
            var _message: String? = null
            var _title: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _action = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // isError uses the non-null BooleanAdapter, so it must be a JSON boolean.
                1 -> _isError = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Three of the four fields are asserted with !!; only action may be absent or null.
            return DisplaySettingsQuery.Data.Home.CloudDeviceDevice.StatusMessage(
              action = _action,
              isError = _isError!!,
              message = _message!!,
              title = _title!!
            )
          }

          /**
           * Writes action, isError, message and title in the order that
           * StatusMessage.RESPONSE_NAMES lists them.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.CloudDeviceDevice.StatusMessage) {
            writer.name("action")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.action)
            writer.name("isError")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isError)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
          }

          /**
           * Branch numbers 0 to 3 in fromJson map to action, isError, message and title.
           */
          val RESPONSE_NAMES: List<String> = listOf("action", "isError", "message", "title")
        }
      }

      // Reads and writes any device whose __typename is not "CloudDevice", and covers only the
      // four fields shared with CloudDeviceDevice.
      object OtherDevice {
        /**
         * Gets the typename that Device already read and fills in identifier, name and sources
         * from the rest of the object.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): DisplaySettingsQuery.Data.Home.OtherDevice {
          // Seeded with the typename passed in, as in CloudDeviceDevice, so a device object whose
          // loop never meets the name still builds.
          var __typename: String? = typename
          var _identifier: String? = null
          var _name: String? = null
          var _sources: List<DisplaySettingsQuery.Data.Home.OtherDevice.Source>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              3 -> _sources = ObjectAdapter(Source, false).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // __typename, identifier and sources are required, while name may be null.
          return DisplaySettingsQuery.Data.Home.OtherDevice(
            __typename = __typename!!,
            identifier = _identifier!!,
            name = _name,
            sources = _sources!!
          )
        }

        /**
         * Writes __typename, identifier, name and sources, which are the same four names the
         * reader expects.
         */
        fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.OtherDevice) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("sources")
          ObjectAdapter(Source, false).list().toJson(writer, customScalarAdapters, value.sources)
        }

        /**
         * Index 0 is __typename, and the order must match the four branches of fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "name", "sources")

        /**
         * Has the same fields and rules as CloudDeviceDevice.Source but builds OtherDevice.Source,
         * which is a different class, so it needs its own adapter.
         */
        private object Source : Adapter<DisplaySettingsQuery.Data.Home.OtherDevice.Source> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.OtherDevice.Source {
            var _name: String? = null
            var _identifier: String? = null
            var _icon: Icon? = null
            var _graph: DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                3 -> _graph = ObjectAdapter(Graph, false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // identifier and icon are required, and name and graph fall back to null.
            return DisplaySettingsQuery.Data.Home.OtherDevice.Source(
              name = _name,
              identifier = _identifier!!,
              icon = _icon!!,
              graph = _graph
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.OtherDevice.Source) {
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
            writer.name("icon")
            Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
            writer.name("graph")
            ObjectAdapter(Graph, false).nullable().toJson(writer, customScalarAdapters, value.graph)
          }

          val RESPONSE_NAMES: List<String> = listOf("name", "identifier", "icon", "graph")

          // Mirrors the cloud-device Graph reader, with a required identifier and a required list
          // of subgraphs, for the OtherDevice types.
          private object Graph : Adapter<DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph {
              var _identifier: String? = null
              var _subgraphs: List<DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _subgraphs = ObjectAdapter(Subgraph, false).list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // A missing identifier or a missing subgraphs list throws at the !!.
              return DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph(
                identifier = _identifier!!,
                subgraphs = _subgraphs!!
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph) {
              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              writer.name("subgraphs")
              ObjectAdapter(Subgraph, false).list().toJson(writer, customScalarAdapters, value.subgraphs)
            }

            val RESPONSE_NAMES: List<String> = listOf("identifier", "subgraphs")

            // Reads one subgraph of an OtherDevice source, with a single required identifier.
            private object Subgraph : Adapter<DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph {
                var _identifier: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // identifier is required, so its absence ends in a NullPointerException.
                return DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph(
                  identifier = _identifier!!
                )
              }

              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplaySettingsQuery.Data.Home.OtherDevice.Source.Graph.Subgraph) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }

              val RESPONSE_NAMES: List<String> = listOf("identifier")
            }
          }
        }
      }
    }
  }
}
