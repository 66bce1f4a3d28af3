package nl.daldevio.android.energy.io.graphql.extensions

import nl.daldevio.android.energy.fragment.AreaDetails
import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.AreaInput

/**
 * Converts a [Area] to an [AreaInput].
 */
fun Area.toAreaInput(): AreaInput {
    // Matches by this value's string form, so both enums must spell each constant the same. The
    // fallback for an unmatched name is left to safeValueOf.
    return AreaInput.safeValueOf(this.toString())
}

/**
 * Converts a [AreaDetails] into a [ProfileSelectionInformation]
 */
fun AreaDetails.toProfileSelection(): ProfileSelectionInformation = ProfileSelectionInformation(
    displayString = displayName,
    icon = this.icon,
    enumConstant = this.area
)
