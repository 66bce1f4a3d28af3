package nl.daldevio.android.energy.home.graph

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.util.Utils

/**
 * Graph scaling options for the graph height.
 */
enum class GraphScalingSize() {
    Mini,
    Small,
    Medium,
    Large;

    /**
     * Height in pixels for the current scaling option.
     */
    fun height(): Int {
        // Values are in dp and converted with Utils.dpToPx, so the returned pixel height depends
        // on the display.
        return when(this) {
            Mini -> 95
            Small -> 180
            Medium -> 250
            Large -> 320
        }.let { Utils.dpToPx(it) }
    }

    /**
     * Cycles in declaration order, and Large wraps back to Mini, so calling this repeatedly never
     * runs out of sizes.
     */
    fun next(): GraphScalingSize = when(this) {
        Mini -> Small
        Small -> Medium
        Medium -> Large
        Large -> Mini
    }

    /**
     * Value used for persisting this size as a preference.
     */
    fun toStoredPreferenceValue(): String = when(this) {
        // Fixed literals decouple saved preferences from constant names. Keep them in sync with
        // fromStoredPreferenceValue.
        Mini -> "Mini"
        Small -> "Small"
        Medium -> "Medium"
        Large -> "Large"
    }

    /**
     * String resource with the human-readable name for this size.
     */
    fun localizedResource(): Int = when(this) {
        Mini -> R.string.graph_scaling_mini
        Small -> R.string.graph_scaling_small
        Medium -> R.string.graph_scaling_medium
        Large -> R.string.graph_scaling_large
    }

    companion object {
        /**
         * Unknown or outdated stored strings give null instead of throwing.
         */
        fun fromStoredPreferenceValue(value: String) = when(value) {
             "Mini" -> Mini
             "Small" -> Small
             "Medium" -> Medium
             "Large" -> Large
            else -> null
        }
    }
}
