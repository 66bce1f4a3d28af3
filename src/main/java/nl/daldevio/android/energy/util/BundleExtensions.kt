/*
 * Reads Parcelable and Serializable values from a Bundle or from Intent extras on any API level.
 * From API 33 (TIRAMISU) the getters that take clazz are used; on older versions the untyped
 * getter's result is cast to T, and clazz is not checked.
 */
package nl.daldevio.android.energy.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.Serializable

fun <T> Bundle.getParcelableSafe(key: String, clazz: Class<T>): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getParcelable(key, clazz)
} else {
    this.getParcelable<Parcelable>(key) as T?
}

fun <T : Serializable?> Bundle.getSerializableSafe(key: String, clazz: Class<T>): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getSerializable(key, clazz)
} else {
    try {
        this.getSerializable(key) as T?
    } catch (cce: ClassCastException) {
        // On older API levels, a ClassCastException is reported to Crashlytics and the call
        // returns null.
        FirebaseCrashlytics.getInstance().recordException(cce)
        null
    }
}

fun <T : Serializable?> Intent.getSerializableSafe(key: String, clazz: Class<T>): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    this.getSerializableExtra(key, clazz)
} else {
    try {
        this.getSerializableExtra(key) as T?
    } catch (cce: ClassCastException) {
        FirebaseCrashlytics.getInstance().recordException(cce)
        null
    }
}
