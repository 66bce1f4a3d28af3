package nl.daldevio.android.energy.settings.tariffs

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.runBlocking
import nl.daldevio.android.energy.App
import nl.daldevio.android.networking.api.config.ConfigurationApi
import nl.daldevio.android.shared.context.AppContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.Cloud
import stubs.cloud.CloudAccount
import stubs.cloud.CloudHome
import stubs.cloud.HomesData

/** Test support: a fresh account with one home in the stand-in cloud, signed in as the app stores it. */
class SignedInHome(name: String) {
    val cloud: Cloud = Cloud.shared()
    val email = "$name-${UUID.randomUUID()}@example.com"
    val account: CloudAccount
    val home: CloudHome

    init {
        runBlocking { ConfigurationApi.update("1.0", "android", language = "en") }
        account = cloud.locked { cloud.accounts.add(email, "Tess", Cloud.sha1("pw")) }
        home = cloud.locked {
            HomesData.of(cloud).run {
                CloudHome(id = nextHomeId++, name = "Home of $name").also { homes += it; addMember(it, account, 100.0) }
            }
        }
        App.instance!!.storedPreferences.apply {
            username = email
            password = Cloud.sha1("pw")
            currentHomeId = home.id
            currentHomeName = home.name
        }
        AppContext.tokenProvider.invalidateToken()
    }
}

/** Runs the main looper until [done] holds (the app's requests run on their own threads meanwhile). */
fun waitFor(what: String, seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The dialog on top, if one is showing. */
fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

/** The first view of [type] in this view, itself included, depth first. */
fun <T : View> View.find(type: Class<T>): T? = when {
    type.isInstance(this) -> type.cast(this)
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
    else -> null
}

/** The text views of [root] with their texts, depth first. */
fun texts(root: View): List<TextView> = when (root) {
    is TextView -> listOf(root)
    is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.hasText(text: String) = texts(window.decorView).any { it.text.toString() == text && it.isShown }

/** The [index]th list row (child of a RecyclerView) that shows [text]. */
fun Activity.row(text: String, index: Int = 0): View {
    var view: View = texts(window.decorView).filter { it.text.toString() == text && it.isShown }[index]
    while (view.parent !is RecyclerView) view = view.parent as View
    return view
}
