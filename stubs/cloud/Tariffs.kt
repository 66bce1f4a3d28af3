// Stand-in for the tariff part of the GraphQL API (test class path only): tariffs per home, their templates,
// the year's start month and the time of the last tariff change, kept in the store under "tariffs".
// Resolvers take input objects as maps and return maps shaped like the schema.
package stubs.cloud

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/** One rate block (import or export) as the app last saved it; null values are "not set". */
class CloudRate {
    /** "fixed" or "dynamic". */
    var kind: String = "fixed"
    var regularRate: String? = null
    var offPeakRate: String? = null
    var additionalCosts: String? = null
    var marketArea: String? = null
    var vatPercentage: String? = null
}

class CloudTariff {
    var identifier: String = ""
    var homeId: Int = 0
    var category: String = "ELECTRICITY"
    var name: String = ""
    /** yyyy-MM-dd */
    var startDate: String = ""
    var importRate: CloudRate = CloudRate()
    var exportRate: CloudRate? = null
}

class TariffsData {
    var tariffs: MutableList<CloudTariff> = mutableListOf()
    /** Home id -> month the energy year starts (1..12). */
    var startMonths: MutableMap<Int, Int> = linkedMapOf()
    /** Home id -> time of the last tariff change (ms). */
    var updatedAt: MutableMap<Int, Long> = linkedMapOf()
}

object TariffsGraph : CloudPart {
    private val MARKET_AREAS = listOf("NL", "BE", "DE")
    private val VAT_VALUES = listOf("21", "9", "0")

    fun data(cloud: Cloud): TariffsData = cloud.store.section("tariffs") { TariffsData() }

    override fun install(cloud: Cloud): Unit = cloud.gql.run {
        home("startMonth") { startMonth(cloud, homeId) }
        homeMutation("updateStartMonth") { updateStartMonth(cloud, homeId, input) }
        home("tariffsUpdatedAt") { tariffsUpdatedAt(cloud, homeId) }
        home("extendedTariffs") { mapOf("homeId" to homeId) }
        field("TariffOverview", "all") { all(cloud, homeId) }
        field("TariffOverview", "tariff") {
            tariff(cloud, homeId, arg("tariffIdentifier")) ?: fail("Unknown tariff")
        }
        home("tariffTemplate") { template(arg("category")) }
        homeMutation("addTariff") { add(cloud, homeId, input) }
        homeMutation("updateTariff") { update(cloud, homeId, input) }
        homeMutation("deleteTariff") { delete(cloud, homeId, input) }
        Unit
    }

    /** Home.startMonth */
    fun startMonth(cloud: Cloud, homeId: Int): Int = data(cloud).startMonths[homeId] ?: 1

    /** Home.tariffsUpdatedAt (ISO date-time) or null when the home's tariffs never changed. */
    fun tariffsUpdatedAt(cloud: Cloud, homeId: Int): String? = data(cloud).updatedAt[homeId]?.let {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
    }

    /** Home.extendedTariffs.all: by category, newest start date first. */
    fun all(cloud: Cloud, homeId: Int): List<Map<String, Any?>> =
        data(cloud).tariffs.filter { it.homeId == homeId }
            .sortedWith(compareBy<CloudTariff> { categoryOrder(it.category) }.thenByDescending { it.startDate })
            .map { wire(it) }

    /** Home.extendedTariffs.tariff(tariffIdentifier) */
    fun tariff(cloud: Cloud, homeId: Int, identifier: String): Map<String, Any?>? =
        find(cloud, homeId, identifier)?.let { wire(it) }

    /** Home.tariffTemplate(category): what a new tariff of [category] starts from. */
    fun template(category: String): Map<String, Any?> = mapOf(
        "category" to category,
        "name" to "",
        "startDate" to today(),
        "importRates" to rates(category, export = false, null),
        "exportRates" to if (category == "ELECTRICITY") rates(category, export = true, null) else null,
    )

