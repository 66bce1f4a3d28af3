/*
 * Describes the GraphQL object type named RemoveTariffTaskPayload, built once in the companion and
 * read by callers through type.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier")

class RemoveTariffTaskPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("RemoveTariffTaskPayload").build()
  }
}
