/*
 * Wires a SettingsFragment to its inflated settings layout. The constructor fills the fragment's
 * view fields, such as cards, illustrations, header texts, export and import rows and the weight
 * unit spinner. It then attaches listeners: one checked-change listener on the daily notification
 * switch, and debounced click listeners on eight other views, each calling a matching handler on
 * the fragment. Views that carry a listener are also kept in this binding's own fields, because
 * unbind must still reach them after it has nulled the fragment's fields.
 */
package com.syvevex.crossfittimer.settings;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.CardView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind copies it to a local first so it can
   * still write to the fragment's fields.
   */
  private SettingsFragment target;

  private View removeAdsButton;

  private View updateNotesButton;

  private View feedbackCardContainer;

  private View rateCardContainer;

  private View shareCardContainer;

  private View translateCardContainer;

  /**
   * The notification switch, kept here as a plain View; unbind casts it back to CompoundButton to
   * remove the checked-change listener.
   */
  private View dailyComptrainNotifView;

  /**
   * The row around the switch. Its click goes to onDailyComptrainNotificationClicked, which is
   * separate from the switch's own checked-change events.
   */
  private View dailyComptrainNotifContainer;

  private View automaticExportContainer;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, so every id used in this
    // constructor must exist in the settings layout.
    target.newStuffIndicator = Utils.findRequiredView(source, R.id.new_stuff_indicator, "field 'newStuffIndicator'");
    target.feedbackCard = Utils.b(source, R.id.feedback_card, "field 'feedbackCard'", CardView.class);
    target.translateCard = Utils.b(source, R.id.translate_card, "field 'translateCard'", CardView.class);
    target.dailyWodsNotifCard = Utils.b(source, R.id.daily_wods_notification_card, "field 'dailyWodsNotifCard'", CardView.class);
    target.headerIllustration = Utils.b(source, R.id.header_illustration, "field 'headerIllustration'", ImageView.class);
    target.removeAdsIcon = Utils.b(source, R.id.remove_ads_icon, "field 'removeAdsIcon'", ImageView.class);
    target.removeAdsText = Utils.b(source, R.id.remove_ads_text, "field 'removeAdsText'", TextView.class);
    target.versionName = Utils.b(source, R.id.version_name, "field 'versionName'", TextView.class);
    target.feedbackIllustration = Utils.b(source, R.id.feedback_illustration, "field 'feedbackIllustration'", ImageView.class);
    target.rateIllustration = Utils.b(source, R.id.rate_illustration, "field 'rateIllustration'", ImageView.class);
    target.shareIllustration = Utils.b(source, R.id.share_illustration, "field 'shareIllustration'", ImageView.class);
    target.translateIllustration = Utils.b(source, R.id.translate_illustration, "field 'translateIllustration'", ImageView.class);
    target.weightUnitSpinner = Utils.b(source, R.id.weight_unit_spinner, "field 'weightUnitSpinner'", AppCompatSpinner.class);
    // One lookup serves both the dailyComptrainNotif field and the listener. The description
    // string names both uses, so a missing id reports both of them.
    view = Utils.findRequiredView(source, R.id.daily_comptrain_notification, "field 'dailyComptrainNotif' and method 'onDailyComptrainNotificationChanged'");
    target.dailyComptrainNotif = Utils.c(view, R.id.daily_comptrain_notification, "field 'dailyComptrainNotif'", SwitchCompat.class);
    dailyComptrainNotifView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This listener is not debounced. It runs on every change of the checked state, and
        // CompoundButton also fires it when code calls setChecked with a new value, so the handler
        // must cope with changes that the fragment makes itself.
        target.onDailyComptrainNotificationChanged(isChecked);
      }
    });
    // Field names need not match ids: rootLayout is bound to the id container here.
    target.rootLayout = Utils.b(source, R.id.container, "field 'rootLayout'", CoordinatorLayout.class);
    // lastExport and lastImport are bound to the subtitle texts of the export and import headers.
    target.lastExport = Utils.b(source, R.id.export_header_subtitle, "field 'lastExport'", TextView.class);
    target.exportToDrive = Utils.b(source, R.id.export_to_drive, "field 'exportToDrive'", ConstraintLayout.class);
    target.exportToDriveIconBg = Utils.b(source, R.id.export_to_drive_icon_bg, "field 'exportToDriveIconBg'", ImageView.class);
    target.exportToDriveIcon = Utils.b(source, R.id.export_to_drive_icon, "field 'exportToDriveIcon'", ImageView.class);
    // exportAuto gets no listener from this binding; clicks in that area are taken by the
    // automatic export container bound at the end.
    target.exportAuto = Utils.b(source, R.id.automatic_export, "field 'exportAuto'", SwitchCompat.class);
    target.folderChosen = Utils.b(source, R.id.folder_chosen, "field 'folderChosen'", TextView.class);
    target.exportAsFile = Utils.b(source, R.id.export_as_file, "field 'exportAsFile'", ConstraintLayout.class);
    target.exportAsFleIconBg = Utils.b(source, R.id.export_as_file_icon_bg, "field 'exportAsFleIconBg'", ImageView.class);
    target.exportAsFileIcon = Utils.b(source, R.id.export_as_file_icon, "field 'exportAsFileIcon'", ImageView.class);
    target.lastImport = Utils.b(source, R.id.import_header_subtitle, "field 'lastImport'", TextView.class);
    target.importFromDrive = Utils.b(source, R.id.import_from_drive, "field 'importFromDrive'", ConstraintLayout.class);
    target.importFromDriveIconBg = Utils.b(source, R.id.import_from_drive_icon_bg, "field 'importFromDriveIconBg'", ImageView.class);
    target.importFromDriveIcon = Utils.b(source, R.id.import_from_drive_icon, "field 'importFromDriveIcon'", ImageView.class);
    target.importFromFile = Utils.b(source, R.id.import_from_file, "field 'importFromFile'", ConstraintLayout.class);
    target.importFromFleIconBg = Utils.b(source, R.id.import_from_file_icon_bg, "field 'importFromFleIconBg'", ImageView.class);
    target.importFromFileIcon = Utils.b(source, R.id.import_from_file_icon, "field 'importFromFileIcon'", ImageView.class);
    // From here on, each clickable view gets a debouncing listener. A second click that arrives
    // before the main thread re-enables clicks is dropped, so a rapid repeat tap runs its handler
    // only once.
    view = Utils.findRequiredView(source, R.id.remove_ads_btn, "method 'onRemoveAdsClicked'");
    removeAdsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemoveAdsClicked();
      }
    });
    // The update-notes icon is only a click target; the fragment has no field for it, so
    // updateNotesButton is its only reference.
    view = Utils.findRequiredView(source, R.id.update_notes_icon, "method 'onUpdateNotesClicked'");
    updateNotesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateNotesClicked();
      }
    });
    // The listener is set on the container id, not on the feedbackCard bound above; the translate
    // card below follows the same pattern.
    view = Utils.findRequiredView(source, R.id.feedback_card_container, "method 'onFeedbackClicked'");
    feedbackCardContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rate_card_container, "method 'onRateClicked'");
    rateCardContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_card_container, "method 'onShareClicked'");
    shareCardContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_card_container, "method 'onTranslateClicked'");
    translateCardContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTranslateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily_comptrain_notification_container, "method 'onDailyComptrainNotificationClicked'");
    dailyComptrainNotifContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDailyComptrainNotificationClicked();
      }
    });
    // Clicks on the automatic export container go to onExportContainerClicked, while the
    // exportAuto switch bound earlier is left without a listener here.
    view = Utils.findRequiredView(source, R.id.automatic_export_container, "method 'onExportContainerClicked'");
    automaticExportContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExportContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target is copied to a local and nulled first, so the fields below can still be cleared while
    // the binding itself no longer holds the fragment.
    this.target = null;

    // Each view field that the constructor set is cleared, so the fragment keeps no reference to
    // the views after unbind.
    target.newStuffIndicator = null;
    target.feedbackCard = null;
    target.translateCard = null;
    target.dailyWodsNotifCard = null;
    target.headerIllustration = null;
    target.removeAdsIcon = null;
    target.removeAdsText = null;
    target.versionName = null;
    target.feedbackIllustration = null;
    target.rateIllustration = null;
    target.shareIllustration = null;
    target.translateIllustration = null;
    target.weightUnitSpinner = null;
    target.dailyComptrainNotif = null;
    target.rootLayout = null;
    target.lastExport = null;
    target.exportToDrive = null;
    target.exportToDriveIconBg = null;
    target.exportToDriveIcon = null;
    target.exportAuto = null;
    target.folderChosen = null;
    target.exportAsFile = null;
    target.exportAsFleIconBg = null;
    target.exportAsFileIcon = null;
    target.lastImport = null;
    target.importFromDrive = null;
    target.importFromDriveIconBg = null;
    target.importFromDriveIcon = null;
    target.importFromFile = null;
    target.importFromFleIconBg = null;
    target.importFromFileIcon = null;

    ((CompoundButton) dailyComptrainNotifView).setOnCheckedChangeListener(null);
    dailyComptrainNotifView = null;
    // Each click listener is detached before its stored view is dropped; once the field is null,
    // this binding has no other path to that view. The switch above is cast as in the constructor,
    // and only its checked-change listener is removed.
    removeAdsButton.setOnClickListener(null);
    removeAdsButton = null;
    updateNotesButton.setOnClickListener(null);
    updateNotesButton = null;
    feedbackCardContainer.setOnClickListener(null);
    feedbackCardContainer = null;
    rateCardContainer.setOnClickListener(null);
    rateCardContainer = null;
    shareCardContainer.setOnClickListener(null);
    shareCardContainer = null;
    translateCardContainer.setOnClickListener(null);
    translateCardContainer = null;
    dailyComptrainNotifContainer.setOnClickListener(null);
    dailyComptrainNotifContainer = null;
    automaticExportContainer.setOnClickListener(null);
    automaticExportContainer = null;
  }
}
