/*
 * Holds the Solis site ID the user types, checks it as a hex string, and registers the inverter
 * for the current home through a GraphQL mutation. The site ID and the resulting inverter live in
 * the SavedStateHandle, so they survive process recreation, while the error state is plain
 * LiveData recomputed from the site ID. Callers feed text through updateSiteId, may call
 * validateInput to show errors, and then call addInverterUsingSiteId, which validates again before
 * sending anything.
 */
package nl.daldevio.android.energy.setup.device.fragment.inverter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import java.io.Serializable

import nl.daldevio.android.energy.AddSolisInverterMutation
import nl.daldevio.android.energy.App
import nl.daldevio.android.energy.io.repo.GraphQLRepository
import nl.daldevio.android.energy.type.AddSolisInverterInput
import nl.daldevio.android.energy.type.DeviceOnlineState
import nl.daldevio.android.energy.type.SolarInverterAddResult
import nl.daldevio.android.energy.type.SolarInverterSiteIdCredentials

class SolisInputViewModel(
    savedState: SavedStateHandle
) : ViewModel() {
    /**
     * Restored from saved state and defaults to an empty string, so its value is normally never
     * null.
     */
    private val _siteId = savedState.getLiveData(STATE_SITE_ID, "")
    private val _siteIdError = MutableLiveData<ValidationError?>(null)
    private val _inverter = savedState.getLiveData<Inverter?>(STATE_INVERTER)

    val siteId: LiveData<String> = _siteId
    val siteIdError: LiveData<ValidationError?> = _siteIdError

    val inverter: LiveData<Inverter?> = _inverter
    val inverterIdentifier: String?
        get() {
            return _inverter.value?.identifier
        }
    val inverterHasPendingState: Boolean
        get() {
            return _inverter.value?.onlineState == DeviceOnlineState.PENDING
        }

    class AlreadyRegisteredError : Error("Inverter is already registered to another home")

    init {
        /**
         * Re-validates on every site ID change with emptyIsError false, so an empty field shows no
         * error while typing; only an explicit validateInput reports Empty.
         */
        siteId.observeForever {
            _siteIdError.postValue(validateSiteId(false))
        }
    }

    fun updateSiteId(value: String) {
        _siteId.value = value.trim()
    }

    fun validateInput(): Boolean {
        // The result is computed directly, so the return value does not wait for postValue. For
        // example, "" gives Empty and returns false, "1a2B" gives null and returns true, and
        // "12xz" gives InvalidValue but still returns true because that error does not block the
        // next step.
        val siteIdError = validateSiteId(true)
        _siteIdError.postValue(siteIdError)

        // Return true if no error or one that does not prevent to continue
        return siteIdError == null || !siteIdError.preventsNextStep
    }

    /**
     * Throws IllegalStateException for invalid input, AlreadyRegisteredError for
     * ERR_ALREADY_REGISTERED and a plain Error for any other non-OK result. On success it stores
     * the new inverter in saved state, and that assignment uses setValue, which must run on the
     * main thread.
     */
    suspend fun addInverterUsingSiteId() {
        if (!validateInput()) {
            throw IllegalStateException("Site ID is not valid")
        }

        val result = addSolisInverter(GraphQLRepository, checkNotNull(siteId.value))
        if (result.result != SolarInverterAddResult.OK) {
            if (result.result == SolarInverterAddResult.ERR_ALREADY_REGISTERED) {
                throw AlreadyRegisteredError()
            } else {
                throw Error("Failed to add inverter: ${result.result}")
            }
        }

        // An OK result is expected to carry a subject; checkNotNull throws IllegalStateException
        // if it does not.
        val subject = checkNotNull(result.subject)
        _inverter.value =
            Inverter(
                identifier = subject.identifier,
                onlineState = subject.onlineState
            )
    }

    /**
     * The home ID comes from stored preferences, and the non-null assertion throws
     * NullPointerException when there is no app instance or no current home.
     */
    private suspend fun addSolisInverter(repo: GraphQLRepository, siteId: String): AddSolisInverterMutation.Data.AddSolisInverter {
        val mutation =
            AddSolisInverterMutation(
                AddSolisInverterInput(
                    credentials =
                        SolarInverterSiteIdCredentials(
                            siteId = siteId
                        ),
                    homeId = App.instance?.storedPreferences?.currentHomeId!!
                )
            )

        val result = repo.performMutation(mutation)
        return result.addSolisInverter
    }

    /**
     * A non-empty value must consist entirely of hex digits. An empty value is an error only when
     * emptyIsError is true.
     */
    private fun validateSiteId(emptyIsError: Boolean): ValidationError? {
        val value = siteId.value ?: ""
        return if (value.isEmpty() && emptyIsError) {
            ValidationError.Empty
        } else if (value.isNotEmpty() && !value.matches(VALID_SITE_ID_REGEX)) {
            ValidationError.InvalidValue
        } else {
            null
        }
    }

    data class Inverter(
        val identifier: String,
        val onlineState: DeviceOnlineState?
    ) : Serializable

    /**
     * preventsNextStep decides whether validateInput fails: Empty blocks progress, while
     * InvalidValue is only a warning.
     */
    enum class ValidationError(val preventsNextStep: Boolean) {
        Empty(true),
        InvalidValue(false)
    }

    companion object {
        private const val STATE_SITE_ID = "siteId"
        private const val STATE_INVERTER = "inverter"

        /**
         * Anchored at both ends and requires at least one hex digit in either case.
         */
        private val VALID_SITE_ID_REGEX = Regex("^[a-fA-F0-9]+$")
    }
}
