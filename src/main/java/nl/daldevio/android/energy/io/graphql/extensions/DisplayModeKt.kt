/*
 * Maps each display component view to the string resource that titles it in the display settings.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.DisplayComponentView

fun DisplayComponentView.toLabel(): Int? = when (this) {
    DisplayComponentView.USAGE_LIVE -> R.string.display_setting_now_title
    DisplayComponentView.USAGE_TODAY -> R.string.display_setting_today_title
    DisplayComponentView.USAGE_LIVE_OR_TODAY -> R.string.display_setting_auto_title
    DisplayComponentView.COSTS_TODAY -> R.string.display_setting_costs_title

    // Null rather than a resource, so callers must handle a view that has no label.
    DisplayComponentView.UNKNOWN__ -> null
}
