/*
 * Reads typed Serializable and Parcelable values from a Bundle that may be null, returning null
 * for a null bundle or a missing key. On API 33 and above it uses the getters that take a class;
 * below that it falls back to the deprecated untyped getters.
 */
package nl.daldevio.android.shared.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleCompat {
    fun <T: Serializable> getSerializable(bundle: Bundle?, key: String, clazz: Class<T>) : T? {
        @Suppress("DEPRECATION")
        return if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(key, clazz)
            } else {
                // takeIf turns a missing key into null before the cast; below API 33 clazz is not
                // consulted and T comes only from the cast.
                bundle.getSerializable(key)
                    .takeIf { it is Serializable }
                    ?.let { it as T }
            }
        } else {
            null
        }
    }

    fun <T: Parcelable> getParcelable(bundle: Bundle?, key: String, clazz: Class<T>) : T? {
        @Suppress("DEPRECATION")
        return if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(key, clazz)
            } else {
                // The untyped getter is asked for any Parcelable, and the result is then narrowed
                // to T by a cast rather than by clazz.
                bundle.getParcelable<Parcelable>(key)
                    .takeIf { it is Parcelable }
                    ?.let { it as T }
            }
        } else {
            null
        }
    }

    fun <T: Parcelable> getParcelableArrayList(bundle: Bundle?, key: String, clazz: Class<T>) : ArrayList<T>? {
        @Suppress("DEPRECATION")
        return if (bundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(key, clazz)
            } else {
                // The older getter has no class parameter, so the element type rests on the type
                // argument alone.
                bundle.getParcelableArrayList<T>(key)
            }
        } else {
            null
        }
    }
}
