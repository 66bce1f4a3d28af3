/*
 * Models a deep link as a domain, a resolved target and an optional query, built from raw strings
 * through create.
 */
package nl.daldevio.android.energy.models

data class DeepLink(
    val domain: String,
    val path: DeepLinkTarget,
    val query: Map<String, String>? = null
) {
    /**
     * Leaves out the query, so a logged link, such as the Crashlytics message, carries no
     * parameter values.
     */
    override fun toString(): String {
        return "DeepLink(domain=$domain, path=$path(${path.value}))"
    }

    companion object {
        fun create(domain: String, path: String, query: Map<String, String>? = null): DeepLink {
            return DeepLink(
                domain = domain,
                path = DeepLinkTarget.from(path),
                query = query
            )
        }
    }
}
