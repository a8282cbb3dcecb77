/*
 * Shows a list of round times in a RecyclerView, one row per stored value. Rows are inflated from
 * a layout and bound by a holder whose views are looked up with Butter Knife. Each row shows the
 * round's 1-based number and its formatted time. updateRounds replaces the whole list with a new
 * collection, then notifies the RecyclerView according to how much the size changed.
 */
package com.syvevex.crossfittimer.clock;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvevex.crossfittimer.utils.time.TimeFormatter;
import com.syvevex.intervaltimer.R;

import io.realm.ae;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;

import kotlin.a.h;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class RoundsRecyclerViewAdapter extends RecyclerView.Adapter {
   private final String tag;
   /**
    * Round times in order: index i is displayed as round i + 1. updateRounds refills this same
    * list rather than replacing it.
    */
   private ArrayList<Long> items;

   public RoundsRecyclerViewAdapter() {
      // Mask 1 makes the delegating constructor substitute a new empty list, so the null passed
      // here is never stored.
      this(null, 1, null);
   }

   public RoundsRecyclerViewAdapter(ArrayList<Long> items) {
      super();
      this.items = items;
      this.tag = this.getClass().getSimpleName();
   }

   // Default-argument constructor: an empty list is used when bit 1 of the mask is set.
   public RoundsRecyclerViewAdapter(ArrayList items, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? new ArrayList() : items);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createRoundViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindRound((RoundViewHolder) holder, position);
   }

   public void bindRound(RoundViewHolder holder, int position) {
      Intrinsics.b(holder, "holder");
      Long time = h.a(this.items, position);
      // When no value is found for the position, the holder is left unbound and keeps whatever
      // text it showed before.
      if (time != null) {
         holder.bind(position, (long) (time));
      }

   }

   public final void updateRounds(ae<Long> newRounds) {
      Intrinsics.b(newRounds, "newRounds");
      Log.d(this.tag, "rounds.size: " + this.items.size() + " - newRounds.size: " + newRounds.size
            ());
      // Computed before the clear, because once the list is emptied its old size is gone.
      int sizeDiff = newRounds.size() - this.items.size();
      this.items.clear();
      this.items.addAll((Collection) newRounds);
      if (sizeDiff > 0) {
         // When rounds are added, the start is the old size of the list. For example, going
         // from 3 to 5 rounds passes start 3 and count 2.
         this.c(this.items.size() - sizeDiff, sizeDiff);
      } else if (sizeDiff == -1) {
         // When exactly one round is removed, the new size equals the index the old last row had.
         // For example, going from 5 to 4 rounds passes 4.
         this.d(this.items.size());
      } else {
         // Any other change takes this branch, including an equal size or more than one round
         // removed.
         this.c();
      }

   }

   public RoundViewHolder createRoundViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.b(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
            .item_round_counter, parent, false);
      Intrinsics.a(view, "LayoutInflater.from(pare…d_counter, parent, false)");
      // The holder is an inner class, so it is created against this adapter instance.
      return this.new RoundViewHolder(view);
   }

   public final class RoundViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.round_number)
      public TextView roundNumber;
      @BindView(R.id.round_time)
      public TextView roundTime;

      public RoundViewHolder(View itemView) {
         super(itemView);
         ButterKnife.bind(this, itemView);
      }

      public final void bind(int position, long time) {
         TextView ptr = this.roundNumber;
         if (ptr == null) {
            Intrinsics.b("roundNumber");
         }

         StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
         Locale locale = Locale.US;
         Intrinsics.a(locale, "Locale.US");
         Object[] args = new Object[]{Integer.valueOf(position + 1)};
         // Locale.US fixes the digit format, so position 0 is shown as "1".
         String text = String.format(locale, "%d", Arrays.copyOf(args, args.length));
         Intrinsics.a(text, "java.lang.String.format(locale, format, *args)");
         ptr.setText((CharSequence) text);
         ptr = this.roundTime;
         if (ptr == null) {
            Intrinsics.b("roundTime");
         }

         // The raw long is converted with TimeFormatter.toTime before it is formatted into the
         // row's time text.
         ptr.setText((CharSequence) TimeFormatter.format(TimeFormatter.toTime(time)));
      }
   }
}
