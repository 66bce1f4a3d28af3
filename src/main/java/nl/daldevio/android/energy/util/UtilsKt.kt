/*
 * Lists the string resource ids of the month names with January at index 0; the getter builds a
 * new list on every read.
 */
@file:JvmName("UtilsKt")

package nl.daldevio.android.energy.util

import nl.daldevio.android.energy.R

val allMonths: List<Int>
    get() =
        listOf(
            R.string.january,
            R.string.february,
            R.string.march,
            R.string.april,
            R.string.may,
            R.string.june,
            R.string.july,
            R.string.august,
            R.string.september,
            R.string.october,
            R.string.november,
            R.string.december,
        )
