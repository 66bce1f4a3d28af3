/*
 * Edits one tariff price and returns it to the caller as the activity result. onCreate reads the
 * tariff type, title and price from the intent extras, shows the price with the locale's decimal
 * separator and installs an input filter that limits what can be typed. A keyboard Go, Next or
 * Done action, or back navigation, reads the typed text in onBackPressed. finish then returns the
 * type and the dot-formatted price only when the text differs from the starting value. The
 * keyboard is shown on resume and hidden on pause.
 */
package nl.daldevio.android.energy.settings.tariffs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.DialogSupport
import nl.daldevio.android.hw.ui.activity.HWCenteredToolbarActivity
import nl.daldevio.android.hw.ui.utilities.keyboard.hideKeyboard
import nl.daldevio.android.hw.ui.utilities.keyboard.showKeyboard
import nl.daldevio.android.shared.util.IntentCompat

class TariffInputActivity : HWCenteredToolbarActivity(), DialogSupport {

    override lateinit var dialog: MaterialDialog

    private lateinit var priceTariff: PriceTariffEnum
    private var originalPrice: String = ""
    private var newPrice: String = ""

    private val editText: EditText? by lazy { findViewById<EditText>(R.id.editText) }
    private val descriptionText: TextView? by lazy { findViewById<TextView>(R.id.description) }
    /**
     * Accepts 1 to 5 digits, then optionally a comma or dot followed by 0 to 5 digits: "12,5" and
     * "3." match, while "123456" and ",5" do not.
     */
    private val pattern by lazy { Pattern.compile("^[\\d]{1,5}+([,.]\\d{0,5})?$") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dialog = MaterialDialog(this@TariffInputActivity)
        IntentCompat.getSerializableExtra(intent, EXTRA_TARIFF_TYPE, PriceTariffEnum::class.java)?.let {
            priceTariff = it
        }
        // Title from the extra, falling back to the default toolbar title
        toolbar?.setTitle(intent.getIntExtra(TariffInputActivity.EXTRA_TITLE_RESOURCE, getToolbarTitleRes()))

        val separator = DecimalFormatSymbols().decimalSeparator
        originalPrice = intent.getStringExtra(TariffInputActivity.EXTRA_TARIFF_PRICE) ?: "0.00000"
        originalPrice = originalPrice.replace(".", separator.toString())
        newPrice = originalPrice

        toolbar?.setNavigationIcon(R.drawable.ic_chevron_left)
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        editText?.setText(originalPrice)  // add tariff already present
        editText?.setSelection(editText?.getText().toString().length)  // set cursor at the end

        if (priceTariff == PriceTariffEnum.PriceWater) {
            descriptionText?.setText(R.string.tariff_water_description)
        }

        // Only accept a tariff with at most 5 digits before the separator (for example 55555) and
        // at most 5 digits after it (for example 55555,55555)
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source.isNotEmpty()) {
                // Builds the text as it would look after the edit; for example, typing "4" at the
                // end of "12,3" gives "12,34", which matches. Returning "" rejects the insertion
                // and null keeps it.
                val set = StringBuilder(dest.toString()).replace(dstart, dend, source.toString()).toString()
                if (!pattern.matcher(set).matches()) {
                    return@InputFilter ""
                }
            }
            null
        }
        editText?.filters = arrayOf(filter)

        editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    // When the field is empty, the action is still consumed but the screen stays
                    // open.
                    if (editText?.getText().toString().isNotEmpty()) {
                        this.onBackPressed()
                    }
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        showKeyboard(editText)
    }

    override fun onPause() {
        this.hideKeyboard()
        super.onPause()
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.settings_menu_tariffs
    }

    /**
     * With empty text, super.finish skips this class's finish, so no result is set; otherwise
     * finish reports the new price.
     */
    override fun onBackPressed() {
        newPrice = editText?.getText().toString()
        if (newPrice.isNotEmpty()) {
            finish()
        } else {
            super.finish()
        }
    }

    override fun finish() {
        // Both values are in locale format, so text left unchanged sets no result.
        if (originalPrice != newPrice) {
            val intent = Intent()
            intent.putExtra(EXTRA_TARIFF_TYPE, priceTariff)
            intent.putExtra(EXTRA_TARIFF_PRICE, newPrice.replace(",", "."))
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun getBaseContentLayoutRes(): Int {
        return R.layout.activity_tariff_input_edittext
    }

    companion object {
        val TAG = TariffInputActivity::class.simpleName

        const val EXTRA_TITLE_RESOURCE = "EXTRA_TITLE_RESOURCE"
        const val EXTRA_TARIFF_TYPE = "EXTRA_TARIFF_TYPE"
        const val EXTRA_TARIFF_PRICE = "EXTRA_TARIFF_PRICE"
    }

}
