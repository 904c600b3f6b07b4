/*
 * Shows an About screen with the installed app version, a close button and a website button that
 * opens the in-app browser. It relies on the base activity's UI-state flow: onCreate sets the
 * content state, setupUiForState inflates the layout for it, and onUiStateDidChange wires the
 * buttons and fills the version text once the view exists.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.UiState;

public class AboutActivity extends ActivityBase implements View.OnClickListener {
    
    private View contentView = null;
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_close: {
                this.finish();
                break;
            }
            // Opens the site inside the app by passing the address to BrowserActivity under the
            // "url" extra, rather than handing it to an external browser.
            case R.id.button_website: {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("url", "http://www.vendor.example");
                startActivity(intent);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_about_swift);
        
        // The content view is replaced here by the state-managed view from getContentView, so the
        // screen ends up showing the inflated screen_about layout from setupUiForState.
        setInitialState(UiState.eUiStateContent);
        setContentView(getContentView());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onUiStateDidChange(UiState oldState, UiState newState) {
        // The null check on contentView makes the wiring run only once, even if the content state
        // is entered again.
        if (newState == UiState.eUiStateContent && contentView == null) {
            contentView = this.getViewForState(newState);
            contentView.findViewById(R.id.button_close).setOnClickListener(this);
            contentView.findViewById(R.id.button_website).setOnClickListener(this);
            
            TextView nameView = (TextView) contentView.findViewById(R.id.text_version);
            try {
                String pkg = getPackageName();
                // Flags 0 asks only for basic package data, which is enough to read versionName;
                // if the lookup throws, the version text keeps whatever the layout set.
                PackageInfo info = getPackageManager().getPackageInfo(pkg, 0);
                nameView.setText(getString(R.string.about_swift_name) + info.versionName);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onUiStateWillChange(UiState oldState, UiState newState) {
    }

    @Override
    public View setupUiForState(UiState uiState) {
        if (uiState == UiState.eUiStateContent) {
            return this.getLayoutInflater().inflate(R.layout.screen_about, null);
        }
        return super.setupUiForState(uiState);
    }

}
