/*
 * Read-only program details view that passes every Map call to the given fields.
 */
package nl.daldevio.android.energy.type

public class HomeConnectProgramDetailsMap(
  __fields: Map<String, Any?>,
) : Map<String, Any?> by __fields
