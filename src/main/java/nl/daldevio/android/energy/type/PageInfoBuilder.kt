/*
 * Fills endCursor and hasNextPage into the inherited __fields map, and build then wraps that map
 * as a PageInfoMap.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectBuilder

@Suppress("DEPRECATION", "unused")
public class PageInfoBuilder(customScalarAdapters: CustomScalarAdapters) :
        ObjectBuilder(customScalarAdapters) {
    public var endCursor: String? by __fields

    public var hasNextPage: Boolean by __fields

    public fun build(): PageInfoMap = PageInfoMap(__fields = __fields)
}
