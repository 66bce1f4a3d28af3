package nl.daldevio.android.energy.util

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Start an activity with optional intent flags and a bundle.
 *
 * @param cls The class to create an intent for.
 * @param intentFlags The intent flags to apply, a bitwise combination of flag variables in [Intent].
 * @param options The [Bundle] of additional options for how the Activity should be started.
 */
fun AppCompatActivity.startActivity(cls: Class<*>, intentFlags: Int? = null, options: Bundle? = null) {
    startActivity(Intent(this, cls).apply {
        // Null flags become 0, replacing any flags on the new intent.
        flags = intentFlags ?: 0
    }, options)
}

/**
 * Start an activity with optional intent flags and a bundle from a Fragment.
 *
 * @param cls The class to create an intent for.
 * @param intentFlags The intent flags to apply, a bitwise combination of flag variables in [Intent].
 * @param options The [Bundle] of additional options for how the Activity should be started.
 */
fun Fragment.startActivity(cls: Class<*>, intentFlags: Int? = null, options: Bundle? = null) {
    // Must run while the fragment is attached; Fragment.startActivity throws otherwise.
    startActivity(Intent(context, cls).apply {
        flags = intentFlags ?: 0
    }, options)
}
