/*
 * Draws a pill-shaped on/off switch whose track and fill use a horizontal linear gradient, and
 * keeps a Checkable checked flag that clicks flip. onMeasure computes every rectangle from the
 * measured size, then snaps the thumb and fill to the stored checked state. onDraw paints a dark
 * grey layer first and the gradient layer over it, so the paint alphas chosen by setEnabled decide
 * which layer shows. Checked changes either move the thumb and fill edges at once or post a 150 ms
 * animation of the same edges, while the flag and onToggleListener are updated straight away.
 * Gradient colours and stops come from XML attributes with built-in defaults and are carried
 * through a saved-state Bundle.
 */
package nl.daldevio.android.hw.ui.view.toggle

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Checkable
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.sin
import nl.daldevio.android.hw.ui.R
import nl.daldevio.android.shared.util.BundleCompat

/**
 * Custom toggle button drawn with a gradient.
 * Use the [OnToggleListener] to get state changes.
 */
class GradientToggleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle), Checkable, View.OnClickListener {
    /**
     * Gradient paints of the enabled layer; initShaders gives all three the same shader, which
     * replaces their colour.
     */
    private val filledPaint: Paint
    private val strokePaint: Paint
    private val glowPaint: Paint
    /**
     * Solid DISABLED_COLOR paints for the grey layer that onDraw draws beneath the gradient layer.
     */
    private val disabledFilledPaint: Paint
    private val disabledStrokePaint: Paint
    private val thumbPaint: Paint
    private val thumbShadowPaint: Paint

    /**
     * Thumb paint of the grey layer: a copy of thumbPaint at alpha 200 whose alpha setEnabled
     * never changes.
     */
    private val disabledThumbPaint: Paint

    /**
     * Only valid inside getAttributeSet, which recycles it before returning.
     */
    private lateinit var typedArray: TypedArray
    /**
     * Colours and stops handed to LinearGradient; the two arrays must have equal length, which
     * getAttributeSet enforces for XML input.
     */
    @get:ColorInt
    protected var gradientColors: IntArray = DEFAULT_GRADIENT
    protected var gradientPositions: FloatArray = DEFAULT_GRADIENT_POSITIONS

    /**
     * Placeholder until onMeasure sets it to 3 dp in pixels; every inset of the rectangles below
     * derives from it.
     */
    private var strokeWidth = 4f

    /**
     * Pixel geometry filled by onMeasure. The checked and unchecked thumb rects are the two end
     * stops, while currentThumbRect and currentFillRect hold the live edges that setChecked moves
     * and onDraw paints.
     */
    private val minimalFilledRect = RectF(1f, 1f, 0f, 0f)
    private val currentFillRect = RectF(1f, 1f, 0f, 0f)
    private val fullBackgroundRect = RectF(1f, 1f, 0f, 0f)
    private val glowBackgroundRect = RectF(1f, 1f, 0f, 0f)
    private val checkedThumbRect = RectF(1f, 1f, 0f, 0f)
    private val unCheckedThumbRect = RectF(1f, 1f, 0f, 0f)
    private val currentThumbRect = RectF(0f, 0f, 0f, 0f)
    private val currentThumbShadow = RectF(0f, 0f, 0f, 0f)
    /**
     * Backing field for isChecked; it is set before any animation finishes, so it holds the target
     * state rather than what is on screen.
     */
    private var checked = false
    /**
     * Pixels per dp, used to turn the dp minimums, stroke width and blur radii into pixels.
     */
    private var scale = resources.displayMetrics.density

    /**
     * The listener which will be called when the toggle state of the button is changed.
     * [onToggleListener] is `null` by default, so it will only get called if you have set a listener.
     */
    var onToggleListener: OnToggleListener? = null

    /**
     * Sets whether the view should be greyed out when disabled or appear normal,
     * but just become non-clickable.
     */
    var greyedOutWhenDisabled = false
        set(value) {
            // The field is initialised before the init block runs, so getAttributeSet can assign
            // it safely; outside the layout editor preview, a change re-applies the current
            // enabled state without animation so the paint alphas follow the new mode.
            if (field != value) {
                field = value
                if (!isInEditMode) setEnabled(isEnabled, false)
            }
        }

