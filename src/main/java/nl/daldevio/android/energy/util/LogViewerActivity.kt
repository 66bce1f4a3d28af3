/*
 * Shows one log file as styled text in a scroll view and lets the user share it or truncate it.
 * create packs only the file name into the intent. onCreate rebuilds the LogFile from that name,
 * sets the title and calls displayLogs. displayLogs renders the contents through asSpannableString
 * and then scrolls to the bottom. The share and delete menu actions work on the same logFile
 * field, which stays null when the intent carries no name.
 */
package nl.daldevio.android.energy.util

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.ui.baseActivity.EnergyActivity
import nl.daldevio.android.shared.context.AppContext
import nl.daldevio.android.shared.logging.LogFile

/**
 * Activity to view the app's logs, launched with the name of a [LogFile].
 */

class LogViewerActivity: EnergyActivity() {
    override val layoutRes = R.layout.activity_log_viewer

    /**
     * Looked up on first use and cached. Both are nullable, so every use goes through ?. and a
     * missing view makes that step do nothing.
     */
    private val logText: TextView? by lazy { findViewById(R.id.logText) }
    private val logScroller: ScrollView? by lazy { findViewById(R.id.logScroller) }

    /**
     * Null when the launching intent has no "logfile" extra. Display, share and delete then act on
     * null.
     */
    private var logFile: LogFile? = null

    companion object {
        /**
         * Holds the same text as the "logfile" literal used by create and onCreate.
         */
        const val EXTRA_LOGFILE = "logfile"

        fun create(logFile: LogFile): Intent {
            return create(logFile.filename)
        }

        /**
         * Only the file name travels in the intent, and no flags are set. The receiver recreates
         * the LogFile from the name.
         */
        fun create(logFileName: String): Intent {
            val intent = Intent(AppContext.appContext, LogViewerActivity::class.java)

            intent.putExtra("logfile", logFileName)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.log_viewer_title)

        // Without the extra, the title stays log_viewer_title and logFile stays null.
        val logFileName = intent.getStringExtra("logfile")
        if (logFileName != null) {
            logFile = LogFile.create(logFileName)
            title = logFileName
        }

        displayLogs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_log_viewer, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                shareLogs()
                true
            }
            R.id.action_delete -> {
                clearLogs()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun displayLogs() {
        // The text is set in a posted message. The scroll is posted once more, so fullScroll runs
        // after the new text change and lands on the last lines.
        logText?.post {
            logText?.text = logFile?.asSpannableString()

            logScroller?.post {
                logScroller?.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    /**
     * Generate a SpannableString from the contents of the LogFile.
     *
     * This function looks for lines starting with date and time information, and draws a separator
     * between those lines.
     */
    fun LogFile.asSpannableString(): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        // Group 1 is the bracketed stamp of digits, dashes, colons and spaces, and group 2 is the
        // rest. Example: "[12:00:01] Started" gives date "12:00:01" and msg "Started".
        val logLineRegex = Regex("^\\[([0-9-: ]+)\\] (.*)\$")

        // Starts empty, so the first matching line always gets a header.
        var lastDate = ""
        // Contents ending in '\n' leave a trailing empty element, which adds one extra newline.
        val lines = contents.split('\n')
        lines.forEach { line ->
            //Try to parse each line, and find the start of the date/time information.
            val parsed = logLineRegex.matchEntire(line)
            if (parsed != null) {
                val (date, msg) = parsed.destructured
                //If this is a different date than we've seen before, add a separator to the text.
                if (lastDate != date) {
                    lastDate = date
                    SpannableString("\n[$date]\n\n").apply {
                        setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.append(this)
                    }
                }
                // Only the message is appended here. The stamp appears only in the bold header.
                builder.append("$msg\n")
            } else {
                builder.append("$line\n")
            }
        }

        return builder
    }

    private fun clearLogs() {
        // The lambda truncates the file and closes the viewer. showDialog decides when it runs.
        showDialog(getString(R.string.log_viewer_delete_title, logFile?.filename),
            getString(R.string.log_viewer_delete_message),
            getString(R.string.log_viewer_delete_positive),
            getString(R.string.log_viewer_delete_negative),
            { logFile?.truncate(); finish() }
        )
    }

    private fun shareLogs() {
        // Shares the file by its uri in EXTRA_STREAM as plain text, through a chooser with no
        // title.
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, logFile?.uri)
        }.also {
            startActivity(Intent.createChooser(it, null))
        }
    }
}
