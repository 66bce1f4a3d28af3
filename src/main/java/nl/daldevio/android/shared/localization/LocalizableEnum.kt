package nl.daldevio.android.shared.localization

/**
 * An enum whose entries have a display name in the string resources.
 */
interface LocalizableEnum {
    val nameResource: Int
}
