package nl.daldevio.android.energy.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.TextAppearanceSpan

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import nl.daldevio.android.energy.R

/**
 * Builds a spannable with a tinted drawable that forces the colour representation on the UI
 */
fun SpannableStringBuilder.appendTintedDrawable(image: Drawable, @ColorInt color: Int, smallRender: Boolean) {
    // `DrawableCompat.wrap` is required for tinting on API < 21. `.mutate()` is required
    // to allow multiple tinted instances of the same icon.
    val wrappedIcon = DrawableCompat.wrap(image).mutate()
    DrawableCompat.setTint(wrappedIcon, color)

    (Utils.dpToPx(if (smallRender) 16 else 20)).also {
        // Square icon, 16 dp when small and 20 dp otherwise.
        wrappedIcon.setBounds(0, 0, it, it)
    }

    // ALIGN_CENTER exists only from API 29; older versions fall back to baseline.
    val icon = ImageSpan(wrappedIcon, if (smallRender) DynamicDrawableSpan.ALIGN_BOTTOM else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) DynamicDrawableSpan.ALIGN_CENTER else DynamicDrawableSpan.ALIGN_BASELINE)

    val start = length
    // The placeholder characters stay in the text; the span only draws over all seven of them.
    append(" image ")
    setSpan(icon, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

/**
 *  create a one-color dot
 */
fun SpannableStringBuilder.oneBall(context: Context, color: Int, text:String,span : TextAppearanceSpan) {
    // If the drawable cannot be loaded, no dot is appended but the text still is.
    AppCompatResources.getDrawable(context, R.drawable.balll)
            ?.let { balls -> DrawableCompat.wrap(balls).mutate() }?.apply {
                setTint(color)
                val dimen = Utils.dpToPx(16)
                setBounds(0,0,dimen,dimen)
                // 0 is DynamicDrawableSpan.ALIGN_BOTTOM.
                val drawableScalable = ImageSpan(this,0)
                val start = length
                append(" image ")
                setSpan(drawableScalable, start,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            }
    val start0 = length
    append(text)
    setSpan(span,start0,length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}

// metod for create two colored intersecting balls
fun SpannableStringBuilder.twoBallsIntersection(context: Context, firstColor: Int, secondColor: Int, text:String, span : TextAppearanceSpan){

    //Build a bitmap containing two overlapping balls of the necessary color.
    val px =  Utils.dpToPx(16)
    // A transparent ARGB_8888 bitmap, so only the circles show.
    val combinedImage = Bitmap.createBitmap(px, px, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(combinedImage)
    val diameter = px.toFloat()
    val radius = diameter/2
    val smallRadius = diameter/4
    val touchingRatio = 3/4f

    // Right ball
    Paint().apply {
        color = secondColor
        style = Paint.Style.FILL
        // With px = 48, the centre is at 36 and the radius 12, touching the right edge.
        val horizontal = (diameter * touchingRatio)
        canvas.drawCircle(horizontal, radius, smallRadius, this)
    }

    // Middle black circle
    Paint().apply {
        color = Color.BLACK
        style = Paint.Style.FILL
        // Pixel offsets, not dp. With px = 48, the centre is 23, and the left ball at 20 is drawn
        // over it.
        val horizontal = smallRadius+ 11 // intersection of balls 11 px
        canvas.drawCircle(horizontal, radius, smallRadius, this)
    }
    //Left ball
        Paint().apply {
        color = firstColor
        style = Paint.Style.FILL
        val horizontal = smallRadius+ 8 // intersection of balls 8px
        canvas.drawCircle(horizontal, radius, smallRadius, this)
    }

    //Assign the resulting bitmap to an ImageSpan.
    val circles = BitmapDrawable(context.resources, combinedImage).apply {
        // ImageSpan sizes from the drawable bounds, so these must be set.
        setBounds(0, 0, px, px)
    }
    val drawableSpannable = ImageSpan(circles, 0)
    val start = length
    append(" image ")
    setSpan(drawableSpannable, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    // Separates the image from the label text.
    append(" ")
    val startText = length
    append(text)
    setSpan(span, startText, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
}
