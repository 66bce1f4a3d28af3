/*
 * Base fragment for screens hosted by EnergyFragmentActivity. It inflates a subclass-chosen
 * layout, supplies an optional toolbar title and reports completion to the host with a
 * FragmentResult. The title, subtitle, description and image setters find views by fixed ids, so
 * they only work once a view holding those ids exists.
 */
package nl.daldevio.android.energy.ui.baseActivity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyFragmentActivity
import nl.daldevio.android.hw.ui.view.setText

abstract class BaseEnergyFragment : Fragment() {

    companion object {

        @JvmStatic
        protected val TAG = BaseEnergyFragment::class.simpleName
    }

    /**
     * When non-null, this resource wins over toolbarTitle in getActivityToolbarTitle.
     */
    open val toolbarTitleRes: Int? = null
    open val toolbarTitle: String? = null

    /**
     * Resolved on first access and cached. requireActivity throws if the fragment is detached, and
     * the cast throws for any other host type.
     */
    val activity by lazy { requireActivity() as EnergyFragmentActivity }
    val container by lazy { activity.fragmentContainer }

    @get:LayoutRes
    open val layoutRes = R.layout.fragment_base_progress

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setImage(R.drawable.empty)
        val view = inflater.inflate(layoutRes, container, false)
        return view
    }

    fun getActivityToolbarTitle(): String? {
        toolbarTitleRes?.let {
            return getString(it)
        }
        return toolbarTitle
    }

    /**
     * Passes the result and extras to the host activity, which decides what comes next. Extras
     * default to an empty bundle.
     */
    fun finishFragment(fragmentResult: FragmentResult, extraInfo: Bundle = bundleOf()) {
        activity.handleFragmentDone(fragmentResult, extraInfo)
    }

    open fun updateMenu() {}

    fun setTitle(@StringRes titleRes: Int? = null, title: String? = null) {
        // Does nothing if the view is not created yet or the layout has no title view.
        view?.findViewById<TextView>(R.id.title)?.setText(titleRes, title)
    }

    fun setTitle(title: String) {
        setTitle(null, title)
    }

    fun setSubTitle(@StringRes subtitleRes: Int? = null, subtitle: String? = null) {
        view?.findViewById<TextView>(R.id.subtitle)?.setText(subtitleRes, subtitle)
    }

    fun setSubTitle(subtitle: String) {
        setSubTitle(null, subtitle)
    }

    fun setDescription(@StringRes descriptionRes: Int? = null, description: String? = null) {
        view?.findViewById<TextView>(R.id.description)?.setText(descriptionRes, description)
    }

    fun setDescription(description: String) {
        setDescription(null, description)
    }

    fun setImage(@DrawableRes image: Int) {
        view?.findViewById<ImageView>(R.id.image)?.setImageResource(image)
    }
}
