/*
 * Lays out a content FrameLayout holding a 200 by 200 group, placed at 5,5, with three 30 by 40
 * children at 10,20 whose Z values are 2, 0 and 2. Against this layout it checks ViewTreeWalker's
 * bounds and child order, and how RootViewWalker picks the shown window roots of tracked views,
 * ordered by Z.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewWalkerTest {

    private Activity activity;
    private FrameLayout content;
    private FrameLayout group;
    /**
     * The callback records each view and the walker handed with it, in call order.
     */
    private final List<View> visited = new ArrayList<View>();
    private final List<ViewWalker> walkers = new ArrayList<ViewWalker>();
    private final ViewWalker.WalkCallback callback = new ViewWalker.WalkCallback() {
        @Override
        public void onView(View view, ViewWalker walker, JSONObject parentJson) {
            visited.add(view);
            walkers.add(walker);
        }
    };

    /**
     * Builds layout params that place a child by its left and top margins inside a FrameLayout.
     */
    private static FrameLayout.LayoutParams at(int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        return params;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        group = new FrameLayout(activity);
        // Z values 2, 0, 2 put one low child between two equal high ones, testing both the sort
        // and how ties keep index order.
        for (float z : new float[] {2, 0, 2}) {
            View child = new View(activity);
            child.setZ(z);
            group.addView(child, at(10, 20, 30, 40));
        }
        content.addView(group, at(5, 5, 200, 200));
        activity.setContentView(content);
        // Runs the pending layout pass, so bounds below reflect the margins and sizes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void treeWalkerBoundsAndChildOrder() throws Exception {
        ViewTreeWalker walker = new ViewTreeWalker();
        JSONObject outer = walker.getBounds(content);
        JSONObject inner = walker.getBounds(group.getChildAt(0));
        // Comparing differences cancels the content's own screen offset: 5 (group margin) + 10
        // (child margin) = 15 across, and 5 + 20 = 25 down.
        assertEquals(15, inner.getInt("x") - outer.getInt("x"));
        assertEquals(25, inner.getInt("y") - outer.getInt("y"));
        assertEquals(30, inner.getInt("width"));
        assertEquals(40, inner.getInt("height"));

        walker.walkView(group, new JSONObject(), callback, false);
        assertEquals(Arrays.asList(group.getChildAt(0), group.getChildAt(1), group.getChildAt(2)), visited);
        visited.clear();
        // Sorted by ascending Z: child 1 (Z 0) first, then children 0 and 2 (both Z 2) in their
        // index order.
        walker.walkView(group, new JSONObject(), callback, true);
        assertEquals(Arrays.asList(group.getChildAt(1), group.getChildAt(0), group.getChildAt(2)), visited);
        visited.clear();
        // A leaf view has no children, so nothing reaches the callback.
        walker.walkView(group.getChildAt(0), new JSONObject(), callback, true);
        assertTrue(visited.isEmpty());
    }

    @Test
    public void rootWalkerHandsEachShownRootInZOrder() throws Exception {
        Dialog dialog = new Dialog(activity);
        View dialogChild = new View(activity);
        dialog.setContentView(dialogChild);
        dialog.show();
        View activityRoot = content.getRootView();
        View dialogRoot = dialogChild.getRootView();
        // The activity's view is tracked first but gets the higher Z, so the expected dialog-first
        // order proves Z, not tracking order, decides.
        activityRoot.setZ(2);
        dialogRoot.setZ(1);

        ViewRegistry registry = ViewRegistry.getInstance();
        // Two tracked views share the activity's root, one view was never attached and one
        // reference is cleared, so only two distinct shown roots should come back.
        registry.track(group.getChildAt(0));
        registry.track(new View(activity)); // never shown
        registry.track(dialogChild);
        registry.track(group.getChildAt(1));
        registry.track(new View(activity)).viewRef.clear(); // gone

        ViewTreeWalker wrapped = new ViewTreeWalker();
        RootViewWalker walker = new RootViewWalker(wrapped);
        // Ascending Z: the dialog root (1) comes before the activity root (2).
        assertEquals(Arrays.asList(dialogRoot, activityRoot), walker.getRootViews());

        // The view argument is null; the roots come from the registry.
        walker.walkView(null, new JSONObject(), callback, false);
        assertEquals(Arrays.asList(dialogRoot, activityRoot), visited);
        // Each root is handed over with the wrapped ViewTreeWalker, not the root walker itself.
        assertSame(wrapped, walkers.get(0));
        assertSame(wrapped, walkers.get(1));
        // RootViewWalker reports 0 for x, y, width and height of a root.
        JSONObject bounds = walker.getBounds(activityRoot);
        for (String key : new String[] {"x", "y", "width", "height"}) {
            assertEquals(0, bounds.getInt(key));
        }
    }
}
