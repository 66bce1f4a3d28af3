/*
 * Converts the JSON response of DisplayChipQuery into its nested Kotlin model objects and back,
 * with one adapter object per JSON object level: Data, Home, Display and Chip, then the chip's
 * sources list and selectedSource, each source's availableDisplayModes list, and each mode's
 * defaultTargetLive and defaultTargetToday. Reading starts at Data: each fromJson loops over the
 * keys of its own object, passes nested objects to a child adapter wrapped by obj(), plus list()
 * or nullable() where the field allows, then builds its model and asserts required fields with !!.
 * Writing follows the same path and emits keys in RESPONSE_NAMES order. No state is kept between
 * calls; the reader or writer and customScalarAdapters are passed down unchanged. The sources
 * branch and the selectedSource branch read identical field sets into separate model types, so a
 * schema change must be made in both.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import nl.daldevio.android.energy.DisplayChipQuery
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
 * Silences Kotlin warnings about shadowed names and unused anonymous-function parameters in every
 * nested adapter; it does not change behaviour.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object DisplayChipQuery_ResponseAdapter {
  // Data
  object Data : Adapter<DisplayChipQuery.Data> {
    /**
     * Keys read at this level. selectName returns a key's position in this list, so the when
     * branches below depend on this order, and adding or reordering a name means renumbering the
     * branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * The reader must already be inside the response object, because this method reads names
     * directly and never opens one; the nested adapters get their braces from obj() instead. A
     * response without a "home" key yields Data(home = null), not an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data {
      var _home: DisplayChipQuery.Data.Home? = null
      // The loop runs until selectName returns a value that no branch handles. A repeated "home"
      // key overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into null before obj() would try to open an object;
          // otherwise obj() wraps Home's reading between the start and end of that JSON object.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DisplayChipQuery.Data(
        home = _home
      )
    }

    /**
     * Writes only the "home" member, so the caller must have opened the enclosing object, which
     * matches what fromJson expects on input.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data) {
      writer.name("home")
      // A null home is written as JSON null, which fromJson reads back as null.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    // Home
    private object Home : Adapter<DisplayChipQuery.Data.Home> {
      /**
       * Single key, so the only branch index is 0.
       */
      val RESPONSE_NAMES: List<String> = listOf("display")

      /**
       * Follows the same read pattern as Data, one level down. "display" is optional, and a
       * missing key or a null value both give display = null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home {
        var _display: DisplayChipQuery.Data.Home.Display? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _display = Display.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return DisplayChipQuery.Data.Home(
          display = _display
        )
      }

      /**
       * Writes "display", using JSON null when the model holds none.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home) {
        writer.name("display")
        Display.obj().nullable().toJson(writer, customScalarAdapters, value.display)
      }

      // Display
      private object Display : Adapter<DisplayChipQuery.Data.Home.Display> {
        val RESPONSE_NAMES: List<String> = listOf("chip")

        /**
         * Reads the single "chip" member. A null or missing chip leaves the whole chip branch
         * empty, and no adapter below this one runs.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display {
          var _chip: DisplayChipQuery.Data.Home.Display.Chip? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _chip = Chip.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return DisplayChipQuery.Data.Home.Display(
            chip = _chip
          )
        }

        /**
         * Writes "chip" through the same obj()/nullable() chain used for reading, so the output
         * has the same shape.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display) {
          writer.name("chip")
          Chip.obj().nullable().toJson(writer, customScalarAdapters, value.chip)
        }

        // Chip
        private object Chip : Adapter<DisplayChipQuery.Data.Home.Display.Chip> {
          /**
           * Seven keys, matched by index 0..6 in the when below; toJson writes them in this same
           * order.
           */
          val RESPONSE_NAMES: List<String> = listOf("__typename", "index", "sources", "selectedSource", "targetValueLive", "targetValueToday", "mode")

          /**
           * Required fields (__typename, index, sources) are checked only after the loop, through
           * !!. For example, {"__typename":"X","sources":[]} with no "index" is read completely,
           * then reaches the constructor with _index still null and throws NullPointerException.
           * selectedSource, the two target values and mode may be missing or null.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip {
            var _typename: String? = null
            var _index: Int? = null
            var _sources: List<DisplayChipQuery.Data.Home.Display.Chip.Source>? = null
            var _selectedSource: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource? = null
            var _targetValueLive: String? = null
            var _targetValueToday: String? = null
            var _mode: DisplayComponentView? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _index = IntAdapter.fromJson(reader, customScalarAdapters)
                // sources is a list of objects: list() reads a JSON array and calls Source's obj()
                // adapter once per element, so [] gives an empty list. There is no nullable()
                // wrapper, so the field is treated as required.
                2 -> _sources = Source.obj().list().fromJson(reader, customScalarAdapters)
                3 -> _selectedSource = SelectedSource.obj().nullable().fromJson(reader, customScalarAdapters)
                // The target values are kept as strings, not numbers; a missing key or a null
                // value both leave them null.
                4 -> _targetValueLive = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                5 -> _targetValueToday = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // mode is read through the DisplayComponentView enum adapter, and nullable()
                // passes a JSON null through as null.
                6 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Optional fields are passed on as read; only the three asserted fields can fail at
            // this point.
            return DisplayChipQuery.Data.Home.Display.Chip(
              __typename = _typename!!,
              index = _index!!,
              sources = _sources!!,
              selectedSource = _selectedSource,
              targetValueLive = _targetValueLive,
              targetValueToday = _targetValueToday,
              mode = _mode
            )
          }

          /**
           * Writes every field, nulls included, so the output always has all seven keys; fromJson
           * reads those nulls back to the same field values.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("index")
            IntAdapter.toJson(writer, customScalarAdapters, value.index)
            writer.name("sources")
            // Each list element is written through Source's obj() adapter, so every element
            // becomes its own JSON object with a single "source" key.
            Source.obj().list().toJson(writer, customScalarAdapters, value.sources)
            writer.name("selectedSource")
            SelectedSource.obj().nullable().toJson(writer, customScalarAdapters, value.selectedSource)
            writer.name("targetValueLive")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetValueLive)
            writer.name("targetValueToday")
            StringAdapter.nullable().toJson(writer, customScalarAdapters, value.targetValueToday)
            writer.name("mode")
            DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
          }

          // Source
          private object Source : Adapter<DisplayChipQuery.Data.Home.Display.Chip.Source> {
            /**
             * Each element of sources is an object holding one "source" object, so two adapter
             * levels exist here: Source for the outer object and Source_2 for the inner one.
             */
            val RESPONSE_NAMES: List<String> = listOf("source")

            /**
             * source is required: Source_2 is wrapped with obj() but not nullable(), and a missing
             * key trips the !! below.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.Source {
              var _source: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _source = Source_2.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return DisplayChipQuery.Data.Home.Display.Chip.Source(
                source = _source!!
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.Source) {
              writer.name("source")
              Source_2.obj().toJson(writer, customScalarAdapters, value.source)
            }

            // Source
            private object Source_2 : Adapter<DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2> {
              /**
               * Same six keys, in the same order, as SelectedSource.RESPONSE_NAMES; the branch
               * indexes below rely on this order.
               */
              val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "graphType", "name", "icon", "availableDisplayModes")

              /**
               * __typename, identifier, icon and availableDisplayModes are asserted with !!, while
               * graphType and name may be missing or null. For example, a source object without
               * "icon" is read through to the end and then fails at icon = _icon!!.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2 {
                var _typename: String? = null
                var _identifier: String? = null
                var _graphType: GraphType? = null
                var _name: String? = null
                var _icon: Icon? = null
                var _availableDisplayModes: List<DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode>? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // icon is read through the Icon enum adapter without nullable(), so this code
                    // treats it as a required value.
                    4 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // availableDisplayModes is a required list; an empty JSON array is accepted
                    // and gives an empty list.
                    5 -> _availableDisplayModes = AvailableDisplayMode.obj().list().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2(
                  __typename = _typename!!,
                  identifier = _identifier!!,
                  graphType = _graphType,
                  name = _name,
                  icon = _icon!!,
                  availableDisplayModes = _availableDisplayModes!!
                )
              }

              /**
               * Output order follows RESPONSE_NAMES; graphType and name are written as JSON null
               * when they hold no value.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2) {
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

              // AvailableDisplayMode
              private object AvailableDisplayMode : Adapter<DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode> {
                /**
                 * None of these three keys is required, and every field below stays null when its
                 * key is missing.
                 */
                val RESPONSE_NAMES: List<String> = listOf("mode", "defaultTargetLive", "defaultTargetToday")

                /**
                 * Builds an AvailableDisplayMode with no !! checks, so an empty JSON object {}
                 * reads as all three fields null.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode {
                  var _mode: DisplayComponentView? = null
                  var _defaultTargetLive: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetLive? = null
                  var _defaultTargetToday: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetToday? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                      // defaultTargetLive and defaultTargetToday each have their own adapter
                      // object even though they share one shape, because they map to distinct
                      // model types.
                      1 -> _defaultTargetLive = DefaultTargetLive.obj().nullable().fromJson(reader, customScalarAdapters)
                      2 -> _defaultTargetToday = DefaultTargetToday.obj().nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode(
                    mode = _mode,
                    defaultTargetLive = _defaultTargetLive,
                    defaultTargetToday = _defaultTargetToday
                  )
                }

                /**
                 * Writes all three keys, with null for any missing target, so the output shape is
                 * fixed.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode) {
                  writer.name("mode")
                  DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
                  writer.name("defaultTargetLive")
                  DefaultTargetLive.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetLive)
                  writer.name("defaultTargetToday")
                  DefaultTargetToday.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetToday)
                }

                // DefaultTargetLive
                private object DefaultTargetLive : Adapter<DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetLive> {
                  /**
                   * Four keys: __typename, value and unit are required, and currencyCode is
                   * optional.
                   */
                  val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "unit", "currencyCode")

                  /**
                   * unit goes through DisplayValueUnit's adapter with no nullable() wrapper and is
                   * asserted with !!, as are __typename and value. So a target such as
                   * {"__typename":"T","value":"5","currencyCode":null} with no "unit" throws
                   * NullPointerException when the object is built.
                   */
                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetLive {
                    var _typename: String? = null
                    var _value: String? = null
                    var _unit: DisplayValueUnit? = null
                    var _currencyCode: CurrencyCode? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        // currencyCode may be null or missing; nothing here ties whether it is
                        // present to the unit value.
                        3 -> _currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    return DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetLive(
                      __typename = _typename!!,
                      value = _value!!,
                      unit = _unit!!,
                      currencyCode = _currencyCode
                    )
                  }

                  /**
                   * Matches fromJson field by field; currencyCode is written as JSON null when it
                   * holds no value.
                   */
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetLive) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)
                    writer.name("unit")
                    DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)
                    writer.name("currencyCode")
                    CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                  }
                }

                // DefaultTargetToday
                private object DefaultTargetToday : Adapter<DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetToday> {
                  /**
                   * Same keys and rules as DefaultTargetLive, so both must be kept in step when
                   * the target shape changes.
                   */
                  val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "unit", "currencyCode")

                  /**
                   * Read logic is the same as DefaultTargetLive.fromJson; only the result type
                   * differs.
                   */
                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetToday {
                    var _typename: String? = null
                    var _value: String? = null
                    var _unit: DisplayValueUnit? = null
                    var _currencyCode: CurrencyCode? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> _unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                        3 -> _currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    return DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetToday(
                      __typename = _typename!!,
                      value = _value!!,
                      unit = _unit!!,
                      currencyCode = _currencyCode
                    )
                  }

                  /**
                   * Writes the four keys in RESPONSE_NAMES order, with null for a missing
                   * currencyCode.
                   */
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.Source.Source_2.AvailableDisplayMode.DefaultTargetToday) {
                    writer.name("__typename")
                    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)
                    writer.name("unit")
                    DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)
                    writer.name("currencyCode")
                    CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                  }
                }
              }
            }
          }

          // SelectedSource
          private object SelectedSource : Adapter<DisplayChipQuery.Data.Home.Display.Chip.SelectedSource> {
            /**
             * Reads the same six fields as Source_2, but directly under chip, without the extra
             * "source" wrapper object that each sources element has.
             */
            val RESPONSE_NAMES: List<String> = listOf("__typename", "identifier", "graphType", "name", "icon", "availableDisplayModes")

            /**
             * __typename, identifier, icon and availableDisplayModes are required (!! below);
             * graphType and name are optional. A missing or null selectedSource never reaches this
             * method, because the call in Chip skips a missing key and wraps this adapter with
             * nullable().
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.SelectedSource {
              var _typename: String? = null
              var _identifier: String? = null
              var _graphType: GraphType? = null
              var _name: String? = null
              var _icon: Icon? = null
              var _availableDisplayModes: List<DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode>? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _graphType = GraphType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  4 -> _icon = Icon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  // Uses SelectedSource's own AvailableDisplayMode adapter, not the one nested
                  // under Source_2, because the model types differ.
                  5 -> _availableDisplayModes = AvailableDisplayMode.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              return DisplayChipQuery.Data.Home.Display.Chip.SelectedSource(
                __typename = _typename!!,
                identifier = _identifier!!,
                graphType = _graphType,
                name = _name,
                icon = _icon!!,
                availableDisplayModes = _availableDisplayModes!!
              )
            }

            /**
             * Writes all six keys in RESPONSE_NAMES order, the same as Source_2.toJson.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource) {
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

            // AvailableDisplayMode
            private object AvailableDisplayMode : Adapter<DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode> {
              /**
               * Keys are read by position 0..2 below, as in the sources branch.
               */
              val RESPONSE_NAMES: List<String> = listOf("mode", "defaultTargetLive", "defaultTargetToday")

              /**
               * No field is asserted, so {} reads as all-null, the same as the sources branch.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode {
                var _mode: DisplayComponentView? = null
                var _defaultTargetLive: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetLive? = null
                var _defaultTargetToday: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetToday? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _mode = DisplayComponentView_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    1 -> _defaultTargetLive = DefaultTargetLive.obj().nullable().fromJson(reader, customScalarAdapters)
                    2 -> _defaultTargetToday = DefaultTargetToday.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode(
                  mode = _mode,
                  defaultTargetLive = _defaultTargetLive,
                  defaultTargetToday = _defaultTargetToday
                )
              }

              /**
               * All three keys are always written, nulls included.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode) {
                writer.name("mode")
                DisplayComponentView_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.mode)
                writer.name("defaultTargetLive")
                DefaultTargetLive.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetLive)
                writer.name("defaultTargetToday")
                DefaultTargetToday.obj().nullable().toJson(writer, customScalarAdapters, value.defaultTargetToday)
              }

              // DefaultTargetLive
              private object DefaultTargetLive : Adapter<DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetLive> {
                /**
                 * Same four keys as the sources-branch targets; __typename, value and unit are
                 * required.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "unit", "currencyCode")

                /**
                 * Keys may arrive in any order because each is matched by name, and a repeated key
                 * overwrites the earlier value. A missing currencyCode leaves it null, while a
                 * missing unit throws at unit = _unit!!.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetLive {
                  var _typename: String? = null
                  var _value: String? = null
                  var _unit: DisplayValueUnit? = null
                  var _currencyCode: CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> _unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      3 -> _currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetLive(
                    __typename = _typename!!,
                    value = _value!!,
                    unit = _unit!!,
                    currencyCode = _currencyCode
                  )
                }

                /**
                 * Writes the four keys in RESPONSE_NAMES order; currencyCode becomes JSON null
                 * when it holds no value.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetLive) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)
                  writer.name("unit")
                  DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)
                  writer.name("currencyCode")
                  CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                }
              }

              // DefaultTargetToday
              private object DefaultTargetToday : Adapter<DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetToday> {
                /**
                 * The four target adapters in this file share this key list and the same read and
                 * write logic.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "value", "unit", "currencyCode")

                /**
                 * Read logic is identical to the DefaultTargetLive just above; only the
                 * constructed type differs.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetToday {
                  var _typename: String? = null
                  var _value: String? = null
                  var _unit: DisplayValueUnit? = null
                  var _currencyCode: CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> _unit = DisplayValueUnit_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      3 -> _currencyCode = CurrencyCode_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetToday(
                    __typename = _typename!!,
                    value = _value!!,
                    unit = _unit!!,
                    currencyCode = _currencyCode
                  )
                }

                /**
                 * Writes __typename, value, unit and currencyCode in that order, with null written
                 * for a missing currencyCode.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisplayChipQuery.Data.Home.Display.Chip.SelectedSource.AvailableDisplayMode.DefaultTargetToday) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)
                  writer.name("unit")
                  DisplayValueUnit_ResponseAdapter.toJson(writer, customScalarAdapters, value.unit)
                  writer.name("currencyCode")
                  CurrencyCode_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.currencyCode)
                }
              }
            }
          }
        }
      }
    }
  }
}
