/*
 * Authentication failures as IOException subtypes, each message prefixed with "Authentication
 * failed: ", with fixed messages for missing credentials, rejected credentials and unexpected HTTP
 * codes.
 */
package nl.daldevio.android.shared.token

import java.io.IOException

open class TokenRequestError(message: String) : IOException("Authentication failed: $message") {
    class MissingCredentials : TokenRequestError("Incomplete credentials: Missing username or password")
    class InvalidUsernamePassword : TokenRequestError("Invalid username or password")
    class HttpError(code: Int) : TokenRequestError("Unexpected HTTP error: $code")
}
