/*
 * Fluent builder: withURL fixes the activity and URL list, each setter stores one option and
 * returns the builder, and show packs every option into an Intent under GridActivity's keys and
 * starts it from the stored activity. Options left unset keep their defaults: null title, back
 * button hidden (0), three columns, placeholder 0.
 */
package com.selrelin.gesturegallery;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens GridActivity on a list of image URLs with the chosen title, back button, span count and
 * placeholder.
 */
public class GridBuilder {
    private final Activity activity;
    private final ArrayList<String> urls;
    private String title;
    private int showBackButton;
    private int spanCount = 3;
    private int placeHolder;

    /**
     * Private, so instances come only from withURL.
     */
    private GridBuilder(Activity activity, ArrayList<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    public static GridBuilder withURL(Activity activity, ArrayList<String> urls) {
        return new GridBuilder(activity, urls);
    }

    public GridBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 1 shows the back button.
     */
    public GridBuilder setShowBackButton(int showBackButton) {
        this.showBackButton = showBackButton;
        return this;
    }

    public GridBuilder setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public GridBuilder setGridImgPlaceHolder(int placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public void show() {
        Intent intent = new Intent(activity, GridActivity.class);
        intent.putStringArrayListExtra(GridActivity.URLS, urls);
        intent.putExtra(GridActivity.TITLE, title);
        intent.putExtra(GridActivity.SHOW_BACK_BUTTON, showBackButton);
        intent.putExtra(GridActivity.SPAN_COUNT, spanCount);
        intent.putExtra(GridActivity.PLACE_HOLDER, placeHolder);
        // Each call builds a fresh Intent, so calling show twice starts two grid screens.
        activity.startActivity(intent);
    }
}
