package main;

import android.app.NotificationManager;

/**
 * Static wrapper (API 26 or newer). Called with the id of the old timer channel, which vibrated,
 * after its replacement channel was created: the old channel is removed.
 */
public final class NotificationGroups {
    private NotificationGroups() {
    }

    public static void create(NotificationManager notificationManager, String channelId) {
        notificationManager.deleteNotificationChannel(channelId);
    }
}
