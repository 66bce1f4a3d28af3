// Stand-in for the energy saver tasks and notification settings of the GraphQL API (test class path only): tasks
// of all six kinds kept per action device (each with its schedule line from its moments and days), templates from
// the device, a tariff execution plan computed from the home's electricity tariff and the chosen window, and the notification settings of each source (by its graph), in the store
// under "tasks" (the sources are the home's graph sources; any with a graph takes measurement notifications). Resolvers take input objects as maps and return maps shaped like the schema.
package stubs.cloud

import java.util.Calendar
import java.util.UUID

class TasksData {
    /** Task identifier -> task as the schema shapes it ("__typename" = its TaskType). */
    var tasks: MutableMap<String, MutableMap<String, Any?>> = linkedMapOf()
    /** Source identifier -> its notification settings ("__typename" = its NotificationSettingType). */
    var notifications: MutableMap<String, MutableList<MutableMap<String, Any?>>> = linkedMapOf()
}

object TasksGraph : CloudPart {
    /** TaskType -> (mutation name stem, payload key, title). */
    private val KINDS = mapOf(
        "TimerTask" to Triple("TimerTask", "timerTask", "Timer task"),
        "SolarTask" to Triple("SolarTask", "solarTask", "Solar task"),
        "MeasurementTask" to Triple("MeasurementTask", "measurementTask", "Measurement task"),
        "TariffTask" to Triple("TariffTask", "tariffTask", "Dynamic tariff task"),
        "HomeConnectSolarTask" to Triple("HomeConnectSolarTask", "homeConnectSolarTask", "Solar task"),
        "HomeConnectTariffTask" to Triple("HomeConnectTariffTask", "tariffTask", "Dynamic tariff task"),
    )
    private val DEVICE_TYPES = listOf("CloudDevice", "IntegrationDevice", "InverterDevice")

    fun data(cloud: Cloud): TasksData = cloud.store.section("tasks") { TasksData() }

    override fun install(cloud: Cloud): Unit = cloud.gql.run {
        for (deviceType in DEVICE_TYPES) {
            field(deviceType, "icon") { sourceMap["icon"] ?: "OTHER" }
            field(deviceType, "tasks") { tasksOf(cloud, sourceMap["identifier"]?.toString()) }
            field(deviceType, "taskTemplate") { template(sourceMap, (arg<Map<String, Any?>>("input"))["type"].toString()) }
            for (type in KINDS.keys) field(deviceType, "supports$type") { supports(sourceMap, type) }
        }
        for (type in KINDS.keys) field(type, "subtitle") { subtitle(sourceMap) }
        home("task") { data(cloud).tasks[(arg<Map<String, Any?>>("filter"))["taskId"]?.toString()] }
        field("TariffTask", "executionPlan") { plan(cloud, homeId, sourceMap, env.getArgument<Map<String, Any?>>("input")) }
        for ((type, kind) in KINDS) {
            mutation("create${kind.first}") { mapOf(kind.second to create(cloud, type, input)) }
            mutation("update${kind.first}") {
                mapOf(kind.second to (update(cloud, input["identifier"]?.toString(), input) ?: fail("Unknown task")))
            }
            mutation("remove${kind.first}") {
                val id = (input["taskId"] ?: input["id"])?.toString()
                mapOf(kind.second to (data(cloud).tasks.remove(id) ?: fail("Unknown task")))
            }
        }
        home("measurementTaskSources") { DashboardGraphs.graphs(cloud, homeId).map { it["source"] } }
        home("notificationSettingSources") { DashboardGraphs.graphs(cloud, homeId).map { it["source"] } }
        field("Source", "supportsMeasurementNotification") { sourceMap["graphIdentifier"] != null }
        field("Source", "notificationSettings") {
            settingsOf(cloud, (sourceMap["graphIdentifier"] ?: sourceMap["identifier"]).toString())
        }
        home("notificationSetting") {
            findSetting(cloud, (arg<Map<String, Any?>>("filter"))["id"]?.toString())
        }
        mutation("createMeasurementNotificationSetting") {
            val source = input["measurementCondition"].let { it as Map<*, *> }["graphIdentifier"].toString()
            val setting = linkedMapOf<String, Any?>(
                "__typename" to "MeasurementNotificationSetting", "type" to "MeasurementNotificationSetting",
                "identifier" to UUID.randomUUID().toString(), "requiresEnergyPlus" to true, "subtitle" to "",
                "days" to emptyList<String>(), "notificationCooldownMinutes" to 15,
            )
            fill(setting, input)
            settingsOf(cloud, source).add(setting)
            mapOf("measurementNotificationSetting" to setting)
        }
        mutation("updateMeasurementNotificationSetting") {
            val setting = findSetting(cloud, input["identifier"]?.toString()) ?: fail("Unknown notification")
            fill(setting, input)
            mapOf("measurementNotificationSetting" to setting)
        }
        mutation("removeMeasurementNotificationSetting") {
            val id = input["id"]?.toString()
            val setting = findSetting(cloud, id) ?: fail("Unknown notification")
            data(cloud).notifications.values.forEach { list -> list.removeAll { it["identifier"] == id } }
            mapOf("measurementNotificationSetting" to setting)
        }
        mutation("updateSimpleNotificationSetting") {
            val setting = findSetting(cloud, input["identifier"]?.toString()) ?: fail("Unknown notification")
            setting["isEnabled"] = input["isEnabled"] == true
            mapOf("simpleNotificationSetting" to setting)
        }
        Unit
    }

