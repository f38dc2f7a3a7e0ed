/*
 * Carries one notification's display data: a default icon resource id, optional title, body,
 * bitmaps and deeplink, and an integer id.
 */
package com.telnotia.push.base.model

import android.graphics.Bitmap
import android.support.annotation.DrawableRes

/**
 * Being a data class, equal field values give equal models, and copy() can replace single fields.
 */
data class NotificationModel(@DrawableRes val defaultIconDrawable: Int,
                             val title: String?,
                             val body: String?,
                             val largeImage: Bitmap?,
                             val iconImage: Bitmap?,
                             val deeplink: String?,
                             val id: Int)
