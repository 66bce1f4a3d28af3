/*
 * Holds one chart frame: whether it is current, its rate, status and optional time.
 * fromGraphQLObject copies these four fields one to one from the GraphQL fragment type with the
 * same name.
 */
package nl.daldevio.android.energy.settings.energysaver.fragments

import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus

data class ExecutionPlanData(val isCurrentTimeFrame: Boolean, val rate: Double, val status: TariffTaskExecutionPlanFrameStatus, val time: String?) {
    companion object {
        fun fromGraphQLObject(other: nl.daldevio.android.energy.fragment.ExecutionPlanData): ExecutionPlanData {
            return ExecutionPlanData(
                other.isCurrentTimeFrame,
                other.rate,
                other.status,
                other.time
            )
        }
    }
}
