/*
 * Shows profiles as a single-choice list in which only the row equal to selectedProfile has its
 * radio button checked. A tap passes that row's profile to the lambda through the view holder. The
 * check moves only when selectItem is called.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.io.graphql.extensions.ProfileSelectionInformation

class ProfileSelectAdapter(
    private var profileList : List<ProfileSelectionInformation> = listOf(),
    private var selectedProfile: ProfileSelectionInformation? = null,
    private val onClickListener: (ProfileSelectionInformation) -> Unit,
    ) : RecyclerView.Adapter<ProfileSelectViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileSelectViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_profile, parent, false)
            return ProfileSelectViewHolder(view)
        }

        override fun onBindViewHolder(holder: ProfileSelectViewHolder, position: Int) {
            // Uses data-class or reference equality, depending on ProfileSelectionInformation, to
            // decide which row is checked.
            holder.update(profileList[position], selectedProfile == profileList[position], onClickListener)
        }

        override fun getItemCount(): Int {
            return profileList.size
        }

        fun updateItemList(items: List<ProfileSelectionInformation>) {
            // Replaces the whole list and redraws every row, because positions may all have
            // shifted.
            profileList = items
            notifyDataSetChanged()
        }

    fun selectItem(item: ProfileSelectionInformation) {
        // The old position is read before selectedProfile is reassigned, so both the previously
        // and the newly checked rows are redrawn instead of the whole list.
        val oldIndex = profileList.indexOf(selectedProfile)
        selectedProfile = item
        val newIndex = profileList.indexOf(item)

        notifyItemChanged(oldIndex)
        notifyItemChanged(newIndex)
    }

    companion object {
        private val TAG = ProfileSelectAdapter::class.java.simpleName
    }

}
