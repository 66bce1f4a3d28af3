package nl.daldevio.android.energy.ui.baseActivity

import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import java.util.concurrent.atomic.AtomicBoolean
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.fragments.BaseEnergyFragment
import nl.daldevio.android.energy.ui.baseActivity.fragments.FragmentResult
import nl.daldevio.android.energy.ui.baseActivity.support.BackAction
import nl.daldevio.android.energy.ui.baseActivity.support.SaveSupport
import nl.daldevio.android.energy.ui.baseActivity.support.SavesChangesOnExit
import nl.daldevio.android.energy.ui.baseActivity.support.TransitionStyle
import nl.daldevio.android.energy.ui.baseActivity.support.setFragmentTransitionStyle
import nl.daldevio.android.energy.utilities.launchOperation

/**
 * A starting point for Activities which hold fragments as views
 *
 * This activity does not express itself in any way other than loading fragments. Fragments should take care
 * of their own sections/lists/etc. list section data, toolbar & menu actions, etc.
 *
 * The single Fragment view in [layoutRes] should be your [fragmentContainer]
 *
 * [BaseEnergyFragment]s loaded to this Activity can communicate back a result
 * through [handleFragmentDone]
 */
abstract class EnergyFragmentActivity : EnergyActivity(), SaveSupport {

    /**
     * True if the activity is being re-created from savedInstanceState
     */
    private var restoringState = false

    /**
     * The resource layout for this activity, which should contain a container view for [fragmentContainer]
     */
    override val layoutRes: Int = R.layout.activity_container

    /**
     * The initial fragment to create when this activity is first created. In onCreate, we check the
     * container and create this fragment using reflection if one has not already been created
     */
    open val initialFragment: KClass<out BaseEnergyFragment> = BaseEnergyFragment::class

    /**
     * The ID of the container view for fragments
     */
    open val fragmentContainer: Int = R.id.fragment_container

    /**
     * Shared guard for save(): while one save runs, compareAndSet fails and a second save()
     * returns false instead of starting another.
     */
    final override val savingChanges = AtomicBoolean(false)

    /**
     * Null when the container is empty or holds a fragment that is not a BaseEnergyFragment.
     */
    protected val currentFragment: BaseEnergyFragment?
        get() = supportFragmentManager.findFragmentById(fragmentContainer) as? BaseEnergyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: Creating Fragment Activity with currentFragment=$currentFragment")

        super.onCreate(savedInstanceState)

        // Fires only when back stack entries are pushed or popped; fragments loaded without a back
        // stack entry update the toolbar through runOnCommit instead.
        supportFragmentManager.addOnBackStackChangedListener { onFragmentChanged() }

        // Fragments restored by the system trigger neither listener, so the toolbar is refreshed
        // once in onResume.
        restoringState = savedInstanceState != null

