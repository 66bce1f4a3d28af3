/*
 * Converts the JSON response of the delete-tariff mutation to and from the nested
 * DeleteTariffMutation.Data model. The adapters mirror the model tree: Data holds "home", Home
 * holds "deleteTariff", and DeleteTariff holds two scalars. Reading at each level loops over the
 * field names, hands each value to the child adapter and then builds the object. Writing emits the
 * fields in a fixed order. obj() wraps a child adapter so that its JSON object is opened and
 * closed around its fields.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.DeleteTariffMutation

object DeleteTariffMutation_ResponseAdapter {

  object Data : Adapter<DeleteTariffMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTariffMutation.Data {
      var home: DeleteTariffMutation.Data.Home? = null
      // selectName gives the position of the current field name within RESPONSE_NAMES, so branch 0
      // means "home". Any result not listed ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! throws if "home" never appeared, so an incomplete response fails to parse instead
      // of producing a Data with a null field.
      return DeleteTariffMutation.Data(
        home = home!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTariffMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<DeleteTariffMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("deleteTariff")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTariffMutation.Data.Home {
        var deleteTariff: DeleteTariffMutation.Data.Home.DeleteTariff? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> deleteTariff = DeleteTariff.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return DeleteTariffMutation.Data.Home(
          deleteTariff = deleteTariff!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTariffMutation.Data.Home) {
        writer.name("deleteTariff")
        DeleteTariff.obj().toJson(writer, customScalarAdapters, value.deleteTariff)
      }

      private object DeleteTariff : Adapter<DeleteTariffMutation.Data.Home.DeleteTariff> {
        /**
         * The list order fixes the branch numbers below: 0 is isSuccessful and 1 is message.
         */
        val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteTariffMutation.Data.Home.DeleteTariff {
          var isSuccessful: Boolean? = null
          var message: String? = null
          // Field order in the JSON does not matter. For {"message":"ok","isSuccessful":true},
          // selectName yields 1 and then 0.
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> message = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both values are required, so a missing field throws a NullPointerException here.
          return DeleteTariffMutation.Data.Home.DeleteTariff(
            isSuccessful = isSuccessful!!,
            message = message!!
          )
        }

        /**
         * Output order is always isSuccessful and then message, whatever order the fields were
         * read in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteTariffMutation.Data.Home.DeleteTariff) {
          writer.name("isSuccessful")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)

          writer.name("message")
          StringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
      }
    }
  }
}
