/*
 * Overlay banner drawn over other apps, showing an icon, a title and a URL across the top of the
 * screen. The constructor builds the view tree once and creates ShowTask and HideTask, which share
 * the state field and the handler. show() runs ShowTask; the end of its animation schedules
 * HideTask four seconds later, and the end of HideTask's animation removes the view from the
 * window manager. Pressing the banner cancels the pending hide, and releasing it opens
 * MainActivity with the shown URL and hides the banner one second later.
 */
package com.prilelor.swift.floating;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils;

public class FloatingView {
    
    private Context context;
    View contentLayout;
    private ImageView icon;
    private TextView titleView;
    TextView urlView;
    /**
     * Package-private so the task and listener classes can add and remove root with these window
     * parameters.
     */
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    View root;
    
    private static int unsetValue = -1;
    /**
     * Static default that each constructor overwrites with a dimension resource; it sets both the
     * window height and the square icon size.
     */
    private static int iconSize = 180;
    
    FloatingListener listener;
    
    // 0: hidden, 1: hiding, 2: showing, 3: shown
    int state = 0;
    /**
     * Created without a looper argument, so it binds to the constructing thread's looper, and
     * every posted show or hide runs there.
     */
    Handler handler = new Handler();
    
    // UI thread
    Runnable showTask;
    /**
     * Both tasks are posted to handler and removed by identity, so these single instances must be
     * the ones that get scheduled and cancelled.
     */
    Runnable hideTask;
    private boolean downloadable;
    
    public FloatingView(Context context, FloatingListener listener) {
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        iconSize = (int) this.context.getResources().getDimension(2131427399);
        this.listener = listener;
        
        buildViews();
        showTask = new ShowTask(this);

        hideTask = new HideTask(this);
    }
    
    private void buildViews() {
    
        RelativeLayout rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundResource(2130837658);
        rootLayout.setId(R.id.floating_root);
        rootLayout.setBackgroundResource(2130837681);
        rootLayout.setOnTouchListener(new TouchHandler(this));
        
        root = rootLayout;
    
        // Full-width window of iconSize height anchored at the top-left corner. It never takes
        // focus and lets touches outside it reach the apps below, while FLAG_WATCH_OUTSIDE_TOUCH
        // still reports those touches.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                iconSize,
                0, // x
                0, // y
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    
        final RelativeLayout layout = new RelativeLayout(context);
        // This local shadows the window layoutParams field; it only makes the inner layout fill
        // rootLayout.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        rootLayout.addView(layout);
        
        contentLayout = layout;
        
        icon = new ImageView(context);
        icon.setId(R.id.floating_logo);
        icon.setLayoutParams(new RelativeLayout.LayoutParams(iconSize, iconSize));
        icon.setPadding(12, 12, 12, 12);
        layout.addView(icon);
        
        TextView tv = new TextView(context);
        tv.setId(R.id.floating_title);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(12, 16, 4, 4);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.floating_logo);
        tv.setLayoutParams(params);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(Color.parseColor("#2071c5"));
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(2131427400));
        layout.addView(tv);
        titleView = tv;
    
        tv = new TextView(context);
        tv.setId(R.id.floating_url);
        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The URL line sits under the title and, like the title, right of the icon; both rules
        // depend on the ids set on those views.
        params.addRule(RelativeLayout.RIGHT_OF, R.id.floating_logo);
        params.addRule(RelativeLayout.BELOW, R.id.floating_title);
        params.setMargins(12, 8, 4, 4);
        tv.setLayoutParams(params);
        tv.setSingleLine();
        // A middle ellipsis keeps both the start and the end of a long URL visible, while the
        // title is cut at its end.
        tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(2131427401));
        layout.addView(tv);
        urlView = tv;
    
        
    }
    
    
    final void openMainActivity() {
        // The hide is posted before the launch, so the banner still goes away after one second if
        // starting the activity fails.
        handler.postDelayed(hideTask, 1000L);
        // start main activity
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), "com.prilelor.swift.ui.activity.MainActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL", true);
            // The URL is read back from the view text, which is the last value passed to
            // setContent.
            intent.putExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_TEXT", urlView.getText());
            intent.putExtra("com.prilelor.swift.EXTRA_FLOATING_SERVICE_NEW_CLIPBOARD_URL_DOWNlOADABLE", downloadable);
            context.startActivity(intent);
        } catch(Exception e) {
            Utils.Log.logError("FloatingView onClick startActivity failed e:" + e);
        }
    }
    
    public void show() {
        // Runs synchronously on the caller's thread; ShowTask decides from state whether to add
        // the view, replay the fade-in or retry later.
        showTask.run();
    }
    
    /**
     * isDownloadable is kept as the downloadable extra. Either flag selects the alternate icon and
     * title.
     */
    public void setContent(String url, boolean isDownloadable, boolean isSocial) {
        urlView.setText(url);
        downloadable = isDownloadable;
        if (isDownloadable || isSocial) {
	        icon.setImageResource(2130837682);
	        titleView.setText(context.getString(2131099781));
        } else {
	        icon.setImageResource(2130837683);
	        titleView.setText(context.getString(2131099782));
        }
    }
 
}
