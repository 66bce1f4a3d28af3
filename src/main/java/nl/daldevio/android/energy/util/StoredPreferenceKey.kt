/*
 * Names the preference key strings as constants. Their values match the literals StoredPreference
 * uses, but some constant names differ from their key text, so match keys by value rather than by
 * name.
 */
package nl.daldevio.android.energy.util

object StoredPreferenceKey {
    const val username = "username"
    const val password = "password"

    const val lastRunningAppVersion = "lastRunningAppVersion"
    /**
     * migrateGraphPreferences treats a missing value as current unless one of the legacy keys is
     * present.
     */
    const val preferenceVersion = "preferenceVersion"

    const val accountIdentifier = "accountIdentifier"

    const val homeGraphType = "homeGraphType"

    /**
     * Legacy set, read only by the migration, whose entries carry the value in their second ';'
     * field.
     */
    @Deprecated("Superseded by homeGraphScaling")
    const val graphScalingSettings = "graphScalingSettings"
    const val homeGraphScaling = "homeGraphScaling"

    const val homeShouldSumGraphTotals = "homeShouldSumGraphTotals"

    const val ignoreCachedDataBefore = "ignoreCachedDataBefore"

    @Deprecated("Superseded by `ignoreCachedDataBefore`")
    const val tariffTaskUpdateAt = "tariffTaskUpdateAt"

    const val currentHomeName = "currentHomeName"
    /**
     * Stores -1 when no home is selected.
     */
    const val currentHomeId = "currentHomeId"

    const val devGraphQLEnvironment = "devGraphQLEnvironment"

    const val devShowWhatsNew = "devShowWhatsNew"
    const val devShowBatterySettings = "devShowBatterySettings"
    const val devSimulateAccountDeletion = "devSimulateAccountDeletion"

    const val mailManagerHasBeenSet = "mailManagerHasBeenSet"

    const val seenWhatsNewAppFeatures = "seenWhatsNewAppFeatures"

    const val hasEnergyPlus = "hasEnergyPlus"

    const val plusHomeGraphShowAllPhases = "plusHomeGraphShowAllPhases"

    /**
     * The constant's name and its key text differ: the stored key is
     * hasShownBatteryPreorderScreen.
     */
    const val hasUserSeenBatteryPreorderScreen = "hasShownBatteryPreorderScreen"

    @Deprecated("Superseded by plusHomeGraphShowAllPhases")
    const val plusShowAllPhases = "plusShowAllPhases"

    const val unsupportedDialogLastShown = "unsupportedDialogLastShown"

    /**
     * StoredPreference's autoRotateFullScreenGraphs reads and writes this key.
     */
    const val disableFullScreenGraphAutoRotation = "disableFullScreenGraphAutoRotation"
    const val serviceErrorId = "serviceErrorId"

    const val appReportsToSend = "appReportsToSend"
    const val appReportsSendTime = "appReportsSendTime"

    const val appReviewLastVersion = "appReviewLastVersion"
    const val appReviewLaunchCount = "appReviewLaunchCount"
    const val appReviewLastDate = "appReviewLastDate"

    /**
     * This constant holds the old key text lastSeenWhatsNewSeen, while the V2 constant holds
     * lastSeenWhatsNewVersion. The migration moves the value from the first key to the second.
     */
    @Deprecated("Superseded by lastSeenWhatsNewVersionV2")
    const val lastSeenWhatsNewVersion = "lastSeenWhatsNewSeen"
    const val lastSeenWhatsNewVersionV2 = "lastSeenWhatsNewVersion"

    const val lastWhatsNewMenu = "lastWhatsNewMenu"
}
