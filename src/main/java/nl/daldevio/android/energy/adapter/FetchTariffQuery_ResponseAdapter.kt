/*
 * Converts the JSON response of FetchTariffQuery into its nested Kotlin data classes and back,
 * using one private adapter object per nesting level: Data, Home, ExtendedTariffs, Tariff, then
 * the import and export rate blocks with their fixed and dynamic parts. Reading works top-down.
 * Each fromJson asks the reader for names with selectName against its RESPONSE_NAMES list and
 * hands each value to a scalar adapter or to the next nested adapter, wrapped by obj(), nullable()
 * or list(). It builds its data class once selectName reports nothing more to assign. Writing
 * walks the same tree in the same key order, naming each key before delegating its value. The
 * objects keep no state between calls; the rule that binds each one is that every position in
 * RESPONSE_NAMES must match the branch index in its when.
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
import nl.daldevio.android.energy.FetchTariffQuery
import nl.daldevio.android.energy.io.graphql.adapters.DateAdapter
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TariffCategory_ResponseAdapter

/**
 * Holds no logic of its own. Data is its only public member, and every deeper adapter is private
 * and nested, so the whole tree can only be reached by starting at Data.
 */
object FetchTariffQuery_ResponseAdapter {

  /**
   * Handles the outermost response object, whose only field is home. Neither fromJson nor toJson
   * here opens or closes that object. The caller must already have the reader inside it, and must
   * open and close it on the writer. Every deeper level gets that handling from the obj() wrapper
   * instead.
   */
  object Data : Adapter<FetchTariffQuery.Data> {
    /**
     * The when in fromJson uses positions in this list as branch numbers. Suppose a name is added
     * here without a matching branch. selectName would then return an index that falls to else,
     * ending the loop and leaving any later keys of the object unread.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    /**
     * Keys can arrive in any order, because the branch is picked by the key's position in
     * RESPONSE_NAMES, not by where the key sits in the JSON. If a key appears twice, the later
     * value overwrites the earlier one, since the local is simply reassigned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data {
      // Stays null when the home key is absent or holds JSON null. Both cases are accepted,
      // because Data's home is nullable and the constructor below takes it with no !! check. For
      // example, {"home": null} gives Data(home = null).
      var home: FetchTariffQuery.Data.Home? = null
      while (true) {
        // The loop has no other exit than the else branch, so it relies on selectName returning an
        // index outside 0 once the object's listed keys are used up.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() checks for a JSON null first and returns null without calling Home.
          // Otherwise obj() enters the nested object, runs Home.fromJson inside it and then leaves
          // it, so Home's own loop only sees home's keys.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Built only after the loop ends, so a partly read object is never handed out. An exception
      // from any nested adapter escapes before this point and no Data is returned.
      return FetchTariffQuery.Data(
        home = home
      )
    }

    /**
     * Writes the home key unconditionally, so serialized output always carries home, even when
     * there is none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data) {
      writer.name("home")
      // When value.home is null, nullable() writes a JSON null. Otherwise obj() wraps Home.toJson
      // in the braces of a nested object.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Both of home's fields are required. A home object lacking either key fails in fromJson
     * instead of yielding a partial Home.
     */
    private object Home : Adapter<FetchTariffQuery.Data.Home> {
      /**
       * Index 0 feeds DateAdapter and index 1 feeds the ExtendedTariffs adapter. The two branches
       * in fromJson follow this order.
       */
      val RESPONSE_NAMES: List<String> = listOf("navigationStartDate", "extendedTariffs")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home {
        // Typed as a Joda DateTime because that is the type DateAdapter returns. The text formats
        // it accepts are decided inside DateAdapter, not here.
        var navigationStartDate: org.joda.time.DateTime? = null
        // Starts null, and stays null if the key never appears, which the !! check below turns
        // into an exception.
        var extendedTariffs: FetchTariffQuery.Data.Home.ExtendedTariffs? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A new DateAdapter is built for each read. It is called without nullable(), so this
            // branch relies on the response carrying a date value rather than JSON null.
            0 -> navigationStartDate = DateAdapter().fromJson(reader, customScalarAdapters)
            // Has no nullable() wrapper, matching the extendedTariffs!! below. Neither a JSON null
            // nor a missing key for this field can produce a Home.
            1 -> extendedTariffs = ExtendedTariffs.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // !! throws a NullPointerException when a key never appeared in the object. Example:
        // {"navigationStartDate": ...} with no extendedTariffs key ends the loop with
        // extendedTariffs still null, and this constructor call fails.
        return FetchTariffQuery.Data.Home(
          navigationStartDate = navigationStartDate!!,
          extendedTariffs = extendedTariffs!!
        )
      }

