/*
 * Runs the app's GraphQL repository against the shared Cloud under Robolectric. Before each test,
 * a fresh account and a home it belongs to are created in the cloud. The app's stored preferences
 * are then pointed at them, and the cached token is dropped so the next call signs in anew. One
 * test adds a gas tariff through a mutation and reads it back through two queries, checking that
 * the enum, date and date-time values arrive typed. The other checks that a GraphQL error about a
 * home the account isn't a member of surfaces as a GraphQLResponseException.
 */
package nl.daldevio.android.energy.io.repo

import com.apollographql.apollo3.api.Optional
import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.AddTariffMutation
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.TariffsListQuery
import nl.daldevio.android.energy.TariffsUpdatedAtQuery
import nl.daldevio.android.energy.UpdateTimeZoneMutation
import nl.daldevio.android.energy.type.AddTariffInput
import nl.daldevio.android.energy.type.FixedTariffRateInput
import nl.daldevio.android.energy.type.TariffCategory
import nl.daldevio.android.energy.type.TariffRateInput
import nl.daldevio.android.energy.type.UpdateTimezoneInput
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.cloud.Cloud
import stubs.cloud.CloudHome
import stubs.cloud.HomesData

/** The app's GraphQL client (Apollo.energyClient over the network) against the stand-in cloud's endpoint. */
@RunWith(RobolectricTestRunner::class)
class GraphQLRepositoryTest {
    /**
     * Every read or write of the cloud's accounts and homes goes through cloud.locked, as each
     * block below does.
     */
    private val cloud = Cloud.shared()
    private lateinit var home: CloudHome

    @Before
    fun signIn() {
        runBlocking { ConfigurationApi.update("1.0", "android", language = "en") }
        // A random UUID in the address keeps each account distinct, so repeated runs against the
        // same shared cloud never collide on an email.
        val email = "gql-${UUID.randomUUID()}@example.com"
        val account = cloud.locked { cloud.accounts.add(email, "Gail", Cloud.sha1("pw")) }
        home = cloud.locked {
            HomesData.of(cloud).run {
                // nextHomeId++ hands out the current id and advances the counter, so each home
                // gets its own id; the new account then joins the home with the value 100.0.
                CloudHome(id = nextHomeId++, name = "GraphQL home").also { homes += it; addMember(it, account, 100.0) }
            }
        }
        App.instance!!.storedPreferences.apply {
            username = email
            password = Cloud.sha1("pw")
            currentHomeId = home.id
        }
        // Without invalidating, the next request could reuse a token issued for an earlier test's
        // account instead of signing in with the credentials just stored.
        AppContext.tokenProvider.invalidateToken()
    }

    @Test
    fun mutationAndQueryCarryTypedData() = runBlocking {
        val startDate = DateTime(2024, 3, 1, 0, 0)
        val added = GraphQLRepository.performMutation(
            AddTariffMutation(
                homeId = home.id,
                input = AddTariffInput(
                    category = TariffCategory.GAS,
                    importRate = TariffRateInput(fixedRate = Optional.present(FixedTariffRateInput(regularRate = "0.95"))),
                    name = "Gas Supplier",
                    startDate = startDate,
                ),
            )
        )
        assertTrue(added.home.addTariff.isSuccessful)

        // The enum and the Date scalar come back typed.
        val tariff = GraphQLRepository.performQuery(TariffsListQuery(home.id)).home!!.extendedTariffs.all.single()
        assertEquals(TariffCategory.GAS, tariff.category)
        assertEquals("Gas Supplier", tariff.name)
        assertEquals(LocalDate(2024, 3, 1), tariff.startDate.toLocalDate())

        // The DateTime scalar: the moment the tariffs changed.
        val updatedAt = GraphQLRepository.performQuery(TariffsUpdatedAtQuery(home.id)).home!!.tariffsUpdatedAt!!
        // The gap from the cloud's stamp to now must be 0 to 5 whole minutes; a stamp later than
        // the local clock gives a negative value and fails.
        assertTrue(Duration(updatedAt, DateTime.now()).standardMinutes in 0L..5L)
    }

    @Test
    fun graphQLErrorsReachTheCallerAsResponseExceptions() {
        // A home the account is no member of: the endpoint answers a GraphQL error, not an HTTP error.
        val error = assertThrows(GraphQLResponseException::class.java) {
            runBlocking { GraphQLRepository.performMutation(UpdateTimeZoneMutation(-1, UpdateTimezoneInput("Europe/Oslo"))) }
        }
        // The exception's message carries the GraphQL error text as the endpoint sends it.
        assertEquals("No such home", error.message)
    }
}
