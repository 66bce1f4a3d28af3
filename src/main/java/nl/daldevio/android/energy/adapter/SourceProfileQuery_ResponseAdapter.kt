/*
 * Converts the JSON response of SourceProfileQuery into its nested Kotlin data classes, and writes
 * those objects back to JSON. Each nested adapter object stands for one level of the response,
 * from Data through Home and Source down to the graph subgraphs, and each parent calls a child
 * adapter when it meets that child's key. Every read loop collects fields into local nullable
 * variables in whatever key order the JSON uses, then builds the data class and throws if a
 * required field is still null. The device field is polymorphic: its adapter reads the type name
 * first and passes the rest of the object to CloudDeviceDevice or OtherDevice. Writing emits every
 * field in a fixed order, nulls included.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.SourceProfileQuery

/**
 * The only fields in these adapter objects are fixed RESPONSE_NAMES lists, so one instance of each
 * can serve any number of parses.
 */
public object SourceProfileQuery_ResponseAdapter {
  /**
   * @see [nl.daldevio.android.energy.SourceProfileQuery.Data]
   */
  public object Data: Adapter<SourceProfileQuery.Data> {
    /**
     * All keys from the JSON object.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "home",
    )

    /**
     * Reads the root object, whose only recognised key is "home". A missing "home" key or a JSON
     * null both leave home as null, so this level never fails on its own.
     */
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data {
      // Starts as null so that a response without the key still produces a Data value.
      var home: SourceProfileQuery.Data.Home? = null

      // Repeats until selectName returns an index that no branch handles. With a single key, only
      // index 0 is processed, and any other result ends the loop.
      while (true) {
        // selectName matches the next key against RESPONSE_NAMES and returns its position in that
        // list, so the branch numbers below depend on the list's order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the Home adapter so that the JSON object is opened and closed around
          // Home.fromJson, and nullable() passes a JSON null through as Kotlin null.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No field at this level is required, so construction cannot fail here. For input {"home":
      // null} the result is Data(home = null).
      return SourceProfileQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the key/value pairs. Opening and closing the surrounding object is left to the
     * caller, in the same way the nested adapters below are wrapped in obj() by their parents.
     */
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data) {
      // The literal key must stay equal to the RESPONSE_NAMES entry, or output written here would
      // not be read back into the same field.
      writer.name("home")
      // A null home is written as an explicit JSON null rather than left out, so the "home" key is
      // always present in the output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }


    /**
     * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home]
     */
    private object Home: Adapter<SourceProfileQuery.Data.Home> {
      /**
       * All keys from the JSON object.
       */
      val RESPONSE_NAMES: List<String> = listOf(
          "source",
      )

      /**
       * Follows the same pattern one level down: it reads "source" and leaves it null when the key
       * is missing or null.
       */
      override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home {
        var source: SourceProfileQuery.Data.Home.Source? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The Source adapter is wrapped the same way as Home above: obj() for the braces,
            // nullable() for a JSON null.
            0 -> source = Source.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return SourceProfileQuery.Data.Home(
          source = source
        )
      }

      /**
       * Always writes the "source" key, with null when the home has no source.
       */
      override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home) {
        writer.name("source")
        Source.obj().nullable().toJson(writer, customScalarAdapters, value.source)
      }


      /**
       * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source]
       */
      private object Source: Adapter<SourceProfileQuery.Data.Home.Source> {
        /**
         * All keys from the JSON object.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "name",
            "type",
            "identifier",
            "icon",
            "device",
            "measurementType",
            "measurementTypes",
            "powerProfile",
            "powerProfiles",
            "graph",
        )

        /**
         * Reads one source object in any key order. All ten locals start as null and are filled as
         * their keys arrive. After the loop, identifier, icon and measurementType are asserted
         * non-null, so a response missing any of them throws a NullPointerException. The other
         * seven fields may be absent.
         */
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source {
          var name: String? = null
          var type: String? = null
          var identifier: String? = null
          var icon: nl.daldevio.android.energy.type.Icon? = null
          var device: SourceProfileQuery.Data.Home.Source.Device? = null
          var measurementType: nl.daldevio.android.energy.type.MeasurementType? = null
          var measurementTypes: List<SourceProfileQuery.Data.Home.Source.MeasurementType>? = null
          var powerProfile: nl.daldevio.android.energy.type.PowerProfile? = null
          var powerProfiles: List<SourceProfileQuery.Data.Home.Source.PowerProfile>? = null
          var graph: SourceProfileQuery.Data.Home.Source.Graph? = null

          while (true) {
            // Each index is the key's position in RESPONSE_NAMES, so reordering that list without
            // reordering these branches would send values to the wrong adapters. For example,
            // "icon" is index 3 and must stay paired with Icon_ResponseAdapter.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // identifier is read with the non-null StringAdapter, unlike name and type above,
              // which use NullableStringAdapter.
              2 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
              // icon and measurementType are read without nullable(), while powerProfile further
              // down is wrapped in nullable(). This matches the constructor, which requires the
              // first two and lets powerProfile be null.
              3 -> icon = nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // device is polymorphic: the Device adapter picks the concrete class from the
              // object's type name, and obj() supplies the braces around it.
              4 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
              5 -> measurementType = nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // list() reads a JSON array and applies the element adapter to each entry, so every
              // element must carry all of MeasurementType's required fields. An empty array gives
              // an empty list, and a JSON null gives null through nullable().
              6 -> measurementTypes = MeasurementType.obj().list().nullable().fromJson(reader, customScalarAdapters)
              7 -> powerProfile = nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              // Built the same way as measurementTypes, so a single incomplete power profile entry
              // makes the whole source parse throw.
              8 -> powerProfiles = PowerProfile.obj().list().nullable().fromJson(reader, customScalarAdapters)
              // graph may be null, but once present it must contain subgraphs, which the Graph
              // adapter enforces.
              9 -> graph = Graph.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // If the input has only identifier, icon and measurementType, all three checks pass and
          // the other seven fields are null. If "icon" is removed from that input, icon!! throws
          // before the object is built.
          return SourceProfileQuery.Data.Home.Source(
            name = name,
            type = type,
            identifier = identifier!!,
            icon = icon!!,
            device = device,
            measurementType = measurementType!!,
            measurementTypes = measurementTypes,
            powerProfile = powerProfile,
            powerProfiles = powerProfiles,
            graph = graph
          )
        }

        /**
         * Writes all ten keys in RESPONSE_NAMES order, whatever order the input had, and writes
         * explicit nulls for the optional ones.
         */
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source) {
          // Every key string in this method must match its RESPONSE_NAMES entry for a written
          // source to be read back into the same fields.
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("type")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

          writer.name("identifier")
          StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

          writer.name("icon")
          nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

          writer.name("device")
          // The Device adapter's toJson dispatches on the runtime class, so the fields written
          // under "device" depend on whether the value is a CloudDeviceDevice or an OtherDevice.
          Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)

          writer.name("measurementType")
          nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter.toJson(writer, customScalarAdapters, value.measurementType)

          writer.name("measurementTypes")
          MeasurementType.obj().list().nullable().toJson(writer, customScalarAdapters, value.measurementTypes)

          writer.name("powerProfile")
          // Only powerProfile is wrapped in nullable() here, while icon and measurementType are
          // not. This matches the read side.
          nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.powerProfile)

          writer.name("powerProfiles")
          PowerProfile.obj().list().nullable().toJson(writer, customScalarAdapters, value.powerProfiles)

          writer.name("graph")
          Graph.obj().nullable().toJson(writer, customScalarAdapters, value.graph)
        }


        /**
         * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.Device]
         */
        private object Device: Adapter<SourceProfileQuery.Data.Home.Source.Device> {
          /**
           * Chooses the concrete device class from the object's type name. "CloudDevice" selects
           * CloudDeviceDevice. Any other name falls back to OtherDevice, which keeps only the type
           * name and identifier.
           */
          override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.Device {
            // The type name must be known before the branch is chosen. It is then passed to the
            // branch adapters so their __typename starts already filled.
            val typename = reader.readTypename()
            // Only an exact, case-sensitive match on "CloudDevice" reaches the richer branch. For
            // example, "clouddevice" goes to OtherDevice.
            return when(typename) {
              "CloudDevice" -> CloudDeviceDevice.fromJson(reader, customScalarAdapters, typename)
              else -> OtherDevice.fromJson(reader, customScalarAdapters, typename)
            }
          }

          /**
           * Dispatches on the runtime class of the value, mirroring the type-name switch in
           * fromJson.
           */
          override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.Device) {
            when(value) {
              is SourceProfileQuery.Data.Home.Source.CloudDeviceDevice -> CloudDeviceDevice.toJson(writer, customScalarAdapters, value)
              is SourceProfileQuery.Data.Home.Source.OtherDevice -> OtherDevice.toJson(writer, customScalarAdapters, value)
            }
          }
        }


