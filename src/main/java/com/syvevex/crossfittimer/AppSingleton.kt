/*
 * Boots the whole app when the process starts: onCreate builds the Dagger component, has it fill
 * the analytics, crash-reporting and preference fields, then configures ads, crash-report keys,
 * analytics user properties, remote config, night mode, the Realm database, notification channels,
 * launcher shortcuts and background jobs. The order matters: injection must come before any use of
 * prefs, crashs or tracker, and Realm.init must come before the Realm configuration is built and
 * checked. Remote config is fetched asynchronously, so its listener writes its keys some time
 * after the rest of onCreate has run. The built component is kept in the companion so other code
 * can reach it through getAppComponent.
 */
package com.syvevex.crossfittimer

import android.annotation.TargetApi
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.StrictMode
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import app.billing.BuildFlavor
import app.billing.RemoteConfigValues
import app.billing.SdkVersion
import app.billing.WorkoutPrefs
import app.billing.WorkoutShare
import com.syvevex.crossfittimer.jobs.ComptrainJobCreator
import com.syvevex.crossfittimer.models.Shortcut
import com.syvevex.intervaltimer.R
import com.evernote.android.job.JobManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import di.AppComponent
import di.AppModule
import di.DaggerAppComponent
import io.realm.DynamicRealm
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import main.CrashlyticsTree
import main.NotificationGroups
import main.NotificationHelper

class AppSingleton : Application() {

    /**
     * These three fields are filled by component.inject(this) in onCreate; reading one before that
     * throws UninitializedPropertyAccessException because they are lateinit.
     */
    lateinit var tracker: FirebaseAnalytics
        @Inject set
    lateinit var crashs: FirebaseCrashlytics
        @Inject set
    lateinit var prefs: WorkoutPrefs
        @Inject set

    /**
     * Joins the enabled feedback kinds in the fixed order sounds, vibrate, flashlight, or returns
     * "none" when all three are off. A separator is added only when the buffer already has text,
     * so sound off with vibration and overlay on gives "vibrate, flashlight" with no leading
     * comma.
     */
    private fun getFeedbackSummary(): String {
        val values = StringBuilder("")

        // All is off
        if (!prefs.isSoundNotificationEnabled() &&
                !prefs.isVibrationEnabled() &&
                !prefs.isNotificationOverlayEnabled()) {
            return "none"
        }

        // At least one on

        if (prefs.isSoundNotificationEnabled()) {
            values.append("sounds")
        }

        if (prefs.isVibrationEnabled()) {
            if (values.isNotEmpty()) {
                values.append(", ")
            }
            values.append("vibrate")
        }

        if (prefs.isNotificationOverlayEnabled()) {
            if (values.isNotEmpty()) {
                values.append(", ")
            }
            values.append("flashlight")
        }

        return values.toString()
    }

    /**
     * NotificationChannel needs Android O, which is why onCreate calls this only under
     * isOreoOrLater. Both channels are low importance, with lights in the primary colour,
     * vibration off and bypass of Do Not Disturb. Notifications must post to the exact ids used
     * here. Android keeps behaviour settings such as vibration for a channel id that already
     * exists, so changing them here may not reach existing installs.
     */
    private fun createNotificationChannels() {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val notificationChannel1 = NotificationChannel(
                "timer_id_without_vibration",
                getString(R.string.bottom_bar_timers_label),
                NotificationManager.IMPORTANCE_LOW)
        notificationChannel1.description = getString(R.string.channel_description)
        notificationChannel1.enableLights(true)
        notificationChannel1.lightColor = ContextCompat.getColor(this, R.color.colorPrimary)
        notificationChannel1.enableVibration(false)
        notificationChannel1.setBypassDnd(true) // Don't disturb mode
        NotificationHelper.createChannel(nm, notificationChannel1)

        NotificationGroups.create(nm, "timer_id")

        val comptrainChannel = NotificationChannel(
                "comptrain_id",
                getString(R.string.daily_wods),
                NotificationManager.IMPORTANCE_LOW)
        comptrainChannel.description = getString(R.string.comptrain_channel_description)
        comptrainChannel.enableLights(true)
        comptrainChannel.lightColor = ContextCompat.getColor(this, R.color.colorPrimary)
        comptrainChannel.enableVibration(false)
        comptrainChannel.setBypassDnd(true) // Don't disturb mode
        NotificationHelper.createChannel(nm, comptrainChannel)
    }

