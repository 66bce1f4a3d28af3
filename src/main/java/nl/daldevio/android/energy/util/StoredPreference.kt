/*
 * Typed access to one SharedPreferences instance. Each getter reads its key on every call, and
 * each setter writes through a small put helper, so this object caches nothing. Per-home graph
 * options live in string sets whose entries have the form "homeId;identifier;value", found by
 * prefix and replaced one entry at a time. A few string values accumulate, joining each new value
 * to the stored one with ';'. migrateGraphPreferences converts older global graph sets into
 * per-home entries and moves the what's-new keys, then records preferenceVersion so it runs only
 * once. The clear and delete methods each remove a group of keys in one edit.
 */
package nl.daldevio.android.energy.util

import android.content.SharedPreferences
import net.swiftzer.semver.SemVer
import nl.daldevio.android.energy.fragment.GraphIdentifier
import nl.daldevio.android.energy.home.graph.GraphScalingSize
import nl.daldevio.android.energy.io.apollo.Apollo
import nl.daldevio.android.energy.type.GraphType
import nl.daldevio.android.energy.view.whatsnew.WhatsNewVersion
import nl.daldevio.android.homemanager.app.VirtualHomeAppPreferences
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.models.VirtualHome
import org.joda.time.DateTime

/**
 * Each helper opens its own editor and calls apply(). That updates the in-memory values at once
 * and writes to disk in the background, so two calls in a row are two separate edits.
 */
internal fun SharedPreferences.putString(key: String, value: String?) {
	edit().putString(key, value).apply()
}

internal fun SharedPreferences.putInt(key: String, value: Int) {
	edit().putInt(key, value).apply()
}

internal fun SharedPreferences.putLong(key: String, value: Long) {
	edit().putLong(key, value).apply()
}

internal fun SharedPreferences.putBoolean(key: String, value: Boolean) {
	edit().putBoolean(key, value).apply()
}

internal fun SharedPreferences.putStringSet(key: String, value: Set<String>) {
	edit().putStringSet(key, value).apply()
}

class StoredPreference(private val preferences: SharedPreferences) : VirtualHomeAppPreferences {

    companion object {
        /**
         * Target for preferenceVersion. migrateGraphPreferences runs only while the stored version
         * is below this value, and then writes it.
         */
        const val currentVersion = 5
    }

    // Login
    var username: String?
        get() = preferences.getString("username", null)
        set(value) = preferences.putString("username", value)

    var password: String?
        get() = preferences.getString("password", null)
        set(value) = preferences.putString("password", value)

    override var accountIdentifier: String?
        get() = preferences.getString("accountIdentifier", null)
        set(value) = preferences.putString("accountIdentifier", value)

    var mailManagerHasBeenSet: Boolean
        get() = preferences.getBoolean("mailManagerHasBeenSet", false)
        set(value) = preferences.putBoolean("mailManagerHasBeenSet", value)

    /**
     * -1 stands for "no home" in both directions, so null round-trips through -1. A real id of -1
     * would read back as null.
     */
    override var currentHomeId: Int?
        get() {
            val id = preferences.getInt("currentHomeId", -1)
            return if (id == -1) null else id
        }
        set(value) = preferences.putInt("currentHomeId", value ?: -1)

    override var currentHomeName: String?
        get() = preferences.getString("currentHomeName", null)
        set(value) = preferences.putString("currentHomeName", value)

    /**
     * Refreshes the data source only when it holds no homes and cacheOnly is false. With cacheOnly
     * true and an empty source, the lookup simply finds nothing. The result is also null when no
     * id is stored.
     */
    suspend fun currentHome(cacheOnly: Boolean = false): VirtualHome? {
        if (VirtualHomeDataSource.homes.isEmpty() && !cacheOnly) {
            VirtualHomeDataSource.refresh()
        }

        return currentHomeId?.let { VirtualHomeDataSource.home(it) }
    }

