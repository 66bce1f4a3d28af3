/*
 * Exposes built fields as a NotificationSettingMap by delegating all Map calls.
 */
package nl.daldevio.android.energy.type

class OtherNotificationSettingMap(__fields: Map<String, Any?>) :
    NotificationSettingMap, Map<String, Any?> by __fields
