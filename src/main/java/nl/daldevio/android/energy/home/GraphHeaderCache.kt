/*
 * Caches graph header query results as JSON files under the app cache directory, one file per
 * CacheKey, and falls back to the GraphQL API when no usable file exists. getCachedHeader accepts
 * a file only if it has values and was written after both the stored cutoff and the last tariff
 * update. Otherwise it fetches and converts the header, and writes it only when its period has
 * ended. Dated clearUsage features move the cutoff forward, a plain clearUsage feature deletes the
 * whole directory, and files can be deleted per graph.
 */
package nl.daldevio.android.energy.home

import com.apollographql.apollo3.api.Optional
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.nio.file.Files
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.deleteRecursively
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.io.path.writeText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.GraphHeaderQuery
import nl.daldevio.android.energy.GraphHeaderQuery.Data.Home.Graph.Header.Companion.graphHeader
import nl.daldevio.android.energy.TariffsUpdatedAtQuery
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.fragment.GraphHeader
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.GraphHeaderApp
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.energy.io.graphql.extensions.toGraphHeaderApp
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.GraphHeaderQueryFlag
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.networking.api.config.ConfigurationApiEnvironment
import nl.daldevio.android.shared.context.AppContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Staging gets its own extension, keeping its file names distinct from those of other
 * environments.
 */
internal val fileExtension: String get() {
    return if (ConfigurationApi.selectedEnvironment == ConfigurationApiEnvironment.Staging) ".stg.dat" else ".dat"
}

/**
 * Labels a period by its start: Day as year-month-day, Month as year-month, Week as week-based
 * year, a literal W and week number, Now as the text now. A Year starting in month 1 is just its
 * year; a year running from month 7 reads as start year, year of its last day, then 7.
 */
internal fun DatePeriod.toCachedTimeString(): String {
    return when (this.periodType) {
        PeriodType.Day -> toDateTime().toString(DateTimeFormat.forPattern("yyyy-MM-dd"))
        PeriodType.Month -> toDateTime().toString(DateTimeFormat.forPattern("yyyy-MM"))
        PeriodType.Week -> toDateTime().toString(DateTimeFormat.forPattern("xxxx-'W'-ww"))
        PeriodType.Now -> toDateTime().toString(DateTimeFormat.forPattern("'now'"))
        PeriodType.Year -> {
            val yearPattern = DateTimeFormat.forPattern("yyyy")
            if (this.startMonth == 1) toDateTime().toString(yearPattern)
            else "${toDateTime().toString(yearPattern)}-${lastDayOfPeriod().toString(yearPattern)}-$startMonth"
        }
    }
}

class GraphHeaderCache {
    private val cacheDirectory by lazy { AppContext.appContext.cacheDir.toPath().resolve("GraphCacheHeader") }
    private val gson by lazy { Gson() }
    /**
     * Cached headers written before this moment are never used.
     */
    private var ignoreHeadersCachedBefore: DateTime
    /**
     * Fetched once and then reused for every later key, whatever its homeId; while the API gives
     * no value it stays null and is queried again.
     */
    private var lastTariffUpdate: DateTime? = null

    init {
        ignoreHeadersCachedBefore = App.instance!!.storedPreferences.ignoreCachedHeadersBefore
        if (ConfigurationApi.features.contains("clearUsage")) {
            removeAllCachedData()
        }
        checkForPartialCacheDeletion()
    }

    /**
     * Takes every feature of the form clearUsage|yyyy-MM-dd and keeps the latest date, returning
     * early when there is none. That date becomes the cutoff only if later than the stored one:
     * dates one week and one month ago with a cutoff two months ago move it to one week ago.
     */
    fun checkForPartialCacheDeletion() {
        (ConfigurationApi.features
            .filter { it.startsWith("clearUsage|") }
            .map { it.split("|")[1] }
            .map { DateTime.parse(it, DateTimeFormat.forPattern("yyyy-MM-dd")) }
            .maxByOrNull { it }
            ?: return)
            .let { if (it > ignoreHeadersCachedBefore) removeCacheBefore(it) }
    }

