/*
 * Describes the response shape of a mutation whose root field,
 * removeMeasurementNotificationSetting, returns the identifier of the removed setting. Unlike the
 * similar remove mutations, which use a variable called input, this one binds its input argument
 * to a variable with a longer, setting-specific name. The inner lists are declared above __root
 * because object properties initialize in declaration order.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.MeasurementNotificationSetting
import nl.daldevio.android.energy.type.RemoveMeasurementNotificationSettingPayload

// Generated selection sets for this mutation
internal object RemoveNotificationMutationSelections {
  private val __measurementNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __removeMeasurementNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "measurementNotificationSetting",
      type = MeasurementNotificationSetting.type.notNull()
    ).selections(__measurementNotificationSetting).build()
  )

  /**
   * The payload type is nullable, so the response may carry null here.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "removeMeasurementNotificationSetting",
      type = RemoveMeasurementNotificationSettingPayload.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
          "input",
          CompiledVariable("removeMeasurementNotificationSettingInput")
      ).build()
    )).selections(__removeMeasurementNotificationSetting).build()
  )
}
