package nl.daldevio.android.energy.boot

/**
 * Outcome of the boot check performed by [BootCoroutine].
 */
enum class BootStatusEnum {
    NO_ACCOUNT,
    /**
     * The boot check returns this before it looks at credentials.
     */
    MAINTENANCE,
    NETWORK_ERROR,
    CREDENTIALS_ISSUE,
    OK
}
