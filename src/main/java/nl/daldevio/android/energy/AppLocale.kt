package nl.daldevio.android.energy

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * The language the app runs in: the app's own locale when one is set, else the device's.
 */
object AppLocale {
    val appLanguageCode: String
        get() = (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language
}
