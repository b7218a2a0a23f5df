/*
 * Shows a full-screen page of tabs: a ViewPager filled by TabAccessorAdapter, a TabLayout bound to
 * it, a toolbar used as the action bar, and a banner ad from the layout.
 */
package com.dramenia.adlamfulfulde.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.dramenia.adlamfulfulde.Adepters.TabAccessorAdapter;
import com.dramenia.adlamfulfulde.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

public class ReadFragmentActivity extends AppCompatActivity {
private Toolbar mtoolbar;
    private TabLayout tabLayout;

    private ViewPager myViewPager;
    private  TabAccessorAdapter myTabAccessorAdapter;

    //fragment admob
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //make a full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_read_fragment);
        //transition animation
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

            //admob

            mAdView = findViewById(R.id.adViewfrag);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loads the banner ad declared in the layout.
            mAdView.loadAd(adRequest);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.FULL_BANNER);
            adView.setAdUnitId("ca-app-pub-0000000000000000~0000000000");



            //toolbar
        mtoolbar= findViewById(R.id.main_page_toolbar);
        setSupportActionBar(mtoolbar);
        // An empty title keeps the activity label from appearing in the toolbar.
        getSupportActionBar().setTitle("");

        //tablayout initial
        myViewPager= findViewById(R.id.viewPager);
        myTabAccessorAdapter = new TabAccessorAdapter(getSupportFragmentManager(),getApplication());
        // The adapter takes the fragment manager and supplies one fragment per page.
        myViewPager.setAdapter(myTabAccessorAdapter);

        tabLayout=findViewById(R.id.mainTabs);
        // setupWithViewPager builds one tab per adapter page and keeps tab selection and swiping
        // in step.
        tabLayout.setupWithViewPager(myViewPager);


    }//end of oncreate cycle


}
