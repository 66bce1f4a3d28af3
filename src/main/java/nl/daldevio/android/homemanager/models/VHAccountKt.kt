/*
 * Holds the default geofence radius that VHAccount takes when none is given.
 */
@file:JvmName("VHAccountKt")

package nl.daldevio.android.homemanager.models

const val GEOFENCE_RADIUS_SMALL = 100.0
