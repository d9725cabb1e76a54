/*
 * Checks that LogHelper.log both stores its message in the static message field and writes it to
 * Android's log under the tag LogHelper, read back through Robolectric's ShadowLog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogHelperTest {

    @Test
    public void logKeepsAndPrintsMessage() {
        LogHelper.log("hello");

        assertEquals("hello", LogHelper.message);
        assertEquals("hello", ShadowLog.getLogsForTag("LogHelper").get(0).msg);
    }
}
