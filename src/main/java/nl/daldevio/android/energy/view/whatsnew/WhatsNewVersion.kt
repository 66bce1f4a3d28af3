/*
 * Lists the app versions that introduced What's New pages, in ascending order, and maps each
 * version to the pages it shows. Each version can be converted to a SemVer so it can be compared
 * with another version. mostRecentWithPages scans from newest to oldest for the first version that
 * has pages. allPagesFromSemanticVersion collects the pages of versions newer than a given one but
 * below 1.20.0. Some pages depend on the country code, and some on ConfigurationApi feature flags
 * that are read each time pages is called.
 */
package nl.daldevio.android.energy.view.whatsnew

import net.swiftzer.semver.SemVer
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusFeature
import nl.daldevio.android.energy.view.whatsnew.WhatsNewPage.*
import nl.daldevio.android.networking.api.config.ConfigurationApi

/**
 * Declaration order must stay ascending, because mostRecentWithPages relies on it instead of
 * comparing versions.
 */
enum class WhatsNewVersion(val major: Int, val minor: Int, val patch: Int){
    OneFiveZero(1, 5, 0),
    OneSixZero(1, 6, 0),
    OneSevenZero(1, 7, 0),
    OneEightZero(1, 8, 0),
    OneNineZero(1, 9, 0),
    OneThirteenZero(1, 13, 0),
    OneFifteenZero(1, 15, 0),
    OneSixteenZero(1, 16, 0),
    OneSeventeenZero(1, 17, 0),
    OneSeventeenOne(1, 17, 1),
    OneNineteenOne(1, 19, 1),
    OneTwentyZero(1, 20, 0),
    /**
     * This entry is 1.20.3, and OneTwentySix below is 1.20.6.
     */
    OneTwentyThree(1, 20, 3),
    OneTwentySix(1, 20, 6),
    OneTwentyOneZero(1, 21, 0),
    OneTwentyTwoZero(1, 22, 0),
    OneTwentyThreeZero(1, 23, 0),
    OneTwentyFiveZero(1, 25, 0),
    OneTwentyFiveTwo(1, 25, 2);

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    operator fun compareTo(semVer: SemVer): Int {
        return toSemanticVersion().compareTo(semVer)
    }

    fun toSemanticVersion(): SemVer {
        return SemVer.parse(toString())
    }

    companion object {
        fun mostRecentWithPages(countryCode: String? = null): WhatsNewVersion {
            // asReversed makes the loop check the newest entry first; with a null country code,
            // OneTwentyFiveTwo yields nothing and the scan moves on to older entries.
            val filteredList = values().toList().asReversed()
            filteredList.forEach {
                if (it.pages(countryCode).isNotEmpty()) {
                    return it
                }
            }
            // Reached only when every entry's pages are empty for this country code.
            throw NoSuchElementException("List contains no element matching the predicate.")
        }
        fun allPagesFromSemanticVersion(semVer: SemVer): List<WhatsNewPageProtocol> {
            val maxVer = SemVer(1, 20, 0)
            // Keeps entries that compare as 1 against semVer and lie below 1.20.0, calling pages
            // with no country code; for 1.16.0 this yields Tariffs, SolaxAndHuawei and
            // DyanmicTariffTask.
            return entries.filter { it.compareTo(semVer) == 1 && it < maxVer}.flatMap { it.pages() }
        }
    }

    fun pages(homeCountryCode: String? = null): List<WhatsNewPageProtocol> {
        return when (this) {
            OneFiveZero -> listOf(EnergyPlusFeature.EnergyPlus, EnergyPlusFeature.MoreHistory, EnergyPlusFeature.AnomalyDetection, EnergyPlusFeature.StandbyGraph, EnergyPlusFeature.Export, EnergyPlusFeature.MultiplePhases, EnergyPlusFeature.Support)
            OneSixZero -> listOf(EnergySocket)
            OneSevenZero -> listOf(SplitTotals)
            OneEightZero -> listOf(EnergySaverTasks)
            OneNineZero -> listOf(WaterMeter)
            OneThirteenZero -> listOf(SolarConsumptionGraph, InvertersSeGoGr)
            OneFifteenZero -> listOf(SmaAndEnphase, Notification)
            OneSixteenZero -> listOf(Display)
            OneSeventeenZero -> listOf(Tariffs)
            OneSeventeenOne -> listOf(SolaxAndHuawei)
            OneNineteenOne -> listOf(DyanmicTariffTask)
            OneTwentyZero -> listOf(HomeConnect)
            OneTwentyThree -> listOf(EnergySocketV2)
            OneTwentySix -> listOf(TempAndHumGraph)
            OneTwentyOneZero -> listOf(Overvoltage)
            // listOfNotNull turns a failed condition into an empty list, so outside NL this
            // version has no pages.
            OneTwentyTwoZero -> listOfNotNull(Battery.takeIf { homeCountryCode == "NL" })
            OneTwentyThreeZero -> listOf(APSystemsAndSolis)
            OneTwentyFiveZero -> listOfNotNull(
                Timeline.takeIf { ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewTimeline.rawValue) },
                BatteryBE.takeIf { homeCountryCode == "BE" && ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewBatteryBE.rawValue)}
            )
            OneTwentyFiveTwo -> listOfNotNull(
                FatherDay2025.takeIf { homeCountryCode == "NL" && ConfigurationApi.features.contains(WhatsNewFeatures.WhatsNewFatherDay2025.rawValue)}
            )
        }
    }

}
