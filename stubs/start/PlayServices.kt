// Stand-in for the phone's Google Play services in push messaging (the host's part, for the start and the tests), not
// the messaging library: this host has none, so no messaging token would ever reach the app. As on a phone, the phone
// has its device id and Play services has given the app a token, which the library keeps in its own token store; the
// app then asks the library for it and registers it with the push API.
package com.google.firebase.messaging

import android.provider.Settings
import com.google.firebase.FirebaseApp
import java.util.UUID

/** Gives the phone a device id and the app (its default messaging project) a messaging token; returns the token. */
fun issueMessagingToken(): String {
    val context = FirebaseApp.getInstance().applicationContext
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().take(16))
    val token = "token-${UUID.randomUUID()}"
    // (The library keeps its store between the tests of a JVM, each with fresh preferences: it reopens it.)
    FirebaseMessaging.clearStoreForTest()
    Store(context).saveToken("", Metadata.getDefaultSenderId(FirebaseApp.getInstance()), token, Metadata(context).appVersionCode)
    return token
}
