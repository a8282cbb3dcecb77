/*
 * Concrete Epoxy model for an interval row, following Epoxy's generated-model pattern. Fluent
 * setters fill the fields that BaseIntervalModel binds, and equals and hashCode cover every field
 * that bind reads, so Epoxy's diffing and change checks see each value. The controller calls the
 * setters and then addTo; Epoxy later calls handlePreBind, bind, handlePostBind and, when the view
 * is released, unbind.
 */
package com.syvevex.crossfittimer.timers.cards.custom;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.intervaltimer.R;

public class IntervalModel extends BaseIntervalModel
        implements com.airbnb.epoxy.GeneratedModel<ConstraintLayout>, IntervalModelBuilder {

    /**
     * The four optional callbacks take part in equals and hashCode only by whether they are set.
     */
    private OnModelBoundListener<IntervalModel, ConstraintLayout> boundCallback;
    private OnModelUnboundListener<IntervalModel, ConstraintLayout> unboundCallback;
    private OnModelVisibilityChangedListener<IntervalModel, ConstraintLayout> visibilityChangedCallback;
    private OnModelVisibilityStateChangedListener<IntervalModel, ConstraintLayout> visibilityStateChangedCallback;

    @Override
    public IntervalModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public IntervalModel setTitle(CharSequence textRes) {
        // The title is never shown; it only becomes the model's id, so two rows with the same
        // title share an id.
        super.id(textRes);
        return this;
    }

    @Override
    public IntervalModel setInterval(Interval interval) {
        // onMutation comes before each write, so Epoxy can catch changes made to a model after it
        // has been added to a controller.
        onMutation();
        this.interval = interval;
        return this;
    }

    @Override
    public IntervalModel setLineType(LineType type) {
        onMutation();
        this.lineType = type;
        return this;
    }

    @Override
    public IntervalModel setListener(IntervalActionListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public IntervalModel setItemPosition(int position) {
        onMutation();
        // Position and total are private in the base class, so they are written through its final
        // setters.
        super.setPosition(position);
        return this;
    }

    @Override
    public IntervalModel setTotalDuration(int dur) {
        onMutation();
        super.setTotalTime(dur);
        return this;
    }

    @Override
    public void unbind(ConstraintLayout view) {
        super.unbind(view);
        if (unboundCallback != null) {
            unboundCallback.onModelUnbound(this, view);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // When Epoxy's debug validation is on, this records the model's state at add time, and the
        // bind hooks below compare against that record.
        addWithDebugValidation(controller);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_custom_holder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntervalModel)) {
            return false;
        }
        // super.equals compares the base model state, such as id and layout, before the row fields
        // are checked.
        if (!super.equals(o)) {
            return false;
        }
        IntervalModel that = (IntervalModel) o;
        if ((boundCallback == null) != (that.boundCallback == null)) {
            return false;
        }
        if ((unboundCallback == null) != (that.unboundCallback == null)) {
            return false;
        }
        if ((visibilityChangedCallback == null)
                != (that.visibilityChangedCallback == null)) {
            return false;
        }
        if ((visibilityStateChangedCallback == null)
                != (that.visibilityStateChangedCallback == null)) {
            return false;
        }
        // Each nullable field counts as equal when both sides are null or when equals agrees.
        if (lineType != null ? !lineType.equals(that.lineType)
                : that.lineType != null) {
            return false;
        }
        if (interval != null ? !interval.equals(that.interval)
                : that.interval != null) {
            return false;
        }
        if (listener != null ? !listener.equals(that.listener)
                : that.listener != null) {
            return false;
        }
        // Position and total are compared too, so a row that moves, or whose running total
        // changes, is seen as changed and is rebound.
        if (this.getPosition() != that.getPosition()) {
            return false;
        }
        return this.getTotalTime() == that.getTotalTime();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the same fields in the same order as equals, with 31 as the multiplier; each
        // callback adds 1 when set and 0 when not.
        result = 31 * result + (boundCallback != null ? 1 : 0);
        result = 31 * result + (unboundCallback != null ? 1 : 0);
        result = 31 * result + (visibilityChangedCallback != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedCallback != null ? 1 : 0);
        result = 31
                * result
                + (lineType != null ? lineType.hashCode() : 0);
        result = 31 * result + (interval != null ? interval.hashCode() : 0);
        result = 31 * result + (listener != null ? listener.hashCode() : 0);
        result = 31 * result + getPosition();
        result = 31 * result + getTotalTime();
        return result;
    }

    @Override
    public String toString() {
        // Lists the row fields, then appends the base model's text.
        return "IntervalModel_{"
                + "lineType="
                + lineType
                + ", interval="
                + interval
                + ", listener="
                + listener
                + ", position="
                + getPosition()
                + ", totalTime="
                + getTotalTime()
                + "}"
                + super.toString();
    }

    @Override
    public void handlePostBind(ConstraintLayout view, int position) {
        if (boundCallback != null) {
            boundCallback.onModelBound(this, view, position);
        }
        // Runs after bind and the bound callback, so it flags a setter called from either of them.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(
            EpoxyViewHolder holder,
            ConstraintLayout view,
            int position) {
        // Runs before bind and checks that nothing changed the model between addTo and this bind.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.",
                position);
    }
}
