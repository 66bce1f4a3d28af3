package nl.daldevio.android.energy.util

import androidx.core.content.FileProvider

import nl.daldevio.android.shared.context.AppContext

/** File provider whose authority is derived from the app name. */
class EnergyAppFileProvider : FileProvider() {
    companion object {
        /**
         * Computed once on first access, so AppContext.appName must be available by then.
         */
        val authority by lazy {
            "${AppContext.appName}.cache.fileProvider"
        }
    }
}
