/*
 * Holds per-name mailing flags and per-name platform flags, plus a language.
 */
package nl.daldevio.android.energy.io

data class GetMailPreferencesResult(
    val mailings: Map<String, Boolean>,
    val platforms: Map<String, Boolean>,
    val language: String
)
