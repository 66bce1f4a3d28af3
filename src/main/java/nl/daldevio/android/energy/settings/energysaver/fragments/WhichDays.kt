/*
 * Tells apart the two day choices, today and tomorrow.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

enum class WhichDays {
    Today,
    Tomorrow,
}
