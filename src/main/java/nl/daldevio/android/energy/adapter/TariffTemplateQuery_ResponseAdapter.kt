/*
 * Converts the JSON response of the tariff template query into a TariffTemplateQuery.Data tree and
 * writes such a tree back as JSON. The nested adapter objects follow the response shape level by
 * level: Data, then Home, then TariffTemplate, then ImportRates and ExportRates, each holding a
 * FixedRate and a DynamicRate with their own rate, market area and VAT children. Reading goes
 * top-down: each fromJson pulls field names with selectName, hands each value to the child
 * adapter, and builds the model once the object ends, failing on missing required fields. Writing
 * mirrors this, emitting every key in RESPONSE_NAMES order. The import and export branches are
 * identical in field layout but bind to separate model types.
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
import nl.daldevio.android.energy.TariffTemplateQuery
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TariffCategory_ResponseAdapter
import org.joda.time.DateTime

/**
 * Groups the whole adapter tree. Only Data is reachable from outside; every deeper adapter is
 * private and is entered only through its parent, so a change to a nested level affects only the
 * branch that contains it.
 */
object TariffTemplateQuery_ResponseAdapter {

  /**
   * Adapter for the response root. Unlike the nested levels, this adapter is not wrapped in obj()
   * here, so its fromJson expects the reader to be positioned inside the root object already, and
   * its toJson expects the writer to have opened that object.
   */
  object Data : Adapter<TariffTemplateQuery.Data> {
    /**
     * The position of each name is the branch number in fromJson's `when`: "home" is 0. Inserting
     * or reordering names without renumbering the branches would send values to the wrong
     * variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "home"
    )

    /**
     * Reads the single "home" field. If the key never appears, or its value is JSON null, Data is
     * built with home = null rather than failing, because this is the one level with no `!!`.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data {
      var _home: TariffTemplateQuery.Data.Home? = null
      // selectName returns the index of the next field name found in RESPONSE_NAMES, skips the
      // value of any name not in the list, and returns -1 once the object has no more names; the
      // `else` branch then leaves the loop. A key that appears twice is read twice, and the later
      // value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for JSON null before obj() opens an object, so `"home": null` yields
          // null instead of an error, while `"home": {...}` is read by Home.fromJson between
          // beginObject and endObject.
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // home keeps whatever the loop left behind: the parsed Home, or null if the key was missing
      // or null in the JSON.
      return TariffTemplateQuery.Data(
        home = _home
      )
    }

    /**
     * Writes the root fields without opening an object of its own; the caller is responsible for
     * the surrounding braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data) {
      writer.name("home")
      // A null home is still written, as `"home": null`, so the key is always present in the
      // output.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads and writes the home object, which carries a start date and the tariff template. Both
     * fields are required: a response whose home object omits either fails here rather than
     * producing a partial Home.
     */
    private object Home : Adapter<TariffTemplateQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
        "navigationStartDate", 
        "tariffTemplate"
      )

