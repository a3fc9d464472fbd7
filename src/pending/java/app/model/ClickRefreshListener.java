/*
 * Each click builds a fresh CryptoSuccessRefresher for these callbacks and hands it to execute on
 * the object returned by the callbacks' provider.
 */
package app.model;

import android.view.View;

public final class ClickRefreshListener implements View.OnClickListener
{
    private ActivityCallbacks fragment;

    @Override
    public void onClick(View v) {
        ActivityCallbacks fragment = this.fragment;
        CryptoSuccessRefresher cryptoSuccessRefresher = new CryptoSuccessRefresher(fragment);
        fragment.provider.get().execute(cryptoSuccessRefresher);
    }

    public ClickRefreshListener(ActivityCallbacks fragment){
        this.fragment = fragment;
    }
}
