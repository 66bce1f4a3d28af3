/*
 * Lists page layouts; fromOrdinal throws for any ordinal outside 0 to 1.
 */
package nl.daldevio.android.energy.view.whatsnew

enum class WhatsNewPageType {
    Image,
    Video,
    ;

    companion object {
        fun fromOrdinal(ordinal: Int): WhatsNewPageType = values()[ordinal]
    }
}
