/*
 * Builds a version label such as "1.4.2 (57)" from the installed package's versionName and long
 * version code.
 */
package nl.daldevio.android.purchases

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat

val Application.versionCode
    get() =
        packageManager
            .getPackageInfo(packageName, 0)
            ?.let { "${it.versionName} (${PackageInfoCompat.getLongVersionCode(it)})" }
