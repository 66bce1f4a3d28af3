/*
 * Declares the GraphQL object type IntegrationDeactivateResult, with no interfaces, as a shared
 * companion constant.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class IntegrationDeactivateResult {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IntegrationDeactivateResult").build()
  }
}
