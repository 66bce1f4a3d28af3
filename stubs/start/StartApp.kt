// The start command (not a test): runs the app under Robolectric, its host here, on a phone-sized screen, from the
// launcher activity that the manifest names, against the in-process stand-in cloud, and takes a person's steps; the host
// plays the phone's part (its Wi-Fi: Phone, permission requests, activity results, push messages). README: "Start the app".
//   mvn -q test -Dtest=StartApp [-Dsteps="tap:Log in;type:email=me@home.example;back;wait:3"] [-Dlink=https://...]
// Steps (separated by ';'): tap:<view>, type:<view>=<text>, done:<view> (the keyboard's action key in a field),
// slide:<view>=<value>, scroll:<view>, back, wait:<seconds>, allow, deny, device:<kind>, push:<json>. A view is its
// id, its text, its content description or a part of its text, with #<n> for the n-th of them. After the start and
// after each step it prints the activity, the visible texts and ids of its window and of the dialogs and popups over
// it, what the system shows (permission requests, notifications, outside links), and saves a screenshot to
// target/start/step-N.png. The stand-in's store is kept in cloud-store.json (-Dcloud.store).
package stubs.start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.issueMessagingToken
import com.google.firebase.messaging.RemoteMessage
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import stubs.cloud.Cloud
import stubs.cloud.ConfigData
import stubs.cloud.SetupDevice
import java.io.File
import java.time.Duration

