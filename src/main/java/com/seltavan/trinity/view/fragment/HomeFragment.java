/*
 * Builds the home screen. Once the views are bound, it fires independent network requests whose
 * callbacks fill a paged grid of categories, an image banner, four scrolling news tickers and a
 * list of special items, and it refreshes the stored nickname when a login flag is set. Each
 * request uses an rx Subscriber whose onNext acts only when the response status is "1"; otherwise
 * it shows the server message as a toast. Clicks on the fixed images, grid cells, ticker items and
 * banner slides each start a different activity, passing ids as string extras. The grid callbacks
 * share curIndex, which the pager listener keeps on the visible page so that a cell position can
 * be mapped back to its category.
 */
package com.seltavan.trinity.view.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.gongwen.marqueen.util.OnItemClickListener;
import com.jude.utils.JUtils;
import com.seltavan.trinity.App;
import com.seltavan.trinity.R;
import com.seltavan.trinity.adapter.GridViewAdapter;
import com.seltavan.trinity.adapter.SpecialAdapter;
import com.seltavan.trinity.adapter.ViewPagerAdapter;
import com.seltavan.trinity.date.bean.BannerHomeBean;
import com.seltavan.trinity.date.bean.ClassificationBean;
import com.seltavan.trinity.date.bean.JournalismBean;
import com.seltavan.trinity.date.bean.MeBean;
import com.seltavan.trinity.date.bean.SpecialBean;
import com.seltavan.trinity.date.net.UserNetWorks;
import com.seltavan.trinity.date.utils.SharedPreferencesUtils;
import com.seltavan.trinity.news.KfStartHelper;
import com.seltavan.trinity.view.activity.ClassificationActivity;
import com.seltavan.trinity.view.activity.DetailsAcricity;
import com.seltavan.trinity.view.activity.InstationActivity;
import com.seltavan.trinity.view.activity.NewsDetailActivity;
import com.seltavan.trinity.view.activity.SearchActivity;
import com.seltavan.trinity.view.activity.ShopActivity;
import com.seltavan.trinity.view.base.BaseFragment;
import com.seltavan.trinity.view.view.BGABanner;
import com.seltavan.trinity.view.view.MyViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;

/**
 * Acts both as the banner's adapter, which fills each slide's image, and as its delegate, which
 * handles slide clicks.
 */
