package app.billing;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The values the app reads from remote config. Their defaults ship in
 * res/xml/firebase_remote_config.xml; a fetch may replace them.
 */
public final class RemoteConfigValues {
    public static final RemoteConfigValues INSTANCE = new RemoteConfigValues();

    private RemoteConfigValues() {
    }

    private static FirebaseRemoteConfig config() {
        return FirebaseRemoteConfig.getInstance();
    }

    public static boolean isDailyWodEnabled() {
        return config().getBoolean("daily_wods_enabled");
    }

    public static boolean isShowTranslateRow() {
        return config().getBoolean("show_translate_row");
    }

    public static String getTranslationDocument() {
        return config().getString("translation_document");
    }

    public static String getShareStoreLink() {
        return config().getString("share_store_link");
    }

    /** Finished workouts before the rating popup shows. */
    public static long getWorkoutNumberForRatings() {
        return config().getLong("workout_number_for_ratings");
    }

    /** An interstitial shows every this many opened workout details. */
    public static long getInterstitialDetailsEvery() {
        return config().getLong("interstitial_details_every");
    }

    /** An interstitial shows every this many started timers. */
    public static long getInterstitialTimerStartedEvery() {
        return config().getLong("interstitial_timer_started_every");
    }

    public static String getWorkoutDetailInterstitialId() {
        return config().getString("workout_detail_interstitial_id");
    }

    public static String getTimerStartedInterstitialId() {
        return config().getString("timer_started_interstitial_id");
    }

    public static String getRemoveAdsSku1() {
        return config().getString("remove_ads_sku_1");
    }

    public static String getRemoveAdsSku2() {
        return config().getString("remove_ads_sku_2");
    }

    public static String getRemoveAdsSku3() {
        return config().getString("remove_ads_sku_3");
    }
}
