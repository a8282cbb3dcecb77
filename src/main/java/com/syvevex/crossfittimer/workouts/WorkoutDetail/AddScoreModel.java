/*
 * Epoxy row model for the add-score button, laid out from item_add_score, with AddScoreModelBase
 * wiring the click. Callers set an id and the onAddScore callback through chained setters, then
 * call addTo on a controller. From then on, equals and hashCode decide whether Epoxy rebinds the
 * row. hashCode also backs the checks, run just before and after each bind, that the model was not
 * changed after it was added.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syvevex.intervaltimer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AddScoreModel
    extends AddScoreModelBase
    implements GeneratedModel<ConstraintLayout>, AddScoreModelBuilder {
    /**
     * Four optional lifecycle listeners. equals and hashCode look only at whether each one is set,
     * never at which listener it is.
     */
    private OnModelBoundListener<AddScoreModel, ConstraintLayout> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<AddScoreModel, ConstraintLayout> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<AddScoreModel, ConstraintLayout> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<AddScoreModel, ConstraintLayout> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // addWithDebugValidation runs after the model is registered and stores its current hash.
        // The pre-bind and post-bind checks later compare against that stored hash.
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_add_score;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AddScoreModel)) {
            return false;
        }
        // super.equals compares the id and the other base state first, so two rows with different
        // ids never count as equal.
        if (!super.equals(o)) {
            return false;
        }
        AddScoreModel that = (AddScoreModel) o;
        if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The callback is compared with equals, which for a lambda means identity. ScoreController
        // passes the same stored callback on every build, so rebuilt rows stay equal and are not
        // rebound.
        Function0<Unit> this$onAddScore = this.onAddScore;
        Function0<Unit> that$onAddScore = that.onAddScore;
        if (this$onAddScore != null ? !this$onAddScore.equals(that$onAddScore) : that$onAddScore != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step multiplies by 31 and adds a term. With a base hash of 1, no listeners and no
        // callback, the result is 31^5 = 28629151. Setting the bind listener adds 31^4 = 923521 to
        // that.
        result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onAddScore != null ? onAddScore.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(ConstraintLayout view, int position) {
        // Runs after bind. The optional listener sees the bound view, then the hash check fails if
        // bind or that listener changed the model.
        if (onBindListener_epoxyGeneratedModel != null) {
            onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eph, ConstraintLayout view, int position) {
        // If any field was set after addTo, the hash no longer matches the stored one and binding
        // fails with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AddScoreModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AddScoreModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AddScoreModel onAddScore(Function0<Unit> onAddScore) {
        // onMutation comes before the write, so changing a model that is already added to a
        // controller is caught instead of quietly altering a staged row.
        onMutation();
        this.onAddScore = onAddScore;
        return this;
    }

    @Override
    public void unbind(ConstraintLayout view) {
        // The base unbind runs before the optional unbind listener is told.
        super.unbind(view);
        if (onUnbindListener_epoxyGeneratedModel != null) {
            onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public String toString() {
        // No field of this class is printed between the braces; the id and other state come from
        // super.toString.
        return "AddScoreModel_{}" + super.toString();
    }
}