        /**
         * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.OtherDevice]
         */
        object OtherDevice {
          /**
           * All keys from the JSON object.
           */
          val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "identifier",
          )

          /**
           * This is not an Adapter, because it needs the extra typename argument; the Device
           * adapter calls it directly. Only "__typename" and "identifier" are stored, so keys such
           * as "type" or "areas" on an unrecognised device are not kept.
           */
          fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SourceProfileQuery.Data.Home.Source.OtherDevice {
            // The typename was already read by the polymorphic Device adapter
            var __typename: String? = typename
            var identifier: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // A "__typename" key met in the loop replaces the value passed in from Device. If
                // no such key appears, the passed-in name stands.
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // __typename starts from a non-null argument and StringAdapter yields a non-null
            // String, so only the identifier check can throw here.
            return SourceProfileQuery.Data.Home.Source.OtherDevice(
              __typename = __typename!!,
              identifier = identifier!!
            )
          }

          /**
           * The written __typename is what Device.fromJson later switches on. The branch chosen
           * when this output is read back therefore depends on the stored name, not on this class.
           */
          fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.OtherDevice) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
          }
        }


        /**
         * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.CloudDeviceDevice]
         */
        object CloudDeviceDevice {
          /**
           * All keys from the JSON object.
           */
          val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "identifier",
              "type",
              "selectedArea",
              "areas",
          )

          /**
           * Reads the cloud-device branch. __typename, identifier and type are required, while
           * selectedArea and areas may be absent or null. As in OtherDevice, __typename starts
           * non-null, so only identifier and type can fail the !! checks.
           */
          fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SourceProfileQuery.Data.Home.Source.CloudDeviceDevice {
            // The typename was already read by the polymorphic Device adapter
            var __typename: String? = typename
            var identifier: String? = null
            var type: String? = null
            var selectedArea: SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.SelectedArea? = null
            var areas: List<SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.Area>? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                // selectedArea is a single nested object and areas is a list of objects. Both go
                // through obj(), so their private adapters only handle the fields inside the
                // braces.
                3 -> selectedArea = SelectedArea.obj().nullable().fromJson(reader, customScalarAdapters)
                // An empty "areas" array gives an empty list, which is different from a missing
                // key, which leaves areas null.
                4 -> areas = Area.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // For an object that has __typename, identifier and type but no area keys, the result
            // has selectedArea and areas both null.
            return SourceProfileQuery.Data.Home.Source.CloudDeviceDevice(
              __typename = __typename!!,
              identifier = identifier!!,
              type = type!!,
              selectedArea = selectedArea,
              areas = areas
            )
          }

          /**
           * Writes all five keys in a fixed order, with explicit nulls when selectedArea or areas
           * is missing.
           */
          fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.CloudDeviceDevice) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("identifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("selectedArea")
            SelectedArea.obj().nullable().toJson(writer, customScalarAdapters, value.selectedArea)

            writer.name("areas")
            Area.obj().list().nullable().toJson(writer, customScalarAdapters, value.areas)
          }


          /**
           * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.SelectedArea]
           */
          private object SelectedArea: Adapter<SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.SelectedArea> {
            /**
             * All keys from the JSON object.
             */
            val RESPONSE_NAMES: List<String> = listOf(
                "area",
            )

            /**
             * Wraps a single area value. The key is required, so an object without "area" throws
             * at area!!.
             */
            override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.SelectedArea {
              var area: nl.daldevio.android.energy.type.Area? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> area = nl.daldevio.android.energy.type.adapter.Area_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              return SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.SelectedArea(
                area = area!!
              )
            }

            override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.SelectedArea) {
              writer.name("area")
              nl.daldevio.android.energy.type.adapter.Area_ResponseAdapter.toJson(writer, customScalarAdapters, value.area)
            }
          }


          /**
           * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.Area]
           */
          private object Area: Adapter<SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.Area> {
            /**
             * All keys from the JSON object.
             */
            val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "area",
                "displayName",
                "icon",
            )

            /**
             * Reads one entry of the areas list. All four fields are required, so one incomplete
             * entry makes the whole list fail, and with it the CloudDeviceDevice and source parse.
             */
            override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.Area {
              var __typename: String? = null
              var area: nl.daldevio.android.energy.type.Area? = null
              var displayName: String? = null
              var icon: nl.daldevio.android.energy.type.Icon? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  // The same Area_ResponseAdapter serves SelectedArea, so both places decode the
                  // area value the same way.
                  1 -> area = nl.daldevio.android.energy.type.adapter.Area_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> icon = nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // The checks run in constructor-argument order, so when several fields are missing,
              // the first one reported is __typename.
              return SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.Area(
                __typename = __typename!!,
                area = area!!,
                displayName = displayName!!,
                icon = icon!!
              )
            }

            override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.CloudDeviceDevice.Area) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("area")
              nl.daldevio.android.energy.type.adapter.Area_ResponseAdapter.toJson(writer, customScalarAdapters, value.area)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("icon")
              nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
            }
          }
        }


        /**
         * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.MeasurementType]
         */
        private object MeasurementType: Adapter<SourceProfileQuery.Data.Home.Source.MeasurementType> {
          /**
           * All keys from the JSON object.
           */
          val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "measurementType",
              "isSelected",
              "icon",
          )

          /**
           * Reads one entry of measurementTypes. All four fields must be present, and isSelected
           * is read with BooleanAdapter, so it must be a JSON boolean.
           */
          override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.MeasurementType {
            var __typename: String? = null
            var measurementType: nl.daldevio.android.energy.type.MeasurementType? = null
            var isSelected: Boolean? = null
            var icon: nl.daldevio.android.energy.type.Icon? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter object itself is named MeasurementType, so the schema type and its
                // adapter are written with full package paths to keep them apart from it.
                1 -> measurementType = nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> icon = nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // An entry that lacks only "isSelected" throws at isSelected!!, which fails the whole
            // measurementTypes list.
            return SourceProfileQuery.Data.Home.Source.MeasurementType(
              __typename = __typename!!,
              measurementType = measurementType!!,
              isSelected = isSelected!!,
              icon = icon!!
            )
          }

          override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.MeasurementType) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("measurementType")
            nl.daldevio.android.energy.type.adapter.MeasurementType_ResponseAdapter.toJson(writer, customScalarAdapters, value.measurementType)

            writer.name("isSelected")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

            writer.name("icon")
            nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
          }
        }


        /**
         * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.PowerProfile]
         */
        private object PowerProfile: Adapter<SourceProfileQuery.Data.Home.Source.PowerProfile> {
          /**
           * All keys from the JSON object.
           */
          val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "powerProfile",
              "isSelected",
              "displayName",
              "icon",
          )

          /**
           * Works like MeasurementType but with one more required field, displayName. All five
           * fields are checked after the loop, so a missing displayName in any entry fails the
           * whole powerProfiles list.
           */
          override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.PowerProfile {
            var __typename: String? = null
            var powerProfile: nl.daldevio.android.energy.type.PowerProfile? = null
            var isSelected: Boolean? = null
            var displayName: String? = null
            var icon: nl.daldevio.android.energy.type.Icon? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> powerProfile = nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter.fromJson(reader, customScalarAdapters)
                2 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> icon = nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Each power profile entry carries its own isSelected flag. Nothing in this adapter
            // checks that exactly one entry is selected.
            return SourceProfileQuery.Data.Home.Source.PowerProfile(
              __typename = __typename!!,
              powerProfile = powerProfile!!,
              isSelected = isSelected!!,
              displayName = displayName!!,
              icon = icon!!
            )
          }

          override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.PowerProfile) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("powerProfile")
            nl.daldevio.android.energy.type.adapter.PowerProfile_ResponseAdapter.toJson(writer, customScalarAdapters, value.powerProfile)

            writer.name("isSelected")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("icon")
            nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
          }
        }


        /**
         * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.Graph]
         */
        private object Graph: Adapter<SourceProfileQuery.Data.Home.Source.Graph> {
          /**
           * All keys from the JSON object.
           */
          val RESPONSE_NAMES: List<String> = listOf(
              "subgraphs",
          )

          /**
           * When graph is present it must contain "subgraphs". Because list() is not wrapped in
           * nullable(), the array cannot be JSON null, while an empty array is accepted and gives
           * an empty list.
           */
          override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.Graph {
            var subgraphs: List<SourceProfileQuery.Data.Home.Source.Graph.Subgraph>? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> subgraphs = Subgraph.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // A graph object without the "subgraphs" key throws here, even though the graph field
            // itself is optional on Source.
            return SourceProfileQuery.Data.Home.Source.Graph(
              subgraphs = subgraphs!!
            )
          }

          override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.Graph) {
            writer.name("subgraphs")
            // Written without a null wrapper, matching the read side.
            Subgraph.obj().list().toJson(writer, customScalarAdapters, value.subgraphs)
          }


          /**
           * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.Graph.Subgraph]
           */
          private object Subgraph: Adapter<SourceProfileQuery.Data.Home.Source.Graph.Subgraph> {
            /**
             * All keys from the JSON object.
             */
            val RESPONSE_NAMES: List<String> = listOf(
                "type",
                "source",
            )

            /**
             * Each subgraph pairs a GraphType with a reference object that carries one identifier.
             * Both parts are required.
             */
            override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.Graph.Subgraph {
              var type: nl.daldevio.android.energy.type.GraphType? = null
              var source: SourceProfileQuery.Data.Home.Source.Graph.Subgraph.Source? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> type = nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  // Source_2.obj() is used without nullable(), so the nested source must be a JSON
                  // object and not null.
                  1 -> source = Source_2.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // For {"type": T, "source": {"identifier": "abc"}}, the result holds the decoded
              // type and a source whose identifier is "abc".
              return SourceProfileQuery.Data.Home.Source.Graph.Subgraph(
                type = type!!,
                source = source!!
              )
            }

            override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.Graph.Subgraph) {
              writer.name("type")
              nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

              writer.name("source")
              // Written through the same obj() wrapper as on the read side, so the identifier is
              // emitted inside its own braces.
              Source_2.obj().toJson(writer, customScalarAdapters, value.source)
            }


            /**
             * @see [nl.daldevio.android.energy.SourceProfileQuery.Data.Home.Source.Graph.Subgraph.Source]
             */
            private object Source_2: Adapter<SourceProfileQuery.Data.Home.Source.Graph.Subgraph.Source> {
              /**
               * All keys from the JSON object.
               */
              val RESPONSE_NAMES: List<String> = listOf(
                  "identifier",
              )

              /**
               * Reads only the identifier key. With {"identifier":"abc"} it returns
               * Source(identifier = "abc"), and an object lacking the key throws at identifier!!.
               */
              override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): SourceProfileQuery.Data.Home.Source.Graph.Subgraph.Source {
                var identifier: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                return SourceProfileQuery.Data.Home.Source.Graph.Subgraph.Source(
                  identifier = identifier!!
                )
              }

              /**
               * Writes the single identifier key. The surrounding braces come from the obj()
               * wrapper in Subgraph.toJson.
               */
              override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SourceProfileQuery.Data.Home.Source.Graph.Subgraph.Source) {
                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
              }
            }
          }
        }
      }
    }
  }
}
