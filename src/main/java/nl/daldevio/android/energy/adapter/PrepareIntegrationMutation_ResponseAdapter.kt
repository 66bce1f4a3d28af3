/*
 * Converts the JSON response of PrepareIntegrationMutation to and from its typed model along the
 * single path home, integration, prepareActivation, activationUrl. Each level is a nested adapter
 * object whose fromJson loops over selectName with a one-entry RESPONSE_NAMES and passes the
 * object value to the next level through obj(). Each level above activationUrl is required and
 * enforced with !!, so a missing home, integration or prepareActivation throws
 * NullPointerException, and only activationUrl may be null. toJson walks the same path and writes
 * one key per level.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.PrepareIntegrationMutation

object PrepareIntegrationMutation_ResponseAdapter {
  object Data : Adapter<PrepareIntegrationMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "home",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrepareIntegrationMutation.Data {
      var _home: PrepareIntegrationMutation.Data.Home? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens the nested object around Home.fromJson; there is no nullable() wrapper
          // here, so a JSON null for home is not read as null.
          0 -> _home = Home.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // !! turns a response without home into a NullPointerException instead of a Data with an
      // absent home.
      return PrepareIntegrationMutation.Data(
        home = _home!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrepareIntegrationMutation.Data) {
      writer.name("home")
      Home.obj().toJson(writer, customScalarAdapters, value.home)
    }

    /**
     * Reads the integration object under home; its single field is required.
     */
    private object Home : Adapter<PrepareIntegrationMutation.Data.Home> {
      val RESPONSE_NAMES: List<String> = listOf(
          "integration",
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrepareIntegrationMutation.Data.Home {
        var _integration: PrepareIntegrationMutation.Data.Home.Integration? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _integration = Integration.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return PrepareIntegrationMutation.Data.Home(
          integration = _integration!!
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrepareIntegrationMutation.Data.Home) {
        writer.name("integration")
        Integration.obj().toJson(writer, customScalarAdapters, value.integration)
      }

      /**
       * Holds prepareActivation, which is read and written through its own adapter below under the
       * same required-field rule.
       */
      private object Integration : Adapter<PrepareIntegrationMutation.Data.Home.Integration> {
        val RESPONSE_NAMES: List<String> = listOf(
            "prepareActivation",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrepareIntegrationMutation.Data.Home.Integration {
          var _prepareActivation: PrepareIntegrationMutation.Data.Home.Integration.PrepareActivation? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _prepareActivation = PrepareActivation.obj().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return PrepareIntegrationMutation.Data.Home.Integration(
            prepareActivation = _prepareActivation!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrepareIntegrationMutation.Data.Home.Integration) {
          writer.name("prepareActivation")
          PrepareActivation.obj().toJson(writer, customScalarAdapters, value.prepareActivation)
        }

        /**
         * At the leaf level the only field is a nullable string, so this is the one adapter in the
         * chain without !!.
         */
        private object PrepareActivation : Adapter<PrepareIntegrationMutation.Data.Home.Integration.PrepareActivation> {
          val RESPONSE_NAMES: List<String> = listOf(
              "activationUrl",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PrepareIntegrationMutation.Data.Home.Integration.PrepareActivation {
            var _activationUrl: String? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null; if activationUrl is absent, the
                // variable stays null and PrepareActivation is built with activationUrl = null.
                0 -> _activationUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return PrepareIntegrationMutation.Data.Home.Integration.PrepareActivation(
              activationUrl = _activationUrl
            )
          }

          /**
           * The activationUrl key is always written, as JSON null when the value is null.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PrepareIntegrationMutation.Data.Home.Integration.PrepareActivation) {
            writer.name("activationUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.activationUrl)
          }
        }
      }
    }
  }
}
