/*
 * Request body carrying mailing and platform flags, with an optional language.
 */
package nl.daldevio.android.energy.io

data class UpdateMailPreferencesBody(val mailings: Map<String, Boolean>,
                                     val platforms: Map<String, Boolean>,
                                     val language: String? = null)
