/*
 * Binds one profile row: its name, an icon resource mapped from the profile's icon, and the radio
 * state passed in. Each bind sets a new click listener that captures this row's profile, so a
 * recycled view reports the profile it currently shows.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation
import nl.daldevio.android.energy.io.graphql.extensions.toIconRes

class ProfileSelectViewHolder(var parent: View) : RecyclerView.ViewHolder(parent) {

    private val icon: ImageView = parent.findViewById(R.id.profileIcon)
    private val name: TextView = parent.findViewById(R.id.profileName)
    private val selectedButton: AppCompatRadioButton = parent.findViewById(R.id.selected)

    fun update(
        profile: ProfileSelectionInformation,
        selected: Boolean,
        onClickListener: (ProfileSelectionInformation) -> Unit
    ) {
        name.text = profile.displayName
        icon.setImageResource(profile.icon.toIconRes())
        parent.setOnClickListener {
            onClickListener(profile)
        }
        // Set on every bind, because a recycled view keeps the checked state of the row it showed
        // before.
        selectedButton.isChecked = selected
    }

}
