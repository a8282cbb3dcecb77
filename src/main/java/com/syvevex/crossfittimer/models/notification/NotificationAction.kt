/*
 * Bundles an icon, a title and a PendingIntent for a notification action.
 */
package com.syvevex.crossfittimer.models.notification

import android.app.PendingIntent

data class NotificationAction(
        val icon: Int,
        val title: Int,
        val intent: PendingIntent
)
