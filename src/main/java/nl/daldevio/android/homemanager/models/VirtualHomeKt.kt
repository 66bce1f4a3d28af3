/*
 * Holds the ID a VirtualHome keeps until saved; throwIfNotSaved rejects any home still carrying
 * it.
 */
@file:JvmName("VirtualHomeKt")

package nl.daldevio.android.homemanager.models

const val UNASSIGNED_ID = -1
