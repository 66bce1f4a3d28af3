/*
 * Keeps target values in memory, keyed first by identifier and then by Mode, so a target saved for
 * one pair can be read back later.
 */
package nl.daldevio.android.energy.settings.device.display.displayComponent

class DisplayComponentTargetCache {

    private val targetCache = mutableMapOf<String, MutableMap<Mode, Double>>()

    fun saveValue(identifier: String?, target: Double, mode: Mode) {
        // A null identifier stores nothing, and loadValue returns null for it.
        identifier ?: return
        val map = targetCache.getOrPut(identifier) { mutableMapOf() }
        map[mode] = target
    }

    fun loadValue(identifier: String?, mode: Mode): Double? {
        identifier ?: return null
        val map = targetCache[identifier] ?: return null
        return map[mode]
    }
}
