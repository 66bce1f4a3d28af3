/*
 * Converts PowerProfileDetails into ProfileSelectionInformation, passing its display name as
 * literal text rather than a string resource.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.fragment.PowerProfileDetails

fun PowerProfileDetails.toProfileSelection(): ProfileSelectionInformation {
    return ProfileSelectionInformation(
        displayString = displayName,
        icon = icon,
        enumConstant = powerProfile
    )
}
