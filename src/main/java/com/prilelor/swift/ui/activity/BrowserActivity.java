/*
 * Hosts a FragmentLightBrowser that loads the URL passed in the launching intent's "url" extra.
 * onCreate inflates the layout holding R.id.container, then either reattaches the fragment the
 * system restored or adds a new one. Back presses go to the fragment first and fall through to the
 * default handling only when the fragment does not take them.
 */
package com.prilelor.swift.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prilelor.swift.R;
import com.prilelor.swift.ui.FragmentActivityBase;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.fragment.FragmentLightBrowser;

public class BrowserActivity extends FragmentActivityBase {

	private String url;

	@Override
	public View setupUiForState(UiState eUiState) {
		if(eUiState == UiState.eUiStateContent){
			return getLayoutInflater().inflate(R.layout.brower_activity, null);
		}
		return super.setupUiForState(eUiState);
	}

	@Override
	public void onUiStateWillChange(UiState eOldUiState, UiState eNewUiState) {
		
	}

	@Override
	public void onUiStateDidChange(UiState eOldUiState, UiState eNewUiState) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Null when the extra is absent; the value is passed to the fragment unchanged.
		url = intent.getStringExtra("url");
		setInitialState(UiState.eUiStateContent);
		setContentView(getContentView());
		// Added after setContentView because R.id.container is inside the inflated layout; a
		// recreated activity gets its browser back from the fragment manager.
		if(savedInstanceState != null){
			lightBrowser = (FragmentLightBrowser) getSupportFragmentManager().findFragmentById(R.id.container);
			return;
		}
		lightBrowser = new FragmentLightBrowser(url,true);
		getSupportFragmentManager().beginTransaction().add(R.id.container, lightBrowser).commit();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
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
	public void onBackPressed() {
		// When onBack returns false, the default handling closes the activity; when it returns
		// true, the press stops here.
		if (lightBrowser != null && !lightBrowser.onBack()) {
			super.onBackPressed();
		}
	}

	/**
	 * Public, and assigned only in onCreate, so it is null before that.
	 */
	public FragmentLightBrowser lightBrowser;
}