      /**
       * Example: `{"navigationStartDate": <date>, "tariffTemplate": {...}}` fills both variables;
       * if "tariffTemplate" is absent, the loop ends with it still null and the `!!` below throws
       * a NullPointerException.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home {
        var _navigationStartDate: DateTime? = null
        var _tariffTemplate: TariffTemplateQuery.Data.Home.TariffTemplate? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A new DateAdapter instance is created each time this field is read; which date
            // strings it accepts and how it builds the DateTime is decided by DateAdapter.
            0 -> _navigationStartDate = DateAdapter().fromJson(reader, customScalarAdapters)
            // No nullable() wrapper here, so a JSON null for tariffTemplate is handed to obj(),
            // which expects an object, and the read fails instead of storing null.
            1 -> _tariffTemplate = TariffTemplate.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The `!!` checks run only after the whole object has been read, so field order in the
        // JSON does not matter, only whether each required field appeared.
        return TariffTemplateQuery.Data.Home(
          navigationStartDate = _navigationStartDate!!,
          tariffTemplate = _tariffTemplate!!
        )
      }

      /**
       * Writes both fields in the same order as RESPONSE_NAMES; the date goes through another
       * fresh DateAdapter, mirroring the read path.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home) {
        writer.name("navigationStartDate")
        DateAdapter().toJson(writer, customScalarAdapters, value.navigationStartDate)

        writer.name("tariffTemplate")
        // obj() surrounds TariffTemplate's fields with beginObject and endObject on the writer,
        // since TariffTemplate.toJson writes only names and values.
        TariffTemplate.obj().toJson(writer, customScalarAdapters, value.tariffTemplate)
      }

      /**
       * Adapter for the tariff template: category, optional name, start date, the required import
       * rates and the optional export rates. Unknown keys inside this object are skipped by
       * selectName and lost on a read-then-write cycle.
       */
      private object TariffTemplate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate> {
        /**
         * Five names, matching `when` branches 0 to 4 in fromJson; category maps to 0 and
         * exportRates to 4.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "category", 
          "name", 
          "startDate", 
          "importRates", 
          "exportRates"
        )

        /**
         * Required: category, startDate, importRates. Optional: name and exportRates. Example: a
         * template with only category, startDate and importRates reads successfully with name =
         * null and exportRates = null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate {
          var _category: TariffCategory? = null
          var _name: String? = null
          var _startDate: DateTime? = null
          var _importRates: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates? = null
          var _exportRates: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The enum value is produced by TariffCategory_ResponseAdapter; this adapter only
              // routes the raw JSON value to it and stores the result.
              0 -> _category = TariffCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
              // name is read through NullableStringAdapter, so `"name": null` and a missing "name"
              // both leave the field null without error.
              1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // startDate uses a separate DateAdapter instance from Home's navigationStartDate;
              // the two are parsed independently.
              2 -> _startDate = DateAdapter().fromJson(reader, customScalarAdapters)
              // importRates has no nullable() wrapper, so it must be a JSON object; exportRates on
              // the next branch does, so `"exportRates": null` is accepted.
              3 -> _importRates = ImportRates.obj().fromJson(reader, customScalarAdapters)
              4 -> _exportRates = ExportRates.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Builds the template; category, startDate and importRates must be non-null here or the
          // matching `!!` throws, while name and exportRates pass through as read.
          return TariffTemplateQuery.Data.Home.TariffTemplate(
            category = _category!!,
            name = _name,
            startDate = _startDate!!,
            importRates = _importRates!!,
            exportRates = _exportRates
          )
        }

        /**
         * Emits all five keys, including `"name": null` and `"exportRates": null` when those are
         * absent in the model.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate) {
          writer.name("category")
          // Enum serialization is delegated back to TariffCategory_ResponseAdapter, the same
          // adapter used for reading, so both directions share one mapping.
          TariffCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("startDate")
          DateAdapter().toJson(writer, customScalarAdapters, value.startDate)

          writer.name("importRates")
          ImportRates.obj().toJson(writer, customScalarAdapters, value.importRates)

          writer.name("exportRates")
          // nullable() writes JSON null for a null exportRates; otherwise obj() wraps the
          // ExportRates fields in an object.
          ExportRates.obj().nullable().toJson(writer, customScalarAdapters, value.exportRates)
        }

        /**
         * Adapter for the export side of the template. Its fields match ImportRates name for name,
         * but it binds to the ExportRates model types, so a change to one branch needs the same
         * change in the other to keep them aligned.
         */
        private object ExportRates : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates> {
          /**
           * "__typename" is read and written like any other string field; nothing in this adapter
           * uses it to choose a subtype.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename", 
            "displayName", 
            "isHidden", 
            "fixedRate", 
            "dynamicRate"
          )

          /**
           * Required: __typename, displayName, isHidden, fixedRate. Only dynamicRate may be
           * missing or null, so an export block with a fixed rate and no dynamic rate reads as
           * dynamicRate = null.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates {
            var ___typename: String? = null
            var _displayName: String? = null
            var _isHidden: Boolean? = null
            var _fixedRate: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate? = null
            var _dynamicRate: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is the non-null string reader, unlike the NullableStringAdapter
                // used for optional text; a JSON null here is not turned into null.
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // fixedRate is required and must be an object; its fields are read by the
                // FixedRate adapter nested inside ExportRates, not the one inside ImportRates.
                3 -> _fixedRate = FixedRate.obj().fromJson(reader, customScalarAdapters)
                // dynamicRate accepts JSON null via nullable(); when present it is parsed by the
                // DynamicRate adapter declared below.
                4 -> _dynamicRate = DynamicRate.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Builds ExportRates after the loop; a missing required key throws a
            // NullPointerException at its `!!`, and dynamicRate passes through as read.
            return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates(
              __typename = ___typename!!,
              displayName = _displayName!!,
              isHidden = _isHidden!!,
              fixedRate = _fixedRate!!,
              dynamicRate = _dynamicRate
            )
          }

          /**
           * Writes the five keys in RESPONSE_NAMES order, with dynamicRate written as JSON null
           * when the model holds none.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("isHidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

            writer.name("fixedRate")
            FixedRate.obj().toJson(writer, customScalarAdapters, value.fixedRate)

            writer.name("dynamicRate")
            DynamicRate.obj().nullable().toJson(writer, customScalarAdapters, value.dynamicRate)
          }

          /**
           * Adapter for the dynamic export rate: a selection flag, a label, optional footer text
           * and four required child objects (market area, additional costs, VAT percentage,
           * current hourly rate).
           */
          private object DynamicRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate> {
            /**
             * Seven names; branch 6, currentHourlyRate, is the last. Keep this list and the `when`
             * branches in step when adding a field.
             */
            val RESPONSE_NAMES: List<String> = listOf(
              "isSelected", 
              "displayName", 
              "footerText", 
              "marketArea", 
              "additionalCosts", 
              "vatPercentage", 
              "currentHourlyRate"
            )

