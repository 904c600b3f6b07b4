/*
 * Click handler bound to a search adapter whose click does nothing, so assigning it leaves taps
 * inert.
 */
package com.prilelor.swift.search;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SearchAdapter adapter;

    NoOpClickListener(SearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
    }
}
