/*
 * Exposes one read-only property per API endpoint, each a custom getter that asks APIEndpoint for
 * its URL at the moment of access, so any change in what getUrl returns is seen on the next read
 * without caching.
 */
package nl.daldevio.android.networking.util

import nl.daldevio.android.networking.api.config.APIEndpoint
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Central place for the base URLs of the API endpoints.
 *
 * Most of them are exposed as HttpUrls parsed from APIEndpoint.getUrl; the WebSocket,
 * device state, graph renderer and GraphQL endpoints are exposed as plain Strings.
 */
object BaseUrl {
    /**
     * toHttpUrl throws IllegalArgumentException for a string that is not a well-formed http or
     * https URL, so a bad endpoint fails on the first read of the property, not at startup.
     */
    val easyOnline get() = APIEndpoint.EasyOnline.getUrl().toHttpUrl()
    val adHoc get() = APIEndpoint.Adhoc.getUrl().toHttpUrl()
    val adHocSsl get() = APIEndpoint.AdhocSSL.getUrl().toHttpUrl()
    val applianceDirect get() = APIEndpoint.ApplianceDirect.getUrl().toHttpUrl()
    val provisioning get() = APIEndpoint.Provisioning.getUrl().toHttpUrl()
    val mailManager get() = APIEndpoint.MailManager.getUrl().toHttpUrl()
    val timeSeriesData get() = APIEndpoint.Tsdb.getUrl().toHttpUrl()
    val config get() = APIEndpoint.ConfigAPI.getUrl().toHttpUrl()
    /**
     * webSocket, deviceState, graphRender and graphQl skip toHttpUrl, so they stay Strings that
     * are never validated here; toHttpUrl would reject a non-http scheme.
     */
    val webSocket get() = APIEndpoint.WebSocket.getUrl()
    val deviceState get() = APIEndpoint.StateAPI.getUrl()
    val sayonara get() = APIEndpoint.AccountDeletion.getUrl().toHttpUrl()
    val firmwareUpdate get() = APIEndpoint.FirmwareUpdate.getUrl().toHttpUrl()
    val appReports get() = APIEndpoint.AppReports.getUrl().toHttpUrl()
    val csvExport get() = APIEndpoint.CsvExport.getUrl().toHttpUrl()
    val redirect get() = APIEndpoint.RedirectAPI.getUrl().toHttpUrl()
    val purchases get() = APIEndpoint.Purchases.getUrl().toHttpUrl()
    val graphRender get() = APIEndpoint.GraphRenderer.getUrl()
    val graphQl get() = APIEndpoint.GraphQL.getUrl()

    val deviceBoost
        get() =
            APIEndpoint.DeviceBoost.getUrl().toHttpUrl()

    val superDirect
        get() =
            APIEndpoint.SuperDirect.getUrl().toHttpUrl()

    val push
        get() =
            APIEndpoint.PushAPI.getUrl().toHttpUrl()

    val virtualHomes
        get() =
            APIEndpoint.HomesAPI.getUrl().toHttpUrl()
}