    /**
     * Two separate writes. Null clears both: the id becomes -1 and the name becomes null.
     */
    fun setCurrentHome(home: VirtualHome?) {
        currentHomeId = home?.id
        currentHomeName = home?.name
    }

    // Store app review data
    var appReviewLaunchCount: Int
        get() = preferences.getInt("appReviewLaunchCount", 0)
        set(value) = preferences.putInt("appReviewLaunchCount", value)

    /**
     * A missing value reads as 0.0.0, below any real release version.
     */
    var appReviewLastVersion: SemVer
        get() = SemVer.parse(
            preferences.getString("appReviewLastVersion", null) ?: "0.0.0"
        )
        set(value) = preferences.putString("appReviewLastVersion", value.toString())

    var appReviewLastDate: Long
        get() = preferences.getLong("appReviewLastDate", 0L)
        set(value) = preferences.putLong("appReviewLastDate", value)

    // Graph scaling
    fun setScaleForGraph(identifier: String, scaling: GraphScalingSize, homeId: Int) {
        val storedScale =
            preferences.getStringSet("homeGraphScaling", null) ?: setOf()

        // Copied into a new HashSet so the set returned by getStringSet is not modified. Writing
        // back a new instance lets the change persist.
        val stringSet = HashSet<String>(storedScale)
        // Matched by prefix, and only the first match is replaced. Example: homeId 4 and "usage"
        // gives the prefix "4;usage;", and the new entry is "4;usage;<scaling>".
        val oldKey = stringSet.firstOrNull { it.startsWith("$homeId;$identifier;") }
        // getScaleForGraph reads back only the third ';'-separated field, so the stored value must
        // not contain ';'.
        val newKey = listOf(homeId, identifier, scaling.toStoredPreferenceValue()).joinToString(";")

        oldKey?.let {
            stringSet.remove(it)
        }

        stringSet.add(newKey)

        // The whole set is rewritten in one edit.
        preferences.edit().putStringSet("homeGraphScaling", stringSet).apply()
    }

    fun getScaleForGraph(identifier: String, homeId: Int): GraphScalingSize? {
        val storedScale =
            preferences.getStringSet("homeGraphScaling", null) ?: return null

        // first throws when no entry has the prefix, and [2] throws on an entry with fewer than
        // three fields. Both cases, like a throw from fromStoredPreferenceValue, end as null.
        return try {
            val scaling = storedScale.first { it.startsWith("$homeId;$identifier;") }
            val components =
                scaling.split(";") // homeId; graphIdentifier; scalingSize;
            val scalingSize = components[2]
            GraphScalingSize.fromStoredPreferenceValue(scalingSize)
        } catch (e: Throwable) {
            null // We have an invalid component in our set, just make sure no crash occurs
        }
    }

    // Home graph type
    fun setGraphType(identifier: String, graphType: GraphType, homeId: Int) {
        val storedScale =
            preferences.getStringSet("homeGraphType", null) ?: setOf()

        val temperature = "temperature"

        // Drop the child part of the identifier
        val identifierWithoutChild = identifier.split("_")[0]
        val stringSet = HashSet<String>(storedScale)
        val oldKey = stringSet.firstOrNull { it.startsWith("$homeId;${identifierWithoutChild}_$temperature;") }
        // Example: identifier "meter_1" with homeId 7 is stored as
        // "7;meter_temperature;<rawValue>". Every identifier with the same part before '_' shares
        // this one entry.
        val newKey = listOf(homeId, "${identifierWithoutChild}_$temperature", graphType.rawValue)
            .joinToString(";")

        oldKey?.let {
            stringSet.remove(it)
        }

        stringSet.add(newKey)

        preferences.edit().putStringSet("homeGraphType", stringSet).apply()
    }

