/*
 * A SeekBar for brightness whose maximum defaults to 255. An android:max set in XML is kept as
 * given.
 */
package nl.daldevio.android.hw.ui.view.slider

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * Slider for a brightness value, 0 to [getMax] (255 unless set otherwise).
 */
class BrightnessSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    init {
        // Looks for android:max in the inflation attributes. With no attrs, or no max among them,
        // max becomes 255.
        if (attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "max") == null) max = 255
    }
}
