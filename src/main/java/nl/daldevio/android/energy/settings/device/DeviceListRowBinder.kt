/*
 * Binds device rows in a sectioned list. The binder accepts only MeterDetailsRowModel items,
 * inflates meter_details_row into a MeterViewHolder and, after the base row binding, hands the
 * model to the holder. The holder turns the model's online state into the text, text colour and
 * background of a badge, shows a progress bar only while the state is pending, and toggles the
 * error icon and the chevron accessory. The model passes its icon, title and subtitle values up to
 * RowModel and puts its click callback into a ChevronAccessory, so callers set a row's content and
 * click behaviour through the model alone.
 */
package nl.daldevio.android.energy.settings.device

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel
import nl.daldevio.android.hw.ui.view.section.row.accessory.ChevronAccessory
import nl.daldevio.android.shared.util.toVisibleOrGone

class DeviceListRowBinder : RowBinder<DeviceListRowBinder.MeterDetailsRowModel, DeviceListRowBinder.MeterViewHolder>() {
    val TAG = DeviceListRowBinder::class.simpleName

    /**
     * True only for a MeterDetailsRowModel instance. A null item is not an instance of any type,
     * so it gives false.
     */
    override fun canBindData(item: Any?) = item is MeterDetailsRowModel

    override fun createViewHolder(parent: ViewGroup): MeterViewHolder {
        val view = inflate(parent, R.layout.meter_details_row)
        return MeterViewHolder(view)
    }

    /**
     * The base binding runs first, even when the item or holder is null. Only the meter-specific
     * part is skipped in that case.
     */
    override fun bindViewHolder(holder: MeterViewHolder?, item: MeterDetailsRowModel?) {
        super.bindViewHolder(holder, item)

        if (item == null || holder == null) {
            return
        }

        holder.bind(item)
    }

    /**
     * The ChevronAccessory is built once, from the clickCallback value given at construction.
     * Assigning clickCallback later does not change the listener the accessory already holds.
     * Setting showChevronAccessory to false only changes the visibility of the accessory
     * container.
     */
    data class MeterDetailsRowModel(
        override var drawableRes: Int? = null,
        override var drawable: Drawable? = null,

        override var titleRes: Int? = null,
        override var title: String? = null,

        override var subtitleRes: Int? = null,
        override var subtitle: String? = null,

        var showErrorIcon: Boolean = false,

        val onlineState: DeviceOnlineState?,

        var showChevronAccessory: Boolean = true,
        var clickCallback: View.OnClickListener? = null
    ) : RowModel(
        drawableRes,
        drawable,
        titleRes,
        title,
        subtitleRes,
        subtitle,
        null,
        null,
        null,
        null,
        true,
        false,
        ChevronAccessory(
            clickListener = clickCallback
        )
    )

    class MeterViewHolder(itemView: View) : RowHolder<MeterDetailsRowModel>(itemView) {
        val onlineIndicator: TextView = itemView.findViewById(R.id.onlineState)
        val onlineStatePendingProgressBar: ProgressBar =
            itemView.findViewById(R.id.onlineStatePending)
        val errorIcon: AppCompatImageView = itemView.findViewById(R.id.errorIcon)


        fun bind(model: MeterDetailsRowModel) {
            // Holders are reused across rows, so both views start hidden on every bind. A null
            // onlineState therefore shows no badge instead of whatever the previous row left
            // behind.
            onlineIndicator.isVisible = false
            onlineStatePendingProgressBar.isVisible = false

            val onlineState = model.onlineState
            if (onlineState != null) {
                onlineIndicator.apply {
                    isVisible = true
                    when (onlineState) {
                        // ONLINE_RECENTLY gets exactly the same look as ONLINE.
                        DeviceOnlineState.ONLINE, DeviceOnlineState.ONLINE_RECENTLY -> {
                            setText(R.string.meter_details_online)
                            setTextColor(Color.WHITE)
                            setBackgroundResource(R.drawable.ic_meter_online_indicator)
                        }

                        DeviceOnlineState.OFFLINE -> {
                            setText(R.string.meter_details_offline)
                            setTextColor(Color.BLACK)
                            setBackgroundResource(R.drawable.ic_meter_offline_indicator)
                        }

                        // The pending badge shows no text. Its spinner is the only view in bind
                        // that turns on for one state; every other state relies on the reset at
                        // the top to keep it hidden.
                        DeviceOnlineState.PENDING -> {
                            setText(R.string.empty)
                            setTextColor(Color.BLACK)
                            setBackgroundResource(R.drawable.ic_meter_pending_indicator)
                            onlineStatePendingProgressBar.isVisible = true
                        }

                        DeviceOnlineState.PENDING_OVERDUE -> {
                            setText(R.string.meter_details_error)
                            setTextColor(Color.BLACK)
                            setBackgroundResource(R.drawable.ic_meter_error_indicator)
                        }

                        // Uses the offline background, but the text marks the state as unknown.
                        DeviceOnlineState.UNKNOWN__ -> {
                            setText(R.string.meter_details_unknown)
                            setTextColor(Color.BLACK)
                            setBackgroundResource(R.drawable.ic_meter_offline_indicator)
                        }
                    }
                }
            }

            // Assigned from the model on every bind, so no reset is needed.
            errorIcon.visibility = model.showErrorIcon.toVisibleOrGone

            // With no accessory container, this step does nothing.
            accessoryContainer?.visibility = model.showChevronAccessory.toVisibleOrGone

            // Asks for a new layout pass after the visibility and text changes above.
            itemView.requestLayout()
        }
    }
}
