/*
 * Defines a GraphQL query that takes a home id and a device id and fetches that device's name and
 * its sources, with each source's measurement types, power profiles and the source identifiers of
 * its graph's subgraphs. The Apollo runtime drives the class: it sends document() together with
 * the variables written by serializeVariables, then parses the JSON reply with adapter() into the
 * nested Data classes. rootField() supplies the same selection tree in compiled form. The
 * companion holds the operation's constants and a Data builder that makes sample responses from
 * the schema without calling a server.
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
import nl.daldevio.android.energy.adapter.DeviceSetupProfileQuery_ResponseAdapter
import nl.daldevio.android.energy.adapter.DeviceSetupProfileQuery_VariablesAdapter
import nl.daldevio.android.energy.fragment.MeasurementTypeDetails
import nl.daldevio.android.energy.fragment.PowerProfileDetails
import nl.daldevio.android.energy.selections.DeviceSetupProfileQuerySelections
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.QueryBuilder
import nl.daldevio.android.energy.type.__CustomScalarAdapters
import nl.daldevio.android.energy.type.__Schema
import nl.daldevio.android.energy.type.buildQuery

/**
 * Because this is a data class, two queries with the same homeId and deviceId are equal and have
 * the same hash.
 */
data class DeviceSetupProfileQuery(
  val homeId: Int,
  val deviceId: String,
) : Query<DeviceSetupProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The adapter writes homeId and deviceId as JSON variables, so their names must stay in step
   * with $homeId and $deviceId in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeviceSetupProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads and writes the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = DeviceSetupProfileQuery_ResponseAdapter.Data.obj()

  /**
   * Builds a field named "data" of the schema's root Query type and attaches the generated root
   * selections, giving a compiled picture of everything the document selects.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = nl.daldevio.android.energy.type.Query.type
    )
    .selections(DeviceSetupProfileQuerySelections.__root)
    .build()
  }

  /**
   * home is null when the reply has no home for the given id, and device is likewise nullable
   * inside it, so callers must check both levels.
   */
  data class Data(
    val home: Home?,
  ) : Query.Data {
    data class Home(
      val device: Device?,
    ) {
      data class Device(
        val name: String?,
        val sources: List<Source>,
      ) {
        /**
         * sources is a non-null list, but measurementTypes, powerProfiles and graph may each be
         * null for a given source.
         */
        data class Source(
          val identifier: String,
          val measurementTypes: List<MeasurementType>?,
          val powerProfiles: List<PowerProfile>?,
          val graph: Graph?,
        ) {
          /**
           * __typename is filled because the document requests it next to each fragment spread.
           */
          data class MeasurementType(
            val __typename: String,
            override val measurementType: nl.daldevio.android.energy.type.MeasurementType,
            override val isSelected: Boolean,
            override val icon: Icon,
          ) : MeasurementTypeDetails {
            companion object {
              /**
               * MeasurementType declares that it implements MeasurementTypeDetails, so this check
               * succeeds for every instance and the receiver comes back unchanged.
               */
              fun MeasurementType.measurementTypeDetails(): MeasurementTypeDetails? {
                return if (
                  this is MeasurementTypeDetails
                ) {
                  this
                } else {
                  null
                }
              }
            }
          }

          data class PowerProfile(
            val __typename: String,
            override val powerProfile: nl.daldevio.android.energy.type.PowerProfile,
            override val isSelected: Boolean,
            override val displayName: String,
            override val icon: Icon,
          ) : PowerProfileDetails {
            companion object {
              /**
               * PowerProfile declares that it implements PowerProfileDetails, so every instance
               * passes the check and comes back as itself.
               */
              fun PowerProfile.powerProfileDetails(): PowerProfileDetails? {
                return if (
                  this is PowerProfileDetails
                ) {
                  this
                } else {
                  null
                }
              }
            }
          }

          data class Graph(
            val subgraphs: List<Subgraph>,
          ) {
            data class Subgraph(
              val source: Source,
            ) {
              /**
               * This Source is its own class, separate from the outer Source, and holds only an
               * identifier, matching the subgraph selection.
               */
              data class Source(
                val identifier: String,
              )
            }
          }
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "30822b77454933b41b9258b7d20e70b39b033f0d070d0943eec762fcb1561b2e"

    /**
     * The minimized GraphQL document being sent to the server to save a few bytes.
     * The un-minimized version is:
     * 
     * query DeviceSetupProfile($homeId: Int!, $deviceId: String!) {
     *   home(id: $homeId) {
     *     device(identifier: $deviceId) {
     *       name
     *       sources {
     *         identifier
     *         measurementTypes {
     *           ...MeasurementTypeDetails
     *         }
     *         powerProfiles {
     *           ...PowerProfileDetails
     *         }
     *         graph {
     *           subgraphs {
     *             source {
     *               identifier
     *             }
     *           }
     *         }
     *       }
     *     }
     *   }
     * }
     * 
     * fragment MeasurementTypeDetails on MeasurementTypeDetails {
     *   measurementType
     *   isSelected
     *   icon
     * }
     * 
     * fragment PowerProfileDetails on PowerProfileDetails {
     *   powerProfile
     *   isSelected
     *   displayName
     *   icon
     * }
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query DeviceSetupProfile(\$homeId: Int!, \$deviceId: String!) { home(id: \$homeId) { device(identifier: \$deviceId) { name sources { identifier measurementTypes { __typename ...MeasurementTypeDetails } powerProfiles { __typename ...PowerProfileDetails } graph { subgraphs { source { identifier } } } } } } }  fragment MeasurementTypeDetails on MeasurementTypeDetails { measurementType isSelected icon }  fragment PowerProfileDetails on PowerProfileDetails { powerProfile isSelected displayName icon }"

    /**
     * Must equal the operation name written after "query" in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "DeviceSetupProfile"

    /**
     * Runs block on a QueryBuilder to set chosen fields, then buildData fills the rest from
     * resolver against the root "Query" type, so an empty block still yields a complete Data.
     */
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(__Schema.all),
      block: QueryBuilder.() -> Unit = {},
    ): Data = buildData(
        DeviceSetupProfileQuery_ResponseAdapter.Data,
        DeviceSetupProfileQuerySelections.__root,
        "Query",
        GlobalBuilder.buildQuery(block),
        resolver,
        __CustomScalarAdapters
    )
  }
}