    fun tasksOf(cloud: Cloud, deviceIdentifier: String?): List<Map<String, Any?>> =
        data(cloud).tasks.values.filter { it["actionDeviceIdentifier"] == deviceIdentifier }

    /** Energy sockets run the four cloud kinds, appliances the two appliance kinds. */
    private fun supports(device: Map<String, Any?>, type: String): Boolean = when (device["__typename"]) {
        "CloudDevice" -> device["type"] == "energysocket" && !type.startsWith("HomeConnect")
        "IntegrationDevice" -> type.startsWith("HomeConnect")
        else -> false
    }

    /** Device.taskTemplate(input): a new, enabled task of [type] for the device, not stored. */
    fun template(device: Map<String, Any?>, type: String): Map<String, Any?> {
        val task = base(type, device["identifier"]?.toString().orEmpty())
        when (type) {
            "SolarTask" -> { task["actionDeviceRequiredWatts"] = 1000; task["actionDeviceMinimumOnTimeSeconds"] = 900 }
            "TariffTask" -> { task["programDurationSeconds"] = 3600; task["isProgramConsecutive"] = true }
        }
        return task
    }

    fun create(cloud: Cloud, type: String, input: Map<String, Any?>): Map<String, Any?> {
        val task = base(type, input["actionDeviceIdentifier"]?.toString().orEmpty())
        task["identifier"] = UUID.randomUUID().toString()
        fill(task, input)
        data(cloud).tasks[task["identifier"].toString()] = task
        return task
    }

    /** Only the fields the input holds change. */
    fun update(cloud: Cloud, identifier: String?, input: Map<String, Any?>): Map<String, Any?>? {
        val task = data(cloud).tasks[identifier] ?: return null
        fill(task, input - "identifier")
        return task
    }

    private fun base(type: String, device: String) = linkedMapOf<String, Any?>(
        "__typename" to type, "type" to type, "identifier" to "", "title" to (KINDS[type]?.third ?: type),
        "isEnabled" to true, "actionDeviceIdentifier" to device, "days" to emptyList<String>(),
    )

