package com.tools.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tools.app.R
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stub.server.Accounts
import stub.server.PayHost
import stub.server.ServiceHost
import stub.server.StubServer
import java.io.File
import java.time.Duration

/**
 * README's start: the server stand-in on 127.0.0.1, then the app launched from its launcher under
 * Robolectric with server.base pointing at the stand-in. It prints the texts of the screen it
 * reaches and saves a screenshot, gives consent with the privacy dialog's agree button, and does
 * the same on MainActivity. Its name matches none of the test patterns, so the normal test run
 * skips it; run it with `-Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false`
 * (`-Dstart.out=DIR` for the screenshots, default target/start; `-Dserver.port=N`, default any).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start(System.getProperty("server.port")?.toInt() ?: 0)
        System.setProperty("server.base", server.baseUrl())
        println("server.base=" + server.baseUrl())
        try {
            val launcher = AppDriver.launch()
            AppDriver.report("launcher", launcher)
            val main = AppDriver.agreeAndContinue(launcher)
            AppDriver.report("main", main)
        } finally {
            server.stop()
        }
    }
}

/**
 * The server stand-in of one test, as `@get:Rule val stand = ServerRule()`: started on a free port
 * with server.base pointing at it before the test (and before the class's @Before); after the test
 * (and after its @After) the activities the driver opened are closed, the server stopped and
 * server.base cleared.
 */
class ServerRule : ExternalResource() {
    lateinit var server: StubServer
        private set

    /** The service host the server was created with, even when a test registers a wrapper over it. */
    lateinit var service: ServiceHost
        private set

    /** The pay host the server was created with. */
    lateinit var payHost: PayHost
        private set

    /** The accounts the service and pay hosts share. */
    val accounts: Accounts get() = service.accounts

    /** Waits, without running the page, for the order a pay tap sends to the server (a newer one than [before]). */
    fun newOrder(before: Accounts.Order? = null): Accounts.Order {
        repeat(250) {
            accounts.lastOrder()?.takeIf { it !== before }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no order")
    }

    override fun before() {
        server = StubServer.start(0)
        service = server.host("service.example")
        payHost = server.host("api.pay-service.example")
        System.setProperty("server.base", server.baseUrl())
    }

    override fun after() {
        AppDriver.closeAll()
        server.stop()
        System.clearProperty("server.base")
    }
}

/**
 * What a launch does, as the start and its test drive it.
 */
internal object AppDriver {

    /** Runs the main looper for [millis] of clock time, letting network answers arrive meanwhile. */
    fun settle(millis: Long = 1000) {
        repeat(20) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 20))
        }
    }

    /** The controller of each activity the driver opened, to pause, stop or resume it later. */
    val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /**
     * Ends every activity the driver opened, as Android ends them with the process: activities an
     * earlier test left running would still hear the next test's events.
     */
    fun closeAll() {
        controllers.values.forEach { runCatching { it.pause().stop().destroy() } }
        controllers.clear()
    }

    /** Creates, starts and resumes the activity [intent] names, as Android would, keeping its controller. */
    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** The activity the launcher intent of the installed package opens. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = open(intent)
        settle()
        return activity
    }

    fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Taps the privacy dialog's agree button, lets the splash run out and opens the activity it
     * starts next.
     */
    fun agreeAndContinue(splash: Activity): Activity {
        shownDialogs().last().findViewById<View>(R.id.accept).performClick()
        settle(7000)
        val activity = open(shadowOf(splash).nextStartedActivity)
        settle(3000)
        return activity
    }

    fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (!view.isShown) return into
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /** Prints the texts of the activity and its dialogs and saves them drawn as NAME.png. */
    fun report(name: String, activity: Activity) {
        val decor = activity.window.decorView
        val dialogs = shownDialogs().filter { it.ownerActivity == null || it.ownerActivity == activity }
        println("== $name: ${activity.javaClass.simpleName}")
        texts(decor).forEach { println("  $it") }
        dialogs.forEach { dialog ->
            println("  -- dialog ${dialog.javaClass.simpleName}")
            dialog.window?.decorView?.let { texts(it) }?.forEach { println("    $it") }
        }
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialogs.mapNotNull { it.window?.decorView }.forEach { view ->
            // Dialog windows are drawn over the page, dimmed and centred as the window manager would.
            canvas.drawColor(Color.argb(0x66, 0, 0, 0))
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val dir = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        val file = File(dir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screenshot: ${file.absolutePath}")
    }
}
