/*
 * Downloads a CSV export and stores it in the app cache as a shareable content URI. getFile builds
 * the request body and posts it through graphExportClient. A 200 response with a body and a
 * non-zero content-length is written to the cache. An empty length or a 204 raises
 * ExportNoDataException, and any other status raises HttpException. writeResponseBodyToCache
 * copies the stream in 4 KB chunks and returns null on an I/O error or when the name escapes the
 * cache directory.
 */
package nl.daldevio.android.energy.io.export

import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import nl.daldevio.android.energy.io.graphExportClient
import nl.daldevio.android.energy.settings.graphs.GraphExportResolution
import nl.daldevio.android.energy.util.EnergyAppFileProvider
import nl.daldevio.android.shared.context.AppContext
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.HttpException

object GraphExportHandler {
    private const val TAG = "GraphExportHandler"

    suspend fun getFile(devices: List<String>, exportType: GraphExportType, startDate: DateTime, endDate: DateTime,
                        resolution: GraphExportResolution, timeZone: String?): Uri? {
        val body = GraphExportBody.create(devices, exportType, startDate, endDate, resolution, timeZone)
        val response = graphExportClient.getCsvFile(body)

        if (response.isSuccessful && response.body() != null && response.code() == 200) {
            // A missing or unparseable header counts as 0, so a response without content-length is
            // also treated as having no data.
            val contentLength = response.headers().get("content-length")?.toIntOrNull() ?: 0
            if (contentLength == 0) {
                // Empty file!
                throw ExportNoDataException()
            }

            // The header attachment; filename="usage.csv" becomes usage.csv. Without the header,
            // the name is export.csv.
            val filename = response.headers().get("content-disposition")?.replace("attachment; filename=", "")?.replace("\"", "") ?: "export.csv"
            // The !! cannot fail here, because the body was checked for null above.
            return writeResponseBodyToCache(response.body()!!, filename)
        } else if (response.code() == 204) {
            // No content
            throw ExportNoDataException()
        } else {
            // HttpException wraps the response so the caller can read its code.
            throw HttpException(response)
        }
    }

    private fun writeResponseBodyToCache(body: ResponseBody, filename: String): Uri? {
        try {
            val cacheDir = AppContext.appContext.cacheDir
            // Taking File(filename).name drops any directory parts, so "../a.csv" becomes "a.csv".
            val file = File(cacheDir, File(filename).name)
            // Compares canonical paths so the file cannot land outside the cache directory.
            if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
                return null
            }

            val fileReader = ByteArray(4096)

            // This value can be -1 when the length is unknown. It is only used in the progress
            // log.
            val fileSize = body.contentLength()
            var fileSizeDownloaded: Long = 0

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            return try {
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(fileReader)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(fileReader, 0, read)

                    fileSizeDownloaded += read

                    Log.v(TAG, "file write: $fileSizeDownloaded of $fileSize")
                }

                outputStream.flush()

                FileProvider.getUriForFile(
                    AppContext.appContext,
                    EnergyAppFileProvider.authority,
                    file)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                // Closing in finally releases both streams on success and on failure. An
                // IOException from close is caught by the outer catch.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reached only after the outer catch.
        return null
    }
}
