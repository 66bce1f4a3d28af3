/*
 * Builds one shared Jackson mapper and small extensions that convert between objects, JSON trees
 * and JSON text through it.
 */
package nl.daldevio.android.homemanager

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.KotlinFeature
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * Shared object mapper that ignores unknown properties and reads unknown
 * enum values as their default value.
 */
val objectMapper: ObjectMapper = ObjectMapper().apply {
    // With NullIsSameAsDefault, a JSON null for a constructor parameter that has a default gets
    // that default.
    registerModule(KotlinModule.Builder().configure(KotlinFeature.NullIsSameAsDefault, true).build())
    disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
    enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE)
}

/**
 * Wraps the receiver as the only field of a new object; for example, [1] keyed by "a" gives
 * {"a":[1]}.
 */
fun <T : JsonNode> T.keyedBy(key: String): ObjectNode = objectMapper.createObjectNode().set(key, this)
fun Any.toJsonObject(): ObjectNode = objectMapper.valueToTree(this)
/**
 * Throws when the text is not a JSON object.
 */
fun String.toJsonObject(): ObjectNode = objectMapper.readValue(this, ObjectNode::class.java)
fun String.toJsonArray(): ArrayNode = objectMapper.readValue(this, ArrayNode::class.java)
fun JsonNode.asJsonString(): String = objectMapper.writeValueAsString(this)
/**
 * Returns a new node on each read, so changing one result does not affect later ones.
 */
val emptyJson: ObjectNode
    get() = objectMapper.createObjectNode()
