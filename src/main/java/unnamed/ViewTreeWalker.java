/*
 * Walks one level of an Android view tree. For a ViewGroup it hands each direct child, together
 * with this walker and the given JSON, to a callback, either in child-index order or grouped by Z
 * elevation. getBounds reports a view's screen position and size as JSON.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONObject;

public class ViewTreeWalker implements ViewWalker {

    /**
     * Reused by every getBounds call and overwritten each time.
     */
    public final int[] location = new int[2];

    @TargetApi(21)
    private void walkChildrenSortedByZ(ViewGroup group, JSONObject viewJson,
                                       WalkCallback callback) {

        // Children with equal Z share one list kept in index order, so sorting only the keys gives
        // rising Z with stable ties. For example, Z values 2, 0, 2 at indices 0, 1, 2 are visited
        // as 1, 0, 2.
        HashMap<Float, ArrayList<View>> map = new HashMap<Float, ArrayList<View>>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);

            ArrayList<View> views = map.get(child.getZ());
            if (views == null) {
                views = new ArrayList<View>();
                map.put(child.getZ(),views);
            }
            views.add(child);
        }

        // sort the keys
        ArrayList<Float> keys = new ArrayList<Float>(map.keySet());
        Collections.sort(keys);

        // process children in increasing Z order.
        for (Float key : keys) {
            for (View child: map.get(key)) {
                callback.onView(child, this, viewJson);
            }
        }
    }

    private void walkChildren(ViewGroup group, JSONObject viewJson,
                              WalkCallback callback) {

        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            callback.onView(child, this, viewJson);
        }
    }

    @Override
    public JSONObject getBounds(View view) {
        int width = view.getWidth();
        int height = view.getHeight();

        view.getLocationOnScreen(location);

        int screenX = location[0];
        int screenY = location[1];

        return BoundsJsonFactory.create(screenX, screenY, width, height);
    }

    @Override
    public void walkView(View view, JSONObject viewJson,
                         WalkCallback callback,
                         boolean sortChildren) {
        // A view that is not a group gets no callbacks.
        if (!(view instanceof ViewGroup)) {
            return;
        }

        ViewGroup group = (ViewGroup) view;
        // getZ exists only from API 21, so older devices walk in index order even when sorting is
        // requested.
        if (sortChildren && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            walkChildrenSortedByZ(group, viewJson, callback);
        } else {
            walkChildren(group, viewJson, callback);
        }
    }

}
