/*
 * Shares account-removal state between screens; subscription ownership holds only when the
 * prepared data lists active subscription products.
 */
package nl.daldevio.android.energy.settings.account

import androidx.lifecycle.ViewModel
import nl.daldevio.android.energy.io.AccountDeletePrepareResult

class RemoveAccountViewModel : ViewModel() {
    var email: String = ""
    var preparedData: AccountDeletePrepareResult? = null
    var password: String? = null

    fun isSubscriptionOwner(): Boolean =
        preparedData?.activeSubscriptionProducts?.isNotEmpty() == true
}
