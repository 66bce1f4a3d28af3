package nl.daldevio.android.shared

import androidx.core.content.FileProvider

/**
 * The file provider of [nl.daldevio.android.shared.context.AppContext.fileProviderAuthority]: shares the
 * app's log files (res/xml/log_file_paths).
 */
class InternalFileProvider : FileProvider()
