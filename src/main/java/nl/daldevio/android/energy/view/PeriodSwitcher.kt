/*
 * Inflates a row of period toggles and holds the chosen PeriodType in period, paired with a flag
 * that tells observers whether the change should propagate. Clicks call setPeriod, which posts to
 * the LiveData. Once attached, the view observes that LiveData and refreshes the toggles so the
 * selected one is checked and disabled. Saved state keeps only the PeriodType, and restoring it
 * sets the period with the flag false.
 */
package nl.daldevio.android.energy.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.ToggleButton
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.shared.util.BundleCompat

class PeriodSwitcher @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Toggles whose id is not a key here get no click listener and are left alone by updateView.
     */
    private val buttonPeriodMap = linkedMapOf(
        R.id.hour to PeriodType.Now,
        R.id.day to PeriodType.Day,
        R.id.week to PeriodType.Week,
        R.id.month to PeriodType.Month,
        R.id.year to PeriodType.Year
    )

    var period = MutableLiveData<Pair<PeriodType, Boolean>>(PeriodType.Day to false)
        private set

    /**
     * Lazy so the lookup runs after init has inflated the layout; it expects the RadioGroup to be
     * a direct child.
     */
    private val radioGroup by lazy { children.first { it is RadioGroup } as RadioGroup }
    private val buttons by lazy { radioGroup.children.mapNotNull { it as? ToggleButton } }
    private var nowButton: ToggleButton

    init {
        inflate(context, R.layout.period_switcher, this)

        buttons.forEach {
            val type = buttonPeriodMap[it.id] ?: return@forEach
            it.setOnClickListener { setPeriod(type) }
        }
        updateView()

        nowButton = findViewById(R.id.hour)
    }

    fun setPeriod(newPeriod: PeriodType, propagateUpdate: Boolean = true) {
        // Picking the current period does nothing; the check reads the value already applied, not
        // one still pending from postValue.
        if (period.value?.first == newPeriod) return
        period.postValue(newPeriod to propagateUpdate)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs a lifecycle owner on the view tree; the !! throws if none is set.
        period.observe(findViewTreeLifecycleOwner()!!) { updateView() }
    }

    private fun updateView() {
        buttons.forEach {
            val type = buttonPeriodMap[it.id] ?: return@forEach
            // The current period's toggle is checked and disabled so it can't be chosen again;
            // with Day, only day is checked and every other mapped toggle stays enabled.
            it.isChecked = type == period.value?.first
            it.isEnabled = type != period.value?.first
        }
    }

    /**
     * Changes only clickability and alpha; isEnabled stays under updateView's control.
     */
    fun enableNowButton(enable: Boolean) {
        if (enable) {
            nowButton.isClickable = true
            nowButton.alpha = 1f
        } else {
            nowButton.isClickable = false
            nowButton.alpha = 0.5f
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            "parent" to super.onSaveInstanceState(),
            "period" to period.value?.first
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val bundle = state as Bundle
        super.onRestoreInstanceState(BundleCompat.getParcelable(bundle, "parent", Parcelable::class.java))
        val period: PeriodType? = BundleCompat.getSerializable(bundle, "period", PeriodType::class.java)
        // The false flag lets observers tell a restore from a user change; nothing happens if the
        // restored period equals the current one.
        period?.let { setPeriod(it, false) }
    }
}
