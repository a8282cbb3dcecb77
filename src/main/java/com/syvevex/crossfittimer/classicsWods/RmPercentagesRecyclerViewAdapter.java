/*
 * Lists percentage and weight pairs, one row per pair, formatting each weight with the adapter's
 * unit. setPercentages swaps in a whole new list and redraws every row. The unit is set only in
 * the constructor, and each holder reads it through getWeightUnit.
 */
package com.syvevex.crossfittimer.classicsWods;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.intervaltimer.R;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class RmPercentagesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each pair holds a whole percentage first and its weight second.
     */
    @NonNull private List<Pair<Integer, Float>> percentages;
    @NonNull private WeightUnit weightUnit;
    @NonNull private final String tag = getClass().getSimpleName();

    public RmPercentagesRecyclerViewAdapter(@NonNull List<Pair<Integer, Float>> percentages,
                                            @NonNull WeightUnit weightUnit) {
        this.percentages = percentages;
        this.weightUnit = weightUnit;
    }

    @Override
    public int getItemCount() {
        return percentages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RmPercentageHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rm_percentage, parent, false);
        return new RmPercentageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns RmPercentageHolder, so this cast holds for holders
        // this adapter created.
        bindPercentage((RmPercentageHolder) holder, position);
    }

    public void bindPercentage(@NonNull RmPercentageHolder holder, int position) {
        // An out-of-range position yields null from getOrNull, so nothing is written and the row
        // keeps its old text.
        Pair<Integer, Float> percentageWeightPair = CollectionsKt.getOrNull(percentages, position);
        if (percentageWeightPair != null) {
            holder.bind(percentageWeightPair.getFirst(), percentageWeightPair.getSecond());
        }
    }

    public final void setPercentages(@NonNull List<Pair<Integer, Float>> newPercentages) {
        this.percentages = newPercentages;
        // notifyDataSetChanged rebinds every row, since the old and new lists are never compared.
        notifyDataSetChanged();
    }

    public final @NonNull WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public final class RmPercentageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.percentage) public TextView percentageTv;
        @BindView(R.id.weight) public TextView weightTv;

        public RmPercentageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public final void bind(int percentage, float weight) {
            // The percent sign is doubled to escape it, and Locale.US keeps the digits fixed; for
            // example, 75 shows as "75%".
            percentageTv.setText(String.format(Locale.US, "%d%%", percentage));
            // Weight uses the device locale with two decimals, followed by a space and the unit's
            // string resource. For example, 102.5 shows as "102.50" plus the unit name, or
            // "102,50" in locales that use a decimal comma.
            weightTv.setText(String.format(Locale.getDefault(), "%.2f %s", weight, itemView.getContext().getString(getWeightUnit().getNameRes())));
        }
    }
}
