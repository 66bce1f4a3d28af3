/*
 * Binds one device row: the value is shown through its string form and also stored as the row
 * view's tag, so a click listener shared by all rows can read which row was tapped.
 */
package nl.daldevio.android.energy.setup.device.adapter

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView

import nl.daldevio.android.energy.R

class IntegrationSelectViewHolder(var parent: View) : RecyclerView.ViewHolder(parent) {

    private val name: TextView = parent.findViewById(R.id.device_title)
    private val selectedButton: AppCompatCheckBox = parent.findViewById(R.id.selected)

    fun update(
        profile: Any?,
        selected: Boolean,
        onClickListener: View.OnClickListener
    ) {
        parent.tag = profile
        // String templates render a null name as the text null.
        name.text = "$profile"
        parent.setOnClickListener(onClickListener)
        selectedButton.isChecked = selected
    }
}
