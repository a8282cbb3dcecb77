/*
 * Epoxy row model for one workout record card, laid out from item_workout_record, with
 * ScoreModelBase doing the binding. ScoreController sets the id, record, weight unit, listener and
 * edit flag through chained setters, each of which calls onMutation, and then adds the model.
 * equals and hashCode cover those values plus whether each lifecycle listener is set. Epoxy uses
 * them to decide which cards to rebind and to check, around each bind, that nothing changed since
 * the add.
 */
package com.syvevex.crossfittimer.workouts.WorkoutDetail;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syvevex.crossfittimer.models.WeightUnit;
import com.syvevex.crossfittimer.models.workouts.WorkoutRecord;
import com.syvevex.intervaltimer.R;

public class ScoreModel
    extends ScoreModelBase
    implements GeneratedModel<CardView>, ScoreModelBuilder {
    /**
     * Optional lifecycle listeners. Only whether each is present takes part in equals and
     * hashCode.
     */
    private OnModelBoundListener<ScoreModel, CardView> onBindListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ScoreModel, CardView> onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ScoreModel, CardView> onVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ScoreModel, CardView> onVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Stores the hash at add time; handlePreBind and handlePostBind compare against it.
        addWithDebugValidation(modelCollector);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_workout_record;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScoreModel)) {
            return false;
        }
        // super.equals covers the id and the base model state.
        if (!super.equals(o)) {
            return false;
        }
        ScoreModel that = (ScoreModel) o;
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
        // The record and unit are compared with their own equals. Rebuilding with equal records
        // leaves the card as it is, while a changed record makes it rebind.
        WorkoutRecord this$workoutRecord = this.workoutRecord;
        WorkoutRecord that$workoutRecord = that.workoutRecord;
        if (this$workoutRecord != null ? !this$workoutRecord.equals(that$workoutRecord) : that$workoutRecord != null) {
            return false;
        }
        WeightUnit this$weightUnit = this.weightUnit;
        WeightUnit that$weightUnit = that.weightUnit;
        if (this$weightUnit != null ? !this$weightUnit.equals(that$weightUnit) : that$weightUnit != null) {
            return false;
        }
        // The listener is compared with equals. Passing the same instance on each build keeps
        // cards equal, while a new listener object would rebind every card unless its equals says
        // otherwise.
        if (getListener() != null ? !getListener().equals(that.getListener()) : that.getListener() != null) {
            return false;
        }
        // canEdit toggles the share, edit and delete buttons, so a change must make the card
        // differ.
        if (getCanEdit() != that.getCanEdit()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.onBindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (this.onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // The same values that equals checks feed the hash, so equal models hash alike.
        result = 31 * result + (this.workoutRecord != null ? this.workoutRecord.hashCode() : 0);
        result = 31 * result + (this.weightUnit != null ? this.weightUnit.hashCode() : 0);
        result = 31 * result + (getListener() != null ? getListener().hashCode() : 0);
        // canEdit is the last term, adding 1 or 0. With everything else fixed, turning it on
        // raises the hash by exactly 1.
        result = 31 * result + (getCanEdit() ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(CardView view, int position) {
        if (this.onBindListener_epoxyGeneratedModel != null) {
            this.onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
        }
        // Fails if bind or the bind listener changed any hashed field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eph, CardView view, int position) {
        // Fails if a field was set after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ScoreModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ScoreModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ScoreModel listener(ScoreListener listener) {
        // onMutation runs before every setter writes, so a model changed after addTo is caught
        // instead of showing stale state.
        this.onMutation();
        // The listener and edit flag are private in the base class, so they go through its
        // setters. The record and unit are public fields and are written directly.
        super.setListener(listener);
        return this;
    }

    @Override
    public void unbind(CardView view) {
        // The base unbind runs first, then the optional unbind listener.
        super.unbind(view);
        if (this.onUnbindListener_epoxyGeneratedModel != null) {
            this.onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
        }
    }

    @Override
    public ScoreModel weightUnit(WeightUnit weightUnit) {
        this.onMutation();
        this.weightUnit = weightUnit;
        return this;
    }

    @Override
    public ScoreModel workoutRecord(WorkoutRecord workoutRecord) {
        this.onMutation();
        this.workoutRecord = workoutRecord;
        return this;
    }

    @Override
    public String toString() {
        // The field values come first, then the base state from super.toString.
        return "ScoreModel_{"
            + "workoutRecord=" + this.workoutRecord
            + ", "
            + "weightUnit=" + this.weightUnit
            + ", "
            + "listener=" + this.getListener()
            + ", "
            + "canEdit=" + this.getCanEdit()
            + "}"
            + super.toString();
    }

    @Override
    public ScoreModel canEdit(boolean canEdit) {
        // Same order as the other setters: the mutation check comes before the base setter.
        this.onMutation();
        super.setCanEdit(canEdit);
        return this;
    }
}
