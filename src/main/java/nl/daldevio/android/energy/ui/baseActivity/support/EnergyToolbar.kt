/*
 * Wraps the activity's toolbar so its title, navigation icon and menu can be changed from any
 * thread. Setters post values to LiveData, and observers registered in setup apply them on the
 * main thread while the activity is alive. Values posted before setup are applied once its
 * observers attach. Menu changes also wait 50 ms on the toolbar's animation queue. Each new menu
 * provider replaces the previous one, so at most one is attached.
 */
package nl.daldevio.android.energy.ui.baseActivity.support

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.MenuProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.hw.ui.view.toolbar.HWCenteredToolbar
import nl.daldevio.android.shared.context.AppContext

/**
 *   Thin Wrapper around HWCenteredToolbar
 *   Added functionality for:
 *      - Changing the title and back button
 *      - Adding a save button
 *      - Adding an options menu.
 */
class EnergyToolbar {
    /**
     * Provider currently added to the toolbar, kept so updateMenu can remove it before adding the
     * next one.
     */
    private var menuProvider: MenuProvider? = null
    var toolbarView: HWCenteredToolbar? = null
    private val title: MutableLiveData<CharSequence> = MutableLiveData<CharSequence>("")
    private val backAction: MutableLiveData<BackAction> = MutableLiveData(BackAction.None)

    private var menuActionType: MenuAction = MenuAction.None
    /**
     * Pending menu change as provider and lifecycle owner; a null provider means no menu.
     */
    private var menuLiveData = MutableLiveData<Pair<MenuProvider?, LifecycleOwner?>>()

    fun setup(activity: EnergyActivity) {
        toolbarView = activity.findViewById(R.id.toolbar)
        activity.setSupportActionBar(toolbarView)
        // Posted, so the arrow icon appears only after the backAction observer below has run.
        navigationAction = BackAction.Back // default back action is simple navigating back in the stack.
        toolbarView?.setNavigationOnClickListener {
            activity.onToolbarBackClicked()
        }

        // Menu item clicks on the toolbar are passed to the activity's options-item handling.
        toolbarView?.let {
            it.setOnMenuItemClickListener {  menuItem ->
                activity.onOptionsItemSelected(menuItem)
            }
        }

        // Lifecycle observers for title, back action and menu
        title.observe(activity) { updateTitle(it) }
        backAction.observe(activity) { updateBackAction(it) }
        // Menu swaps run 50 ms later on the animation queue; if toolbarView is null the runnable
        // is never posted and that menu change is dropped.
        menuLiveData.observe(activity) {
            toolbarView?.postOnAnimationDelayed(
                { updateMenu(it) },
                50L
            ) }
    }

    fun setTitle(title: CharSequence) {
        this.title.postValue(title)
    }

    private fun updateTitle(newTitle: CharSequence) {
        toolbarView?.setTitle(newTitle)
    }

    /**
     * Loads the icon through the application context; an action with no icon, such as None, passes
     * null and removes the navigation icon.
     */
    private fun updateBackAction(newAction: BackAction) {
        val drawable = if (newAction.iconRes != null) {
            AppCompatResources.getDrawable(AppContext.appContext, newAction.iconRes)
        } else null
        toolbarView?.setNavigationIcon(drawable)
    }

    /**
     * Reading returns the stored value, which lags behind a set whose post has not run yet.
     */
    var navigationAction: BackAction
        get() = this.backAction.value ?: BackAction.None
        set(backAction) {
            // postValue keeps only the latest value, so several sets before the main thread runs
            // collapse into the last one.
            this.backAction.postValue(backAction)
        }

    fun setMenuActionToSave(
        lifecycleOwner: LifecycleOwner,
        onSaveButtonPressed: () -> Unit
    ) {
        menuActionType = MenuAction.Save
        setMenuProvider(
            lifecycleOwner,
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_button_save, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Only the save item is consumed; other ids return false so other handlers can
                    // take them.
                    return if (menuItem.itemId == R.id.toolbarActionSave) {
                        onSaveButtonPressed()
                        true
                    } else {
                        false
                    }
                }
            })
    }

    fun setMenuActionToShowOptions(
        lifecycleOwner: LifecycleOwner,
        optionGenerator: () -> List<EnergyMenuItem>
    ) {
        menuActionType = MenuAction.OptionsList
        setMenuProvider(
            lifecycleOwner,
            object : MenuProvider {

                // Built once when the provider is created, then rebuilt in every onCreateMenu so
                // lookup by index matches the items on screen.
                var options = optionGenerator()

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.empty_menu, menu)
                    options = optionGenerator()
                    // Each option's list index becomes its item id, e.g. the third option gets id
                    // 2, which onMenuItemSelected uses to find its action.
                    options.forEachIndexed { index, menuItem ->
                        menu.add(Menu.NONE, index, Menu.NONE, menuItem.optionRes)
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    val itemsCount = options.size
                    // Ids outside 0 until size, such as items from other menus, return false and
                    // are not consumed.
                    return if (menuItem.itemId in 0 until itemsCount) {
                        options[menuItem.itemId].action.invoke()
                        true
                    } else false
                }
            })
    }

    fun setMenuActionToShowOptions(
        lifecycleOwner: LifecycleOwner,
        options: List<EnergyMenuItem>
    ) {
        // Wraps the fixed list in a generator that returns that same list on each menu creation.
        setMenuActionToShowOptions(lifecycleOwner, { options })
    }


    fun disableMenuAction() {
        menuActionType = MenuAction.None
        // Posts a null provider, so updateMenu removes the current menu and adds nothing.
        setMenuProvider(null, null)
    }

    private fun setMenuProvider(lifecycleOwner: LifecycleOwner?, newMenuProvider: MenuProvider?){
        menuLiveData.postValue(Pair(newMenuProvider, lifecycleOwner))
    }

    private fun updateMenu(value: Pair<MenuProvider?, LifecycleOwner?>) {
        val (newMenuProvider, lifecycleOwner) = value
        // When toolbarView is null nothing changes and menuProvider keeps its old value.
        toolbarView?.let { toolbar ->
            menuProvider?.let { toolbar.removeMenuProvider(it) }
            menuProvider = newMenuProvider
            newMenuProvider?.let {
                // The owner lets the toolbar drop the provider when that lifecycle is destroyed;
                // the exception is thrown inside the delayed runnable on the main thread.
                if (lifecycleOwner == null) {
                    throw IllegalArgumentException("Received lifecycle owner 'null' for non-null menu action!" )
                }
                toolbar.addMenuProvider(newMenuProvider, lifecycleOwner)
            }
        }
    }
}
