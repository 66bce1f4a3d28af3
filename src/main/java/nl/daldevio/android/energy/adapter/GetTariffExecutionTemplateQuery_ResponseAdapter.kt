/*
 * Converts the JSON response of a tariff-execution-template query into the nested Kotlin data
 * classes and back, with one adapter for each level of the tree: home, device, task template,
 * execution plan, and the today and tomorrow time frames. Each fromJson pulls field names from the
 * reader, matches them against its RESPONSE_NAMES list, and fills local variables before building
 * the result. Nested objects go through obj(), lists through list(), and nullable fields through
 * nullable(). The task template is polymorphic: its __typename is read first and chooses between
 * the tariff-task shape and a typename-only fallback. Each toJson writes the same fields back in a
 * fixed order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlin.NoWhenBranchMatchedException
import nl.daldevio.android.energy.GetTariffExecutionTemplateQuery
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.TariffTaskExecutionPlanFrameStatus_ResponseAdapter

/**
 * Only Data is public here; every nested adapter is reached through it, starting from the
 * top-level "home" field.
 */
object GetTariffExecutionTemplateQuery_ResponseAdapter {
  object Data : Adapter<GetTariffExecutionTemplateQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so it must stay
     * in step with the when branches in fromJson.
     */
    val RESPONSE_NAMES = listOf<String>(
      "home"
    )