            /**
             * Only footerText is optional here; the four child objects have no nullable() wrapper,
             * so a JSON null for any of them fails the read rather than storing null.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate {
              var _isSelected: Boolean? = null
              var _displayName: String? = null
              var _footerText: String? = null
              var _marketArea: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea? = null
              var _additionalCosts: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.AdditionalCosts? = null
              var _vatPercentage: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage? = null
              var _currentHourlyRate: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.CurrentHourlyRate? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  // footerText may be absent or null; both cases end up as a null footerText.
                  2 -> _footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // Each child object below is read by the adapter declared inside this
                  // DynamicRate, so the export branch never uses the import branch's MarketArea,
                  // AdditionalCosts, VatPercentage or CurrentHourlyRate adapters.
                  3 -> _marketArea = MarketArea.obj().fromJson(reader, customScalarAdapters)
                  4 -> _additionalCosts = AdditionalCosts.obj().fromJson(reader, customScalarAdapters)
                  5 -> _vatPercentage = VatPercentage.obj().fromJson(reader, customScalarAdapters)
                  6 -> _currentHourlyRate = CurrentHourlyRate.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Example: a dynamicRate object with all keys except "vatPercentage" reaches this
              // point with vatPercentage still null, and `_vatPercentage!!` throws.
              return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate(
                isSelected = _isSelected!!,
                displayName = _displayName!!,
                footerText = _footerText,
                marketArea = _marketArea!!,
                additionalCosts = _additionalCosts!!,
                vatPercentage = _vatPercentage!!,
                currentHourlyRate = _currentHourlyRate!!
              )
            }

            /**
             * Writes all seven keys; footerText is written as JSON null when absent, the child
             * objects always as objects.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate) {
              writer.name("isSelected")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("footerText")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)

              writer.name("marketArea")
              MarketArea.obj().toJson(writer, customScalarAdapters, value.marketArea)

              writer.name("additionalCosts")
              AdditionalCosts.obj().toJson(writer, customScalarAdapters, value.additionalCosts)

              writer.name("vatPercentage")
              VatPercentage.obj().toJson(writer, customScalarAdapters, value.vatPercentage)

              writer.name("currentHourlyRate")
              CurrentHourlyRate.obj().toJson(writer, customScalarAdapters, value.currentHourlyRate)
            }

            /**
             * Adapter for the additional costs entry of the export dynamic rate: __typename, a
             * hidden flag, a label, optional display text, an optional value string and a currency
             * code.
             */
            private object AdditionalCosts : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.AdditionalCosts> {
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename", 
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "currencyCode"
              )

              /**
               * Required: __typename, isHidden, displayName, currencyCode. Optional: displayValue
               * and value, which stay null when their key is missing or JSON null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.AdditionalCosts {
                var ___typename: String? = null
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                // The value is held as a string, not a number; any numeric meaning is left to code
                // that reads the model.
                var _value: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // StringAdapter.nullable() reads the same way as NullableStringAdapter: JSON
                    // null becomes null, a string is kept as is.
                    4 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    // currencyCode is required and converted by CurrencyCode_ResponseAdapter; an
                    // absent key leaves it null and fails at the `!!` below.
                    5 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // displayValue and value are passed without `!!`, so an entry with only a label
                // and a currency code is valid.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.AdditionalCosts(
                  __typename = ___typename!!,
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue,
                  value = _value,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes the six keys in list order, with null optional values written as JSON null.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.AdditionalCosts) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                // The nullable wrapper writes JSON null when value is null and the string
                // otherwise, matching how it was read.
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }

            /**
             * Adapter for the current hourly rate of the export dynamic rate. It has no
             * __typename, and its names list places "value" before "displayValue", so its branch
             * numbers differ from AdditionalCosts even though the field types match.
             */
            private object CurrentHourlyRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.CurrentHourlyRate> {
              /**
               * Order here: isHidden 0, displayName 1, value 2, displayValue 3, currencyCode 4.
               */
              val RESPONSE_NAMES: List<String> = listOf(
                "isHidden", 
                "displayName", 
                "value", 
                "displayValue", 
                "currencyCode"
              )

