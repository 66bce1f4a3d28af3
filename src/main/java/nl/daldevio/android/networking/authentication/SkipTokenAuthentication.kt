package nl.daldevio.android.networking.authentication

/**
 * Marks a Retrofit method whose requests go out without a bearer token (see [TokenBasedAuthenticator]).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipTokenAuthentication
