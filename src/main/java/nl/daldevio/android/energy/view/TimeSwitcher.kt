/*
 * A date navigation control that shows the selected DatePeriod in a text switcher with back,
 * forward and jump-to-now buttons, and keeps the period type in step with a linked PeriodSwitcher.
 * The selectedDatePeriod LiveData is the shared state. Button clicks, the date picker callback,
 * the linked switcher and state restore all write to it, mostly through setDatePeriod. The
 * observer registered in setParent updates button visibility and text. setParent must be called
 * with a lifecycle owner, because until then nothing observes the value.
 */
package nl.daldevio.android.energy.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.currentHomeNow
import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.home.graph.PeriodType
import nl.daldevio.android.energy.home.graph.PeriodType.Day
import nl.daldevio.android.energy.home.graph.PeriodType.Now
import nl.daldevio.android.energy.settings.graphs.DateSwitcherDialogFragment
import nl.daldevio.android.shared.util.BundleCompat
import nl.daldevio.android.shared.util.toVisibleOrInvisible
import org.joda.time.DateTime

class TimeSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DateSwitcherDialogFragment.DateSwitcherListener {

    /**
     * Each entry ties a button id to a visibility rule, which takes the period and the max history
     * date, and to a transform of the period.
     */
    private enum class Direction(
        @IdRes val view: Int,
        val visible: (DatePeriod, DateTime) -> Boolean,
        val applyToDate: (DatePeriod) -> DatePeriod
    ) {
        /**
         * Shown only when the period is not Now and the previous period's last day is on or after
         * maxHistory. If the last day is null, the button is hidden. With the default one-year
         * limit, stepping back stops once the previous period would end before that point.
         */
        Backward(view = R.id.navBack,
            visible = { date, maxHistoryDate ->
                date.periodType != Now &&
                        date.previousPeriodStep().lastDayOfPeriod()?.let { step -> step.isEqual(maxHistoryDate) || step.isAfter(maxHistoryDate) } ?: false
            },
            applyToDate = { date -> date.previousPeriodStep() }
        ),
        /**
         * Shown only while the next period starts before the current home time.
         */
        Forward(view = R.id.navForward,
            visible = { date, _ -> date.periodType != Now && date.nextPeriodStep().toDateTime().isBefore(currentHomeNow()) },
            applyToDate = { date -> date.nextPeriodStep() }
        ),
        /**
         * Reuses Forward's rule but jumps straight to the period containing now, keeping the type
         * and start month.
         */
        ForwardNow(view = R.id.navNow,
            visible = Forward.visible,
            applyToDate = { date -> DatePeriod(currentHomeNow(), date.periodType, date.startMonth) }
        );

        fun visibility(date: DatePeriod, maxHistoryDate: DateTime): Int =
            visible(date, maxHistoryDate).toVisibleOrInvisible
    }

    /**
     * Defaults to one year before now until setMaxHistory is called.
     */
    private var maxHistory: DateTime = currentHomeNow().minusYears(1)
    private var startMonth: Int = 1

    private var linkedPeriodSwitcher: PeriodSwitcher? = null
    private var timeSwitcherParent: TimeSwitcherParent? = null

    /**
     * Set by onRestoreInstanceState, and checked and cleared by the next setParent.
     */
    private var restoringState = false

    fun setParent(parent: TimeSwitcherParent) {
        timeSwitcherParent = parent
        // Looked up from rootView, so the linked switcher can sit anywhere in the hierarchy. An
        // unknown id leaves it null.
        rootView.findViewById<PeriodSwitcher>(linkedPeriodSwitcherId)?.let { linkedView ->
            linkedPeriodSwitcher = linkedView
            // restore period
            selectedDatePeriod.value?.periodType?.also { period ->
                linkedView.setPeriod(period, propagateUpdate = false)
            }
            // Only period changes flagged resetDate move the date, to the current period of the
            // new type and with a vertical animation.
            linkedView.period.observe(parent) { (period, resetDate) -> if (resetDate) setDatePeriod(DatePeriod(currentHomeNow(), period, startMonth), animatePeriodChange = true) }
        }

        selectedDatePeriod.observe(parent) { date ->
            directionButtons.forEach { (direction, button) ->
                button.visibility = direction.visibility(date, maxHistory)
            }
            timeDisplayText.setText(date.toDescriptiveString())
        }
        // If a state restore ran first, the restored period is kept instead of being replaced by
        // today's Day period.
        if (!restoringState) {
            setDatePeriod(DatePeriod(currentHomeNow(), Day, startMonth))
        }
        restoringState = false
    }

