/*
 * Runs the startup check on the IO dispatcher and returns one status: maintenance first, then
 * stored credentials, then a token fetch. A token request error maps to a credentials issue and
 * any other exception to a network error; only OK carries a token.
 */
package nl.daldevio.android.energy.boot

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.util.maintanance.ServerMaintenanceMonitor
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.token.TokenRequestError

object BootCoroutine {

    data class BootResult(val status: BootStatusEnum, val error: Exception? = null, val token: String? = null)

    suspend fun doBootCheck(): BootResult {

        return withContext(Dispatchers.IO) {

            val username = App.instance?.storedPreferences?.username
            val password = App.instance?.storedPreferences?.password

            if (ServerMaintenanceMonitor.refresh()) {
                return@withContext BootResult(BootStatusEnum.MAINTENANCE)
            }

            // Also reached when App.instance is null, since both values are then null.
            if (username == null || password == null) {
                return@withContext BootResult(BootStatusEnum.NO_ACCOUNT)
            }

            try {
                BootResult(BootStatusEnum.OK, token = AppContext.tokenProvider.getToken())
            } catch (e: TokenRequestError) {
                BootResult(BootStatusEnum.CREDENTIALS_ISSUE, e)
            } catch (e: Exception) {
                BootResult(BootStatusEnum.NETWORK_ERROR, e)
            }

        }

    }

}