        // load the initial fragment unless the container already holds one
        if (currentFragment == null) {
            this::class.simpleName.let { Log.d(it, "onCreate: Load initial fragment: ${initialFragment.simpleName}") }
            loadInitialFragment()
        } else {
            this::class.simpleName.let { Log.d(it, "onCreate: Not loading initial fragment (already have $currentFragment)") }
        }
    }

    override fun onResume() {
        super.onResume()
        if (restoringState) {
            updateToolbar()
            restoringState = false
        }
    }

    fun finishActivity() {
        Log.d(TAG, "finish: Finishing Fragment Activity while on currentFragment=$currentFragment")

        // Does nothing if state is already saved; finish() still runs either way.
        dropBackStack()
        finish()
    }

    /**
     * The title to set for the activity
     */
    open val activityTitle: String? = null

    /**
     * Gets the back action for the toolbar
     */
    open fun toolbarNavigation(): BackAction {
        // No entries means the first fragment is showing, so the button closes the activity
        // instead of popping.
        return if (supportFragmentManager.backStackEntryCount == 0) BackAction.Close
        else BackAction.Back
    }

    /**
     * Updates the toolbar with data from the current fragment
     */
    protected fun updateToolbar() {
        // A fragment title wins over activityTitle; if neither is set, the title is left
        // unchanged.
        currentFragment?.getActivityToolbarTitle()?.let(this@EnergyFragmentActivity::setTitle)
            ?: activityTitle?.let(this@EnergyFragmentActivity::setTitle)

        toolbar.navigationAction = toolbarNavigation()

        // Reset first so the current fragment applies its own menu on a clean toolbar.
        toolbar.disableMenuAction()
        currentFragment?.updateMenu()
    }

    /**
     * Called when back is clicked by the toolbar
     */
    final override fun onToolbarBackClicked() {
        launchOperation(blockInteraction = true) {
            // False means the fragment's save failed or another save is running; the user stays on
            // the current screen.
            if (save()) {
                onGoBack()
            }
        }
    }

    /**
     * Called if the back or close toolbar button is clicked
     */
    protected open fun onGoBack() {
        // Reads the action that updateToolbar last set, so it matches the back stack depth at that
        // time.
        when (toolbar.navigationAction) {
            BackAction.None -> {}
            BackAction.Close -> finishActivity()
            BackAction.Back -> loadPreviousFragment()
        }
    }

    final override suspend fun save(): Boolean {
        // Nothing to save counts as success, letting navigation go ahead.
        if (currentFragment !is SavesChangesOnExit) return true
        if (!savingChanges.compareAndSet(false, true)) return false
        val fragment = currentFragment as SavesChangesOnExit
        try {
            return fragment.saveOnExit()
        } finally {
            savingChanges.set(false)
        }
    }

    /**
     * Get the Fragment to load to the container when this is first opened. This will only load
     * if no fragment is currently in the container
     */
    open fun createInitialFragment(): BaseEnergyFragment {
        // createInstance needs a constructor with no required parameters and throws otherwise.
        return initialFragment.createInstance()
    }

    /**
     * Loads the initial fragment to the container
     */
    private fun loadInitialFragment() {
        // Not added to the back stack, so the back stack listener won't fire; runOnCommit updates
        // the toolbar. commitAllowingStateLoss lets this commit even after state is saved.
        supportFragmentManager.beginTransaction()
            .runOnCommit { onFragmentChanged() }
            .replace(fragmentContainer, createInitialFragment(), "initial")
            .commitAllowingStateLoss()
    }

    /**
     * Called when a fragment is changed, to set the toolbar to match the new fragment
     */
    private fun onFragmentChanged() {
        updateToolbar()
    }

    /**
     * Handles an exit from a fragment managed in this Activity
     *
     * @param fragmentResult The result of the fragment
     * @param extraInfo an optional extras bundle to handle results from some fragments
     */
    open fun handleFragmentDone(fragmentResult: FragmentResult, extraInfo: Bundle = bundleOf()) {
        when (fragmentResult) {
            FragmentResult.Back -> {
                if (supportFragmentManager.backStackEntryCount == 0) finishActivity()
                else loadPreviousFragment()
            }
            FragmentResult.Restart -> restart()
            FragmentResult.Success -> handleFragmentSuccess(extraInfo)
            FragmentResult.Close -> finishActivity()
        }
    }

    /**
     * Handles a "Success" result from a fragment
     * Called for [FragmentResult.Success]
     *
     * @param extraInfo an optional extras bundle to pass along to handle different success scenarios
     */
    protected abstract fun handleFragmentSuccess(extraInfo: Bundle)

    /**
     * Loads a fragment to the container and adds it to the back stack
     *
     * @param fragment the fragment KClass to load
     * @param addToBackStack whether or not the fragment should be added to the back stack (default true)
     * @param animate whether the fragment should animate in (default true)
     */
    protected fun <T : BaseEnergyFragment> loadNextFragment(
        fragment: KClass<T>,
        addToBackStack: Boolean = true,
        animate: Boolean = true
    ) {
        loadNextFragment(fragment.createInstance(), addToBackStack, animate)
    }

    /**
     * Loads a next fragment to the container and adds it to the back stack
     *
     * @param fragment the fragment to load
     * @param addToBackStack whether or not the fragment should be added to the back stack (default true)
     * @param animate whether the fragment should animate in (default true)
     */
    protected fun loadNextFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        animate: Boolean = true
    ) {
        Log.d(
            TAG,
            "loadFragment: $fragment , ${fragment::class.qualifiedName}," +
                    " (addToBackStack=$addToBackStack, animate=$animate)"
        )
        supportFragmentManager.beginTransaction().apply {
            if (addToBackStack) {
                // The back stack change triggers onFragmentChanged through the listener; without
                // an entry, runOnCommit does it instead.
                addToBackStack(fragment::class.qualifiedName)
            } else {
                runOnCommit { onFragmentChanged() }
            }

            if (animate) setFragmentTransitionStyle(TransitionStyle.Slide)

            replace(fragmentContainer, fragment)
        }.commit()
    }

    /**
     * Loads the previous fragment to the container
     *
     * If we are already at the start of the back stack, do nothing
     */
    protected fun loadPreviousFragment() {
        if (supportFragmentManager.backStackEntryCount != 0) {
            Log.d(TAG, "loadPreviousFragment: Popping fragment $currentFragment of the back stack")
            // The immediate pop is synchronous, so currentFragment already refers to the revealed
            // fragment when the toolbar updates.
            supportFragmentManager.popBackStackImmediate()
            onFragmentChanged()
        }
    }

    /**
     * Restart this activity at the initial fragment
     */
    protected open fun restart() {
        Log.d(TAG, "restart: Restarting Fragment Activity from fragment=${initialFragment.simpleName}")
        // Returns the container to the fragment shown before the first back stack entry; does
        // nothing if state is saved.
        dropBackStack()
    }

    /**
     * Drops all fragments saved to the back stack
     */
    private fun dropBackStack(): Boolean {
        // Popping after state is saved throws IllegalStateException, so it is skipped and false is
        // returned.
        if (supportFragmentManager.isStateSaved) return false
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; returns true only if
        // something was popped.
        return supportFragmentManager.popBackStackImmediate(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    /**
     * Debug: Dumps the back stack to the console
     */
    fun dumpBackStack() {
        Log.v(TAG, "Back stack (${supportFragmentManager.backStackEntryCount} entries):")
        // Index 0 is the oldest entry.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            Log.v(TAG, "- [$i] ${supportFragmentManager.getBackStackEntryAt(i)}")
        }
    }
}
