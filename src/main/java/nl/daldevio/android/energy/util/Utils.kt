/*
 * Shakes form views sideways as error feedback, converts dp to pixels, and checks account email
 * and password input. wiggle reads one horizontal distance from resources and passes each non-null
 * view to wiggleViewHorizontally. That function fixes the vertical amount at zero and calls
 * wiggleView, which builds, configures and starts the translate animation.
 */
package nl.daldevio.android.energy.util

import android.content.Context
import android.util.Patterns
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import nl.daldevio.android.energy.R
import nl.daldevio.android.hw.ui.view.animation.WiggleInterpolator
import nl.daldevio.android.shared.context.AppContext

class Utils {

	private val TAG = Utils::class.java.simpleName

	companion object {
		/**
		 * Provide a way of wiggling views.
		 * @param context the context
		 * @param editText the edittext to wiggle
		 * @param errorText the error text to wiggle
		 * @param exclamation the exclamation mark to wiggle
		 * @param showPasswordButton the show password checkbox to wiggle
		 */
		fun wiggle(
			context: Context,
			editText: EditText?,
			errorText: TextView?,
			exclamation: View?,
			showPasswordButton: CheckBox?
		) {

			// The distance is read in pixels once and shared, so every view moves by the same
			// amount; each view gets 8 wiggles over 800 ms.
			val wiggleAmountHorizontalPx = context.resources.getDimension(R.dimen.wiggle_amount_horizontal)
			if (editText != null) {
				wiggleViewHorizontally(editText, wiggleAmountHorizontalPx, 8, 800)
			}
			if (errorText != null) {
				wiggleViewHorizontally(errorText, wiggleAmountHorizontalPx, 8, 800)
			}
			if (exclamation != null) {
				wiggleViewHorizontally(exclamation, wiggleAmountHorizontalPx, 8, 800)
			}
			if (showPasswordButton != null) {
				wiggleViewHorizontally(showPasswordButton, wiggleAmountHorizontalPx, 8, 800)
			}
		}

		fun wiggleViewHorizontally(view: View, wiggleAmountPx: Float, wiggleCount: Int, duration: Int) {
			wiggleView(view, wiggleAmountPx, 0f, wiggleCount, duration)
		}

		fun wiggleView(view: View, wiggleAmountXPx: Float, wiggleAmountYPx: Float, wiggleCount: Int, duration: Int) {

			view.requestLayout()

			// With ABSOLUTE types the values are pixel offsets: X runs between 0 and
			// wiggleAmountXPx and Y between 0 and wiggleAmountYPx, and the interpolator decides
			// where in that span the view sits over time.
			val translate = TranslateAnimation(
				TranslateAnimation.ABSOLUTE,
				0F,
				TranslateAnimation.ABSOLUTE,
				wiggleAmountXPx,
				TranslateAnimation.ABSOLUTE,
				0F,
				TranslateAnimation.ABSOLUTE,
				wiggleAmountYPx
			)

			val wiggleInterpolator = WiggleInterpolator()
			wiggleInterpolator.setWiggleCount(wiggleCount)
			translate.setInterpolator(wiggleInterpolator)
			translate.duration = duration.toLong()
			// The animation is attached to the view before start, so the view runs it on its next
			// draw.
			view.animation = translate
			translate.start()
		}

		/** Convert Dp to Pixel  */
		fun dpToPx(dp: Int): Int {
			val resources = AppContext.appContext.resources
			val density = resources.displayMetrics.density
			// Adding 0.5 before truncating rounds to the nearest pixel for non-negative input: 10
			// dp at density 2.75 gives 27.5 + 0.5 = 28 px.
			return (dp * density + 0.5f).toInt()
		}

		fun validAccountEmail(email: String): Boolean {
			return Patterns.EMAIL_ADDRESS.matcher(email).matches()
		}

		fun validAccountPassword(password: String): Boolean {
			// Only emptiness is checked, so a password of a single space passes.
			return password.isNotEmpty()
		}
	}

}
