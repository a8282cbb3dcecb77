/*
 * Connects a BackupsFragment's view fields to the views of its inflated layout, and later releases
 * them. The constructor looks up seventeen views by resource id under the given root view. It
 * stores each one, cast to its expected widget type, in the matching field of the target. unbind
 * clears those same fields and drops the target. The two calls are meant to run once each and in
 * that order, because unbind refuses to run a second time.
 */
package com.syvevex.crossfittimer.backups;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class BackupsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. unbind sets it to null, and that is how a
   * repeated unbind is detected.
   */
  private BackupsFragment target;

  /**
   * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is
   * absent under source or the view is not of the given class. A layout missing any of these ids
   * therefore fails here instead of leaving a null field. The quoted text names the field in that
   * error message.
   */
  public BackupsFragment_ViewBinding(BackupsFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootLayout'", CoordinatorLayout.class);
    target.lastExport = Utils.findRequiredViewAsType(source, R.id.export_header_subtitle, "field 'lastExport'", TextView.class);
    target.exportIcon = Utils.findRequiredViewAsType(source, R.id.export_icon, "field 'exportIcon'", ImageView.class);
    target.exportToDrive = Utils.findRequiredViewAsType(source, R.id.export_to_drive, "field 'exportToDrive'", ConstraintLayout.class);
    target.exportToDriveIconBg = Utils.findRequiredViewAsType(source, R.id.export_to_drive_icon_bg, "field 'exportToDriveIconBg'", ImageView.class);
    target.exportToDriveIcon = Utils.findRequiredViewAsType(source, R.id.export_to_drive_icon, "field 'exportToDriveIcon'", ImageView.class);
    target.exportAsFile = Utils.findRequiredViewAsType(source, R.id.export_as_file, "field 'exportAsFile'", ConstraintLayout.class);
    target.exportAsFleIconBg = Utils.findRequiredViewAsType(source, R.id.export_as_file_icon_bg, "field 'exportAsFleIconBg'", ImageView.class);
    target.exportAsFileIcon = Utils.findRequiredViewAsType(source, R.id.export_as_file_icon, "field 'exportAsFileIcon'", ImageView.class);
    target.lastImport = Utils.findRequiredViewAsType(source, R.id.import_header_subtitle, "field 'lastImport'", TextView.class);
    target.importIcon = Utils.findRequiredViewAsType(source, R.id.import_icon, "field 'importIcon'", ImageView.class);
    target.importFromDrive = Utils.findRequiredViewAsType(source, R.id.import_from_drive, "field 'importFromDrive'", ConstraintLayout.class);
    target.importFromDriveIconBg = Utils.findRequiredViewAsType(source, R.id.import_from_drive_icon_bg, "field 'importFromDriveIconBg'", ImageView.class);
    target.importFromDriveIcon = Utils.findRequiredViewAsType(source, R.id.import_from_drive_icon, "field 'importFromDriveIcon'", ImageView.class);
    target.importFromFile = Utils.findRequiredViewAsType(source, R.id.import_from_file, "field 'importFromFile'", ConstraintLayout.class);
    target.importFromFleIconBg = Utils.findRequiredViewAsType(source, R.id.import_from_file_icon_bg, "field 'importFromFleIconBg'", ImageView.class);
    target.importFromFileIcon = Utils.findRequiredViewAsType(source, R.id.import_from_file_icon, "field 'importFromFileIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the fields lets the fragment drop its references to the old view hierarchy. A
    // second call finds target already null and throws IllegalStateException.
    BackupsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.lastExport = null;
    target.exportIcon = null;
    target.exportToDrive = null;
    target.exportToDriveIconBg = null;
    target.exportToDriveIcon = null;
    target.exportAsFile = null;
    target.exportAsFleIconBg = null;
    target.exportAsFileIcon = null;
    target.lastImport = null;
    target.importIcon = null;
    target.importFromDrive = null;
    target.importFromDriveIconBg = null;
    target.importFromDriveIcon = null;
    target.importFromFile = null;
    target.importFromFleIconBg = null;
    target.importFromFileIcon = null;
  }
}
