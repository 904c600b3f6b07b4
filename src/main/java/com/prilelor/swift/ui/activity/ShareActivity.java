/*
 * Shows a list of installed apps and fixed actions for sharing the app's link and description.
 * onCreate first builds the share text from intent extras or config. It then scans installed
 * packages for a few sharing apps matched by package name, and orders them in shareTargets
 * together with SMS and copy-link entries and a closing entry for other apps. The list is wired up
 * when the content state first appears, and shareToApp sends the text to a chosen package.
 */
package com.prilelor.swift.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.Utils;
import com.ellaria.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Set to this activity in onCreate before the share text and targets are built, since both
     * read it.
     */
    Context appContext;
    private View contentView = null;
    private String shareText;
    private ListView listView;
    private ShareTargetAdapter shareAdapter;

    /**
     * Sends a plain-text share to the given package only. One specific package receives just the
     * URL as its text, while every other package receives description plus URL; the SMS body
     * always carries the full text. A failure to start the target is caught and logged instead of
     * crashing.
     */
    void shareToApp(String packageName) {
        Intent sharingItnent =new Intent(Intent.ACTION_SEND);

        sharingItnent.setType("text/plain");
        sharingItnent.putExtra(Intent.EXTRA_SUBJECT, "");
        if ("com.facebook.katana".equals(packageName)) {
            sharingItnent.putExtra(Intent.EXTRA_TEXT, this.shareUrl);
        } else {
            sharingItnent.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        sharingItnent.putExtra("sms_body", shareText);
        sharingItnent.setPackage(packageName);
        sharingItnent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(sharingItnent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If either the description or the URL is missing from the intent, both are replaced: first
     * with the store page and default introduction, then with config values when settings exist.
     * An empty config URL keeps the store page, and an empty description falls back again.
     */
    private void prepareShareText() {
        Intent intent = getIntent();
        this.shareDesc = intent.getStringExtra("shareDesc");
        this.shareUrl = intent.getStringExtra("url");

        if (UrlUtils.isEmpty(this.shareDesc) || UrlUtils.isEmpty(this.shareUrl)) {
            this.shareUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
            this.shareDesc = appContext.getString(R.string.nb_about_default_introduction);

            AppModel appModel = ((SwiftApp) appContext.getApplicationContext()).getComponents();
            if (appModel != null && null != appModel.getConfigModel() && appModel.getConfigModel().mainPageConfig != null) {
                if (!UrlUtils.isEmpty(appModel.getConfigModel().mainPageConfig.shareUrl)) {
                    shareUrl = appModel.getConfigModel().mainPageConfig.shareUrl;
                }
                shareDesc = appModel.getConfigModel().mainPageConfig.shareDesc;
            }

            if (UrlUtils.isEmpty(shareDesc)) {
                shareDesc = appContext.getString(R.string.nb_about_default_introduction);
            }
        }
        // Joins description and URL with a newline, for example "Try it" and "u" give "Try it\nu";
        // this combined text is what most targets receive.
        shareText = shareDesc + "\n" + shareUrl;
    }

    List<ShareTarget> shareTargets = new ArrayList<ShareTarget>();

    /**
     * Scans installed packages for five kinds of target, then rebuilds shareTargets in a fixed
     * order: two of the found apps, SMS, copy link, the other found apps, and a closing entry.
     */
    private void buildShareTargets() {
        PackageManager pm = appContext.getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        ShareTarget facebook = null;
        ShareTarget twitter = null;
        ShareTarget anyshare = null;
        ShareTarget bluetooth = null;
        ShareTarget others = null;
        ShareTarget whatsApp = null;
        ShareTarget sms = null;
        ShareTarget copyLink = null;

        for (int i=0; i<packages.size(); ++i) {
            PackageInfo pi = packages.get(i);
            // Stops after five matches. Several packages ending in ".bluetooth" each count toward
            // the five, but only the last one found stays in its variable for the rebuilt list.
            if (shareTargets.size() == 5) {
                break;
            }
            if (pi.packageName.equalsIgnoreCase("com.facebook.katana")) {
                facebook = new ShareTarget(this);
                facebook.key = pi.packageName;
                facebook.icon = pi.applicationInfo.loadIcon(pm);
                facebook.label = pi.applicationInfo.loadLabel(pm).toString();
                shareTargets.add(facebook);
            } else if (pi.packageName.equalsIgnoreCase("com.twitter.android")) {
                twitter = new ShareTarget(this);
                twitter.key = pi.packageName;
                twitter.icon = pi.applicationInfo.loadIcon(pm);
                twitter.label = pi.applicationInfo.loadLabel(pm).toString();
                shareTargets.add(twitter);
            } else if (pi.packageName.equalsIgnoreCase("com.whatsapp")) {
                whatsApp = new ShareTarget(this);
                whatsApp.key = pi.packageName;
                whatsApp.icon = pi.applicationInfo.loadIcon(pm);
                whatsApp.label = pi.applicationInfo.loadLabel(pm).toString();
                shareTargets.add(whatsApp);
            } else if (pi.packageName.equalsIgnoreCase("com.lenovo.anyshare.gps")) {
                anyshare = new ShareTarget(this);
                anyshare.key = pi.packageName;
                anyshare.icon = pi.applicationInfo.loadIcon(pm);
                anyshare.label = pi.applicationInfo.loadLabel(pm).toString();
                shareTargets.add(anyshare);
            } else if (pi.packageName.endsWith(".bluetooth")){
                bluetooth = new ShareTarget(this);
                bluetooth.key = pi.packageName;
                bluetooth.icon = pi.applicationInfo.loadIcon(pm);
                bluetooth.label = pi.applicationInfo.loadLabel(pm).toString();
                shareTargets.add(bluetooth);
            }
        }
        // Rebuild the list in display order
        shareTargets.clear();
        // The scan results survive in the local variables, so clearing the list loses nothing.
        if (whatsApp != null) {
            shareTargets.add(whatsApp);
        }
        if (facebook != null) {
            shareTargets.add(facebook);
        }
        // SMS and copy-link entries are added whatever is installed, with icons from app
        // resources.
        sms = new ShareTarget(this);
        sms.key = "sms";
        sms.label = "SMS";
        sms.icon = appContext.getResources().getDrawable(R.drawable.nb_share_icon_sms);
        shareTargets.add(sms);
        copyLink = new ShareTarget(this);
        copyLink.key = "copy_link_to_app";
        copyLink.label = "Copy link to app";
        copyLink.icon = appContext.getResources().getDrawable(R.drawable.nb_share_icon_link);
        shareTargets.add(copyLink);
        if (twitter != null) {
            shareTargets.add(twitter);
        }
        if (anyshare != null) {
            shareTargets.add(anyshare);
        }
        if (bluetooth != null) {
            shareTargets.add(bluetooth);
        }
        if (shareTargets.size() == 0) {
            AppUtils.shareText(appContext, this.shareUrl, this.shareDesc);
        } else {
            // Ends the list with an entry that has only a label, with no key or icon.
            others = new ShareTarget(this);
            others.label = "Share via others";
            shareTargets.add(others);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_facebook_fan_page:
                Utils.openFacebookPage(this.appContext);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // appContext must be set before prepareShareText and buildShareTargets, both of which read
        // it, and the targets are built before the content state is set.
        super.onCreate(savedInstanceState);
        this.appContext = this;
        prepareShareText();
        buildShareTargets();

        setInitialState(UiState.eUiStateContent);
        setContentView(this.getContentView());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        // The contentView null check builds the list and its listeners only once.
        if (newState == UiState.eUiStateContent && contentView == null) {
            contentView = getViewForState(newState);
            contentView.findViewById(R.id.btn_back).setOnClickListener(this);
            contentView.findViewById(R.id.btn_facebook_fan_page).setOnClickListener(this);

            listView = (ListView) contentView.findViewById(R.id.activity_share_listView);
            shareAdapter = new ShareTargetAdapter(this);
            listView.setAdapter(shareAdapter);
            listView.setOnItemClickListener(new ShareItemClickListener(this));
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {
    }

    @Override
    public View setupUiForState(UiState state) {
        if (state == UiState.eUiStateContent) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.share_app, null);
            return view;
        } else {
            return super.setupUiForState(state);
        }
    }

    /**
     * Both are filled by prepareShareText; shareToApp sends shareUrl on its own to one package.
     */
    String shareDesc;
    String shareUrl;
}
