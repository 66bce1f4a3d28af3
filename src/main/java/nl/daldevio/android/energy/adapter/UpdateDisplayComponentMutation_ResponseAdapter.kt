/*
 * Converts the JSON response of UpdateDisplayComponentMutation to and from its nested Kotlin
 * result classes, with one Adapter object for each nested class. Reading starts at Data, which
 * passes "display" to Display, then UpdateComponentSource, then Component. Component splits into a
 * nullable selectedSource and a list of sources, and each of these descends through a source
 * description, its availableDisplayModes list and the live and today default targets. Each
 * fromJson fills local nullable variables by matching field names against its RESPONSE_NAMES list,
 * then builds the result and forces required fields with !!. Each toJson writes every field back
 * in RESPONSE_NAMES order, null values included.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateDisplayComponentMutation
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.DisplayComponentView
import nl.daldevio.android.energy.type.DisplayValueUnit
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.DisplayComponentView_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.DisplayValueUnit_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.GraphType_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.Icon_ResponseAdapter

/**
 * Holds no state, so the same adapter objects serve every read and write, and calls from several
 * threads do not share mutable data here.
 */
public object UpdateDisplayComponentMutation_ResponseAdapter {
  /**
   * Unlike the nested adapters, this one is not wrapped in obj() within this object. Its fromJson
   * never calls beginObject, so the reader must already be inside the object that holds "display".
   * Its toJson writes only the name and value, with no braces around them.
   */
  public object Data : Adapter<UpdateDisplayComponentMutation.Data> {
    /**
     * selectName returns a field's position in this list, and the when branches in fromJson use
     * those positions. Reordering entries without renumbering the branches would store values in
     * the wrong variable.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "display",
    )

    /**
     * Loops until selectName returns something other than a known index, so field order in the
     * JSON does not matter. A repeated "display" key overwrites the value read before it.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateDisplayComponentMutation.Data {
      var display_: UpdateDisplayComponentMutation.Data.Display? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Display.fromJson, so Display only
          // deals with the fields inside it.
          0 -> display_ = Display.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "display" never appeared, display_ is still null and !! throws a NullPointerException.
      // An empty object therefore fails here instead of producing a partial Data.
      return UpdateDisplayComponentMutation.Data(
        display = display_!!
      )
    }

    /**
     * Mirrors fromJson: it writes just the "display" field, and the caller opens and closes the
     * surrounding object.
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: UpdateDisplayComponentMutation.Data) {
      writer.name("display")
      // value.display is non-null by type, so no null handling is needed here, unlike the nullable
      // fields further down.
      Display.obj().toJson(writer, customScalarAdapters, value.display)
    }

    /**
     * Private and single-field, so it is reached only through Data. It adds one level of nesting
     * between "display" and "updateComponentSource".
     */
    private object Display : Adapter<UpdateDisplayComponentMutation.Data.Display> {
      public val RESPONSE_NAMES: List<String> = listOf(
        "updateComponentSource",
      )

      /**
       * Uses the same read loop as Data. Index 0 is "updateComponentSource", and any other
       * selectName result ends the loop.
       */
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateDisplayComponentMutation.Data.Display {
        var updateComponentSource_:
            UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The nested object is read through obj(), which handles its braces, and it is then
            // passed down to UpdateComponentSource.
            0 -> updateComponentSource_ = UpdateComponentSource.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Required field: if it is missing, !! throws a NullPointerException rather than returning
        // a Display without it.
        return UpdateDisplayComponentMutation.Data.Display(
          updateComponentSource = updateComponentSource_!!
        )
      }

      /**
       * Writes the single field in the same order and with the same wrapping (obj()) that fromJson
       * reads it, so a written value can be read back to an equal result.
       */
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateDisplayComponentMutation.Data.Display,
      ) {
        writer.name("updateComponentSource")
        UpdateComponentSource.obj().toJson(writer, customScalarAdapters, value.updateComponentSource)
      }

      /**
       * Another one-field level. It carries only "component", which holds the actual display
       * component data.
       */
      private object UpdateComponentSource : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource> {
        public val RESPONSE_NAMES: List<String> = listOf(
          "component",
        )

