/*
 * Concrete card model for one update note, built by an Epoxy controller. Each setter reports a
 * mutation before it changes state. Equality and hash cover the note, prefs and tracker, but only
 * the presence or absence of each listener. The bind hooks check that the model was not changed
 * after it was added or while it was being bound. Optional bound and unbound listeners are called
 * around the base binding.
 */
package com.syvevex.crossfittimer.updatesNotes;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.syvevex.intervaltimer.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.billing.WorkoutPrefs;

public class UpdateNotesModel extends UpdateNotesBaseModel implements GeneratedModel<CardView>, UpdateNotesModelBuilder {
    /**
     * Nothing in this class assigns the four listener fields. They matter to equality and hash
     * only as null or non-null.
     */
    private OnModelBoundListener<UpdateNotesModel, CardView> bindListener;
    private OnModelUnboundListener<UpdateNotesModel, CardView> unbindListener;
    private OnModelVisibilityChangedListener<UpdateNotesModel, CardView> visibilityChangedListener;
    private OnModelVisibilityStateChangedListener<UpdateNotesModel, CardView> visibilityStateChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_update_notes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpdateNotesModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        UpdateNotesModel that = (UpdateNotesModel) o;
        // Listeners are compared by presence, not by identity. Two models that differ only in
        // which bind listener they hold are equal, while one with a listener and one without are
        // not.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (update != null ? !update.equals(that.update) : that.update != null) {
            return false;
        }
        if (prefs != null ? !prefs.equals(that.prefs) : that.prefs != null) {
            return false;
        }
        if (tracker != null ? !tracker.equals(that.tracker) : that.tracker != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so that the two stay consistent. Each listener adds 1 or 0, so with only
        // a bind listener set that step gives 31 * result + 1.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (update != null ? update.hashCode() : 0);
        result = 31 * result + (prefs != null ? prefs.hashCode() : 0);
        result = 31 * result + (tracker != null ? tracker.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CardView object, int position) {
        // Fails if the model's state differs from its state when it was added. The position is
        // included in the report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CardView view, int position) {
        // The bound listener runs after the base bind. The following check catches changes made by
        // bind or by the listener.
        OnModelBoundListener<UpdateNotesModel, CardView> listener = this.bindListener;
        if (listener != null) { 
            listener.onModelBound(this, view, position); 
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }


    @Override
    public UpdateNotesModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public UpdateNotesModel ids(java.lang.Number... ids) {
        // The varargs form hands every number to the base id method and returns this, so builder
        // calls can chain.
        super.id(ids);
        return this;
    }

    @Override
    public String toString() {
        return "UpdateModel_{"
                + "update=" + update
                + ", prefs=" + prefs
                + ", tracker=" + tracker
                + "}"
                + super.toString();
    }

    @Override
    public UpdateNotesModel setPrefs(WorkoutPrefs prefs) {
        // onMutation runs before the assignment, so a model already added to a controller is
        // checked before its state changes.
        onMutation();
        this.prefs = prefs;
        return this;
    }

    @Override
    public UpdateNotesModel setTracker(FirebaseAnalytics tracker) {
        onMutation();
        this.tracker = tracker;
        return this;
    }

    @Override
    public void unbind(CardView object) {
        // Base unbinding finishes before the unbound listener is told.
        super.unbind(object);
        OnModelUnboundListener<UpdateNotesModel, CardView> listener = this.unbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
    }

    @Override
    public UpdateNotesModel setUpdate(UpdateNote update) {
        onMutation();
        this.update = update;
        return this;
    }
}
