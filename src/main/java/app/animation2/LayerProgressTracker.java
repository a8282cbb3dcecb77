/*
 * Records per-label float values while enabled and passes the value reported for the "__container"
 * label to every ProgressListener. Updates are ignored until setEnabled(true); each label gets one
 * l3.h_2 holder, created on first use and reused afterwards.
 */
package app.animation2;

import androidx.collection.ArraySet;
import androidx.core.util.Pair;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class LayerProgressTracker {

    private boolean enabled = false;

    private final Set<ProgressListener> listeners = new ArraySet<>();
    private final Map<String, l3.h_2> values = new HashMap<>();
    /**
     * Orders pairs by their Float from highest to lowest: (a, 0.2) and (b, 0.7) sort as b then a,
     * and equal values compare as 0.
     */
    private final Comparator<Pair<String, Float>> comparator = new Comparator<Pair<String, Float>>() {
        @Override
        public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
            float v1 = o1.second;
            float v2 = o2.second;
            if (v2 > v1) {
                return 1;
            } else if (v1 > v2) {
                return -1;
            }
            return 0;
        }
    };

    public void updateValue(String label, float value) {
        if (!enabled) return;

        l3.h_2 holder = values.get(label);
        if (holder == null) {
            holder = new l3.h_2();
            values.put(label, holder);
        }
        holder.a(value);

        // Only this label reaches the listeners; other labels are just stored.
        if (label.equals("__container")) {
            for (ProgressListener listener : listeners) {
                listener.onProgress(value);
            }
        }
    }

    void setEnabled(boolean e) {
        this.enabled = e;
    }

    public interface ProgressListener {
        void onProgress(float animationProgress);
    }
}
