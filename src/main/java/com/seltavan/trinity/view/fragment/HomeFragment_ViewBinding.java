/*
 * Binds HomeFragment's views. The constructor finds each view in the inflated layout by id, fails
 * if it is missing, and assigns it to the fragment field. For five clickable views it also sets a
 * debouncing listener that forwards to onViewClicked, and it keeps those five views so that unbind
 * can detach their listeners. unbind nulls every bound field and the target, so a second call
 * throws because target is already null.
 */
package com.seltavan.trinity.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.seltavan.trinity.R;
import com.seltavan.trinity.view.view.BGABanner;
import com.seltavan.trinity.view.view.MyViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so that unbind can remove the listeners; Layout_Search and Image_News have no
   * fragment field, so these references are their only handle.
   */
  private View imageTrinityView;
  private View imageImportedView;
  private View imageSelectionView;
  private View layoutSearchView;
  private View imageNewsView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    // One local variable is reused for each view that needs both a field and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.Image_Trinity, "field 'ImageTrinity' and method 'onViewClicked'");
    target.ImageTrinity = Utils.castView(view, R.id.Image_Trinity, "field 'ImageTrinity'", ImageView.class);
    imageTrinityView = view;
    // DebouncingOnClickListener ignores further clicks that arrive straight after one it has
    // handled, so a quick double tap on an image does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_Imported, "field 'ImageImported' and method 'onViewClicked'");
    target.ImageImported = Utils.castView(view, R.id.Image_Imported, "field 'ImageImported'", ImageView.class);
    imageImportedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_Selection, "field 'ImageSelection' and method 'onViewClicked'");
    target.ImageSelection = Utils.castView(view, R.id.Image_Selection, "field 'ImageSelection'", ImageView.class);
    imageSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.TextTitle = Utils.findRequiredViewAsType(source, R.id.Text_Title, "field 'TextTitle'", SimpleMarqueeView.class);
    target.TextContent = Utils.findRequiredViewAsType(source, R.id.Text_Content, "field 'TextContent'", SimpleMarqueeView.class);
    target.TextTitleOne = Utils.findRequiredViewAsType(source, R.id.Text_Title_One, "field 'TextTitleOne'", SimpleMarqueeView.class);
    target.TextContentOne = Utils.findRequiredViewAsType(source, R.id.Text_Content_One, "field 'TextContentOne'", SimpleMarqueeView.class);
    view = Utils.findRequiredView(source, R.id.Layout_Search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Image_News, "method 'onViewClicked'");
    imageNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException instead
    // of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.ImageTrinity = null;
    target.ImageImported = null;
    target.ImageSelection = null;
    target.recyclerView = null;
    target.banner = null;
    target.TextTitle = null;
    target.TextContent = null;
    target.TextTitleOne = null;
    target.TextContentOne = null;

    // The listeners are detached so that the views no longer hold the anonymous classes, which
    // reference the fragment.
    imageTrinityView.setOnClickListener(null);
    imageTrinityView = null;
    imageImportedView.setOnClickListener(null);
    imageImportedView = null;
    imageSelectionView.setOnClickListener(null);
    imageSelectionView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    imageNewsView.setOnClickListener(null);
    imageNewsView = null;
  }
}
