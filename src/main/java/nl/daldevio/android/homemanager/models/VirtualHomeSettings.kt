package nl.daldevio.android.homemanager.models

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.flipkart.zjsonpatch.JsonDiff
import java.io.Serializable
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import nl.daldevio.android.homemanager.asJsonString
import nl.daldevio.android.homemanager.definitions.VHNotification
import nl.daldevio.android.homemanager.emptyJson
import nl.daldevio.android.homemanager.models.WrappedVirtualHomeSettings.Companion.wrapperKey
import nl.daldevio.android.homemanager.objectMapper
import nl.daldevio.android.homemanager.toJsonObject

/**
 * A serializable settings object for a VirtualHome.
 *
 * Subclass this and use `@WrappedVirtualHomeSettings("v1_settings")` on the class.
 * [latestVersion] must be incremented whenever a new setting is added.
 * [setDefaultsForHome] is called once after creating a fresh instance with defaults.
 */
abstract class VirtualHomeSettings(@field:JsonIgnore val latestVersion: Int) : Serializable {

    @JsonIgnore
    var home: VirtualHome? = null

    /**
     * -1 marks an instance that has not gone through postDecode yet.
     */
    var version: Int = -1
        private set

    @get:JsonIgnore
    private val wrapperKey: String by lazy {
        this::class.wrapperKey()
    }

    /**
     * Stores the JSON of the last saved/loaded state, used by [JsonDiff] to generate patches.
     */
    @JsonIgnore
    private var snapshot: ObjectNode = emptyJson

    /**
     * Recommended defaults for this homes settings
     */
    open fun setDefaultsForHome(home: VirtualHome) {}

    /** Create a patch of all changes since the last save/load. */
    fun patch(): JsonNode {
        val initialState = snapshot
        // Wrapped under wrapperKey so patch paths take the same shape as the snapshot, e.g.
        // "/<key>/version".
        val finalState: ObjectNode = objectMapper.createObjectNode().set<ObjectNode>(wrapperKey, toJsonObject())
        return JsonDiff.asJson(initialState, finalState)
    }

    internal fun postDecode(sourceData: ObjectNode?) {
        // The source is wrapped the same way so clearNewKeys compares it with the snapshot at the
        // same depth.
        val sourceWrapped = sourceData?.let {
            objectMapper.createObjectNode().set<ObjectNode>(wrapperKey, it)
        } ?: emptyJson
        snapshot = objectMapper.createObjectNode()
            .set<ObjectNode>(wrapperKey, toJsonObject())

        // A version older than latestVersion (including the initial -1) trims the snapshot to keys
        // present in the source. patch() then emits "add" operations for newly introduced settings
        // and the bumped version.
        if (version < latestVersion) {
            snapshot = clearNewKeys(sourceWrapped.deepCopy(), snapshot.deepCopy())
            version = latestVersion
        }
    }

    /**
     * This method removes keys from the snapshot that are not present in the 'source'.
     * This ensures that the diff centers around newly added keys for this settings version.
     */
    private fun clearNewKeys(source: ObjectNode, snapshot: ObjectNode): ObjectNode {
        // Iterates over a copy because entries are removed from snapshot inside the loop.
        val iterator = snapshot.deepCopy().fields()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (source.has(entry.key)) {
                // key exists in source
                if (source[entry.key] is ObjectNode && snapshot[entry.key] is ObjectNode) {
                    // both values are objects, clear their sub keys
                    snapshot.replace(entry.key,
                        clearNewKeys(source[entry.key] as ObjectNode, snapshot[entry.key] as ObjectNode))
                }
            } else {
                // new key, remove it from the snapshot so the diff adds it
                snapshot.remove(entry.key)
            }
        }
        return snapshot
    }

    /**
     * Saves these settings through the home and broadcasts the change.
     */
    suspend fun save() {
        // Without a home, nothing is saved or broadcast.
        home?.let {
            // The state sent becomes the snapshot once saved, so the next patch holds only later changes.
            val saved = objectMapper.createObjectNode().set<ObjectNode>(wrapperKey, toJsonObject())
            it.saveSettings(this)
            snapshot = saved
            VHNotification.broadcastHomeSettingsChanged(it, this)
        }
    }

    override fun toString(): String {
        return toJsonObject().asJsonString()
    }

    companion object {
        /**
         * Load settings for this home
         */
        suspend fun <T : VirtualHomeSettings> load(home: VirtualHome, settingsClass: KClass<out T>): T {
            return home.loadSettings(settingsClass)
        }

        @Suppress("UNCHECKED_CAST")
        internal fun <T : VirtualHomeSettings> decode(
            settingsJson: JsonNode,
            settingsClass: KClass<out T>,
            home: VirtualHome? = null
        ): T {
            // A missing or non-object entry yields a fresh instance with defaults instead of
            // failing.
            val wrappedJson = settingsJson.get(settingsClass.wrapperKey()) as? ObjectNode
            return if (wrappedJson != null) {
                decodeFromSource(wrappedJson, settingsClass, home)
            } else {
                createWithDefaults(settingsClass, home)
            }
        }

        private fun <T : VirtualHomeSettings> decodeFromSource(
            sourceJson: ObjectNode,
            settingsClass: KClass<out T>,
            home: VirtualHome?
        ): T {
            val settings = objectMapper.treeToValue(sourceJson, settingsClass.java)
            settings.home = home
            settings.postDecode(sourceJson)
            return settings
        }

        private fun <T : VirtualHomeSettings> createWithDefaults(
            settingsClass: KClass<out T>,
            home: VirtualHome?
        ): T {
            val settings = settingsClass.createInstance()
            settings.home = home
            settings.postDecode(null)
            // Defaults are applied after the snapshot is taken, so they appear in the next
            // patch().
            home?.let { settings.setDefaultsForHome(it) }
            return settings
        }
    }
}
