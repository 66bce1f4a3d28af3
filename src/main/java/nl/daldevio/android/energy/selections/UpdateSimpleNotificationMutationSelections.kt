/*
 * Describes the fields that the updateSimpleNotificationSetting mutation selects. The root field
 * takes the input variable and returns a non-null payload holding a non-null
 * simpleNotificationSetting, from which only identifier is read. In contrast, the measurement
 * notification mutation reads the whole setting.
 */
package nl.daldevio.android.energy.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import nl.daldevio.android.energy.type.GraphQLString
import nl.daldevio.android.energy.type.SimpleNotificationSetting
import nl.daldevio.android.energy.type.UpdateSimpleNotificationSettingPayload

public object UpdateSimpleNotificationMutationSelections {
  private val __simpleNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "identifier",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __updateSimpleNotificationSetting: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "simpleNotificationSetting",
      type = SimpleNotificationSetting.type.notNull()
    )
    .selections(__simpleNotificationSetting)
    .build()
  )

  /**
   * Each selection list is referenced by the one declared after it, so __root has to stay the last
   * property in the object. Both the payload type and the setting inside it are marked notNull
   * here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateSimpleNotificationSetting",
      type = UpdateSimpleNotificationSettingPayload.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable("input")
      )
      .build()
    ))
    .selections(__updateSimpleNotificationSetting)
    .build()
  )
}
