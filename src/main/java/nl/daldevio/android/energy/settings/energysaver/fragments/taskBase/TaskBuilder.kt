/*
 * Holds the device identifier, the optional task identifier and the enabled flag of the task being
 * edited. A null taskId means the task is new. sourceId and notificationId return deviceId and
 * taskId, and the require methods throw IllegalStateException when the task identifier is null.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments.taskBase

/**
 * Base class for the task builder, stores information about the current task
 */
abstract class TaskBuilder {

    var isEnabled: Boolean = true
    lateinit var deviceId: String
    var taskId: String? = null

    fun init(deviceIdentifier: String, taskIdentifier: String? = null) {
        // reset runs first, so any subclass override of reset clears its own state before the new
        // identifiers are stored.
        reset()

        deviceId = deviceIdentifier
        taskId = taskIdentifier
    }

    protected open fun reset() {
        isEnabled = true
        deviceId = ""
        taskId = null
    }

    val sourceId: String
        get() = deviceId

    protected fun requireTaskId(): String {
        return taskId
            ?: throw IllegalStateException("Task identifier is null. Try restarting the app if this problem persists")
    }

    val notificationId: String?
        get() = taskId

    protected fun requireNotificationId(): String {
        return notificationId
            ?: throw IllegalStateException("Notification identifier is null. Try restarting the app if this problem persists")
    }
}
