/*
 * Binds EditableDigitRow items to a row whose EditText takes decimal numbers. bindViewHolder sets
 * the edit icon, the listeners, an input filter built on pattern, and the starting text.
 * convertDouble normalises the text on bind, when focus is lost and on Done. The holder's watcher
 * reports changes only while the field is focused.
 */
package nl.daldevio.android.hw.ui.view.section.row.editableDigit

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.regex.Pattern

import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.hw.ui.utilities.keyboard.focusAndShowKeyboard
import nl.daldevio.android.hw.ui.view.section.row.RowBinder
import nl.daldevio.android.hw.ui.view.section.row.RowModel

class EditableDigitRowBinder : RowBinder<EditableDigitRow, EditableDigitRowBinder.EditableRowHolder>() {

  /**
   * Allows up to five integer digits, then optionally a comma or point followed by up to five
   * decimals.
   */
  private val pattern: Pattern by lazy {
    Pattern.compile("^[\\d]{1,5}+([,.]\\d{0,5})?\$")
  }

  class EditableRowHolder(itemView: View) : RowHolder<EditableDigitRow>(itemView) {
    val editText: EditText? = itemView.findViewById(R.id.value)
    private var textWatcher: TextWatcher? = null

    init {
      // The watcher is added once per holder, so it stays through rebinds. Because it requires
      // focus, the setText calls made on bind and on blur are not reported.
      textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
          editText?.run {
            if (hasFocus()) {
              item?.afterValueChanged?.invoke(s.toString())
            }
          }
        }
      }
      editText?.addTextChangedListener(textWatcher)
    }
  }

  override
  fun createViewHolder(parent: ViewGroup): EditableRowHolder {
    val view: View = inflate(parent, R.layout.section_editable_digit_row)
    return EditableRowHolder(view)
  }

  override fun canBindData(item: Any?): Boolean {
    return item is EditableDigitRow
  }

  @SuppressLint("SetTextI18n")
  override fun bindViewHolder(holder: EditableRowHolder?, item: EditableDigitRow?) {
    super.bindViewHolder(holder, item)
    if (holder == null || item == null) return

    holder.rightDrawableView?.setImageResource(R.drawable.icons_ic_edit)

    holder.editText?.run {
      // Gaining focus posts the cursor move to the end so it runs after focus handling. A field
      // holding only zeros and separators, such as 0.000, is cleared so the user can type fresh.
      setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
          setText(convertDouble(text.toString()))
        }
        if (hasFocus) {
          post { this.setSelection(this.text.length) }
        }
        if (hasFocus && text.matches(Regex("[0.,]+"))) {
          text.clear()
        }
      }
      setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          setText(convertDouble(text.toString()))
        }
        false
      }
      // Returning "" drops the typed text and null keeps it. Deletions and input into an empty
      // field pass unchecked.
      filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        var stateVal: String?
        if (dest.isNotEmpty()) {
          if (source.isNotEmpty()) {

            // Builds the text as it would read after the edit: 12.3 plus 4 at the end gives 12.34,
            // which matches, while a sixth integer digit fails.
            val destStart = dest.toString().replaceRange(dstart, dend, source).toString()
            val matcher = pattern.matcher(destStart)

            stateVal = if (!matcher.matches()) "" else null
          } else {
            stateVal = null // Deletion
          }
        } else {
          stateVal = null // Normal input
        }
        stateVal
      })

      setText(convertDouble(item.value.toString()))
      holder.itemView.setOnClickListener { focusAndShowKeyboard() }
      // A supplied listener replaces the Done handler set above, so Done then no longer reformats
      // the text.
      item.onEditorAction?.let { setOnEditorActionListener(it) }
    }

    (holder.drawableView?.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = 0
  }

  @Suppress("SameParameterValue")
  private fun convertDouble(txt: String): String {
    val defaultTxt = "0.000"

    return try {
      var parsed = txt.takeIf { t ->
        t != "null"
      }?.replace(",", ".") ?: defaultTxt
      val d = try {
        parsed.toDouble()
      } catch (ex: Exception) {
        0.0
      }
      // Text containing a separator keeps its significant decimals, with at least three: 1,5 gives
      // 1.500 and 1.23456 stays as it is. Other input, including null, goes through #.000, so 2
      // gives 2.000.
      val str = if (parsed.contains(".") && txt != "null"){
        val splited = BigDecimal(d.toString()).stripTrailingZeros().toPlainString().split(".")
        val decimal = if (splited.getOrElse(1) { "" }.length < 3) 3 else splited[1].length
        "%.${decimal}f".format(d)
      } else {
        DecimalFormat("#.000").format(d)
      }

      Log.d("convertDouble", "convertDouble: $parsed $txt $str")

      val sep = DecimalFormatSymbols().decimalSeparator
      // #.000 drops a zero integer part, so 0 formats as .000 and needs its leading 0 put back.
      if (str[0] == '.' || str[0] == ',') {
        (""+"0"+str).replace(".", sep.toString())
      } else {
        str.replace(".", sep.toString())
      }
    } catch (e: NumberFormatException) {
      e.printStackTrace()
      defaultTxt
    }
  }
}
