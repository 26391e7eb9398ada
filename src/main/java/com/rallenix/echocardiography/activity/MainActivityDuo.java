/*
 * Shows a section's heading items as cards in a two-column staggered grid, with a delayed title
 * search. onCreate picks the theme from SharedPref, loads the banner ad, sets up the toolbar and
 * reads the section code from the launching Intent. It then starts a ListCreate thread running
 * headingListCreate, which builds all 28 HeadingItems into mListAllHeadingItem and posts the
 * section's subset into mItemsSort, the list HeadingAdapter starts with. Query changes go to
 * HeadingAdapter.searchNote, which swaps the adapter's list 500 ms later using the Timer kept in
 * mTimer; closing, submitting and onDestroy cancel that timer. Tapping a card opens
 * MainActivityThree.
 */
package com.rallenix.echocardiography.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.rallenix.echocardiography.R;
import com.rallenix.echocardiography.service.HeadingItem;
import com.rallenix.echocardiography.service.SharedPref;
import com.rallenix.echocardiography.service.SingleFragmentActivityMethod;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivityDuo extends SingleFragmentActivityMethod{

    /**
     * Read once for the theme in onCreate and again on every card bind; 0 selects the dark theme
     * here, while the card colours and icons use the light variant only when the value is 1.
     */
    SharedPref mPreferencesSettings;
    /**
     * Section code from the Intent extra FRAGMENT_NUMBER; it is 0 when the extra is absent, which
     * makes headingListCreate keep every item.
     */
    int mSection;
    /**
     * Replaced by headingListCreate on the ListCreate thread and read by searchNote on the timer
     * thread; until that assignment it is the empty list made here, so a search that runs before
     * it matches nothing.
     */
    List<HeadingItem> mListAllHeadingItem = new ArrayList<>();
    String mStringSort;
    RecyclerView headingRecyclerView;
    /**
     * Pending-search timer shared by searchNote and cancelTimer; it is null until the first query
     * change, which is why cancelTimer checks for null.
     */
    Timer mTimer;
    /**
     * The adapter's starting list. headingListCreate fills it once on the UI thread, and a blank
     * search hands this same instance back to the adapter.
     */
    private List<HeadingItem> mItemsSort;
    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can load vector
        // drawable resources through its compat path for every screen built afterwards.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //loading settings
        mPreferencesSettings = new SharedPref(this);
        // The theme has to be set before super.onCreate and setContentView, because the views are
        // inflated with whatever theme is current at that moment.
        if(mPreferencesSettings.loadSettings() == 0) {
            setTheme(R.style.AppThemeDark);
        }else {
            setTheme(R.style.AppTheme);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_duo);

        //Banner adView
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // MobileAds.initialize above has an empty completion callback, and the ad request is made
        // without waiting for it to finish.
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener is attached after loadAd, and every callback body is empty, so ad success
        // or failure changes nothing on this screen.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Код, который будет вызван при получении рекламы.
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adRequestError) {
                // Код, который будет вызван при ошибке запроса рекламы.
            }

            @Override
            public void onAdOpened() {
                // Код, который будет вызван при нажатии на баннер и открытии ресурса с рекламой.
            }

            @Override
            public void onAdClicked() {
                // Код, который будет вызван при переходе на ресурс с рекламой.
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Код, который будет вызван при закрытии баннера.
            }
        });

        //Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        // The empty title keeps the toolbar from showing the activity label; getSupportActionBar()
        // returns this toolbar's bar only after setSupportActionBar has run, so the up-button call
        // must come after it.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //getting index fragment
        Intent mIntent = getIntent();
        // A missing extra yields 0, which headingListCreate treats as no filter, so every
        // section's items are shown.
        mSection = mIntent.getIntExtra("FRAGMENT_NUMBER",0);

        //creating headingRecyclerView
        headingRecyclerView = findViewById(R.id.headingRecyclerView);
        // Two vertical columns; cards of different heights pack without a shared row height.
        headingRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is handed this same list instance. The background thread makes the items,
        // then adds them to it and tells the adapter on the main thread.
        mItemsSort = new ArrayList<HeadingItem>();
        ListCreate mListCreate = new ListCreate();
        // The thread starts before the adapter is set. That is fine because headingListCreate
        // reaches the list through runOnUiThread, which from a background thread posts to the main
        // queue. The posted message runs only after onCreate returns, by which time the adapter is
        // attached, so getAdapter() there is not null.
        Thread mThread = new Thread(mListCreate);
        mThread.start();
        final HeadingAdapter headingAdapter = new HeadingAdapter(mItemsSort);
        headingRecyclerView.setAdapter(headingAdapter);

        //creating search view
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view drops any search still waiting, so the grid keeps
                // whatever list the last completed search set.
                headingAdapter.cancelTimer();
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //Searching after text submit
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cancels any search still waiting on the timer; submitting does not start a
                // search of its own.
                headingAdapter.cancelTimer();
                //close the SoftKeyboard
                InputMethodManager imm = (InputMethodManager) MainActivityDuo.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // isAcceptingText is true while an input view is connected to the keyboard.
                // requireNonNull on getCurrentFocus throws NullPointerException if no view has
                // focus at that moment.
                if (imm.isAcceptingText()) {
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(MainActivityDuo.this.getCurrentFocus()).getWindowToken(), 0);
                }
                return true;
            }

            //Searching after every change of text
            @Override
            public boolean onQueryTextChange(String newText) {
                mStringSort = newText;
                // Every change reschedules the search, including clearing the field; an empty or
                // blank string restores the section list.
                headingAdapter.searchNote(newText);
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The cast holds because the only adapter ever set on headingRecyclerView is the
        // HeadingAdapter from onCreate.
        super.onDestroy();
        // The last search timer's thread is released with the screen.
        ((HeadingAdapter) headingRecyclerView.getAdapter()).cancelTimer();
    }

    /**
     * Fills mItemsSort with the items whose abbreviation contains the code for the section: 1 LA,
     * 2 RA, 3 LV, 4 RV, 5 MV, 6 TV, 7 AV, 8 PV. It runs on the ListCreate thread, not the UI
     * thread, and hands the items to mItemsSort on the UI thread.
     */
    void headingListCreate(int section){
        // When section is outside 1..8 (including the default 0), sortText stays empty and every
        // item passes the filter, because any string contains the empty string.
        String sortText = "";
        if (section == 1){
            sortText = "LA";
        }else if(section == 2){
            sortText = "RA";
        }else if(section == 3){
            sortText = "LV";
        }else if (section == 4){
            sortText = "RV";
        }else if(section == 5){
            sortText = "MV";
        }else if(section == 6){
            sortText = "TV";
        }else if (section == 7){
            sortText = "AV";
        }else if(section == 8){
            sortText = "PV";
        }

        // creating lists
        mListAllHeadingItem = new ArrayList<>();

        // Items are built again on every call from string resources, so titles and colour strings
        // follow the current configuration. Across the 28 items the third constructor argument
        // takes each value from 1 to 28 exactly once.
        HeadingItem itemLV = new HeadingItem("LV",getString(R.string.lv_mass),1,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemLV.setImageResLight(R.drawable.ic_lv_mass_icon);itemLV.setImageResDark(R.drawable.ic_lv_mass_icon);
        HeadingItem itemLV2 = new HeadingItem("LV",getString(R.string.LV_geometry_name),2,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemLV2.setImageResLight(R.drawable.ic_lv_geometry);itemLV2.setImageResDark(R.drawable.ic_lv_geometry);
        HeadingItem itemLV3 = new HeadingItem("LV",getString(R.string.LV_size_name1),3,getString(R.string.color_3_light),getString(R.string.color_3_dark));
        itemLV3.setImageResLight(R.drawable.ic_lv_size_icon);itemLV3.setImageResDark(R.drawable.ic_lv_size_icon);
        HeadingItem itemLV7 = new HeadingItem("LV",getString(R.string.diastolic_function_name),7,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemLV7.setImageResLight(R.drawable.ic_icon_disfunction);itemLV7.setImageResDark(R.drawable.ic_icon_disfunction);
        HeadingItem itemLV4 = new HeadingItem("LV",getString(R.string.EF_name1),4,getString(R.string.color_4_light),getString(R.string.color_4_dark));
        itemLV4.setImageResLight(R.drawable.ic_ef_icon);itemLV4.setImageResDark(R.drawable.ic_ef_icon);
        HeadingItem itemLV5 = new HeadingItem("LV",getString(R.string.Segment_LV),5,getString(R.string.color_5_light),getString(R.string.color_5_dark));
        itemLV5.setImageResLight(R.drawable.ic_segmentation_lv_icon);itemLV5.setImageResDark(R.drawable.ic_segmentation_lv_icon);
        // Neither itemLV6 nor itemLA below gets an image setter call; setHeadingData shows an
        // image only when getImageResLight() is not 0.
        HeadingItem itemLV6 = new HeadingItem("LV",getString(R.string.coronary_LV_name),6,getString(R.string.color_6_light),getString(R.string.color_6_dark));
        HeadingItem itemLV8 = new HeadingItem("LV",getString(R.string.septal_defect_types_name),8,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemLV8.setImageResLight(R.drawable.ic_icon_deffect);itemLV8.setImageResDark(R.drawable.ic_icon_deffect);
        HeadingItem itemLV9 = new HeadingItem("LV",getString(R.string.tamponade_name),28,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemLV9.setImageResLight(R.drawable.ic_icon_tamponade);itemLV9.setImageResDark(R.drawable.ic_icon_tamponade);


        HeadingItem itemLA = new HeadingItem("LA",getString(R.string.left_atrium_size_name),9,getString(R.string.color_1_light),getString(R.string.color_1_dark));


        HeadingItem itemRV = new HeadingItem("RV",getString(R.string.rv_size_name),11,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemRV.setImageResLight(R.drawable.ic_rv_size_icon);itemRV.setImageResDark(R.drawable.ic_rv_size_icon);
        HeadingItem itemRV2 = new HeadingItem("RV",getString(R.string.rv_function_name),10,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemRV2.setImageResLight(R.drawable.ic_rv_function_icon);itemRV2.setImageResDark(R.drawable.ic_rv_function_icon);
        HeadingItem itemRV3 = new HeadingItem("RV",getString(R.string.normal_values_for_rv_chamber_area_and_volume),12,getString(R.string.color_3_light),getString(R.string.color_3_dark));
        // The light and dark icons differ here, as they do for itemRA2, itemMV2 and itemTV; the
        // other items pass one drawable to both setters.
        itemRV3.setImageResLight(R.drawable.ic_rv_area_icon);itemRV3.setImageResDark(R.drawable.ic_rv_area_dark_icon);


        HeadingItem itemRA = new HeadingItem("RA",getString(R.string.ra_size_name),13,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemRA.setImageResLight(R.drawable.ic_ra_size_icon);itemRA.setImageResDark(R.drawable.ic_ra_size_icon);
        HeadingItem itemRA2 = new HeadingItem("RA",getString(R.string.right_atrial_pressure_name),25,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemRA2.setImageResLight(R.drawable.ic_ra_pressure_icon);itemRA2.setImageResDark(R.drawable.ic_ra_pressure_dark_icon);
        HeadingItem itemRA3 = new HeadingItem("RA",getString(R.string.ra_pseudotumors_of_the_right_atrium_name),26,getString(R.string.color_3_light),getString(R.string.color_3_dark));
        itemRA3.setImageResLight(R.drawable.ic_ra_psevd0_tumor_icon);itemRA3.setImageResDark(R.drawable.ic_ra_psevd0_tumor_icon);


        HeadingItem itemAV = new HeadingItem("AV",getString(R.string.ava_stenosis_grading_name),14,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemAV.setImageResLight(R.drawable.ic_as_icon);itemAV.setImageResDark(R.drawable.ic_as_icon);
        HeadingItem itemAV2 = new HeadingItem("AV",getString(R.string.ava_regurgitation_grading_name),15,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemAV2.setImageResDark(R.drawable.ic_ar_icon);itemAV2.setImageResLight(R.drawable.ic_ar_icon);
        HeadingItem itemAV3 = new HeadingItem("AV",getString(R.string.aorta_name),23,getString(R.string.color_3_light),getString(R.string.color_3_dark));
        itemAV3.setImageResLight(R.drawable.ic_aortic_size_icon);itemAV3.setImageResDark(R.drawable.ic_aortic_size_icon);
        HeadingItem itemAV4 = new HeadingItem("AV",getString(R.string.aortic_dissection_name),27,getString(R.string.color_4_light),getString(R.string.color_4_dark));
        itemAV4.setImageResLight(R.drawable.ic_aortic_dissection_icon);itemAV4.setImageResDark(R.drawable.ic_aortic_dissection_icon);


        HeadingItem itemMV = new HeadingItem("MV",getString(R.string.mv_stenosis_name),16,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemMV.setImageResLight(R.drawable.ic_ms_icon);itemMV.setImageResDark(R.drawable.ic_ms_icon);
        HeadingItem itemMV2 = new HeadingItem("MV",getString(R.string.mv_regurgitation_name),17,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemMV2.setImageResLight(R.drawable.ic_mr_icon);itemMV2.setImageResDark(R.drawable.ic_mr_dark_icon);
        HeadingItem itemMV3 = new HeadingItem("MV",getString(R.string.mitral_valvular_segmentation),18,getString(R.string.color_3_light),getString(R.string.color_3_dark));
        itemMV3.setImageResDark(R.drawable.ic_mv_segmentation_icon);itemMV3.setImageResLight(R.drawable.ic_mv_segmentation_icon);


        HeadingItem itemTV = new HeadingItem("TV",getString(R.string.tv_regurgitation_name),19,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemTV.setImageResLight(R.drawable.ic_tr_icon);itemTV.setImageResDark(R.drawable.ic_tr_dark_icon);
        HeadingItem itemTV2 = new HeadingItem("TV",getString(R.string.tv_stenosis_name),20,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemTV2.setImageResLight(R.drawable.ic_ts_icon);itemTV2.setImageResDark(R.drawable.ic_ts_icon);
        HeadingItem itemTV3 = new HeadingItem("TV",getString(R.string.pulmonary_hypertension_name),24,getString(R.string.color_3_light),getString(R.string.color_3_dark));
        itemTV3.setImageResLight(R.drawable.ic_p_hiper_icon);itemTV3.setImageResDark(R.drawable.ic_p_hiper_icon);

        HeadingItem itemPV = new HeadingItem("PV",getString(R.string.pv_stenosis_name),21,getString(R.string.color_1_light),getString(R.string.color_1_dark));
        itemPV.setImageResLight(R.drawable.ic_pv_stenos_icon);itemPV.setImageResDark(R.drawable.ic_pv_stenos_icon);
        HeadingItem itemPV2 = new HeadingItem("PV",getString(R.string.pv_regurgitation_name),22,getString(R.string.color_2_light),getString(R.string.color_2_dark));
        itemPV2.setImageResLight(R.drawable.ic_pv_reg_icon);itemPV2.setImageResDark(R.drawable.ic_pv_reg_icon);


        // Insertion order is the display order, not the order of the third constructor argument:
        // itemLV7 comes after itemLV6, and itemRV2 is added before itemRV.
        mListAllHeadingItem.add(itemLV);
        mListAllHeadingItem.add(itemLV2);
        mListAllHeadingItem.add(itemLV3);
        mListAllHeadingItem.add(itemLV4);
        mListAllHeadingItem.add(itemLV5);
        mListAllHeadingItem.add(itemLV6);
        mListAllHeadingItem.add(itemLV7);
        mListAllHeadingItem.add(itemLV8);
        mListAllHeadingItem.add(itemLV9);
        mListAllHeadingItem.add(itemLA);
        mListAllHeadingItem.add(itemRV2);
        mListAllHeadingItem.add(itemRV);
        mListAllHeadingItem.add(itemRV3);
        mListAllHeadingItem.add(itemRA);
        mListAllHeadingItem.add(itemRA2);
        mListAllHeadingItem.add(itemRA3);
        mListAllHeadingItem.add(itemAV);
        mListAllHeadingItem.add(itemAV2);
        mListAllHeadingItem.add(itemAV3);
        mListAllHeadingItem.add(itemAV4);
        mListAllHeadingItem.add(itemMV);
        mListAllHeadingItem.add(itemMV2);
        mListAllHeadingItem.add(itemMV3);
        mListAllHeadingItem.add(itemTV);
        mListAllHeadingItem.add(itemTV2);
        mListAllHeadingItem.add(itemTV3);
        mListAllHeadingItem.add(itemPV);
        mListAllHeadingItem.add(itemPV2);

        //sort
        final List<HeadingItem> itemsSort = new ArrayList<>();
        // For example, section 1 keeps only itemLA, and section 8 keeps itemPV and itemPV2 in that
        // order.
        for (HeadingItem item : mListAllHeadingItem){
            // Every abbreviation here is two letters and every sortText is two letters, so
            // contains() only matches an exact abbreviation. For example, section 3 keeps only the
            // nine "LV" items. Comparing in lower case makes the match case-insensitive.
            if (item.getAbbreviation().toLowerCase().contains(sortText.toLowerCase())){
                itemsSort.add(item);
            }
        }
        // The adapter's list is filled and the adapter told on the main thread, where it is read.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // addAll fills the very instance the adapter holds, which is why
                // notifyDataSetChanged then shows the items; assigning a new list to mItemsSort
                // would leave the adapter on the old, empty one.
                mItemsSort.addAll(itemsSort);
                headingRecyclerView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Calls headingListCreate with mSection as it stands when the thread runs; onCreate starts it
     * once on a new Thread.
     */
    class ListCreate implements Runnable { //Creating item turns in other stream
        @Override
        public void run() {
            headingListCreate(mSection);
        }
    }

    //Class HeadingAdapter control RecyclerView
    private class HeadingAdapter extends RecyclerView.Adapter<HeadingAdapter.HeadingHolder>{

        //field
        private List<HeadingItem> mHeadingItems;

        //constructor
        public HeadingAdapter(List<HeadingItem> headingItems) {
            // The list is held by reference, not copied, so items that headingListCreate later
            // adds to mItemsSort appear after notifyDataSetChanged.
            mHeadingItems = headingItems;
        }

        //method
        @Override
        public HeadingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false gives the card layout params from the
            // RecyclerView, and leaves attaching the view to RecyclerView itself.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.heading_item,parent,false);
            return new HeadingHolder(view);
        }

        @Override
        public void onBindViewHolder(HeadingHolder holder, int position) {
            HeadingItem headingItem = mHeadingItems.get(position);
            holder.setHeadingData(headingItem);
            // Each bind replaces the previous listener. The click handler keeps the bound position
            // and looks the item up in mHeadingItems at click time, so it reads whichever list the
            // last search set.
            holder.layoutHeading.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //Open the Activity related to the selected element
                    HeadingItem mHeadingItem = mHeadingItems.get(position);
                    Intent mIntent = new Intent(getApplicationContext(), MainActivityThree.class);
                    // MainActivityThree receives the item's getNumberFragment() under the key
                    // FRAGMENT_VALUE.
                    mIntent.putExtra("FRAGMENT_VALUE",mHeadingItem.getNumberFragment());
                    startActivity(mIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts whichever list is current: mItemsSort at first, then the list set by the last
            // search.
            return mHeadingItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Delegates to the base class, so all rows share one view type and any holder can be
            // reused for any card.
            return super.getItemViewType(position);
        }

        //searchNote by title
        public void searchNote(final String searchString) {
            // Each keystroke cancels the pending search and creates a new Timer, stored in mTimer.
            // The query is applied 500 ms later on that timer's thread.
            cancelTimer();
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // A blank or whitespace-only query restores the section list from
                    // headingListCreate. Any other query searches titles across all sections in
                    // mListAllHeadingItem, ignoring case.
                    final List<HeadingItem> items;
                    if (searchString.trim().isEmpty()) {
                        // This is the same instance the adapter started with, so clearing the
                        // query brings back the section list and any later additions to it.
                        items = mItemsSort;
                    } else {
                        List<HeadingItem> temp = new ArrayList<>();
                        for (HeadingItem headingItem : mListAllHeadingItem) {
                            // Titles are matched across every section, not just the current one,
                            // so a query can show cards this screen's section filter left out.
                            if (headingItem.getTitle().toLowerCase().contains(searchString.toLowerCase())){
                                temp.add(headingItem);
                            }
                        }
                        items = temp;
                    }

                    // The adapter's list is swapped and the adapter told on the main thread, so
                    // the list is posted to the main looper instead of set from the timer thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mHeadingItems = items;
                            notifyDataSetChanged();
                        }
                    });
                }
            }, 500);
        }

        /**
         * Timer.cancel discards tasks still waiting and ends the timer thread, but a task already
         * inside run() finishes and still posts its result. mTimer is not set back to null, and
         * calling cancel again on the same Timer is allowed.
         */
        public void cancelTimer() {
            if(mTimer!=null){
                mTimer.cancel();
            }
        }
        //HeadingHolder
        class HeadingHolder extends RecyclerView.ViewHolder{

            TextView headingTitle;
            TextView headingSubtitle;
            RoundedImageView imageHeading;
            LinearLayout layoutHeading;

            public HeadingHolder(View itemView) {
                super(itemView);
                // All four ids must exist in heading_item; findViewById returns null for a missing
                // id, and setHeadingData would then throw on first use.
                headingTitle = itemView.findViewById(R.id.textTitleHeading);
                headingSubtitle = itemView.findViewById(R.id.textSubtitleHeading);
                imageHeading = itemView.findViewById(R.id.image_heading_item);
                layoutHeading = itemView.findViewById(R.id.layout_heading_item);

            }
            void setHeadingData(HeadingItem headingItem){
                headingTitle.setText(headingItem.getTitle());
                // A null subtitle hides the view; a non-null subtitle only sets the text and
                // leaves the visibility as it was.
                if (headingItem.getSubtitle() == null){
                    headingSubtitle.setVisibility(View.GONE);
                }else{
                    headingSubtitle.setText(headingItem.getSubtitle());
                }
                String color;
                // layout_heading_item's background has to be a GradientDrawable, or this cast
                // throws ClassCastException. mutate() keeps each card's colour its own, since
                // drawables from one resource share their state.
                GradientDrawable drawable = (GradientDrawable) layoutHeading.getBackground().mutate();

                // A settings value of 1 picks the light colour, and any other value the dark one.
                // Color.parseColor throws IllegalArgumentException for a string that is not
                // #RRGGBB, #AARRGGBB or a colour name it supports.
                if(mPreferencesSettings.loadSettings() == 1) {
                    color = headingItem.getColorLight();
                    drawable.setColor(Color.parseColor(color));
                }else {
                    color = headingItem.getColorDark();
                    drawable.setColor(Color.parseColor(color));
                }

                // Only the light resource is checked against 0; when it is set, the dark resource
                // is used for any settings value other than 1.
                if (headingItem.getImageResLight() != 0){
                    if(mPreferencesSettings.loadSettings() == 1) {
                        imageHeading.setImageResource(headingItem.getImageResLight());
                    }else {
                        imageHeading.setImageResource(headingItem.getImageResDark());
                    }
                        // Visibility is set in both branches because holders are reused, so a card
                        // recycled from one whose image was hidden still shows this item's image.
                        imageHeading.setVisibility(View.VISIBLE);
                }else{
                    imageHeading.setVisibility(View.GONE);
                }
            }
        }
    }
}