    fun getGraphType(identifier: String, homeId: Int): GraphType? {
        val temperature = "temperature"

        // Drop the child part of the identifier
        val identifierWithoutChild = identifier.split("_")[0]
        val storedScale =
            preferences.getStringSet("homeGraphType", null) ?: return null

        // Uses the same base identifier as setGraphType. The third field goes through
        // GraphType.safeValueOf, and a missing or short entry is caught and returns null.
        return try {
            val scaling =
                storedScale.first { it.startsWith("$homeId;${identifierWithoutChild}_$temperature") }
            val components =
                scaling.split(";") // homeId; graphIdentifier; graphType;
            val scalingSize = components[2]
            GraphType.safeValueOf(scalingSize)
        } catch (e: Throwable) {
            null // We have an invalid component in our set, just make sure no crash occurs
        }
    }

    // Energy plus/Free
    var hasEnergyPlus: Boolean?
        get() = if (!preferences.contains("hasEnergyPlus")) {
            null
        } else preferences.getBoolean("hasEnergyPlus", false)
        set(value) {
            value?.let {
                preferences.putBoolean("hasEnergyPlus", it)
            } ?: run {
                preferences.edit().remove("hasEnergyPlus").apply()
            }
        }

    // Plus graph phases
    fun setShowPhasesForGraph(identifier: String, show: Boolean, homeId: Int) {
        val storedShowPhases =
            preferences.getStringSet("plusHomeGraphShowAllPhases", null) ?: setOf()

        val stringSet = HashSet<String>(storedShowPhases)
        val oldKey = stringSet.firstOrNull { it.startsWith("$homeId;$identifier;") }
        // Booleans join as "true" or "false". The getter reads them back with toBoolean, which
        // gives true only for "true" in any letter case.
        val newKey = listOf(homeId, identifier, show).joinToString(";")

        oldKey?.let {
            stringSet.remove(it)
        }

        stringSet.add(newKey)

        preferences.edit().putStringSet("plusHomeGraphShowAllPhases", stringSet).apply()
    }

    fun getShowPhasesForGraph(identifier: String, homeId: Int): Boolean? {
        val storedShowPhases =
            preferences.getStringSet("plusHomeGraphShowAllPhases", null) ?: return null

        // Null when the set is absent, when no entry has the prefix, or when an entry has fewer
        // than three fields.
        return try {
            val showPhases = storedShowPhases.first { it.startsWith("$homeId;$identifier;") }
            val components =
                showPhases.split(";") // homeId; graphIdentifier; showPhases;
            components[2].toBoolean()
        } catch (e: Throwable) {
            null // We have an invalid component in our set, just make sure no crash occurs
        }
    }

    // Plus graph totals
    fun setShouldSumTotalsForGraph(identifier: String, shouldSum: Boolean, homeId: Int) {
        val storedShouldSumTotals =
            preferences.getStringSet("homeShouldSumGraphTotals", null) ?: setOf()

        val stringSet = HashSet<String>(storedShouldSumTotals)
        val oldKey = stringSet.firstOrNull { it.startsWith("$homeId;$identifier;") }
        val newKey = listOf(homeId, identifier, shouldSum).joinToString(";")

        oldKey?.let {
            stringSet.remove(it)
        }

        stringSet.add(newKey)

        preferences.edit().putStringSet("homeShouldSumGraphTotals", stringSet).apply()
    }

    fun getShouldSumTotalsForGraph(identifier: String, homeId: Int): Boolean? {
        val storedShouldSumTotals =
            preferences.getStringSet("homeShouldSumGraphTotals", null) ?: return null

        // Same entry format and the same null cases as getShowPhasesForGraph.
        return try {
            val sumTotals = storedShouldSumTotals.first { it.startsWith("$homeId;$identifier;") }
            val components =
                sumTotals.split(";") // homeId; graphIdentifier; shouldSum
            components[2].toBoolean()
        } catch (e: Throwable) {
            null // We have an invalid component in our set, just make sure no crash occurs
        }
    }

