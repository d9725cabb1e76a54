/*
 * Enforces spending limits on payments and keeps running totals in a SharedPreferences file opened
 * by init. recordOnPayFinish adds each successful payment to the day, month and lifetime totals
 * and stamps its time. refreshMonthlyRecord clears the day and month totals once the calendar has
 * moved on. Before paying, callers can ask the isReach and isTooFrequent checks, which compare
 * stored totals and the user's age band with fixed thresholds and show a dialog or toast on the UI
 * thread when they block.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.libExtention.login.LoginUtils;
import com.libPay.PayManager;
import com.libPay.PayParams;
import com.libPay.R;
import com.libVigame.MmChnlManager;

import java.util.Calendar;

public class PayLimiter {


    /**
     * Stays null until init runs, and the no-argument constructor leaves it null. Every method
     * that reads or writes totals needs init first.
     */
    public SharedPreferences prefs = null;
    /**
     * -1 means the age is not loaded yet. isReachLimit reads it once and keeps it for the life of
     * this instance.
     */
    public int userAge = -1;
    public int monthPrice = 0;

    /**
     * 限制器构造
     *
     * @param fileName 档案名称
     */
    public PayLimiter(String fileName) {
        init(fileName);
    }

    public PayLimiter() {
    }


    /**
     * 初始化函数
     * fileName 记录档案名称
     */
    public void init(String fileName) {
        Context ctx = PayManager.getInstance().getContext();
        prefs = ctx.getApplicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // The month total is loaded before the refresh, so a month change also zeroes this field.
        monthPrice = prefs.getInt("Price_Month", 0);
        refreshMonthlyRecord();
    }

    /**
     * 记录支付
     *
     * @param payParams 支付中间值
     */
    public void recordOnPayFinish(PayParams payParams) {
        // This refresh must run before LastPayMillis is overwritten, because it compares against
        // that timestamp. Running it first also makes a payment in a new day or month start from
        // zero.
        refreshMonthlyRecord();

        // Only PAY_RESULT_SUCCESS is counted.
        if (PayConstants.PAY_RESULT_SUCCESS == payParams.getPayResult()) {
            // 记录金额
            recordPrice(payParams.getPayPrice());
            prefs.edit().putLong("LastPayMillis", System.currentTimeMillis()).apply();

            try {
                // This only tests whether the login module is present. When it is, that module's
                // recharge count replaces monthPrice in memory, while Price_Month in prefs keeps
                // the local sum.
                Class.forName("com.libExtention.login.LoginActivity");
                LoginUtils.getInstance().eventFee(payParams.getPayPrice(), null);
                monthPrice = LoginUtils.getInstance().mRechageNum;
            } catch (ClassNotFoundException e) {
                /*不具备登陆处理*/
            }
        }
    }

    /**
     * 刷新月度限制记录
     */
    public void refreshMonthlyRecord() {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int nowMonth = calendar.get(Calendar.MONTH);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        int nowYear = calendar.get(Calendar.YEAR);
        // 判断是否切换月份
        long lastPayMillis = prefs.getLong("LastPayMillis", now);
        calendar.setTimeInMillis(lastPayMillis);
        int recordMonth = calendar.get(Calendar.MONTH);
        boolean sameYear = nowYear == calendar.get(Calendar.YEAR);
        // Day-of-year repeats every year, so the year is checked as well. For example, day 40 last
        // year against day 40 now still clears Price_Day.
        if (!sameYear || nowDay != calendar.get(Calendar.DAY_OF_YEAR)) {
            // 重置当天计费记录
            prefs.edit().putInt("Price_Day", 0).apply();
        }
        if (!sameYear || nowMonth != recordMonth) {
            // 重置月度计费记录
            prefs.edit().putInt("Price_Month", 0).apply();
            monthPrice = 0;
        }
    }

    /**
     * 记录支付金额
     *
     * @param price 支付金额 单位分
     */
    public void recordPrice(int price) {
        // 调用即加钱
        monthPrice += price;
        // Each total is a separate edit. Day and lifetime totals add price to the stored value,
        // e.g. Price_Day 300 plus price 600 stores 900.
        prefs.edit().putInt("Price_Month", monthPrice).apply();
        prefs.edit().putInt("Price_Day", getRecordPriceDay() + price).apply();
        prefs.edit().putInt("Price_All", getRecordPriceAll() + price).apply();
    }

    /**
     * 获得当天金额限制
     *
     * @return 当天累计金额
     */
    public int getRecordPriceDay() {
        return prefs.getInt("Price_Day", 0);
    }

    /**
     * 获得当月金额限制
     *
     * @return 当月累计金额
     */
    public int getRecordPriceMonth() {
        // Returns the in-memory field, not Price_Month, so it reflects any count taken from the
        // login module.
        return monthPrice;
    }

    /**
     * 获得总金额记录
     *
     * @return 总金额
     */
    public int getRecordPriceAll() {
        return prefs.getInt("Price_All", 0);
    }

    /**
     * 判断是否大于当天限额
     *
     * @return 是否大于当天限额
     */
    public boolean isReachDayLimit() {
        // Only the exact lowercase "false" turns this check off. A null value keeps the limit,
        // unlike isReachLimit, where null disables it.
        String value = MmChnlManager.nativeGetValue("PayLimit");
        if (value != null && value.equals("false")) {
            return false;
        }

        // The comparison is strict, so a stored day total of exactly 6000 still passes. The
        // pending price is not added, and the stored total is used without a refresh.
        boolean flag = (getRecordPriceDay() > 6000);
        if (flag) {
            showLimitDialog("今日已达限额，请明天再次购买！");
        }
        return flag;
    }

    /**
     * 判断是否大于当月限额
     *
     * @return 是否大于当月限额
     */
    public boolean isReachMonthLimit() {

        String value = MmChnlManager.nativeGetValue("PayLimit");
        if (value != null && value.equals("false")) {
            return false;
        }

        // Uses the same rule as the day check, applied to monthPrice: 15000 passes and 15001
        // blocks.
        boolean flag = (getRecordPriceMonth() > 15000);
        if (flag) {
            showLimitDialog("当月已达限额，请下月再次购买！");
        }
        return flag;
    }

    /**
     * 判断是否过于频繁
     *
     * @return 是否过于频繁
     */
    public boolean isTooFrequent() {
        boolean flag = false;
        long timeNow = System.currentTimeMillis();
        long lastPayMillis = prefs.getLong("LastPayMillis", 0);

        long elapsedMillis = timeNow - lastPayMillis;
        // A stored value of 0 means no recorded payment, which never counts as too frequent.
        // Requiring elapsed time above 0 also ignores a timestamp later than now.
        if (lastPayMillis > 0 && elapsedMillis > 0 && elapsedMillis < 15000L) {
            flag = true;
        }
        if (flag) {
            showText("15秒内不能连续支付，请稍后再试！");
        }
        return flag;
    }

    /**
     * 判断是否超出付费限额
     * price 矫正价格
     *
     * @return 是否超出付费限额
     */
    public boolean isReachLimit(int price) {
        String value = MmChnlManager.nativeGetValue("PayLimit");
        // A null value, or "false" in any letter case, switches off every age check.
        boolean isRestriction = value != null && !value.equalsIgnoreCase("false");

        if (!isRestriction) {
            return false;
        }

        try {
            Class.forName("com.libExtention.login.LoginActivity");
            monthPrice = LoginUtils.getInstance().mRechageNum;
        } catch (ClassNotFoundException e) {
            /*不具备登陆处理*/
        }

        if (userAge == -1) {

            // 获取登录记录
            Context context = PayManager.getInstance().getContext();
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("loginUserAge", Context.MODE_PRIVATE);
            String responseUserAge = prefs.getString("userAge", "-1");
            // The age is stored as a string, so a non-integer value makes parseInt throw
            // NumberFormatException. The local prefs variable hides the field here.
            userAge = Integer.parseInt(responseUserAge);

        }

        boolean blocked = false;
        String showText = "";

        // 未实名认证
        if (userAge < 0) {
            showText = "根据国家相关规定，不可向未实名认证玩家提供付费服务";
            blocked = true;
        } else if (userAge < 8) {
            // 8岁以下
            showText = "根据国家相关规定，不可向8岁以下玩家提供付费服务";
            blocked = true;
        } else if (userAge < 16) {
            // 8-16岁
            if (price > 5000 || (monthPrice + price) > 20000) {
                int remaining = 20000 - monthPrice;
                // Clamped at 0, so a month already over the cap shows 0 rather than a negative
                // amount.
                remaining = remaining >= 0 ? remaining : 0;
                showText = "根据国家相关规定，8到16岁玩家单次付费不能超过50元，单月不能超过200元。当月剩余可付费金额" + remaining / 100f + "元";
                blocked = true;
            }
        } else if (userAge < 18) {
            // 16-18岁
            if (price > 10000 || (monthPrice + price) > 40000) {
                int remaining = 40000 - monthPrice;
                remaining = remaining >= 0 ? remaining : 0;
                showText = "根据国家相关规定，16到18岁玩家单次付费金额不能超过100元，单月不能超过400元。当月剩余可付费金额" + remaining / 100f + "元";
                blocked = true;
            }
        }

        if (blocked) {
            showLimitDialog(showText);
        }

        return blocked;
    }

    /**
     * 通用提示Dialog
     *
     * @param msg 需传入字符串
     */
    private void showLimitDialog(final String msg) {
        // The dialog is posted to the UI thread, so the check method returns before it appears.
        PayManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //创建一个Dialog
                final Dialog dialog = new Dialog(PayManager.getInstance().getActivity(), R.style.wb_PayDialog);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (null != window) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams layoutParams = window.getAttributes();
                    if (null != layoutParams) {
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(layoutParams);
                }
                //Layout
                LinearLayout linearLayout = (LinearLayout) PayManager.getInstance().getActivity()
                        .getLayoutInflater().inflate(R.layout.wb_pay_dialog_selection, null);
                TextView tv_content = linearLayout.findViewById(R.id.tv_content);
                TextView tv_OK = linearLayout.findViewById(R.id.tv_OK);

                DisplayMetrics dm = new DisplayMetrics();
                PayManager.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                // Content width is four fifths of the screen width, e.g. 1080 pixels gives 864.
                dialog.setContentView(linearLayout, new LinearLayout.LayoutParams(width * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));

                tv_OK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

                tv_content.setText(msg);
                dialog.show();
            }
        });
    }

    public void showText(final String msg) {
        PayManager.getInstance().getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(PayManager.getInstance().getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