    suspend fun getCachedHeader(key: CacheKey): GraphHeaderApp? {
        // Any failure while reading or checking the file is recorded and treated as a miss, so the
        // API is queried instead.
        try {
            val cachedValue = loadFromFile(key)
            if (shouldUseCachedValue(key, cachedValue)) {
                return cachedValue!!.header
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        val header =
            fetchGraphQLHeaders(key.homeId, key.graphId, key.date, key.flags)
                ?: return null
        val cacheValue = header.toGraphHeaderApp()
        // A failed write is only recorded; the fetched header is still returned.
        if (shouldSaveToCache(key)) {
            try {
                saveToFile(key, CachedValue(cacheValue, currentHomeNow().toString()))
            } catch (e: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        return cacheValue
    }

    private suspend fun shouldUseCachedValue(cacheKey: CacheKey, cachedValue: CachedValue?): Boolean {
        // Also rejects files that Gson parsed without header values.
        if (cachedValue?.header?.values == null) {
            return false
        }
        val cachedValueTimestamp = DateTime.parse(cachedValue.time)
        if (cachedValueTimestamp < ignoreHeadersCachedBefore) {
            return false
        }

        // An entry older than the last tariff update is refetched.
        fetchLastTariffUpdateIfNeeded(cacheKey.homeId)
        if (cachedValueTimestamp < lastTariffUpdate) {
            return false
        }

        return true
    }

    private fun shouldSaveToCache(cacheKey: CacheKey): Boolean {
        val datePeriod = cacheKey.date
        if (datePeriod.periodType == PeriodType.Now) {
            return false
        }

        // Only periods that have fully ended are stored. Future and running periods, and "Now",
        // are refetched on every call.
        return currentHomeNow() > datePeriod.nextPeriodStep().toStandardizedDateTime()
    }

    @OptIn(ExperimentalPathApi::class)
    fun removeAllCachedData() {
        if (cacheDirectory.exists()) {
            cacheDirectory.deleteRecursively()
        }
    }

    suspend fun removedCachedDataForGraph(graphId: String, homeId: Int? = null) {
        val graphIdFilename = Regex.escape(graphId.toValidFileName())
        withContext(Dispatchers.IO) {
            if (!Files.exists(cacheDirectory)) return@withContext
            Files.walk(cacheDirectory).use { paths ->
                paths
                    .filter { Files.isRegularFile(it) }
                    .forEach {
                        val regexString =
                            homeId?.let { ".*/$it/.*/$graphIdFilename.*" } ?: ".*/$graphIdFilename.*"
                        if (Regex(regexString).matches(it.toString())) {
                            Files.delete(it)
                        }
                    }
            }
        }
    }

    /**
     * Only moves the cutoff and persists it, so it survives restarts; older files stay on disk but
     * shouldUseCachedValue ignores them.
     */
    private fun removeCacheBefore(dateTime: DateTime) {
        ignoreHeadersCachedBefore = dateTime
        App.instance!!.storedPreferences.ignoreCachedHeadersBefore = dateTime
    }

    /**
     * Replaces slash, backslash, ?, %, *, :, |, double quote, < and > with underscores, so a:b/c
     * becomes a_b_c.
     */
    private fun String.toValidFileName(): String {
        val pattern = "[/\\\\?%*:|\"<>]"
        val regex = Regex(pattern)
        return this.replace(regex, "_")
    }

    /**
     * Writes JSON to cacheDirectory/key.directory/sanitised key.toFileName(), creating directories
     * as needed. An existing file is deleted first because Files.createFile throws when the file
     * exists.
     */
    fun saveToFile(key: CacheKey, value: CachedValue) {

        val directoryPath = cacheDirectory.resolve(key.directory).apply {
            Files.createDirectories(this)
        }

        // Remove file if it is in place
        val filePath = directoryPath.resolve(key.toFileName().toValidFileName()).apply {
            Files.deleteIfExists(this)
        }
        val file = Files.createFile(filePath)

        // Write the JSON string to the file
        file.writeText(gson.toJson(value))
    }

    /**
     * Reads the same path saveToFile writes; a missing file or unparsable JSON yields null, and a
     * parse failure is also recorded.
     */
    fun loadFromFile(key: CacheKey): CachedValue? {

        val cacheFilePath = cacheDirectory.resolve(key.directory).resolve(key.toFileName().toValidFileName())

        if (!Files.exists(cacheFilePath)) {
            return null
        }

        return try {
            gson.fromJson(cacheFilePath.readText(), CachedValue::class.java)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    private suspend fun fetchLastTariffUpdateIfNeeded(homeId: Int) {
        if (lastTariffUpdate != null) {
            return
        }

        lastTariffUpdate = GraphQLRepository.tariffsLastUpdatedQuery(homeId)
    }

    private suspend fun fetchGraphQLHeaders(
        homeId: Int,
        graphId: String,
        date: DatePeriod,
        flags: List<GraphHeaderQueryFlag>
    ): GraphHeader? {
        return GraphQLRepository.headersQuery(homeId, graphId, date.toTSDBDateString(), flags)
    }

    private suspend fun GraphQLRepository.headersQuery(
        homeId: Int,
        graphId: String,
        dateString: String,
        flags: List<GraphHeaderQueryFlag>
    ): GraphHeader? {
        // An empty flag list is sent as an absent argument
        val optionalFlags = Optional.presentIfNotNull(if (flags.isEmpty()) null else flags)
        // A missing home, graph or header gives null, which getCachedHeader returns as null
        // without caching.
        return performQuery(GraphHeaderQuery(homeId, graphId, dateString, optionalFlags))
            .home?.graph?.header?.graphHeader()
    }

    private suspend fun GraphQLRepository.tariffsLastUpdatedQuery(homeId: Int): DateTime? {
        return performQuery(TariffsUpdatedAtQuery(homeId)).home?.tariffsUpdatedAt
    }
}
