package nl.daldevio.android.energy.io

/**
 * The redirect service's answer: the URL to open.
 */
data class GetUrlResult(
    val url: String
)
