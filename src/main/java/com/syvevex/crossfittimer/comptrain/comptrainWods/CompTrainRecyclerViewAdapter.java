/*
 * Shows CompTrain WODs from live Realm results as a list where at most one row is open at a time.
 * Every view holder shares selectedPosition: bind reads it to decide whether a row shows its
 * content and copy icon, and a header click changes it, redraws the old and new rows, and tells
 * the listener which row was opened. The expanded flag picks the fields that every row uses: the
 * open results and URL when true, the regional ones when false.
 */
package com.syvevex.crossfittimer.comptrain.comptrainWods;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvevex.crossfittimer.models.comptrain.CompTrainWod;
import com.syvevex.crossfittimer.utils.extensions.TextFormatter;
import com.syvevex.intervaltimer.R;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CompTrainWod} and makes a call to the
 * specified {@link CompTrainWodsContract.CompTrainWodListener}.
 */
public final class CompTrainRecyclerViewAdapter extends
    RealmRecyclerViewAdapter<CompTrainWod, RecyclerView.ViewHolder> {

  final private RealmResults<CompTrainWod> data;

  /**
   * Starts at 0, so the first row is open until a header click or setSelectedPosition changes it;
   * -1 means no row is open.
   */
  private int selectedPosition;
  final private CompTrainWodsContract.CompTrainWodListener listener;
  private boolean expanded;
  private final String tag = getClass().getSimpleName();

  public CompTrainRecyclerViewAdapter(
      RealmResults<CompTrainWod> data,
      CompTrainWodsContract.CompTrainWodListener listener,
      boolean expanded
  ) {
    // Passing true makes the Realm adapter redraw the list whenever the results change.
    super(data, true);
    this.data = data;
    this.listener = listener;
    this.expanded = expanded;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_comptrain_wod, parent, false);
    return new CompTrainWodViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CompTrainWodViewHolder) {
      CompTrainWod it = getItem(position);
      // getItem may return null, and then the row keeps whatever it showed before.
      if (it != null) ((CompTrainWodViewHolder) holder).bind(it);
    }
  }

  public final class CompTrainWodViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.header_container)
    public ConstraintLayout headerContainer;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.creator)
    public TextView creator;
    @BindView(R.id.expand_icon)
    public ImageView expandIcon;
    @BindView(R.id.clipboard_icon)
    public ImageView clipboardIcon;
    @BindView(R.id.content)
    public TextView contentTv;

    private final View itemView;
    private CompTrainWod item;
    /**
     * Worked out again on every bind and read by onHeaderClick to decide whether the click opens
     * or closes the row.
     */
    private boolean selected;

    public CompTrainWodViewHolder(View view) {
      super(view);
      itemView = view;
      ButterKnife.bind(this, itemView);
    }

    public void bind(final CompTrainWod item) {
      this.item = item;
      // This compares against the adapter position at bind time, so moving selectedPosition only
      // shows once the affected rows are rebound.
      selected = selectedPosition == getAdapterPosition();

      // The weekday is capitalized because some locales write day names in lower case. A middle
      // dot separates it from the medium-style date, and both follow the device locale.
      title.setText(String.format("%s \u00b7 %s",
          StringsKt.capitalize(new SimpleDateFormat("EEEE", Locale.getDefault()).format(
              item.getPubDate())),
          DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
              .format(item.getPubDate())));
      creator.setText(item.getDescription());

      // The arrow icon turns to -90 degrees for an open row and 90 degrees for a closed one.
      expandIcon.setRotation(selected ? -90f : 90f);
      clipboardIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
      headerContainer.setActivated(selected);

      contentTv.setVisibility(selected ? View.VISIBLE : View.GONE);
      // Uses the same expanded choice as onCopyClicked, so the text shown and the URL copied come
      // from the same set.
      String content = expanded ? item.getOpenResults() : item.getRegionalResults();
      // When content is null, the text is cleared.
      if (content != null) contentTv.setText(TextFormatter.Companion.format(content));
      else contentTv.setText("");
    }

    @OnClick(R.id.clipboard_icon)
    public final void onCopyClicked() {
      final CompTrainWod it = item;
      if (it != null) {
        final String content = expanded ? it.getOpenUrl() : it.getRegionalUrl();
        // A missing URL is copied as an empty string, so the listener never gets null.
        listener.copyToClipboard(content == null ? "" : content);
      }
    }

    @OnClick(R.id.header_container)
    public final void onHeaderClick() {
      final int lastPosition = selectedPosition;
      // Clicking the open row closes it, and clicking any other row opens that row. For example,
      // with row 2 open, a click on row 5 gives lastPosition 2 and selectedPosition 5, and rows 2
      // and 5 redraw. A second click on row 5 sets -1, and row 5 is notified twice.
      selectedPosition = selected ? -1 : getAdapterPosition();

      // -1 refers to no row, so there is nothing to redraw for it.
      if (lastPosition != -1) notifyItemChanged(lastPosition);
      notifyItemChanged(getAdapterPosition());

      // The listener hears only about rows that open; closing a row does not notify it.
      if (selectedPosition == getAdapterPosition()) {
        listener.onWodSelected(getAdapterPosition());
      }
    }
  }

  public int getSelectedPosition() {
    return selectedPosition;
  }

  public CompTrainWodsContract.CompTrainWodListener getListener() {
    return listener;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Does not redraw any rows; the caller must refresh the affected rows for the change to show.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }
}
