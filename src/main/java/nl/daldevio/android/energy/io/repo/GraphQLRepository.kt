/*
 * Runs GraphQL queries and mutations on the energy Apollo client and maps failures to this
 * package's exceptions. Each call nests a response check inside an HTTP-error handler. A
 * GraphQLResponseException raised by the check therefore passes through the handler, where it is
 * logged and rethrown unchanged.
 */
package nl.daldevio.android.energy.io.repo

import android.util.Log
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.MapJsonReader.Companion.buffer
import com.apollographql.apollo3.exception.ApolloHttpException
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.apollo.Apollo
import nl.daldevio.android.homemanager.toJsonObject
import nl.daldevio.android.shared.context.AppContext

object GraphQLRepository {

    internal val TAG = GraphQLRepository::class.java.simpleName
    private const val errorMessageKey = "message"

    /**
     * Catches any Throwable from block and logs it. Only an ApolloHttpException whose body holds a
     * message entry becomes a GraphQLRequestHttpException; everything else is rethrown as is.
     */
    private suspend fun<T> handleApolloHttpErrors(block: suspend () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                Log.d(TAG, "catchApolloHttpErrors error $e")

                if (e is ApolloHttpException) {
                    e.body?.let {
                        // The body is read once into a JSON object, and reader and body are closed
                        // before the message lookup.
                        val reader = BufferedSourceJsonReader(it).buffer()
                        val errorBodyJson = reader.toJsonObject()

                        // Close to save resources!
                        reader.close()
                        it.close()

                        // A missing message key falls through to the plain rethrow below.
                        errorBodyJson.findValue(errorMessageKey)?.asText()?.let { message ->
                            throw GraphQLRequestHttpException(message, e)
                        }
                    }
                }
                // If there no custom error from server, throw naturally
                throw e
            }

    private suspend fun<T : Operation.Data> checkApolloResponseErrors(block: suspend () -> ApolloResponse<T>) : T =
        block().run {
            when (hasErrors()) {
                // Reports only the first GraphQL error; with an empty list or no message, the
                // localized fallback string is used.
                true -> throw GraphQLResponseException(errors?.firstOrNull()?.message ?: AppContext.appContext.getString(R.string.error_occurred), null)
                else -> dataAssertNoErrors
            }
        }


    internal suspend fun<T : com.apollographql.apollo3.api.Query<D>, D : Query.Data> performQuery(
        query: T
    ) = handleApolloHttpErrors {
        checkApolloResponseErrors {
            Apollo.energyClient().query(query).execute()
        }
    }

    internal suspend fun<T : com.apollographql.apollo3.api.Mutation<D>, D : Mutation.Data> performMutation(
        mutation: T
    ) = handleApolloHttpErrors {
        checkApolloResponseErrors {
            Apollo.energyClient().mutation(mutation).execute()
        }
    }
}