        /**
         * Same pattern as the levels above. The one known index is 0 ("component"), and the result
         * fails with a NullPointerException if that field is absent.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource {
          var component: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component? =
              null

          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Delegates to Component through obj(), so the component's braces are consumed there
              // and not in this loop.
              0 -> component = Component.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource(
            component = component!!
          )
        }

        /**
         * Writes "component" via obj(), so the written JSON nests the component fields one object
         * deeper, exactly as fromJson expects.
         */
        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource,
        ) {
          writer.name("component")
          Component.obj().toJson(writer, customScalarAdapters, value.component)
        }

        /**
         * The central adapter. It reads typename, index, the list of sources, the optional
         * selected source, two optional target strings and an optional mode, then hands
         * sub-objects to Source and SelectedSource.
         */
        private object Component : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component> {
          /**
           * Positions 0 to 6 map to the when branches in fromJson. "__typename", "index" and
           * "sources" are required there, and the remaining four may be absent or null.
           */
          public val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "index",
            "sources",
            "selectedSource",
            "targetValueLive",
            "targetValueToday",
            "mode",
          )

          /**
           * Each known name fills its variable. Any name left out of the JSON keeps its variable
           * at null. For example, {"__typename":"X","index":2,"sources":[]} yields index 2, an
           * empty sources list and null for selectedSource, both targets and mode.
           */
          public override fun fromJson(reader: JsonReader, customScalarAdapters:
              CustomScalarAdapters):
              UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component {
            // These start as null so that the !! checks after the loop can detect required fields
            // that never arrived.
            var __typename: String? = null
            var index: Int? = null
            var sources:
                List<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source>?
                = null
            var selectedSource:
                UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource?
                = null
            var targetValueLive: String? = null
            var targetValueToday: String? = null
            // Typed with the generated enum DisplayComponentView and converted by its own response
            // adapter, not read as a plain string.
            var mode: DisplayComponentView? = null

            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // IntAdapter reads a JSON number. A JSON null here would not fit the non-nullable
                // adapter.
                1 -> index = IntAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array and runs each element through Source.obj(), so every
                // element must itself be an object. An empty array gives an empty list, which
                // still passes the !! check below.
                2 -> sources = Source.obj().list().fromJson(reader,
                    customScalarAdapters)
                // nullable() lets a JSON null through as a Kotlin null. The same holds when the
                // field is absent, because the variable then keeps its initial null.
                3 -> selectedSource = SelectedSource.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // The two target values are read as strings, both here and when written back. They
                // are not parsed as numbers anywhere in this adapter.
                4 -> targetValueLive =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> targetValueToday =
                    StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // The mode goes through DisplayComponentView_ResponseAdapter, which maps the JSON
                // value to the enum. A JSON null becomes a null mode.
                6 -> mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }

            // Only __typename, index and sources are forced with !!. A missing one throws a
            // NullPointerException, while the four optional fields pass through as they are.
            return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component(
              __typename = __typename!!,
              index = index!!,
              sources = sources!!,
              selectedSource = selectedSource,
              targetValueLive = targetValueLive,
              targetValueToday = targetValueToday,
              mode = mode
            )
          }

          /**
           * Writes all seven names in the same order as RESPONSE_NAMES. Null optional fields are
           * written as explicit JSON nulls, not left out, so a round trip keeps every key.
           */
          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("index")
            IntAdapter.toJson(writer, customScalarAdapters, value.index)

            writer.name("sources")
            // Writes the list as a JSON array with each Source wrapped in its own object by obj().
            // An empty list becomes [].
            Source.obj().list().toJson(writer, customScalarAdapters, value.sources)

            writer.name("selectedSource")
            // nullable() writes null when there is no selected source. Otherwise obj() writes the
            // object with the fields from SelectedSource.toJson.
            SelectedSource.obj().nullable().toJson(writer, customScalarAdapters,
                value.selectedSource)

            writer.name("targetValueLive")
            StringAdapter.nullable().toJson(writer, customScalarAdapters,
                value.targetValueLive)

            writer.name("targetValueToday")
            StringAdapter.nullable().toJson(writer, customScalarAdapters,
                value.targetValueToday)