    /**
     * Paints must exist before getAttributeSet runs, because assigning isEnabled there goes
     * through setEnabled, which writes their alphas.
     */
    init {
        filledPaint = Paint()
        filledPaint.color = Color.WHITE
        filledPaint.style = Paint.Style.FILL
        filledPaint.isAntiAlias = true

        strokePaint = Paint()
        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true

        disabledFilledPaint = Paint()
        disabledFilledPaint.color = DISABLED_COLOR
        disabledFilledPaint.style = Paint.Style.FILL
        disabledFilledPaint.isAntiAlias = true

        disabledStrokePaint = Paint()
        disabledStrokePaint.color = DISABLED_COLOR
        disabledStrokePaint.style = Paint.Style.STROKE
        disabledStrokePaint.isAntiAlias = true

        thumbPaint = Paint()
        thumbPaint.style = Paint.Style.FILL
        thumbPaint.isAntiAlias = true
        thumbPaint.color = Color.WHITE

        // Copies thumbPaint's anti-aliasing before switching to a black outline; the OUTER blur of
        // 3 dp draws the shadow only outside the shape. Its alpha of 220 is replaced by the first
        // setEnabled call.
        thumbShadowPaint = Paint(thumbPaint)
        thumbShadowPaint.style = Paint.Style.STROKE
        thumbShadowPaint.color = Color.BLACK
        thumbShadowPaint.alpha = 220
        thumbShadowPaint.maskFilter = BlurMaskFilter(scale * 3, BlurMaskFilter.Blur.OUTER)

        disabledThumbPaint = Paint(thumbPaint)
        disabledThumbPaint.alpha = 200

        // Starts as a copy of strokePaint; the grey colour only matters until initShaders assigns
        // the gradient shader.
        glowPaint = Paint()
        glowPaint.set(strokePaint)
        glowPaint.color = Color.GRAY
        glowPaint.maskFilter = BlurMaskFilter(scale * 5, BlurMaskFilter.Blur.OUTER)
        glowPaint.alpha = 40

        // The blur mask filters need software rendering
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Attributes are read after all paints and fields are ready; clicks are then routed to
        // this view's own onClick.
        getAttributeSet(context, attrs)
        setOnClickListener(this)
    }

    /**
     * Sets the view whether the view should be greyed out when disabled or appear normal,
     * but just become non-clickable.
     */
    fun setGreyedOutWhenDisabled(greyedOutWhenDisabled: Boolean, animate: Boolean) {
        // Assigning the property runs its setter, which already re-applies the enabled state
        // without animation; the call below then repeats it with the requested animate flag.
        if (this.greyedOutWhenDisabled != greyedOutWhenDisabled) {
            this.greyedOutWhenDisabled = greyedOutWhenDisabled
            if (!isInEditMode) setEnabled(isEnabled, animate)
        }
    }

