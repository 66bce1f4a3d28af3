/*
 * Maps socket model strings to drawables; from returns the first exact, case-sensitive match, or
 * null when the string is null or unlisted.
 */
package nl.daldevio.android.energy.models.devices

import androidx.annotation.DrawableRes
import nl.daldevio.android.energy.R

enum class EnergySocketModel(val model: String, @DrawableRes val icon: Int) {
    EnergySocket("HWE-SKT-11", R.drawable.image_energy_socket),
    EnergySocketV2("HWE-SKT-21-E", R.drawable.image_energy_socket_v2);

    companion object {
        fun from(model: String?): EnergySocketModel? {
            return entries.firstOrNull { it.model == model }
        }
    }
}
