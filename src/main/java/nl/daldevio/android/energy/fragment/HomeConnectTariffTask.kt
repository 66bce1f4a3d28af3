/*
 * Tariff-driven task with an enabled flag, optional start and end time conditions and an optional
 * schedule period. Start and end conditions share one shape: a timer event, an optional minute
 * offset and an optional time string. The schedule period holds Joda DateTime bounds and an
 * execution plan split into today's and tomorrow's frames. Each frame is an ExecutionPlanData
 * whose time is narrowed to non-null.
 */
package nl.daldevio.android.energy.fragment

import nl.daldevio.android.energy.type.TariffTaskExecutionPlanFrameStatus
import nl.daldevio.android.energy.type.TimerEvent
import org.joda.time.DateTime

interface HomeConnectTariffTask {

  val endTimeCondition: EndTimeCondition?

  val schedulePeriod: SchedulePeriod?

  val startTimeCondition: StartTimeCondition?

  val isEnabled: Boolean

  interface EndTimeCondition : StartEndTimeCondition {

    override val event: TimerEvent

    override val offsetMinutes: Int?

    override val time: String?

    val __typename: String

    companion object {
      /**
       * Always non-null, since EndTimeCondition extends StartEndTimeCondition.
       */
      fun EndTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this as? StartEndTimeCondition
    }
  }

  interface SchedulePeriod {

    /**
     * Nullable. When present, both the today and tomorrow lists are non-null but may be empty.
     */
    val executionPlan: ExecutionPlan?

    val finishesAt: DateTime?

    val startsAt: DateTime?

    interface ExecutionPlan {

      val today: List<Today>

      val tomorrow: List<Tomorrow>

      interface Today : ExecutionPlanData {

        override val rate: Double

        override val status: TariffTaskExecutionPlanFrameStatus

        // Non-null here even though ExecutionPlanData allows null, so frames read through this
        // type always carry a time.
        override val time: String

        val __typename: String

        override val isCurrentTimeFrame: Boolean

        companion object {
          /**
           * Always non-null, since Today extends ExecutionPlanData.
           */
          fun Today.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
        }
      }

      interface Tomorrow : ExecutionPlanData {

        override val rate: Double

        override val status: TariffTaskExecutionPlanFrameStatus

        /**
         * Narrowed to non-null just as in Today.
         */
        override val time: String

        val __typename: String

        override val isCurrentTimeFrame: Boolean

        companion object {
          /**
           * Always non-null, since Tomorrow extends ExecutionPlanData.
           */
          fun Tomorrow.executionPlanData(): ExecutionPlanData? = this as? ExecutionPlanData
        }
      }
    }
  }

  interface StartTimeCondition : StartEndTimeCondition {

    override val event: TimerEvent

    override val offsetMinutes: Int?

    override val time: String?

    val __typename: String

    companion object {
      /**
       * Always non-null, since StartTimeCondition extends StartEndTimeCondition.
       */
      fun StartTimeCondition.startEndTimeCondition(): StartEndTimeCondition? = this as? StartEndTimeCondition
    }
  }
}
