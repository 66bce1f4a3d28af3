/*
 * Hosts one fragment container and swaps fragments into it, binding the toolbar, progress bar and
 * title to LiveData. onCreate looks up the views and registers observers. onStart loads
 * initialFragment only when the container holds no HWBaseFragment. loadNextFragment replaces the
 * container content, and updateToolbar applies the title, the navigation handling and any
 * back-press callback from the current fragment.
 */
package nl.daldevio.android.energy.base.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.base.fragments.HWBaseFragment
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.energy.utilities.AsyncOperationSupport
import nl.daldevio.android.energy.utilities.DiscardChangesSupport
import nl.daldevio.android.hw.ui.activity.HWBaseActivity
import nl.daldevio.android.hw.ui.utilities.ProgressBarSupport

abstract class HWBaseFragmentActivity : HWBaseActivity(), DialogSupport, ProgressBarSupport,
  AsyncOperationSupport {

  var toolbar: Toolbar? = null
  /**
   * Written only through postValue in showProgressBar and hideProgressBar, so those can be called
   * from any thread.
   */
  val loading = MutableLiveData<Boolean>()

  // Renamed on the JVM to avoid clashing with Activity.getTitle()
  @get:JvmName("getTitle_2")
  val title = MutableLiveData<String>()

  override lateinit var dialog: MaterialDialog
  override var progressBar: ProgressBar? = null
  override var disabledOverlay: View? = null

  open val customNavigationHandler: ((Toolbar) -> Unit)? = null

  abstract val initialFragment: KClass<out Fragment>
  open val containerId: Int = R.id.fragment_container

  /**
   * Null both when the container is empty and when it holds a fragment that is not an
   * HWBaseFragment.
   */
  val currentFragment: HWBaseFragment? get() = supportFragmentManager.findFragmentById(containerId) as? HWBaseFragment

  override fun getBaseContentLayoutRes(): Int {
    return R.layout.activity_container
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    dialog = MaterialDialog(this@HWBaseFragmentActivity)
    toolbar = findViewById<Toolbar>(R.id.toolbar)?.also {
      it.setNavigationOnClickListener { onBackPressed() }
      it.setOnMenuItemClickListener { menuItem -> onOptionsItemSelected(menuItem) }
    }
    progressBar = findViewById<ProgressBar>(R.id.progress)?.apply {
      visibility = View.INVISIBLE
      loading.observe(this@HWBaseFragmentActivity) {
        // Null values are ignored, so the bar keeps its last visibility.
        it?.let { visibility = if (it) View.VISIBLE else View.INVISIBLE }
      }
    }
    disabledOverlay = findViewById(R.id.disabled_overlay)
    // Each posted title reruns the whole toolbar setup, not just the title text.
    title.observe(this) { updateToolbar() }
  }

  override fun onStart() {
    super.onStart()
    if (currentFragment == null) {
      Log.d(this::class.simpleName, "onStart: Load initial fragment: ${initialFragment.simpleName}")
      loadInitialFragment()
    }
  }

  private fun onFragmentChanged() {
    updateToolbar()
  }

  private fun loadInitialFragment() {
    // This transaction is never added to the back stack, so it stays underneath whatever
    // dropBackStack pops.
    supportFragmentManager.beginTransaction().setCustomAnimations(
      R.anim.nothing,
      R.anim.dec_slide_out_to_left
    ).replace(containerId, initialFragment.createInstance(), "initial")
      .commitAllowingStateLoss()
    updateToolbar()
  }

  fun loadNextFragment(fragment: KClass<out Fragment>, addToBackStack: Boolean = true, animate: Boolean = true) {
    loadNextFragment(fragment.createInstance(), addToBackStack, animate)
  }

  fun loadNextFragment(fragment: Fragment, addToBackStack: Boolean = true, animate: Boolean = true) {
    Log.d(this::class.simpleName, "loadFragment: $fragment , ${fragment::class.qualifiedName}, (addToBackStack=$addToBackStack, animate=$animate)")
    supportFragmentManager.beginTransaction().also {
      // Only replacements kept off the back stack refresh the toolbar on commit; stacked entries
      // are named by the fragment's qualified class name.
      if (addToBackStack) it.addToBackStack(fragment::class.qualifiedName) else it.runOnCommit { onFragmentChanged() }
      // The four animations are enter, exit, popEnter and popExit. They are set before replace so
      // that they apply to it.
      if (animate) it.setCustomAnimations(R.anim.dec_slide_in_from_right, R.anim.dec_slide_out_to_left, R.anim.dec_slide_in_from_left, R.anim.dec_slide_out_to_right)
    }.replace(containerId, fragment).commit()
  }

  fun updateToolbar(title: String) {
    // postValue delivers on the main thread, and if several titles are posted before delivery,
    // only the last one arrives.
    this.title.postValue(title)
  }

  private fun updateToolbar() {
    // Unlike the nullable lookup in onCreate, this throws if the layout has no toolbar.
    val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
    title.value?.let(toolbar::setTitle)
    // A custom handler fully replaces the default chevron icon and back click.
    customNavigationHandler?.also {
      it.invoke(toolbar)
    } ?: run {
      toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
      toolbar.setNavigationOnClickListener { onBackPressed() }
    }
    (currentFragment as? DiscardChangesSupport)?.onBackPressedCallback?.let {
      // The fragment is the lifecycle owner, so the callback is dropped when that fragment is
      // destroyed.
      onBackPressedDispatcher.addCallback(currentFragment!!, it)
    }
  }

  fun dropBackStack() {
    //We should force the entire backstack to be removed.
    supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
  }

  fun showProgressBar() {
    loading.postValue(true)
  }

  fun hideProgressBar() {
    loading.postValue(false)
  }

  override fun finish() {
    super.finish()
    // This sets the reverse slide for the closing transition.
    overridePendingTransition(R.anim.dec_slide_in_from_left, R.anim.dec_slide_out_to_right)
  }
}
