/*
 * Holds the GraphQL object type named PageInfo for other code to reference.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.ObjectType

public class PageInfo {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("PageInfo").build()
    }
}
