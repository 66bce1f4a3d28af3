/*
 * Thrown when an export returns no data, either an empty body or a 204.
 */
package nl.daldevio.android.energy.io.export

class ExportNoDataException : Throwable()