    /** Home.addTariff(input) */
    fun add(cloud: Cloud, homeId: Int, input: Map<String, Any?>): Map<String, Any?> {
        val category = input["category"]?.toString() ?: return result(false, "A category is required")
        val name = input["name"]?.toString().orEmpty().trim()
        if (name.isEmpty()) return result(false, "A supplier name is required")
        val startDate = date(input["startDate"]) ?: return result(false, "A start date is required")
        val importRate = rate(input["importRate"]) ?: return result(false, "An import rate is required")
        data(cloud).tariffs += CloudTariff().apply {
            identifier = UUID.randomUUID().toString()
            this.homeId = homeId
            this.category = category
            this.name = name
            this.startDate = startDate
            this.importRate = importRate
            exportRate = if (category == "ELECTRICITY") rate(input["exportRate"]) else null
        }
        touch(cloud, homeId)
        return result(true, "Tariff added")
    }

    /** Home.updateTariff(input): only the fields the input holds change. */
    fun update(cloud: Cloud, homeId: Int, input: Map<String, Any?>): Map<String, Any?> {
        val tariff = find(cloud, homeId, input["tariffIdentifier"]?.toString())
            ?: return result(false, "Unknown tariff")
        if (input.containsKey("name")) {
            val name = input["name"]?.toString().orEmpty().trim()
            if (name.isEmpty()) return result(false, "A supplier name is required")
            tariff.name = name
        }
        date(input["startDate"])?.let { tariff.startDate = it }
        rate(input["importRate"])?.let { tariff.importRate = it }
        if (input.containsKey("exportRate") && tariff.category == "ELECTRICITY") tariff.exportRate = rate(input["exportRate"])
        touch(cloud, homeId)
        return result(true, "Tariff saved")
    }

    /** Home.deleteTariff(input) */
    fun delete(cloud: Cloud, homeId: Int, input: Map<String, Any?>): Map<String, Any?> {
        val tariff = find(cloud, homeId, input["tariffIdentifier"]?.toString())
            ?: return result(false, "Unknown tariff")
        data(cloud).tariffs.remove(tariff)
        touch(cloud, homeId)
        return result(true, "Tariff deleted")
    }

    /** HomeMutation.updateStartMonth(input) */
    fun updateStartMonth(cloud: Cloud, homeId: Int, input: Map<String, Any?>): Map<String, Any?> {
        val month = (input["startMonth"] as? Number)?.toInt()
        if (month == null || month !in 1..12) return result(false, "The start month must be 1 to 12")
        data(cloud).startMonths[homeId] = month
        return result(true, "Start month saved")
    }

    private fun find(cloud: Cloud, homeId: Int, identifier: String?) =
        data(cloud).tariffs.firstOrNull { it.homeId == homeId && it.identifier == identifier }

    private fun touch(cloud: Cloud, homeId: Int) {
        data(cloud).updatedAt[homeId] = System.currentTimeMillis()
    }

    private fun result(ok: Boolean, message: String) = mapOf("isSuccessful" to ok, "message" to message)