            writer.name("mode")
            // The enum goes back through the same adapter used to read it, so its JSON form
            // matches what fromJson accepts.
            DisplayComponentView_ResponseAdapter.nullable().toJson(writer,
                customScalarAdapters, value.mode)
          }

          /**
           * Describes one source in the same shape as Source_2 under "sources". The two stay
           * separate because each targets a different generated class, so a schema change must be
           * applied to both.
           */
          private object SelectedSource : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource> {
            /**
             * "__typename", "identifier", "icon" and "availableDisplayModes" are required in
             * fromJson. "graphType" and "name" may be null.
             */
            public val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "identifier",
              "graphType",
              "name",
              "icon",
              "availableDisplayModes",
            )

            /**
             * Same read loop as Component. Unmatched results from selectName end the loop, and
             * fields may come in any order.
             */
            public override fun fromJson(reader: JsonReader, customScalarAdapters:
                CustomScalarAdapters):
                UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource {
              var __typename: String? = null
              var identifier: String? = null
              var graphType: GraphType? = null
              var name: String? = null
              var icon: Icon? = null
              var availableDisplayModes:
                  List<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode>?
                  = null

              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  // graphType is optional, so the nullable() enum adapter is used and a JSON null
                  // yields null.
                  2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  // NullableStringAdapter accepts a JSON null for the name. This is the same
                  // effect as StringAdapter.nullable() used elsewhere.
                  3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // Icon uses the adapter without nullable(), so the icon is required, unlike
                  // graphType. The !! below also fails if the field is absent.
                  4 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  // Each array element is read as an AvailableDisplayMode object. An empty array
                  // is allowed.
                  5 -> availableDisplayModes = AvailableDisplayMode.obj().list().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }

              // A missing __typename, identifier, icon or availableDisplayModes makes !! throw a
              // NullPointerException. graphType and name may stay null.
              return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource(
                __typename = __typename!!,
                identifier = identifier!!,
                graphType = graphType,
                name = name,
                icon = icon!!,
                availableDisplayModes = availableDisplayModes!!
              )
            }

            /**
             * Writes six fields in RESPONSE_NAMES order, with nulls written explicitly for
             * graphType and name.
             */
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource,
            ) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("identifier")
              StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

              writer.name("graphType")
              GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.graphType)

              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

              writer.name("icon")
              // Icon is written without nullable(), matching the non-null icon property.
              Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

              writer.name("availableDisplayModes")
              // The mode list is written as an array of objects, each one produced by
              // AvailableDisplayMode.toJson inside obj().
              AvailableDisplayMode.obj().list().toJson(writer, customScalarAdapters,
                  value.availableDisplayModes)
            }

            /**
             * Every field here is optional: mode and both default targets may be absent or null,
             * and the result is built without any !! check.
             */
            private object AvailableDisplayMode : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode> {
              /**
               * Positions 0 to 2 correspond to "mode", "defaultTargetLive" and
               * "defaultTargetToday" in the when branches below.
               */
              public val RESPONSE_NAMES: List<String> = listOf(
                "mode",
                "defaultTargetLive",
                "defaultTargetToday",
              )

              /**
               * Fills up to three optional values. An empty object {} gives an
               * AvailableDisplayMode whose three properties are all null, with no exception.
               */
              public override fun fromJson(reader: JsonReader, customScalarAdapters:
                  CustomScalarAdapters):
                  UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode {
                var mode: DisplayComponentView? = null
                var defaultTargetLive:
                    UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetLive?
                    = null
                var defaultTargetToday:
                    UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetToday?
                    = null

                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    // The live default target is a nested object read through obj(), and
                    // nullable() lets it be null.
                    1 -> defaultTargetLive = DefaultTargetLive.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    2 -> defaultTargetToday = DefaultTargetToday.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }

                // No field is forced here, so a partially filled JSON object always produces a
                // result as long as the values it does contain parse.
                return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode(
                  mode = mode,
                  defaultTargetLive = defaultTargetLive,
                  defaultTargetToday = defaultTargetToday
                )
              }

              /**
               * Writes the three fields in order. Absent targets become explicit JSON nulls, and
               * present ones become nested objects.
               */
              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode,
              ) {
                writer.name("mode")
                DisplayComponentView_ResponseAdapter.nullable().toJson(writer,
                    customScalarAdapters, value.mode)

                writer.name("defaultTargetLive")
                DefaultTargetLive.obj().nullable().toJson(writer, customScalarAdapters,
                    value.defaultTargetLive)

                writer.name("defaultTargetToday")
                DefaultTargetToday.obj().nullable().toJson(writer, customScalarAdapters,
                    value.defaultTargetToday)
              }

              /**
               * A target value with its unit and optional currency. It has the same shape as
               * DefaultTargetToday but belongs to a separate generated class.
               */
              private object DefaultTargetLive : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetLive> {
                /**
                 * Positions 0 to 3 correspond to typename, value, unit and currencyCode. The first
                 * three are required in fromJson.
                 */
                public val RESPONSE_NAMES: List<String> = listOf(
                  "__typename",
                  "value",
                  "unit",
                  "currencyCode",
                )

                /**
                 * Reads the four fields in any order. Only currencyCode may be missing or null
                 * without causing an exception.
                 */
                public override fun fromJson(reader: JsonReader, customScalarAdapters:
                    CustomScalarAdapters):
                    UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetLive {
                  var __typename: String? = null
                  var value: String? = null
                  var unit: DisplayValueUnit? = null
                  var currencyCode: CurrencyCode? = null

                  while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      // The target value stays a string and is not converted to a number here. It
                      // must not be a JSON null, because StringAdapter is not wrapped in
                      // nullable().
                      1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                      // unit is required and goes through the DisplayValueUnit enum adapter
                      // without nullable().
                      2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                      // currencyCode is optional, so a JSON null yields null.
                      3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader,
                          customScalarAdapters)
                      else -> break
                    }
                  }

                  // A missing __typename, value or unit makes !! throw a NullPointerException,
                  // while currencyCode may stay null.
                  return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetLive(
                    __typename = __typename!!,
                    value = value!!,
                    unit = unit!!,
                    currencyCode = currencyCode
                  )
                }

                /**
                 * Writes the four fields in RESPONSE_NAMES order, with currencyCode written as
                 * null when it is absent.
                 */
                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetLive,
                ) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)

                  writer.name("unit")
                  DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)

                  writer.name("currencyCode")
                  CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                      value.currencyCode)
                }
              }

              /**
               * Same fields and rules as DefaultTargetLive, but it builds the DefaultTargetToday
               * class, so the two adapters cannot be swapped for each other.
               */
              private object DefaultTargetToday : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetToday> {
                public val RESPONSE_NAMES: List<String> = listOf(
                  "__typename",
                  "value",
                  "unit",
                  "currencyCode",
                )

                /**
                 * The same four-field read as DefaultTargetLive: __typename, value and unit are
                 * required, and currencyCode is optional.
                 */
                public override fun fromJson(reader: JsonReader, customScalarAdapters:
                    CustomScalarAdapters):
                    UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetToday {
                  var __typename: String? = null
                  var value: String? = null
                  var unit: DisplayValueUnit? = null
                  var currencyCode: CurrencyCode? = null

                  while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                      // As with the live target, a null or unknown unit cannot pass through,
                      // because the enum adapter is used without nullable().
                      2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader,
                          customScalarAdapters)
                      3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader,
                          customScalarAdapters)
                      else -> break
                    }
                  }

                  // The same !! checks as the live target apply, and a missing required field
                  // fails the whole read of the enclosing response.
                  return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetToday(
                    __typename = __typename!!,
                    value = value!!,
                    unit = unit!!,
                    currencyCode = currencyCode
                  )
                }

                /**
                 * Writes the today target in the same order and form as it is read, so the output
                 * can be read back through fromJson.
                 */
                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.SelectedSource.AvailableDisplayMode.DefaultTargetToday,
                ) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)

                  writer.name("unit")
                  DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)

                  writer.name("currencyCode")
                  CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                      value.currencyCode)
                }
              }
            }
          }

          /**
           * Wraps one element of the "sources" array. Each element holds a single "source" object,
           * which Source_2 reads.
           */
          private object Source : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source> {
            public val RESPONSE_NAMES: List<String> = listOf(
              "source",
            )

            /**
             * The only known index is 0 ("source"), and any other selectName result ends the loop.
             */
            public override fun fromJson(reader: JsonReader, customScalarAdapters:
                CustomScalarAdapters):
                UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source {
              var source: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2?
                  = null

              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // The inner source object is read through Source_2 inside obj(), so its braces
                  // are handled there.
                  0 -> source = Source_2.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // Each array element must contain "source". If it is absent, !! throws a
              // NullPointerException and the whole list fails to read.
              return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source(
                source = source!!
              )
            }

            /**
             * Writes the one "source" field, nested through obj(), so each list element comes out
             * as {"source":{...}}.
             */
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source,
            ) {
              writer.name("source")
              Source_2.obj().toJson(writer, customScalarAdapters, value.source)
            }

            /**
             * Matches SelectedSource field for field, with the same required and optional fields,
             * but builds the Source_2 class that sits under each "sources" entry.
             */
            private object Source_2 : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2> {
              /**
               * The same six names and positions as in SelectedSource. The when branches below
               * rely on this order.
               */
              public val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "identifier",
                "graphType",
                "name",
                "icon",
                "availableDisplayModes",
              )

              /**
               * Reads the same six fields as SelectedSource. Fields may arrive in any order, and a
               * repeated key overwrites the earlier value.
               */
              public override fun fromJson(reader: JsonReader, customScalarAdapters:
                  CustomScalarAdapters):
                  UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2 {
                var __typename: String? = null
                var identifier: String? = null
                var graphType: GraphType? = null
                var name: String? = null
                var icon: Icon? = null
                var availableDisplayModes:
                    List<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode>?
                    = null

                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    // name accepts a JSON null, while identifier just above uses StringAdapter and
                    // must be a string.
                    3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Icon is required: it uses the non-nullable adapter and is forced with !!
                    // when the result is built.
                    4 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    5 -> availableDisplayModes =
                        AvailableDisplayMode.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                // Fails with a NullPointerException if __typename, identifier, icon or
                // availableDisplayModes is absent. graphType and name may be null.
                return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2(
                  __typename = __typename!!,
                  identifier = identifier!!,
                  graphType = graphType,
                  name = name,
                  icon = icon!!,
                  availableDisplayModes = availableDisplayModes!!
                )
              }

              /**
               * Writes the six fields in order, with explicit nulls for missing graphType or name.
               */
              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

                writer.name("graphType")
                GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.graphType)

                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

                writer.name("icon")
                Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

                writer.name("availableDisplayModes")
                AvailableDisplayMode.obj().list().toJson(writer, customScalarAdapters,
                    value.availableDisplayModes)
              }

              /**
               * The display modes of one listed source. It mirrors the AvailableDisplayMode under
               * SelectedSource, and all three of its fields are optional.
               */
              private object AvailableDisplayMode : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode> {
                public val RESPONSE_NAMES: List<String> = listOf(
                  "mode",
                  "defaultTargetLive",
                  "defaultTargetToday",
                )

                /**
                 * Reads mode and the two default targets, each of which may be missing or null. An
                 * empty object {} gives all three as null.
                 */
                public override fun fromJson(reader: JsonReader, customScalarAdapters:
                    CustomScalarAdapters):
                    UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode {
                  var mode: DisplayComponentView? = null
                  var defaultTargetLive:
                      UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetLive?
                      = null
                  var defaultTargetToday:
                      UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetToday?
                      = null

                  // The loop stops at the first selectName result outside 0 to 2, and fields may
                  // come in any order.
                  while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader,
                          customScalarAdapters)
                      1 -> defaultTargetLive = DefaultTargetLive.obj().nullable().fromJson(reader,
                          customScalarAdapters)
                      2 -> defaultTargetToday = DefaultTargetToday.obj().nullable().fromJson(reader,
                          customScalarAdapters)
                      else -> break
                    }
                  }

                  // No !! check is made, so this level never throws for missing fields. Errors can
                  // only come from the nested target adapters or the mode enum.
                  return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode(
                    mode = mode,
                    defaultTargetLive = defaultTargetLive,
                    defaultTargetToday = defaultTargetToday
                  )
                }

                /**
                 * Writes mode and both targets in order, using null for any that are absent.
                 */
                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode,
                ) {
                  writer.name("mode")
                  DisplayComponentView_ResponseAdapter.nullable().toJson(writer,
                      customScalarAdapters, value.mode)

                  writer.name("defaultTargetLive")
                  DefaultTargetLive.obj().nullable().toJson(writer, customScalarAdapters,
                      value.defaultTargetLive)

                  writer.name("defaultTargetToday")
                  DefaultTargetToday.obj().nullable().toJson(writer, customScalarAdapters,
                      value.defaultTargetToday)
                }

                /**
                 * The live target for a listed source, with the same four fields and rules as the
                 * live target under SelectedSource.
                 */
                private object DefaultTargetLive : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetLive> {
                  public val RESPONSE_NAMES: List<String> = listOf(
                    "__typename",
                    "value",
                    "unit",
                    "currencyCode",
                  )

                  /**
                   * __typename, value and unit must be present and non-null; currencyCode may be
                   * absent or null.
                   */
                  public override fun fromJson(reader: JsonReader, customScalarAdapters:
                      CustomScalarAdapters):
                      UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetLive {
                    var __typename: String? = null
                    var value: String? = null
                    var unit: DisplayValueUnit? = null
                    var currencyCode: CurrencyCode? = null

                    // Index 0 is "__typename" through index 3 "currencyCode". Any other selectName
                    // result ends the read.
                    while(true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader,
                            customScalarAdapters)
                        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader,
                            customScalarAdapters)
                        3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                        else -> break
                      }
                    }

                    // Missing required fields make !! throw a NullPointerException. The string
                    // value is kept as received.
                    return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetLive(
                      __typename = __typename!!,
                      value = value!!,
                      unit = unit!!,
                      currencyCode = currencyCode
                    )
                  }

                  /**
                   * Writes the four fields in RESPONSE_NAMES order, with currencyCode written as
                   * null when it is absent.
                   */
                  public override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetLive,
                  ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)

                    writer.name("unit")
                    DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters,
                        value.unit)

                    writer.name("currencyCode")
                    CurrencyCode_ResponseAdapter.nullable().toJson(writer,
                        customScalarAdapters, value.currencyCode)
                  }
                }

                /**
                 * The today target for a listed source. It has the same rules as its live
                 * counterpart but builds a separate generated class.
                 */
                private object DefaultTargetToday : Adapter<UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetToday> {
                  public val RESPONSE_NAMES: List<String> = listOf(
                    "__typename",
                    "value",
                    "unit",
                    "currencyCode",
                  )

                  /**
                   * Reads the same four fields as the live target. Only currencyCode may be
                   * missing.
                   */
                  public override fun fromJson(reader: JsonReader, customScalarAdapters:
                      CustomScalarAdapters):
                      UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetToday {
                    var __typename: String? = null
                    var value: String? = null
                    var unit: DisplayValueUnit? = null
                    var currencyCode: CurrencyCode? = null

                    // Same loop as above: known indexes fill variables, and anything else ends the
                    // read.
                    while(true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader,
                            customScalarAdapters)
                        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader,
                            customScalarAdapters)
                        3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader,
                            customScalarAdapters)
                        else -> break
                      }
                    }

                    // __typename, value and unit are forced with !!, so the read fails if any of
                    // them did not arrive.
                    return UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetToday(
                      __typename = __typename!!,
                      value = value!!,
                      unit = unit!!,
                      currencyCode = currencyCode
                    )
                  }

                  /**
                   * Writes the today target in the same order as it is read, with currencyCode
                   * written as null when it is absent.
                   */
                  public override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    `value`: UpdateDisplayComponentMutation.Data.Display.UpdateComponentSource.Component.Source.Source_2.AvailableDisplayMode.DefaultTargetToday,
                  ) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)

                    writer.name("unit")
                    DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters,
                        value.unit)

                    writer.name("currencyCode")
                    CurrencyCode_ResponseAdapter.nullable().toJson(writer,
                        customScalarAdapters, value.currencyCode)
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
