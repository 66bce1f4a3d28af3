package nl.daldevio.android.energy.ui.baseActivity

/**
 * A [ViewModel] that has changes which can be saved when leaving the containing [EnergyActivity].
 */
abstract class SavingViewModel : BaseViewModel() {

    /**
     * Checks whether the contents of this view model should be saved
     */
    abstract fun hasChanged(): Boolean
}
