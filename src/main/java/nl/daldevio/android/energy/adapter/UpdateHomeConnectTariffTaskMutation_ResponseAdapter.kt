/*
 * Serialises the response of the tariff-task update mutation, mapping updateHomeConnectTariffTask,
 * then tariffTask, then actionDeviceIdentifier onto UpdateHomeConnectTariffTaskMutation.Data and
 * its nested types in both directions. Reading starts at Data.fromJson, which hands each nested
 * JSON object to the next private adapter through obj(). Each level collects its one field in a
 * local variable and builds its object after the loop ends. The outer field may be null or
 * missing, while the two inner fields are required and enforced with !!.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.UpdateHomeConnectTariffTaskMutation

object UpdateHomeConnectTariffTaskMutation_ResponseAdapter {

  object Data : Adapter<UpdateHomeConnectTariffTaskMutation.Data> {
    /**
     * The single entry means selectName can only match "updateHomeConnectTariffTask"; no other key
     * is stored.
     */
    val RESPONSE_NAMES = listOf("updateHomeConnectTariffTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeConnectTariffTaskMutation.Data {
      var _updateHomeConnectTariffTask: UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, {"updateHomeConnectTariffTask": null} produces
          // Data(updateHomeConnectTariffTask = null) without calling the inner adapters.
          0 -> _updateHomeConnectTariffTask = UpdateHomeConnectTariffTask.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateHomeConnectTariffTaskMutation.Data(
        updateHomeConnectTariffTask = _updateHomeConnectTariffTask
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeConnectTariffTaskMutation.Data) {
      writer.name("updateHomeConnectTariffTask")
      // Mirrors fromJson, so a Data written here and read back keeps a null task as null.
      UpdateHomeConnectTariffTask.obj().nullable().toJson(writer, customScalarAdapters, value.updateHomeConnectTariffTask)
    }
  }

  private object UpdateHomeConnectTariffTask : Adapter<UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask> {
    val RESPONSE_NAMES = listOf("tariffTask")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask {
      var _tariffTask: UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask.TariffTask? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The inner object is parsed without nullable(), unlike its parent field in Data.
          0 -> _tariffTask = TariffTask.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A tariff-task response that omits tariffTask fails here with NullPointerException instead
      // of producing an object with a null field.
      return UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask(
        tariffTask = _tariffTask!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask) {
      writer.name("tariffTask")
      TariffTask.obj().toJson(writer, customScalarAdapters, value.tariffTask)
    }
  }

  private object TariffTask : Adapter<UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask.TariffTask> {
    val RESPONSE_NAMES = listOf("actionDeviceIdentifier")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask.TariffTask {
      var _actionDeviceIdentifier: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key appears twice, the second string replaces the first, because each match
          // reassigns the variable.
          0 -> _actionDeviceIdentifier = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"actionDeviceIdentifier": "x"} yields TariffTask(actionDeviceIdentifier =
      // "x"); without the key, the !! throws.
      return UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask.TariffTask(
        actionDeviceIdentifier = _actionDeviceIdentifier!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateHomeConnectTariffTaskMutation.Data.UpdateHomeConnectTariffTask.TariffTask) {
      writer.name("actionDeviceIdentifier")
      // The identifier is written as a plain JSON string under the same name that fromJson reads.
      StringAdapter.toJson(writer, customScalarAdapters, value.actionDeviceIdentifier)
    }
  }

}
