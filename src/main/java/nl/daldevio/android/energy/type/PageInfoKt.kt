/*
 * Creates PageInfoMap values from within a builder scope.
 */
@file:JvmName("PageInfoKt")

package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

public fun BuilderScope.buildPageInfo(block: PageInfoBuilder.() -> Unit): PageInfoMap {
    // The typename is set before block runs, so block can still overwrite it.
    val builder = PageInfoBuilder(customScalarAdapters).apply { __typename = "PageInfo"
        }
    return builder.apply(block).build()
}
