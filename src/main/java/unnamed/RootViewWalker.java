package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

/**
 * ViewWalker which allows custom view walker to be passed, but rewrites getRootViews to return all active top-level views
 * of the application.
 */
public class RootViewWalker implements ViewWalker {

    public final ViewWalker walker;

    public RootViewWalker(ViewWalker walker) {
        this.walker = walker;
    }

    @NonNull
    public ArrayList<View> getRootViews() {
        ArrayList<View> rootViews = new ArrayList<View>();

        ViewRegistry registry = ViewRegistry.getInstance();
        // With no registry the result is an empty list.
        if (registry != null) {

            Collection<TrackedView> trackedViews = registry.getTrackedViews();
            // Identity-keyed, so roots are deduplicated by reference rather than by equals.
            IdentityHashMap<View, View> map = new IdentityHashMap<View, View>(trackedViews.size()*2+3);

            for (TrackedView tracked : trackedViews) {
                View view = tracked.getView();
                if (view != null && ViewUtils.isShown(view)) {

                    // each root view is added only once
                    View root = view.getRootView();
                    if (root != null && !map.containsKey(root)) {
                        map.put(root, root);

                        // keep the root views ordered by increasing Z
                        float z = ViewUtils.getZ(root);
                        int i = rootViews.size();
                        // Insertion from the end keeps the list sorted. Ties go after existing
                        // roots, in order of first appearance. Example: roots with Z 0 and 2, then
                        // a root with Z 1, which is inserted at index 1.
                        while (i > 0 && ViewUtils.getZ(rootViews.get(i-1)) > z) {
                            i--;
                        }
                        rootViews.add(i, root);
                    }

                }
            }

        }
        return rootViews;
    }

    @Override
    public JSONObject getBounds(View view) {
        // The combined pseudo-root has all-zero bounds.
        return BoundsJsonFactory.create(0,0,0,0);
    }

    @Override
    public void walkView(View rootView, JSONObject viewJson, // rootView is ignored.
                  ViewWalker.WalkCallback callback, boolean sortChildren /* ignored */) {
        // Each root goes to the callback with the wrapped walker, which walks its children.
        for (View v : getRootViews()) {
            callback.onView(v, walker, viewJson);
        }
    }

}
