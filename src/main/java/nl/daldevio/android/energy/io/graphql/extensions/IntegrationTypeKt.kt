/*
 * Links Home Connect integration devices to icons. A type string from the integration is first
 * turned into an IntegrationDeviceType, and that type then selects its drawable.
 */
package nl.daldevio.android.energy.io.graphql.extensions

import androidx.annotation.DrawableRes
import nl.daldevio.android.energy.R
import nl.daldevio.android.energy.type.IntegrationDeviceType

@DrawableRes
fun IntegrationDeviceType.iconResource(): Int {
        // Only DISHWASHER, WASHER_DRYER and WASHER have their own drawables; all other types,
        // including UNKNOWN__, get R.drawable.empty.
        return when(this) {
            IntegrationDeviceType.DISHWASHER -> R.drawable.vaatwasser
            IntegrationDeviceType.WASHER_DRYER -> R.drawable.droger
            IntegrationDeviceType.WASHER -> R.drawable.wasmachine
            IntegrationDeviceType.DRYER -> R.drawable.empty
            IntegrationDeviceType.HOOD -> R.drawable.empty
            IntegrationDeviceType.OVEN -> R.drawable.empty
            IntegrationDeviceType.CLEANING_ROBOT -> R.drawable.empty
            IntegrationDeviceType.WARMING_DRAWER -> R.drawable.empty
            IntegrationDeviceType.COFFEE_MAKER -> R.drawable.empty
            IntegrationDeviceType.UNKNOWN__ -> R.drawable.empty
        }
    }

/**
 * Matches the whole string exactly and case-sensitively against the listed keys. Null, or any
 * unlisted string such as "integration.home-connect.Oven", gives UNKNOWN__. A new integration key
 * therefore shows the empty icon until it is added here.
 */
fun integrationDeviceTypeFromIntegrationType(integrationType: String?): IntegrationDeviceType {
    return when (integrationType) {
        "integration.home-connect.warmingdrawer" -> IntegrationDeviceType.WARMING_DRAWER
        "integration.home-connect.cleaningrobot" -> IntegrationDeviceType.CLEANING_ROBOT
        "integration.home-connect.washer" -> IntegrationDeviceType.WASHER
        "integration.home-connect.dishwasher" -> IntegrationDeviceType.DISHWASHER
        "integration.home-connect.washerdryer" -> IntegrationDeviceType.WASHER_DRYER
        "integration.home-connect.dryer" -> IntegrationDeviceType.DRYER
        "integration.home-connect.coffeemaker" -> IntegrationDeviceType.COFFEE_MAKER
        "integration.home-connect.warmingdryer" -> IntegrationDeviceType.WASHER_DRYER
        "integration.home-connect.hood" -> IntegrationDeviceType.HOOD
        "integration.home-connect.oven" -> IntegrationDeviceType.OVEN
        else -> IntegrationDeviceType.UNKNOWN__
    }
}
