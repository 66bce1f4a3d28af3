package nl.daldevio.android.energy.models

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLDecoder
import nl.daldevio.android.energy.MainConnectionQuery
import nl.daldevio.android.energy.UpdateSafetyRestrictionMutation
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.UpdateSafetyRestrictionInput

/**
 * Any URL not on links.vendor.example with path /action becomes an unchanged external web action.
 * An action URL without a type throws IllegalArgumentException.
 */
fun parseCloudProvidedActionURL(url: String): CloudProvidedAction {
    val uri = Uri.parse(url)

    val isCloudProvidedAction = uri.host == "links.vendor.example" && uri.path == "/action"

    if (!isCloudProvidedAction) {
        return CloudProvidedAction(CloudProvidedActionType.WEB_EXTERNAL, CloudProvidedActionParameters(url))
    }

    // A repeated parameter name keeps only its first value.
    val queryParams: Map<String, String?> = uri.queryParameterNames
        .associateWith { uri.getQueryParameter(it) }

    val actionType = queryParams["type"] ?: throw IllegalArgumentException("Action type not specified")

    return CloudProvidedAction(
        CloudProvidedActionType.safeValueOf(actionType),
        parseUriArguments(queryParams)
    )
}

/**
 * Parses the deeplink as an action.
 *
 * @param deepLink to be parsed. Needs to be an Energy App cloud provided action
 */
fun parseCloudProvidedActionURL(deepLink: DeepLink): CloudProvidedAction {
    // Unlike the String variant, a mismatch is first reported to Crashlytics, then opened as an
    // external web action.
    val isCloudProvidedAction = deepLink.domain == "links.vendor.example" && deepLink.path == DeepLinkTarget.CloudProvidedAction

    if (!isCloudProvidedAction) {
        val exception = IllegalStateException("Tried opening a deeplink cloud provided action $deepLink that wasn't a cloud provided action")
        FirebaseCrashlytics.getInstance().recordException(exception)

        // Rebuilds the link from domain, path and query, with no scheme set.
        val uriBuilder = Uri.Builder().authority(deepLink.domain).path(deepLink.path.value)
        deepLink.query?.entries?.map { uriBuilder.appendQueryParameter(it.key, it.value) }

        val webExternal = CloudProvidedActionParameters(uriBuilder.build().toString())
        return CloudProvidedAction(CloudProvidedActionType.WEB_EXTERNAL, webExternal)
    }

    // A missing query counts as empty, so the type check below throws.
    val queryParams = deepLink.query ?: mapOf()

    val actionType = queryParams["type"] ?: throw IllegalArgumentException("Action type not specified")

    return CloudProvidedAction(
        CloudProvidedActionType.safeValueOf(actionType),
        parseUriArguments(queryParams)
    )
}

/**
 * Null stays null, so absent arguments become null fields.
 */
private fun decodeOrNull(s: String?) = s?.let { URLDecoder.decode(it, "UTF-8") }

private fun parseUriArguments(arguments: Map<String, String?>): CloudProvidedActionParameters {
    val targetURL = decodeOrNull(arguments["target"])

    // A homeId that is not an integer throws NumberFormatException.
    val homeId = decodeOrNull(arguments["homeId"])?.toInt()
    val deviceId = decodeOrNull(arguments["deviceId"])
    val taskId = decodeOrNull(arguments["taskId"])
    val sourceId = decodeOrNull(arguments["sourceId"])
    val notificationId = decodeOrNull(arguments["notificationId"])
    return CloudProvidedActionParameters(targetURL, homeId, deviceId, taskId, sourceId, notificationId)
}

suspend fun GraphQLRepository.getMainConnection(homeId: Int): String? {
    val query = MainConnectionQuery(homeId)
    val response = performQuery(query)

    // Null when the home, its main connection source or its device is absent.
    return response.home?.mainConnectionSource?.device?.identifier
}

suspend fun GraphQLRepository.disableSafetyRestriction(homeId: Int, controllerId: String) {
    val input = UpdateSafetyRestrictionInput(controllerId, false)
    val safetyMutation = UpdateSafetyRestrictionMutation(homeId, input)

    performMutation(safetyMutation)
}
