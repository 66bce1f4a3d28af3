/*
 * Parses and writes the response of the integration deactivation mutation, a chain of nested
 * objects home, integration and deactivate, ending in an isSuccessful flag and a message. Each
 * adapter loops over the field names it knows, passes a matching nested object to the next adapter
 * through obj(), and only then constructs its own value. As a result, the innermost Deactivate is
 * completed first and Data last. Every field is required: a missing one surfaces as a
 * NullPointerException from !! once its loop ends. toJson walks the same chain from the outside
 * in, writing names in a fixed order.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException
import nl.daldevio.android.energy.DeactivateIntegrationMutation

object DeactivateIntegrationMutation_ResponseAdapter {
  object Data : Adapter<DeactivateIntegrationMutation.Data> {
    /**
     * Index 0 from selectName maps to home. The order of this list is what ties each when branch
     * to its field.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeactivateIntegrationMutation.Data {
      var _home: DeactivateIntegrationMutation.Data.Home? = null
      // Field order in the JSON does not matter, because each key is matched by name. The loop
      // exits on the first index that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeactivateIntegrationMutation.Data(
        home = _home!!
      )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeactivateIntegrationMutation.Data,
    ) {
      writer.name("home")
      // obj() lets the Home adapter open and close its own JSON object around the integration
      // field.
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<DeactivateIntegrationMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf("integration")

      @Throws(IOException::class)
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          DeactivateIntegrationMutation.Data.Home {
        var _integration: DeactivateIntegrationMutation.Data.Home.Integration? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _integration = Integration.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return DeactivateIntegrationMutation.Data.Home(
          integration = _integration!!
        )
      }

      @Throws(IOException::class)
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeactivateIntegrationMutation.Data.Home,
      ) {
        writer.name("integration")
        Integration.obj().toJson(writer, customScalarAdapters, value.integration)
      }

      private object Integration : Adapter<DeactivateIntegrationMutation.Data.Home.Integration> {
        val RESPONSE_NAMES: List<String> = listOf("deactivate")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            DeactivateIntegrationMutation.Data.Home.Integration {
          // Null here means the deactivate field has not been seen yet.
          var _deactivate: DeactivateIntegrationMutation.Data.Home.Integration.Deactivate? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _deactivate = Deactivate.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return DeactivateIntegrationMutation.Data.Home.Integration(
            deactivate = _deactivate!!
          )
        }

        @Throws(IOException::class)
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: DeactivateIntegrationMutation.Data.Home.Integration,
        ) {
          writer.name("deactivate")
          Deactivate.obj().toJson(writer, customScalarAdapters, value.deactivate)
        }

        private object Deactivate :
            Adapter<DeactivateIntegrationMutation.Data.Home.Integration.Deactivate> {
          /**
           * With two names, selectName can return 0 or 1 here. For the input
           * {"message":"done","isSuccessful":true}, the loop first takes branch 1, then branch 0,
           * and both variables end up set.
           */
          val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")

          @Throws(IOException::class)
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              DeactivateIntegrationMutation.Data.Home.Integration.Deactivate {
            // The nullable holders mark each field as not yet seen, so that a false flag or an
            // empty message read from the JSON still counts as present.
            var _isSuccessful: Boolean? = null
            var _message: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // Both values must have been read. A response with isSuccessful but no message still
            // throws at the !! on message.
            return DeactivateIntegrationMutation.Data.Home.Integration.Deactivate(
              isSuccessful = _isSuccessful!!,
              message = _message!!
            )
          }

          @Throws(IOException::class)
          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: DeactivateIntegrationMutation.Data.Home.Integration.Deactivate,
          ) {
            // Writes isSuccessful before message, whatever order they were read in.
            writer.name("isSuccessful")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
          }
        }
      }
    }
  }
}
