/*
 * Declares the two operations of a UI walker: a view's bounds as JSON, and walkView, which hands
 * views to a WalkCallback together with a walker to use on each one.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

/** Reports a view's bounds and hands its children to a callback, as JSON for a caller that walks the UI. */
public interface ViewWalker {

    JSONObject getBounds(View view);

    void walkView(View view, JSONObject viewJson, WalkCallback callback, boolean sortChildren);

    interface WalkCallback {
        void onView(View view, ViewWalker walker, JSONObject parentJson);
    }
}
