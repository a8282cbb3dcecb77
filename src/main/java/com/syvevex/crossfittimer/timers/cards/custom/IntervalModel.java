package com.syvevex.crossfittimer.timers.cards.custom;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.b0_2;
import com.airbnb.epoxy.d0_2;
import com.airbnb.epoxy.e0_2;
import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.k_2;
import com.airbnb.epoxy.r_2;
import com.syvevex.crossfittimer.models.Interval;
import com.syvevex.intervaltimer.R;

/**
 * Row model for one interval. Epoxy diffs models by equals and hashCode, so every bound field
 * takes part in both.
 */
public class IntervalModel extends BaseIntervalModel
        implements com.airbnb.epoxy.s_2<ConstraintLayout>, IntervalModelBuilder {

    private b0_2<IntervalModel, ConstraintLayout> boundCallback;
    private d0_2<IntervalModel, ConstraintLayout> unboundCallback;
    private f0_2<IntervalModel, ConstraintLayout> visibilityChangedCallback;
    private e0_2<IntervalModel, ConstraintLayout> visibilityStateChangedCallback;

    @Override
    public IntervalModel X(long id) {
        super.X(id);
        return this;
    }

    @Override
    public IntervalModel setTitle(CharSequence textRes) {
        super.Y(textRes);
        return this;
    }

    /**
     * Every setter calls d0() before changing state; keep that order in new setters.
     */
    @Override
    public IntervalModel setInterval(Interval interval) {
        d0();
        this.interval = interval;
        return this;
    }

    @Override
    public IntervalModel setLineType(LineType type) {
        d0();
        this.lineType = type;
        return this;
    }

    @Override
    public IntervalModel setListener(IntervalActionListener listener) {
        d0();
        this.listener = listener;
        return this;
    }

    @Override
    public IntervalModel setItemPosition(int position) {
        d0();
        super.setPosition(position);
        return this;
    }

    @Override
    public IntervalModel setTotalDuration(int dur) {
        d0();
        super.setTotalTime(dur);
        return this;
    }

    @Override
    public void i0(ConstraintLayout view) {
        super.i0(view);
        if (unboundCallback != null) {
            unboundCallback.a(this, view);
        }
    }

    @Override
    public void K(k_2 controller) {
        super.K(controller);
        L(controller);
    }

    /**
     * M looks up view ids that must exist in this layout.
     */
    @Override
    protected int Q() {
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
        if (!super.equals(o)) {
            return false;
        }
        IntervalModel that = (IntervalModel) o;
        // Callbacks count only by whether they are set, not by identity.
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
        if (lineType != null ? !lineType.equals(that.lineType)
                : that.lineType != null) {
            return false;
        }
        if (interval != null ? !interval.equals(that.interval)
                : that.interval != null) {
            return false;
        }
        // The listener is part of equality, so a new listener instance changes every row.
        if (listener != null ? !listener.equals(that.listener)
                : that.listener != null) {
            return false;
        }
        // Totals are cumulative, so changing or removing one interval alters the total, and
        // possibly the position, of every later row.
        if (this.getPosition() != that.getPosition()) {
            return false;
        }
        return this.getTotalTime() == that.getTotalTime();
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields equals compares, so the two stay consistent.
        int result = super.hashCode();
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
    public void i(ConstraintLayout view, int position) {
        if (boundCallback != null) {
            boundCallback.a(this, view, position);
        }
        j0("The model was changed during the bind call.", position);
    }

    @Override
    public void E(
            r_2 holder,
            ConstraintLayout view,
            int position) {
        j0(
                "The model was changed between being added to the controller and being bound.",
                position);
    }
}
