/*
 * Signals an unsupported export and can carry the graph and device type involved.
 */
package nl.daldevio.android.energy.io.export

class ExportNotSupportedException(val graphType: String? = null, val deviceType: String? = null) : Throwable()
