package nl.daldevio.android.shared.logging

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import nl.daldevio.android.shared.context.AppContext

/**
 * A text log in the app's files ("logs/<filename>"); each line starts with "[yyyy-MM-dd HH:mm:ss] ".
 */
class LogFile private constructor(val filename: String, private val context: Context) {

    private val file: File get() = File(File(context.filesDir, "logs").apply { mkdirs() }, filename)

    /**
     * The whole log, or "" when nothing was written yet.
     */
    val contents: String
        get() = synchronized(this) { if (file.exists()) file.readText() else "" }

    /**
     * A content URI for sharing the log with other apps.
     */
    val uri: Uri
        get() = FileProvider.getUriForFile(context, AppContext.fileProviderAuthority, file)

    fun log(message: String, prefix: String = "") = synchronized(this) {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        file.appendText("[$time] $prefix$message\n")
    }

    fun truncate() = synchronized(this) {
        file.writeText("")
    }

    companion object {
        fun create(filename: String, context: Context = AppContext.appContext): LogFile =
            LogFile(filename, context.applicationContext ?: context)
    }
}
