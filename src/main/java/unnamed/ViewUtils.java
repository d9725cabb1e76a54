/*
 * Thin wrappers over View. getZ guards the API 21 call, so older devices get 0 instead of a
 * missing-method error.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewUtils {

    public static boolean isShown(View view) {
        return view.isShown();
    }

    /** @return the view's Z where the API has it (21 and up), else 0 */
    public static float getZ(View view) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? view.getZ() : 0;
    }
}