    /**
     * A missing "home" field leaves home null, which Data accepts, so an empty object yields
     * Data(home = null).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data {
      var home: GetTariffExecutionTemplateQuery.Data.Home? = null

      // The loop reads one matched field per pass and exits when selectName gives anything other
      // than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null pass through as null, while obj() handles the object's
          // start and end around Home.fromJson.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }

      return GetTariffExecutionTemplateQuery.Data(
        home = home
      )
    }

    /**
     * Writes only the field name and value; the enclosing object is opened and closed outside this
     * method.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Private because it is only reached through Data. Currency is required here, while device may
     * be absent or null.
     */
    private object Home : Adapter<GetTariffExecutionTemplateQuery.Data.Home> {
      val RESPONSE_NAMES = listOf<String>(
        "currency",
        "device"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data.Home {
        // Every field starts as null, so an absent field and a JSON null look the same until the
        // checks at construction.
        var currency: CurrencyCode? = null
        var device: GetTariffExecutionTemplateQuery.Data.Home.Device? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Unlike device, this call is not wrapped in nullable(), so currency is read as a
            // required value.
            0 -> currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> device = Device.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // If "currency" never appeared, currency!! throws a NullPointerException, and the whole
        // response fails to parse.
        return GetTariffExecutionTemplateQuery.Data.Home(
          currency = currency!!,
          device = device
        )
      }

      /**
       * Writes currency before device, the same order as RESPONSE_NAMES, though fromJson matches
       * fields by name and accepts them in any order.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home) {
        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("device")
        Device.obj().nullable().toJson(writer, customScalarAdapters, value.device)
      }

      /**
       * Both device fields are optional, so a device object with no fields becomes Device(name =
       * null, taskTemplate = null).
       */
      private object Device : Adapter<GetTariffExecutionTemplateQuery.Data.Home.Device> {
        val RESPONSE_NAMES = listOf<String>(
          "name",
          "taskTemplate"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data.Home.Device {
          var name: String? = null
          var taskTemplate: GetTariffExecutionTemplateQuery.Data.Home.Device.TaskTemplate? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // NullableStringAdapter accepts a JSON null for name, unlike the StringAdapter used
              // for time further down.
              0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> taskTemplate = TaskTemplate.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return GetTariffExecutionTemplateQuery.Data.Home.Device(
            name = name,
            taskTemplate = taskTemplate
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device) {
          writer.name("name")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
          writer.name("taskTemplate")
          TaskTemplate.obj().nullable().toJson(writer, customScalarAdapters, value.taskTemplate)
        }

        // Picks the concrete adapter by the __typename read ahead of the fields
        private object TaskTemplate : Adapter<GetTariffExecutionTemplateQuery.Data.Home.Device.TaskTemplate> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data.Home.Device.TaskTemplate {
            val __typename = reader.readTypename()
            // Only the exact string "TariffTask" picks the full shape. For example, "OtherKind"
            // goes to OtherTaskTemplate, which keeps just the typename and drops any other fields.
            return if (__typename == "TariffTask") {
              TariffTaskTaskTemplate.fromJson(reader, customScalarAdapters, __typename)
            } else {
              OtherTaskTemplate.fromJson(reader, customScalarAdapters, __typename)
            }
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device.TaskTemplate) {
            // Dispatches on the runtime subtype. Any TaskTemplate implementation other than the
            // two listed throws NoWhenBranchMatchedException instead of writing anything.
            when (value) {
              is GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate -> TariffTaskTaskTemplate.toJson(writer, customScalarAdapters, value)
              is GetTariffExecutionTemplateQuery.Data.Home.Device.OtherTaskTemplate -> OtherTaskTemplate.toJson(writer, customScalarAdapters, value)
              else -> throw NoWhenBranchMatchedException()
            }
          }
        }

        /**
         * This object does not implement Adapter, because its fromJson needs the typename already
         * read by TaskTemplate as an extra argument.
         */
        object TariffTaskTaskTemplate {
          val RESPONSE_NAMES = listOf<String>(
            "__typename",
            "executionPlan"
          )

          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate {
            // Starts from the typename passed in, so the result carries one even when the loop
            // never meets the field again.
            var __typename = typename
            var executionPlan: GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // If __typename is met again during the loop, its value replaces the one passed
                // in. A JSON null here throws at the !!.
                0 -> __typename = reader.nextString()!!
                1 -> executionPlan = ExecutionPlan.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // executionPlan may stay null, so a TariffTask without a plan is still a valid result.
            return GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate(
              __typename = __typename,
              executionPlan = executionPlan
            )
          }

          /**
           * Writes __typename directly with writer.value rather than through a scalar adapter. It
           * is emitted first, so a reader of this output can choose the subtype before the other
           * fields.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate) {
            writer.name("__typename")
            writer.value(value.__typename)
            writer.name("executionPlan")
            ExecutionPlan.obj().nullable().toJson(writer, customScalarAdapters, value.executionPlan)
          }

          /**
           * Every field of the plan is required; only the plan itself, through the nullable()
           * wrapper at the call site, may be null.
           */
          private object ExecutionPlan : Adapter<GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan> {
            val RESPONSE_NAMES = listOf<String>(
              "__typename",
              "today",
              "tomorrow"
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan {
              var __typename: String? = null
              var today: List<GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Today>? = null
              var tomorrow: List<GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Tomorrow>? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> __typename = reader.nextString()!!
                  // list() reads a JSON array and runs Today.obj() on each element, so an empty
                  // array gives an empty list rather than null.
                  1 -> today = Today.obj().list().fromJson(reader, customScalarAdapters)
                  2 -> tomorrow = Tomorrow.obj().list().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // If any of the three fields is absent, the matching !! throws. For example, a plan
              // holding only "today" fails on tomorrow!!.
              return GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan(
                __typename = __typename!!,
                today = today!!,
                tomorrow = tomorrow!!
              )
            }

            /**
             * The two lists are written through the same obj().list() chains that read them, so a
             * round trip keeps the element order.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan) {
              writer.name("__typename")
              writer.value(value.__typename)
              writer.name("today")
              Today.obj().list()
                  .toJson(writer, customScalarAdapters, value.today)
              writer.name("tomorrow")
              Tomorrow.obj().list()
                  .toJson(writer, customScalarAdapters, value.tomorrow)
            }

            /**
             * Today and Tomorrow have the same five fields and the same logic. They are separate
             * objects because each builds its own generated type.
             */
            private object Today : Adapter<GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Today> {
              val RESPONSE_NAMES = listOf<String>(
                "__typename",
                "isCurrentTimeFrame",
                "rate",
                "status",
                "time"
              )

              /**
               * Each time frame pairs a rate with a status and a time string. All five fields must
               * be present for construction to succeed.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Today {
                var __typename: String? = null
                var isCurrentTimeFrame: Boolean? = null
                var rate: Double? = null
                var status: TariffTaskExecutionPlanFrameStatus? = null
                var time: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // The !! rejects a JSON null for __typename at once, before the construction
                    // checks run.
                    0 -> __typename = reader.nextString()!!
                    1 -> isCurrentTimeFrame = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // DoubleAdapter reads the rate as a Double, so a JSON integer such as 12
                    // becomes 12.0.
                    2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    // The status string is mapped to TariffTaskExecutionPlanFrameStatus by the
                    // shared enum adapter.
                    3 -> status = TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                // isCurrentTimeFrame is a per-frame flag taken straight from the JSON; nothing
                // here checks that only one frame in the list has it set.
                return GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Today(
                  __typename = __typename!!,
                  isCurrentTimeFrame = isCurrentTimeFrame!!,
                  rate = rate!!,
                  status = status!!,
                  time = time!!
                )
              }

              /**
               * The field order matches RESPONSE_NAMES. The enum status is written back through
               * the same adapter that parsed it.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Today) {
                writer.name("__typename")
                writer.value(value.__typename)
                writer.name("isCurrentTimeFrame")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                writer.name("rate")
                DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                writer.name("status")
                TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
                writer.name("time")
                StringAdapter.toJson(writer, customScalarAdapters, value.time)
              }
            }

            /**
             * Same layout as Today but builds the Tomorrow type, so a change to the time-frame
             * fields must be made in both objects.
             */
            private object Tomorrow : Adapter<GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Tomorrow> {
              val RESPONSE_NAMES = listOf<String>(
                "__typename",
                "isCurrentTimeFrame",
                "rate",
                "status",
                "time"
              )

              /**
               * Works like Today.fromJson: the five locals start null and are filled by index from
               * selectName.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Tomorrow {
                var __typename: String? = null
                var isCurrentTimeFrame: Boolean? = null
                var rate: Double? = null
                var status: TariffTaskExecutionPlanFrameStatus? = null
                var time: String? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = reader.nextString()!!
                    1 -> isCurrentTimeFrame = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> rate = DoubleAdapter.fromJson(reader, customScalarAdapters)
                    3 -> status = TariffTaskExecutionPlanFrameStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    4 -> time = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                // Any of the five fields missing from a tomorrow entry throws at its !!, which
                // stops parsing of the whole tomorrow list.
                return GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Tomorrow(
                  __typename = __typename!!,
                  isCurrentTimeFrame = isCurrentTimeFrame!!,
                  rate = rate!!,
                  status = status!!,
                  time = time!!
                )
              }

              /**
               * Writes the five fields in the same order as Today.toJson, so both lists serialize
               * to the same element shape.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device.TariffTaskTaskTemplate.ExecutionPlan.Tomorrow) {
                writer.name("__typename")
                writer.value(value.__typename)
                writer.name("isCurrentTimeFrame")
                BooleanAdapter.toJson(writer, customScalarAdapters, value.isCurrentTimeFrame)
                writer.name("rate")
                DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
                writer.name("status")
                TariffTaskExecutionPlanFrameStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
                writer.name("time")
                StringAdapter.toJson(writer, customScalarAdapters, value.time)
              }
            }
          }
        }

        /**
         * The fallback for every task template whose typename is not "TariffTask". Only __typename
         * is kept from such a template.
         */
        object OtherTaskTemplate {
          val RESPONSE_NAMES = listOf<String>(
            "__typename"
          )

          /**
           * The typename argument is used as the starting value, so the result is complete even if
           * the loop reads nothing.
           */
          fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): GetTariffExecutionTemplateQuery.Data.Home.Device.OtherTaskTemplate {
            var __typename: String = typename

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // A __typename met again in the stream overrides the value passed in; a null value
                // throws at the !!.
                0 -> __typename = reader.nextString()!!
                else -> break
              }
            }

            return GetTariffExecutionTemplateQuery.Data.Home.Device.OtherTaskTemplate(
              __typename = __typename
            )
          }

          /**
           * Writes only __typename, so a template parsed through this path comes back out as a
           * single-field object.
           */
          fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTariffExecutionTemplateQuery.Data.Home.Device.OtherTaskTemplate) {
            writer.name("__typename")
            writer.value(value.__typename)
          }
        }
      }
    }
  }
}
