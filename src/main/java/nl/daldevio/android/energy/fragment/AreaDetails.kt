/*
 * Read-only view of an area that pairs its Area value with a display name and an icon.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.Area
import nl.daldevio.android.energy.type.Icon

interface AreaDetails {

    val area: Area

    val displayName: String

    val icon: Icon
}
