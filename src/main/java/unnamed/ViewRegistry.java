/*
 * Shares one registry whose track method wraps each view weakly, appends the wrapper and returns
 * it. Entries are never removed, so duplicates and collected views stay in the list.
 */
package unnamed;

import android.view.View;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** The views that a caller put under tracking. */
public class ViewRegistry {

    private static final ViewRegistry instance = new ViewRegistry();

    private final Collection<TrackedView> trackedViews = new CopyOnWriteArrayList<TrackedView>();

    public static ViewRegistry getInstance() {
        return instance;
    }

    public TrackedView track(View view) {
        TrackedView tracked = new TrackedView(view);
        trackedViews.add(tracked);
        return tracked;
    }

    /**
     * Hands out the live list itself, not a copy; CopyOnWriteArrayList iterators work on a
     * snapshot.
     */
    public Collection<TrackedView> getTrackedViews() {
        return trackedViews;
    }
}
