/*
 * Supplies lazily built, cached lists of selectable target values as display strings, one list per
 * unit. Each list hands a private step table and an overall range to ValueGenerator; each table
 * entry holds a sub-range and an increment. The numbers are then formatted as currency amounts for
 * costs, with removeDotZero for decimal units, and with plain toString for integer units.
 * getCostValues chooses between the two cost lists by currency.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

import nl.daldevio.android.energy.type.CurrencyCode
import nl.daldevio.android.energy.util.DynamicDoubleStep
import nl.daldevio.android.energy.util.DynamicIntStep
import nl.daldevio.android.energy.util.ValueGenerator
import nl.daldevio.android.energy.util.location.kroneCurrencies

internal object DisplayValuesForUnit {

    /**
     * This list is declared before costSteps. lazy defers the read until first access, after the
     * object initializer has created every delegate, so declaration order does not matter.
     */
    private val costValues: List<String> by lazy {
        ValueGenerator.doubleValues(
            costSteps,
            0.5..100.0
        ).map { it.formatAsCurrencyAmount() }
    }

    /**
     * Krone amounts are whole numbers from 5 to 1200. They are converted to Double only to share
     * the currency formatting of costValues.
     */
    private val costValuesForKr: List<String> by lazy {
        ValueGenerator.intValues(
            costStepsForKr,
            5..1200
        ).map { it.toDouble().formatAsCurrencyAmount() }
    }

    private val costSteps: List<DynamicDoubleStep> by lazy {
        listOf(
            DynamicDoubleStep(0.5..9.9, 0.5),
            DynamicDoubleStep(10.0..100.0, 1.0),
        )
    }

    /**
     * Three bands whose increment grows from 5 to 10 to 100 as amounts rise.
     */
    private val costStepsForKr: List<DynamicIntStep> by lazy {
        listOf(
            DynamicIntStep(5..99, 5),
            DynamicIntStep(100..499, 10),
            DynamicIntStep(500..1200, 100)
        )
    }

    /**
     * Same table as kWattSteps; both cover 1 to 100 with increments of 0.5, 1, 5 and 20.
     */
    private val cubicMeterSteps: List<DynamicDoubleStep> by lazy {
        listOf(
            DynamicDoubleStep(1.0..9.9, 0.5),
            DynamicDoubleStep(10.0..29.0, 1.0),
            DynamicDoubleStep(30.0..59.0, 5.0),
            DynamicDoubleStep(60.0..100.0, 20.0)
        )
    }

    val cubicMeterValues: List<String> by lazy {
        ValueGenerator.doubleValues(
            cubicMeterSteps, 1.0..100.0
        ).map {
            it.removeDotZero()
        }
    }

    private val kWattSteps: List<DynamicDoubleStep> by lazy {
        listOf(
            DynamicDoubleStep(1.0..9.9, 0.5),
            DynamicDoubleStep(10.0..29.0, 1.0),
            DynamicDoubleStep(30.0..59.0, 5.0),
            DynamicDoubleStep(60.0..100.0, 20.0)
        )
    }

    val kWattValues: List<String> by lazy {
        ValueGenerator.doubleValues(
            kWattSteps, 1.0..100.0
        ).map {
            it.removeDotZero()
        }
    }

    /**
     * Same table as literSteps, spanning 1 to 8000 in five bands with increments from 1 up to 100.
     */
    private val wattSteps: List<DynamicDoubleStep> by lazy {
        listOf(
            DynamicDoubleStep(1.0..9.0, 1.0),
            DynamicDoubleStep(10.0..59.0, 5.0),
            DynamicDoubleStep(60.0..299.0, 20.0),
            DynamicDoubleStep(300.0..1999.0, 50.0),
            DynamicDoubleStep(2000.0..8000.0, 100.0)
        )
    }

    val wattValues: List<String> by lazy {
        ValueGenerator.doubleValues(
            wattSteps, 1.0..8000.0
        ).map {
            it.removeDotZero()
        }
    }

    private val literSteps: List<DynamicDoubleStep> by lazy {
        listOf(
            DynamicDoubleStep(1.0..9.0, 1.0),
            DynamicDoubleStep(10.0..59.0, 5.0),
            DynamicDoubleStep(60.0..299.0, 20.0),
            DynamicDoubleStep(300.0..1999.0, 50.0),
            DynamicDoubleStep(2000.0..8000.0, 100.0)
        )
    }

    val literValues: List<String> by lazy {
        ValueGenerator.doubleValues(
            literSteps, 1.0..8000.0
        ).map {
            it.removeDotZero()
        }
    }

    /**
     * Currencies in kroneCurrencies get the integer list. EUR and every other currency get
     * costValues, so the last two branches return the same list.
     */
    fun getCostValues(currency: CurrencyCode?): List<String> {
        return if (kroneCurrencies.contains(currency)) {
            costValuesForKr
        } else if (currency == CurrencyCode.EUR) {
            costValues
        } else {
            costValues
        }
    }


    private val humiditySteps: List<DynamicIntStep> by lazy {
        listOf(DynamicIntStep(1..100, 1))
    }

    val humidityValues: List<String> by lazy {
        ValueGenerator.intValues(humiditySteps, 1..100)
            .map {
                it.toString()
            }
    }

    private val degreeCelsiusSteps: List<DynamicIntStep> by lazy {
        listOf(DynamicIntStep(-20..60, 1))
    }

    /**
     * Integers from -20 to 60 in steps of 1; toString keeps the minus sign on negative values.
     */
    val degreeCelsiusValues: List<String> by lazy {
        ValueGenerator.intValues(degreeCelsiusSteps, -20..60)
            .map {
                it.toString()
            }
    }

    private val literPerMinuteSteps: List<DynamicDoubleStep> by lazy {
        listOf(DynamicDoubleStep(0.0..100.0, 1.0))
    }

    val literPerMinuteValues: List<String> by lazy {
        ValueGenerator.doubleValues(literPerMinuteSteps, 0.0..8000.0)
            .map { it.removeDotZero() }
    }
}