    /**
     * Any click flips the state through toggle, which animates and notifies the listener.
     */
    override fun onClick(v: View?) {
        toggle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Each spec's size is used whatever its mode, and values below 50 x 30 dp are raised. With
        // scale 2 and a size of 0 from an unspecified spec, the view becomes 100 x 60 px.
        var dpWidthInPx = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        var dpHeightInPx = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()

        val minimalWidth = 50f
        if (dpWidthInPx < minimalWidth * scale) {
            dpWidthInPx = minimalWidth * scale
        }
        val minimalHeight = 30f
        if (dpHeightInPx < minimalHeight * scale) {
            dpHeightInPx = minimalHeight * scale
        }

        // Example with scale 2 and 200 x 80 px: stroke 6 px, track (6, 6, 194, 74), unchecked
        // thumb (7.2, 7.2, 74, 74), checked thumb (127.2, 7.2, 192.8, 74). Each thumb is close to
        // a square with sides near the height, sitting at one end of the track.
        this.strokeWidth = 3f * scale
        strokePaint.strokeWidth = this.strokeWidth
        disabledStrokePaint.strokeWidth = this.strokeWidth
        glowPaint.strokeWidth = this.strokeWidth * 1.2f

        fullBackgroundRect.left = this.strokeWidth
        fullBackgroundRect.top = this.strokeWidth
        fullBackgroundRect.bottom = dpHeightInPx - this.strokeWidth
        fullBackgroundRect.right = dpWidthInPx - this.strokeWidth

        // The minimal fill starts as the whole track; its right edge is pulled back to the
        // unchecked thumb by the setChecked call at the end of this method.
        minimalFilledRect.set(fullBackgroundRect)
        minimalFilledRect.top = this.strokeWidth
        minimalFilledRect.bottom = dpHeightInPx - this.strokeWidth

        glowBackgroundRect.left = 0f
        glowBackgroundRect.top = 0f
        glowBackgroundRect.bottom = dpHeightInPx
        glowBackgroundRect.right = dpWidthInPx

        unCheckedThumbRect.top = this.strokeWidth * 1.2f
        unCheckedThumbRect.left = this.strokeWidth * 1.2f
        unCheckedThumbRect.bottom = dpHeightInPx - this.strokeWidth
        unCheckedThumbRect.right = dpHeightInPx - this.strokeWidth

        checkedThumbRect.top = this.strokeWidth * 1.2f
        checkedThumbRect.left = dpWidthInPx - dpHeightInPx + this.strokeWidth * 1.2f
        checkedThumbRect.bottom = dpHeightInPx - this.strokeWidth
        checkedThumbRect.right = dpWidthInPx - this.strokeWidth * 1.2f

        // Only the top and bottom of the shadow are kept from here; onDraw rewrites left and right
        // from the thumb on every frame.
        currentThumbShadow.top = 0.1f
        currentThumbShadow.left = 0.1f
        currentThumbShadow.bottom = dpHeightInPx
        currentThumbShadow.right = dpHeightInPx

        if (!isChecked) {
            currentThumbRect.set(unCheckedThumbRect)
            currentFillRect.set(minimalFilledRect)
        } else {
            currentThumbRect.set(checkedThumbRect)
            currentFillRect.set(fullBackgroundRect)
        }

        setMeasuredDimension(dpWidthInPx.toInt(), dpHeightInPx.toInt())
        // Shaders are rebuilt on each measure because the gradient length equals the view width.
        initShaders(dpWidthInPx, dpHeightInPx)

        // Restore the checked state
        setChecked(checked, animate = false, callListener = false)

        // Assigning the property calls setEnabled(enabled, false), re-applying paint alphas and
        // view alpha for the current enabled and greyed-out settings.
        isEnabled = isEnabled
    }

    private fun initShaders(dpWidthInPx: Float, dpHeightInPx: Float) {
        // An angle of 180 degrees gives an end point of about (-width, 0), a horizontal gradient
        // pointing left from the origin. With MIRROR tiling, a point d px right of the origin
        // takes the colour at fraction d / width, so colours run left to right; the default stops
        // keep the blue up to 30 % and reach full transparency at 80 % of the width.
        val angle = 180.0
        val endX = dpWidthInPx * cos(Math.toRadians(angle))
        val endY = dpWidthInPx * sin(Math.toRadians(angle))
        val shader = LinearGradient(
            0f,
            0f,
            endX.toFloat(),
            endY.toFloat(),
            gradientColors,
            gradientPositions,
            Shader.TileMode.MIRROR
        )
        glowPaint.shader = shader
        filledPaint.shader = shader
        strokePaint.shader = shader
    }

    /**
     * Public variant using the current laid-out size; before layout, width and height are 0.
     */
    fun initShaders() {
        initShaders(width.toFloat(), height.toFloat())
    }

    private fun getAttributeSet(context: Context, attrs: AttributeSet?) {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientToggleView)
        val gradientColorArrayResId = typedArray.getResourceId(
            R.styleable.GradientToggleView_gradient_colors, 0)
        try {
            // A missing attribute yields id 0; throwing sends it into the catch, so missing and
            // unreadable arrays share the default path.
            if (gradientColorArrayResId == 0) {
                throw IllegalArgumentException()
            }
            this.gradientColors = resources.getIntArray(gradientColorArrayResId)
        } catch (exception: Exception) {
            this.gradientColors = DEFAULT_GRADIENT
        }
        val gradientPositionArrayResId = typedArray.getResourceId(
            R.styleable.GradientToggleView_gradient_positions, 0)
        try {
            if (gradientPositionArrayResId == 0) {
                throw IllegalArgumentException()
            }
            // Positions are read as strings and parsed one by one; a single unparsable entry makes
            // the whole array fall back to the defaults.
            val gradientPositionStringsArray =
                resources.getStringArray(gradientPositionArrayResId)
            val gradientPositions = FloatArray(gradientPositionStringsArray.size)

            for (i in gradientPositionStringsArray.indices) {
                gradientPositions[i] =
                    java.lang.Float.parseFloat(gradientPositionStringsArray[i])
            }

            this.gradientPositions = gradientPositions
        } catch (exception: Exception) {
            this.gradientPositions = DEFAULT_GRADIENT_POSITIONS
        }
        // LinearGradient needs one position per colour, so a length mismatch resets both arrays
        // even if only one came from XML. Example: three XML colours with the default two stops
        // fall back to the default gradient.
        if (this.gradientColors.size != this.gradientPositions.size) {
            this.gradientColors = DEFAULT_GRADIENT
            this.gradientPositions = DEFAULT_GRADIENT_POSITIONS
        }

