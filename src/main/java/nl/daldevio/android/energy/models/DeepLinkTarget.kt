package nl.daldevio.android.energy.models

enum class DeepLinkTarget(var value: String) {
    CloudProvidedAction("/action"),
    DeviceSetup("/setup"),
    EnergyPlus("/energy-plus"),
    HomeConnect("/callback/homeConnect"),
    InviteUser("/invite"),
    Unknown("");

    companion object {
        /**
         * Gets the first deep link target matching the value
         *
         * @param value of the deeplink target this can be something like '/action', '/setup', '/invite'
         */
        fun from(value: String): DeepLinkTarget {
            // Matches the exact path. With no match, Unknown is returned with its value replaced
            // by the given path, e.g. "/foo".
            return entries.firstOrNull { target ->
                target.value == value
            }
                ?: Unknown.apply {
                    this.value = value
                }
        }
    }
}
