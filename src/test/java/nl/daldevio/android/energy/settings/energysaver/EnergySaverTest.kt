/*
 * Drives the energy saver screens under Robolectric against a cloud stub holding one signed-in
 * home and one energy socket named Kettle. It checks both what the screens show and which tasks
 * the cloud ends up holding. Each test opens an activity, taps rows by their text and waits for
 * the expected fragment in the container. It then saves through the toolbar and reads the socket's
 * tasks back through tasks(). Energy+ is bought per test with PurchasesRoutes.makeActive, always
 * before the screen that checks it is built. The helpers onScreen, settle, pressSave and
 * nextStarted come from TaskScreens in the same package.
 */
package nl.daldevio.android.energy.settings.energysaver

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.settings.device.socket.CreateTaskActivity
import nl.daldevio.android.energy.settings.device.socket.OpenTaskActivity
import nl.daldevio.android.energy.settings.energyplus.EnergyPlus
import nl.daldevio.android.energy.settings.energyplus.EnergyPlusSettingsActivity
import nl.daldevio.android.energy.settings.energysaver.fragments.MeasurementTrigger
import nl.daldevio.android.energy.settings.energysaver.fragments.TaskListFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.dynamicTariffTask.DynamicTariffTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectSolarTask.HCSolarTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.homeConnectTariffTask.HCDynamicTariffEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.measurementTask.MeasurementTaskEditingFragment
import nl.daldevio.android.energy.settings.energysaver.fragments.solarTask.SolarTaskEditingFragment
import nl.daldevio.android.energy.settings.tariffs.SignedInHome
import nl.daldevio.android.energy.settings.tariffs.hasText
import nl.daldevio.android.energy.settings.tariffs.shownDialog
import nl.daldevio.android.energy.settings.tariffs.texts
import nl.daldevio.android.energy.settings.tariffs.row
import nl.daldevio.android.energy.settings.tariffs.waitFor
import nl.daldevio.android.energy.type.TaskType
import nl.daldevio.android.hw.ui.view.toggle.GradientToggleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.cloud.DeviceSetupRoutes
import stubs.cloud.PurchasesRoutes
import stubs.cloud.SetupIntegration
import stubs.cloud.TasksGraph
import stubs.cloud.WifiDevices

