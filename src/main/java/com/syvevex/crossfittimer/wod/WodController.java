/*
 * Turns each WodViewState into the rows of the WOD list: an optional error row, then either a
 * loading row or one row per entry plus an infinite-scroll row. Model building and diffing both
 * run on Epoxy's async background handler, so buildModels must not touch views. Paging works by
 * the trailing row calling onLoadMore when it is bound, and new states reach buildModels through
 * TypedEpoxyController's setData.
 */
package com.syvevex.crossfittimer.wod;

import android.content.Context;

import com.airbnb.epoxy.EpoxyAsyncUtil;
import com.airbnb.epoxy.TypedEpoxyController;
import com.syvevex.intervaltimer.R;

import ui.emptystate.ErrorModel;
import ui.emptystate.InfiniteScrollLoadingModel;
import ui.emptystate.LoadingModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WodController extends TypedEpoxyController<WodViewState> {

    private final Context ctx;
    private final WodInteractionListener onWodInteraction;
    private final Function0<Unit> onLoadMore;

    /**
     * Cap on list size: once results reach 400 the trailing loading row is left out, so binding
     * stops asking for more.
     */
    private final int MAX_INFINITE_LOAD_ITEMS = 400;

    public WodController(Context ctx, WodInteractionListener onWodInteraction, Function0<Unit> onLoadMore) {
        super(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler());
        this.ctx = ctx;
        this.onWodInteraction = onWodInteraction;
        this.onLoadMore = onLoadMore;
    }

    @Override
    protected void buildModels(WodViewState data) {
        // A null state builds no rows, leaving the list empty.
        if (data == null) {
            return;
        }

        Throwable error = data.getFatalError();
        // The error row is added alongside the other rows, not instead of them, so with no results
        // it sits above the loading row.
        if (error != null) {
            ErrorModel errorModel = new ErrorModel();
            errorModel.id("fatal_error");
            String message = error.getMessage();
            // The title falls back to an empty string when the throwable has no message.
            errorModel.errorTitle(message == null ? "" : message);
            errorModel.errorContent(ctx.getString(R.string.unexpected_error));
            errorModel.addTo(this);
        }

        // An empty list is treated as still loading; there is no separate empty-results row.
        if (data.getResults().isEmpty()) {
            LoadingModel loadingModel = new LoadingModel();
            loadingModel.id("loading");
            loadingModel.loadingText(ctx.getString(R.string.loading));
            loadingModel.addTo(this);
        }
        else {
            for (PushJerkWodItem it : data.getResults()) {
                WodModel wodModel = new WodModel();
                // Row ids come from the entry so Epoxy can track a row across rebuilds, which
                // needs them unique within results.
                wodModel.id(it.getWod().readId());
                wodModel.item(it);
                wodModel.listener(onWodInteraction);
                wodModel.addTo(this);
            }

            // With 399 results the trailing row is added; at 400 or more it is not.
            if (data.getResults().size() < MAX_INFINITE_LOAD_ITEMS) {
                InfiniteScrollLoadingModel infiniteLoadingModel = new InfiniteScrollLoadingModel();
                infiniteLoadingModel.id("infinite_loading");
                // Request the next page as soon as the loading row gets bound
                infiniteLoadingModel.onBind((model, view, position) -> onLoadMore.invoke());
                infiniteLoadingModel.loadingText(ctx.getString(R.string.loading));
                infiniteLoadingModel.addTo(this);
            }
        }
    }
}
