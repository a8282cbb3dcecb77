// Stand-in for ThemedToggleButtonGroup's button (nl.bryanderidder.themedtogglebuttongroup.ThemedButton), which no
// registry here serves: a text button whose colours show whether it is selected.
package nl.bryanderidder.themedtogglebuttongroup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ThemedButton extends FrameLayout {

    private static final int SELECTED_BACKGROUND = Color.parseColor("#5E35B1");
    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int BACKGROUND = Color.parseColor("#EEEEEE");
    private static final int TEXT = Color.parseColor("#212121");

    private final TextView textView;

    public ThemedButton(Context context) {
        this(context, null);
    }

    public ThemedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setClickable(true);
        showSelection();
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Sets the typeface from a font file in the assets; a file that isn't there leaves the typeface as it is. */
    public void setFontFamily(String assetPath) {
        try {
            textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), assetPath));
        } catch (RuntimeException missingAsset) {
            // The real button would fail here; without the font the text keeps the default typeface.
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showSelection();
    }

    private void showSelection() {
        setBackgroundColor(isSelected() ? SELECTED_BACKGROUND : BACKGROUND);
        textView.setTextColor(isSelected() ? SELECTED_TEXT : TEXT);
    }
}
