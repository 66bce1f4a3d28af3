/*
 * Marks a settings subclass with the key its JSON is wrapped under, and looks that key up by
 * reflection, throwing MissingSettingsWrapperError when the class lacks the annotation.
 */
package nl.daldevio.android.homemanager.models

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass
import nl.daldevio.android.homemanager.errors.MissingSettingsWrapperError

/**
 * RUNTIME retention is what lets wrapperKey see the annotation through reflection; without it
 * every lookup would throw.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class WrappedVirtualHomeSettings(val key: String) {

    companion object {
        fun KClass<out VirtualHomeSettings>.wrapperKey(): String {
            this.annotations.firstOrNull { it is WrappedVirtualHomeSettings }?.let {
                return (it as WrappedVirtualHomeSettings).key
            }

            throw MissingSettingsWrapperError(simpleName)
        }
    }
}