    /**
     * Rebuilds the dynamic shortcut list from scratch on every launch: it clears the old set, then
     * adds new workout, daily WODs and the user's saved slots, in that order. The daily WOD flag
     * is read from whatever remote config values are active at this point, because the fetch
     * started earlier in onCreate finishes asynchronously.
     */
    @TargetApi(25)
    private fun createShortcuts() {
        val shortcutManager = getSystemService(ShortcutManager::class.java)
        val shortcuts = mutableListOf<ShortcutInfo>()

        shortcutManager.removeAllDynamicShortcuts()

        val createWorkout = Intent(this, MainActivity::class.java)
        createWorkout.action = Shortcut.NEW_WORKOUT.getIntentAction()
        val createWorkoutShortcut = ShortcutInfo.Builder(this, Shortcut.NEW_WORKOUT.getId())
                .setShortLabel(getString(Shortcut.NEW_WORKOUT.getNameRes()))
                .setLongLabel(getString(Shortcut.NEW_WORKOUT.getNameRes()))
                .setIcon(Icon.createWithResource(this, Shortcut.NEW_WORKOUT.getIconRes()))
                .setIntent(createWorkout)
                .build()
        shortcuts.add(createWorkoutShortcut)

        val showWods = Intent(this, MainActivity::class.java)
        showWods.action = Shortcut.DAILY_WODS.getIntentAction()
        val showWodShortcut = ShortcutInfo.Builder(this, Shortcut.DAILY_WODS.getId())
                .setShortLabel(getString(Shortcut.DAILY_WODS.getNameRes()))
                .setLongLabel(getString(Shortcut.DAILY_WODS.getNameRes()))
                .setIcon(Icon.createWithResource(this, Shortcut.DAILY_WODS.getIconRes()))
                .setIntent(showWods)
                .build()
        if (RemoteConfigValues.isDailyWodEnabled()) {
            shortcuts.add(showWodShortcut)
        }

        // 0..2 is inclusive, giving three preference slots, and empty (null) slots are skipped.
        // With daily WODs enabled and all slots filled this gives 1 + 1 + 3 = 5 shortcuts.
        // setDynamicShortcuts throws if the list exceeds the platform's per-activity maximum.
        for (id in 0..2) {
            val shrtct = prefs.getShortcut(id)
            if (shrtct != null) {
                val intent = Intent(this, MainActivity::class.java)
                intent.action = shrtct.getIntentAction()
                val createShortcut = ShortcutInfo.Builder(this, shrtct.getId())
                        .setShortLabel(getString(shrtct.getNameRes()))
                        .setLongLabel(getString(shrtct.getNameRes()))
                        .setIcon(Icon.createWithResource(this, shrtct.getIconRes()))
                        .setIntent(intent)
                        .build()
                shortcuts.add(createShortcut)
            }
        }

        Logger.d("shortcuts size: ${shortcuts.size}")
        shortcutManager.setDynamicShortcuts(shortcuts)
    }

    /**
     * Opens the file as a DynamicRealm, which is schema-less and starts no migration, just to read
     * its schema version; version 0 causes the file to be deleted. Realm refuses to delete a file
     * while an instance is open, which is why the dynamic instance is closed first. Any exception
     * from either step deletes the file, so the app starts with an empty database instead of
     * failing on its first query.
     */
    private fun checkRealmVersion(config: RealmConfiguration) {
        try {
            val dynRealm = DynamicRealm.getInstance(config)
            Logger.d("dynRealm.version: ${dynRealm.version}")
            if (dynRealm.version == 0L) { // The old realm has version = 0, delete it
                Logger.d("The old realm has version 0, delete it")
                dynRealm.close()
                Realm.deleteRealm(config)
            } else {
                dynRealm.close()
            }
            // Opening the default instance applies the default configuration, schema and migration
            // included, so a file that cannot load is caught here rather than later.
            val realm = Realm.getDefaultInstance()
            realm.close()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.e(IOException("The realm we have is corrupted, deleting it.."))
            Realm.deleteRealm(config)
        }
    }

