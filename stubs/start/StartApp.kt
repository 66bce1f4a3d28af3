// The start command (not a test): runs the app under Robolectric, its host here, from the launcher activity that
// the manifest names, against the in-process stand-in cloud, and takes a person's steps. README: "Start the app".
//   mvn -q test -Dtest=StartApp [-Dsteps="tap:Log in;type:email=me@home.example;back;wait:3"] [-Dlink=https://...]
// Steps (separated by ';'): tap:<visible text or view id>, type:<view id>=<text>, back, wait:<seconds>.
// After the start and after each step it prints the activity, the visible texts and ids, and saves a screenshot
// to target/start/step-N.png. The stand-in's store is kept in cloud-store.json (-Dcloud.store) between runs.
package stubs.start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Service
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.issueMessagingToken
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.cloud.Cloud
import stubs.cloud.ConfigData
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    private var servicesBound = false
    private val shots = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        if (System.getProperty("cloud.store") == null) System.setProperty("cloud.store", File("cloud-store.json").absolutePath)
        val cloud = Cloud.shared()
        cloud.locked { cloud.store.section("config") { ConfigData() }.maintenance = System.getProperty("maintenance")?.ifEmpty { null } }
        issueMessagingToken()
        val link = System.getProperty("link")
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        open(intent.setClassName(target.packageName, target.name))
        settle(3.0)
        show(0, "start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            perform(step)
            settle(if (step.startsWith("wait:")) step.removePrefix("wait:").toDouble() else 1.5)
            show(i + 1, step)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (stack.isNotEmpty() && !servicesBound) bindAppServices(app).also { servicesBound = true }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        val previous = stack.lastOrNull()?.takeIf { state(it).isAtLeast(Lifecycle.State.RESUMED) }?.pause()
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        previous?.stop()
    }

    private fun state(c: ActivityController<out Activity>) = (c.get() as LifecycleOwner).lifecycle.currentState

    private val current: Activity get() = stack.last().get()

    /** Runs the main looper while the app's background work finishes; follows started and finished activities. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric hands started activities back last first.
            generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed().forEach { next ->
                if (next.component?.packageName == app.packageName) open(next) else println("(outside the app) $next")
            }
            for (done in stack.filter { it.get().isFinishing }) if (stack.size > 1) {
                stack.remove(done)
                if (state(done).isAtLeast(Lifecycle.State.RESUMED)) done.pause()
                if (state(done).isAtLeast(Lifecycle.State.STARTED)) done.stop()
                done.destroy()
            }
            if (!current.isFinishing && !state(stack.last()).isAtLeast(Lifecycle.State.STARTED)) stack.last().restart()
            if (!current.isFinishing && !state(stack.last()).isAtLeast(Lifecycle.State.RESUMED)) stack.last().resume()
            Thread.sleep(50)
        }
    }

    private fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).mapNotNull { it.window?.decorView }.reversed() +
            current.window.decorView

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun idName(view: View) = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun find(key: String): View? = roots().asSequence().flatMap { views(it) }.filter { it.isShown }.let { all ->
        all.firstOrNull { idName(it) == key } ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.trim().equals(key, true) }
            ?: all.firstOrNull { (it as? TextView)?.text?.toString()?.contains(key, true) == true }
    }

    private fun perform(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> {
                var view = find(arg) ?: error("no visible view '$arg'")
                while (!view.isClickable && view.parent is View) view = view.parent as View
                view.performClick()
            }
            "type" -> {
                val (id, text) = arg.split('=', limit = 2)
                (find(id)?.let { v -> views(v).firstOrNull { it is EditText } } as? EditText ?: error("no text field '$id'")).apply { requestFocus() }.setText(text)
            }
            "back" -> (current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current.onBackPressed()
            "wait" -> Unit
            else -> error("unknown step '$step'")
        }
    }

    private fun show(n: Int, step: String) {
        println("== step $n ($step): ${current.javaClass.name}")
        for (root in roots()) for (view in views(root).filter { it.isShown }) {
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val id = idName(view)
            if (text != null || id != null) println("  ${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        val root = roots().first()
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            File(shots, "step-$n.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}

/**
 * Binds the app's own bindable services as the system would: Robolectric hands a bind no service unless told.
 * Call once the entry screen has loaded the configuration (a service reads its hosts when made).
 */
fun bindAppServices(app: Application): List<ServiceController<out Service>> = buildList {
    for (info in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()) {
        val cls = Class.forName(info.name).asSubclass(Service::class.java)
        if (!info.name.startsWith("nl.daldevio") || FirebaseMessagingService::class.java.isAssignableFrom(cls)) continue
        val bind = Intent(app, cls)
        val service = Robolectric.buildService(cls, bind).create().also { add(it) }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.component, service.get().onBind(bind))
    }
}
