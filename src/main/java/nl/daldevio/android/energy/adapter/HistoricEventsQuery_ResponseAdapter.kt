/*
 * Turns the JSON response of HistoricEventsQuery into nested Kotlin objects and writes those
 * objects back as JSON, with one adapter object per level: Data, Home, HistoricEvents, then Edge
 * and PageInfo, with Node under Edge. Each fromJson loops over the field names the reader yields,
 * sends each one by its position in that level's RESPONSE_NAMES to a child or scalar adapter, and
 * builds the value once the loop stops. Each toJson writes the same names in list order through
 * the same adapters. Nested levels go through obj(), which wraps the child's reading and writing
 * in the JSON object's braces, and through list() for the array of edges.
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
import nl.daldevio.android.energy.HistoricEventsQuery
import nl.daldevio.android.energy.io.graphql.adapters.dateTimeAdapter
import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.type.HistoricEventIcon
import nl.daldevio.android.energy.type.adapter.CurrencyCode_ResponseAdapter
import nl.daldevio.android.energy.type.adapter.HistoricEventIcon_ResponseAdapter
import org.joda.time.DateTime

object HistoricEventsQuery_ResponseAdapter {
  /**
   * Public entry adapter for the query's top-level data; the nested adapters are private and are
   * reached only through it.
   */
  object Data : Adapter<HistoricEventsQuery.Data> {
    /**
     * Each name's position is the index that selectName returns and that the when branches below
     * match on, so adding or reordering names means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoricEventsQuery.Data {
      var home: HistoricEventsQuery.Data.Home? = null
      // selectName returns the matching index for a listed name, and any other result, such as
      // when no names remain, ends the loop. A name seen twice is read twice, and the later value
      // wins.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // home is nullable at this level, so a missing key or a JSON null both leave it null and
          // Data is still built.
          0 -> home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HistoricEventsQuery.Data(
        home = home
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoricEventsQuery.Data) {
      writer.name("home")
      // The name is written even when home is null, and nullable() then writes a JSON null.
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads the currency and the paged historic events, and both are required.
     */
    private object Home : Adapter<HistoricEventsQuery.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("currency", "historicEvents")
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoricEventsQuery.Data.Home {
        var currency: CurrencyCode? = null
        var historicEvents: HistoricEventsQuery.Data.Home.HistoricEvents? = null
        loop@ while (true) {
          when(reader.selectName(RESPONSE_NAMES)) {
            0 -> currency = CurrencyCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
            1 -> historicEvents = HistoricEvents.obj().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        // A field the response left out stays null, and the !! then throws NullPointerException
        // instead of building a partial Home.
        return HistoricEventsQuery.Data.Home(
          currency = currency!!,
          historicEvents = historicEvents!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoricEventsQuery.Data.Home) {
        writer.name("currency")
        CurrencyCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.currency)
        writer.name("historicEvents")
        HistoricEvents.obj().toJson(writer, customScalarAdapters, value.historicEvents)
      }

      /**
       * One page of events: a list of edges plus the pageInfo that says whether more pages follow
       * and where the page ended.
       */
      private object HistoricEvents : Adapter<HistoricEventsQuery.Data.Home.HistoricEvents> {
        val RESPONSE_NAMES: List<String> = listOf("edges", "pageInfo")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoricEventsQuery.Data.Home.HistoricEvents {
          var edges: List<HistoricEventsQuery.Data.Home.HistoricEvents.Edge>? = null
          var pageInfo: HistoricEventsQuery.Data.Home.HistoricEvents.PageInfo? = null
          loop@ while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
              // list() reads the JSON array element by element, each one through Edge's obj()
              // wrapper. An empty array gives an empty list, which passes the !! check below.
              0 -> edges = Edge.obj().list().fromJson(reader, customScalarAdapters)
              1 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return HistoricEventsQuery.Data.Home.HistoricEvents(
            edges = edges!!,
            pageInfo = pageInfo!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoricEventsQuery.Data.Home.HistoricEvents) {
          writer.name("edges")
          Edge.obj().list().toJson(writer, customScalarAdapters, value.edges)
          writer.name("pageInfo")
          PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        }

        /**
         * Each edge wraps exactly one required node.
         */
        private object Edge : Adapter<HistoricEventsQuery.Data.Home.HistoricEvents.Edge> {
          val RESPONSE_NAMES: List<String> = listOf("node")
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoricEventsQuery.Data.Home.HistoricEvents.Edge {
            var node: HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node? = null
            loop@ while (true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> node = Node.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return HistoricEventsQuery.Data.Home.HistoricEvents.Edge(
              node = node!!
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoricEventsQuery.Data.Home.HistoricEvents.Edge) {
            writer.name("node")
            Node.obj().toJson(writer, customScalarAdapters, value.node)
          }

          private object Node : Adapter<HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node> {
            /**
             * The indices are title 0, message 1, icon 2, timestamp 3 and isError 4. For example,
             * a "timestamp" key makes selectName return 3, which sends its value through
             * dateTimeAdapter into a Joda DateTime.
             */
            val RESPONSE_NAMES: List<String> = listOf("title", "message", "icon", "timestamp", "isError")
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node {
              var title: String? = null
              var message: String? = null
              var icon: HistoricEventIcon? = null
              var timestamp: DateTime? = null
              var isError: Boolean? = null
              loop@ while (true) {
                when(reader.selectName(RESPONSE_NAMES)) {
                  0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
                  // icon goes through HistoricEventIcon_ResponseAdapter rather than StringAdapter,
                  // so the result is a HistoricEventIcon.
                  2 -> icon = HistoricEventIcon_ResponseAdapter.fromJson(reader, customScalarAdapters)
                  3 -> timestamp = dateTimeAdapter.fromJson(reader, customScalarAdapters)
                  4 -> isError = BooleanAdapter.fromJson(reader, customScalarAdapters)
                  else -> break@loop
                }
              }
              // All five fields are required, and any one left out makes its !! throw.
              return HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node(
                title = title!!,
                message = message!!,
                icon = icon!!,
                timestamp = timestamp!!,
                isError = isError!!
              )
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoricEventsQuery.Data.Home.HistoricEvents.Edge.Node) {
              writer.name("title")
              StringAdapter.toJson(writer, customScalarAdapters, value.title)
              writer.name("message")
              StringAdapter.toJson(writer, customScalarAdapters, value.message)
              writer.name("icon")
              HistoricEventIcon_ResponseAdapter.toJson(writer, customScalarAdapters, value.icon)
              writer.name("timestamp")
              dateTimeAdapter.toJson(writer, customScalarAdapters, value.timestamp)
              writer.name("isError")
              BooleanAdapter.toJson(writer, customScalarAdapters, value.isError)
            }
          }
        }

        /**
         * hasNextPage is required, but endCursor may be null.
         */
        private object PageInfo : Adapter<HistoricEventsQuery.Data.Home.HistoricEvents.PageInfo> {
          val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HistoricEventsQuery.Data.Home.HistoricEvents.PageInfo {
            var hasNextPage: Boolean? = null
            var endCursor: String? = null
            loop@ while (true) {
              when(reader.selectName(RESPONSE_NAMES)) {
                0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter keeps a JSON null as null. Because endCursor is passed on
                // without !!, a missing key also yields null.
                1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            return HistoricEventsQuery.Data.Home.HistoricEvents.PageInfo(
              hasNextPage = hasNextPage!!,
              endCursor = endCursor
            )
          }

          /**
           * Both keys are always written, with a null endCursor written as a JSON null.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HistoricEventsQuery.Data.Home.HistoricEvents.PageInfo) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
          }
        }
      }
    }
  }
}
