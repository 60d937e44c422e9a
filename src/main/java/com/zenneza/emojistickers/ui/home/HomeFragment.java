/*
 * Builds the home screen: inflates the layout, warns when neither Wi-Fi nor mobile data is
 * connected, sets up banner and interstitial ads unless WorkActivity.removeAds is set, asks for
 * storage permissions when any is missing, and fills nine horizontal lists with hard-coded sticker
 * pack entries. All setup happens in onViewCreated, which reads rootView saved by onCreateView, so
 * the two must run in that order, as the fragment lifecycle guarantees. The ad objects live in
 * public fields, so the listener objects given this fragment and the static loadInterstitial can
 * reach them later. onResume relies on bottomNavigation having been assigned during onViewCreated.
 */
package com.zenneza.emojistickers.ui.home;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.WorkActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import app.listeners.AppConstants;
import app.listeners.ContextHolder;
import app.ui.home.listeners.HomeBannerListener;
import app.ui.home.listeners.HomeInterstitialListener;
import app.listeners.InterstitialLoadListener;
import app.stickers.lists.PopularStickerAdapter;
import app.stickers.lists.StickerListAdapter;
import app.stickers.model.StickerPackData;

import java.util.ArrayList;

/**
 * Every field is public, so the helper objects constructed with this fragment (banner,
 * interstitial and click listeners) can read and use its ad objects and views directly.
 */
public class HomeFragment extends Fragment  {

    /*Permission*/
    public int requestCode = 1;
    /**
     * Both storage permissions are checked together in onViewCreated and requested in one call
     * with requestCode. Because the request is made through the activity, the result goes to the
     * activity's onRequestPermissionsResult, not to this fragment's.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /*Recycler View*/
    public RecyclerView categoriesRecycler, tryRecycler,cartoonRecycler,popularRecycler,charactersRecycler,loveRecycler,christmasRecycler,otherRecycler;
    /**
     * One list per row. tryItems is reassigned for the funny row, so after onViewCreated it holds
     * the five funny entries, not the six from the first try row.
     */
    public ArrayList<StickerPackData> tryItems,categoryItems,cartoonItems,popularItems,characterItems,loveItems,christmasItems,otherItems;
    /**
     * Passed unchanged as the second argument of every StickerPackData built here, so each entry
     * on every row starts with this flag set to true.
     */
    public boolean itemSelected = true;
    /**
     * Reassigned for each row that uses StickerListAdapter. After onViewCreated it refers to the
     * adapter of the last row, otherRecycler; earlier adapters stay reachable only through their
     * own RecyclerViews.
     */
    public StickerListAdapter itemAdapter;
    /**
     * Only the categories row uses PopularStickerAdapter; all eight other rows use
     * StickerListAdapter.
     */
    public PopularStickerAdapter categoryAdapter;

    /**
     * Set in onCreateView and used by onViewCreated for most lookups; it is the same view that
     * onViewCreated receives as its view parameter.
     */
    public View rootView;
    /**
     * Rebuilt each time onViewCreated runs, wrapping the fragment's context at that moment.
     */
    public ContextHolder appHelper;
    /**
     * Assigned in onViewCreated and dereferenced in onResume, so it must be set before the
     * fragment first resumes; the lifecycle order of view creation before resume gives that.
     */
    public BottomNavigationView bottomNavigation;

    /**
     * Both interstitials are created only in the branch where ads are enabled, so they stay null
     * while WorkActivity.removeAds is true.
     */
    public InterstitialAd facebookInterstitial;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;

    /**
     * The Audience Network banner is built in code and added to banner_container, while the Google
     * banner is an existing layout view (admain) that only needs a request; both stay null when
     * ads are removed.
     */
    public com.facebook.ads.AdView facebookBannerAd;
    public com.google.android.gms.ads.AdView googleAdView;

