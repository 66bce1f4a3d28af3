/*
 * Converts the JSON response of DisplayDashboardQuery to and from its Kotlin model classes using
 * Apollo Kotlin adapters, with one nested adapter object for each level of the response tree.
 * Parsing runs from Data down through home, display and dashboard. At the dashboard level the
 * __typename picks between the usage-dashboard shape, with its wheels, sources and target values,
 * and a fallback shape that holds only a name. Each fromJson collects fields into local nullable
 * variables by their index in the sibling RESPONSE_NAMES list, then builds the model and asserts
 * required fields with !!. Each toJson writes every field, null or not, and leaves the object
 * braces to the obj() wrapper used by its caller.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

import nl.daldevio.android.energy.DisplayDashboardQuery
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
 * Holds no state of its own. The nested objects follow the same nesting as
 * DisplayDashboardQuery.Data, so the adapter for a model class sits at the matching path, and
 * changing a model's fields means changing the adapter at that same path.
 */
object DisplayDashboardQuery_ResponseAdapter {
  /**
   * Root adapter. Its fromJson calls selectName without beginObject, so the reader must already be
   * inside the data object. The nested adapters get that positioning from the obj() wrapper at
   * each call site.
   */
  object Data : Adapter<DisplayDashboardQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data {
      // Starts as null, so a data object with no "home" field produces Data(home = null) instead
      // of failing.
      var _home: DisplayDashboardQuery.Data.Home? = null
      // On each pass, selectName reports the position of the next field within RESPONSE_NAMES.
      // Position 0 stores "home", and any other result leaves the loop, after which the model is
      // built from whatever was gathered.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() supplies the beginObject/endObject around Home.fromJson. nullable() maps a JSON
          // null for "home" to a Kotlin null before Home is ever called.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return DisplayDashboardQuery.Data(
        home = _home
      )
    }

    /**
     * The "home" key is written even when value.home is null. In that case the nullable() wrapper
     * writes a JSON null rather than skipping the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * The index of each name here is the number matched in the when above. Reordering this list
     * without reordering the branches would store fields in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    /**
     * Reached only through Data, which wraps it in obj().nullable(). A null "home" therefore never
     * reaches this fromJson.
     */
    private object Home : Adapter<DisplayDashboardQuery.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home {
        // Same single-field pattern as Data: a missing "display" leaves this null, and the Home is
        // built with display = null.
        var _display: DisplayDashboardQuery.Data.Home.Display? = null
        loop@ while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Display is also optional: both a JSON null and an absent key yield null here.
            0 -> _display = Display.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return DisplayDashboardQuery.Data.Home(
          display = _display
        )
      }

      // Writes "display" unconditionally; a null model value becomes a JSON null through
      // nullable().
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home) {
        writer.name("display")
        Display.obj().nullable().toJson(writer, customScalarAdapters, value.display)
      }

      // The single entry here is index 0, matched by the only numbered branch in fromJson.
      val RESPONSE_NAMES: List<String> = listOf(
        "display"
      )

      // Third nesting level. Its only job is to reach the polymorphic dashboard field and hand it
      // to the Dashboard adapter.
      private object Display : Adapter<DisplayDashboardQuery.Data.Home.Display> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display {
          // An absent or null "dashboard" leaves this null. In that case no typename is read and
          // neither concrete dashboard reader runs.
          var _dashboard: DisplayDashboardQuery.Data.Home.Display.Dashboard? = null
          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Dashboard.fromJson runs only for a non-null object, so its readTypename call
              // always sees an opened JSON object.
              0 -> _dashboard = Dashboard.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return DisplayDashboardQuery.Data.Home.Display(
            dashboard = _dashboard
          )
        }

        // Mirrors fromJson: the key is always written, with JSON null standing in for a missing
        // dashboard.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display) {
          writer.name("dashboard")
          Dashboard.obj().nullable().toJson(writer, customScalarAdapters, value.dashboard)
        }

        // Index 0 maps to "dashboard"; there is no other field at this level.
        val RESPONSE_NAMES: List<String> = listOf(
          "dashboard"
        )

        // Polymorphic adapter: it reads the typename first and then delegates the remaining fields
        // to one of two concrete readers. Those readers are plain objects rather than Adapter
        // implementations, so this adapter is their only entry point.
        private object Dashboard : Adapter<DisplayDashboardQuery.Data.Home.Display.Dashboard> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.Dashboard {
            // The __typename decides which concrete dashboard shape is read
            val typename = reader.readTypename()
            // Only the exact string "DisplayUsageDashboard" selects the usage shape. Any other
            // typename, for example "SomethingElse", goes to OtherDashboard, which keeps only
            // __typename and name, so wheels are not parsed for it.
            return when(typename) {
              "DisplayUsageDashboard" ->  {
                // Passing the typename lets the concrete reader fill __typename even if its own
                // loop does not meet that field.
                DisplayUsageDashboardDashboard.fromJson(reader, customScalarAdapters, typename)
              }
              else -> {
                OtherDashboard.fromJson(reader, customScalarAdapters, typename)
              }
            }
          }

          // Dispatch here uses the Kotlin subtype, not the stored __typename string. An
          // OtherDashboard is written with the two-field shape whatever its __typename says.
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.Dashboard) {
            // Any Dashboard implementation other than these two ends in
            // NoWhenBranchMatchedException instead of partial output.
            when (value) {
              is DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard -> DisplayUsageDashboardDashboard.toJson(writer, customScalarAdapters, value)
              is DisplayDashboardQuery.Data.Home.Display.OtherDashboard -> OtherDashboard.toJson(writer, customScalarAdapters, value)
              else -> throw NoWhenBranchMatchedException()
            }
          }
        }

        // Not an Adapter because fromJson needs the extra typename argument, so it cannot be
        // wrapped with obj(). It relies on Dashboard having been called inside an already opened
        // object.
        object DisplayUsageDashboardDashboard {
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String
          ): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard {
            // Seeded with the typename Dashboard already read, so __typename is non-null after the
            // loop. If the loop meets "__typename" again, branch 0 overwrites it with the value
            // just read.
            var __typename: String? = typename
            var name: String? = null
            var wheels: List<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel>? = null
            // Fields can arrive in any order. Each one is stored by its index in RESPONSE_NAMES,
            // and a later duplicate key simply replaces the earlier value.
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // StringAdapter without nullable(): this name must be a JSON string, unlike the
                // name inside a source, which allows null.
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // A required list of non-null wheels. Each element is read through Wheel.obj(),
                // and an empty JSON array yields an empty list, not null.
                2 -> wheels = Wheel.obj().list().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // The !! assertions make name and wheels required. If either is missing, construction
            // throws NullPointerException. __typename cannot fail here because of the seeding
            // above.
            return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard(
              __typename = __typename!!,
              name = name!!,
              wheels = wheels!!
            )
          }

          /**
           * Writes the three fields in RESPONSE_NAMES order. __typename comes from the model, not
           * from the typename Dashboard branched on.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("wheels")
            // Each wheel is written as an object inside a JSON array, using the same Wheel adapter
            // that reads it back.
            Wheel.obj().list().toJson(writer, customScalarAdapters, value.wheels)
          }

          /**
           * Indices 0, 1 and 2 line up with the when branches for __typename, name and wheels.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "name",
            "wheels"
          )

          /**
           * Parses one element of the wheels array. Only __typename, index and sources are
           * required; the selected source, both target values and the mode may be absent or null.
           */
          private object Wheel : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel {
              // All seven locals start null. Absent optional fields therefore stay null, and
              // absent required ones are caught by the !! at construction.
              var _index: Int? = null
              var _sources: List<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source>? = null
              var _selectedSource: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource? = null
              var _targetValueLive: String? = null
              var _targetValueToday: String? = null
              var _mode: DisplayComponentView? = null
              var __typename: String? = null
              // __typename is index 0 here, even though it is declared last among the locals. What
              // matters is the position in RESPONSE_NAMES, not the declaration order.
              loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  // IntAdapter reads a JSON number into a non-null Int. A JSON null for "index" is
                  // not turned into a Kotlin null on this path.
                  1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
                  // A required list of wrapper objects. Each element holds one "source" object
                  // rather than the source fields themselves.
                  2 -> _sources = Source.obj().list().fromJson(reader, customScalarAdapters)
                  // Unlike the sources list, the selected source is a single nullable object with
                  // the source fields directly at its top level.
                  3 -> _selectedSource = SelectedSource.obj().nullable().fromJson(reader, customScalarAdapters)
                  // Target values are kept as strings, so no numeric parsing happens here. Both
                  // may be null.
                  4 -> _targetValueLive = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  5 -> _targetValueToday = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                  // The mode enum goes through DisplayComponentView_ResponseAdapter, and
                  // nullable() lets a JSON null become a null mode.
                  6 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              // Example: {"__typename":"W","index":2,"sources":[]} builds a Wheel with index 2, an
              // empty sources list, and selectedSource, both targets and mode all null. Dropping
              // "index" from that input throws NullPointerException instead.
              return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel(
                __typename = __typename!!,
                index = _index!!,
                sources = _sources!!,
                selectedSource = _selectedSource,
                targetValueLive = _targetValueLive,
                targetValueToday = _targetValueToday,
                mode = _mode
              )
            }

            // Writes all seven fields in RESPONSE_NAMES order. Null optionals are emitted as JSON
            // nulls, so output from this method contains every key.
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("index")
              IntAdapter.toJson(writer, customScalarAdapters, value.index)

              writer.name("sources")
              Source.obj().list().toJson(writer, customScalarAdapters, value.sources)

              writer.name("selectedSource")
              // A null selected source is written as a JSON null.
              SelectedSource.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSource)

              writer.name("targetValueLive")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetValueLive)

              writer.name("targetValueToday")
              StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetValueToday)

              writer.name("mode")
              // Writes the enum through the same adapter that reads it, so a value written here
              // can be read back by fromJson.
              DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
            }

            // Seven names, indices 0 to 6. Each one must keep the index that the when branch in
            // fromJson expects.
            val RESPONSE_NAMES: List<String> = listOf(
              "__typename",
              "index",
              "sources",
              "selectedSource",
              "targetValueLive",
              "targetValueToday",
              "mode"
            )

            // Wrapper for one entry of the sources list. Its only field, "source", is a required
            // object handled by Source_2.
            private object Source : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source {
                // Stays null only if "source" never appears, in which case the !! below fails.
                var _source: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2? = null
                loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // Without nullable(), a JSON null under "source" cannot be mapped to a Kotlin
                    // null on this path; only an object is accepted.
                    0 -> _source = Source_2.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                  }
                }
                // The !! enforces that every sources entry carries a source object; a missing key
                // throws NullPointerException.
                return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source(
                  source = _source!!
                )
              }

              // The nested source is written as an object under the "source" key, with obj()
              // supplying its braces.
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source) {
                writer.name("source")
                Source_2.obj().toJson(writer, customScalarAdapters, value.source)
              }

              val RESPONSE_NAMES: List<String> = listOf(
                "source"
              )

              // Describes one selectable source. The field set is the same as SelectedSource, but
              // the model types differ, so each has its own adapter tree.
              private object Source_2 : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2 {
                  // Locals start null. __typename, identifier, icon and availableDisplayModes must
                  // be filled before construction, while graphType and name may stay null.
                  var __typename: String? = null
                  var identifier: String? = null
                  var graphType: GraphType? = null
                  var name: String? = null
                  var icon: Icon? = null
                  var availableDisplayModes: List<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode>? = null
                  loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                      // The graph type is optional: a JSON null or an absent key leaves it null.
                      2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                      // NullableStringAdapter allows a null name here, while the dashboard-level
                      // name is read with the non-null StringAdapter.
                      3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      // Icon_ResponseAdapter is not wrapped in nullable(), so the icon is treated
                      // as a required enum value.
                      4 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      // A required list of display modes. Each element is an object, and an empty
                      // array is valid.
                      5 -> availableDisplayModes = AvailableDisplayMode.obj().list().fromJson(reader, customScalarAdapters)
                      else -> break@loop
                    }
                  }
                  // Example: a source with identifier "a", an icon, "availableDisplayModes":[] and
                  // no graphType or name builds with graphType = null and name = null. Omitting
                  // the icon throws at icon!!.
                  return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2(
                    __typename = __typename!!,
                    identifier = identifier!!,
                    graphType = graphType,
                    name = name,
                    icon = icon!!,
                    availableDisplayModes = availableDisplayModes!!
                  )
                }

                // Writes the six fields in the same order they are listed in RESPONSE_NAMES,
                // emitting JSON null for an absent graphType or name.
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                  writer.name("identifier")
                  StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

                  writer.name("graphType")
                  GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)

                  writer.name("name")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

                  writer.name("icon")
                  Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

                  writer.name("availableDisplayModes")
                  AvailableDisplayMode.obj().list().toJson(writer, customScalarAdapters, value.availableDisplayModes)
                }

                // The positions of these six names must match the six numbered branches of the
                // when in fromJson.
                val RESPONSE_NAMES: List<String> = listOf(
                  "__typename",
                  "identifier",
                  "graphType",
                  "name",
                  "icon",
                  "availableDisplayModes"
                )

                // One display mode of a source. All three of its fields are optional, so an empty
                // JSON object yields a mode with mode, defaultTargetLive and defaultTargetToday
                // all null.
                private object AvailableDisplayMode : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode> {
                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode {
                    var _mode: DisplayComponentView? = null
                    var _defaultTargetLive: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetLive? = null
                    var _defaultTargetToday: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetToday? = null
                    loop@ while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        // The same DisplayComponentView enum used for a wheel's mode, and here too
                        // it is nullable.
                        0 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        // The live and today defaults use separate adapters because they map to
                        // separate model classes, even though their fields match.
                        1 -> _defaultTargetLive = DefaultTargetLive.obj().nullable().fromJson(reader, customScalarAdapters)
                        2 -> _defaultTargetToday = DefaultTargetToday.obj().nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                      }
                    }
                    // No !! here, so this construction cannot fail for missing fields; only the
                    // nested readers can throw.
                    return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode(
                      mode = _mode,
                      defaultTargetLive = _defaultTargetLive,
                      defaultTargetToday = _defaultTargetToday
                    )
                  }

                  // All three keys are written, with JSON null for any absent default or mode.
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode) {
                    writer.name("mode")
                    DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)

                    writer.name("defaultTargetLive")
                    DefaultTargetLive.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetLive)

                    writer.name("defaultTargetToday")
                    DefaultTargetToday.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetToday)
                  }

                  // Indices 0 to 2 match the mode, live and today branches in fromJson.
                  val RESPONSE_NAMES: List<String> = listOf(
                    "mode",
                    "defaultTargetLive",
                    "defaultTargetToday"
                  )

                  // Default live target: value and unit are required, and currencyCode is
                  // optional. Example: {"__typename":"T","value":"1.5","unit":...} builds with
                  // currencyCode = null, while a missing unit throws at unit!!.
                  private object DefaultTargetLive : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetLive> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetLive {
                      var __typename: String? = null
                      // This local value is the target's string field. It is a different thing
                      // from the value parameter of toJson below.
                      var value: String? = null
                      var unit: DisplayValueUnit? = null
                      var currencyCode: CurrencyCode? = null
                      loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                          // The value is read as a JSON string through StringAdapter and is not
                          // parsed into a number.
                          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                          // The unit has no nullable() wrapper, so it is a required enum value.
                          2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                          // The currency code may be null, which allows targets whose unit needs
                          // no currency.
                          3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                          else -> break@loop
                        }
                      }
                      // The three !! assertions make __typename, value and unit required; a
                      // missing one throws NullPointerException.
                      return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetLive(
                        __typename = __typename!!,
                        value = value!!,
                        unit = unit!!,
                        currencyCode = currencyCode
                      )
                    }

                    // Here value is the model being written, so value.value is its string target.
                    // All four keys are written, with the currency code as JSON null when it is
                    // absent.
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetLive) {
                      writer.name("__typename")
                      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                      writer.name("value")
                      StringAdapter.toJson(writer, customScalarAdapters, value.value)

                      writer.name("unit")
                      DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)

                      writer.name("currencyCode")
                      CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                    }

                    // Four names, indices 0 to 3, shared in shape with DefaultTargetToday's list.
                    val RESPONSE_NAMES: List<String> = listOf(
                      "__typename",
                      "value",
                      "unit",
                      "currencyCode"
                    )
                  }

                  // Same shape and rules as DefaultTargetLive but a distinct model class. A field
                  // change in one has to be repeated in the other, and in both copies under
                  // SelectedSource.
                  private object DefaultTargetToday : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetToday> {
                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetToday {
                      // Same four locals as the live target: only currencyCode may remain null
                      // after the loop.
                      var __typename: String? = null
                      var value: String? = null
                      var unit: DisplayValueUnit? = null
                      var currencyCode: CurrencyCode? = null
                      loop@ while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                          // The target value stays a string here as well.
                          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                          2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                          3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                          else -> break@loop
                        }
                      }
                      // Fails with NullPointerException when __typename, value or unit was not
                      // read.
                      return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetToday(
                        __typename = __typename!!,
                        value = value!!,
                        unit = unit!!,
                        currencyCode = currencyCode
                      )
                    }

                    /**
                     * Writes the four keys in RESPONSE_NAMES order, matching the live variant's
                     * output layout.
                     */
                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.Source.Source_2.AvailableDisplayMode.DefaultTargetToday) {
                      writer.name("__typename")
                      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                      writer.name("value")
                      StringAdapter.toJson(writer, customScalarAdapters, value.value)

                      writer.name("unit")
                      DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)

                      writer.name("currencyCode")
                      CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                    }

                    /**
                     * The order of these names must agree with branches 0 to 3 in fromJson above.
                     */
                    val RESPONSE_NAMES: List<String> = listOf(
                      "__typename",
                      "value",
                      "unit",
                      "currencyCode"
                    )
                  }
                }
              }
            }

            // The wheel's currently selected source. It carries the source fields directly rather
            // than inside a "source" wrapper, and it has its own nested adapters because its model
            // classes differ from Source_2's.
            private object SelectedSource : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource {
                // Same required and optional split as Source_2: graphType and name may stay null,
                // and the other four may not.
                var __typename: String? = null
                var identifier: String? = null
                var graphType: GraphType? = null
                var name: String? = null
                var icon: Icon? = null
                var availableDisplayModes: List<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode>? = null
                loop@ while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    // An optional enum: JSON null and an absent key both leave graphType null.
                    2 -> graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // name uses NullableStringAdapter here too, so a JSON null name is accepted.
                    3 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The icon is required. It is not wrapped in nullable(), and it is asserted
                    // with !! at construction.
                    4 -> icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // The display modes of the selected source are read with this adapter's own
                    // AvailableDisplayMode, not Source_2's, because the element types differ.
                    5 -> availableDisplayModes = AvailableDisplayMode.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                  }
                }
                // Throws NullPointerException if __typename, identifier, icon or
                // availableDisplayModes was absent.
                return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource(
                  __typename = __typename!!,
                  identifier = identifier!!,
                  graphType = graphType,
                  name = name,
                  icon = icon!!,
                  availableDisplayModes = availableDisplayModes!!
                )
              }

              /**
               * Output keys and order are identical to Source_2's toJson, so both source shapes
               * serialize alike.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("identifier")
                StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

                writer.name("graphType")
                GraphType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.graphType)

                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

                writer.name("icon")
                Icon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)

                writer.name("availableDisplayModes")
                AvailableDisplayMode.obj().list().toJson(writer, customScalarAdapters, value.availableDisplayModes)
              }

              /**
               * Six names whose indices 0 to 5 are matched by the branches in fromJson.
               */
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename",
                "identifier",
                "graphType",
                "name",
                "icon",
                "availableDisplayModes"
              )

              /**
               * Display mode of the selected source. Every field is optional, exactly as in the
               * Source_2 variant.
               */
              private object AvailableDisplayMode : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode> {
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode {
                  // All three may stay null; an empty object is a valid display mode.
                  var _mode: DisplayComponentView? = null
                  var _defaultTargetLive: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetLive? = null
                  var _defaultTargetToday: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetToday? = null
                  loop@ while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                      1 -> _defaultTargetLive = DefaultTargetLive.obj().nullable().fromJson(reader, customScalarAdapters)
                      2 -> _defaultTargetToday = DefaultTargetToday.obj().nullable().fromJson(reader, customScalarAdapters)
                      else -> break@loop
                    }
                  }
                  // No assertions, so missing fields yield nulls instead of exceptions.
                  return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode(
                    mode = _mode,
                    defaultTargetLive = _defaultTargetLive,
                    defaultTargetToday = _defaultTargetToday
                  )
                }

                // Writes mode and both defaults, with JSON null for each absent one.
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode) {
                  writer.name("mode")
                  DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)

                  writer.name("defaultTargetLive")
                  DefaultTargetLive.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetLive)

                  writer.name("defaultTargetToday")
                  DefaultTargetToday.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetToday)
                }

                // Indices 0 to 2 select mode, defaultTargetLive and defaultTargetToday in
                // fromJson.
                val RESPONSE_NAMES: List<String> = listOf(
                  "mode",
                  "defaultTargetLive",
                  "defaultTargetToday"
                )

                // Live default target of a selected source's display mode. It requires value and
                // unit and allows a null currencyCode.
                private object DefaultTargetLive : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetLive> {
                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetLive {
                    // Locals start null; after the loop, only currencyCode may legitimately still
                    // be null.
                    var __typename: String? = null
                    var value: String? = null
                    var unit: DisplayValueUnit? = null
                    var currencyCode: CurrencyCode? = null
                    loop@ while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                      }
                    }
                    // Missing __typename, value or unit makes the matching !! throw
                    // NullPointerException.
                    return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetLive(
                      __typename = __typename!!,
                      value = value!!,
                      unit = unit!!,
                      currencyCode = currencyCode
                    )
                  }

                  // value.value is the target string of the model passed in as value.
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetLive) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)

                    writer.name("unit")
                    DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)

                    writer.name("currencyCode")
                    CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                  }

                  // The four names map to branches 0 to 3; keep both in step when adding a field.
                  val RESPONSE_NAMES: List<String> = listOf(
                    "__typename",
                    "value",
                    "unit",
                    "currencyCode"
                  )
                }

                // Today default target of a selected source's display mode, with the same four
                // fields and rules as the live one.
                private object DefaultTargetToday : Adapter<DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetToday> {
                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetToday {
                    // Same required set as the other target readers: __typename, value and unit.
                    var __typename: String? = null
                    var value: String? = null
                    var unit: DisplayValueUnit? = null
                    var currencyCode: CurrencyCode? = null
                    loop@ while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        3 -> currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break@loop
                      }
                    }
                    // Construction fails if any required field was absent from the JSON object.
                    return DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetToday(
                      __typename = __typename!!,
                      value = value!!,
                      unit = unit!!,
                      currencyCode = currencyCode
                    )
                  }

                  /**
                   * Writes all four keys in RESPONSE_NAMES order, with a JSON null currency code
                   * when it is absent.
                   */
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.DisplayUsageDashboardDashboard.Wheel.SelectedSource.AvailableDisplayMode.DefaultTargetToday) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)

                    writer.name("unit")
                    DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)

                    writer.name("currencyCode")
                    CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                  }

                  /**
                   * Four names, indices 0 to 3, matching the branches in fromJson.
                   */
                  val RESPONSE_NAMES: List<String> = listOf(
                    "__typename",
                    "value",
                    "unit",
                    "currencyCode"
                  )
                }
              }
            }
          }
        }

        // Fallback shape for every dashboard typename except "DisplayUsageDashboard". Only
        // __typename and name are matched, so any richer data in such a dashboard is not kept in
        // the model.
        object OtherDashboard {
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String
          ): DisplayDashboardQuery.Data.Home.Display.OtherDashboard {
            // Seeded with the typename Dashboard already read, so the __typename assertion below
            // cannot fail.
            var __typename: String? = typename
            var name: String? = null
            // Stores __typename at index 0 and name at index 1; any other selectName result ends
            // the loop.
            loop@ while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // name is required; a fallback dashboard without a name throws at name!!.
            return DisplayDashboardQuery.Data.Home.Display.OtherDashboard(
              __typename = __typename!!,
              name = name!!
            )
          }

          /**
           * Writes just the two fields. Re-reading this output reaches OtherDashboard again only
           * if the stored __typename is not "DisplayUsageDashboard".
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayDashboardQuery.Data.Home.Display.OtherDashboard) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
          }

          /**
           * Two names, indices 0 and 1, matching the two when branches in fromJson.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "name"
          )
        }
      }
    }
  }
}
