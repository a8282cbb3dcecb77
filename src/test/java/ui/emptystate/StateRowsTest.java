/*
 * Binds the Epoxy error and empty-state models to their inflated layouts and checks which views
 * show, with no list or activity involved.
 */
package ui.emptystate;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syvevex.intervaltimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StateRowsTest {
    private ConstraintLayout inflate(int layout) {
        // The application context is wrapped in AppTheme so theme attributes used by the layouts
        // resolve; a null parent inflates the root unattached.
        return (ConstraintLayout) LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    @Test
    public void errorRowShowsItsTextsAndNoRetryWithoutAnAction() {
        // No retry action is set, so the retry button must be hidden.
        ErrorModel model = new ErrorModel().errorTitle("Oops").errorContent("No network");
        ConstraintLayout view = inflate(R.layout.item_error);
        model.bind(view);
        assertEquals("Oops", ((TextView) view.findViewById(R.id.error_title)).getText().toString());
        assertEquals("No network", ((TextView) view.findViewById(R.id.error_content)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.retry_btn).getVisibility());
    }

    @Test
    public void emptyRowHidesTheIllustrationWhenThereIsNone() {
        // No illustration is set, so its view must be gone while the text still shows.
        EmptyStateModel model = new EmptyStateModel().emptyStateText("Nothing yet");
        ConstraintLayout view = inflate(R.layout.item_empty_state);
        model.bind(view);
        assertEquals(View.GONE, view.findViewById(R.id.illustration).getVisibility());
        assertEquals("Nothing yet", ((TextView) view.findViewById(R.id.empty_state_text)).getText().toString());
    }
}
