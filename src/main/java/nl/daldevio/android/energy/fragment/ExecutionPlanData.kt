/*
 * One tariff execution plan frame, holding a rate, a status, an optional time and a current-frame
 * flag.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus

interface ExecutionPlanData {

  val rate: Double

  val status: TariffTaskExecutionPlanFrameStatus

  val time: String?

  val isCurrentTimeFrame: Boolean
}
