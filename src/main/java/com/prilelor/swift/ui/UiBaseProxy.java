/*
 * Runs a host's state-driven screen: it keeps one view per UiState in stateViews, stacks the
 * current one inside the schema container view and slides between them. It also owns the host's
 * popups, a repeating main-thread timer and runtime permission requests. The host, held as
 * listener, builds views through setupUiForState, hears onUiStateWillChange before a switch and
 * onUiStateDidChange after it, and gets onTime ticks. currentState starts at eUiStateMax, meaning
 * nothing is shown yet. destroy stops the timer, closes the progress popup and clears activity and
 * listener, which the animation listeners check before acting.
 */
package com.prilelor.swift.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prilelor.swift.R;
import com.prilelor.swift.util.Utils.Log;
import com.ellaria.android.util.SdkVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UiBaseProxy implements UiHost {

    /**
     * Static and bound to the main looper, so every proxy shares it and timer ticks run on the UI
     * thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The two option sets differ only in scale type. Both cache in memory and on disk, decode as
     * RGB_565 and fade images in over 300 ms.
     */
    private static DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
    private static DisplayImageOptions powerOfTwoImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();

    private Activity activity;
    UiHost listener;
    /**
     * One slot per popup type, two in all, since ePopupMax has ordinal 2. Only the progress popup
     * is ever stored here.
     */
    protected Dialog[] dialogs = new Dialog[PopupType.ePopupMax.ordinal()];
    boolean timerRunning = false;
    long timerIntervalMs = 1;
    private UiState initialState;

    /**
     * Advanced on each request and matched against the reply's code, so only the latest request is
     * answered.
     */
    private int requestCode = 0;
    private Map<String, Integer> permissionResults; // permission -> grant result (0 granted, -1 denied)
    private PermissionCallback permissionCallback;

    private Runnable timerTask = null;

    UiState currentState = UiState.eUiStateMax;
    /**
     * One more slot than there are real states, so eUiStateMax, the starting currentState, also
     * indexes safely: ordinal 7 in an array of 8, a slot that is never filled.
     */
    View[] stateViews = new View[UiState.eUiStateMax.ordinal() + 1];

    public UiBaseProxy(final Activity _activity, final UiHost _listener) {
        activity = _activity;
        listener = _listener;
        // Starting state used by getSchemaView unless setInitialState changes it.
        initialState = UiState.eUiStateLoading;
    }

    /**
     * The outgoing view slides out to the left and is removed from the container when done; the
     * incoming view slides in from the right, and onUiStateDidChange fires when that ends. Both
     * animations run 400 ms. On the first switch the previous state is eUiStateMax, whose view is
     * null, so nothing animates and the host is told at once.
     */
    private void animateStateChange(final UiState previousState, final UiState nextState) {
        final View previousView = stateViews[previousState.ordinal()];
        final View nextView = stateViews[nextState.ordinal()];
        if (previousView != null) {
            YoYo.with(Techniques.SlideOutLeft)
                            .interpolate(new DecelerateInterpolator()).duration(400L)
                            .withListener(new SchemaAnimationListener(this, previousView)).playOn(previousView);
        }
        if ((previousView != null) && (nextView != null)) {
            YoYo.with(Techniques.SlideInRight)
                            .interpolate(new AccelerateInterpolator()).duration(400L)
                            .withListener(new StateChangeAnimationListener(this, previousState, nextState)).playOn(nextView);
        }
        else if ((nextView != null) && (listener != null)) {
            listener.onUiStateDidChange(previousState, nextState);
        }
    }

    /**
     * Any type other than eTypeSamplePowerOf2, null included, gets the integer-sampling options.
     */
    public DisplayImageOptions getDisplayImageOptions(final SampleSizeType type) {
        return (type == SampleSizeType.eTypeSamplePowerOf2) ? powerOfTwoImageOptions : defaultImageOptions;
    }

    /**
     * atOnce means every permission was already granted, so the map is not scanned; otherwise each
     * entry still denied is reported. For example, asking for READ and WRITE storage with READ
     * already granted starts as {READ:0, WRITE:-1}; a reply granting WRITE turns it into {READ:0,
     * WRITE:0}, so all-allowed is called.
     */
    private void notifyPermissionResult(final boolean atOnce) {
        if (permissionCallback != null) {
            if (atOnce) {
                permissionCallback.onRequestPermissionsAllAllowed();
            }
            else {
                List<String> denyed = new ArrayList<String>();
                for (Map.Entry<String, Integer> e : permissionResults.entrySet()) {
                    if (e.getValue() == PackageManager.PERMISSION_DENIED) {
                        denyed.add(e.getKey());
                    }
                }
                if (denyed.size() == 0) {
                    permissionCallback.onRequestPermissionsAllAllowed();
                }
                else {
                    permissionCallback.onRequestPermissionsNotAllowed(denyed);
                }
            }
        }
    }

    /**
     * Alert popups are not tracked, so they are not closed here. Animation listeners still running
     * after this see the null listener and skip their work.
     */
    public void destroy() {
        stopTimer();
        dismissPopup(PopupType.ePopupProgress);
        activity = null;
        listener = null;
    }

    /**
     * Expects grantResults to pair index for index with permissions. A reply whose code differs
     * from the latest request's is only logged, so a late reply to an older request is dropped.
     */
    void onPermissionsResult(final int _requestCode, final String[] permissions, final int[] grantResults) {
        Log.logDebug("UiBaseProxy onRequestPermissionsResult requestCode:" + _requestCode);
        for (int i=0; i<permissions.length; i++) {
            Log.logDebug("UiBaseProxy onRequestPermissionsResult permission:" + permissions[i] + ", result:" + grantResults[i]);
        }
        if (_requestCode != requestCode) {
            Log.logError("UiBaseProxy onRequestPermissionsResult identifier not match, code:" + _requestCode + " vs identifer:" + requestCode);
        }
        else {
            for (int i=0; i<permissions.length; i++) {
                permissionResults.put(permissions[i], new Integer(grantResults[i]));
            }
            notifyPermissionResult(false);
        }
    }

    /**
     * Takes the interval in seconds; 0.5 gives 500 ms. While running, a new interval applies from
     * the next repost, because TimerTickRunnable reads timerIntervalMs each time.
     */
    public void startTimer(final float intervalS) {
        // The cast truncates, so 0.0004 s becomes 0 ms.
        timerIntervalMs = (long) (1000.0f * intervalS);
        // The runnable is created lazily and reused. A call while the timer runs only changes the
        // interval and never posts a second tick.
        if (timerTask == null) {
            timerTask = new TimerTickRunnable(this);
        }
        if (!timerRunning) {
            timerRunning = true;
            mainHandler.postDelayed(timerTask, timerIntervalMs);
        }
    }

    public void stopTimer() {
        if (timerRunning) {
            timerRunning = false;
            // Removes the pending tick and drops the runnable, so the next startTimer builds a
            // fresh one.
            mainHandler.removeCallbacks(timerTask);
            timerTask = null;
        }
    }

    public final void switchToState(final UiState state) {
        // Switching to the state already shown does nothing, and no switch is made while the
        // schema state is current.
        if (currentState == state) {
            Log.logDebug("UiBaseProxy switchToState got same state[" + state + "], so will not changed");
        }
        else if (currentState == UiState.eUiStateSchema) {
            // should not be go here//
            Log.logError("UiBaseProxy switchToState can not to schema state!!!");
        }
        else {
            Log.logDebug("UiBaseProxy switchToState from[" + currentState + "] to state[" + state + "]");
            // setup the schema view as needed
            if (stateViews[UiState.eUiStateSchema.ordinal()] == null) {
                stateViews[UiState.eUiStateSchema.ordinal()] = listener.setupUiForState(UiState.eUiStateSchema);
                if (stateViews[UiState.eUiStateSchema.ordinal()] == null) {
                    Log.logError("UiBaseProxy switchToBase schema layout has not been setuped!!!");
                    return;
                }
            }
            // switch state
            listener.onUiStateWillChange(currentState, state);
            // onUiStateWillChange has already fired, so if the host cannot build this view the
            // switch stops here with currentState unchanged.
            if (stateViews[state.ordinal()] == null) {
                stateViews[state.ordinal()] = listener.setupUiForState(state);
                if (stateViews[state.ordinal()] == null) {
                    Log.logError("UiBaseProxy switchToBase view for state[" + state + "] has not been setuped!!!");
                    return;
                }
            }
            // switch views to show correct state
            ((ViewGroup) stateViews[UiState.eUiStateSchema.ordinal()]).addView(stateViews[state.ordinal()]);
            // The target view is added to the container on every switch, because an outgoing view
            // is removed from it after its slide-out. currentState moves before the animation, so
            // getCurrentState already returns the new state while views are still sliding.
            UiState previousState = currentState;
            currentState = state;
            animateStateChange(previousState, currentState);
        }
    }

    public final void dismissPopup(final PopupType type) {
        // Dismisses the dialog and frees the slot, so the next showPopup builds a new one; an
        // empty slot is a no-op. Alert popups are never stored, so dismissing ePopupAlert does
        // nothing.
        if (dialogs[type.ordinal()] != null) {
            dialogs[type.ordinal()].dismiss();
            dialogs[type.ordinal()] = null;
        }
    }

    public final void setInitialState(final UiState state) {
        // Read only by getSchemaView before the schema view exists; after that, calling this has
        // no effect on what is shown.
        initialState = state;
    }

    /** Requests the given permissions at runtime on API 23 and above. **/
    public void checkAndRequestPermissions(final String[] permissions, final PermissionCallback callback) {
        // Below API 23 the callback is told at once that all permissions are allowed, and
        // requestCode and the map are left untouched.
        if (!SdkVersion.isAtLeast(Build.VERSION_CODES.M)) {
            // low api, no need request permission
            if (callback != null) {
                callback.onRequestPermissionsAllAllowed();
            }
            return;
        }

        // Each call starts a fresh request: the code moves on, wrapping from 255 to 0, and the map
        // and callback are replaced, so an earlier unanswered request no longer reaches its
        // callback.
        requestCode = (requestCode + 1) % 256;
        permissionResults = new HashMap<String, Integer>();
        permissionCallback = callback;

        List<String> permissionNeedRequest = new ArrayList<String>();
        for (int i=0; i<permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionNeedRequest.add(permissions[i]);
                // Denied stands until the result arrives; already granted permissions are marked granted.
                permissionResults.put(permissions[i], new Integer(PackageManager.PERMISSION_DENIED));
            }
            else {
                permissionResults.put(permissions[i], new Integer(PackageManager.PERMISSION_GRANTED));
            }
        }
        // With nothing left to ask, an empty input array included, the callback fires
        // synchronously.
        if (permissionNeedRequest.size() == 0) {
            notifyPermissionResult(true);
        }
        else {
            String[] needPermissions = new String[permissionNeedRequest.size()];
            for (int i=0; i<permissionNeedRequest.size(); i++) {
                needPermissions[i] = permissionNeedRequest.get(i);
            }
            // The reply comes back later through onPermissionsResult with this code.
            ActivityCompat.requestPermissions(activity, needPermissions, requestCode);
        }
    }

    public final void showPopup(final PopupType type, final String title, final String content) {
        // A popup already showing is left as it is, so a second call does not update its title or
        // message.
        if (dialogs[type.ordinal()] == null) {
            switch (type) {
            case ePopupProgress:
                if (dialogs[type.ordinal()] == null) {
                    ProgressDialog dialog = new ProgressDialog(activity);
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    // Not cancelable, so only dismissPopup or destroy closes it.
                    dialog.setCancelable(false);
                    dialogs[type.ordinal()] = dialog;
                }
                // A null title or message leaves that part of the dialog unset.
                if (title != null) {
                    ((ProgressDialog) dialogs[type.ordinal()]).setTitle(title);
                }
                if (content != null) {
                    ((ProgressDialog) dialogs[type.ordinal()]).setMessage(content);
                }
                dialogs[type.ordinal()].show();
                break;
            case ePopupAlert:
                // A new alert is built and shown on each call without being stored; its single
                // positive button just closes it.
                new AlertDialog.Builder(activity)
                                .setTitle(title)
                                .setMessage(content).setPositiveButton(activity.getString(R.string.know), null)
                                .show();
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void checkAndRequestReadWriteStoragePermissions(final PermissionCallback callback) {
        // Asks for both external-storage permissions in one request.
        checkAndRequestPermissions(new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, callback);
    }

    public final UiState getCurrentState() {
        return currentState;
    }

    public Handler getUiHandler() {
        return mainHandler;
    }

    public final View getView(final UiState state) {
        // Returns null for a state whose view has not been built yet.
        return stateViews[state.ordinal()];
    }

    public final View getSchemaView() {
        // The first call triggers a switch to initialState, which builds the schema container and
        // the initial view. The method still returns null if the host could not build the
        // container.
        if (getView(UiState.eUiStateSchema) == null) {
            switchToState(initialState);
        }
        return getView(UiState.eUiStateSchema);
    }

    @Override
    public void onTime() {
        // Forwards timer ticks to the host.
        listener.onTime();
    }

    /**
     * The proxy is a UiHost itself but ignores state-change callbacks, since the host receives
     * them instead.
     */
    @Override
    public final void onUiStateDidChange(final UiState from, final UiState to) {
    }

    @Override
    public final void onUiStateWillChange(final UiState from, final UiState to) {
    }

    /**
     * Supplies the host's stock views. For example, eUiStateRefresh, ordinal 3, inflates
     * layout_refresh, while eUiStateContent gets null, leaving that view to the host.
     */
    @Override
    public final View setupUiForState(final UiState state) {

        View retval = null;
        // indexed by UiState ordinal; 0 means no default layout for that state
        int[] layouts = new int[] {
                        R.layout.layout_schema,
                        R.layout.layout_loading,
                        0,
                        R.layout.layout_refresh,
                        R.layout.layout_empty,
                        R.layout.layout_login,
                        R.layout.layout_welcome
        };
        if (layouts[state.ordinal()] > 0) {
            retval = activity.getLayoutInflater().inflate(layouts[state.ordinal()], null);
            // The view is inflated with no parent, so its params are set here: wrap content,
            // centred in a RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            retval.setLayoutParams(lp);
        }
        return retval;
    }

}
