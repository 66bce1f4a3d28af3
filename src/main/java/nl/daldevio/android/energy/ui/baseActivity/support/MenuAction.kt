/*
 * Records which kind of menu the toolbar was last given.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

enum class MenuAction {
    None,
    Save,
    OptionsList
}
