/*
 * Connects WorkoutDetailActivity's fields to the detail layout's views and sends five clickable
 * views to its handlers. The constructor finds each view by id in source and throws if one is
 * absent or has the wrong type. It assigns single views and parallel view groups to the target,
 * and installs debouncing listeners on the favorite button, the workout type row and three
 * additional-info containers. Those five views are remembered in this object so unbind can detach
 * their listeners. unbind nulls every field it set and may run only once.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvevex.intervaltimer.R;

public final class WorkoutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private WorkoutDetailActivity target;

  /**
   * This field and the four below hold the views that get click listeners; they are kept only so
   * unbind can clear those listeners.
   */
  private View favoriteFabView;

  private View workoutTypeContainerView;

  private View additionalInfo1ContainerView;

  private View additionalInfo2ContainerView;

  private View additionalInfo3ContainerView;

  public WorkoutDetailActivity_ViewBinding(
      final WorkoutDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.workoutNameEt = Utils.findRequiredViewAsType(source, R.id.workout_name_et, "field 'workoutNameEt'", EditText.class);
    target.workoutNameTv = Utils.findRequiredViewAsType(source, R.id.workout_name_tv, "field 'workoutNameTv'", AppCompatTextView.class);
    // One lookup fills the favoriteFab field and also becomes the click target, so both uses share
    // the same view instance.
    view = Utils.findRequiredView(source, R.id.favorite_fab, "field 'favoriteFab' and method 'onFavoriteClicked'");
    target.favoriteFab = Utils.castView(view, R.id.favorite_fab, "field 'favoriteFab'", FloatingActionButton.class);
    favoriteFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFavoriteClicked();
      }
    });
    // startFab is only stored; this binding attaches no listener to it.
    target.startFab = Utils.findRequiredViewAsType(source, R.id.start_workout_fab, "field 'startFab'", FloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.workout_type_container, "field 'workoutTypeContainer' and method 'onWorkoutTypeClicked'");
    target.workoutTypeContainer = Utils.castView(view, R.id.workout_type_container, "field 'workoutTypeContainer'", ConstraintLayout.class);
    workoutTypeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWorkoutTypeClicked();
      }
    });
    target.workoutType = Utils.findRequiredViewAsType(source, R.id.workout_type_content, "field 'workoutType'", AppCompatTextView.class);
    target.workoutContentEt = Utils.findRequiredViewAsType(source, R.id.workout_content_et, "field 'workoutContentEt'", EditText.class);
    target.workoutContentTv = Utils.findRequiredViewAsType(source, R.id.workout_content_tv, "field 'workoutContentTv'", TextView.class);
    target.workoutRecordContainer = Utils.findRequiredViewAsType(source, R.id.workout_record_container, "field 'workoutRecordContainer'", ConstraintLayout.class);
    target.addScoreBtn = Utils.findRequiredViewAsType(source, R.id.add_score_btn, "field 'addScoreBtn'", LinearLayout.class);
    target.workoutRecordsRv = Utils.findRequiredViewAsType(source, R.id.rv_workout_record, "field 'workoutRecordsRv'", RecyclerView.class);
    // All three info containers call onSectionClicked and pass the tapped view. That view is the
    // handler's only way, from here, to tell the three containers apart.
    view = Utils.findRequiredView(source, R.id.additional_info1_container, "method 'onSectionClicked'");
    additionalInfo1ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSectionClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_info2_container, "method 'onSectionClicked'");
    additionalInfo2ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSectionClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.additional_info3_container, "method 'onSectionClicked'");
    additionalInfo3ContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSectionClicked(clickedView);
      }
    });
    // The same three containers are looked up again in order 1 to 3. dividers, sectionsTitles,
    // sectionsContent and sectionsIcon use the same order, so index i in each group comes from the
    // id with suffix i+1.
    target.sections = Utils.a(new View[] {
        Utils.findRequiredView(source, R.id.additional_info1_container, "field 'sections'"),
        Utils.findRequiredView(source, R.id.additional_info2_container, "field 'sections'"),
        Utils.findRequiredView(source, R.id.additional_info3_container, "field 'sections'")
    });
    target.dividers = Utils.a(new View[] {
        Utils.findRequiredView(source, R.id.divider1, "field 'dividers'"),
        Utils.findRequiredView(source, R.id.divider2, "field 'dividers'"),
        Utils.findRequiredView(source, R.id.divider3, "field 'dividers'")
    });
    target.sectionsTitles = Utils.a(new AppCompatTextView[] {
        Utils.findRequiredViewAsType(source, R.id.additional_info1_title, "field 'sectionsTitles'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info2_title, "field 'sectionsTitles'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info3_title, "field 'sectionsTitles'", AppCompatTextView.class)
    });
    target.sectionsContent = Utils.a(new AppCompatTextView[] {
        Utils.findRequiredViewAsType(source, R.id.additional_info1_content, "field 'sectionsContent'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info2_content, "field 'sectionsContent'", AppCompatTextView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info3_content, "field 'sectionsContent'", AppCompatTextView.class)
    });
    target.sectionsIcon = Utils.a(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.additional_info1_icon, "field 'sectionsIcon'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info2_icon, "field 'sectionsIcon'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info3_icon, "field 'sectionsIcon'", ImageView.class)
    });
    // editIcons has four entries: index 0 is the workout type's icon, so the icon for
    // additional-info section i sits at index i, one above that section's index in the other
    // groups.
    target.editIcons = Utils.a(new ImageView[] {
        Utils.findRequiredViewAsType(source, R.id.workout_type_edit_icon, "field 'editIcons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info1_edit_icon, "field 'editIcons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info2_edit_icon, "field 'editIcons'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.additional_info3_edit_icon, "field 'editIcons'", ImageView.class)
    });
  }

  @Override
  public void unbind() {
    WorkoutDetailActivity target = this.target;
    // Same one-shot guard as the constructor's pairing expects: bindings can be cleared once per
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.workoutNameEt = null;
    target.workoutNameTv = null;
    target.favoriteFab = null;
    target.startFab = null;
    target.workoutTypeContainer = null;
    target.workoutType = null;
    target.workoutContentEt = null;
    target.workoutContentTv = null;
    target.workoutRecordContainer = null;
    target.addScoreBtn = null;
    target.workoutRecordsRv = null;
    target.sections = null;
    target.dividers = null;
    target.sectionsTitles = null;
    target.sectionsContent = null;
    target.sectionsIcon = null;
    target.editIcons = null;

    // Each listener captures target, so all five are detached; otherwise the views could still
    // call the activity's handlers after unbind.
    favoriteFabView.setOnClickListener(null);
    favoriteFabView = null;
    workoutTypeContainerView.setOnClickListener(null);
    workoutTypeContainerView = null;
    additionalInfo1ContainerView.setOnClickListener(null);
    additionalInfo1ContainerView = null;
    additionalInfo2ContainerView.setOnClickListener(null);
    additionalInfo2ContainerView = null;
    additionalInfo3ContainerView.setOnClickListener(null);
    additionalInfo3ContainerView = null;
  }
}
