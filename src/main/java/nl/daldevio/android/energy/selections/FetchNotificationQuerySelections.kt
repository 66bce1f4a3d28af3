/*
 * Describes, as a tree of Apollo compiled selections, which fields the notification query reads:
 * the home chosen by the homeId variable, its notification setting filtered by the input variable,
 * and the source picked by sourceId. Only __root is public; it nests __home, which nests the
 * setting and source lists, down to the time and measurement conditions at the leaves. Each nested
 * list is a private val declared above the val that uses it. An object's properties are
 * initialized top to bottom, so an earlier reference would see null. Variables are only named here
 * and take their values from the operation's variables when the selections are used.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.fragment.selections.StartEndTimeConditionSelections
import nl.daldevio.android.energy.type.ComparisonOperator
import nl.daldevio.android.energy.type.GraphQLBoolean
import nl.daldevio.android.energy.type.GraphQLInt
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.type.Home
import nl.daldevio.android.energy.type.MeasurementCondition
import nl.daldevio.android.energy.type.NotificationSetting
import nl.daldevio.android.energy.type.Source
import nl.daldevio.android.energy.type.TimeCondition
import nl.daldevio.android.energy.type.TimerDay

public object FetchNotificationQuerySelections {
  /**
   * Only __typename is read directly, and it lets the TimeCondition fragment be matched against
   * its possible types. The rest of the fields come from StartEndTimeConditionSelections.__root.
   * __endTimeCondition below has the same shape, so a change to that shared fragment reaches both.
   */
  private val __startTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeCondition",
      possibleTypes = listOf("TimeCondition")
    )
    .selections(
      selections = StartEndTimeConditionSelections.__root
    ).build()
  )

  private val __endTimeCondition: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "TimeCondition",
      possibleTypes = listOf("TimeCondition")
    )
    .selections(
      selections = StartEndTimeConditionSelections.__root
    ).build()
  )

  /**
   * All four fields are declared non-null, so a measurement condition that is present carries a
   * duration, graph identifier, operator and value together.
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
   * These fields are read only when the setting's __typename is MeasurementNotificationSetting.
   * days is a non-null list of non-null TimerDay values, both time conditions may be null, and
   * measurementCondition is non-null.
   */
  private val __onMeasurementNotificationSetting: List<CompiledSelection> =
      listOf(
    CompiledField.Builder(
      name = "notificationCooldownMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "days",
      type = TimerDay.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTimeCondition",
      type = TimeCondition.type
    )
    .selections(
      selections = __startTimeCondition
    ).build(),
    CompiledField.Builder(
      name = "endTimeCondition",
      type = TimeCondition.type
    )
    .selections(
      selections = __endTimeCondition
    ).build(),
    CompiledField.Builder(
      name = "measurementCondition",
      type = MeasurementCondition.type.notNull()
    )
    .selections(
      selections = __measurementCondition
    ).build()
  )

  /**
   * __typename is selected so the MeasurementNotificationSetting fragment can be chosen. isEnabled
   * and title are read for a setting of any type, so a setting of another type yields just these
   * three fields.
   */
  private val __notificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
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
    CompiledFragment.Builder(
      typeCondition = "MeasurementNotificationSetting",
      possibleTypes = listOf("MeasurementNotificationSetting")
    )
    .selections(
      selections = __onMeasurementNotificationSetting
    ).build()
  )

  /**
   * Both source fields are nullable, so a source without a name or graph type still resolves.
   */
  private val __source: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "graphType",
      type = GraphType.type
    ).build()
  )

  /**
   * notificationSetting takes its filter argument from the input variable, and source takes its
   * identifier from sourceId. Both are nullable, so under GraphQL null rules a missing setting or
   * source becomes null without nulling the home.
   */
  private val __home: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notificationSetting",
      type = NotificationSetting.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "filter",
          value = CompiledVariable("input")
        ).build()
      )
    )
    .selections(
      selections = __notificationSetting
    ).build(),
    CompiledField.Builder(
      name = "source",
      type = Source.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "identifier",
          value = CompiledVariable("sourceId")
        ).build()
      )
    )
    .selections(
      selections = __source
    ).build()
  )

  /**
   * Entry point of the tree: a single nullable home field looked up by the homeId variable, with
   * every other selection nested beneath it.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "home",
      type = Home.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "id",
          value = CompiledVariable("homeId")
        ).build()
      )
    )
    .selections(
      selections = __home
    ).build()
  )
}
