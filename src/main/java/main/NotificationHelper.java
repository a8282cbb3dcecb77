package main;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Static wrapper. NotificationManager.createNotificationChannel needs API 26 or newer; creating
 * an existing channel again only updates its name and description.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static void createChannel(NotificationManager notificationManager, NotificationChannel channel) {
        notificationManager.createNotificationChannel(channel);
    }
}
