/*
 * Keeps only a WeakReference to the view, taken at construction. getView returns null once the
 * view is collected or once the public reference is cleared.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view under tracking, held weakly so that tracking keeps no view alive. */
public class TrackedView {

    public final WeakReference<View> viewRef;

    public TrackedView(View view) {
        viewRef = new WeakReference<View>(view);
    }

    /** @return the tracked view, or null once it is gone */
    public View getView() {
        return viewRef.get();
    }
}