              /**
               * Required: isHidden, displayName, currencyCode. value and displayValue may be
               * missing or null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.CurrentHourlyRate {
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _value: String? = null
                var _displayValue: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Branch 2 here is value, not displayValue as in AdditionalCosts; the index
                    // follows this object's own RESPONSE_NAMES.
                    2 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the hourly rate; only the three required fields can throw here.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.CurrentHourlyRate(
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  value = _value,
                  displayValue = _displayValue,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes value before displayValue, following this object's RESPONSE_NAMES rather
               * than the order used by the cost and rate adapters.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.CurrentHourlyRate) {
                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }

            /**
             * Adapter for the export market area: a hidden flag, a label, a display value and the
             * list of selectable areas. All four fields are required; displayValue, optional in
             * the cost adapters, is required here.
             */
            private object MarketArea : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea> {
              val RESPONSE_NAMES: List<String> = listOf(
                "isHidden", 
                "displayName", 
                "displayValue", 
                "values"
              )

              /**
               * Example: `{"isHidden": false, "displayName": "...", "displayValue": "...",
               * "values": []}` reads successfully with an empty values list; omitting "values"
               * fails at `_values!!`.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea {
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _values: List<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea.Value>? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // displayValue is read with the non-null StringAdapter here, so this object
                    // does not accept null for it.
                    2 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // list() expects a JSON array and reads each element through obj() and the
                    // nested Value adapter; two elements give a list of size two in the same
                    // order.
                    3 -> _values = Value.obj().list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // The values list is stored as read; nothing here checks how many entries are
                // selected.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea(
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue!!,
                  values = _values!!
                )
              }

              /**
               * Writes the four keys, with the values list written back as an array of objects.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea) {
                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("values")
                // list() opens and closes the array, and obj() wraps each element's fields in an
                // object, mirroring the read path.
                Value.obj().list().toJson(writer, customScalarAdapters, value.values)
              }

              /**
               * Adapter for one selectable market area: the area string and whether it is
               * selected. Both are required; an element missing either key fails the whole market
               * area read.
               */
              private object Value : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea.Value> {
                val RESPONSE_NAMES: List<String> = listOf(
                  "marketArea", 
                  "isSelected"
                )

                /**
                 * Example: `{"marketArea": "A", "isSelected": true}` becomes Value(marketArea =
                 * "A", isSelected = true); `{"marketArea": "A"}` throws at `_isSelected!!`.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea.Value {
                  var _marketArea: String? = null
                  var _isSelected: Boolean? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _marketArea = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Both fields go through `!!`, so no partially filled Value is ever created.
                  return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea.Value(
                    marketArea = _marketArea!!,
                    isSelected = _isSelected!!
                  )
                }

                /**
                 * Writes marketArea then isSelected, in list order.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.MarketArea.Value) {
                  writer.name("marketArea")
                  StringAdapter.toJson(writer, customScalarAdapters, value.marketArea)

                  writer.name("isSelected")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                }
              }
            }

            /**
             * Adapter for the export VAT percentage: hidden flag, label, display value, current
             * value and the list of choices. Unlike the cost adapters, value here is a required
             * string, read with StringAdapter.
             */
            private object VatPercentage : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage> {
              val RESPONSE_NAMES: List<String> = listOf(
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "values"
              )

              /**
               * All five fields are required: a VAT object missing "value" or "values" fails here.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage {
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _values: List<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage.Value>? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // value uses the non-null StringAdapter, so a JSON null is not accepted here,
                    // unlike the nullable value in AdditionalCosts.
                    3 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Value here resolves to the Value adapter declared inside VatPercentage,
                    // which has three fields, not the two-field market area Value.
                    4 -> _values = Value.obj().list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the VAT percentage once the object ends; any of the five `!!` checks can
                // throw for a missing key.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage(
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue!!,
                  value = _value!!,
                  values = _values!!
                )
              }

              /**
               * Writes the five keys, with value written as a plain string since it can never be
               * null in the model.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage) {
                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.toJson(writer, customScalarAdapters, value.value)

                writer.name("values")
                Value.obj().list().toJson(writer, customScalarAdapters, value.values)
              }

              /**
               * Adapter for one VAT choice: a value string, optional display text and a selection
               * flag.
               */
              private object Value : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage.Value> {
                val RESPONSE_NAMES: List<String> = listOf(
                  "value", 
                  "displayValue", 
                  "isSelected"
                )