    private fun categoryOrder(category: String) = listOf("ELECTRICITY", "GAS", "WATER").indexOf(category)

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /** A Date/DateTime argument as yyyy-MM-dd (its local date part). */
    private fun date(value: Any?): String? = when (value) {
        null -> null
        is Date -> SimpleDateFormat("yyyy-MM-dd").format(value)
        else -> value.toString().take(10).takeIf { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) }
    }

    /** A TariffRateInput: the fixed rate wins when both are given, none gives null. */
    @Suppress("UNCHECKED_CAST")
    private fun rate(value: Any?): CloudRate? {
        val input = value as? Map<String, Any?> ?: return null
        val fixed = input["fixedRate"] as? Map<String, Any?>
        val dynamic = input["dynamicRate"] as? Map<String, Any?>
        return when {
            fixed != null -> CloudRate().apply {
                kind = "fixed"
                regularRate = number(fixed["regularRate"])
                offPeakRate = number(fixed["offPeakRate"])
            }
            dynamic != null -> CloudRate().apply {
                kind = "dynamic"
                additionalCosts = number(dynamic["additionalCosts"])
                marketArea = dynamic["marketArea"]?.toString()?.takeIf { it in MARKET_AREAS } ?: MARKET_AREAS[0]
                vatPercentage = dynamic["vatPercentage"]?.toString()?.takeIf { it in VAT_VALUES } ?: VAT_VALUES[0]
            }
            else -> null
        }
    }

    private fun number(value: Any?): String? = value?.toString()?.replace(",", ".")?.toBigDecimalOrNull()?.toPlainString()

    private fun wire(t: CloudTariff): Map<String, Any?> = mapOf(
        "tariffIdentifier" to t.identifier,
        "category" to t.category,
        "name" to t.name,
        "startDate" to t.startDate,
        "importRates" to rates(t.category, export = false, t.importRate),
        "exportRates" to if (t.category == "ELECTRICITY") rates(t.category, export = true, t.exportRate) else null,
    )

    private fun money(name: String, value: String?, hidden: Boolean = false) = mapOf(
        "__typename" to "TariffValueMoney",
        "isHidden" to hidden,
        "displayName" to name,
        "displayValue" to (value ?: "0.00000"),
        "value" to (value ?: "0"),
        "currencyCode" to "EUR",
    )

    /** The TariffRates of one block; [rate] null means a template (fixed rate selected, no values). */
    private fun rates(category: String, export: Boolean, rate: CloudRate?): Map<String, Any?> {
        val electricity = category == "ELECTRICITY"
        val dynamicSelected = rate?.kind == "dynamic"
        val area = rate?.marketArea ?: MARKET_AREAS[0]
        val vat = rate?.vatPercentage ?: VAT_VALUES[0]
        return mapOf(
            "__typename" to "TariffRates",
            "displayName" to if (export) "Feed-in" else "Purchase",
            "isHidden" to false,
            "fixedRate" to mapOf(
                "isSelected" to !dynamicSelected,
                "displayName" to "Fixed",
                "footerText" to "The price per ${unit(category)} including taxes.",
                "regularRate" to money(if (electricity) "Normal rate" else "Rate", rate?.regularRate),
                "offPeakRate" to if (electricity) money("Off-peak rate", rate?.offPeakRate) else null,
            ),
            "dynamicRate" to if (category == "WATER") null else mapOf(
                "isSelected" to dynamicSelected,
                "displayName" to "Dynamic",
                "footerText" to "The market price per hour plus your supplier's costs.",
                "marketArea" to mapOf(
                    "isHidden" to false,
                    "displayName" to "Market area",
                    "displayValue" to area,
                    "values" to MARKET_AREAS.map { mapOf("marketArea" to it, "isSelected" to (it == area)) },
                ),
                "additionalCosts" to money("Additional costs", rate?.additionalCosts),
                "vatPercentage" to mapOf(
                    "isHidden" to false,
                    "displayName" to "VAT",
                    "displayValue" to "$vat%",
                    "value" to vat,
                    "values" to VAT_VALUES.map { mapOf("value" to it, "displayValue" to "$it%", "isSelected" to (it == vat)) },
                ),
                "currentHourlyRate" to currentHourlyRate(rate, vat),
            ),
        )
    }

    private fun unit(category: String) = when (category) {
        "ELECTRICITY" -> "kWh"
        "GAS" -> "m³"
        else -> "m³ of water"
    }

    /**
     * A saved dynamic rate shows the price of this hour: a synthetic day curve of market prices (low at night, peaks
     * morning and evening) plus the additional costs, with VAT.
     */
    private fun currentHourlyRate(rate: CloudRate?, vat: String): Map<String, Any?> {
        if (rate?.kind != "dynamic") return mapOf("isHidden" to true, "displayName" to "Current hourly rate",
            "value" to "0", "displayValue" to "", "currencyCode" to "EUR")
        val hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
        val market = doubleArrayOf(0.08, 0.07, 0.07, 0.06, 0.06, 0.07, 0.10, 0.14, 0.16, 0.13, 0.10, 0.08,
            0.07, 0.07, 0.08, 0.10, 0.13, 0.18, 0.21, 0.19, 0.15, 0.12, 0.10, 0.09)[hour]
        val price = (market + (rate.additionalCosts?.toDoubleOrNull() ?: 0.0)) * (1 + vat.toDouble() / 100)
        val text = "%.5f".format(java.util.Locale.ROOT, price)
        return mapOf("isHidden" to false, "displayName" to "Current hourly rate", "value" to text,
            "displayValue" to "€ $text", "currencyCode" to "EUR")
    }
}