    // What's new
    var lastRunningAppVersion: SemVer?
        get() {
            val data = preferences.getString("lastRunningAppVersion", null)
            return data?.let {
                SemVer.parse(it)
            }
        }
        set(value) {
            // Null goes through putString as a null value, which SharedPreferences treats as
            // removing the key, so the getter returns null again.
            value?.let {
                preferences.putString("lastRunningAppVersion", it.toString())
            } ?: run {
                preferences.putString("lastRunningAppVersion", null)
            }
        }

    /**
     * Same null handling as lastRunningAppVersion, under its own key.
     */
    var lastSeenWhatsNewVersion: SemVer?
        get() = preferences.getString("lastSeenWhatsNewVersion", null)?.let { SemVer.parse(it) }
        set(value) {
            value?.let {
                preferences.putString("lastSeenWhatsNewVersion", it.toString())
            } ?: kotlin.run {
                preferences.putString("lastSeenWhatsNewVersion", null)
            }
        }

    var seenWhatsNewAppFeatures: String?
        get() = preferences.getString("seenWhatsNewAppFeatures", null)
        set(value) {
            // Appends instead of replacing: with "a" stored, setting "b" stores "a;b". Null clears
            // the whole list, and the getter returns the joined text.
            value?.let {
                val currentItem =
                    preferences.getString("seenWhatsNewAppFeatures", null)
                val newValue = if (currentItem != null) {
                    "$currentItem;${value}"
                } else {
                    value
                }

                preferences.putString("seenWhatsNewAppFeatures", newValue)
            } ?: run {
                preferences.putString("seenWhatsNewAppFeatures", null)
            }
        }

    var lastWhatsNewMenu: SemVer?
        get() {
            val data = preferences.getString("lastWhatsNewMenu", null)
            return data?.let {
                SemVer.parse(it)
            }
        }
        set(value) {
            value?.let {
                preferences.putString("lastWhatsNewMenu", it.toString())
            } ?: run {
                preferences.putString("lastWhatsNewMenu", null)
            }
        }

    /**
     * Read from and written to the key disableFullScreenGraphAutoRotation, and true when never
     * set.
     */
    var autoRotateFullScreenGraphs: Boolean
        get() = preferences.getBoolean("disableFullScreenGraphAutoRotation", true)
        set(value) = preferences.putBoolean("disableFullScreenGraphAutoRotation", value)

    // Battery
    var batteryPreorderDialogShown: Boolean
        get() = preferences.getBoolean("hasShownBatteryPreorderScreen", false)
        set(value) = preferences.putBoolean("hasShownBatteryPreorderScreen", value)

    // App usage
    var appReportsToBeSend: Set<String>?
        get() = preferences.getStringSet("appReportsToSend", emptySet())
        set(value) = preferences.putStringSet("appReportsToSend", value ?: emptySet())

    /**
     * Zero when never stored.
     */
    var lastTimeAppReportsSend: Long
        get() = preferences.getLong("appReportsSendTime", 0)
        set(value) = preferences.putLong("appReportsSendTime", value)

    // API
    var ignoreCachedHeadersBefore: DateTime
        get() = DateTime.parse(
            preferences.getString("ignoreCachedDataBefore", "1970-01-01T00:00")
        )
        set(value) = preferences.putString("ignoreCachedDataBefore", value.toString())

    /**
     * Zero when never stored.
     */
    var unsupportedDialogLastShown: Long
        get() = preferences.getLong("unsupportedDialogLastShown", 0)
        set(value) = preferences.putLong("unsupportedDialogLastShown", value)

    // Dev only things
    var devShowWhatsNew: Boolean
        get() = if (preferences.contains("devShowWhatsNew")) preferences.getBoolean(
            "devShowWhatsNew",
            false
        ) else {
            false
        }
        set(value) = preferences.putBoolean("devShowWhatsNew", value)


