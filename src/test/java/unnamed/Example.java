/*
 * Runs each part of the library once under Robolectric and prints what it returns: AudioSettings
 * through the JNI stub, CustomRenderersFactory, PayLimiter with its dialog, both view walkers,
 * reflective invocation and LogHelper. It asserts nothing, so it fails only if a call throws.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.AudioSink;
import com.libPay.PayManager;
import com.libPay.PayParams;
import com.libPay.R;
import com.twobigears.audio360.AudioDeviceType;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The library's example, run by `mvn -B test -Dtest=Example`: it prints what each part gives back. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Public and static so that ReflectionUtils can find it by name at the end of run; its printed
     * line shows the reflective call went through.
     */
    public static void greet(String name) {
        System.out.println("ReflectionUtils: hello " + name);
    }

    @Test
    public void run() throws Exception {
        AudioSettings settings = new AudioSettings();
        settings.setDeviceType(AudioDeviceType.CUSTOM);
        settings.setCustomAudioDeviceName("headphones");
        settings.setSampleRate(48000f);
        settings.setBufferSize(1024);
        System.out.println("AudioSettings: " + settings.getDeviceType() + " " + settings.getCustomAudioDeviceName()
                + " " + settings.getSampleRate() + " Hz, buffer " + settings.getBufferSize());
        // Frees the struct; settings must not be read after this, because the stub's map then
        // holds no struct for its pointer.
        settings.delete();

        Renderer video = () -> 2;
        Renderer audio = () -> C.TRACK_TYPE_AUDIO;
        // The delegate returns video and then audio, so the loop prints the same video renderer,
        // then a PassthroughAudioRenderer with the audio track type.
        CustomRenderersFactory factory = new CustomRenderersFactory(new AudioSink() {
        }, (handler, v, a, t, m, drm) -> new Renderer[] {video, audio});
        for (Renderer renderer : factory.createRenderers(null, null, null, null, null, null)) {
            System.out.println("CustomRenderersFactory: " + (renderer == video ? "delegate's video renderer"
                    : renderer.getClass().getSimpleName())
                    + " track type " + renderer.getTrackType());
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The limiter's dialog, read further down, is shown on the manager's Activity, so the
        // Activity is set before any limiter call.
        PayManager.getInstance().setActivity(activity);
        PayLimiter limiter = new PayLimiter("example");
        PayParams payment = new PayParams();
        // 6500 fen is 65 yuan, above the day threshold that PayLimiterTest pins between 6000
        // (allowed) and 6001 (reached).
        payment.setPayPrice(6500);
        payment.setPayResult(PayConstants.PAY_RESULT_SUCCESS);
        // Recording a successful payment adds 6500 to the day, month and all-time totals and
        // stamps the pay time, so isTooFrequent prints true and shows a toast.
        limiter.recordOnPayFinish(payment);
        System.out.println("PayLimiter: day " + limiter.getRecordPriceDay() + ", month " + limiter.getRecordPriceMonth()
                + ", all " + limiter.getRecordPriceAll() + " fen; too frequent " + limiter.isTooFrequent());
        System.out.println("PayLimiter: day limit reached " + limiter.isReachDayLimit() + ", month limit reached "
                + limiter.isReachMonthLimit());
        // The latest dialog is the one isReachDayLimit showed on returning true; its tv_content
        // text is printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("PayLimiter dialog: " + ((TextView) dialog.findViewById(R.id.tv_content)).getText());

        FrameLayout root = new FrameLayout(activity);
        View child = new View(activity);
        root.addView(child, new FrameLayout.LayoutParams(100, 50));
        activity.setContentView(root);
        // Idling the main looper runs the pending layout pass, so the views have real sizes before
        // their bounds are read.
        shadowOf(Looper.getMainLooper()).idle();
        final ViewTreeWalker treeWalker = new ViewTreeWalker();
        final JSONArray children = new JSONArray();
        // The callback collects each child's bounds from the walker it is handed; with a single
        // child, sorting changes nothing.
        treeWalker.walkView(root, new JSONObject(), new ViewWalker.WalkCallback() {
            @Override
            public void onView(View view, ViewWalker walker, JSONObject parentJson) {
                children.put(walker.getBounds(view));
            }
        }, true);
        // put returns the same JSONObject, so the root's bounds print together with a children
        // array holding the one 100 by 50 child.
        System.out.println("ViewTreeWalker: " + treeWalker.getBounds(root).put("children", children));
        // RootViewWalker takes its roots from the registry's tracked, shown views, so the view
        // argument below is simply null.
        ViewRegistry.getInstance().track(child);
        new RootViewWalker(treeWalker).walkView(null, new JSONObject(), new ViewWalker.WalkCallback() {
            @Override
            public void onView(View view, ViewWalker walker, JSONObject parentJson) {
                System.out.println("RootViewWalker: root " + view.getClass().getSimpleName() + " " + walker.getBounds(view));
            }
        }, false);

        // Looks up greet on this class by name and calls it with one String, printing its hello
        // line.
        ReflectionUtils.invokeMethodByName(Example.class.getName(), "greet", "reflection");

        LogHelper.log("example done");
        // LogHelper keeps the logged text in its static message field, printed here.
        System.out.println("LogHelper: " + LogHelper.message);
    }
}
