/*
 * Converts the JSON response of CreateHomeConnectTariffTaskMutation to and from its Kotlin data
 * classes, with one adapter per level: Data holds createHomeConnectTariffTask, which holds
 * tariffTask, which holds an optional endTimeCondition. Only Data is public, so reading and
 * writing start there. Each level passes the same reader or writer to the next through obj(),
 * which opens and closes the nested JSON object around the inner adapter. Each fromJson gathers
 * fields in any order into local nullable variables and builds the object after its name loop
 * ends. Each toJson writes the fields back in the order of RESPONSE_NAMES.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.CreateHomeConnectTariffTaskMutation
import nl.daldevio.android.energy.type.TimerEvent
import nl.daldevio.android.energy.type.adapter.TimerEvent_ResponseAdapter

// Response adapters used by CreateHomeConnectTariffTaskMutation.
@Suppress("unchecked_cast", "UNUSED_PARAMETER")
object CreateHomeConnectTariffTaskMutation_ResponseAdapter {
  object Data : Adapter<CreateHomeConnectTariffTaskMutation.Data> {
    /**
     * The position of each name here is the number selectName returns, and the when branches match
     * those positions, so reordering this list without the branches would store values in the
     * wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("createHomeConnectTariffTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateHomeConnectTariffTaskMutation.Data {
      var _createHomeConnectTariffTask: CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask? = null
      // Reads keys until selectName gives anything other than a known index, so keys may come in
      // any order; a key seen twice overwrites its earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createHomeConnectTariffTask = CreateHomeConnectTariffTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if createHomeConnectTariffTask never arrived, so a missing required field
      // fails the whole parse instead of producing partial data.
      return CreateHomeConnectTariffTaskMutation.Data(
        createHomeConnectTariffTask = _createHomeConnectTariffTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateHomeConnectTariffTaskMutation.Data
    ) {
      // Writes only the name and value; the braces around this object are left to the caller, as
      // obj() supplies them for the nested levels.
      writer.name("createHomeConnectTariffTask")
      CreateHomeConnectTariffTask.obj().toJson(writer, customScalarAdapters, value.createHomeConnectTariffTask)
    }
  }

  private object CreateHomeConnectTariffTask : Adapter<CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask> {
    /**
     * The single name maps to index 0, so any other key ends the loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf("tariffTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask {
      var _tariffTask: CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tariffTask = TariffTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask(
        tariffTask = _tariffTask!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask
    ) {
      writer.name("tariffTask")
      TariffTask.obj().toJson(writer, customScalarAdapters, value.tariffTask)
    }
  }

  private object TariffTask : Adapter<CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask> {
    /**
     * Indexes 0 to 3 match the four when branches; for example the key "identifier" gives 2 and
     * fills _identifier.
     */
    val RESPONSE_NAMES: List<String> = listOf("actionDeviceIdentifier", "endTimeCondition", "identifier", "isEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask {
      var _actionDeviceIdentifier: String? = null
      var _endTimeCondition: CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask.EndTimeCondition? = null
      var _identifier: String? = null
      var _isEnabled: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null into Kotlin null, so endTimeCondition may be null or
          // absent without failing, unlike the other three fields.
          1 -> _endTimeCondition = EndTimeCondition.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> _identifier = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Three fields use !!: a missing actionDeviceIdentifier, identifier or isEnabled throws,
      // while endTimeCondition passes through as null.
      return CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask(
        actionDeviceIdentifier = _actionDeviceIdentifier!!,
        endTimeCondition = _endTimeCondition,
        identifier = _identifier!!,
        isEnabled = _isEnabled!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask
    ) {
      writer.name("actionDeviceIdentifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)

      writer.name("endTimeCondition")
      // A null endTimeCondition is written as JSON null through nullable(), so the key still
      // appears in the output.
      EndTimeCondition.obj().nullable().toJson(writer, customScalarAdapters, value.endTimeCondition)

      writer.name("identifier")
      StringAdapter.toJson(writer, customScalarAdapters, value.identifier)

      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
    }
  }

  private object EndTimeCondition : Adapter<CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask.EndTimeCondition> {
    val RESPONSE_NAMES: List<String> = listOf("event", "time")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask.EndTimeCondition {
      var _event: TimerEvent? = null
      var _time: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // event goes through the shared TimerEvent adapter and is required by the !! below; time
          // uses NullableStringAdapter, so a JSON null there becomes a null String.
          0 -> _event = TimerEvent_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> _time = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask.EndTimeCondition(
        event = _event!!,
        time = _time
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateHomeConnectTariffTaskMutation.Data.CreateHomeConnectTariffTask.TariffTask.EndTimeCondition
    ) {
      writer.name("event")
      TimerEvent_ResponseAdapter.toJson(writer, customScalarAdapters, value.event)

      // time is written even when null, so the output always carries both keys.
      writer.name("time")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
    }
  }
}
