package nl.daldevio.android.shared.serverReports

/**
 * The kind of process a server error report comes from.
 */
enum class ReportProcess {
    RestRequest,
    GraphQLRequest,
    Other;

    fun toServerString(): String = when (this) {
        RestRequest -> "rest_request"
        GraphQLRequest -> "graphql_request"
        Other -> "other"
    }
}
