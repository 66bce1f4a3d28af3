/*
 * Describes, as a tree of Apollo compiled selections, the fields requested by the
 * measurement-notification creation mutation: createMeasurementNotificationSetting(input:
 * $createMeasurementNotificationSettingInput) returns measurementNotificationSetting { identifier
 * }. Each private list is one inner level, and selections() wires it into its parent, so only
 * __root is read from outside.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.CreateMeasurementNotificationSettingPayload
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.MeasurementNotificationSetting

public object CreateNotificationMutationSelections {
  /**
   * Innermost level, where only the new setting's non-null identifier is fetched.
   */
  private val measurementNotificationSetting: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "identifier",
    type = GraphQLString.type.notNull()
      ).build()
  )

  private val createMeasurementNotificationSetting: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "measurementNotificationSetting",
    type = MeasurementNotificationSetting.type.notNull()
      ).selections(measurementNotificationSetting).build()
  )

  /**
   * This is declared last because object properties initialize in textual order. If it came
   * earlier, the child lists it references would still be null.
   */
  public val __root: List<CompiledSelection> = listOf(
     CompiledField.Builder(
      name = "createMeasurementNotificationSetting",
    type = CreateMeasurementNotificationSettingPayload.type.notNull()
      ).arguments(listOf(
      CompiledArgument.Builder("input",CompiledVariable("createMeasurementNotificationSettingInput")).build()
      )).selections(createMeasurementNotificationSetting).build()
  )
}
