/*
 * Converts the JSON response of the integration login-state query to and from typed objects along
 * the path home, integration, isActivated. Home and integration are nullable and stay null when
 * absent, while isActivated inside an integration is required and read as a Boolean. Each fromJson
 * loops over selectName to collect its single field, and each toJson writes that field back under
 * the same name.
 */
package nl.daldevio.android.energy.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import nl.daldevio.android.energy.IsIntegrationLoginQuery

public object IsIntegrationLoginQuery_ResponseAdapter {
  public object Data : Adapter<IsIntegrationLoginQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("home")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IsIntegrationLoginQuery.Data {
      var _home: IsIntegrationLoginQuery.Data.Home? = null
      // The loop stops at the first selectName result other than 0; if home appears twice in the
      // input, the last value is kept.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _home = Home.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IsIntegrationLoginQuery.Data(
          home = _home
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: IsIntegrationLoginQuery.Data,
    ) {
      writer.name("home")
      Home.obj().nullable().toJson(writer, customScalarAdapters, value.home)
    }

    private object Home : Adapter<IsIntegrationLoginQuery.Data.Home> {
      public val RESPONSE_NAMES: List<String> = listOf("integration")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          IsIntegrationLoginQuery.Data.Home {
        var _integration: IsIntegrationLoginQuery.Data.Home.Integration? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A null or missing integration gives a Home with integration = null, which differs
            // from an integration whose isActivated is false.
            0 -> _integration =
                Integration.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return IsIntegrationLoginQuery.Data.Home(
            integration = _integration
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IsIntegrationLoginQuery.Data.Home,
      ) {
        writer.name("integration")
        Integration.obj().nullable().toJson(writer, customScalarAdapters,
            value.integration)
      }

      private object Integration : Adapter<IsIntegrationLoginQuery.Data.Home.Integration> {
        public val RESPONSE_NAMES: List<String> = listOf("isActivated")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IsIntegrationLoginQuery.Data.Home.Integration {
          var _isActivated: Boolean? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _isActivated = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // An integration object without isActivated throws a NullPointerException here, because
          // the field must be non-null whenever the integration exists.
          return IsIntegrationLoginQuery.Data.Home.Integration(
              isActivated = _isActivated!!
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: IsIntegrationLoginQuery.Data.Home.Integration,
        ) {
          writer.name("isActivated")
          // Written as a plain JSON boolean; there is no null case, because the value is non-null.
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isActivated)
        }
      }
    }
  }
}