    /**
     * Whole ad container, hidden with GONE so it takes no space when ads are removed.
     */
    public LinearLayout adFreeLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here would add it twice.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
         return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-selects the home item on every resume, for example when coming back from another
        // screen, so the bar shows home again; this also runs navigationListener.
        bottomNavigation.setSelectedItemId(R.id.myHome);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        // getContext() is non-null here because the view is being created while the fragment is
        // attached.
        appHelper = new ContextHolder(getContext());
        ConnectivityManager cm =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected;
        // getNetworkInfo by type returns null when the device has no network of that type, which
        // the null checks below treat as disconnected.
        NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // isConnected is true when either the Wi-Fi or the mobile network is connected. A null
        // NetworkInfo counts as disconnected.
        isConnected = (wifiNetwork != null && wifiNetwork.isConnected())
                || (mobileNetwork != null && mobileNetwork.isConnected());
        // Only warns; setup goes on offline, so the ad requests below are still issued.
        if(!isConnected) {
            // The same message is shown twice, once as a Snackbar anchored to the fragment view
            // and once as a Toast.
            Snackbar snackbar = Snackbar
                    .make(view, "Check Your Internet Connection", Snackbar.LENGTH_SHORT);
            snackbar.show();
            Toast.makeText(getContext(),"Check Your Internet Connection",Toast.LENGTH_SHORT).show();

        }

        /*Banner Ads*/
        adFreeLayout = view.findViewById(R.id.adFree);

        // Static flag read once per view creation; changing it later has no effect on this screen
        // until its view is recreated.
        if (WorkActivity.removeAds){

            adFreeLayout.setVisibility(View.GONE);

        }else {

            // The Audience Network SDK is initialized before its banner and interstitial objects
            // are created.
            AudienceNetworkAds.initialize(getContext());
            facebookBannerAd = new com.facebook.ads.AdView(getContext(), getString(R.string.banner_idfb),
                    AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = rootView.findViewById(R.id.banner_container);
            adContainer.addView(facebookBannerAd);
            googleAdView = rootView.findViewById(R.id.admain);

            AdRequest adRequest = new AdRequest.Builder().build();
            googleAdView.loadAd(adRequest);

            // The listener is given this fragment so it can reach the public fields, such as
            // googleAdView.
            googleAdView.setAdListener(new HomeBannerListener(this));

            facebookInterstitial = new InterstitialAd(getContext(), getString(R.string.interstitial_idfb));

            // InterstitialLoadListener receives this fragment, so its callbacks can use the
            // fragment's fields.
            InterstitialAdListener interstitialAdListener = new InterstitialLoadListener(this);

            facebookInterstitial.loadAd(
                    facebookInterstitial.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
            facebookInterstitial.loadAd();

            // The ad unit id must be set before loadAd, as the Google Mobile Ads SDK cannot load
            // an interstitial without one.
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(getContext());
            googleInterstitial.setAdUnitId(getString(R.string.interestitialad));
            googleInterstitial.loadAd(new AdRequest.Builder().build());
            // HomeInterstitialListener also receives this fragment, giving it access to
            // googleInterstitial and the static loadInterstitial.
            googleInterstitial.setAdListener(new HomeInterstitialListener(this));

        }

        Context permissionContext = getContext();
        String[] requiredPermissions = permissions;
        boolean hasPermissions = true;
        // Runtime permission checks exist only from API 23 (M); below it, or with a null context
        // or array, hasPermissions stays true and nothing is requested. Example: on API 30 with
        // read granted and write denied, the loop passes read, fails on write, sets false and
        // breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissionContext != null && requiredPermissions != null) {

            for (String permission : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(permissionContext, permission) != PackageManager.PERMISSION_GRANTED) {

                    hasPermissions = false;
                    break;
                }
            }
        }
        if (!hasPermissions){
            // Asks for the whole permissions array even when only one entry is missing.
            ActivityCompat.requestPermissions(getActivity(),permissions,requestCode);
        }


        // A single HomeFragmentHost handles clicks on both buttons, so its onClick receives clicks
        // from either view.
        HomeFragmentHost host = new HomeFragmentHost(this);
        rootView.findViewById(R.id.createSticker).setOnClickListener(host);
        rootView.findViewById(R.id.howToUse).setOnClickListener(host);

        bottomNavigation = rootView.findViewById(R.id.navigation);
        // The listener is attached before setSelectedItemId, so the selection made on the next
        // line also passes through navigationListener.
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        bottomNavigation.setSelectedItemId(R.id.myHome);

