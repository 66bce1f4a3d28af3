/*
 * Identifies a cached graph header: the directory groups entries by home and period, and the file
 * name encodes the graph and its flags.
 */
package nl.daldevio.android.energy.home

import nl.daldevio.android.energy.home.graph.DatePeriod
import nl.daldevio.android.energy.type.GraphHeaderQueryFlag

data class CacheKey(
  val homeId: Int,
  val graphId: String,
  val date: DatePeriod,
  val flags: List<GraphHeaderQueryFlag>
) {
  val directory get() = "$homeId/${date.toCachedTimeString()}"

  /**
   * Example: graphId "usage" with flags [A, B] gives "usage-A-B" plus the extension; with no flags
   * it gives "usage" plus the extension.
   */
  fun toFileName() = "$graphId${if (flags.isNotEmpty()) "-${flags.joinToString("-")}" else ""}${fileExtension}"
}
