/*
 * Outcomes a fragment reports to its host activity through finishFragment.
 */
package nl.daldevio.android.energy.ui.baseActivity.fragments

enum class FragmentResult {
    Success, Back, Close, Restart
}