        /*Recyclerview*/
        categoriesRecycler = rootView.findViewById(R.id.categories_recylcerviewlist);
        // Every row uses a horizontal, non-reversed LinearLayoutManager with the activity as
        // context.
        categoriesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        categoryItems = new ArrayList<>();
        // Fourteen category entries. Here the third argument is a digit string from "1" to "4"
        // instead of "#000000" as on every other row. A pack constant may appear on several rows,
        // for example AppConstants.MINIONS also appears in the cartoon row.
        categoryItems.add(new StickerPackData("Mask Emoji",itemSelected,"1", AppConstants.MASK_EMOJI));
        categoryItems.add(new StickerPackData("Football Stars",itemSelected,"2",AppConstants.FOOTBALL_STARS));
        categoryItems.add(new StickerPackData("Amoung us",itemSelected,"3", AppConstants.AMONG_US));
        categoryItems.add(new StickerPackData("PUBG",itemSelected,"1", AppConstants.PUBG));
        categoryItems.add(new StickerPackData("Love",itemSelected,"4", AppConstants.LOVE));
        categoryItems.add(new StickerPackData("Couple Story",itemSelected,"1", AppConstants.COUPLE_STORY));
        categoryItems.add(new StickerPackData("Friends",itemSelected,"1", AppConstants.FRIENDS));
        categoryItems.add(new StickerPackData("Olaf",itemSelected,"4", AppConstants.OLAF));
        categoryItems.add(new StickerPackData("Meme_1",itemSelected,"1",AppConstants.MEME_1));
        categoryItems.add(new StickerPackData("Christmas",itemSelected,"2", AppConstants.SANTA_CLAUS));
        categoryItems.add(new StickerPackData("Minions",itemSelected,"3", AppConstants.MINIONS));
        categoryItems.add(new StickerPackData("Spongbob",itemSelected,"4",AppConstants.SPONGEBOB));
        categoryItems.add(new StickerPackData("Rick and Morty",itemSelected,"2",AppConstants.RICK_AND_MORTY));
        categoryItems.add(new StickerPackData("PewDiePie",itemSelected,"3",AppConstants.PEWDIEPIE));

        // Each row passes its list to the adapter constructor once and never changes the list
        // afterward.
        categoryAdapter = new PopularStickerAdapter(getActivity(),categoryItems);
        categoriesRecycler.setAdapter(categoryAdapter);

        // First try row, six entries, each with "#000000" as its third argument.
        tryRecycler = rootView.findViewById(R.id.try_recylcerviewlist);
        tryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        tryItems = new ArrayList<>();
        tryItems.add(new StickerPackData("Billie Eilish",itemSelected,"#000000",AppConstants.BILLIE_EILISH));
        tryItems.add(new StickerPackData("Girl Reactions",itemSelected,"#000000",AppConstants.GIRL_REACTIONS));
        tryItems.add(new StickerPackData("Mime Girl",itemSelected,"#000000",AppConstants.MIME_GIRL));
        tryItems.add(new StickerPackData("Harley Quinn",itemSelected,"#000000",AppConstants.HARLEY_QUINN));
        tryItems.add(new StickerPackData("Christmas Elf",itemSelected,"#000000",AppConstants.CHRISTMAS_ELF));
        tryItems.add(new StickerPackData("Social Girl",itemSelected,"#000000",AppConstants.SOCIAL_GIRL));

        itemAdapter = new StickerListAdapter(getActivity(),tryItems);
        tryRecycler.setAdapter(itemAdapter);


        // The funny list reuses the "try" recycler field and item list
        tryRecycler = rootView.findViewById(R.id.funny_recylcerviewlist);
        tryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        tryItems = new ArrayList<>();
        tryItems.add(new StickerPackData("Meme_1",itemSelected,"#000000",AppConstants.MEME_1));
        tryItems.add(new StickerPackData("Meme_2",itemSelected,"#000000",AppConstants.MEME_2));
        tryItems.add(new StickerPackData("Animal_1",itemSelected,"#000000",AppConstants.ANIMAL_1));
        tryItems.add(new StickerPackData("Animal_2",itemSelected,"#000000",AppConstants.ANIMAL_2));
        tryItems.add(new StickerPackData("Animal_3",itemSelected,"#000000",AppConstants.ANIMAL_3));

        // Replaces the try row's adapter in itemAdapter; the first try RecyclerView keeps the
        // adapter already set on it.
        itemAdapter = new StickerListAdapter(getActivity(),tryItems);
        tryRecycler.setAdapter(itemAdapter);