        // Goes through the overridden setEnabled, which sets paint alphas and view alpha
        // immediately.
        isEnabled = typedArray.getBoolean(R.styleable.GradientToggleView_enabled, isEnabled)

        // Initial checked state
        checked = typedArray.getBoolean(R.styleable.GradientToggleView_checked, false)

        // Read after isEnabled so that, when true, the setter re-applies the already-set enabled
        // state in greyed-out mode.
        greyedOutWhenDisabled = typedArray.getBoolean(
            R.styleable.GradientToggleView_greyed_out_when_disabled, false)

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The shadow follows the thumb with strokeWidth of extra room on each side; the blur then
        // spreads outside that box.
        currentThumbShadow.left = currentThumbRect.left - strokeWidth
        currentThumbShadow.right = currentThumbRect.right + strokeWidth

        // This draws the disabled states
        canvas.drawRoundRect(
            fullBackgroundRect,
            height / 2f,
            height / 2f,
            disabledStrokePaint
        )
        // Every corner radius is half the view height, which rounds the ends; the fill spans from
        // the track's left edge to currentFillRect.right.
        canvas.drawRoundRect(
            currentFillRect,
            height / 2f,
            height / 2f,
            disabledFilledPaint
        )
        canvas.drawRoundRect(
            currentThumbShadow,
            height / 2f,
            height / 2f,
            thumbShadowPaint
        )
        canvas.drawRoundRect(
            currentThumbRect,
            height / 2f,
            height / 2f,
            disabledThumbPaint
        )

