/*
 * Selectable power profile entry with a display name, an icon and an isSelected flag.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.Icon
import nl.daldevio.android.energy.type.PowerProfile

interface PowerProfileDetails {

    val displayName: String

    val icon: Icon

    val powerProfile: PowerProfile

    val isSelected: Boolean
}