    /**
     * Installs log-only StrictMode policies only when this is a debug build and enabled is true;
     * with the false passed from onCreate it does nothing.
     */
    private fun enableStrictMode(enabled: Boolean) {
        if (BuildFlavor.isDebugBuild()) {
            if (enabled) {
                StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build())
                StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().detectAll().penaltyLog().build())
            }
        }
    }

    /**
     * Returns true only when the installer package is the Play Store's. A null installer, as for
     * sideloaded installs, or a failed lookup yields false.
     */
    private fun isInstalledFromPlayStore(): Boolean {
        val installerPackageName: String?
        var isInstalledFromPlayStore = false
        try {
            val info = packageManager.getApplicationInfo(packageName, 0)
            installerPackageName = packageManager.getInstallerPackageName(info.packageName)
            isInstalledFromPlayStore = installerPackageName == "com.android.vending"
        } catch (ex: PackageManager.NameNotFoundException) {
            Logger.e(ex, "Error while getting installerPackageName")
        }

        if (!isInstalledFromPlayStore) {
            Logger.d("App is not from Play Store :(")
        }

        return isInstalledFromPlayStore
    }

    override fun onCreate() {
        super.onCreate()

        // Start time for the duration logged at the end of onCreate.
        val startTime = System.currentTimeMillis()

        // Dagger 2
        component = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
        // Fills tracker, crashs and prefs; every line below depends on this.
        component.inject(this)

        // Routes Logger output through a tree built on crashs, so it is planted before most other
        // logging.
        Logger.plant(CrashlyticsTree(crashs))

        // The Mobile Ads SDK starts only when isAdsPurchaseMissing() returns false. Builds that
        // are not release builds also register test device ids, so ad requests from those devices
        // return test ads.
        if (!prefs.isAdsPurchaseMissing()) {
            Logger.d("Calling MobileAds.initialize()")
            MobileAds.initialize(this)
            if (!BuildFlavor.isRelease()) {
                // Get Device ids from Logcat and add them here
                val requestConfiguration = RequestConfiguration.Builder()
                        .setTestDeviceIds(listOf(
                                "D1C11531E7646B6C42DA7BE4C4071633",
                                "356DCFCFC67137DE49C04D1C11E4D29A",
                                ))
                        .build()
                MobileAds.setRequestConfiguration(requestConfiguration)
            }
            Logger.d("Done MobileAds.initialize()")
        }

        // Settings snapshot at launch, attached to every later crash report.
        crashs.setCustomKey("locale", Locale.getDefault().toString())
        crashs.setCustomKey("installed_from_play_store", isInstalledFromPlayStore())
        crashs.setCustomKey("timer_started", prefs.getTimerStartedCount())
        crashs.setCustomKey("workout_detail_seen", prefs.getWorkoutDetailsSeenCount())
        crashs.setCustomKey("has_dark_mode", prefs.isDarkMode())
        crashs.setCustomKey("fast_round_counter", prefs.isFastRoundCounter())
        crashs.setCustomKey("show_total_rounds_intervals", prefs.isShowTotalIntervalsRounds())
        crashs.setCustomKey("skip_last_rest_interval", prefs.isSkipLastRest())
        crashs.setCustomKey("timer_notification_type", getFeedbackSummary())
        crashs.setCustomKey("save_score_auto", prefs.isSaveScoreAuto())

        Logger.d(getFeedbackSummary())

        tracker.setUserProperty("has_removed_ads", if (prefs.isAdsPurchaseMissing()) "true" else "false")
        tracker.setUserProperty("is_debug_build", "false")
        tracker.setUserProperty("app_version_code", "91")

        // Analytics data is collected only in release builds.
        tracker.setAnalyticsCollectionEnabled(BuildFlavor.isRelease())

        val remoteConfig = FirebaseRemoteConfig.getInstance()

        // 7200 s, two hours, between server fetches in release builds; 0 lets every other build
        // fetch on every launch.
        val fetchInterval = if (BuildFlavor.isRelease()) 7200L else 0L
        val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchInterval)
                .build()
        // The XML defaults apply until fetched values are activated, and both setters are
        // asynchronous like the fetch. The listener writes its keys only when fetchAndActivate
        // succeeds.
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config)
        remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    // Log RemoteConfig custom values
                    if (task.isSuccessful) {
                        crashs.setCustomKey("workout_number_for_ratings", RemoteConfigValues.getWorkoutNumberForRatings())
                        crashs.setCustomKey("skus", "remove_ads_sku_1: [${RemoteConfigValues.getRemoveAdsSku1()}]" +
                                " - remove_ads_sku_2: [${RemoteConfigValues.getRemoveAdsSku2()}]" +
                                " - remove_ads_sku_3: [${RemoteConfigValues.getRemoveAdsSku3()}]")
                        crashs.setCustomKey("interstitial_details_every", RemoteConfigValues.getInterstitialDetailsEvery())
                        crashs.setCustomKey("interstitial_timer_started_every", RemoteConfigValues.getInterstitialDetailsEvery())
                        crashs.setCustomKey("daily_wods_enabled", RemoteConfigValues.isDailyWodEnabled())
                        crashs.setCustomKey("show_translate_row", RemoteConfigValues.isShowTranslateRow())
                    }
                }

        // Set before any activity is created, so the first screen already uses the chosen theme.
        AppCompatDelegate.setDefaultNightMode(prefs.getThemeVariant())

        Realm.init(this)

        // Stored as the default so that getDefaultInstance, used by checkRealmVersion and other
        // screens, opens this configuration.
        val realmConfig = WorkoutShare.buildRealmConfiguration(this)
        Realm.setDefaultConfiguration(realmConfig)

        checkRealmVersion(realmConfig)

        if (SdkVersion.isOreoOrLater()) {
            createNotificationChannels()
        }

        if (SdkVersion.isNougatMr1OrLater()) {
            createShortcuts()
        }

        // create must run before instance() is used. Jobs tagged backup_check_job are then
        // cancelled, so none stays scheduled across launches.
        JobManager.create(this).addJobCreator(ComptrainJobCreator())
        JobManager.instance().cancelAllForTag("backup_check_job")

        enableStrictMode(false)

        val endTime = System.currentTimeMillis()
        // Elapsed wall-clock milliseconds for the whole onCreate.
        Logger.d("Application.onCreate() took -> ${endTime - startTime}ms")
    }

    companion object {
        /**
         * Assigned in onCreate; reading it before Application.onCreate has run throws because it
         * is lateinit.
         */
        lateinit var component: AppComponent
            internal set

        /** Java callers name the companion and the component this way too. */
        @JvmField
        val companion = this

        fun getAppComponent(): AppComponent = component
    }
}
