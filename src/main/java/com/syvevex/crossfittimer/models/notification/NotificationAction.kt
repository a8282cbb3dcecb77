package com.syvevex.crossfittimer.models.notification

import android.app.PendingIntent

/**
 * Icon and label hold resource IDs, not resolved values.
 */
data class NotificationAction(
        val iconRes: Int,
        val labelRes: Int,
        val intent: PendingIntent
)
