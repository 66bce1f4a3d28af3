package nl.daldevio.android.energy.util

import android.content.SharedPreferences

internal fun SharedPreferences.putString(key: String, value: String) {
	// apply() returns before the write reaches disk and reports no failure. Each helper call opens
	// and applies its own editor.
	edit().putString(key, value).apply()
}

internal fun SharedPreferences.putInt(key: String, value: Int) {
	edit().putInt(key, value).apply()
}

internal fun SharedPreferences.putLong(key: String, value: Long) {
	edit().putLong(key, value).apply()
}

internal fun SharedPreferences.putBoolean(key: String, value: Boolean) {
	edit().putBoolean(key, value).apply()
}

internal fun SharedPreferences.putStringSet(key: String, value: Set<String>) {
	edit().putStringSet(key, value).apply()
}
