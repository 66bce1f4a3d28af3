/*
 * Calls VHManager and checks each change in two places: the cloud's HomesData, read under its
 * lock, and the app's VirtualHomeDataSource. Before each test, a new home account is signed in
 * through SignedInHome and VHManager is initialised. Linking a device needs a challenge stored for
 * the account and a response signed over the MAC and that challenge. The second test shows that a
 * wrong response gets HTTP 403 and links nothing.
 */
package nl.daldevio.android.homemanager

import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.homemanager.datasources.VirtualHomeDataSource
import nl.daldevio.android.homemanager.models.VHDevice
import nl.daldevio.android.homemanager.models.VirtualHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.cloud.Cloud
import stubs.cloud.CloudToken
import stubs.cloud.HomesData
import stubs.cloud.WifiDevices

/** The homemanager calls change the homes, members and devices kept by the homes API. */
@RunWith(RobolectricTestRunner::class)
class VHManagerTest {
    /**
     * One Cloud is shared across tests, and each access to its data in this file goes through
     * locked.
     */
    private val cloud = Cloud.shared()
    private lateinit var email: String

    @Before
    fun signIn() = runBlocking<Unit> {
        email = SignedInHome("homes").email
        VHManager.initialize()
    }

    /** A link challenge as appliance/challenge hands it out to the signed-in account. */
    private fun challenge(): String = UUID.randomUUID().toString().also {
        // The challenge string itself is the key, and its token lives 60 000 ms from now, long
        // enough for the addDevice call that follows.
        cloud.locked { cloud.accounts.challenges[it] = CloudToken(email, System.currentTimeMillis() + 60_000) }
    }

    /**
     * Reads the home as the cloud stores it; the !! fails the test when that home is missing.
     */
    private fun stored(id: Int) = cloud.locked { HomesData.of(cloud).home(id)!! }

    @Test
    fun homesMembersAndDevicesChangeInTheCloud() = runBlocking<Unit> {
        val home = VHManager.createHome(VirtualHome(name = "Cabin", description = "Lake road", latitude = 52.1, longitude = 5.2))
        assertEquals("Cabin", stored(home.id).name)
        // The creating account becomes the home's only member.
        assertEquals(listOf(email), stored(home.id).members.map { it.email })

        VHManager.updateName(home.id, "Lake cabin")
        assertEquals("Lake cabin", stored(home.id).name)
        // The local data source must hold the new name as well as the cloud.
        assertEquals("Lake cabin", VirtualHomeDataSource.home(home.id)?.name)

        val mac = "3c39e7a0b1c2"
        // The identifier uses the type/mac form that the setup flow also builds.
        val device = VHDevice("energysocket/$mac", "Socket", "energysocket")
        val code = challenge()
        // The socket has joined a network: it is online in the cloud.
        WifiDevices.create(cloud, "energysocket", mac)
        // The response is signed over the MAC and this challenge; the MAC is passed again as the
        // last argument.
        VHManager.addDevice(device, home, code, WifiDevices.sign(mac, code), mac)
        assertEquals(listOf(device.identifier), stored(home.id).devices.map { it.identifier })

        VHManager.renameDevice(device, "Heater")
        assertEquals("Heater", stored(home.id).devices.single().name)

        val second = VHManager.createHome(VirtualHome(name = "Office", description = "Main street", latitude = 51.9, longitude = 4.5))
        // Moving takes the device out of the first home and into the second, and both sides are
        // checked below.
        VHManager.moveDevice(device, second)
        assertTrue(stored(home.id).devices.isEmpty())
        assertEquals(device.identifier, VirtualHomeDataSource.home(second.id)?.devices?.single()?.identifier)

        VHManager.removeDevice(device)
        assertTrue(stored(second.id).devices.isEmpty())

        val friend = "friend-${UUID.randomUUID()}@example.com"
        // The friend has to exist as a cloud account before being invited.
        cloud.locked { cloud.accounts.add(friend, "Bob", Cloud.sha1("other")) }
        VHManager.inviteUserToHome(home.id, friend)
        // single fails if the invite left no entry, or several entries, for the friend; the member
        // taken from the local copy is what removeUser receives.
        val member = VirtualHomeDataSource.home(home.id)!!.accounts.single { it.email == friend }

        VHManager.removeUser(member)
        assertNull(stored(home.id).members.firstOrNull { it.email == friend })
    }

    @Test
    fun aDeviceWithAWrongChallengeResponseIsNotLinked() = runBlocking<Unit> {
        val home = VHManager.createHome(VirtualHome(name = "Flat", description = "High street", latitude = 52.0, longitude = 4.9))
        val mac = "3c39e7d4e5f6"
        try {
            // Every input except the response is valid, so the 403 can only come from the response
            // check.
            VHManager.addDevice(VHDevice("energysocket/$mac", "Socket", "energysocket"), home, challenge(), "not signed", mac)
            fail("linked without a valid response")
        } catch (e: HttpException) {
            assertEquals(403, e.code())
        }
        // The refused call leaves the home without devices.
        assertTrue(stored(home.id).devices.isEmpty())
    }
}
