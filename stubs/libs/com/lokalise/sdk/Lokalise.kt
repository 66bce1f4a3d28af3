// Stand-in for the Lokalise SDK (not served on Maven Central), written from the calls this
// project makes. There is no translation server here: the app's own string resources are used
// unchanged, and a translation update finds nothing new.
package com.lokalise.sdk

import android.content.Context
import android.content.ContextWrapper

object Lokalise {

    /**
     * Asks for newer translations. Without a translation server there are none, so the strings
     * stay those of the app's resources.
     */
    fun updateTranslations() {
    }
}

/**
 * Wraps a context so that its resources would serve downloaded translations; with none
 * downloaded the wrapper passes everything to the base context.
 */
class LokaliseContextWrapper private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun wrap(context: Context): Context = LokaliseContextWrapper(context)
    }
}
