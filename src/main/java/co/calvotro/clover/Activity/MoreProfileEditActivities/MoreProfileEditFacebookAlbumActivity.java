/*
 * Shows the signed-in user's Facebook photo albums, hands a picked album to
 * MoreProfileEditFacebookAlbumPicturesActivity and passes that screen's result back to the caller.
 * onCreate registers the login callback and then calls loadFacebookAlbum. That method waits for a
 * profile and token, checks the user_photos permission with one Graph request, then loads the
 * albums with a second and parses each into FBAlbumElement. When there is no session, no
 * permission or no album data, the login panel is shown, and its button starts a login whose
 * success calls loadFacebookAlbum again. onActivityResult feeds the CallbackManager so that login
 * results reach the registered callback.
 */
package co.calvotro.clover.Activity.MoreProfileEditActivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.calvotro.clover.Adapters.FacebookAlbumAdapter;
import co.calvotro.clover.Interfaces.OnItemClickListener;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreProfileEditFacebookAlbumActivity extends AppCompatActivity {

    // region Class Variables

    private TextView tv_title;
    private ImageButton ib_close;

    private RecyclerView recycler_view;
    private RelativeLayout container_facebook_login;
    private Button btn_facebook_login;
    private LinearLayout container_progress;

    /**
     * Number of delayed retries made while the profile or token is missing; it is reset to 0 only
     * when pollMax is reached.
     */
    private int pollAlbum;
    private final int pollMax = 5;

    private CallbackManager callbackManager;
    /**
     * Albums shown by the adapter; cleared and refilled in place on each successful album request.
     */
    private ArrayList<FBAlbumElement> alAlbum = new ArrayList<>();
    private FacebookAlbumAdapter adapter;
    private boolean isFromMixer = false;
    private boolean isFromSuccessStory = false;
    /**
     * Request code for the album pictures screen; only results with this code are passed back in
     * onActivityResult.
     */
    private final int iFACEBOOK_ALBUM_REQUEST_CODE = 12340;
    /**
     * Set only when the screen was not opened from sign-in detail; it gates the analytics event in
     * onResume.
     */
    private boolean shouldRecover = false ;

    /**
     * True whenever the intent has the from_sign_in_detail extra, whatever its value; it skips the
     * recovery check and is forwarded to the pictures screen.
     */
    private boolean isFromSignInDetail=false;

    // endregion Class Variables

    // region Extras
    public static final String sFACEBOOK_ALBUM_ID_TAG = "facebook album id";
    public static final String sFACEBOOK_ALBUM_NAME_TAG = "facebook album name";
    public static final String sFACEBOOK_ALBUM_COUNT_TAG = "facebook album count";

    // endregion Extras

    // region Overridden Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_profile_edit_facebook_album);

        isFromSignInDetail = getIntent().hasExtra("from_sign_in_detail");

        if(!isFromSignInDetail) {

            shouldRecover = Utilities.isRecoveryRequired(this);

            // Returns after setContentView but before the adapter, views and login callback are
            // set up.
            if (shouldRecover) return;
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isFromMixer = extras.getBoolean( "is_from_mixer" );
            // Both flags default to false and are only forwarded to the pictures screen.
            isFromSuccessStory = extras.getBoolean("FACEBOOK_ALBUM_FROM_SUCCESS_STORY", false);
        }

        adapter = new FacebookAlbumAdapter( this, alAlbum );
        adapter.setOnItemClickListener( new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position, Object item) {
                // Sends the tapped album's id, name and count plus the origin flags; the pictures
                // screen's result comes back through onActivityResult.
                Intent intent = new Intent(MoreProfileEditFacebookAlbumActivity.this, MoreProfileEditFacebookAlbumPicturesActivity.class );

                intent.putExtra(sFACEBOOK_ALBUM_ID_TAG, alAlbum.get(position).id);
                intent.putExtra(sFACEBOOK_ALBUM_NAME_TAG, alAlbum.get(position).name);
                intent.putExtra(sFACEBOOK_ALBUM_COUNT_TAG, alAlbum.get(position).count);
                intent.putExtra("is_from_mixer", isFromMixer);
                intent.putExtra("FACEBOOK_ALBUM_FROM_SUCCESS_STORY", isFromSuccessStory);
                if(isFromSignInDetail){
                    intent.putExtra("from_sign_in_detail", true );
                }

                startActivityForResult(intent, iFACEBOOK_ALBUM_REQUEST_CODE);

            }

        } );

        tv_title = (TextView) findViewById(R.id.tv_title);
        ib_close = (ImageButton) findViewById(R.id.ib_close);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        container_facebook_login = (RelativeLayout) findViewById(R.id.container_facebook_login);
        btn_facebook_login = (Button) findViewById(R.id.btn_facebook_login);
        container_progress = (LinearLayout) findViewById(R.id.container_progress);

        recycler_view.setLayoutManager( new LinearLayoutManager(this) );
        recycler_view.setAdapter( adapter );

        ib_close.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        } );

        btn_facebook_login.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(true);
                // Progress stays visible until the login callback or loadFacebookAlbum hides it.
                LoginManager.getInstance().logInWithReadPermissions(MoreProfileEditFacebookAlbumActivity.this, Arrays.asList("public_profile", "user_photos"));
            }
        } );

        // The callback is registered before the first load, so a login started from the login
        // panel has a receiver.
        setupLoginManager();
        loadFacebookAlbum();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!shouldRecover)
            AnalyticTracker.trackEvent("addFacebookPhotos");

    }

    // endregion Overridden Methods

    // region Facebook Album Methods

    private void setupLoginManager() {
        // onActivityResult forwards to the CallbackManager made here; a successful login reloads
        // the albums, and a cancelled one shows the login panel.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(
            callbackManager,
            new FacebookCallback<LoginResult>() {

                @Override
                public void onSuccess(LoginResult loginResult) {
                    loadFacebookAlbum();
                }

                @Override
                public void onCancel() {
                    showProgress(false);
                    updateView(true);
                }

                @Override
                public void onError(FacebookException exception) {
                    // An authorization error while a token exists logs out and starts login again,
                    // leaving the progress view up. With no token, the login prompt is shown again.
                    if (exception instanceof FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut();
                            LoginManager.getInstance().logInWithReadPermissions(MoreProfileEditFacebookAlbumActivity.this, Arrays.asList("public_profile", "user_photos"));
                        } else {
                            showProgress(false);
                            updateView(true);
                        }

                    } else {
                        // Any error other than an authorization error shows the login panel along
                        // with a message.
                        showProgress(false);
                        updateView(true);
                        GlobalDialogs.getInstance().showMessage(MoreProfileEditFacebookAlbumActivity.this, "Facebook Login Error");
                    }
                }

            }
        );

    }

    private void loadFacebookAlbum() {

        showProgress(true);

        // Profile and token may not be ready yet; retry a few times with growing delay
        if (Profile.getCurrentProfile() == null || AccessToken.getCurrentAccessToken() == null) {
            if (pollAlbum < pollMax) {
                pollAlbum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFacebookAlbum();
                    }

                }, 200 * pollAlbum);

            } else {
                pollAlbum = 0;
                showProgress(false);
                updateView(true);
            }

            return;
        }

        // The first request asks the user's permissions edge about user_photos; albums are fetched
        // only when that answer reports it granted.
        String requestUrl = "/" + Profile.getCurrentProfile().getId() + "/permissions";


        Bundle parameters = new Bundle();

        parameters.putString("permission", "user_photos");

        GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), requestUrl, parameters, HttpMethod.GET, new GraphRequest.Callback() {

            public void onCompleted( GraphResponse response ) {

                String grantedPermission = response.getRawResponse();
                // The raw response text is searched for the word granted rather than parsed as
                // JSON.
                if(grantedPermission != null && grantedPermission.contains("granted")){

                    String requestUrl = "/" + Profile.getCurrentProfile().getId() + "/albums";

                    Bundle parameters = new Bundle();
                    // Each album comes with id, name, count and picture, which are the keys
                    // FBAlbumElement reads.
                    parameters.putString("fields", "id, name, count, picture");

                    GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), requestUrl, parameters, HttpMethod.GET, new GraphRequest.Callback() {

                        public void onCompleted( GraphResponse response ) {

                            // Progress is hidden and the album view shown before the data check,
                            // which may switch back to the login panel.
                            showProgress(false);
                            updateView(false);

                            JSONObject jResponse = response.getJSONObject();

                            if (jResponse == null || jResponse.isNull("data")) {
                                LoginManager.getInstance().logOut();
                                updateView(true);
                                return;
                            }

                            JSONArray jData = jResponse.optJSONArray("data");

                            // Previous albums are dropped, so a reload replaces the list instead
                            // of appending to it.
                            alAlbum.clear();

                            for (int i = 0; i < jData.length(); i++) {
                                JSONObject jObj = jData.optJSONObject(i);

                                FBAlbumElement fb = new FBAlbumElement(jObj);
                                alAlbum.add(fb);

                            }

                            adapter.notifyDataSetChanged();

                        }

                    } );

                    GraphRequest.executeBatchAsync(new GraphRequest[]{request});
                } else {

                    LoginManager.getInstance().logOut();  // in case of permission is not granted, logout the session.
                    showProgress(false);
                    updateView(true);

                }

            }
        } );

        // Both requests run asynchronously, so this method returns before any album data arrives.
        GraphRequest.executeBatchAsync( new GraphRequest[]{ request } );

    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // Results from the pictures screen also end this screen. Result code 9999 copies the two
        // error extras into a new intent. RESULT_OK forwards the received data when
        // extra_success_story_photo_action is 3, and an empty intent otherwise. Any other result
        // code leaves this screen open.
        if (requestCode == iFACEBOOK_ALBUM_REQUEST_CODE) {
            Intent i = new Intent();

            if (resultCode == 9999) {

                i.putExtra("error response", data.getStringExtra("error response"));
                i.putExtra("error response code", data.getStringExtra("error response code"));
                setResult( resultCode, i );
                finish();

            }

            if (resultCode == RESULT_OK) {

                if (data != null && data.getIntExtra("extra_success_story_photo_action", -1) == 3) {
                    setResult( RESULT_OK, data );
                    finish();
                } else {
                    setResult( RESULT_OK, i );
                    finish();
                }
            }
        }

        // Every result, including Facebook login's, is passed to the CallbackManager, which is how
        // the callback from setupLoginManager gets called.
        callbackManager.onActivityResult( requestCode, resultCode, data );
    }

    // endregion Facebook Album Methods

    // region View Methods

    private void updateView( boolean showLogin ) {

        // showLogin true shows the login panel titled LOGIN; false hides it and titles the screen
        // CHOOSE ALBUM.
        tv_title.setText( showLogin ? "LOGIN" : "CHOOSE ALBUM" );
        container_facebook_login.setVisibility( showLogin ? View.VISIBLE : View.GONE );

    }

    private void showProgress( boolean isShowProgress ) {
        container_progress.setVisibility( isShowProgress ? View.VISIBLE : View.GONE );
    }

    // endregion View Methods

    // region Inner Classes
    public static class FBAlbumElement {

        // region Class Variables

        public String id, name;
        /**
         * Fields stay null or 0 when the album JSON lacks them.
         */
        public int count;
        /**
         * Cover image address taken from picture.data.url and read through getAlbumCoverUrl.
         */
        private String url;

        // endregion Class Variables

        // region Constructors

        /**
         * Private constructor {@link FBAlbumElement}
         */
        private FBAlbumElement(JSONObject jData) {
            // A null or empty object leaves every field unset; otherwise each key is read only
            // when it is present and non-null.
            super();

            if ( jData == null || jData.length() <= 0 )

                return;

            if ( !jData.isNull( "id" ) )

                this.id = jData.optString( "id" );

            if ( !jData.isNull( "name" ) )

                this.name = jData.optString( "name" );

            if ( !jData.isNull( "count" ) )

                this.count = jData.optInt( "count" );

            if ( !jData.isNull( "picture" ) ) {

                // The cover address is nested two objects deep, picture and then data, and is set
                // only when both levels and url exist.
                JSONObject jPicture = jData.optJSONObject( "picture" );

                if ( !jPicture.isNull( "data" ) ) {

                    JSONObject jData2 = jPicture.optJSONObject( "data" );

                    if ( !jData2.isNull( "url" ) )

                        this.url = jData2.optString( "url" );

                }

            }

        }


        // endregion Constructors

        // region Get Methods

        public String getAlbumCoverUrl() {
            // Null when the album JSON had no picture data.
            return url;
        }

        // endregion Get Methods

    }
    // endregion Inner Classes

}
