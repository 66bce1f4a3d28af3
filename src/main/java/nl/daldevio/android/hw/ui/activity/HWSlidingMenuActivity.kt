package nl.daldevio.android.hw.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import nl.daldevio.android.hw.ui.R

/**
 * Basisnavigator voor de applicatie. Dit navigeert via de
 * 'MaterialDrawer' implementatie naar het scherm.
 */
abstract class HWSlidingMenuActivity : HWBaseActivity() {

    var drawer: Drawer? = null
    var contentContainer: ViewGroup? = null
    var primaryContentContainer: ViewGroup? = null

    /**
     * Width in dp of the content that stays visible while the menu is open. The drawer gets the
     * screen width minus this value, e.g. a 411dp screen gives a 328dp drawer.
     */
    var contentWidthOpenMenu: Int = 83

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawer = createDrawer()
        contentContainer = findViewById(R.id.content_container)

        // Inflating with a parent attaches the layout as a child of the primary container. Without
        // a main layout, nothing is inflated and primaryContentContainer stays null.
        getMainContentLayout()?.let { layout ->
            primaryContentContainer = findViewById(getPrimaryContentLayoutRedId())
            layoutInflater.inflate(layout, primaryContentContainer)
        }
    }

    override fun getBaseContentLayoutRes(): Int {
        return R.layout.activity_sliding_menu
    }

    open fun getPrimaryContentLayoutRedId(): Int {
        return R.id.primary_content
    }

    /**
     * Maak een [Drawer] instantie wat geimplementeerd wordt via de aanbevolen manier
     * (het gebruik van [DrawerBuilder]).
     *
     * @return De resulterende [Drawer] die wordt toegepast.
     */
    private fun createDrawer(): Drawer {
        // Order is builder hook, build, then drawer hook. The drawer field is only assigned after
        // customizeDrawer returns, so that hook must use its parameter rather than the field.
        return getDrawerBuilder()
                .also { customizeDrawerBuilder(it) }
                .build()
                .also { customizeDrawer(it) }
                .also { drawer = it }
    }

    /**
     * Verkrijg een standaard [DrawerBuilder] met een aantal algemene aanpassingen
     * voor de [Drawer] implementatie.
     *
     * @return Een gedefinieerde [DrawerBuilder] die wordt gebruikt als startpunt
     * voor de creatie van de [Drawer] instantie.
     */
    private fun getDrawerBuilder(): DrawerBuilder {
        val displayMetrics = resources.displayMetrics
        // Screen width in dp, e.g. 1080px at density 2.625 gives about 411dp.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density


        return DrawerBuilder()
                .withTranslucentStatusBar(false)
                .withActivity(this)
                .withDrawerWidthDp((dpWidth - contentWidthOpenMenu).toInt())
                .withDrawerGravity(Gravity.END)
                .withOnDrawerListener(object : Drawer.OnDrawerListener {
                    private val scaleFactor = 8f

                    override fun onDrawerOpened(drawerView: View) {
                        this@HWSlidingMenuActivity.onDrawerOpened(drawerView)
                    }

                    override fun onDrawerClosed(drawerView: View) {
                        this@HWSlidingMenuActivity.onDrawerClosed(drawerView)
                    }

                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                        // slideOffset runs from 0 when closed to 1 when fully open, so the content
                        // moves sideways by up to the full drawer width.
                        val moveFactor = drawerView.width * slideOffset
                        // This is 1 when closed and 1 - 1/8 + 1 = 1.875 when fully open, a
                        // vertical shift of under two pixels.
                        val slideYOffset = (1 - (slideOffset / scaleFactor)) + slideOffset

                        // Safe calls are needed because contentContainer is nullable.
                        contentContainer?.translationX = -moveFactor
                        contentContainer?.translationY = slideYOffset
                        // Content shrinks linearly to 1 - 1/8 = 0.875 of its size when the drawer
                        // is fully open.
                        contentContainer?.scaleX = 1 - (slideOffset / scaleFactor)
                        contentContainer?.scaleY = 1 - (slideOffset / scaleFactor)
                    }
                })
    }

    /**
     * Aangeroepen nadat [DrawerBuilder] is geconstrueerd uit [getDrawerBuilder]
     * en gemodificeerd voor het specifieke navigator. Deze methode kan door overnamen
     * worden aangepast om wijzigingen aan te brengen aan de opgeveerde [DrawerBuilder].
     *
     * @param builder Opgeveerde [DrawerBuilder] welke is geconstrueerd uit [getDrawerBuilder]
     * en gemodificeerd voor het specifieke navigator.
     *
     * @return De [builder]. De geretourneerde waarde wordt niet gebruikt; wijzigingen moeten
     * op de opgegeven [builder] zelf aangebracht worden.
     */
    open fun customizeDrawerBuilder(builder: DrawerBuilder): DrawerBuilder {
        return builder
    }

    /**
     * Aangeroepen nadat [Drawer] is geconstrueerd uit [getDrawerBuilder] en de [Drawer]
     * standaardinstellingen zijn gewijzigd voor deze implementatie van [HWSlidingMenuActivity].
     * Deze methode mag door overnamen worden aangepast om wijzigingen toe te passen op de
     * opgegeefde [Drawer].
     *
     * @param drawer Opgeveerde [Drawer] instantie waarvan standaardwijzigingen zijn aangebracht.
     *
     * @return De [drawer]. De geretourneerde waarde wordt niet gebruikt; wijzigingen moeten
     * op de opgegeven [drawer] zelf aangebracht worden.
     */
    open fun customizeDrawer(drawer: Drawer): Drawer {
        // With a transparent scrim and zero elevation, the scaled content stays visible next to
        // the drawer without darkening or a shadow.
        drawer.recyclerView.isVerticalScrollBarEnabled = false
        drawer.drawerLayout.setScrimColor(Color.TRANSPARENT)
        drawer.drawerLayout.drawerElevation = 0f

        return drawer
    }

    /**
     * Verkrijg de XML resourcedefinitie voor de primaire inhoud.
     *
     * @return De resourceid van de XML resourcedefinitie voor de primaire inhoud,
     * of null (standaardwaarde) als er geen primaire inhoudslayout is. Geen primaire
     * inhoudslayout betekend dat er geen inhoudslayout wordt weergegeven in de [Activity].
     */
    @LayoutRes
    open fun getMainContentLayout(): Int? {
        return null
    }

    /**
     * Aangeroepen als de zijbalk (drawer) wordt geopend.
     *
     * @param drawerView Het [View] wat de zijbalk bevat.
     */
    open fun onDrawerOpened(drawerView: View) {

    }

    /**
     * Aangeroepen als de zijbalk (drawer) wordt gesloten.
     *
     * @param drawerView Het [View] wat de zijbalk bevat.
     */
    open fun onDrawerClosed(drawerView: View) {
    }
}
