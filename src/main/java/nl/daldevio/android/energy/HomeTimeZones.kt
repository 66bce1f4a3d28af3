/*
 * Keeps a thread-safe cache of Joda time zones for each home id. Entries are filled either
 * directly or by querying the GraphQL backend for the home's zone name. Callers that can suspend
 * use getTimeZone, which reads the cache first and otherwise fetches the zone on the IO dispatcher
 * and stores it. Callers that cannot suspend only read the cache. When no home or cached zone is
 * available, the default zone is returned.
 */
package nl.daldevio.android.energy

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import org.joda.time.DateTimeZone
import java.util.concurrent.ConcurrentHashMap

object HomeTimeZones {
    val defaultTimeZoneId = "Europe/Amsterdam"
    val defaultTimeZone: DateTimeZone = DateTimeZone.forID("Europe/Amsterdam")
    var zones: MutableMap<Int, DateTimeZone> = ConcurrentHashMap()

    /**
     * An unknown id makes forID throw. The error is reported to Crashlytics and returned as a
     * failed Result, and the cache is left unchanged.
     */
    fun setTimeZone(homeId: Int, timeZone: String): Result<Unit> {
        return kotlin.runCatching {
            setTimeZone(homeId, DateTimeZone.forID(timeZone))
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    fun setTimeZone(homeId: Int, timeZone: DateTimeZone) {
        zones[homeId] = timeZone
    }

    fun getCachedTimeZone(homeId: Int): DateTimeZone? {
        return zones[homeId]
    }

    suspend fun getTimeZone(homeId: Int, refreshCache: Boolean = false): DateTimeZone =
        withContext(Dispatchers.IO) {
            if (!refreshCache) {
                // A cache hit returns without any query. With refreshCache set to true, the query
                // always runs and overwrites the entry.
                zones[homeId]?.let { return@withContext it }
            }
            // Falls back to the default zone when the lookup or parsing fails
            runCatching {
                // Only a zone that parses successfully is stored, so a failed refresh keeps any
                // earlier entry for this home.
                GraphQLRepository.queryHomeTimeZone(homeId).let { timeZone ->
                    DateTimeZone.forID(timeZone).also { setTimeZone(homeId, it) }
                }
            }.getOrElse { defaultTimeZone }
        }

    suspend fun getCurrentHomeTimeZone(): DateTimeZone {
        // When there is no app instance, stored preferences or current home id, the default zone
        // is returned without a query.
        return App.instance?.storedPreferences?.currentHomeId?.let {
            getTimeZone(it)
        } ?: defaultTimeZone
    }

    fun getCachedCurrentHomeTimeZone(): DateTimeZone {
        return App.instance?.storedPreferences?.currentHomeId?.let {
            // This never queries, so it also returns the default zone while the current home has
            // no cached entry yet.
            getCachedTimeZone(it)
        } ?: defaultTimeZone
    }

    private suspend fun GraphQLRepository.queryHomeTimeZone(
        homeId: Int
    ): String {
        // The !! throws when the response has no home; getTimeZone catches this and falls back to
        // the default.
        return performQuery(HomeTimeZoneQuery(homeId)).home!!.timezone
    }
}