        // This draws the enabled states
        canvas.drawRoundRect(
            fullBackgroundRect,
            height / 2f,
            height / 2f,
            strokePaint
        )
        // The gradient layer covers the grey one while its paints are at alpha 255; when disabled
        // and greyed out they are at 0, leaving only the grey layer, faded by the view alpha of
        // 0.5.
        canvas.drawRoundRect(
            currentFillRect, height / 2f, height / 2f, filledPaint
        )
        // The shadow paint is shared by both layers, so the alpha setEnabled gives it applies to
        // both draws.
        canvas.drawRoundRect(
            currentThumbShadow,
            height / 2f,
            height / 2f,
            thumbShadowPaint
        )
        canvas.drawRoundRect(
            currentThumbRect, height / 2f, height / 2f, thumbPaint
        )

    }


    /**
     * Sets the checked state, optionally animated and optionally notifying the listener.
     */
    fun setChecked(checked: Boolean, animate: Boolean, callListener: Boolean) {
        // Without animation only the horizontal edges move; top and bottom stay as onMeasure set
        // them. Unchecked, the fill ends at the unchecked thumb's right edge; checked, it reaches
        // the track's right edge.
        if (!animate) {
            if (!checked) {
                currentThumbRect.left = unCheckedThumbRect.left
                currentThumbRect.right = unCheckedThumbRect.right
                currentFillRect.right = unCheckedThumbRect.right
            } else {
                currentThumbRect.left = checkedThumbRect.left
                currentThumbRect.right = checkedThumbRect.right
                currentFillRect.right = fullBackgroundRect.right
            }
            invalidate()

            this.checked = checked
            if (callListener) this.onToggleListener?.onToggle(checked)
        } else {
            // The animated path also updates the flag and calls the listener at once, before the
            // animation runs.
            setChecked(checked, callListener)
        }
    }

    fun setChecked(checked: Boolean, callListener: Boolean) {
        // post() runs the animation on the UI thread
        this.post {
            // Each animator starts from the current edge value, so a toggle during a running
            // animation starts from wherever the thumb is drawn.
            var leftAnimator: ValueAnimator? = null
            var rightAnimator: ValueAnimator? = null
            val enabledRightAnimator: ValueAnimator

            if (!checked) {
                leftAnimator = ValueAnimator.ofFloat(currentThumbRect.left, unCheckedThumbRect.left)
                rightAnimator = ValueAnimator.ofFloat(
                    currentThumbRect.right,
                    unCheckedThumbRect.right
                )
                enabledRightAnimator = ValueAnimator.ofFloat(
                    currentFillRect.right,
                    unCheckedThumbRect.right
                )
            } else {
                leftAnimator = ValueAnimator.ofFloat(currentThumbRect.left, checkedThumbRect.left)
                rightAnimator =
                    ValueAnimator.ofFloat(currentThumbRect.right, checkedThumbRect.right)
                enabledRightAnimator =
                    ValueAnimator.ofFloat(currentFillRect.right, fullBackgroundRect.right)
            }

            // Only this listener invalidates; the right-edge and fill listeners rely on the redraw
            // it requests.
            leftAnimator?.addUpdateListener { valueAnimator ->
                currentThumbRect.left = valueAnimator.animatedValue as Float
                invalidate()
            }

            rightAnimator?.addUpdateListener { valueAnimator ->
                currentThumbRect.right = valueAnimator.animatedValue as Float
            }

            enabledRightAnimator.addUpdateListener { valueAnimator ->
                currentFillRect.right = valueAnimator.animatedValue as Float
            }

            // All three edges move together for 150 ms on an accelerating curve.
            val animatorSet = AnimatorSet()

            animatorSet.playTogether(leftAnimator, rightAnimator, enabledRightAnimator)

            animatorSet.interpolator = AccelerateInterpolator()
            animatorSet.duration = 150
            animatorSet.start()
        }

        // These run immediately, before the posted animation starts, so isChecked and the listener
        // already see the new state while the thumb is still moving.
        this.checked = checked
        if (callListener) this.onToggleListener?.onToggle(checked)
        postInvalidate()
    }

    /**
     * Checkable entry point, reached by toggle and the isChecked property: animated, with the
     * listener called.
     */
    override fun setChecked(checked: Boolean) {
        setChecked(checked, true)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Kotlin's isChecked assignment calls setChecked(Boolean), so this path animates.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    /**
     * Plain setEnabled calls, including the property assignments in this class, never animate.
     */
    override fun setEnabled(enabled: Boolean) {
        setEnabled(enabled, false)
    }

    fun setEnabled(enabled: Boolean, animate: Boolean) {
        // The View's enabled flag changes at once; only the visual change may be animated.
        super.setEnabled(enabled)

        if (animate) {
            this.post {
                val glowAnimator: ValueAnimator
                val enabledAnimator: ValueAnimator
                val enabledRightAnimator: ValueAnimator
                val thumbShadowAnimator: ValueAnimator
                val thumbAnimator: ValueAnimator


                // Each gradient-layer paint goes to 255 unless the view is disabled and greyed
                // out, in which case it goes to 0. Example: disabling with greying on fades these
                // paints to 0 and the view alpha to 0.5; with greying off only the view alpha
                // changes.
                glowAnimator = ValueAnimator.ofInt(
                    glowPaint.alpha,
                    if (enabled || !greyedOutWhenDisabled) 255 else 0
                )
                enabledAnimator = ValueAnimator.ofInt(
                    strokePaint.alpha,
                    if (enabled || !greyedOutWhenDisabled) 255 else 0
                )
                enabledRightAnimator = ValueAnimator.ofInt(
                    filledPaint.alpha,
                    if (enabled || !greyedOutWhenDisabled) 255 else 0
                )
                thumbShadowAnimator = ValueAnimator.ofInt(
                    thumbShadowPaint.alpha,
                    if (enabled || !greyedOutWhenDisabled) 255 else 0
                )
                thumbAnimator = ValueAnimator.ofInt(
                    thumbPaint.alpha,
                    if (enabled || !greyedOutWhenDisabled) 255 else 0
                )
                // The whole view fades to half opacity when disabled, whatever
                // greyedOutWhenDisabled says.
                val alphaAnimator =
                    ValueAnimator.ofFloat(alpha, if (enabled) 1f else 0.5f)

                val animatorSet = AnimatorSet()

                glowAnimator.duration = 150
                glowAnimator.addUpdateListener { valueAnimator ->
                    glowPaint.alpha = valueAnimator.animatedValue as Int
                }
                enabledAnimator.duration = 150
                enabledAnimator.addUpdateListener { valueAnimator ->
                    strokePaint.alpha = valueAnimator.animatedValue as Int
                }
                enabledRightAnimator.duration = 150
                enabledRightAnimator.addUpdateListener { valueAnimator ->
                    filledPaint.alpha = valueAnimator.animatedValue as Int
                }
                thumbShadowAnimator.duration = 150
                thumbShadowAnimator.addUpdateListener { valueAnimator ->
                    thumbShadowPaint.alpha = valueAnimator.animatedValue as Int
                }
                thumbAnimator.duration = 150
                thumbAnimator.addUpdateListener { valueAnimator ->
                    thumbPaint.alpha = valueAnimator.animatedValue as Int
                }
                alphaAnimator.duration = 150
                // Only the view alpha listener invalidates; the paint alpha changes are drawn on
                // the redraws it requests.
                alphaAnimator.addUpdateListener { valueAnimator ->
                    alpha = valueAnimator.animatedValue as Float
                    invalidate()
                }

                animatorSet.playTogether(
                    glowAnimator,
                    enabledAnimator,
                    enabledRightAnimator,
                    thumbShadowAnimator,
                    thumbAnimator,
                    alphaAnimator
                )

                // The interpolator set on the AnimatorSet is applied to every child, each running
                // 150 ms.
                animatorSet.interpolator = AccelerateInterpolator()
                animatorSet.start()
            }
        } else {
            // Same targets as the animated branch, applied at once and followed by a redraw
            // request.
            glowPaint.alpha =
                if (enabled || !greyedOutWhenDisabled) 255.toInt() else 0.toInt()

            strokePaint.alpha =
                if (enabled || !greyedOutWhenDisabled) 255.toInt() else 0.toInt()

            filledPaint.alpha =
                if (enabled || !greyedOutWhenDisabled) 255.toInt() else 0.toInt()

            thumbShadowPaint.alpha =
                if (enabled || !greyedOutWhenDisabled)
                    255.toInt()
                else
                    0.toInt()

            thumbPaint.alpha =
                if (enabled || !greyedOutWhenDisabled)
                    255.toInt()
                else
                    0.toInt()

            alpha = if (enabled) {
                1f
            } else {
                0.5f
            }

            postInvalidate()
        }
    }

    /**
     * Wraps the parent's state under PARENT together with this view's fields; the gradient arrays
     * are stored so restore can rebuild shaders without XML.
     */
    override fun onSaveInstanceState(): Parcelable {
        val superParcelable: Parcelable? = super.onSaveInstanceState()
        val bundle = Bundle()

        bundle.putParcelable("PARENT", superParcelable)
        bundle.putBoolean("greyed_out_when_disabled", greyedOutWhenDisabled)
        bundle.putBoolean("checked", checked)
        bundle.putIntArray("gradientColors", gradientColors)
        bundle.putFloatArray("gradientPositions", gradientPositions)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState, which always writes both gradient
        // arrays that the !! below relies on.
        val bundle = state as Bundle
        super.onRestoreInstanceState(
            BundleCompat.getParcelable(bundle, "PARENT", Parcelable::class.java)
        )
        // The setter re-applies the enabled state if the mode changed; the checked flag becomes
        // thumb and fill geometry when onMeasure restores it.
        greyedOutWhenDisabled = bundle.getBoolean("greyed_out_when_disabled")
        checked = bundle.getBoolean("checked")
        gradientColors = bundle.getIntArray("gradientColors")!!
        gradientPositions = bundle.getFloatArray("gradientPositions")!!
        // Rebuilds shaders from the restored arrays using the current width and height.
        initShaders()
    }

    /**
     * Nothing changes unless both arrays are given, and the caller must keep them equal in length;
     * shaders are built from them when initShaders next runs.
     */
    fun setGradient(@ColorInt colors: IntArray?, positions: FloatArray?) {
        if (colors != null && positions != null) {
            this.gradientColors = colors
            this.gradientPositions = positions
            invalidate()
        }
    }

    companion object {
        val TAG = GradientToggleView::class.simpleName

        /**
         * Default gradient: blue at alpha 235 fading to fully transparent black.
         */
        @androidx.annotation.ColorInt
        private val DEFAULT_CIRCLE_PROGRESS_COLOR = Color.argb(235, 74, 138, 255)
        @ColorInt
        private val DEFAULT_CIRCLE_PROGRESS_COLOR_2 = Color.argb(0, 0, 0, 0)
        @ColorInt
        private val DEFAULT_GRADIENT = intArrayOf(DEFAULT_CIRCLE_PROGRESS_COLOR, DEFAULT_CIRCLE_PROGRESS_COLOR_2)

        private val DEFAULT_GRADIENT_POSITIONS = floatArrayOf(0.3f, 0.8f)

        @ColorInt
        private val DISABLED_COLOR = Color.DKGRAY
    }
}
