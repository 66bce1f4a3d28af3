/*
 * Lists the export resolutions the user can pick, each pairing a display string resource with a
 * jsonValue string; declaration order fixes the dialog indices.
 */
package nl.daldevio.android.energy.settings.graphs

import android.content.Context

import androidx.annotation.StringRes

import nl.daldevio.android.energy.R

enum class GraphExportResolution(@StringRes val nameRes: Int, val jsonValue: String) {
    FullDay(
        nameRes = R.string.graph_export_resolution_option_day,
        jsonValue = "1d"
    ),
    QuarterDay(
        nameRes = R.string.graph_export_resolution_option_15_minutes,
        jsonValue = "15m"
    );

    companion object {
        /**
         * Builds labels in declaration order, so index i of the result matches values()[i].
         */
        fun toStringArray(context: Context): Array<String> {
            return values().map { value ->
                context.resources.getString(value.nameRes)
            }.toTypedArray()
        }
    }
}
