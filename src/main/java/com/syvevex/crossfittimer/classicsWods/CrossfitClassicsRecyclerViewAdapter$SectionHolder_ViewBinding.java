/*
 * Binds a section row's title, count and nested list into a SectionHolder, plus a group of three
 * views, and releases them all on unbind.
 */
package com.syvevex.crossfittimer.classicsWods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class CrossfitClassicsRecyclerViewAdapter$SectionHolder_ViewBinding implements Unbinder {
  private CrossfitClassicsRecyclerViewAdapter.SectionHolder target;

  @UiThread
  public CrossfitClassicsRecyclerViewAdapter$SectionHolder_ViewBinding(
      CrossfitClassicsRecyclerViewAdapter.SectionHolder target, View source) {
    this.target = target;

    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.section_title, "field 'sectionTitle'", 
        TextView.class);
    target.sectionCount = Utils.findRequiredViewAsType(source, R.id.section_count, "field 'sectionCount'", 
        TextView.class);
    target.workoutsRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'workoutsRv'", RecyclerView.class);
    // section_title and section_count are looked up a second time so that, together with
    // section_container, they form the list the holder hides as a group; the nested list under
    // R.id.rv is not part of it.
    target.viewsToHide = Utils.listOf(
        Utils.findRequiredView(source, R.id.section_container, "field 'viewsToHide'"),
        Utils.findRequiredView(source, R.id.section_title, "field 'viewsToHide'"),
        Utils.findRequiredView(source, R.id.section_count, "field 'viewsToHide'"));
  }

  @CallSuper
  @Override
  public void unbind() {
    CrossfitClassicsRecyclerViewAdapter.SectionHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a second unbind throw rather than run again.
    this.target = null;

    target.sectionTitle = null;
    target.sectionCount = null;
    target.workoutsRv = null;
    // The list is dropped as a whole, so the three views it held are released along with the
    // single fields.
    target.viewsToHide = null;
  }
}
