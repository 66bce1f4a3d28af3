/*
 * Describes one selectable option, with its label, its icon and the enum value that the option
 * stands for.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import androidx.annotation.StringRes
import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.shared.context.AppContext

data class ProfileSelectionInformation(
    @StringRes
    val displayStringRes: Int? = null,
    val displayString: String? = null,
    val icon: Icon,
    val enumConstant: Any
) {
    /**
     * Computed on first read and then cached; a non-null displayStringRes takes priority over
     * displayString, and the result is null when both are null.
     */
    val displayName: String? by lazy {
        if (displayStringRes != null) {
            AppContext.appContext.getString(displayStringRes)
        } else {
            displayString
        }
    }
}
