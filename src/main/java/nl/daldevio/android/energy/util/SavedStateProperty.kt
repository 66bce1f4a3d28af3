/*
 * Property delegate that keeps a value in a SavedStateHandle under the property's name and returns
 * initialValue when the entry is absent or null.
 */
package nl.daldevio.android.energy.util

import androidx.lifecycle.SavedStateHandle

import kotlin.reflect.KProperty

internal class SavedStateProperty<T>(private val savedState: SavedStateHandle, private val initialValue: T) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = savedState.get<T>(property.name) ?: initialValue
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = savedState.set(property.name, value)
}