                /**
                 * Required: value and isSelected. displayValue may be absent or null, unlike the
                 * parent VatPercentage where displayValue is required.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage.Value {
                  var _value: String? = null
                  var _displayValue: String? = null
                  var _isSelected: Boolean? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Example: `{"value": "21", "isSelected": true}` reads with displayValue = null;
                  // leaving out "value" throws at `_value!!`.
                  return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage.Value(
                    value = _value!!,
                    displayValue = _displayValue,
                    isSelected = _isSelected!!
                  )
                }

                /**
                 * Writes value, displayValue (JSON null if absent) and isSelected, in list order.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.DynamicRate.VatPercentage.Value) {
                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)

                  writer.name("displayValue")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                  writer.name("isSelected")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                }
              }
            }
          }

          /**
           * Adapter for the fixed export rate: selection flag, label, optional footer text, a
           * required regular rate and an optional off-peak rate.
           */
          private object FixedRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate> {
            val RESPONSE_NAMES: List<String> = listOf(
              "isSelected", 
              "displayName", 
              "footerText", 
              "regularRate", 
              "offPeakRate"
            )

            /**
             * Required: isSelected, displayName, regularRate. footerText and offPeakRate may be
             * missing or null.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate {
              var _isSelected: Boolean? = null
              var _displayName: String? = null
              var _footerText: String? = null
              var _regularRate: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.RegularRate? = null
              var _offPeakRate: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.OffPeakRate? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // regularRate must be an object; offPeakRate on the next branch accepts JSON
                  // null, so a single-rate tariff reads with offPeakRate = null.
                  3 -> _regularRate = RegularRate.obj().fromJson(reader, customScalarAdapters)
                  4 -> _offPeakRate = OffPeakRate.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Builds the fixed rate; offPeakRate passes through without `!!`, so null is a valid
              // outcome here.
              return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate(
                isSelected = _isSelected!!,
                displayName = _displayName!!,
                footerText = _footerText,
                regularRate = _regularRate!!,
                offPeakRate = _offPeakRate
              )
            }

            /**
             * Writes all five keys; offPeakRate appears as JSON null when the model has none.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate) {
              writer.name("isSelected")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("footerText")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)

              writer.name("regularRate")
              RegularRate.obj().toJson(writer, customScalarAdapters, value.regularRate)

              writer.name("offPeakRate")
              OffPeakRate.obj().nullable().toJson(writer, customScalarAdapters, value.offPeakRate)
            }

            /**
             * Adapter for the off-peak part of the fixed export rate. Its six fields and their
             * nullability match RegularRate and AdditionalCosts exactly; only the model type
             * differs.
             */
            private object OffPeakRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.OffPeakRate> {
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename", 
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "currencyCode"
              )

              /**
               * Required: __typename, isHidden, displayName, currencyCode. displayValue and value
               * are optional and stay null when absent.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.OffPeakRate {
                var ___typename: String? = null
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The value stays a string; a JSON number here is not converted by this
                    // adapter into a numeric type.
                    4 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the off-peak rate; a missing currency code or label throws at its `!!`.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.OffPeakRate(
                  __typename = ___typename!!,
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue,
                  value = _value,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes the six keys in list order, mirroring fromJson.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.OffPeakRate) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }

            /**
             * Adapter for the regular part of the fixed export rate, with the same fields as
             * OffPeakRate; it differs only in which FixedRate field it fills.
             */
            private object RegularRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.RegularRate> {
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename", 
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "currencyCode"
              )

              /**
               * Example: `{"__typename": "...", "isHidden": false, "displayName": "...",
               * "currencyCode": ...}` reads with displayValue and value both null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.RegularRate {
                var ___typename: String? = null
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Only __typename, isHidden, displayName and currencyCode can throw here; the two
                // display fields pass through as read.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.RegularRate(
                  __typename = ___typename!!,
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue,
                  value = _value,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes the six keys, with null displayValue and value written as JSON null.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ExportRates.FixedRate.RegularRate) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }
          }
        }

        /**
         * Adapter for the import side of the template, which the template requires. Field names
         * and nullability match ExportRates, but every nested adapter below is its own copy bound
         * to the import model types.
         */
        private object ImportRates : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates> {
          /**
           * Same five names and branch numbers as the export list: __typename 0 through
           * dynamicRate 4.
           */
          val RESPONSE_NAMES: List<String> = listOf(
            "__typename", 
            "displayName", 
            "isHidden", 
            "fixedRate", 
            "dynamicRate"
          )

