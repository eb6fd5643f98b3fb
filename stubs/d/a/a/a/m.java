// Stand-in for a one-time tip library's tip builder (minified as d.a.a.a.m): after the delay it
// lays the text and a dismiss button over the activity, next to the target view. A tip with an
// id shows once per id; the ids shown are remembered in the device's preferences.
package d.a.a.a;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class m {
    private static final String PREFS = "one_time_tips";
    private final Activity activity;
    private View target;
    private CharSequence dismissText;
    private CharSequence contentText;
    private int delay;
    private String id;

    public m(Activity activity) {
        this.activity = activity;
    }

    /** Target view. */
    public m a(View target) {
        this.target = target;
        return this;
    }

    /** Dismiss label. */
    public m a(CharSequence dismissText) {
        this.dismissText = dismissText;
        return this;
    }

    /** Tip text. */
    public m b(CharSequence contentText) {
        this.contentText = contentText;
        return this;
    }

    /** Delay in ms. */
    public m a(int delay) {
        this.delay = delay;
        return this;
    }

    /** Id: a tip with an id shows once. */
    public m a(String id) {
        this.id = id;
        return this;
    }

    /** Shows the tip, unless one with its id has been shown already. */
    public void a() {
        if (id != null) {
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
            if (prefs.getBoolean(id, false)) {
                return;
            }
            prefs.edit().putBoolean(id, true).apply();
        }
        new Handler(Looper.getMainLooper()).postDelayed(this::show, delay);
    }

    private void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        overlay.setClickable(true);

        LinearLayout tip = new LinearLayout(activity);
        tip.setOrientation(LinearLayout.VERTICAL);
        tip.setPadding(32, 32, 32, 32);
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        text.setText(contentText);
        tip.addView(text);
        Button dismiss = new Button(activity);
        dismiss.setText(dismissText);
        dismiss.setOnClickListener(v -> decor.removeView(overlay));
        tip.addView(dismiss, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (target != null) {
            int[] location = new int[2];
            target.getLocationInWindow(location);
            tip.setTranslationY(location[1] + target.getHeight());
        }
        overlay.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
