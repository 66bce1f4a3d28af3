package nl.daldevio.android.energy.setup.device.activity

/**
 * This tag is file-private, so it does not clash with other TAG constants in the package.
 */
private const val TAG = "SetupViewModel"