          /**
           * Required: __typename, displayName, isHidden, fixedRate; dynamicRate may be missing or
           * null.
           */
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates {
            var ___typename: String? = null
            var _displayName: String? = null
            var _isHidden: Boolean? = null
            var _fixedRate: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate? = null
            var _dynamicRate: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Resolves to the FixedRate adapter declared inside ImportRates, which produces
                // ImportRates.FixedRate, not the export model.
                3 -> _fixedRate = FixedRate.obj().fromJson(reader, customScalarAdapters)
                // A JSON null dynamic rate is accepted and stored as null; an object is read by
                // the import DynamicRate adapter.
                4 -> _dynamicRate = DynamicRate.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Example: an import block with no "dynamicRate" key builds ImportRates with
            // dynamicRate = null; one with no "fixedRate" throws at `_fixedRate!!`.
            return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates(
              __typename = ___typename!!,
              displayName = _displayName!!,
              isHidden = _isHidden!!,
              fixedRate = _fixedRate!!,
              dynamicRate = _dynamicRate
            )
          }

          /**
           * Writes the five keys, dynamicRate as JSON null when absent.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("displayName")
            StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

            writer.name("isHidden")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

            writer.name("fixedRate")
            FixedRate.obj().toJson(writer, customScalarAdapters, value.fixedRate)

            writer.name("dynamicRate")
            DynamicRate.obj().nullable().toJson(writer, customScalarAdapters, value.dynamicRate)
          }

          /**
           * Adapter for the dynamic import rate, laid out like the export DynamicRate: optional
           * footer text and four required child objects.
           */
          private object DynamicRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate> {
            val RESPONSE_NAMES: List<String> = listOf(
              "isSelected", 
              "displayName", 
              "footerText", 
              "marketArea", 
              "additionalCosts", 
              "vatPercentage", 
              "currentHourlyRate"
            )

            /**
             * Required: isSelected, displayName and all four child objects. Only footerText may be
             * missing or null.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate {
              var _isSelected: Boolean? = null
              var _displayName: String? = null
              var _footerText: String? = null
              var _marketArea: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea? = null
              var _additionalCosts: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.AdditionalCosts? = null
              var _vatPercentage: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage? = null
              var _currentHourlyRate: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.CurrentHourlyRate? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  // footerText uses NullableStringAdapter, so its absence never stops the read.
                  2 -> _footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // The four child reads use the adapters nested in this import DynamicRate, each
                  // producing its ImportRates model type.
                  3 -> _marketArea = MarketArea.obj().fromJson(reader, customScalarAdapters)
                  4 -> _additionalCosts = AdditionalCosts.obj().fromJson(reader, customScalarAdapters)
                  5 -> _vatPercentage = VatPercentage.obj().fromJson(reader, customScalarAdapters)
                  6 -> _currentHourlyRate = CurrentHourlyRate.obj().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Example: a dynamic rate whose "currentHourlyRate" is JSON null fails earlier,
              // inside obj(), since that field has no nullable() wrapper.
              return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate(
                isSelected = _isSelected!!,
                displayName = _displayName!!,
                footerText = _footerText,
                marketArea = _marketArea!!,
                additionalCosts = _additionalCosts!!,
                vatPercentage = _vatPercentage!!,
                currentHourlyRate = _currentHourlyRate!!
              )
            }

            /**
             * Writes all seven keys in list order; only footerText can be written as JSON null.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate) {
              writer.name("isSelected")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("footerText")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)

              writer.name("marketArea")
              MarketArea.obj().toJson(writer, customScalarAdapters, value.marketArea)

              writer.name("additionalCosts")
              AdditionalCosts.obj().toJson(writer, customScalarAdapters, value.additionalCosts)

              writer.name("vatPercentage")
              VatPercentage.obj().toJson(writer, customScalarAdapters, value.vatPercentage)

              writer.name("currentHourlyRate")
              CurrentHourlyRate.obj().toJson(writer, customScalarAdapters, value.currentHourlyRate)
            }

            /**
             * Adapter for the additional costs entry of the import dynamic rate, with the same six
             * fields and the same two optional ones as its export counterpart.
             */
            private object AdditionalCosts : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.AdditionalCosts> {
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename", 
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "currencyCode"
              )