      /**
       * Writes both keys in the same order as RESPONSE_NAMES. Neither property can be null in
       * Home, so no JSON null is ever written at this level.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home) {
        writer.name("navigationStartDate")
        // Serializing the date is left entirely to DateAdapter, again through a new instance. The
        // output format is therefore whatever DateAdapter writes.
        DateAdapter().toJson(writer, customScalarAdapters, value.navigationStartDate)

        writer.name("extendedTariffs")
        // obj() writes the opening and closing braces around ExtendedTariffs.toJson, which itself
        // writes only the inner key and value.
        ExtendedTariffs.obj().toJson(writer, customScalarAdapters, value.extendedTariffs)
      }

      /**
       * A one-field wrapper between home and the tariff, with no data of its own. The JSON nesting
       * and the data class nesting must line up, so this level cannot be skipped when reading.
       */
      private object ExtendedTariffs : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs> {
        val RESPONSE_NAMES: List<String> = listOf("tariff")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs {
          // Starts null, so a missing tariff key is caught by the !! below.
          var tariff: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The tariff object is required. Because obj() is used without nullable(), a JSON
              // null here fails inside the reader instead of returning null.
              0 -> tariff = Tariff.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Example: when extendedTariffs is an empty object {}, the loop ends at once, tariff is
          // never assigned, and this call throws a NullPointerException.
          return FetchTariffQuery.Data.Home.ExtendedTariffs(
            tariff = tariff!!
          )
        }

        /**
         * Mirrors fromJson: one key, written through obj() so the tariff appears as a nested
         * object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs) {
          writer.name("tariff")
          Tariff.obj().toJson(writer, customScalarAdapters, value.tariff)
        }

        /**
         * Reads one tariff, with four required fields (tariffIdentifier, category, startDate,
         * importRates) and two optional ones (name, exportRates). Import and export rates go
         * through separate adapter trees because their data classes are distinct types. Both JSON
         * shapes list the same keys at every level.
         */
        private object Tariff : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff> {
          /**
           * Six names at indices 0 to 5, each tied to one branch of the when. Swapping "name" and
           * "startDate" here without swapping the branches would hand a date to
           * NullableStringAdapter and a name string to DateAdapter.
           */
          val RESPONSE_NAMES: List<String> = listOf("tariffIdentifier", "category", "name", "startDate", "importRates", "exportRates")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff {
            // Every local begins as null. At the end, a null in a required slot means the key was
            // never seen, and the matching !! throws.
            var tariffIdentifier: kotlin.String? = null
            var category: nl.daldevio.android.energy.type.TariffCategory? = null
            var name: kotlin.String? = null
            var startDate: org.joda.time.DateTime? = null
            var importRates: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates? = null
            var exportRates: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // tariffIdentifier is read as a plain string and kept as one. Nothing here checks
                // its format or whether it is unique.
                0 -> tariffIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
                // The TariffCategory enum is decoded by TariffCategory_ResponseAdapter. What
                // happens with an unfamiliar category string is decided there, not in this loop.
                1 ->
                  category = TariffCategory_ResponseAdapter.fromJson(reader, customScalarAdapters)
                // name is the only optional scalar in Tariff. A JSON null and a missing key both
                // leave it null, and the constructor takes it as is.
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // startDate uses the same DateAdapter type as navigationStartDate, through its own
                // new instance, and it is required.
                3 -> startDate = DateAdapter().fromJson(reader, customScalarAdapters)
                // importRates has no nullable() wrapper, so every tariff must carry an import rate
                // block.
                4 -> importRates = ImportRates.obj().fromJson(reader, customScalarAdapters)
                // exportRates is the only optional object in Tariff. nullable() returns null for a
                // JSON null before ExportRates.fromJson runs.
                5 -> exportRates = ExportRates.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Example: a tariff with importRates but no exportRates key builds with exportRates =
            // null. A tariff with exportRates but no importRates throws at importRates!!, even
            // when every other field is present.
            return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff(
              tariffIdentifier = tariffIdentifier!!,
              category = category!!,
              name = name,
              startDate = startDate!!,
              importRates = importRates!!,
              exportRates = exportRates
            )
          }

