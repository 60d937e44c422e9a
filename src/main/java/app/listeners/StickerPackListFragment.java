/*
 * Shows the user's sticker packs in a two-column grid, serves Facebook and AdMob ads unless
 * removeAds is set, and lets the user create packs through a dialog or from images returned by
 * other activities. The pack data lives in StickerPackRepository.packs. onViewCreated loads it,
 * onResume copies its visible packs into the adapter and starts LoadPacksTask to fill each pack's
 * checkResult in the background, and onPause and onDestroy save it. addNewPack adds packs to the
 * repository and then opens the details screen. The static packName and creatorName carry the
 * dialog's input to later results.
 */
package app.listeners;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.stickers.lists.StickerPackAdapter;
import app.sticker.StickerList;
import app.sticker.StickerPackRepository;
import app.stickers.storage.StickerPackStorage;
import app.sticker.core.ui.EditorActionListener;
import app.util.StickerHelper;

import com.zenneza.emojistickers.CreateActivities.CreateOwnStickerActivity;
import com.zenneza.emojistickers.CreateActivities.StickerPackDetailsActivity;
import com.zenneza.emojistickers.R;
import com.zenneza.emojistickers.WorkActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StickerPackListFragment extends Fragment {

    public StickerPackAdapter packAdapter;
    public RecyclerView packList;
    public LoadPacksTask loadTask;
    public AdView adView;
    public FloatingActionButton createPackButton;
    public LinearLayout adFreeLayout;
    public ImageView backButton;
    public com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * Holds only the non-hidden repository packs and is rebuilt on every onResume. The current
     * adapter holds this list.
     */
    public ArrayList<StickerList> packs = new ArrayList<>();
    /**
     * Static, so the names typed into the dialog stay available to onActivityResult, which names
     * every pack it adds with them.
     */
    public static String packName,creatorName;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.AdView facebookBannerAd;

    /**
     * Created together with the fragment and handed to each new adapter in onResume.
     */
    public final StickerPackAdapter.StickerListener adapterListener = new PackListListener(this);

    /**
     * 点击监听器的实现类
     */
    public StickerPackAdapter.PackListener clickListener = new StickerPackAdapter.PackListener() {};

    /**
     * Facebook ad listener that only logs loads and errors. BannerAdListener attaches it to the
     * Facebook banner it loads when the AdMob banner fails.
     */
    public AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onAdLoaded(Ad ad) {
            Log.i("TAG", "onAdLoaded: ");
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.i("TAG", "onError: ");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frag_sticker_maker_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        adFreeLayout = view.findViewById(R.id.adFree);
        // With removeAds set, no ad objects are created, so adView, interstitialAd,
        // googleInterstitial and facebookBannerAd stay null.
        if (WorkActivity.removeAds)
        {
            adFreeLayout.setVisibility(View.GONE);
        }
        else
        {
            // Audience Network is initialized before any Facebook ad object below is built.
            AudienceNetworkAds.initialize(getContext());
            // banner ad
            facebookBannerAd = new com.facebook.ads.AdView(getContext(), getString(R.string.banner_idfb), AdSize.BANNER_HEIGHT_50);
            // The Facebook banner is added to banner_container now but loaded only when
            // BannerAdListener sees the AdMob banner fail.
            LinearLayout adContainer = getView().findViewById(R.id.banner_container);

            // 添加广告到添加广告容器布局。
            adContainer.addView(facebookBannerAd);

            adView = getView().findViewById(R.id.admain);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(this));


            interstitialAd = new InterstitialAd(getContext(), getString(R.string.interstitial_idfb));
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialLoadListener(this)).build();
            interstitialAd.loadAd(loadAdConfig);
            interstitialAd.loadAd();

            // The AdMob interstitial reloads itself through StickerListAdListener after each open,
            // close or failure.
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(getContext());
            googleInterstitial.setAdUnitId(getString(R.string.interestitialad));
            googleInterstitial.loadAd(new AdRequest.Builder().build());
            googleInterstitial.setAdListener(new StickerListAdListener(this));
        }

        backButton = getView().findViewById(R.id.onBack);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears AppConstants.isActive before finishing the host activity, so the back
                // arrow leaves the whole screen rather than just this fragment.
                AppConstants.isActive = false;
                getActivity().finish();
            }
        });

        // Runs before onResume, which reads StickerPackRepository.packs to build the shown list.
        StickerPackRepository.loadPacks(getActivity());
        packList = getView().findViewById(R.id.sticker_pack_list);
        createPackButton = getView().findViewById(R.id.fabCreatePack);
        createPackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the new-pack dialog in code: a vertical layout with a pack name field and
                // a creator field that share one set of layout params.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Create New Sticker Pack");
                builder.setMessage("Please specify title and creator for the pack.");
                LinearLayout layout = new LinearLayout(getActivity());
                layout.setOrientation(LinearLayout.VERTICAL);
                final EditText packNameInput = new EditText(getActivity());
                packNameInput.setLines(1);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are in pixels: 50 on the left and right and 10 below each field.
                lp.setMargins(50, 0, 50, 10);
                packNameInput.setLayoutParams(lp);
                packNameInput.setHint("Pack Name");
                packNameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                layout.addView(packNameInput);
                final EditText creatorInput = new EditText(getActivity());
                // setAutofillHints exists only from API 26 (Android O), so older devices skip the
                // hint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    creatorInput.setAutofillHints("name");
                }
                creatorInput.setLines(1);
                creatorInput.setLayoutParams(lp);
                creatorInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                creatorInput.setHint("Creator");
                layout.addView(creatorInput);
                builder.setView(layout);
                // No listener is set here, because the default handler would dismiss the dialog on
                // every press. The real listener is set on the button after show.
                builder.setPositiveButton("OK", null);
                builder.setNegativeButton("Cancel", new CancelClickListener(StickerPackListFragment.this));
                final AlertDialog dialog = builder.create();
                dialog.show();
                // getButton returns the button only once the dialog is shown, so this must follow
                // show(). CreatePackClickListener then dismisses the dialog only when both fields
                // are filled.
                final Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                okButton.setOnClickListener(new CreatePackClickListener(StickerPackListFragment.this, packNameInput, creatorInput, dialog));
                // Editor actions on the creator field are handled by EditorActionListener, which
                // receives the same OK button.
                creatorInput.setOnEditorActionListener(new EditorActionListener(StickerPackListFragment.this, okButton));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The repository's packs are saved here and in onPause.
        StickerPackStorage.saveStickerPacks(StickerPackRepository.packs, getActivity());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StickerPackStorage.saveStickerPacks(StickerPackRepository.packs, getContext());
        // Cancelling a running LoadPacksTask keeps its onPostExecute from running while the
        // fragment is paused. Passing true allows the background thread to be interrupted.
        if (loadTask != null && !loadTask.isCancelled())
            loadTask.cancel(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing first stops duplicates from piling up across resumes. Hidden packs never reach
        // the grid.
        packs.clear();
        for (StickerList sp:StickerPackRepository.packs) {
            if (!sp.hidden)
                packs.add(sp);
        }
        // The task below gets a copy of this list, so a later onResume can rebuild the list while
        // it runs; the copy holds the same pack objects, so the checkResult values it sets are the
        // ones this adapter shows.
        packAdapter = new StickerPackAdapter(packs, clickListener, adapterListener);
        packList.setAdapter(packAdapter);
        packList.setLayoutManager(new GridLayoutManager(getContext(), 2));

        // A new task is started on each resume; the previous one was cancelled in onPause.
        loadTask = new LoadPacksTask(this);
        loadTask.execute(new ArrayList<>(packs));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart by request code. Each branch checks data itself, and unknown
        // codes are ignored.
        if (requestCode == 200) {
            // result that may carry a validation error
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                final String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Log.e("StickerPackList", "Validation failed:" + validationError);
                }
            }
        } else if (data != null && requestCode == 2319) {
            // A single image chosen under 2319 becomes the tray of a new pack, named from the
            // static packName and creatorName.
            Uri imageDataUri = data.getData();
            ContentResolver contentResolver = getContext().getContentResolver();
            // A persistable read grant lets the app keep reading this URI after it restarts; the
            // URI is passed into the new pack.
            contentResolver.takePersistableUriPermission(imageDataUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            addNewPack(packName, creatorName, imageDataUri);
        }
        else if(requestCode == 3000)
        {
            Uri imageDataUri;
            if (data == null) {
                return;
            }
            // When several images are picked, ClipData holds them all and each becomes its own
            // pack. Example: three images add three packs with three UUIDs and start the details
            // screen three times. A single image comes back in getData instead.
            if (data.getClipData()!=null) {
                ClipData clipData = data.getClipData();

                for (int i = 0; i < clipData.getItemCount(); i++) {
                    imageDataUri = clipData.getItemAt(i).getUri();
                    ContentResolver contentResolver = getContext().getContentResolver();
                    contentResolver.takePersistableUriPermission(imageDataUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    addNewPack(packName, creatorName, imageDataUri);
                }
            }
            else
            {

                imageDataUri = data.getData();
                ContentResolver contentResolver = getContext().getContentResolver();
                contentResolver.takePersistableUriPermission(imageDataUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                addNewPack(packName, creatorName, imageDataUri);
            }
        }
        else if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        {
            CropImageView.CropResult result = CropImage.getActivityResult(data);
            // The cropped image's URI and crop shape go to CreateOwnStickerActivity as resultUri
            // and Shape. Its answer comes back under 1000.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                Intent i = new Intent(getActivity(), CreateOwnStickerActivity.class);
                i.putExtra("resultUri", resultUri.toString());
                i.putExtra("Shape",result.getCropShape());
                startActivityForResult(i,1000);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error is shown to the user as a short toast with the exception text.
                Exception error = result.getError();
                Toast.makeText(getContext(),"Fail : "+error,Toast.LENGTH_SHORT).show();
            }
        }
        else if(requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri imageDataUri = data.getData();
                // Without READ_EXTERNAL_STORAGE it asks for the permission and drops
                // this result, so no pack is added.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    StickerPackDetailsActivity.requestStoragePermission(getActivity());
                    return;
                }
                addNewPack(packName, creatorName, imageDataUri);
            }
        }
    }

    /**
     * Fills checkResult for each pack on a background thread, then refreshes the adapter on the
     * main thread.
     */
    public static class LoadPacksTask extends AsyncTask {

        /**
         * A weak reference, so a running task does not keep a closed fragment alive. Both steps
         * check it for null.
         */
        public final WeakReference<StickerPackListFragment> fragmentRef;

        public LoadPacksTask(StickerPackListFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // objects[0] is the copied list passed to execute in onResume.
            List<StickerList> packs = (List<StickerList>) objects[0];
            StickerPackListFragment fragment = fragmentRef.get();
            if (fragment != null) {

                for (StickerList pack : packs) {
                    // StickerHelper.isWhitelisted is called with each pack's identifier, and the
                    // answer is stored on the shared pack object.
                    pack.checkResult = StickerHelper.isWhitelisted(fragment.getActivity(), pack.identifier);
                }
            }
            // The list is returned even when the fragment is gone, with checkResult left
            // untouched.
            return packs;
        }

        @Override
        public void onPostExecute(Object packs) {
            StickerPackListFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Runs only if the fragment is still reachable. It reads packAdapter, which onResume
                // sets before starting the task.
                fragment.packAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The pack gets a random UUID that goes to the details screen as sticker_pack. It goes into
     * the repository only, and the shown list picks it up when onResume rebuilds it.
     */
    public final void addNewPack(String packName, String CreatorName, Uri trayUri) {
        // A fresh UUID on every call, so two packs with the same name and creator still get
        // different identifiers.
        String newUUID = UUID.randomUUID().toString();
        StickerList newPack = new StickerList(newUUID, packName, CreatorName, trayUri, "", "", "", "", getActivity(),false);
        // Adding to the repository is enough for onPause and onDestroy to save the pack.
        StickerPackRepository.packs.add(newPack);
        Intent i = new Intent(getActivity(), StickerPackDetailsActivity.class);
        i.putExtra("show_up_button", true);
        i.putExtra("sticker_pack", newUUID);
        // isNewlyCreated marks this opening as a creation, unlike the interstitial listeners,
        // which send only show_up_button and sticker_pack.
        i.putExtra("isNewlyCreated", true);
        startActivity(i);
    }
}