        // Cartoon row, ten entries.
        cartoonRecycler = rootView.findViewById(R.id.cartoon_recylcerviewlist);
        cartoonRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        cartoonItems = new ArrayList<>();
        cartoonItems.add(new StickerPackData("Boss Baby",itemSelected,"#000000",AppConstants.BOSS_BABY));
        cartoonItems.add(new StickerPackData("Elmo",itemSelected,"#000000",AppConstants.ELMO));
        cartoonItems.add(new StickerPackData("We bear bears",itemSelected,"#000000",AppConstants.WE_BARE_BEARS));
        cartoonItems.add(new StickerPackData("Minions",itemSelected,"#000000",AppConstants.MINIONS));
        cartoonItems.add(new StickerPackData("Tom and Jerry",itemSelected,"#000000",AppConstants.TOM_AND_JERRY));
        cartoonItems.add(new StickerPackData("Tom and jerry_2",itemSelected,"#000000",AppConstants.TOM_AND_JERRY_2));
        cartoonItems.add(new StickerPackData("Spongbob",itemSelected,"#000000",AppConstants.SPONGEBOB));
        cartoonItems.add(new StickerPackData("Squidward",itemSelected,"#000000",AppConstants.SQUIDWARD));
        cartoonItems.add(new StickerPackData("Rick and Morty",itemSelected,"#000000",AppConstants.RICK_AND_MORTY));
        cartoonItems.add(new StickerPackData("Gollum",itemSelected,"#000000",AppConstants.GOLLUM));

        itemAdapter = new StickerListAdapter(getActivity(),cartoonItems);
        cartoonRecycler.setAdapter(itemAdapter);


        // Popular row, eleven entries; the view id is popular2_recylcerviewlist.
        popularRecycler = rootView.findViewById(R.id.popular2_recylcerviewlist);
        popularRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        popularItems = new ArrayList<>();
        popularItems.add(new StickerPackData("PUBG",itemSelected,"#000000",AppConstants.PUBG));
        popularItems.add(new StickerPackData("Amoung us",itemSelected,"#000000",AppConstants.AMONG_US));
        popularItems.add(new StickerPackData("Fortnite",itemSelected,"#000000",AppConstants.FORTNITE));
        popularItems.add(new StickerPackData("Minecraft",itemSelected,"#000000",AppConstants.MINECRAFT));
        popularItems.add(new StickerPackData("Assasian",itemSelected,"#000000",AppConstants.ASSASSIN));
        popularItems.add(new StickerPackData("Football Stars",itemSelected,"#000000",AppConstants.FOOTBALL_STARS));
        popularItems.add(new StickerPackData("Simple Message",itemSelected,"#000000",AppConstants.SIMPLE_MESSAGE));
        popularItems.add(new StickerPackData("Christmas",itemSelected,"#000000",AppConstants.CHRISTMAS));
        popularItems.add(new StickerPackData("Travel",itemSelected,"#000000",AppConstants.TRAVEL));
        popularItems.add(new StickerPackData("Modern",itemSelected,"#000000",AppConstants.MODERN));
        popularItems.add(new StickerPackData("Cute",itemSelected,"#000000",AppConstants.CUTE));


        itemAdapter = new StickerListAdapter(getActivity(),popularItems);
        popularRecycler.setAdapter(itemAdapter);


        // Characters row, eleven entries.
        charactersRecycler = rootView.findViewById(R.id.characters_recylcerviewlist);
        charactersRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        characterItems = new ArrayList<>();
        characterItems.add(new StickerPackData("Dead Pool",itemSelected,"#000000",AppConstants.DEADPOOL));
        characterItems.add(new StickerPackData("Friends",itemSelected,"#000000",AppConstants.FRIENDS));
        characterItems.add(new StickerPackData("PewDiePie",itemSelected,"#000000",AppConstants.PEWDIEPIE));
        characterItems.add(new StickerPackData("Voldamort",itemSelected,"#000000",AppConstants.VOLDEMORT));
        characterItems.add(new StickerPackData("Harry Potter",itemSelected,"#000000",AppConstants.HARRY_POTTER));
        characterItems.add(new StickerPackData("GOT",itemSelected,"#000000",AppConstants.GAME_OF_THRONES));
        characterItems.add(new StickerPackData("Great Minds",itemSelected,"#000000",AppConstants.GREAT_MINDS));
        characterItems.add(new StickerPackData("K Pop",itemSelected,"#000000",AppConstants.K_POP));
        characterItems.add(new StickerPackData("Avengers",itemSelected,"#000000",AppConstants.AVENGERS));
        characterItems.add(new StickerPackData("Santa Claus",itemSelected,"#000000",AppConstants.SANTA_CLAUS));
        characterItems.add(new StickerPackData("Shake it",itemSelected,"#000000",AppConstants.SHAKE_IT));


        itemAdapter = new StickerListAdapter(getActivity(),characterItems);
        charactersRecycler.setAdapter(itemAdapter);

