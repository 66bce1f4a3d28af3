/*
 * Declares ITaskMap as an empty interface with no members.
 */
package nl.daldevio.android.energy.type

interface ITaskMap