public class HomeFragment extends BaseFragment implements BGABanner.Delegate<ImageView, BannerHomeBean.DataBean>, BGABanner.Adapter<ImageView, BannerHomeBean.DataBean>{
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.Image_Trinity)
    ImageView ImageTrinity;
    @BindView(R.id.Image_Imported)
    ImageView ImageImported;
    @BindView(R.id.Image_Selection)
    ImageView ImageSelection;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.Text_Title)
    SimpleMarqueeView TextTitle;
    @BindView(R.id.Text_Content)
    SimpleMarqueeView TextContent;
    @BindView(R.id.Text_Title_One)
    SimpleMarqueeView TextTitleOne;
    @BindView(R.id.Text_Content_One)
    SimpleMarqueeView TextContentOne;
    LayoutInflater inflater;
    List<View> mPagerList;
    /**
     * Number of categories per grid page, used both to split the list into pages and to turn a
     * cell position back into a list index.
     */
    int pageSize = 10;
    /**
     * Zero-based index of the grid page on screen; the pager listener writes it and every grid's
     * click handler reads it.
     */
    int curIndex = 0;
    SpecialAdapter specialAdapter;
    /**
     * Backing list handed to the special adapter when it is created; results later replace it
     * through setNewData.
     */
    List<SpecialBean.DataBean> mData = new ArrayList<>();
    /**
     * Every news item received, kept so that a clicked ticker title can be matched back to its
     * news id.
     */
    List<JournalismBean.DataBean> JournalismList = new ArrayList<>();
    /**
     * TitleList and ContentList hold news types and titles in server order; the "One" lists get
     * the same entries and are then reversed for the second pair of tickers.
     */
    List<String> TitleList;
    List<String> ContentList;
    List<String> TitleListOne;
    List<String> ContentListOne;
    KfStartHelper helper;


    private Integer mNummber = 0;
    private boolean isRunning = true;

    @Override
    protected int getRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init(View rootView) {
        // Binding has to come first, since every request callback below writes to the bound views.
        ButterKnife.bind(this, rootView);
        // The inflater and the lists are created before the requests start, because the callbacks
        // append to them; JournalismList is recreated here even though the field already starts
        // empty.
        inflater = LayoutInflater.from(getActivity());
        mPagerList = new ArrayList<>();
        TitleList = new ArrayList<>();
        ContentList = new ArrayList<>();
        TitleListOne = new ArrayList<>();
        ContentListOne = new ArrayList<>();
        JournalismList = new ArrayList<>();
        getClassificationList();
        banner.setDelegate(this);
        // The adapter is attached before getSpecial runs, so its callback always has an adapter to
        // fill.
        specialAdapter = new SpecialAdapter(R.layout.adapter_special, mData);
        recyclerView.setAdapter(specialAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        helper = new KfStartHelper(getActivity());
        getSpecial();
        getBanner();
        getJournalism();
        // The profile request is sent only when the stored login flag is true; it reads the token
        // saved under "token".
        if (SharedPreferencesUtils.getBoolean("login", "boolean", false)) {
            getMe();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.Image_Trinity, R.id.Layout_Search, R.id.Image_Imported, R.id.Image_Selection ,R.id.Image_News})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Image_Imported:
                // The three category images open the same activity and differ only in their id
                // extra ("2", "3" or "5") and their display name extra.
                Intent intent = new Intent(getActivity(), ClassificationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("id", "2");
                intent.putExtra("name", "进口食品");
                startActivity(intent);
                break;
            case R.id.Image_Selection:
                Intent intents = new Intent(getActivity(), ClassificationActivity.class);
                intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intents.putExtra("id", "3");
                intents.putExtra("name", "国内甄选");
                startActivity(intents);
                break;
            case R.id.Image_Trinity:
                Intent intentss = new Intent(getActivity(), ClassificationActivity.class);
                intentss.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intentss.putExtra("id", "5");
                intentss.putExtra("name", "三同食品");
                startActivity(intentss);
                break;
            case R.id.Layout_Search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.Image_News:
                startActivity(new Intent(getActivity(), InstationActivity.class));
                break;
        }
    }

    public void getJournalism() {
        UserNetWorks.getJournalism(new Subscriber<JournalismBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(JournalismBean bean) {
                // For each news item, the type goes to both title lists and the title to both
                // content lists, so all four lists stay the same length and index-aligned before
                // reversal.
                if (bean.getStatus().equals("1")) {
                    for (int i = 0; bean.getData().size() > i; i++) {
                        TitleList.add(bean.getData().get(i).getNews_type());
                        TitleListOne.add(bean.getData().get(i).getNews_type());
                        ContentList.add(bean.getData().get(i).getNews_title());
                        ContentListOne.add(bean.getData().get(i).getNews_title());
                    }
                    JournalismList.addAll(bean.getData());
                    SimpleMF marqueeFactory = new SimpleMF(getActivity());
                    marqueeFactory.setData(TitleList);
                    TextTitle.setMarqueeFactory(marqueeFactory);
                    TextTitle.startFlipping();

                    // Reversing makes the second ticker pair run in opposite order: items A, B, C
                    // show as A, B, C on top and C, B, A below. Types and titles are reversed
                    // together, so each type still lines up with its title.
                    Collections.reverse(TitleListOne);
                    SimpleMF marqueeFactory1 = new SimpleMF(getActivity());
                    marqueeFactory1.setData(TitleListOne);
                    TextTitleOne.setMarqueeFactory(marqueeFactory1);
                    TextTitleOne.startFlipping();

                    SimpleMF marqueeFactory2 = new SimpleMF(getActivity());
                    marqueeFactory2.setData(ContentList);
                    TextContent.setMarqueeFactory(marqueeFactory2);
                    TextContent.startFlipping();
                    // Only the two content tickers respond to clicks; the title tickers just
                    // scroll.
                    TextContent.setOnItemClickListener(onSimpleItemClickListener);

                    Collections.reverse(ContentListOne);
                    SimpleMF marqueeFactory3 = new SimpleMF(getActivity());
                    marqueeFactory3.setData(ContentListOne);
                    TextContentOne.setMarqueeFactory(marqueeFactory3);
                    TextContentOne.startFlipping();
                    TextContentOne.setOnItemClickListener(onSimpleItemClickListener);
                } else {
                    JUtils.Toast(bean.getMessage());
                }
            }
        });
    }

    /**
     * Maps a clicked ticker text back to a news item by comparing it with each stored title. The
     * position argument is not used, and it would not match JournalismList order for the reversed
     * ticker. Every item whose title equals the text starts its own detail screen with that item's
     * news id.
     */
    private OnItemClickListener<TextView, String> onSimpleItemClickListener = new OnItemClickListener<TextView, String>() {
        @Override
        public void onItemClickListener(TextView textView, String text, int position) {
            for (int i = 0; i < JournalismList.size(); i++) {
                if (JournalismList.get(i).getNews_title().equals(text)) {
                    Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    intent.putExtra("id", JournalismList.get(i).getNews_id());
                    getActivity().startActivity(intent);
                }
            }
        }
    };

    public void getBanner() {
        UserNetWorks.getBanner(new Subscriber<BannerHomeBean>() {
            @Override
            public void onCompleted() {

            }

            // Banner errors are dropped without a message, leaving the banner with no slides.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BannerHomeBean bannerHomeBean) {
                if (bannerHomeBean.getStatus().equals("1")) {
                    if (bannerHomeBean.getData() != null && bannerHomeBean.getData().size()>0) {
                        // Auto-play is turned on only when there is more than one slide.
                        banner.setAutoPlayAble(bannerHomeBean.getData().size() > 1);
                        // Setting this fragment as the adapter makes the banner call
                        // fillBannerItem for each slide it shows.
                        banner.setAdapter(HomeFragment.this);
                        if (bannerHomeBean.getData() != null) {
                            banner.setData(bannerHomeBean.getData(), null);
                        }
                    }
                }
            }
        });
    }

    public void getClassificationList() {
        UserNetWorks.getClassificationList(new Subscriber<ClassificationBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(ClassificationBean classificationBean) {
                if (classificationBean.getStatus().equals("1")) {
                    // More than five categories passes 2 to setMultiple; five or fewer passes 1.
                    if (classificationBean.getData().size() > 5) {
                        viewpager.setMultiple(2);
                    } else {
                        viewpager.setMultiple(1);
                    }
                    // Creates one grid page for each started block of pageSize categories, which
                    // is the ceiling of size / pageSize. For example, 23 categories give 2.3, so
                    // pages 0, 1 and 2 are built and the last holds 3 items. Each GridViewAdapter
                    // gets the full list plus its page index and page size. An empty list builds
                    // no pages.
                    for (int i = 0; i < classificationBean.getData().size() * 1.0 / pageSize; i++) {
                        GridView view = (GridView) inflater.inflate(R.layout.gridview, null);
                        view.setAdapter(new GridViewAdapter(getActivity(), classificationBean.getData(), i, pageSize));
                        mPagerList.add(view);
                        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Turns a cell position into a list index using the visible page:
                                // cell 3 while curIndex is 1 gives 3 + 1 * 10 = 13.
                                int index = i + curIndex * pageSize;
                                Intent intent = new Intent(getActivity(), ShopActivity.class);
                                intent.putExtra("name", classificationBean.getData().get(index).getType_name());
                                intent.putExtra("is_type", "1");
                                intent.putExtra("one_type_id", classificationBean.getData().get(index).getType_id());
                                startActivity(intent);
                            }
                        });
                    }
                    // The pager adapter is created only after all pages have been added to
                    // mPagerList.
                    viewpager.setAdapter(new ViewPagerAdapter(mPagerList));
                    viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Keeps curIndex in step with the page the user swipes to; before any
                            // swipe it stays 0, which matches the first page.
                            curIndex = i;
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                } else {
                    JUtils.Toast(classificationBean.getMessage());
                }
            }
        });
    }

    public void getSpecial() {
        UserNetWorks.getSpecial(new Subscriber<SpecialBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(SpecialBean specialBean) {
                if (specialBean.getStatus().equals("1")) {
                    if (specialBean.getData() != null) {
                        if (specialBean.getData().size() > 0) {
                            // Results replace the adapter's data only when the list is non-null
                            // and non-empty; otherwise the current items stay on screen.
                            specialAdapter.setNewData(specialBean.getData());
                            specialAdapter.setEnableLoadMore(true);
                        }
                    }
                } else {
                    JUtils.Toast(specialBean.getMessage());
                }
            }
        });
    }

    @Override
    protected void setData(View rootView) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable BannerHomeBean.DataBean model, int position) {
        // Only slides whose is_goods_id flag is "1" open a product page, passing is_type "4" and
        // the slide's goods id; other slides do nothing when clicked.
        if (model.getIs_goods_id().equals("1")) {
            Intent intent = new Intent(getActivity(), DetailsAcricity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            intent.putExtra("is_type", "4");
            intent.putExtra("id", model.getCarousel_goods_id());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable BannerHomeBean.DataBean model, int position) {
        // Loads the slide image centre-cropped, shows the launcher icon while loading and on
        // failure, and uses Glide's disk cache with strategy ALL.
        Glide.with(getActivity()).load(model.getCarousel_img()).apply(new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(itemView);
    }

    public void getMe() {
        UserNetWorks.getMe(SharedPreferencesUtils.getString("token", "String", ""), new Subscriber<MeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                JUtils.Toast("网络错误");
            }

            @Override
            public void onNext(MeBean meBean) {
                // Status "1" stores the nickname, "2" shows the server message, and "3" exits the
                // app through App; any other status is ignored.
                if (meBean.getStatus().equals("1")) {
                    SharedPreferencesUtils.putString("name", "String", meBean.getData().getUser_nickname());
                } else if (meBean.getStatus().equals("2")) {
                    JUtils.Toast(meBean.getMessage());
                } else if (meBean.getStatus().equals("3")) {
                    App.getInstance().exitApp();
                }
            }
        });
    }
}
