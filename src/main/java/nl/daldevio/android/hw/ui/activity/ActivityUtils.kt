package nl.daldevio.android.hw.ui.activity

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass
import nl.daldevio.android.hw.ui.R

class ActivityUtils {
    companion object {
        /**
         * Openm een [Activity] vanaf de rechterkant in het scherm.
         * Voorbeeld, dit opent de [destination] Activity vanuit de rechterkant
         *
         *      val intent = Intent(this, destination)
         *      ActivityUtils.openFromRight(this, intent)
         *
         */
        fun openFromRight(source: Activity, intent: Intent) {
            source.startActivity(intent)
            // Must follow startActivity so this slide pair replaces the default transition for the
            // launch just started.
            source.overridePendingTransition(
                    R.anim.dec_slide_in_from_right,
                    R.anim.dec_slide_out_to_left
            )
        }


        /**
         * Zie [openFromRight] voor het openen van een Activity vanuit de rechterkant. Deze
         * versie accepteerd een Activity KClass in plaats van een volledig opgezette Intent.
         *
         *     ActivityUtils.openFromRight(this, destination::class)
         *
         */
        fun openFromRight(source: Activity,
                          activityClass: KClass<out Activity>) {
            // Same slide transition as the Intent overload, but the Intent built here carries no
            // extras or flags.
            source.startActivity(Intent(source, activityClass.java))
            source.overridePendingTransition(
                    R.anim.dec_slide_in_from_right,
                    R.anim.dec_slide_out_to_left)
        }
    }
}