    fun setStartMonth(startMonth: Int) {
        this.startMonth = startMonth
    }

    fun setMaxHistory(maxHistory: DateTime) {
        this.maxHistory = maxHistory
    }

    /**
     * The setter is private, so other code can observe the value but must change it through this
     * class.
     */
    var selectedDatePeriod = MutableLiveData(DatePeriod(DateTime.now()))
        private set
    private val linkedPeriodSwitcherId: Int
    private val timeDisplayText: TextSwitcher

    private val directionButtons = mutableMapOf<Direction, View>()

    init {
        inflate(context, R.layout.time_switcher, this)

        with(context.obtainStyledAttributes(attrs, R.styleable.TimeSwitcher)) {
            // Gives -1 when the attribute is absent, and then no linked switcher is found.
            linkedPeriodSwitcherId = getResourceId(0, -1)
            recycle()
        }

        // setup text shown
        timeDisplayText = findViewById<TextSwitcher>(R.id.dateText).apply {
            useDefaultFactory(context)
            setOnClickListener {
                // The date picker is not offered for the Now period.
                if (selectedDatePeriod.value?.periodType != Now) {
                    timeSwitcherParent?.showDatePicker()
                }
            }
        }

        // setup directions
        Direction.values().forEach { direction ->
            findViewById<View>(direction.view)?.also { directionView ->
                directionButtons[direction] = directionView
                directionView.setOnClickListener {
                    // The animation is set before the value changes so that the TextSwitcher uses
                    // it when the text updates.
                    if (direction == Direction.Backward) timeDisplayText.animateLeftToRight() else timeDisplayText.animateRightToLeft()
                    selectedDatePeriod.value?.also { date -> setDatePeriod(direction.applyToDate(date)) }
                }
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable = bundleOf(
            "parent" to super.onSaveInstanceState(),
            "datePeriod" to selectedDatePeriod.value
    )

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoringState = true
        (state as Bundle).let { bundle ->
            super.onRestoreInstanceState(BundleCompat.getParcelable(bundle, "parent", Parcelable::class.java))
            // The restored period is applied without animation.
            BundleCompat.getSerializable(bundle, "datePeriod", DatePeriod::class.java)?.also { datePeriod ->
                setDatePeriod(datePeriod)
            }
        }
    }

    fun setDatePeriod(date: DatePeriod, animatePeriodChange: Boolean = false) {
        val currentPeriod = selectedDatePeriod.value?.periodType
        // An equal period is a no-op, so the animations and the linked switcher stay untouched.
        if (selectedDatePeriod.value == date) return
        if (date.periodType != currentPeriod) {
            timeDisplayText.resetAnimations()
            // no animations if first set
            if (animatePeriodChange) {
                // A period type with a greater or equal ordinal slides bottom to top, and a lower
                // one slides top to bottom. A missing current type counts as ordinal 0.
                if (date.periodType.ordinal >= (currentPeriod?.ordinal ?: 0)) {
                    timeDisplayText.animateBottomToTop()
                } else {
                    timeDisplayText.animateTopToBottom()
                }
            }
            // propagateUpdate = false keeps the linked switcher from reporting this change back.
            linkedPeriodSwitcher?.setPeriod(date.periodType, propagateUpdate = false)
        }
        // postValue delivers the value later on the main thread, so reading the value right after
        // this may still give the old one.
        selectedDatePeriod.postValue(date)
    }

    interface TimeSwitcherParent : LifecycleOwner {
        fun showDatePicker()
    }


    /**
     * Keeps the current period type, or Day if there is none, and compares standardized instants
     * to pick the slide direction. An equal instant resets the animations. The value is posted
     * directly, bypassing setDatePeriod, since the period type does not change.
     */
    override fun onCalenderDialogDateSelected(date: DateTime) {
        val selectedPeriod = selectedDatePeriod.value?.periodType ?: PeriodType.Day

        // build new value
        val newDate = DatePeriod(date, selectedPeriod, startMonth)
        val newInstant = newDate.toStandardizedDateTime()
        val currentValueInstant = selectedDatePeriod.value?.toStandardizedDateTime() ?: currentHomeNow()

        // set animation
        if (newInstant < currentValueInstant) {
            timeDisplayText.animateLeftToRight()
        } else if (newInstant > currentValueInstant){
            timeDisplayText.animateRightToLeft()
        } else {
            timeDisplayText.resetAnimations()
        }

        if (selectedDatePeriod.value != newDate) selectedDatePeriod.postValue(newDate)
    }
}