    /**
     * A task's schedule line, as the service words it: its moments, then its days, e.g. "On 07:30, off sunset +15 min ·
     * Mon, Fri" or "From 23:00, until 07:00 · Every day"; empty for a task without either.
     */
    private fun subtitle(task: Map<String, Any?>): String {
        fun moment(condition: Any?): String? {
            val c = condition as? Map<*, *> ?: return null
            if (c["event"] == "TIME") return (c["time"] as? String)?.take(5)
            val offset = (c["offsetMinutes"] as? Number)?.toInt()?.takeIf { it != 0 }?.let { " %+d min".format(it) }
            return c["event"].toString().lowercase() + offset.orEmpty()
        }
        val moments = listOf("onCondition" to "on", "offCondition" to "off", "startTimeCondition" to "from", "endTimeCondition" to "until")
            .mapNotNull { (key, word) -> moment(task[key])?.let { "$word $it" } }.joinToString(", ")
        val days = (task["days"] as? List<*>).orEmpty().map { it.toString() }
        val week = listOf("MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY")
        val dayText = if (days.containsAll(week)) "every day" else week.filter { it in days }.joinToString(", ") { it[0] + it.substring(1, 3).lowercase() }
        return listOf(moments, dayText).filter { it.isNotEmpty() }.joinToString(" · ") { it.replaceFirstChar(Char::uppercase) }
    }

    /** A task or setting sent without times has no days. */
    private fun fill(target: MutableMap<String, Any?>, input: Map<String, Any?>) {
        input.forEach { (key, value) -> target[key] = value }
        if (target.containsKey("days") && target["days"] == null) target["days"] = emptyList<String>()
    }

    private fun settingsOf(cloud: Cloud, source: String): MutableList<MutableMap<String, Any?>> =
        data(cloud).notifications.getOrPut(source) {
            mutableListOf(
                linkedMapOf(
                    "__typename" to "SimpleNotificationSetting", "type" to "SimpleNotificationSetting",
                    "identifier" to "$source/weekly-report", "isEnabled" to true, "title" to "Weekly report",
                    "requiresEnergyPlus" to false, "subtitle" to "",
                )
            )
        }

    private fun findSetting(cloud: Cloud, id: String?) =
        data(cloud).notifications.values.flatten().firstOrNull { it["identifier"] == id }

    /**
     * TariffTask.executionPlan(input): the cheapest hours of the window (start..end hour of the task or the input)
     * for the program's duration, today and tomorrow, priced by the home's newest electricity tariff (off-peak rate
     * from 23:00 to 07:00 when it has one).
     */
    fun plan(cloud: Cloud, homeId: Int, task: Map<String, Any?>, input: Map<String, Any?>?): Map<String, Any?> {
        val source = input ?: task
        val start = hour(source["startTimeCondition"]) ?: 0
        val end = hour(source["endTimeCondition"]) ?: 24
        val hours = ((source["durationSeconds"] ?: source["programDurationSeconds"]) as? Number)?.toInt()?.div(3600) ?: 1
        val consecutive = (source["isConsecutive"] ?: source["isProgramConsecutive"]) != false
        val tariff = TariffsGraph.data(cloud).tariffs.filter { it.homeId == homeId && it.category == "ELECTRICITY" }
            .maxByOrNull { it.startDate }?.importRate
        val regular = tariff?.regularRate?.toDoubleOrNull() ?: 0.0
        val offPeak = tariff?.offPeakRate?.toDoubleOrNull() ?: regular
        val rates = (0 until 24).map { if (it >= 23 || it < 7) offPeak else regular }
        val window = (start until end.coerceAtMost(24)).toList()
        val chosen: Set<Int> = if (consecutive) {
            window.windowed(hours.coerceAtLeast(1)).minByOrNull { w -> w.sumOf { rates[it] } }?.toSet() ?: emptySet()
        } else {
            window.sortedBy { rates[it] }.take(hours).toSet()
        }
        val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        fun frames(today: Boolean) = (0 until 24).map { h ->
            mapOf(
                "isCurrentTimeFrame" to (today && h == now), "rate" to rates[h], "time" to String.format("%02d:00", h),
                "status" to when {
                    today && h < now -> "INACTIVE_EXPIRED"
                    h in chosen -> "ACTIVE"
                    else -> "INACTIVE"
                },
            )
        }
        return mapOf("today" to frames(true), "tomorrow" to frames(false))
    }

    private fun hour(condition: Any?): Int? = ((condition as? Map<*, *>)?.get("time") as? String)
        ?.substringBefore(":")?.toIntOrNull()
}