          /**
           * Writes all six keys in RESPONSE_NAMES order. name and exportRates come out as explicit
           * JSON null when absent rather than being left out.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff) {
            writer.name("tariffIdentifier")
            StringAdapter.toJson(writer, customScalarAdapters, value.tariffIdentifier)

            writer.name("category")
            // The enum goes back out through the same adapter that read it, so the written text is
            // whatever TariffCategory_ResponseAdapter produces.
            TariffCategory_ResponseAdapter.toJson(writer, customScalarAdapters, value.category)

            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

            writer.name("startDate")
            DateAdapter().toJson(writer, customScalarAdapters, value.startDate)

            writer.name("importRates")
            // importRates is non-null in Tariff, so it is written directly through obj() with no
            // null check.
            ImportRates.obj().toJson(writer, customScalarAdapters, value.importRates)

            writer.name("exportRates")
            // nullable() writes JSON null for a missing exportRates. Otherwise it delegates to
            // obj(), which opens and closes the nested object.
            ExportRates.obj().nullable().toJson(writer, customScalarAdapters, value.exportRates)
          }

          /**
           * Reads the import rate block: __typename, a display label, a hidden flag, a required
           * fixed rate and an optional dynamic rate. Every field except dynamicRate must be
           * present for fromJson to return.
           */
          private object ImportRates : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates> {
            /**
             * __typename sits at index 0 and is handled like any other required string. The
             * adapter does not branch on its value, so a block is read the same way whatever type
             * name it carries.
             */
            val RESPONSE_NAMES: List<String> = listOf("__typename", "displayName", "isHidden", "fixedRate", "dynamicRate")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates {
              var __typename: kotlin.String? = null
              var displayName: kotlin.String? = null
              var isHidden: kotlin.Boolean? = null
              var fixedRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate? = null
              var dynamicRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // StringAdapter is used without nullable() for __typename and displayName,
                  // matching the !! checks in the constructor call below.
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  // isHidden is read as a JSON boolean through BooleanAdapter and is required.
                  // This adapter only stores it and does not act on it.
                  2 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  // fixedRate is required, so a fixedRate object must be present even when
                  // dynamicRate is supplied as well.
                  3 -> fixedRate = FixedRate.obj().fromJson(reader, customScalarAdapters)
                  // dynamicRate may be JSON null or absent. In both cases it stays null and the
                  // block still builds.
                  4 -> dynamicRate = DynamicRate.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Example: {"__typename": ..., "displayName": ..., "isHidden": false, "fixedRate":
              // {...}} with no dynamicRate builds an ImportRates whose dynamicRate is null.
              // Dropping fixedRate instead throws here.
              return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates(
                __typename = __typename!!,
                displayName = displayName!!,
                isHidden = isHidden!!,
                fixedRate = fixedRate!!,
                dynamicRate = dynamicRate
              )
            }

            /**
             * Writes the five keys in RESPONSE_NAMES order, including __typename, so output read
             * back through fromJson fills the same fields.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates) {
              writer.name("__typename")
              StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

              writer.name("displayName")
              StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

              writer.name("isHidden")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

              writer.name("fixedRate")
              // fixedRate is non-null, so obj() writes it with no null check.
              FixedRate.obj().toJson(writer, customScalarAdapters, value.fixedRate)

              writer.name("dynamicRate")
              // A null dynamicRate is written as JSON null, not skipped.
              DynamicRate.obj().nullable().toJson(writer, customScalarAdapters, value.dynamicRate)
            }

            /**
             * Reads the fixed-rate block: a selection flag, a label, optional footer text, a
             * required regular rate and an optional off-peak rate.
             */
            private object FixedRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate> {
              /**
               * Five names at indices 0 to 4. Both the branches in fromJson and the key order in
               * toJson follow this list.
               */
              val RESPONSE_NAMES: List<String> = listOf("isSelected", "displayName", "footerText", "regularRate", "offPeakRate")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate {
                var isSelected: kotlin.Boolean? = null
                var displayName: kotlin.String? = null
                var footerText: kotlin.String? = null
                var regularRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.RegularRate? = null
                var offPeakRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.OffPeakRate? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // isSelected is a required boolean. Nothing here compares it with the
                    // isSelected flag of the dynamic rate in the same block.
                    0 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // footerText is optional, and JSON null and absence give the same null result.
                    2 -> footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // regularRate has no nullable() wrapper and is checked with !! below, so it is
                    // required.
                    3 -> regularRate = RegularRate.obj().fromJson(reader, customScalarAdapters)
                    // offPeakRate may be null, so a fixed rate without an off-peak entry still
                    // builds.
                    4 -> offPeakRate = OffPeakRate.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Example: an empty fixedRate object {} ends the loop immediately and fails at
                // isSelected!!, the first required value checked in argument order.
                return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate(
                  isSelected = isSelected!!,
                  displayName = displayName!!,
                  footerText = footerText,
                  regularRate = regularRate!!,
                  offPeakRate = offPeakRate
                )
              }

              /**
               * Writes every key, with footerText and offPeakRate emitted as JSON null when they
               * are null.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate) {
                writer.name("isSelected")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("footerText")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)

                writer.name("regularRate")
                // regularRate is non-null, so it goes straight through obj() without a null check.
                RegularRate.obj().toJson(writer, customScalarAdapters, value.regularRate)

                writer.name("offPeakRate")
                OffPeakRate.obj().nullable().toJson(writer, customScalarAdapters, value.offPeakRate)
              }

              /**
               * Reads a money amount with its display data. value is kept as a string and never
               * parsed into a number, so any numeric parsing or rounding is left to the code that
               * uses it. currencyCode is a required enum.
               */
              private object RegularRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.RegularRate> {
                /**
                 * Six names: __typename, isHidden, displayName and currencyCode are required,
                 * while displayValue and value may be null.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "isHidden", "displayName", "displayValue", "value", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.RegularRate {
                  var __typename: kotlin.String? = null
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      // displayValue uses NullableStringAdapter, and value, on the next branch,
                      // uses StringAdapter.nullable(). Both return null for a JSON null, so the
                      // two optional strings behave alike.
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      // currencyCode is decoded by CurrencyCode_ResponseAdapter with no nullable()
                      // wrapper, so the amount must name its currency for the object to build.
                      5 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Example: a rate whose displayValue and value are both null still builds. A
                  // rate missing currencyCode throws at currencyCode!!, even with every other key
                  // present.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.RegularRate(
                    __typename = __typename!!,
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue,
                    value = value,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * Inside this method, value is the RegularRate being written, so value.value is
                 * its amount string and value.currencyCode is its currency.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.RegularRate) {
                  writer.name("__typename")
                  StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                  writer.name("isHidden")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                  writer.name("displayName")
                  StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                  writer.name("displayValue")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                  writer.name("value")
                  // A null amount is written as JSON null through the nullable() wrapper.
                  StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                  writer.name("currencyCode")
                  // The currency is written back through the same enum adapter that reads it.
                  CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
                }
              }

              /**
               * Has the same keys, indices and nullability as RegularRate. It needs its own object
               * because Adapter is typed to OffPeakRate's own data class.
               */
              private object OffPeakRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.OffPeakRate> {
                /**
                 * Identical to RegularRate's list, but kept separately. A change to one of the two
                 * lists does not carry over to the other.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "isHidden", "displayName", "displayValue", "value", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.OffPeakRate {
                  var __typename: kotlin.String? = null
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      // The off-peak amount, like the regular one, may be null.
                      4 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      5 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Required here are __typename, isHidden, displayName and currencyCode. A
                  // missing one throws at its !!, checked in that order.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.OffPeakRate(
                    __typename = __typename!!,
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue,
                    value = value,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * Writes the off-peak fields in RESPONSE_NAMES order, with null strings emitted as
                 * JSON null.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.FixedRate.OffPeakRate) {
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

            /**
             * Reads the dynamic rate block: three plain fields plus four nested objects, all four
             * required. footerText is the only field that may be missing.
             */
            private object DynamicRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate> {
              /**
               * Seven names at indices 0 to 6, with the four nested objects at indices 3 to 6.
               */
              val RESPONSE_NAMES: List<String> = listOf("isSelected", "displayName", "footerText", "marketArea", "additionalCosts", "vatPercentage", "currentHourlyRate")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate {
                var isSelected: kotlin.Boolean? = null
                var displayName: kotlin.String? = null
                var footerText: kotlin.String? = null
                var marketArea: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea? = null
                var additionalCosts: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.AdditionalCosts? = null
                var vatPercentage: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage? = null
                var currentHourlyRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.CurrentHourlyRate? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // isSelected and displayName are required here, just as in FixedRate.
                    0 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The nested objects at indices 3 to 6 use obj() without nullable(), so a JSON
                    // null for any of them fails while reading.
                    3 -> marketArea = MarketArea.obj().fromJson(reader, customScalarAdapters)
                    4 -> additionalCosts = AdditionalCosts.obj().fromJson(reader, customScalarAdapters)
                    5 -> vatPercentage = VatPercentage.obj().fromJson(reader, customScalarAdapters)
                    6 -> currentHourlyRate = CurrentHourlyRate.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Example: a dynamicRate with everything except vatPercentage throws at
                // vatPercentage!!. ImportRates wraps DynamicRate in nullable(), so a null or
                // absent dynamicRate is accepted as a whole, but a partial one is not.
                return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate(
                  isSelected = isSelected!!,
                  displayName = displayName!!,
                  footerText = footerText,
                  marketArea = marketArea!!,
                  additionalCosts = additionalCosts!!,
                  vatPercentage = vatPercentage!!,
                  currentHourlyRate = currentHourlyRate!!
                )
              }

              /**
               * Writes all seven keys. Only footerText can come out as JSON null, since the four
               * nested objects are non-null.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate) {
                writer.name("isSelected")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)

                writer.name("displayName")
                StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                writer.name("footerText")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.footerText)

                writer.name("marketArea")
                // Each nested object is written through obj(), which supplies its braces, in the
                // same order the reader expects.
                MarketArea.obj().toJson(writer, customScalarAdapters, value.marketArea)

                writer.name("additionalCosts")
                AdditionalCosts.obj().toJson(writer, customScalarAdapters, value.additionalCosts)

                writer.name("vatPercentage")
                VatPercentage.obj().toJson(writer, customScalarAdapters, value.vatPercentage)

                writer.name("currentHourlyRate")
                CurrentHourlyRate.obj().toJson(writer, customScalarAdapters, value.currentHourlyRate)
              }

              /**
               * Reads the market area choice. Unlike in the rate objects, displayValue is required
               * here, and values holds the entries to choose from.
               */
              private object MarketArea : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea> {
                /**
                 * Four names at indices 0 to 3. "values" at index 3 is the only list in this
                 * object.
                 */
                val RESPONSE_NAMES: List<String> = listOf("isHidden", "displayName", "displayValue", "values")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea {
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var values: List<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea.Value>? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      // displayValue is read without nullable() and checked with !! below, so it
                      // is required here, unlike displayValue in the money objects.
                      2 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                      // list() reads a JSON array and applies obj() and Value.fromJson to each
                      // element in turn. An empty array gives an empty list, which passes
                      // values!!; only a missing key fails.
                      3 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Example: {"isHidden": false, "displayName": ..., "displayValue": ...,
                  // "values": []} builds a MarketArea with no entries.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea(
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue!!,
                    values = values!!
                  )
                }

                /**
                 * Writes the four keys in list order, with displayValue as a plain, non-null
                 * string.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea) {
                  writer.name("isHidden")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                  writer.name("displayName")
                  StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                  writer.name("displayValue")
                  StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                  writer.name("values")
                  // Value.obj().list() writes a JSON array with one nested object per entry, in
                  // list order.
                  Value.obj().list().toJson(writer, customScalarAdapters, value.values)
                }

                /**
                 * One entry of the market area list: a marketArea string and an isSelected flag,
                 * both required. Nothing here checks how many entries are selected.
                 */
                private object Value : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea.Value> {
                  /**
                   * Two names. marketArea at index 0 shares its name with the enclosing object,
                   * but in this list it is just a string field.
                   */
                  val RESPONSE_NAMES: List<String> = listOf("marketArea", "isSelected")

                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea.Value {
                    var marketArea: kotlin.String? = null
                    var isSelected: kotlin.Boolean? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> marketArea = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    // An entry missing either key throws. Since nothing here catches it, the whole
                    // list fails, and with it the MarketArea and every enclosing object.
                    return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea.Value(
                      marketArea = marketArea!!,
                      isSelected = isSelected!!
                    )
                  }

                  /**
                   * Writes the two keys inside the braces that obj() adds for each list element.
                   */
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.MarketArea.Value) {
                    writer.name("marketArea")
                    StringAdapter.toJson(writer, customScalarAdapters, value.marketArea)

                    writer.name("isSelected")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                  }
                }
              }

              /**
               * Reads additional costs with the same keys and nullability as the fixed-rate money
               * objects: amount and display text are optional, and the currency is required.
               */
              private object AdditionalCosts : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.AdditionalCosts> {
                /**
                 * Same six names as RegularRate and OffPeakRate, kept separately for this adapter.
                 */
                val RESPONSE_NAMES: List<String> = listOf("__typename", "isHidden", "displayName", "displayValue", "value", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.AdditionalCosts {
                  var __typename: kotlin.String? = null
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      // As in the fixed-rate money objects, a null or missing amount or display
                      // text does not stop the block from building.
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      // currencyCode is required even when the amount is null.
                      5 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // A missing __typename throws first, because it is the first argument checked.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.AdditionalCosts(
                    __typename = __typename!!,
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue,
                    value = value,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * Writes the six keys in list order, including __typename.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.AdditionalCosts) {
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
               * Reads the VAT setting. Unlike the money objects, value and displayValue are
               * required strings here, and values lists the selectable entries.
               */
              private object VatPercentage : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage> {
                /**
                 * Five names at indices 0 to 4. "value" at index 3 and "values" at index 4 differ
                 * by one letter and have separate branches.
                 */
                val RESPONSE_NAMES: List<String> = listOf("isHidden", "displayName", "displayValue", "value", "values")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage {
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var values: List<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage.Value>? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                      // value is read with plain StringAdapter and checked with !!, so a VAT
                      // object without it fails to build.
                      3 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                      // Handles the list as MarketArea does: an empty array is accepted, but a
                      // missing key is not.
                      4 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Example: an object carrying values but no value key ends the loop with value
                  // still null and throws at value!!.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage(
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue!!,
                    value = value!!,
                    values = values!!
                  )
                }

                /**
                 * Writes the scalar value and the list values as two separate keys, both required.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage) {
                  writer.name("isHidden")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                  writer.name("displayName")
                  StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                  writer.name("displayValue")
                  StringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                  writer.name("value")
                  StringAdapter.toJson(writer, customScalarAdapters, value.value)

                  writer.name("values")
                  // Each VAT entry is written as its own nested object within the array.
                  Value.obj().list().toJson(writer, customScalarAdapters, value.values)
                }

                /**
                 * One selectable VAT entry: value and isSelected are required, and displayValue
                 * may be null.
                 */
                private object Value : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage.Value> {
                  /**
                   * Three names at indices 0 to 2, with displayValue at index 1.
                   */
                  val RESPONSE_NAMES: List<String> = listOf("value", "displayValue", "isSelected")

                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage.Value {
                    var value: kotlin.String? = null
                    var displayValue: kotlin.String? = null
                    var isSelected: kotlin.Boolean? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                        // displayValue is the only optional field in a VAT entry.
                        1 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    // Example: an entry {"value": ..., "isSelected": true} with no displayValue
                    // builds with displayValue = null.
                    return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage.Value(
                      value = value!!,
                      displayValue = displayValue,
                      isSelected = isSelected!!
                    )
                  }

                  /**
                   * Writes the three keys in list order, with a null displayValue written as JSON
                   * null.
                   */
                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.VatPercentage.Value) {
                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)

                    writer.name("displayValue")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                    writer.name("isSelected")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                  }
                }
              }

              /**
               * Reads the current hourly rate. It has no __typename, and its RESPONSE_NAMES put
               * value before displayValue, the reverse of the money objects. The branches for
               * indices 2 and 3 follow that order.
               */
              private object CurrentHourlyRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.CurrentHourlyRate> {
                /**
                 * Reordering these two names without reordering the branches would raise no error,
                 * since both are nullable strings. displayValue text would land in value, and
                 * value text in displayValue.
                 */
                val RESPONSE_NAMES: List<String> = listOf("isHidden", "displayName", "value", "displayValue", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.CurrentHourlyRate {
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var value: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      // value is optional here, even though the enclosing DynamicRate requires
                      // this object.
                      2 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Only isHidden, displayName and currencyCode are required. value and
                  // displayValue pass through as null when absent.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.CurrentHourlyRate(
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    value = value,
                    displayValue = displayValue,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * Writes value before displayValue, matching RESPONSE_NAMES.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ImportRates.DynamicRate.CurrentHourlyRate) {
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
            }
          }

          /**
           * Reads the export rate block, with the same keys and nullability as ImportRates, into
           * the separate ExportRates types. A change to the fields of one tree is not reflected in
           * the other.
           */
          private object ExportRates : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates> {
            /**
             * Same five names and index order as the ImportRates list.
             */
            val RESPONSE_NAMES: List<String> = listOf("__typename", "displayName", "isHidden", "fixedRate", "dynamicRate")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates {
              var __typename: kotlin.String? = null
              var displayName: kotlin.String? = null
              var isHidden: kotlin.Boolean? = null
              var fixedRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate? = null
              var dynamicRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  // fixedRate is required on the export side too.
                  3 -> fixedRate = FixedRate.obj().fromJson(reader, customScalarAdapters)
                  // dynamicRate may be null or absent, as on the import side.
                  4 -> dynamicRate = DynamicRate.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }
              // Builds only when __typename, displayName, isHidden and fixedRate were all seen.
              return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates(
                __typename = __typename!!,
                displayName = displayName!!,
                isHidden = isHidden!!,
                fixedRate = fixedRate!!,
                dynamicRate = dynamicRate
              )
            }

            /**
             * Writes the same five keys as ImportRates.toJson, in the same order.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates) {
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
             * The export-side fixed rate has the same fields and nullability as the import-side
             * FixedRate. Its regularRate and offPeakRate use the export types.
             */
            private object FixedRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate> {
              val RESPONSE_NAMES: List<String> = listOf("isSelected", "displayName", "footerText", "regularRate", "offPeakRate")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate {
                var isSelected: kotlin.Boolean? = null
                var displayName: kotlin.String? = null
                var footerText: kotlin.String? = null
                var regularRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.RegularRate? = null
                var offPeakRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.OffPeakRate? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    // footerText may be null here too.
                    2 -> footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> regularRate = RegularRate.obj().fromJson(reader, customScalarAdapters)
                    // A missing off-peak rate is accepted on the export side as well.
                    4 -> offPeakRate = OffPeakRate.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Example: an object with isSelected, displayName and regularRate but no
                // footerText or offPeakRate builds with both of those set to null.
                return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate(
                  isSelected = isSelected!!,
                  displayName = displayName!!,
                  footerText = footerText,
                  regularRate = regularRate!!,
                  offPeakRate = offPeakRate
                )
              }

              /**
               * Writes every key in list order, nulls included.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate) {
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
               * Export-side regular rate. Its amount is a string and may be null, while its
               * currency is required.
               */
              private object RegularRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.RegularRate> {
                val RESPONSE_NAMES: List<String> = listOf("__typename", "isHidden", "displayName", "displayValue", "value", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.RegularRate {
                  var __typename: kotlin.String? = null
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      // The export amount may be JSON null.
                      4 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      5 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Throws at the first missing required value, checked in the order __typename,
                  // isHidden, displayName, currencyCode.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.RegularRate(
                    __typename = __typename!!,
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue,
                    value = value,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * In this method, value is the RegularRate being written, so value.value is its
                 * amount.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.RegularRate) {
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
               * Export-side off-peak rate, with the same six keys as the export regular rate.
               */
              private object OffPeakRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.OffPeakRate> {
                val RESPONSE_NAMES: List<String> = listOf("__typename", "isHidden", "displayName", "displayValue", "value", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.OffPeakRate {
                  var __typename: kotlin.String? = null
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      5 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // displayValue and value are passed on as read, whether null or not.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.OffPeakRate(
                    __typename = __typename!!,
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue,
                    value = value,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * Writes the six keys with the amount and display text as JSON null when missing.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.FixedRate.OffPeakRate) {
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

            /**
             * Export-side dynamic rate: four required nested objects with export types, plus an
             * optional footerText.
             */
            private object DynamicRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate> {
              /**
               * Seven names, in the same order as the import-side DynamicRate list.
               */
              val RESPONSE_NAMES: List<String> = listOf("isSelected", "displayName", "footerText", "marketArea", "additionalCosts", "vatPercentage", "currentHourlyRate")

              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate {
                var isSelected: kotlin.Boolean? = null
                var displayName: kotlin.String? = null
                var footerText: kotlin.String? = null
                var marketArea: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea? = null
                var additionalCosts: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.AdditionalCosts? = null
                var vatPercentage: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage? = null
                var currentHourlyRate: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.CurrentHourlyRate? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> footerText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // marketArea at index 3 is a required nested object here. The key of the same
                    // name inside each entry is a plain string.
                    3 -> marketArea = MarketArea.obj().fromJson(reader, customScalarAdapters)
                    4 -> additionalCosts = AdditionalCosts.obj().fromJson(reader, customScalarAdapters)
                    5 -> vatPercentage = VatPercentage.obj().fromJson(reader, customScalarAdapters)
                    // currentHourlyRate is required, even though the amount inside it may be null.
                    6 -> currentHourlyRate = CurrentHourlyRate.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                // Any missing nested object throws here, which aborts reading the whole response.
                return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate(
                  isSelected = isSelected!!,
                  displayName = displayName!!,
                  footerText = footerText,
                  marketArea = marketArea!!,
                  additionalCosts = additionalCosts!!,
                  vatPercentage = vatPercentage!!,
                  currentHourlyRate = currentHourlyRate!!
                )
              }

              /**
               * Writes all seven keys in list order.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate) {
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
               * Export-side market area: displayValue and values are required, as on the import
               * side.
               */
              private object MarketArea : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea> {
                val RESPONSE_NAMES: List<String> = listOf("isHidden", "displayName", "displayValue", "values")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea {
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var values: List<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea.Value>? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                      // An empty array yields an empty list and passes the !! check.
                      3 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea(
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue!!,
                    values = values!!
                  )
                }

                /**
                 * Writes the same four keys as the import-side MarketArea.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea) {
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
                 * One export market-area entry: a required marketArea string and a required
                 * isSelected flag.
                 */
                private object Value : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea.Value> {
                  val RESPONSE_NAMES: List<String> = listOf("marketArea", "isSelected")

                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea.Value {
                    var marketArea: kotlin.String? = null
                    var isSelected: kotlin.Boolean? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> marketArea = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    // An entry missing either key throws and aborts the whole list.
                    return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea.Value(
                      marketArea = marketArea!!,
                      isSelected = isSelected!!
                    )
                  }

                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.MarketArea.Value) {
                    writer.name("marketArea")
                    StringAdapter.toJson(writer, customScalarAdapters, value.marketArea)

                    writer.name("isSelected")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                  }
                }
              }

              /**
               * Export-side additional costs: amount and display text are optional, while currency
               * and __typename are required.
               */
              private object AdditionalCosts : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.AdditionalCosts> {
                val RESPONSE_NAMES: List<String> = listOf("__typename", "isHidden", "displayName", "displayValue", "value", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.AdditionalCosts {
                  var __typename: kotlin.String? = null
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                      1 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      5 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // A null amount with a currency present still builds.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.AdditionalCosts(
                    __typename = __typename!!,
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue,
                    value = value,
                    currencyCode = currencyCode!!
                  )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.AdditionalCosts) {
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
               * Export-side VAT setting, with value, displayValue and values all required.
               */
              private object VatPercentage : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage> {
                val RESPONSE_NAMES: List<String> = listOf("isHidden", "displayName", "displayValue", "value", "values")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage {
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var value: kotlin.String? = null
                  var values: List<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage.Value>? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      2 -> displayValue = StringAdapter.fromJson(reader, customScalarAdapters)
                      // The scalar value at index 3 is separate from the list at index 4.
                      3 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> values = Value.obj().list().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // An empty values array is accepted, but a missing value string is not.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage(
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    displayValue = displayValue!!,
                    value = value!!,
                    values = values!!
                  )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage) {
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
                 * One export VAT entry, whose only optional field is displayValue.
                 */
                private object Value : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage.Value> {
                  val RESPONSE_NAMES: List<String> = listOf("value", "displayValue", "isSelected")

                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage.Value {
                    var value: kotlin.String? = null
                    var displayValue: kotlin.String? = null
                    var isSelected: kotlin.Boolean? = null
                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                        1 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                        2 -> isSelected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    // An entry lacking displayValue builds with it set to null, while one lacking
                    // value or isSelected throws.
                    return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage.Value(
                      value = value!!,
                      displayValue = displayValue,
                      isSelected = isSelected!!
                    )
                  }

                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.VatPercentage.Value) {
                    writer.name("value")
                    StringAdapter.toJson(writer, customScalarAdapters, value.value)

                    writer.name("displayValue")
                    NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                    writer.name("isSelected")
                    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSelected)
                  }
                }
              }

              /**
               * Export-side current hourly rate. It has no __typename, and value comes before
               * displayValue in both reading and writing.
               */
              private object CurrentHourlyRate : Adapter<FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.CurrentHourlyRate> {
                val RESPONSE_NAMES: List<String> = listOf("isHidden", "displayName", "value", "displayValue", "currencyCode")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.CurrentHourlyRate {
                  var isHidden: kotlin.Boolean? = null
                  var displayName: kotlin.String? = null
                  var value: kotlin.String? = null
                  var displayValue: kotlin.String? = null
                  var currencyCode: nl.daldevio.android.energy.type.CurrencyCode? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
                      1 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
                      // Branch 2 is value, not displayValue, matching the list order above.
                      2 -> value = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                      3 -> displayValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                      4 -> currencyCode = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }
                  // Only isHidden, displayName and currencyCode must be present.
                  return FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.CurrentHourlyRate(
                    isHidden = isHidden!!,
                    displayName = displayName!!,
                    value = value,
                    displayValue = displayValue,
                    currencyCode = currencyCode!!
                  )
                }

                /**
                 * Writes keys in the order isHidden, displayName, value, displayValue,
                 * currencyCode.
                 */
                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchTariffQuery.Data.Home.ExtendedTariffs.Tariff.ExportRates.DynamicRate.CurrentHourlyRate) {
                  writer.name("isHidden")
                  BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

                  writer.name("displayName")
                  StringAdapter.toJson(writer, customScalarAdapters, value.displayName)

                  writer.name("value")
                  StringAdapter.nullable().toJson(writer, customScalarAdapters, value.value)

                  writer.name("displayValue")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayValue)

                  writer.name("currencyCode")
                  // The currency is written last, after both optional strings.
                  CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currencyCode)
                }
              }
            }
          }
        }
      }
    }
  }
}
