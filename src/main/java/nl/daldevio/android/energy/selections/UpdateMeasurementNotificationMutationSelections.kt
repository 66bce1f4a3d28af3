/*
 * Describes everything the updateMeasurementNotificationSetting mutation reads back. The root
 * payload holds the updated setting. That setting carries identifier, enable flag, title, type,
 * days, two optional time windows and a required measurement condition. The nested lists are
 * declared innermost first, because each one is read while the next one is initialized.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.MeasurementCondition
import nl.daldevio.android.energy.type.MeasurementNotificationSetting
import nl.daldevio.android.energy.type.NotificationSettingType
import nl.daldevio.android.energy.type.TimeCondition
import nl.daldevio.android.energy.type.TimerDay
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.UpdateMeasurementNotificationSettingPayload

public object UpdateMeasurementNotificationMutationSelections {
  /**
   * The start and end windows select the same three fields, yet each is kept as its own list.
   * event is required, while offsetMinutes and time may both be null in the response.
   */
  private val __startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "event",
      type = TimerEvent.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offsetMinutes",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "time",
      type = GraphQLString.type
    ).build()
  )

  /**
   * This is the same field set as __startTimeCondition, so a field added to one window only would
   * make the two time conditions differ in shape.
   */
  private val __endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "event",
      type = TimerEvent.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "offsetMinutes",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "time",
      type = GraphQLString.type
    ).build()
  )

  /**
   * All four fields of the measurement condition are non-null. They are a duration in minutes, a
   * graph identifier, a comparison operator and an integer value for the operator to compare
   * against.
   */
  private val __measurementCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "durationMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "graphIdentifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "operator",
      type = ComparisonOperator.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * type is a NotificationSettingType enum, and days is read as a list of TimerDay enum values.
   */
  private val __measurementNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = NotificationSettingType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "days",
      type = TimerDay.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTimeCondition",
      type = TimeCondition.type
    )
    .selections(__startTimeCondition)
    .build(),
    CompiledField.Builder(
      name = "endTimeCondition",
      type = TimeCondition.type
    )
    .selections(__endTimeCondition)
    .build(),
    CompiledField.Builder(
      name = "measurementCondition",
      type = MeasurementCondition.type.notNull()
    )
    .selections(__measurementCondition)
    .build()
  )

  private val __updateMeasurementNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "measurementNotificationSetting",
      type = MeasurementNotificationSetting.type.notNull()
    )
    .selections(__measurementNotificationSetting)
    .build()
  )

  /**
   * Unlike the task mutations, this payload type is marked non-null. The input argument comes from
   * the operation variable named input.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateMeasurementNotificationSetting",
      type = UpdateMeasurementNotificationSettingPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateMeasurementNotificationSetting)
    .build()
  )
}
