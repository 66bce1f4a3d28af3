/*
 * Defines the Apollo Kotlin query that fetches one source of a home, looked up by home id and
 * source identifier. To send it, Apollo calls id, document and name, and serializeVariables writes
 * homeId and sourceId. To read the reply, adapter parses the response JSON into the nested Data
 * classes. rootField gives the compiled selection tree rooted at the schema's Query type. The
 * companion's Data function builds a Data through the same adapter and selections from a
 * FakeResolver instead of a server response.
 */
package nl.daldevio.android.energy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DefaultFakeResolver
import com.apollographql.apollo3.api.FakeResolver
import com.apollographql.apollo3.api.GlobalBuilder
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.buildData
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.adapter.SourceProfileQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.SourceProfileQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.AreaDetails
import nl.daldevio.android.energy.fragment.CloudDeviceType
import nl.daldevio.android.energy.fragment.MeasurementTypeDetails
import nl.daldevio.android.energy.fragment.PowerProfileDetails
import nl.daldevio.android.energy.selections.SourceProfileQuerySelections
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.buildQuery
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema

/**
 * As a data class, two queries with equal homeId and sourceId are equal, so they compare as the
 * same operation with the same variables.
 */
data class SourceProfileQuery(
  val homeId: Int,
  val sourceId: String
) : Query<SourceProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares both variables as non-null (Int! and String!), which matches the
   * non-nullable properties written here.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SourceProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so that it reads and writes the response as a JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = SourceProfileQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = nl.daldevio.android.energy.type.Query.type
  )
      .selections(SourceProfileQuerySelections.__root)
      .build()

  /**
   * home is nullable as in the document, so a missing home gives null here rather than a parse
   * failure, and likewise source inside it.
   */
  data class Data(
    val home: Home?
  ) : Query.Data {
    data class Home(
      val source: Source?
    ) {
      data class Source(
        val name: String?,
        val type: String?,
        val identifier: String,
        val icon: Icon,
        val device: Device?,
        val measurementType: nl.daldevio.android.energy.type.MeasurementType,
        val measurementTypes: List<MeasurementType>?,
        val powerProfile: nl.daldevio.android.energy.type.PowerProfile?,
        val powerProfiles: List<PowerProfile>?,
        val graph: Graph?
      ) {
        /**
         * Holds the fields selected for every device. CloudDeviceDevice adds the fields the
         * document selects only on CloudDevice, while OtherDevice carries just these common ones.
         */
        interface Device {
          val identifier: String

          val __typename: String

          companion object {
            /**
             * Both helpers are safe casts, so they return null for an OtherDevice instead of
             * throwing.
             */
            fun Device.cloudDeviceType(): CloudDeviceType? = this as? CloudDeviceType

            fun Device.asCloudDevice(): CloudDeviceDevice? = this as? CloudDeviceDevice
          }
        }

        data class CloudDeviceDevice(
          override val __typename: String,
          override val identifier: String,
          override val type: String,
          val selectedArea: SelectedArea?,
          val areas: List<Area>?
        ) : Device, CloudDeviceType {
          /**
           * Only area is selected under selectedArea, while each entry in areas also gets
           * displayName and icon through the AreaDetails fragment.
           */
          data class SelectedArea(
            val area: nl.daldevio.android.energy.type.Area
          )

          data class Area(
            val __typename: String,
            override val area: nl.daldevio.android.energy.type.Area,
            override val displayName: String,
            override val icon: Icon
          ) : AreaDetails {
            companion object {
              /**
               * Area implements AreaDetails, so this cast never returns null for an Area; the same
               * holds for the casts in MeasurementType and PowerProfile below.
               */
              fun Area.areaDetails(): AreaDetails? = this as? AreaDetails
            }
          }
        }

        data class OtherDevice(
          override val __typename: String,
          override val identifier: String
        ) : Device

        data class MeasurementType(
          val __typename: String,
          override val measurementType: nl.daldevio.android.energy.type.MeasurementType,
          override val isSelected: Boolean,
          override val icon: Icon
        ) : MeasurementTypeDetails {
          companion object {
            fun MeasurementType.measurementTypeDetails(): MeasurementTypeDetails? =
                this as? MeasurementTypeDetails
          }
        }

        data class PowerProfile(
          val __typename: String,
          override val powerProfile: nl.daldevio.android.energy.type.PowerProfile,
          override val isSelected: Boolean,
          override val displayName: String,
          override val icon: Icon
        ) : PowerProfileDetails {
          companion object {
            fun PowerProfile.powerProfileDetails(): PowerProfileDetails? = this as? PowerProfileDetails
          }
        }

        /**
         * Unlike the other lists, subgraphs is non-null. Each subgraph's Source holds only an
         * identifier and is a separate class from the outer Source.
         */
        data class Graph(
          val subgraphs: List<Subgraph>
        ) {
          data class Subgraph(
            val type: GraphType,
            val source: Source
          ) {
            data class Source(
              val identifier: String
            )
          }
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4994a3345fb1be905e4ba38484c981ce7a280f4b0b588e1d03b7b19ea2df7c9e"

    /**
     * This getter rebuilds the string on each read. The escaped dollar signs keep $homeId and
     * $sourceId literal in the query text, and the four fragment definitions follow the query
     * body.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SourceProfile(\$homeId: Int!, \$sourceId: String!) { home(id: \$homeId) { source(identifier: \$sourceId) { name type identifier icon device { __typename identifier ...CloudDeviceType ... on CloudDevice { selectedArea { area } areas { __typename ...AreaDetails } } } measurementType measurementTypes { __typename ...MeasurementTypeDetails } powerProfile powerProfiles { __typename ...PowerProfileDetails } graph { subgraphs { type source { identifier } } } } } }  fragment CloudDeviceType on CloudDevice { type }  fragment AreaDetails on SelectableArea { area displayName icon }  fragment MeasurementTypeDetails on MeasurementTypeDetails { measurementType isSelected icon }  fragment PowerProfileDetails on PowerProfileDetails { powerProfile isSelected displayName icon }"

    const val OPERATION_NAME: String = "SourceProfile"

    /**
     * Takes the same name as the Data class, so a call reads like a constructor. It builds the
     * root as typename "Query" from the block's QueryBuilder values, and the resolver fills any
     * field the block leaves unset; by default that resolver is a DefaultFakeResolver over all
     * schema types.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {}
    ): Data = buildData(
      SourceProfileQuery_ResponseAdapter.Data,
      SourceProfileQuerySelections.__root,
      "Query",
      GlobalBuilder.buildQuery(block),
      resolver,
      __CustomScalarAdapters
    )
  }
}