    /**
     * An absent key gives null. The setter stores the enum name, and null removes the key. The
     * "Staging" fallbacks apply only when the stored string itself reads as null.
     */
    var devGraphQLEnvironment: Apollo.Environment?
        get() {
            return if (!preferences.contains("devGraphQLEnvironment")) {
                null
            } else
                Apollo.Environment.fromValue(
                    preferences.getString(
                        "devGraphQLEnvironment",
                        "Staging"
                    )
                        ?: "Staging"
                )
        }
        set(value) {
            value?.let {
                preferences.putString("devGraphQLEnvironment", it.name)
            } ?: kotlin.run {
                preferences.edit().remove("devGraphQLEnvironment").apply()
            }
        }

    var serviceErrorId: String?
        get() {
            return if (!preferences.contains("serviceErrorId")) {
                null
            } else
                preferences.getString(
                    "serviceErrorId", null
                )
        }
        set(value) {
            // Appends: the "" default stands for an absent or empty key, so the first value is
            // stored alone. Later values follow ';', so "a" then "b" gives "a;b". deleteServices
            // empties the list.
            var currentItem = preferences.getString("serviceErrorId", "")
            if (currentItem != null && currentItem.length == 0) {
                currentItem += value
                preferences.putString("serviceErrorId", currentItem)
            } else {
                preferences.putString("serviceErrorId", "$currentItem;$value")
            }

        }

    /**
     * Behaves like getBoolean with a false default, since an absent key also gives false.
     */
    var devSimulateAccountDeletion: Boolean
        get() = if (!preferences.contains("devSimulateAccountDeletion")) {
            false
        } else
            preferences.getBoolean("devSimulateAccountDeletion", false)
        set(value) {
            preferences.putBoolean("devSimulateAccountDeletion", value)
        }

    var devShowBatterySettings: Boolean
        get() = if (preferences.contains("devShowBatterySettings")) preferences.getBoolean(
            "devShowBatterySettings",
            false
        ) else {
            false
        }
        set(value) = preferences.putBoolean("devShowBatterySettings", value)

    // Housekeeping
    fun clearAccountSettings() {
        // One editor and one apply, so all account keys are removed together. Graph, what's-new
        // and review keys stay.
        preferences.apply {
            edit()
                .remove("username")
                .remove("password")
                .remove("accountIdentifier")
                .remove("currentHomeId")
                .remove("currentHomeName")
                .remove("hasEnergyPlus")
                .remove("mailManagerHasBeenSet")
                .apply()
        }
    }

    /**
     * Clears the list that serviceErrorId's setter builds up.
     */
    fun deleteServices() {
        preferences.apply {
            edit()
                .remove("serviceErrorId")
                .apply()
        }
    }

    /**
     * Removes the old what's-new key (lastSeenWhatsNewSeen) and the new one, the feature list and
     * the battery pre-order flag. lastRunningAppVersion and lastWhatsNewMenu are kept.
     */
    fun deleteWhatsNews() {
        preferences.apply {
            edit()
                .remove("lastSeenWhatsNewSeen")
                .remove("seenWhatsNewAppFeatures")
                .remove("lastSeenWhatsNewVersion")
                .remove("hasShownBatteryPreorderScreen")
                .apply()
        }
    }

    /**
     * Also removes "preferenceVersion". The legacy keys are gone as well, so the next
     * migrateGraphPreferences finds nothing to carry over and, as on a fresh install, runs no
     * migration; both per-home graph sets are removed here too.
     */
    fun clearDeviceSettings() {
        // Account keys, the current home, lastSeenWhatsNewVersion and seenWhatsNewAppFeatures
        // stay.
        preferences.apply {
            edit()
                .remove("graphScalingSettings")
                .remove("homeGraphScaling")
                .remove("plusShowAllPhases")
                .remove("plusHomeGraphShowAllPhases")
                .remove("homeShouldSumGraphTotals")
                .remove("preferenceVersion")
                .remove("lastRunningAppVersion")
                .remove("lastSeenWhatsNewSeen")
                .remove("appReviewLastDate")
                .remove("appReviewLastVersion")
                .remove("appReviewLaunchCount")
                .remove("homeGraphType")
                .apply()
        }
    }

