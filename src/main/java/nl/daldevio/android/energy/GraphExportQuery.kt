/*
 * Defines a GraphQL query that, for one home id, fetches the home's timezone, its navigation start
 * date and its graphs, with each graph's source devices and export support. The query class gives
 * Apollo its id, its document text and its name. It writes the homeId variable through the
 * variables adapter and reads the response through the response adapter into the nested Data
 * classes. rootField and the companion's fake Data builder share the same root selection set. A
 * device is represented either by CloudDeviceDevice, which carries the fragment's type, or by
 * OtherDevice, which carries only __typename.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import nl.daldevio.android.energy.adapter.GraphExportQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.GraphExportQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.CloudDeviceType
import nl.daldevio.android.energy.selections.GraphExportQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

import org.joda.time.DateTime

/**
 * homeId is the only variable, and because this is a data class, two queries with the same homeId
 * compare equal.
 */
data class GraphExportQuery(
    val homeId: Int
) : Query<GraphExportQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The adapter writes this query's homeId, which the document declares as $homeId of type
        // Int!.
        GraphExportQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GraphExportQuery_ResponseAdapter.Data.obj()

    /**
     * Roots the response at a field named "data" of the schema's Query type, using
     * GraphExportQuerySelections.__root, the same selections the fake Data builder passes to
     * buildData.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = nl.daldevio.android.energy.type.Query.type
    )
    .selections(GraphExportQuerySelections.__root)
    .build()

    companion object {
        const val OPERATION_ID: String = "479e395949d68768d72339d2b04b0693e04c13a8a3fb646ea0053e853fe46487"

        /**
         * The minimized GraphQL document of this operation.
         */
        val OPERATION_DOCUMENT: String = "query GraphExport(\$homeId: Int!) { home(id: \$homeId) { timezone navigationStartDate graphs { __typename ...Graph source { usedDevices { identifier device { __typename ...CloudDeviceType } } supportsDataExport } } } }  fragment GraphIdentifier on Graph { identifier }  fragment Graph on Graph { __typename ...GraphIdentifier name type }  fragment CloudDeviceType on CloudDevice { type }"

        const val OPERATION_NAME: String = "GraphExport"

        /**
         * Builds fake response data for this query from the given resolver and builder block.
         */
        @Throws(IOException::class)
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
            block: QueryBuilder.() -> Unit = {}
        ): Data = buildData(
            GraphExportQuery_ResponseAdapter.Data,
            GraphExportQuerySelections.__root,
            "Query",
            GlobalBuilder.buildQuery(block),
            resolver,
            __CustomScalarAdapters
        )
    }

    /**
     * home is nullable, so callers must handle a response whose home is null before reading
     * graphs.
     */
    data class Data(
        val home: Home?
    ) : Query.Data {
        data class Home(
            val timezone: String,
            val navigationStartDate: DateTime,
            val graphs: List<Graph>
        ) {
            /**
             * Implements the Graph fragment interface, so its __typename, identifier, name and
             * type serve as the fragment's fields; only name may be null.
             */
            data class Graph(
                override val __typename: String,
                override val identifier: String,
                override val name: String?,
                override val type: GraphType,
                val source: Source
            ) : nl.daldevio.android.energy.fragment.Graph {
                data class Source(
                    val usedDevices: List<UsedDevice>,
                    val supportsDataExport: Boolean
                ) {
                    data class UsedDevice(
                        val identifier: String,
                        val device: Device
                    ) {
                        /**
                         * Callers reach the CloudDevice type field through asCloudDevice or
                         * cloudDeviceType rather than through this interface.
                         */
                        interface Device {
                            val __typename: String

                            companion object {
                                /**
                                 * Returns the receiver only when it is a CloudDeviceDevice; an
                                 * OtherDevice yields null.
                                 */
                                fun Device.asCloudDevice(): CloudDeviceDevice? = if (this is CloudDeviceDevice) this else null

                                /**
                                 * Because CloudDeviceDevice implements CloudDeviceType, this as?
                                 * cast returns the same object as asCloudDevice for that class.
                                 */
                                fun Device.cloudDeviceType(): CloudDeviceType? = this as? CloudDeviceType
                            }
                        }

                        data class CloudDeviceDevice(
                            override val __typename: String,
                            override val type: String
                        ) : Device, CloudDeviceType

                        /**
                         * Holds only __typename, for devices that carry no CloudDeviceType fields.
                         */
                        data class OtherDevice(
                            override val __typename: String
                        ) : Device
                    }
                }

                companion object {
                    /**
                     * Data.Home.Graph already implements the fragment, so this cast returns the
                     * receiver for every Graph and never yields null.
                     */
                    fun Graph.graph(): nl.daldevio.android.energy.fragment.Graph? = this as? nl.daldevio.android.energy.fragment.Graph
                }
            }
        }
    }
}
