/*
 * Converts the JSON response of ActivateIntegrationMutation to and from its Kotlin data classes
 * along the path home, integration, activate, where activate holds isSuccessful and message. Each
 * level is an Adapter object nested inside the one that uses it. fromJson reads keys by name in a
 * loop into local variables and passes each nested object to the next adapter, wrapped with obj().
 * toJson writes the same keys in the order of RESPONSE_NAMES. Every field here is required, so a
 * missing key makes building the result throw a NullPointerException.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.ActivateIntegrationMutation

object ActivateIntegrationMutation_ResponseAdapter {
  object Data : Adapter<ActivateIntegrationMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivateIntegrationMutation.Data {
      // Starts as null so that, after the loop, a response without a home key is caught by the !!
      // below.
      var _home: ActivateIntegrationMutation.Data.Home? = null

      // Keys are matched by name, not position, so they may arrive in any order, and a repeated
      // key keeps its later value; the loop ends once selectName returns an index outside the
      // list.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Index 0 is the position of "home" in RESPONSE_NAMES; obj() lets the Home adapter
          // consume a whole nested JSON object.
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return ActivateIntegrationMutation.Data(
       home = _home!!
      )
    }

    /**
     * Writes the key before calling Home.obj(), whose output becomes that key's value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivateIntegrationMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * The when branches in fromJson use positions in this list, so the list and the branches must
     * be reordered together.
     */
    val RESPONSE_NAMES: List<String> = listOf("home")

    private object Home : Adapter<ActivateIntegrationMutation.Data.Home> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivateIntegrationMutation.Data.Home {
        var _integration: ActivateIntegrationMutation.Data.Home.Integration? = null

        loop@ while (true) {
          // RESPONSE_NAMES here is Home's own list, not the one in Data, because the member of the
          // nearest enclosing object is used.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _integration = Integration.obj().fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return ActivateIntegrationMutation.Data.Home(
         integration = _integration!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivateIntegrationMutation.Data.Home) {
        writer.name("integration")
        Integration.obj().toJson(writer, customScalarAdapters, value.integration)
      }

      val RESPONSE_NAMES: List<String> = listOf("integration")

      private object Integration : Adapter<ActivateIntegrationMutation.Data.Home.Integration> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivateIntegrationMutation.Data.Home.Integration {
          var _activate: ActivateIntegrationMutation.Data.Home.Integration.Activate? = null

          loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _activate = Activate.obj().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return ActivateIntegrationMutation.Data.Home.Integration(
           activate = _activate!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivateIntegrationMutation.Data.Home.Integration) {
          writer.name("activate")
          Activate.obj().toJson(writer, customScalarAdapters, value.activate)
        }

        val RESPONSE_NAMES: List<String> = listOf("activate")

        private object Activate : Adapter<ActivateIntegrationMutation.Data.Home.Integration.Activate> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivateIntegrationMutation.Data.Home.Integration.Activate {
            var _isSuccessful: Boolean? = null
            var _message: String? = null

            loop@ while (true) {
              // Example: for {"message":"ok","isSuccessful":true}, "message" selects index 1 and
              // "isSuccessful" index 0, so both fields are set despite the order.
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
              }
            }
            // Both values are required; if either key never appeared, !! throws.
            return ActivateIntegrationMutation.Data.Home.Integration.Activate(
             isSuccessful = _isSuccessful!!,
             message = _message!!
            )
          }

          // Writes isSuccessful and then message, matching the order of RESPONSE_NAMES.
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ActivateIntegrationMutation.Data.Home.Integration.Activate) {
            writer.name("isSuccessful")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
            writer.name("message")
            StringAdapter.toJson(writer, customScalarAdapters, value.message)
          }

          val RESPONSE_NAMES: List<String> = listOf("isSuccessful", "message")
        }
      }
    }
  }
}
