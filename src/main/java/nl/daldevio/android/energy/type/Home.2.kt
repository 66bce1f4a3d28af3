package nl.daldevio.android.energy.type

import com.apollographql.apollo3.api.BuilderScope

fun BuilderScope.buildHome(block: HomeBuilder.() -> Unit): HomeMap = HomeBuilder(customScalarAdapters).apply {
  // Typename is set before the caller's block, which may overwrite it.
  __typename = "Home"
  block()
}.build()
