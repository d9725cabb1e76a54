/*
 * Pins PayLimiter's rules by seeding and reading the "pay" preferences it persists into. Only
 * successful payments count. Day and month totals restart when the last payment falls in an
 * earlier day or month. Day and month limits show a dialog, and payments within 15 seconds show a
 * toast. When the PayLimit property is true, age-based caps apply. Amounts are in fen, and dialogs
 * are read back through ShadowDialog.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.libPay.PayManager;
import com.libPay.PayParams;
import com.libPay.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayLimiterTest {

    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager.getInstance().setActivity(activity);
        // "pay" is the same name each limiter is built with, and the limiter's totals and last-pay
        // time live in this file, so tests can seed them directly.
        prefs = activity.getSharedPreferences("pay", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // System properties outlive a test in the same JVM, so a PayLimit set by one test would
        // otherwise switch limits on or off for the next.
        System.clearProperty("PayLimit");
    }

    private static PayParams payment(int price, int result) {
        PayParams params = new PayParams();
        params.setPayPrice(price);
        params.setPayResult(result);
        return params;
    }

    /**
     * Asserts that the newest dialog is still showing and returns its tv_content text.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void successfulPaymentsAddToEachTotal() {
        PayLimiter limiter = new PayLimiter("pay");
        limiter.recordOnPayFinish(payment(1000, PayConstants.PAY_RESULT_SUCCESS));
        limiter.recordOnPayFinish(payment(500, PayConstants.PAY_RESULT_SUCCESS));
        // The failed payment is ignored, so all three totals are 1000 + 500 = 1500.
        limiter.recordOnPayFinish(payment(700, PayConstants.PAY_RESULT_FAIL));

        // A fresh limiter over the same file proves the totals were persisted, not just held in
        // memory.
        PayLimiter reopened = new PayLimiter("pay");
        assertEquals(1500, reopened.getRecordPriceMonth());
        assertEquals(1500, reopened.getRecordPriceDay());
        assertEquals(1500, reopened.getRecordPriceAll());
    }

    @Test
    public void earlierMonthAndDayRestartTheirTotals() {
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        // Seeds totals stamped last month: on construction the month and day totals restart at 0,
        // while the all-time 9000 is kept.
        prefs.edit().putInt("Price_Month", 9000).putInt("Price_Day", 3000).putInt("Price_All", 9000)
                .putLong("LastPayMillis", lastMonth.getTimeInMillis()).apply();
        PayLimiter limiter = new PayLimiter("pay");
        assertEquals(0, limiter.getRecordPriceMonth());
        assertEquals(0, limiter.getRecordPriceDay());
        assertEquals(9000, limiter.getRecordPriceAll());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // With yesterday's stamp, the seeded 3000 must not carry into today, so the day total ends
        // at just the 100 paid.
        prefs.edit().putInt("Price_Day", 3000).putLong("LastPayMillis", yesterday.getTimeInMillis()).apply();
        limiter.recordOnPayFinish(payment(100, PayConstants.PAY_RESULT_SUCCESS));
        assertEquals(100, limiter.getRecordPriceDay());
    }

    @Test
    public void dayAndMonthLimitsShowDialogUnlessTurnedOff() {
        PayLimiter limiter = new PayLimiter("pay");
        // 6000 fen is still within the day limit; one more fen makes 6001, which is over it, and
        // the check then shows the day-limit dialog.
        limiter.recordOnPayFinish(payment(6000, PayConstants.PAY_RESULT_SUCCESS));
        assertFalse(limiter.isReachDayLimit());
        limiter.recordOnPayFinish(payment(1, PayConstants.PAY_RESULT_SUCCESS));
        assertTrue(limiter.isReachDayLimit());
        assertEquals("今日已达限额，请明天再次购买！", dialogText());

        assertFalse(limiter.isReachMonthLimit());
        // monthPrice is reachable from the package, so the month total is forced over its limit
        // without paying through the day limit.
        limiter.monthPrice = 15001;
        assertTrue(limiter.isReachMonthLimit());
        assertEquals("当月已达限额，请下月再次购买！", dialogText());

        // PayLimit "false" turns both checks off even though both totals are still over.
        System.setProperty("PayLimit", "false");
        assertFalse(limiter.isReachDayLimit());
        assertFalse(limiter.isReachMonthLimit());
    }

    @Test
    public void tooFrequentWithinFifteenSeconds() {
        PayLimiter limiter = new PayLimiter("pay");
        // With no payment yet there is no last-pay time, so the check passes and shows no toast.
        assertFalse(limiter.isTooFrequent());
        limiter.recordOnPayFinish(payment(100, PayConstants.PAY_RESULT_SUCCESS));
        assertTrue(limiter.isTooFrequent());
        assertEquals("15秒内不能连续支付，请稍后再试！", ShadowToast.getTextOfLatestToast());

        // Backdating the stamp by 16 s, past the 15 s window, clears the check on the same
        // limiter, so it reads the stamp from prefs on each call.
        prefs.edit().putLong("LastPayMillis", System.currentTimeMillis() - 16000).apply();
        assertFalse(limiter.isTooFrequent());
    }

    /**
     * Writes the age as a string into the loginUserAge file before the limiter is built, so it is
     * in place for the limiter's checks.
     */
    private PayLimiter limiterForAge(int age) {
        activity.getSharedPreferences("loginUserAge", Context.MODE_PRIVATE).edit()
                .putString("userAge", String.valueOf(age)).apply();
        return new PayLimiter("pay");
    }

    @Test
    public void ageLimitsWhenPayLimitIsOn() {
        // With PayLimit unset, the age rules don't apply, so even 100000 fen passes.
        assertFalse(new PayLimiter("pay").isReachLimit(100000));
        System.setProperty("PayLimit", "true");

        // With no stored age, PayLimit refuses any amount, even 1 fen, and shows the real-name
        // notice.
        assertTrue(new PayLimiter("pay").isReachLimit(1));
        assertEquals("根据国家相关规定，不可向未实名认证玩家提供付费服务", dialogText());
        assertTrue(limiterForAge(7).isReachLimit(1));

        PayLimiter child = limiterForAge(8);
        // At 8, a single payment may be up to 5000 fen.
        assertFalse(child.isReachLimit(5000));
        assertTrue(child.isReachLimit(5001));
        child.recordOnPayFinish(payment(16000, PayConstants.PAY_RESULT_SUCCESS));
        // After 16000 fen this month, 4000 remain: 4000 passes and 4001 is refused, and the dialog
        // gives the remainder in yuan, 4000 / 100 = 40.0.
        assertFalse(child.isReachLimit(4000));
        assertTrue(child.isReachLimit(4001));
        assertTrue(dialogText().endsWith("当月剩余可付费金额40.0元"));

        PayLimiter teen = limiterForAge(17);
        // At 17, a single payment may be up to 10000 fen; after 35000 this month, less than 10000
        // remains, so 10000 is refused.
        assertFalse(teen.isReachLimit(10000));
        assertTrue(teen.isReachLimit(10001));
        teen.recordOnPayFinish(payment(35000, PayConstants.PAY_RESULT_SUCCESS));
        assertTrue(teen.isReachLimit(10000));

        // At 18 no cap applies, at least up to 100000.
        assertFalse(limiterForAge(18).isReachLimit(100000));
    }

    @Test
    public void okClosesDialog() {
        PayLimiter limiter = new PayLimiter("pay");
        // Forcing the month total over its limit is the quickest way to get a dialog to close.
        limiter.monthPrice = 15001;
        limiter.isReachMonthLimit();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.tv_OK).performClick();
        assertFalse(dialog.isShowing());
    }
}