    fun migrateGraphPreferences(graphs: List<GraphIdentifier>, homeId: Int) {
        // A missing version counts as 1 only where legacy settings are stored, so the migration
        // carries them over. A fresh install, or the state after clearDeviceSettings, has none and
        // counts as current: nothing to migrate, and no what's-new version is marked as seen.
        val hasLegacySettings = listOf("graphScalingSettings", "plusShowAllPhases", "lastSeenWhatsNewSeen").any { preferences.contains(it) }
        val version = preferences.getInt("preferenceVersion", if (hasLegacySettings) 1 else currentVersion)

        // A stored 3 runs both the <=3 and <=4 steps, a stored 4 runs only the <=4 step, and 5
        // runs nothing.
        if (version < currentVersion) {
            // Run migration of graph scaling settings
            val graphScalingSettings =
                preferences.getStringSet("graphScalingSettings", null)
            val graphShowPhaseSettings =
                preferences.getStringSet("plusShowAllPhases", null)

            val newStoredScaling = mutableSetOf<String>()
            val newStoredShowPhases = mutableSetOf<String>()
            // Each graph takes the first legacy entry whose text contains its identifier, and uses
            // its second field as the value. Legacy "usage;big" with homeId 7 becomes
            // "7;usage;big".
            graphs.forEach { graph ->
                graphScalingSettings?.find { graphSetting -> graphSetting.contains(graph.identifier) }
                    ?.let {
                        // split itself never throws. The catch covers entries with no ';', where
                        // index 1 is out of range.
                        try {
                            val settingsComponents = it.split(";")
                            val value = settingsComponents[1]
                            val newValue = "$homeId;${graph.identifier};$value"
                            newStoredScaling.add(newValue)
                        } catch (_: Throwable) {
                            // Invalid setting, just ignore
                        }
                    }

                graphShowPhaseSettings?.find { graphSetting -> graphSetting.contains(graph.identifier) }
                    ?.let {
                        try {
                            val settingsComponents = it.split(";")
                            val value = settingsComponents[1]
                            val newValue = "$homeId;${graph.identifier};$value"
                            newStoredShowPhases.add(newValue)
                        } catch (_: Throwable) {
                            // Ignore invalid settings
                        }
                    }
            }

            // Replaces the whole per-home sets, so only entries for this homeId and these graphs
            // remain. The legacy sets are left in place.
            preferences.putStringSet("homeGraphScaling", newStoredScaling)
            preferences.putStringSet("plusHomeGraphShowAllPhases", newStoredShowPhases)

            // The old key's content moves into seenWhatsNewAppFeatures by a direct putString,
            // replacing any list already there. The old key is then set to OneTwentyTwoZero.
            if (version <= 3) {
                val whatsNewSeen = preferences.getString("lastSeenWhatsNewSeen", null)
                whatsNewSeen?.let {
                    preferences.putString("seenWhatsNewAppFeatures", it)
                }

                // Mark the new what's new as seen
                preferences.putString(
                    "lastSeenWhatsNewSeen",
                    WhatsNewVersion.OneTwentyTwoZero.toString()
                )
            }

            // Also runs straight after the <=3 step. The value just written to the old key is
            // removed, and the same version is stored under lastSeenWhatsNewVersion.
            if (version <= 4) {
                preferences.apply {
                    edit()
                        .remove("lastSeenWhatsNewSeen")
                        .apply()

                    putString(
                        "lastSeenWhatsNewVersion",
                        WhatsNewVersion.OneTwentyTwoZero.toString()
                    )
                }
            }

            // All updated, set our version to the newest
            preferences.putInt("preferenceVersion", currentVersion)
        }
    }
}
