/*
 * Describes a deletion request's identifier, status, timing, completion and dry-run flags, and
 * location.
 */
package nl.daldevio.android.energy.io

data class AccountDeleteResponse(
    val identifier: String,
    val status: AccountDeletionStatus,
    val accountUuid: String,
    val requestedAt: String,
    val isComplete: Boolean,
    val isDryRun: Boolean,
    val requestLocation: String
)
