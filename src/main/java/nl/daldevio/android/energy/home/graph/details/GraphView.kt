package nl.daldevio.android.energy.home.graph.details

import android.content.Context
import androidx.annotation.StringRes
import java.io.Serializable
import nl.daldevio.android.energy.home.graph.GraphRenderFlag

/**
 * Model for wrapping a graph
 */
data class GraphView(
    @StringRes val titleRes: Int? = null,
    val customTitle: String? = null,
    val graphIdentifier: String,
    val renderFlags: Set<GraphRenderFlag> = emptySet(),
    val requiresEnergyPlus: Boolean = false,
    val isAvailable: Boolean = true,
) : Serializable {

    /**
     * Return the correct graph title based on the given context.
     */
    fun getTitle(context: Context): String {
        // customTitle takes precedence over titleRes. With neither set, the title is an empty
        // string rather than null.
        return customTitle ?: titleRes?.let {
            context.getString(titleRes)
        } ?: ""
    }

    /**
     * Return whether this graph view is unavailable (opposite of [isAvailable]).
     */
    fun isUnavailable() = !isAvailable
}