        // Love row, six entries.
        loveRecycler = rootView.findViewById(R.id.love_recylcerviewlist);
        loveRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        loveItems = new ArrayList<>();
        loveItems.add(new StickerPackData("Couple Story",itemSelected,"#000000",AppConstants.COUPLE_STORY));
        loveItems.add(new StickerPackData("Love Coupels",itemSelected,"#000000",AppConstants.LOVE_COUPLES));
        loveItems.add(new StickerPackData("Milk and Mocha",itemSelected,"#000000",AppConstants.MILK_AND_MOCHA));
        loveItems.add(new StickerPackData("Love",itemSelected,"#000000",AppConstants.LOVE));
        loveItems.add(new StickerPackData("Love Birds",itemSelected,"#000000",AppConstants.LOVE_BIRDS));
        loveItems.add(new StickerPackData("Lol Surprise",itemSelected,"#000000",AppConstants.LOL_SURPRISE));

        itemAdapter = new StickerListAdapter(getActivity(),loveItems);
        loveRecycler.setAdapter(itemAdapter);

        // Christmas row, six entries.
        christmasRecycler = rootView.findViewById(R.id.christmas_recylcerviewlist);
        christmasRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        christmasItems = new ArrayList<>();
        christmasItems.add(new StickerPackData("Christmas",itemSelected,"#000000",AppConstants.CHRISTMAS));
        christmasItems.add(new StickerPackData("Santa Claus",itemSelected,"#000000",AppConstants.SANTA_CLAUS));
        christmasItems.add(new StickerPackData("Christmas Elf",itemSelected,"#000000",AppConstants.CHRISTMAS_ELF));
        christmasItems.add(new StickerPackData("Grinch",itemSelected,"#000000",AppConstants.GRINCH));
        christmasItems.add(new StickerPackData("Christmas_2",itemSelected,"#000000",AppConstants.CHRISTMAS_2));
        christmasItems.add(new StickerPackData("Olaf",itemSelected,"#000000",AppConstants.OLAF));

        itemAdapter = new StickerListAdapter(getActivity(),christmasItems);
        christmasRecycler.setAdapter(itemAdapter);

        // Last row, nine entries; its adapter is what itemAdapter keeps once onViewCreated
        // returns.
        otherRecycler = rootView.findViewById(R.id.other_recylcerviewlist);
        otherRecycler.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        otherItems = new ArrayList<>();
        otherItems.add(new StickerPackData("Cat",itemSelected,"#000000",AppConstants.CAT));
        otherItems.add(new StickerPackData("Cute Husky",itemSelected,"#000000",AppConstants.CUTE_HUSKY));
        otherItems.add(new StickerPackData("Mask Emoji",itemSelected,"#000000",AppConstants.MASK_EMOJI));
        otherItems.add(new StickerPackData("Mask Emoji 2",itemSelected,"#000000",AppConstants.MASK_EMOJI_2));
        otherItems.add(new StickerPackData("Pennywise",itemSelected,"#000000",AppConstants.PENNYWISE));
        otherItems.add(new StickerPackData("Speech",itemSelected,"#000000",AppConstants.SPEECH));
        otherItems.add(new StickerPackData("Smile",itemSelected,"#000000",AppConstants.SMILE));
        otherItems.add(new StickerPackData("Travel",itemSelected,"#000000",AppConstants.TRAVEL));
        otherItems.add(new StickerPackData("Nice",itemSelected,"#000000",AppConstants.NICE));

        itemAdapter = new StickerListAdapter(getActivity(),otherItems);
        otherRecycler.setAdapter(itemAdapter);

    }


    /**
     * Returning true tells BottomNavigationView to show the tapped item as selected; no item
     * switches the screen here.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            return true;
        }
    };

    /**
     * Audience Network callbacks: onError and onAdLoaded write a line to Logcat under tag "TAG",
     * while clicks and impressions do nothing.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onError(Ad ad, AdError adError) {
            Log.i("TAG", "onError: ");
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.i("TAG", "onAdLoaded: ");
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };




    /**
     * Static, so any code holding a HomeFragment can ask for a new Google interstitial; each call
     * builds a fresh AdRequest for the existing googleInterstitial.
     */
    public static void loadInterstitial(final HomeFragment fragment){
        try {

            AdRequest adRequest = new AdRequest.Builder().build();
            fragment.googleInterstitial.loadAd(adRequest);


        }catch (Exception e){
            // Catches any exception, including the NullPointerException raised when
            // googleInterstitial was never created because ads were removed; the stack trace is
            // printed and the method returns normally.
            e.printStackTrace();
        }

    }

}
