/*
 * Builds a DisplayTargetValueMap: sets __typename first, then applies the caller's block, then
 * wraps the collected fields.
 */
package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

inline fun BuilderScope.buildDisplayTargetValue(block: DisplayTargetValueBuilder.() -> Unit):
    DisplayTargetValueMap = DisplayTargetValueBuilder(customScalarAdapters).apply{
  `__typename` = "DisplayTargetValue"
}.apply(block).build()
