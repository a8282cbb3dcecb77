// Stand-in for ThemedToggleButtonGroup (nl.bryanderidder.themedtogglebuttongroup.ThemedToggleButtonGroup), which
// no registry here serves: a row of ThemedButton children of which exactly one is selected once any is; a click
// or selectButton selects a button and tells the select listener.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ThemedToggleButtonGroup extends LinearLayout {

    private final List<ThemedButton> buttons = new ArrayList<>();
    private Function1<? super ThemedButton, Unit> selectListener;

    public ThemedToggleButtonGroup(Context context) {
        this(context, null);
    }

    public ThemedToggleButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof ThemedButton) {
            ThemedButton button = (ThemedButton) child;
            buttons.add(button);
            button.setOnClickListener(view -> selectButton(button));
        }
    }

    public List<ThemedButton> getSelectedButtons() {
        List<ThemedButton> selected = new ArrayList<>();
        for (ThemedButton button : buttons) {
            if (button.isSelected()) {
                selected.add(button);
            }
        }
        return selected;
    }

    public void setOnSelectListener(Function1<? super ThemedButton, Unit> listener) {
        selectListener = listener;
    }

    /** Selects the child button with this id; an id that isn't a child button does nothing. */
    public void selectButton(int id) {
        for (ThemedButton button : buttons) {
            if (button.getId() == id) {
                selectButton(button);
                return;
            }
        }
    }

    /** One button may be selected and one is required: the others are cleared, a selected one stays selected. */
    public void selectButton(ThemedButton button) {
        for (ThemedButton other : buttons) {
            other.setSelected(other == button);
        }
        if (selectListener != null) {
            selectListener.invoke(button);
        }
    }
}
