package nl.daldevio.android.energy.home

/**
 * Interface which ensures the classes which are able to change the online status of a device is able to notify other components
 */
interface DeviceOfflineProtocol {

  /**
   * Notifies that the given devices have changed online state.
   *
   * @param deviceIds ids which changed the offline state
   */
  fun devicesChangedOnlineState(deviceIds: Set<String>)
}
