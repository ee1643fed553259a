package com.seltavan.trinity.view.view;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab titles and fragments of a FlipFragmentView, in the order they are added.
 */
public class FlipFragmentViewSetting {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> pages = new ArrayList<>();

    public void addPage(String title, Fragment page) {
        titles.add(title);
        pages.add(page);
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<Fragment> getPages() {
        return pages;
    }
}
