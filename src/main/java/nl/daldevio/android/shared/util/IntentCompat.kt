/*
 * Reads typed Serializable and Parcelable extras from an Intent that may be null, returning null
 * for a null intent or a missing extra. On API 33 and above it calls the getters that take a
 * class; below that it uses the deprecated untyped getters.
 */
package nl.daldevio.android.shared.util

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

object IntentCompat {
    fun <T: Serializable> getSerializableExtra(intent: Intent?, key: String, clazz: Class<T>) : T? {
        @Suppress("DEPRECATION")
        return if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(key, clazz)
            } else {
                // takeIf turns an absent extra into null; on this path clazz is unused and T comes
                // only from the cast.
                intent.getSerializableExtra(key)
                    .takeIf { it is Serializable }
                    ?.let { it as T }
            }
        } else {
            null
        }
    }

    fun <T: Parcelable> getParcelableExtra(intent: Intent?, key: String, clazz: Class<T>) : T? {
        @Suppress("DEPRECATION")
        return if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(key, clazz)
            } else {
                // The extra is fetched as any Parcelable and narrowed to T by a cast instead of by
                // the clazz check.
                intent.getParcelableExtra<Parcelable>(key)
                    .takeIf { it is Parcelable }
                    ?.let { it as T }
            }
        } else {
            null
        }
    }

    fun <T: Parcelable> getParcelableArrayListExtra(intent: Intent?, key: String, clazz: Class<T>) : ArrayList<T>? {
        @Suppress("DEPRECATION")
        return if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(key, clazz)
            } else {
                // The older getter takes no class, so the element type here follows only from the
                // type argument.
                intent.getParcelableArrayListExtra<T>(key)
            }
        } else {
            null
        }
    }
}
