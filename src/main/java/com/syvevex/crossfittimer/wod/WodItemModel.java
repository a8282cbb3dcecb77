/*
 * Epoxy model for one workout row. It shows the date, the title, the expand arrow and the HTML
 * content according to the item's expanded flag, and passes row and clipboard taps to the
 * listener, which then changes the state.
 */
package com.syvevex.crossfittimer.wod;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.ViewIds;
import app.ui.util.HtmlHelper;

import com.airbnb.epoxy.EpoxyModel;
import com.syvevex.intervaltimer.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

public abstract class WodItemModel extends EpoxyModel<ConstraintLayout> {
  /**
   * Must be set before bind, which uses it in both click handlers.
   */
  public WodInteractionListener onWodInteraction;

  public PushJerkWodItem item;

  @Override
  public void bind(ConstraintLayout view) {
    boolean isExpanded = this.item.isExpanded();

    //Set text
    try {
      // Parses the stored date with this fixed US pattern and reformats it for the device locale;
      // any parse failure is logged and the raw string is shown instead.
      SimpleDateFormat fmt = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
      Date date = fmt.parse(this.item.getWod().readDate());
      long time = date.getTime();

      TextView dateText = view.findViewById(ViewIds.date);
      dateText.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(time));
    } catch (Exception e) {
      Timber.e(e);

      TextView dateText = view.findViewById(ViewIds.date);
      dateText.setText(this.item.getWod().readDate());
    }

    TextView title = view.findViewById(ViewIds.title);
    title.setText(
        view.getContext()
        .getString(R.string.push_jerk)
        .toLowerCase()
    );

    ImageView expandIcon = view.findViewById(ViewIds.expand_icon);
    // The arrow is turned -90 degrees when expanded and 90 when collapsed.
    expandIcon.setRotation(isExpanded ? -90 : 90);

    ImageView clipboardIcon = view.findViewById(ViewIds.clipboard_icon);
    clipboardIcon.setVisibility(isExpanded ? View.VISIBLE : View.GONE);

    // The row is marked activated only while expanded, and a tap on it asks the listener to toggle
    // that entry by id.
    ConstraintLayout moveRow = view.findViewById(ViewIds.row);
    moveRow.setActivated(isExpanded);

    TextView contentTextView = view.findViewById(ViewIds.content);
    contentTextView.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
    // Content is converted from HTML, and LinkMovementMethod makes its links clickable.
    contentTextView.setText(HtmlHelper.Companion.toSpanned(item.getWod().readContent()));
    contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

    //Set listener
    moveRow.setOnClickListener(__ ->
        onWodInteraction.onWodClick(item.getWod().readId()));

    // The copy icon is visible only when the row is expanded, so a copy is possible only then.
    clipboardIcon.setOnClickListener(__ ->
        onWodInteraction.onCopyClick(item.getWod().readClipBoardContent()));
  }

  public final PushJerkWodItem getItem() {
    return this.item;
  }

  public final WodInteractionListener getOnWodInteraction() {
    return this.onWodInteraction;
  }
}