              /**
               * Required: __typename, isHidden, displayName, currencyCode; displayValue and value
               * may be absent.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.AdditionalCosts {
                var ___typename: String? = null
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // As elsewhere, the nullable string wrapper turns JSON null into a null value
                    // instead of failing.
                    4 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the cost entry; currencyCode is the last required field and throws at its
                // `!!` if absent.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.AdditionalCosts(
                  __typename = ___typename!!,
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue,
                  value = _value,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes the six keys in the same order they are listed in RESPONSE_NAMES.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.AdditionalCosts) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }

            /**
             * Adapter for the current hourly import rate: like the export version it has no
             * __typename and lists value before displayValue.
             */
            private object CurrentHourlyRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.CurrentHourlyRate> {
              val RESPONSE_NAMES: List<String> = listOf(
                "isHidden", 
                "displayName", 
                "value", 
                "displayValue", 
                "currencyCode"
              )

              /**
               * Required: isHidden, displayName, currencyCode; value and displayValue may be
               * missing or null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.CurrentHourlyRate {
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _value: String? = null
                var _displayValue: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Branch 2 is value in this object; a mismatch between this branch and the
                    // list would swap value and displayValue silently, since both are nullable
                    // strings.
                    2 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the hourly rate; the two optional strings pass through unchecked.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.CurrentHourlyRate(
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  value = _value,
                  displayValue = _displayValue,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes value before displayValue, as in this object's RESPONSE_NAMES.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.CurrentHourlyRate) {
                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }

            /**
             * Adapter for the import market area; all four fields are required, including
             * displayValue.
             */
            private object MarketArea : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea> {
              val RESPONSE_NAMES: List<String> = listOf(
                "isHidden", 
                "displayName", 
                "displayValue", 
                "values"
              )

              /**
               * Example: a market area whose "values" is `[{"marketArea": "A", "isSelected":
               * false}, {"marketArea": "B", "isSelected": true}]` yields a two-element list in
               * that order.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea {
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _values: List<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea.Value>? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // displayValue here is read with the non-null StringAdapter, so it must be
                    // present and be a string.
                    2 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // list() reads a JSON array; each element is parsed by the import
                    // MarketArea.Value adapter declared below.
                    3 -> _values = Value.obj().list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // The values list is stored as read, including an empty list; only a missing key
                // fails.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea(
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue!!,
                  values = _values!!
                )
              }

              /**
               * Writes the four keys, with the values list written back as an array of objects.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea) {
                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("values")
                Value.obj().list().toJson(writer, customScalarAdapters, value.values)
              }

              /**
               * Adapter for one selectable import market area; both the area string and the
               * selection flag are required.
               */
              private object Value : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea.Value> {
                val RESPONSE_NAMES: List<String> = listOf(
                  "marketArea", 
                  "isSelected"
                )

                /**
                 * An element with an extra key is accepted, since selectName skips names not in
                 * RESPONSE_NAMES.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea.Value {
                  var _marketArea: String? = null
                  var _isSelected: Boolean? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _marketArea = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Builds one Value; a missing key in any single element fails the read of the
                  // whole list.
                  return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea.Value(
                    marketArea = _marketArea!!,
                    isSelected = _isSelected!!
                  )
                }

                /**
                 * Writes marketArea then isSelected, matching the read order.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.MarketArea.Value) {
                  writer.name("marketArea")
                  StringAdapter.toJson(writer, customScalarAdapters, value.marketArea)

                  writer.name("isSelected")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                }
              }
            }

            /**
             * Adapter for the import VAT percentage; all five fields are required, with value read
             * as a non-null string.
             */
            private object VatPercentage : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage> {
              val RESPONSE_NAMES: List<String> = listOf(
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "values"
              )

              /**
               * Example: a VAT object with an empty "values" array reads with values = [], while
               * one missing "displayValue" throws at `_displayValue!!`.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage {
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _values: List<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage.Value>? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The non-null StringAdapter here means the import VAT value cannot be null,
                    // while the cost adapters allow a null value.
                    3 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Value resolves to the VAT choice adapter nested in this VatPercentage, not
                    // the market area Value above.
                    4 -> _values = Value.obj().list()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the VAT percentage after the loop; every field goes through `!!`.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage(
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue!!,
                  value = _value!!,
                  values = _values!!
                )
              }

              /**
               * Writes the five keys in list order; none can be JSON null since all are required
               * in the model.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage) {
                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.toJson(writer, customScalarAdapters, value.value)

                writer.name("values")
                Value.obj().list().toJson(writer, customScalarAdapters, value.values)
              }

              /**
               * Adapter for one import VAT choice: value and isSelected required, displayValue
               * optional.
               */
              private object Value : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage.Value> {
                val RESPONSE_NAMES: List<String> = listOf(
                  "value", 
                  "displayValue", 
                  "isSelected"
                )

