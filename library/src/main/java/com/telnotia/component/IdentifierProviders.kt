/*
 * Two injectable providers of device values: the Settings.Secure Android id, read through the
 * Application's content resolver on each call, and the Android release string.
 */
package com.telnotia.component

import android.app.Application
import android.os.Build
import android.provider.Settings
import com.telnotia.push.base.PropertyProvider
import javax.inject.Inject

class AndroidIdProvider @Inject constructor(
    private val app: Application
) : PropertyProvider<String> {
    override fun provide(): String = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
}

class AndroidVersionProvider @Inject constructor() : PropertyProvider<String> {
    override fun provide(): String = Build.VERSION.RELEASE
}