/** The energy saver's task list (each task with its schedule), choosing a new task (Energy+ kinds gated), tasks of each socket kind, a socket's own tasks. */
// A tall screen, so an editor's rows down to its delete button are laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class EnergySaverTest {
    /**
     * The test application, used to resolve string resources and to build the intents that open
     * the task screens.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val home = SignedInHome("saver")
    private val cloud = home.cloud
    /**
     * Every test except the appliance one works on this socket, and tasks() reads back only the
     * tasks whose action device is its identifier.
     */
    private val socket = WifiDevices.create(cloud, "energysocket", homeId = home.home.id.toString(), name = "Kettle")

    /**
     * Reads under cloud.locked, like the other direct reads and task creations in this class. Each
     * task becomes a map, so tests compare plain keys such as type and isEnabled.
     */
    private fun tasks() = cloud.locked { TasksGraph.tasksOf(cloud, socket.identifier).map { it.toMap() } }

    /**
     * EnergyPlus is reset before the list activity is built, and the tests that buy Energy+ call
     * makeActive before openList. setup() takes the activity through create, start and resume, so
     * its fragments are attached on return.
     */
    private fun openList(): EnergySaverActivity {
        EnergyPlus.reset()
        return Robolectric.buildActivity(EnergySaverActivity::class.java).setup().get()
    }

    /**
     * Each check first runs settle(), which advances the main looper by 100 ms, so rows posted
     * with a delay can appear. The row is then clicked by the same exact text.
     */
    private fun FragmentActivity.tap(text: String) {
        waitFor("row $text") { settle(); hasText(text) }
        row(text).performClick()
    }

    @Test
    fun theListShowsTheSocketsTasksAndUnpaidAnEnergyPlusKindOpensTheEnergyPlusScreen() {
        // Days are stored as FRIDAY, MONDAY but must be listed as Mon, Fri. The SUNSET event with
        // offsetMinutes 15 must read as sunset +15 min.
        cloud.locked {
            TasksGraph.create(cloud, "TimerTask", mapOf("actionDeviceIdentifier" to socket.identifier, "days" to listOf("FRIDAY", "MONDAY"),
                "onCondition" to mapOf("event" to "TIME", "time" to "07:30"), "offCondition" to mapOf("event" to "SUNSET", "offsetMinutes" to 15)))
        }
        val saver = openList()
        waitFor("the socket and its task with its schedule") {
            saver.hasText("Kettle") && saver.hasText("Timer task") && saver.hasText("On 07:30, off sunset +15 min · Mon, Fri")
        }

        // No purchase is made in this test, so choosing the measurement kind must start
        // EnergyPlusSettingsActivity rather than an editor.
        saver.tap(app.getString(R.string.add_task))
        saver.tap(app.getString(R.string.row_measurement_task_title))

        // nextStarted takes the next intent started from the application and returns it, and only
        // its target class is compared.
        assertEquals(EnergyPlusSettingsActivity::class.java.name, nextStarted("the Energy+ screen").component?.className)
        // Only the TimerTask made before the list opened remains, so the gated choice added no
        // task.
        assertEquals(listOf("TimerTask"), tasks().map { it["type"] })
    }

    @Test
    fun withEnergyPlusADynamicTariffTaskIsMadeInItsEditor() {
        // Test code alone makes the purchase.
        PurchasesRoutes.makeActive(cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        // The purchase exists before the list is built.
        val saver = openList()
        saver.tap(app.getString(R.string.add_task))
        saver.tap(app.getString(R.string.row_dynamic_tariff_task_title))
        // onScreen reads the fragment in R.id.fragment_container, so the check is by the editor
        // fragment's type.
        waitFor("the tariff task editor") { settle(); saver.onScreen() is DynamicTariffTaskEditingFragment }

        // pressSave waits until the toolbar menu has its save item before performing it, since the
        // menu may be inflated after the fragment appears.
        saver.pressSave()

        // The cloud is checked first. Only then is the screen expected to be back on
        // TaskListFragment, with the new task's title listed.
        waitFor("the task stored") { tasks().any { it["type"] == "TariffTask" } }
        waitFor("the list again") { settle(); saver.onScreen() is TaskListFragment && saver.hasText("Dynamic tariff task") }
    }

    @Test
    fun aSocketsTaskOpenedFromItsSettingsIsSwitchedOff() {
        // The created task's map supplies the identifier that goes into the intent below. It has
        // no isEnabled key.
        val task = cloud.locked {
            TasksGraph.create(cloud, "TimerTask", mapOf("actionDeviceIdentifier" to socket.identifier, "days" to listOf("MONDAY"),
                "onCondition" to mapOf("event" to "TIME", "time" to "07:30")))
        }
        // OpenTaskActivity gets the device identifier, the task identifier as a string and the
        // TaskType as extras.
        val intent = Intent(app, OpenTaskActivity::class.java).putExtra("DEVICE_IDENTIFIER", socket.identifier)
            .putExtra("TASK_IDENTIFIER", task["identifier"].toString()).putExtra("TASK_TYPE", TaskType.TimerTask)
        val editor = Robolectric.buildActivity(OpenTaskActivity::class.java, intent).setup().get()
        var toggle: GradientToggleView? = null
        // The switch is looked up again on each check, since it may not be inflated yet. The wait
        // ends only when it exists and shows the stored task as on. It is kept in toggle for the
        // click.
        waitFor("the task's switch") { settle(); editor.findViewById<GradientToggleView>(R.id.toggle)?.also { toggle = it }?.isChecked == true }

        toggle!!.performClick()
        editor.pressSave()

        waitFor("the editor closed") { settle(); editor.isFinishing }
        // single() also fails if the edit created a second task instead of changing the first.
        assertEquals(false, tasks().single()["isEnabled"])
    }

    @Test
    fun withEnergyPlusAMeasurementTaskIsMadeInItsEditorAndRemovedFromIt() {
        PurchasesRoutes.makeActive(cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        val saver = openList()
        saver.tap(app.getString(R.string.add_task))
        saver.tap(app.getString(R.string.row_measurement_task_title))
        // Returns null whenever the fragment on screen is not the measurement editor, which the
        // later wait for the list relies on.
        fun editor() = saver.onScreen() as? MeasurementTaskEditingFragment
        // The editor is ready once its view model offers graph sources. single() below fails
        // unless exactly one is offered.
        waitFor("the measurement task editor and its graphs") { settle(); editor()?.viewModel?.selectableSources?.isNotEmpty() == true }
        // The source and the Above trigger are set on the view model directly, not through the
        // editor's rows.
        editor()!!.viewModel.apply {
            setGraphSource(selectableSources.single().identifier)
            measurementTrigger = MeasurementTrigger.Above
        }
        saver.pressSave()
        waitFor("the task stored") { tasks().any { it["type"] == "MeasurementTask" } }

        // Back on the list means the measurement editor is no longer the fragment on screen.
        waitFor("back on the list") { settle(); editor() == null }
        // The stored task is listed under its title and opened again from the list.
        saver.tap("Measurement task")
        val delete = app.getString(R.string.delete_task)
        waitFor("the delete button") { settle(); editor() != null && saver.hasText(delete) }
        // hasText only says the text is present. The TextView with exactly that text is taken from
        // texts() so it can be clicked.
        texts(saver.window.decorView).first { it.text.toString() == delete }.performClick()
        waitFor("the question") { settle(); shownDialog() != null }
        (shownDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // The socket must end with no tasks at all.
        waitFor("the task removed") { tasks().isEmpty() }
    }

    @Test
    fun withEnergyPlusASocketsSettingsMakeItASolarTask() {
        PurchasesRoutes.makeActive(cloud, home.home.id, home.email, System.currentTimeMillis() + 3_600_000)
        // Reset here because this test builds CreateTaskActivity itself instead of going through
        // openList.
        EnergyPlus.reset()
        // Only the device identifier is passed, so the activity offers the task kinds for that
        // device.
        val intent = Intent(app, CreateTaskActivity::class.java).putExtra("DEVICE_IDENTIFIER", socket.identifier)
        val create = Robolectric.buildActivity(CreateTaskActivity::class.java, intent).setup().get()
        create.tap(app.getString(R.string.row_solar_task_title))
        waitFor("the solar task editor") { settle(); create.onScreen() is SolarTaskEditingFragment }

        create.pressSave()

        // Saving from this screen is followed by the activity finishing, not by a return to a
        // list.
        waitFor("the screen closed") { settle(); create.isFinishing }
        assertEquals(listOf("SolarTask"), tasks().map { it["type"] })
    }

    @Test
    fun anAppliancesSettingsMakeItASolarAndATariffTask() {
        // The appliance identifier is built from the home id. It is linked to the home's
        // integration, and a SetupIntegration is created first if the home has none.
        val appliance = "homeconnect/${home.home.id}-dishwasher"
        cloud.locked { DeviceSetupRoutes.data(cloud).integrations.getOrPut(home.home.id.toString()) { SetupIntegration() }.linked += appliance }
        val intent = Intent(app, CreateTaskActivity::class.java).putExtra("DEVICE_IDENTIFIER", appliance)
        // A fresh CreateTaskActivity is built from the same intent for each kind. The solar row
        // must open HCSolarTaskEditingFragment and the tariff row HCDynamicTariffEditingFragment.
        for ((row, editor) in listOf(R.string.row_solar_task_title to HCSolarTaskEditingFragment::class, R.string.row_dynamic_tariff_task_title to HCDynamicTariffEditingFragment::class)) {
            val create = Robolectric.buildActivity(CreateTaskActivity::class.java, intent).setup().get()
            create.tap(app.getString(row))
            // editor is a KClass, so isInstance checks the fragment's type. A null fragment fails
            // the check.
            waitFor("the appliance task editor") { settle(); editor.isInstance(create.onScreen()) }
            create.pressSave()
            waitFor("the screen closed") { settle(); create.isFinishing }
        }
        val kinds = cloud.locked { TasksGraph.tasksOf(cloud, appliance).map { it["type"] } }
        // The expected kinds are listed in the order the two tasks were made.
        assertEquals(listOf("HomeConnectSolarTask", "HomeConnectTariffTask"), kinds)
    }
}
