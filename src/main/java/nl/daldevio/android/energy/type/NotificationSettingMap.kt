/*
 * Declares no members and serves only as a shared marker type.
 */
package nl.daldevio.android.energy.type

interface NotificationSettingMap