/** The screen of a phone, the one the start runs on. */
const val PHONE_SCREEN = "w411dp-h891dp"

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = PHONE_SCREEN, shadows = [Phone::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** Activities opened for a result: their opener and the intent it opened them with. */
    private val openers = HashMap<Activity, Pair<Activity, Intent>>()
    private var servicesBound = false
    private val shots = File("target/start").apply { mkdirs() }
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private val notified = HashSet<Notification>()
    /** The permission request the system shows, if any, with the activity that asked, and those it showed. */
    private var asked: Pair<Activity, ShadowActivity.PermissionsRequest>? = null
    private val shownRequests = mutableSetOf<ShadowActivity.PermissionsRequest>()

    @Test
    fun start() {
        if (System.getProperty("cloud.store") == null) System.setProperty("cloud.store", File("cloud-store.json").absolutePath)
        val cloud = Cloud.shared()
        cloud.locked { cloud.store.section("config") { ConfigData() }.maintenance = System.getProperty("maintenance")?.ifEmpty { null } }
        // The phone is on its home Wi-Fi, its location on.
        Phone.join(Phone.home)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        issueMessagingToken()
        val link = System.getProperty("link")
        val intent = if (link != null) Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        else Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(intent, 0).first().activityInfo
        open(intent.setClassName(target.packageName, target.name), null)
        settle(3.0)
        show(0, "start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            perform(step)
            settle(if (step.startsWith("wait:")) step.removePrefix("wait:").toDouble() else 1.5)
            show(i + 1, step)
        }
    }

    /** Opens an activity as the system does for [intent], for a result to [opener] if that is given. */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent, opener: Activity?) {
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (stack.isNotEmpty() && !servicesBound) bindAppServices(app).also { servicesBound = true }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.forEach { it.get().finish() }
        // The activity of that class and those above it finish; a new one takes their place.
        val existing = stack.indexOfFirst { it.get().javaClass == cls }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && existing >= 0) stack.drop(existing).forEach { it.get().finish() }
        val previous = stack.lastOrNull()?.takeIf { state(it).isAtLeast(Lifecycle.State.RESUMED) }?.pause()
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        if (opener != null) openers[current] = opener to intent
        previous?.stop()
    }

    private fun state(c: ActivityController<out Activity>) = (c.get() as LifecycleOwner).lifecycle.currentState

    private val current: Activity get() = stack.last().get()

    /** Runs the main looper while the app's background work finishes; follows started and finished activities. */
    private fun settle(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric hands started activities back last first; a permission request shows as the system's question.
            generateSequence { shadowOf(current).nextStartedActivityForResult }.toList().asReversed().forEach { next ->
                when {
                    next.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> Unit
                    next.intent.component?.packageName == app.packageName -> open(next.intent, current.takeIf { next.requestCode >= 0 })
                    else -> println("(outside the app) ${outside(next.intent)}")
                }
            }
            for (done in stack.filter { it.get().isFinishing }) if (stack.size > 1) {
                stack.remove(done)
                openers.remove(done.get())?.let { (opener, intent) ->
                    if (!opener.isFinishing) shadowOf(opener).receiveResult(intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
                }
                if (state(done).isAtLeast(Lifecycle.State.RESUMED)) done.pause()
                if (state(done).isAtLeast(Lifecycle.State.STARTED)) done.stop()
                done.destroy()
            }
            if (!current.isFinishing && !state(stack.last()).isAtLeast(Lifecycle.State.STARTED)) stack.last().restart()
            if (!current.isFinishing && !state(stack.last()).isAtLeast(Lifecycle.State.RESUMED)) stack.last().resume()
            render()
            Thread.sleep(50)
        }
    }

    private fun outside(intent: Intent): String = "${intent.action} ${intent.dataString ?: intent.type.orEmpty()}" +
        (intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { " (${outside(it)})" } ?: "")

    /** The windows of the current activity, top first: the dialogs and popups over it, then its own. */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.mapNotNull { wm.getRootView(it) } }
        .filter { it.isShown && (it === current.window.decorView || owner(it.context) === current) }.reversed().ifEmpty { listOf(current.window.decorView) }

    private fun owner(context: Context): Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The views a person sees: shown, not scrolled or clipped away, and not under an open drawer. */
    private fun visible(): List<View> = roots().flatMap { views(it) }.filter(::seen)

    private fun seen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect()) &&
        generateSequence(view) { it.parent as? View }.zipWithNext().none { (child, parent) ->
            parent is DrawerLayout && (child.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY &&
                (parent.isDrawerOpen(GravityCompat.START) || parent.isDrawerOpen(GravityCompat.END))
        }

    private fun idName(view: View) = if (view.id > 0) runCatching { app.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun text(view: View) = (view as? TextView)?.text?.toString()?.trim()

    /** The visible view [key] (an id, a text, a content description or a part of a text), or the n-th of them for key#n. */
    private fun find(key: String): View? {
        val (name, n) = Regex("(.*)#(\\d+)").matchEntire(key)?.destructured?.let { (k, n) -> k to n.toInt() } ?: (key to 1)
        val all = visible()
        return sequenceOf<(View) -> Boolean>(
            { idName(it) == name }, { text(it).equals(name, true) }, { it.contentDescription?.toString().equals(name, true) },
            { text(it)?.contains(name, true) == true },
        ).map { match -> all.filter(match) }.firstOrNull { it.isNotEmpty() }?.getOrNull(n - 1)
    }

    /** The visible [T] named [key]: that view or the one inside it (the box around a field). */
    private inline fun <reified T : View> inside(key: String): T? = find(key)?.let { v -> views(v).firstOrNull { it is T } } as? T

    private fun field(key: String) = inside<EditText>(key) ?: error("no text field '$key'")

    private fun perform(step: String) {
        val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        // The system's permission question covers the app: it takes an answer, or back to deny.
        check(asked == null || verb in listOf("allow", "deny", "back", "wait")) { "the system asks for a permission: allow or deny" }
        when (verb) {
            "tap" -> {
                var view = find(arg) ?: error("no visible view '$arg'")
                while (!view.isClickable && view.parent is View && view.parent !is AbsListView) view = view.parent as View
                // A row of a list (a menu, a dropdown) is tapped through its list.
                val list = view.parent as? AbsListView
                if (!view.isClickable && list != null) list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
                else view.performClick()
            }
            "type" -> {
                val (key, text) = arg.split('=', limit = 2)
                val field = field(key)
                // A number wheel takes the value once the keyboard's Done is pressed. One that keeps its field from the
                // keyboard is turned to that value instead, as a person's scroll does: its field takes it for this step.
                val wheel = field.parent as? NumberPicker
                val focusability = wheel?.descendantFocusability
                wheel?.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                field.apply { requestFocus() }.setText(text)
                if (wheel != null) field.onEditorAction(EditorInfo.IME_ACTION_DONE).also { wheel.descendantFocusability = focusability!! }
            }
            // The keyboard's action key: the action the field hands the keyboard (its imeOptions; when it names none, Next
            // if a field follows, else Done).
            "done" -> field(arg).let { field -> field.onEditorAction(EditorInfo().also(field::onCreateInputConnection).imeOptions and EditorInfo.IME_MASK_ACTION) }
            "slide" -> {
                val (key, value) = arg.split('=', limit = 2)
                val bar = inside<AbsSeekBar>(key) ?: error("no slider '$key'")
                drag(bar, value.toInt())
            }
            "scroll" -> scrollTo(arg)
            // The back key goes to the system's question, else to the window on top: a dialog or popup, else the activity.
            "back" -> roots().first().let { top ->
                when {
                    asked != null -> answer(false)
                    top === current.window.decorView -> current.onBackPressed()
                    else -> for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                }
            }
            "allow", "deny" -> answer(verb == "allow")
            "device" -> SetupDevice.enter(arg).also { println("(a new $arg in setup mode: its Wi-Fi ${SetupDevice.ssid} is open)") }
            "push" -> deliverPush(app, JSONObject(arg).let { json -> json.keys().asSequence().associateWith { json.getString(it) } })
            "wait" -> Unit
            else -> error("unknown step '$step'")
        }
    }

    /** A person's drag of [bar]'s thumb to [value]: down on the thumb, a move to the value's place on the track, up there. */
    private fun drag(bar: AbsSeekBar, value: Int) {
        fun at(progress: Int) = bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * (progress - bar.min) / (bar.max - bar.min).toFloat()
        val down = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to at(bar.progress), MotionEvent.ACTION_MOVE to at(value), MotionEvent.ACTION_UP to at(value)))
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, bar.height / 2f, 0).also { bar.dispatchTouchEvent(it) }.recycle()
    }

    /** Swipes the list or scroll view on top, down and then up, until [key] shows. */
    private fun scrollTo(key: String) {
        for (direction in intArrayOf(1, -1)) while (find(key) == null) {
            val list = visible().lastOrNull { it.canScrollVertically(direction) } ?: break
            list.scrollBy(0, direction * list.height / 2)
            settle(0.3)
        }
        find(key) ?: error("no view '$key' after scrolling")
    }

    /** The person answers the system's permission request, as its dialog hands the answer to the activity. */
    private fun answer(granted: Boolean) {
        val (asker, request) = asked ?: error("no permission request shown")
        val permissions = request.requestedPermissions
        if (granted) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        if (android.Manifest.permission.POST_NOTIFICATIONS in permissions) shadowOf(notifications).setNotificationsEnabled(granted)
        asked = null
        asker.onRequestPermissionsResult(request.requestCode, permissions,
            IntArray(permissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    private fun show(n: Int, step: String) {
        println("== step $n ($step): ${current.javaClass.name}")
        for (root in roots()) {
            if (root !== current.window.decorView) println("  -- ${root.javaClass.simpleName} over the screen:")
            for (view in views(root).filter(::seen)) {
                val text = text(view)?.takeIf { it.isNotBlank() }
                val description = view.contentDescription?.takeIf { it.isNotBlank() && text == null }
                val id = idName(view)
                if (text != null || id != null || description != null)
                    println("  ${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}${description?.let { " [$it]" } ?: ""}")
            }
        }
        // An activity under the top one may ask too (the dashboard under a page that it opened): the question covers both.
        stack.firstNotNullOfOrNull { c -> shadowOf(c.get()).lastRequestedPermission?.takeIf(shownRequests::add)?.let { c.get() to it } }?.let {
            asked = it
            val request = it.second
            println("(the system asks) allow ${request.requestedPermissions.joinToString { it.substringAfterLast('.') }}? (steps allow, deny)")
        }
        for (shown in shadowOf(notifications).allNotifications.filter { notified.add(it) })
            println("(notification) ${shown.extras.getCharSequence(Notification.EXTRA_TITLE)}: ${shown.extras.getCharSequence(Notification.EXTRA_TEXT)}")
        render()?.let { shot -> File(shots, "step-$n.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /**
     * Draws the screen, as the display does each frame (so what moves on drawing, such as a drawer, moves on): the
     * activity's window with the dialogs and popups over it where they show.
     */
    private fun render(): Bitmap? {
        val windows = roots().reversed()
        val screen = windows.first()
        if (screen.width <= 0 || screen.height <= 0) return null
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (window !== screen && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0)
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            // A window over the screen is placed by its gravity and offsets within the screen, as the window manager does.
            val at = Rect()
            if (window !== screen && params != null) Rect(0, 0, screen.width, screen.height).let { display ->
                Gravity.apply(Gravity.getAbsoluteGravity(params.gravity, 0), window.width, window.height, display, params.x, params.y, at)
                Gravity.applyDisplay(0, display, at)
            }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}

/**
 * Delivers a push message with [data] to the app's messaging service (the one the manifest names for messaging events)
 * as the messaging host does: stamped with the time it was sent.
 */
fun deliverPush(app: Application, data: Map<String, String>, sentAt: Long = System.currentTimeMillis()) {
    val messaging = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
    val info = app.packageManager.queryIntentServices(messaging, 0).first().serviceInfo
    val service = Robolectric.setupService(Class.forName(info.name).asSubclass(FirebaseMessagingService::class.java))
    service.onMessageReceived(RemoteMessage.Builder("app@push").setData(data + ("google.sent_time" to sentAt.toString())).build())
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