                /**
                 * Example: `{"value": "9", "displayValue": null, "isSelected": false}` reads with
                 * displayValue = null.
                 */
                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage.Value {
                  var _value: String? = null
                  var _displayValue: String? = null
                  var _isSelected: Boolean? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Builds the choice; only value and isSelected are checked with `!!`.
                  return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage.Value(
                    value = _value!!,
                    displayValue = _displayValue,
                    isSelected = _isSelected!!
                  )
                }

                /**
                 * Writes value, displayValue and isSelected; a null displayValue is written as
                 * JSON null.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.DynamicRate.VatPercentage.Value) {
                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)

                  writer.name("displayValue")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                  writer.name("isSelected")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                }
              }
            }
          }

          /**
           * Adapter for the fixed import rate: regularRate is required, offPeakRate and footerText
           * are optional.
           */
          private object FixedRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate> {
            val RESPONSE_NAMES: List<String> = listOf(
              "isSelected", 
              "displayName", 
              "footerText", 
              "regularRate", 
              "offPeakRate"
            )

            /**
             * Required: isSelected, displayName, regularRate. An import fixed rate without an
             * off-peak part reads with offPeakRate = null.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate {
              var _isSelected: Boolean? = null
              var _displayName: String? = null
              var _footerText: String? = null
              var _regularRate: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.RegularRate? = null
              var _offPeakRate: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.OffPeakRate? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // regularRate has no nullable() wrapper and must be an object; offPeakRate, the
                  // next branch, accepts JSON null.
                  3 -> _regularRate = RegularRate.obj().fromJson(reader, customScalarAdapters)
                  4 -> _offPeakRate = OffPeakRate.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Builds the fixed rate; a missing "regularRate" throws at its `!!`.
              return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate(
                isSelected = _isSelected!!,
                displayName = _displayName!!,
                footerText = _footerText,
                regularRate = _regularRate!!,
                offPeakRate = _offPeakRate
              )
            }

            /**
             * Writes all five keys, with offPeakRate written as JSON null when absent.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate) {
              writer.name("isSelected")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("footerText")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)

              writer.name("regularRate")
              RegularRate.obj().toJson(writer, customScalarAdapters, value.regularRate)

              writer.name("offPeakRate")
              OffPeakRate.obj().nullable().toJson(writer, customScalarAdapters, value.offPeakRate)
            }

            /**
             * Adapter for the off-peak import rate; same six fields and nullability as the other
             * rate and cost leaves.
             */
            private object OffPeakRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.OffPeakRate> {
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename", 
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "currencyCode"
              )

              /**
               * Required: __typename, isHidden, displayName, currencyCode. displayValue and value
               * may be missing or null.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.OffPeakRate {
                var ___typename: String? = null
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the off-peak rate; the two optional strings are passed without checks.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.OffPeakRate(
                  __typename = ___typename!!,
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue,
                  value = _value,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes the six keys in list order, nulls included.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.OffPeakRate) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }

            /**
             * Adapter for the regular import rate; it fills FixedRate.regularRate, the one rate a
             * fixed import rate must have.
             */
            private object RegularRate : Adapter<TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.RegularRate> {
              val RESPONSE_NAMES: List<String> = listOf(
                "__typename", 
                "isHidden", 
                "displayName", 
                "displayValue", 
                "value", 
                "currencyCode"
              )

              /**
               * Example: a regular rate with `"value": "0.25"` keeps the value as the string
               * "0.25", since no numeric conversion happens in this adapter.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.RegularRate {
                var ___typename: String? = null
                var _isHidden: Boolean? = null
                var _displayName: String? = null
                var _displayValue: String? = null
                var _value: String? = null
                var _currencyCode: CurrencyCode? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _value = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> _currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Builds the regular rate; __typename, isHidden, displayName and currencyCode must
                // all have been read or the matching `!!` throws.
                return TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.RegularRate(
                  __typename = ___typename!!,
                  isHidden = _isHidden!!,
                  displayName = _displayName!!,
                  displayValue = _displayValue,
                  value = _value,
                  currencyCode = _currencyCode!!
                )
              }

              /**
               * Writes the six keys in the same order as RESPONSE_NAMES, closing the deepest level
               * of the import branch.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TariffTemplateQuery.Data.Home.TariffTemplate.ImportRates.FixedRate.RegularRate) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("isHidden")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("displayValue")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                writer.name("value")
                StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                writer.name("currencyCode")
                CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
              }
            }
          }
        }
      }
    }
  }
}
