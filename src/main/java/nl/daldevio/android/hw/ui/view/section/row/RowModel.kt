package nl.daldevio.android.hw.ui.view.section.row

import android.graphics.drawable.Drawable
import nl.daldevio.android.hw.ui.view.section.row.accessory.RowAccessory

/**
 * Each display element can be given as a resource id or as a direct value, and all are null by
 * default. accessory takes any RowAccessory subtype, so its callback type is left open with a star
 * projection.
 *
 * [title] takes a text or a string resource id. The parameters after [accessory] are the other
 * names callers give the same elements: the icon (drawableRes), the title, the second line
 * (subtitle), the description, the trailing icon (rightDrawableRes), the accessory, and flags that
 * make the whole row clickable (rowClickable). [text] is the title when no title is given, else the
 * second line.
 */
open class RowModel (

        open var drawableRes: Int? = null,
        open var drawable: Drawable? = null,
        titleRes: Int? = null,
        title: Any? = null,
        subtitleRes: Int? = null,
        subtitle: String? = null,
        open var descriptionRes: Int? = null,
        open var description: String? = null,
        open var rightDrawableRes: Int? = null,
        open var rightDrawable: Drawable? = null,
        rowClickable: Boolean = false,
        open var rightDrawableVisible: Boolean = true,
        open var accessory: RowAccessory<*>? = null,
        // Icon
        icon: Int? = null, iconRes: Int? = null, iconResource: Int? = null, imageResourceId: Int? = null,
        labelIconRes: Int? = null, leftDrawableRes: Int? = null, drawableId: Int? = null,
        iconDrawableId: Int? = null, rowModelIconRes: Int? = null, rowModelImageRes: Int? = null,
        // Title
        titleText: String? = null, rowModelTitle: String? = null, headline: String? = null,
        headerString: String? = null, titleSmall: String? = null, label: String? = null,
        titleResId: Int? = null, headlineRes: Int? = null, headerLabelRes: Int? = null,
        headerStringId: Int? = null, labelRes: Int? = null, name: Int? = null, rightValuePrimary: Int? = null,
        text: String? = null, textRes: Int? = null,
        // Second line
        secondLine: String? = null, secondaryText: String? = null, detail: String? = null,
        details: String? = null, detailsText: String? = null, detailLabel: String? = null,
        subDetail: String? = null, subTitle: String? = null, summary: String? = null, caption: String? = null,
        message: String? = null, state: String? = null, value: String? = null, rowModelValue: String? = null,
        rightValueSecondary: String? = null, titleActionAdditionalText: String? = null,
        secondLineRes: Int? = null, subTitleRes: Int? = null, captionRes: Int? = null,
        detailLabelRes: Int? = null, textLabel: Int? = null,
        // Description
        descriptionStringId: Int? = null,
        // Trailing icon
        trailingIconRes: Int? = null, warningImageResourceId: Int? = null, messageIconResourceId: Int? = null,
        titleIcon: Int? = null, iconTintRes: Int? = null, iconBackgroundRes: Int? = null,
        rightDrawableTint: Boolean? = null,
        // Accessory
        rowAccessory: RowAccessory<*>? = null, accessoryView: RowAccessory<*>? = null,
        rightAccessory: RowAccessory<*>? = null, chevronAccessory: RowAccessory<*>? = null,
        // Clickable row
        isClickable: Boolean = false, clickable: Boolean = false, tappable: Boolean = false,
        isTappable: Boolean = false, selectable: Boolean = false, isSelectable: Boolean = false,
        isActionable: Boolean = false, isDirectional: Boolean = false, chevronVisible: Boolean = false,
        showDisclosure: Boolean = false, showDetailAccessory: Boolean = false, isEnabled: Boolean = false,
        enabled: Boolean = false, isActive: Boolean = false, isFavorite: Boolean = false,
        applyAccessory: Boolean = false, showAccessory: Boolean = false, isDefaultAccessoryMenu: Boolean = false,
        detailSecondary: Boolean = false, roundedTop: Boolean = false, rowShowRow: Boolean = false,
        showDivider: Boolean = false, isUpperDecorationVisible: Boolean = false, showChevron: Boolean = false
) {
        private val givenTitle: String? = (title as? String) ?: titleText ?: rowModelTitle ?: headline
                ?: headerString ?: titleSmall ?: label
        private val givenTitleRes: Int? = titleRes ?: (title as? Int) ?: titleResId ?: headlineRes
                ?: headerLabelRes ?: headerStringId ?: labelRes ?: name ?: rightValuePrimary
        private val textIsTitle = givenTitle == null && givenTitleRes == null

        open var titleRes: Int? = givenTitleRes ?: textRes.takeIf { textIsTitle }
        open var title: String? = givenTitle ?: text.takeIf { textIsTitle }
        open var subtitleRes: Int? = subtitleRes ?: secondLineRes ?: subTitleRes ?: captionRes
                ?: detailLabelRes ?: textLabel ?: textRes.takeUnless { textIsTitle }
        open var subtitle: String? = subtitle ?: secondLine ?: secondaryText ?: detail ?: details
                ?: detailsText ?: detailLabel ?: subDetail ?: subTitle ?: summary ?: caption ?: message
                ?: state ?: value ?: rowModelValue ?: rightValueSecondary ?: titleActionAdditionalText
                ?: text.takeUnless { textIsTitle }
        open var rowClickable: Boolean = rowClickable || isClickable || clickable || tappable ||
                isTappable || selectable || isSelectable || isActionable || isDirectional ||
                chevronVisible || showDisclosure || showDetailAccessory || isEnabled || enabled ||
                isActive || isFavorite || applyAccessory || showAccessory || isDefaultAccessoryMenu ||
                detailSecondary || roundedTop || rowShowRow || showDivider || isUpperDecorationVisible || showChevron

        /** The icon resource under the name other callers use. */
        var iconId: Int?
                get() = drawableRes
                set(value) { drawableRes = value }

        /** The title resource under the name other callers use. */
        var textId: Int?
                get() = titleRes
                set(value) { titleRes = value }

        /** Whether the whole row is clickable, under the name other callers use. */
        var isEnabled: Boolean
                get() = rowClickable
                set(value) { rowClickable = value }

        init {
                (icon ?: iconRes ?: iconResource ?: imageResourceId ?: labelIconRes ?: leftDrawableRes
                        ?: drawableId ?: iconDrawableId ?: rowModelIconRes ?: rowModelImageRes)
                        ?.let { if (this.drawableRes == null) this.drawableRes = it }
                (descriptionStringId)?.let { if (this.descriptionRes == null) this.descriptionRes = it }
                (trailingIconRes ?: warningImageResourceId ?: messageIconResourceId ?: titleIcon
                        ?: iconTintRes ?: iconBackgroundRes)
                        ?.let { if (this.rightDrawableRes == null) this.rightDrawableRes = it }
                rightDrawableTint?.let { this.rightDrawableVisible = it }
                (rowAccessory ?: accessoryView ?: rightAccessory ?: chevronAccessory)
                        ?.let { if (this.accessory == null) this.accessory = it }
        }

        /**
         * Builds a [RowModel] step by step. A row with an accessory is clickable as a whole, so a
         * tap anywhere on it reaches the accessory.
         */
        class Builder {
                private var drawableRes: Int? = null
                private var titleRes: Int? = null
                private var title: String? = null
                private var subtitle: String? = null
                private var accessory: RowAccessory<*>? = null

                fun icon(drawableRes: Int?) = apply { this.drawableRes = drawableRes }
                fun label(titleRes: Int?) = apply { this.titleRes = titleRes }
                fun title(title: String?) = apply { this.title = title }
                fun value(value: String?) = apply { subtitle = value }
                fun accessory(accessory: RowAccessory<*>?) = apply { this.accessory = accessory }
                fun build() = RowModel(drawableRes = drawableRes, titleRes = titleRes, title = title,
                        subtitle = subtitle, rowClickable = accessory != null, accessory = accessory)
        }
}
