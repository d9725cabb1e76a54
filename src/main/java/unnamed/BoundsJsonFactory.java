/*
 * Packs four ints, unchanged and unchecked, into a JSON object under the keys x, y, width and
 * height, by way of a map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BoundsJsonFactory {

    public static JSONObject create(int x, int y, int width, int height) {
        Map<String, Integer> bounds = new HashMap<String, Integer>();
        bounds.put("x", x);
        bounds.put("y", y);
        bounds.put("width", width);
        bounds.put("height", height);
        return new JSONObject(bounds);
    }
}
