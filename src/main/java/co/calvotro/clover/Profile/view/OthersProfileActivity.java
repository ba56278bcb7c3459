package co.calvotro.clover.Profile.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.R;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.ArrayList;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import co.calvotro.clover.Interfaces.ClickListener;
import java.lang.reflect.Method;
import unnamed.CipherState;
import unnamed.ReflectionCache;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import co.calvotro.clover.Discover.view.GiftExplanationFragment;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.C.Constants;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.widget.TextView;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;
import java.util.Iterator;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import java.util.AbstractCollection;
import android.telephony.cdma.CdmaCellLocation;
import android.util.TypedValue;
import android.view.KeyEvent;
import unnamed.BlockCipherState;
import unnamed.CharCipherState;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.Profile.gift.GiftActivity;
import co.calvotro.clover.customviews.GlobalDialogs;
import android.content.DialogInterface;
import android.media.AudioTrack;
import android.view.Gravity;
import unnamed.AudioAttributesImplApi21Parcelizer;
import unnamed.DynamicLoader;
import unnamed.MediaBrowserCompat;
import android.content.res.Resources;
import unnamed.ResourcesWrapper;

/**
 * Builds on BaseSessionActivity, from which it uses the context and activityContext fields and the
 * recoverAppNow and shouldRecoverApp checks. Nested anonymous listeners cannot call this class's
 * private members directly, so they go through the package-private static helpers such as
 * getProfileUser, getScrollView, openChat and toggleFavorite. Those helpers take the activity as
 * their first argument, and changing their signatures means changing every listener that calls
 * them.
 */
public class OthersProfileActivity extends BaseSessionActivity {
   public static final byte[] KEY_BYTES = {};
   public static final int KEY_OFFSET;
   private static int decodeState;
   private static int decodeSeed;
   // Counters stepped on every call; their parity picks the guarded branches below.
   static int opaqueState;
   static int opaqueSeed;
   private static char[] decodeChars;
   private static long decodeKey;
   /**
    * Created in initViews around the photos list. After photos is refilled, the success path of
    * loadProfile and refreshPhotos call notifyDataSetChanged on this adapter, and loadProfile also
    * hands it the loaded user through setUser before the refill.
    */
   private CarouselPhotoAdapter carouselAdapter;
   private RecyclerView photoList;
   private DiscoverScrollView scrollView;
   private CloverButton actionButton;
   private ImageButton menuButton;
   private CarouselCircleButton firstCircleButton;
   private CarouselCircleButton secondCircleButton;
   private AppCompatImageView avatarView;
   private ConstraintLayout constraintLayout;
   private AppCompatImageView imageView;
   private AppCompatTextView nameText;
   private AppCompatTextView subtitleText;
   private FlowLayout flowLayout;
   private RelativeLayout firstRelativeLayout;
   private RelativeLayout secondRelativeLayout;
   private RelativeLayout thirdRelativeLayout;
   private AppCompatImageView secondImageView;
   private FlowLayout tagLayout;
   private CloverButton cancelButton;
   private ImageButton closeButton;
   private AppCompatImageView[] imageViews;
   private CarouselCircleButton notifyButton;
   private AppCompatTextView statusText;
   private AppCompatTextView[] textViews;
   private AppCompatTextView detailText;

    ///////// USER DATA //////////
    private ProfileUser profileUser;
   /**
    * Read only through isFromChat by the chat button listener. It can become true only on the
    * onCreate path that reads the username from a plain intent extra, and it keeps its false
    * default on the bundle and user id paths.
    */
   private boolean fromChat = false;
   private boolean firstFlag = false;
   /**
    * Passed to the CarouselPhotoAdapter constructor in initViews and never reassigned afterwards.
    * loadProfile, refreshPhotos and onActivityResult empty it with clear and fill it again with
    * addAll. The trimToSize that follows each clear drops the old backing array before the new
    * photos are added.
    */
   private ArrayList<Photo> photos = new ArrayList<>();
   private boolean secondFlag = false;
   private final int requestCode;

   static {
      // Starting values for the shared static counters: each pair begins at 0 and 1. Every later
      // update stores a sum of non-negative values modulo 128, so these counters stay within 0 to
      // 127 for as long as the process runs.
      KEY_OFFSET = 117;
      decodeState = 0;
      decodeSeed = 1;
      opaqueState = 0;
      opaqueSeed = 1;
      flowParity = 0;
      flowCounterAlt = 1;
      stepCounter = 0;
      stepSeed = 1;
      flowCounter = 0;
      flowState = 1;
      tempIndex = 0;
      tempCounter = 1;
      tempIndexNext = 1;
      readStateA = 0;
      readStateB = 1;
      branchCounter = 0;
      branchMirror = 1;
      itemCallbackIndex = 0;
      customActionIndex = 1;
      cursorIndex = 0;
      cursorStep = 1;
      decodeChars = new char[]{};
      decodeKey = -4504349785617667768L;
   }

   public OthersProfileActivity() {
      requestCode = 17;
   }

   /**
    * Gives code outside the instance, such as the response and dialog callbacks through
    * getDialogContext, getResponseContext and contextOf, the context field inherited from the base
    * class. The five methods that follow read the same field and differ only in the arithmetic
    * they apply to opaqueState and opaqueSeed around that read.
    */
   static Context obtainContext(OthersProfileActivity activity) {
      int next = opaqueSeed + 117;
      opaqueState = next % 128;
      Context context = activity.context;
      if (next % 2 != 0) {
         // Obfuscation guard: deliberately throws in this branch.
         int trap = 39 / 0;
      }
      return context;
   }

   static Context fetchContext(OthersProfileActivity activity) {
      int next = opaqueState + 99;
      opaqueSeed = next % 128;
      boolean even = next % 2 == 0;
      Context context = activity.context;
      if (even) {
         // Obfuscation guard: deliberately throws in this branch.
         int length = ((Object[]) null).length;
      }
      int after = opaqueState + 55;
      opaqueSeed = after % 128;
      return context;
   }

   static Context readContext(OthersProfileActivity activity) {
      int next = opaqueSeed + 97;
      opaqueState = next % 128;
      Context context = activity.context;
      int after = opaqueState + 77;
      opaqueSeed = after % 128;
      if (after % 2 != 0) {
         return context;
      }
      // Obfuscation guard: deliberately throws in this branch.
      int trap = 94 / 0;
      return context;
   }

   static Context lookupContext(OthersProfileActivity activity) {
      int next = opaqueState + 107;
      opaqueSeed = next % 128;
      Context context = activity.context;
      int after = opaqueSeed + 71;
      opaqueState = after % 128;
      if (after % 2 != 0) {
         // Obfuscation guard: deliberately throws in this branch.
         int trap = 64 / 0;
         return context;
      }
      return context;
   }

   /**
    * Anything thrown inside the body is passed to rethrowUnchecked. That lets a checked exception
    * leave this method unchanged even though the method declares no throws clause.
    */
   static Context resolveContext(OthersProfileActivity activity) {
      try {
         int next = opaqueState + 39;
         opaqueSeed = next % 128;
         Context context = activity.context;
         int after = opaqueState + 5;
         opaqueSeed = after % 128;
         if (after % 2 != 0) {
            return context;
         }
         // Obfuscation guard: deliberately throws in this branch.
         int trap = 94 / 0;
         return context;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   static Context currentContext(OthersProfileActivity activity) {
      int next = opaqueSeed + 9;
      opaqueState = next % 128;
      boolean odd = next % 2 != 0;
      Context context = activity.context;
      if (odd) {
         // Obfuscation guard: deliberately throws in this branch.
         int length = ((Object[]) null).length;
      }
      int after = opaqueSeed + 109;
      opaqueState = after % 128;
      return context;
   }

   /**
    * Both branches ask SessionHelper for the same ProfileDetailSetting: the option catalog of
    * ethnicities, body shapes, zodiacs, schools and the like that bindProfileInfo compares the
    * profile's stored keys against. Nothing caches the result here, so every call to this method
    * or to detailSetting() fetches it again.
    */
   private static ProfileDetailSetting loadProfileDetailSetting() {
      try {
         int next = opaqueState + 57;
         opaqueSeed = next % 128;
         ProfileDetailSetting setting;
         if (next % 2 == 0) {
            setting = SessionHelper.getProfileDetailSetting();
            // Obfuscation guard: deliberately throws in this branch.
            int trap = 73 / 0;
         } else {
            setting = SessionHelper.getProfileDetailSetting();
         }
         int after = opaqueState + 101;
         opaqueSeed = after % 128;
         if (after % 2 != 0) {
            return setting;
         }
         // Obfuscation guard: deliberately throws in this branch.
         int length = ((Object[]) null).length;
         return setting;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * super.onCreate runs first, then recoverAppNow. When recoverAppNow reports true, the method
    * returns before setContentView, so on that path no view exists and none of the fields below
    * are bound. Any later code that runs for this instance must not assume the layout was
    * inflated.
    */
   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (recoverAppNow()) {
         return;
      }
      setContentView(R.layout.activity_others_profile);
      // Which user to show is decided by the first source present: a bundle extra holding the
      // username, then a plain username extra, then a user id extra. Only the user id path can
      // redirect to ProfileActivity. Whichever value is found is stored in username or userId for
      // loadProfile to read.
      Intent intent = getIntent();
      // Extra keys are decoded at runtime.
      Object[] bundleKey = new Object[1];
      decodeString(new byte[]{1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1}, false, new int[]{}, bundleKey);
      Bundle bundleExtra = intent.getBundleExtra(((String) bundleKey[0]).intern());
      // With a bundle extra present, username comes from that bundle and no other extra is read,
      // so userId keeps its empty default and loadProfile queries by name.
      if (bundleExtra != null) {
         Object[] valueKey = new Object[1];
         decodeString(new byte[]{}, true, new int[]{}, valueKey);
         // Bundle.getString returns null for a missing key, which leaves username null.
         // loadProfile checks for null before it trims the name, so that case falls through to the
         // local fallback.
         username = bundleExtra.getString(((String) valueKey[0]).intern());
      } else {
         Intent valueIntent = getIntent();
         Object[] valueKey = new Object[1];
         decodeString(new byte[]{}, true, new int[]{}, valueKey);
         if (valueIntent.hasExtra(((String) valueKey[0]).intern())) {
            int next = opaqueSeed + 23;
            opaqueState = next % 128;
            Intent stringIntent = getIntent();
            Object[] stringKey = new Object[1];
            decodeString(new byte[]{}, true, new int[]{}, stringKey);
            username = stringIntent.getStringExtra(((String) stringKey[0]).intern());
            Intent flagIntent = getIntent();
            Object[] flagKey = new Object[1];
            decodeString(new byte[]{}, true, new int[]{}, flagKey);
            // This is the only place fromChat is assigned. It is true when the launching intent
            // carries the extra whose key is decoded just above, and the chat button then closes
            // this screen instead of opening a conversation.
            fromChat = flagIntent.hasExtra(((String) flagKey[0]).intern());
         } else {
            Intent userIntent = getIntent();
            Object[] userKey = new Object[1];
            // The user id extra is the last source checked. When none of the three sources is
            // present, both userId and username stay empty, and loadProfile ends by hiding the
            // spinner and showing the retry view, because no profile is held yet.
            decodeString(new byte[]{1, 1}, true, new int[]{}, userKey);
            if (userIntent.hasExtra(((String) userKey[0]).intern())) {
               Intent idIntent = getIntent();
               Object[] idKey = new Object[1];
               decodeString(new byte[]{1, 1}, true, new int[]{}, idKey);
               String stringExtra = idIntent.getStringExtra(((String) idKey[0]).intern());
               // getStringExtra gives null when the extra holds no string, so userId can be stored
               // as null here. The null check right after this line and the one in loadProfile
               // both guard against that case.
               userId = stringExtra;
               if (stringExtra != null) {
                  int next = opaqueState + 31;
                  opaqueSeed = next % 128;
                  // A blank id skips the self check. loadProfile skips a blank id in the same way,
                  // then tries username, which is still empty on this path.
                  if (!stringExtra.trim().isEmpty()) {
                     int after = opaqueSeed + 79;
                     opaqueState = after % 128;
                     // The signed-in user's own profile opens in ProfileActivity instead.
                     if (userId.equals(SessionHelper.getCurrentUser().getUserId())) {
                        // Calling finish() and then returning keeps the views from being bound and
                        // the profile from loading on a screen that is already closing.
                        // FLAG_ACTIVITY_SINGLE_TOP reuses a ProfileActivity already at the top of
                        // the task instead of stacking a second one. The overridden finish() below
                        // still runs and sets the result.
                        startActivity(new Intent(this, ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                        finish();
                        return;
                     }
                  }
               }
            }
         }
      }
      // The close and menu buttons must be found before initViews, because initViews attaches
      // click listeners to both and would dereference null fields if these lookups came later.
      closeButton = findViewById(R.id.ib_close);
      menuButton = findViewById(R.id.ib_menu);
      initViews();
      // initCarousel only calls loadProfile, so the network request starts after every view and
      // the adapter exist. Its callbacks touch progressView, carouselAdapter, the detail rows and
      // the chip containers, all of which initViews has bound by then.
      initCarousel();
   }
    private static int stringParity;
    private static int stringCounter;
    static int flowParity;
    static int flowCounterAlt;
    private RecyclerView carouselRecyclerView;
    private CloverButton shareProfileButton;
    private CarouselCircleButton chatButton;
    private CarouselCircleButton giftButton;
    private AppCompatImageView arrowView;
    private ConstraintLayout nameAgeContainer;
    private AppCompatImageView favAnimView;
    private AppCompatTextView cloverIdText;
    private AppCompatTextView ageText;
    private FlowLayout socialContainer;
    private RelativeLayout deactivatedUserView;
    private RelativeLayout tapRetryView;
    private RelativeLayout progressView;
    private AppCompatImageView badgeView;
    private FlowLayout interestContainer;
    private CloverButton blockReportButton;
    /**
     * bindProfileInfo treats index n in detailIcons and detailTexts, and child n of
     * personalDetailsContainer, as the same personal-detail row. That holds because initViews
     * fills both arrays and appends the rows to the container in the same loop order.
     */
    private AppCompatImageView[] detailIcons;
    private CarouselCircleButton favButton;
    private AppCompatTextView[] detailTexts;
    private AppCompatTextView bioText;
    private LinearLayout personalDetailsContainer;
    private int mode;

    // Binds the views, builds the personal-details rows and wires the click listeners.
    private void initViews() {
        // Order matters here. nameAgeContainer must be found before the arrow, which is looked up
        // inside it, and scrollView must exist before the circle buttons receive it through
        // setScrollView and before the views found through scrollView.findViewById.
        nameAgeContainer = findViewById(R.id.circle_button_name_age_container);
        (scrollView = (DiscoverScrollView) findViewById(R.id.parent_carousel_scroll_view))
                .setStickyView((AppCompatImageView) findViewById(R.id.stickyView));
        // The scroll view is told that it runs in the other-profile layout mode and which
        // container holds the name, the age and the circle buttons. Both calls need
        // nameAgeContainer, which is bound just above.
        scrollView.setLayoutMode(DiscoverScrollView.LayoutMode.OTHERS_PROFILE);
        scrollView.setCircleButtonNameAgeContainer(nameAgeContainer);
        carouselRecyclerView = scrollView.findViewById(R.id.carousel_recycler_view);
        giftButton = findViewById(R.id.ib_profile_gift);
        chatButton = findViewById(R.id.ib_profile_chat);
        favButton = findViewById(R.id.ib_profile_fav);
        favAnimView = findViewById(R.id.iv_profile_fav_anim);
        chatButton.setScrollView(scrollView);
        giftButton.setScrollView(scrollView);
        favButton.setScrollView(scrollView);
        arrowView = nameAgeContainer.findViewById(R.id.arrow);
        nameText = findViewById(R.id.tv_profile);
        badgeView = findViewById(R.id.iv_profile_badge);
        ageText = findViewById(R.id.tv_profile_age);
        cloverIdText = findViewById(R.id.tv_clover_id);
        bioText = scrollView.findViewById(R.id.tv_profile_bio);
        personalDetailsContainer = scrollView.findViewById(R.id.personal_details_container);
        interestContainer = scrollView.findViewById(R.id.container_interest);
        socialContainer = scrollView.findViewById(R.id.container_social);
        blockReportButton = scrollView.findViewById(R.id.btn_block_report);
        shareProfileButton = scrollView.findViewById(R.id.share_profile);
        progressView = findViewById(R.id.view_progress);
        tapRetryView = findViewById(R.id.view_tap_retry);
        deactivatedUserView = findViewById(R.id.view_deactivated_user);
        RecyclerView view = carouselRecyclerView;
        int i = 0;
        // Orientation 0 is LinearLayoutManager's horizontal orientation, and false means no
        // reversed layout. Together with the PagerSnapHelper attached below, a fling in the
        // carousel settles on a single photo instead of stopping between two.
        view.setLayoutManager(new LinearLayoutManager(this, 0, false));
        // On a first launch profileUser is still null when the adapter is built. The success path
        // of loadProfile later passes the loaded user through setUser and refills photos before it
        // calls notifyDataSetChanged.
        CarouselPhotoAdapter adapter = carouselAdapter = new CarouselPhotoAdapter(context,
                profileUser, photos);
        carouselRecyclerView.setAdapter(adapter);
        new PagerSnapHelper().attachToRecyclerView(carouselRecyclerView);
        // Seventeen personal-detail rows are inflated before anything is wired. The loop below
        // inflates one row per pass, and its exit branch is the code that sets the icons and
        // attaches the listeners.
        View[] views = new View[17];
        detailIcons = new AppCompatImageView[17];
        detailTexts = new AppCompatTextView[17];
        int i1 = 0;
        while (true) {
            // The check at the top of the loop body is the exit. Once i1 reaches 17, every row
            // exists, so this branch sets the fixed row icons, attaches every click listener and
            // returns from initViews.
            if ((i1 < 17 ? 0 : 1) != 0) {
                // Icons are fixed here for every row except 2, 5 and 6. bindProfileInfo sets those
                // per user, for gender, body type and zodiac, and it also replaces the icon on row
                // 13 with a pets icon when the user has a matching pets option.
                detailIcons[0].setImageResource(R.drawable.icon_personaldetails_active);
                detailIcons[1].setImageResource(R.drawable.icon_personaldetails_location);
                detailIcons[3].setImageResource(R.drawable.icon_personaldetails_height);
                detailIcons[4].setImageResource(R.drawable.icon_personaldetails_ethnicity);
                detailIcons[7].setImageResource(R.drawable.icon_personaldetails_bodytype);
                detailIcons[8].setImageResource(R.drawable.icon_personaldetails_school);
                detailIcons[9].setImageResource(R.drawable.icon_personaldetails_occupation);
                detailIcons[10].setImageResource(R.drawable.icon_personaldetails_income);
                detailIcons[11].setImageResource(R.drawable.icon_personaldetails_children);
                detailIcons[12].setImageResource(R.drawable.icon_personaldetails_religion);
                detailIcons[13].setImageResource(R.drawable.icon_personaldetails_sign);
                detailIcons[14].setImageResource(R.drawable.icon_personaldetails_smoking);
                detailIcons[15].setImageResource(R.drawable.icon_personaldetails_drinking);
                detailIcons[16].setImageResource(R.drawable.icon_personaldetails_drugs);
                OthersProfileActivity activity = this;
                closeButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view2) {
                        activity.finish();
                    }
                });
                menuButton.setOnClickListener(new ClickListener() {
                    public static final byte[] nameBytes = {};
                    public static final int nameSeed;
                    private static int decodeParity;
                    private static int decodeCounter;
                    private static int clickSeed;
                    private static int clickState;
                    private static int cipherKey;

                    static {
                        nameSeed = 136;
                        decodeParity = 0;
                        decodeCounter = 1;
                        clickSeed = 0;
                        clickState = 1;
                        cipherKey = 1932100627;
                    }

                    @Override
                    public void onClicked(View view) {
                        int i = clickSeed + 25;
                        clickState = i % 128;
                        int i1 = i % 2;
                        // The menu ignores taps until a profile has loaded. The fragment receives
                        // the current ProfileUser as a parcelable argument, so there is nothing to
                        // pass before the first successful load.
                        if (OthersProfileActivity.getProfileUser(OthersProfileActivity.this) != null) {
                            Fragment fragment = new OthersProfileMenuFragment();
                            Bundle bundle = new Bundle();
                            int i2 = (ViewConfiguration.getTapTimeout() >> 16) + 4;
                            char[] cs = {};
                            int i3 = 0;
                            int i4 = 4 - View.getDefaultSize(0, 0);
                            int i5 = 301 - View.MeasureSpec.getSize(0);
                            Object[] os;
                            Object[] os1 = os = new Object[1];
                            // The argument key comes from this listener's own decodeString, with
                            // its length, rotation and offset arguments computed from platform
                            // calls rather than written as literals.
                            decodeString(i2, cs, true, i4, i5, os);
                            bundle.putParcelable(((String) os1[0]).intern(),
                                    OthersProfileActivity.getProfileUser(OthersProfileActivity.this));
                            fragment.setArguments(bundle);
                            try {
                                // The menu fragment is added over R.id.root_view instead of
                                // replacing its content, and it goes on the back stack so Back
                                // removes it. commit can throw, for example after the activity has
                                // saved its state. The exception is printed and the tap simply
                                // ends.
                                OthersProfileActivity.this.getSupportFragmentManager().beginTransaction()
                                        .add(R.id.root_view, fragment).addToBackStack(null).commit();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            int i6 = clickSeed + 21;
                            clickState = i6 % 128;
                            if ((i6 % 2 == 0 ? 1 : i3) != 1) {
                                return;
                            }
                            try {
                                int length = ((Object[]) null).length;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }

                    // Decodes an obfuscated string: shifts each char, runs it through hidden
                    // reflective helpers, then optionally rotates and reverses the result.
                    private static void decodeString(int i, char[] cs, boolean z, int a1, int i1, Object[] os) {
                        // Works in three passes over i characters. First, each source char plus i1
                        // is passed with cipherKey to a helper found by reflection. Second, when
                        // a1 is positive, the buffer is rotated left by a1. Third, when z is set,
                        // the buffer is reversed. The string stored in os[0] always has exactly i
                        // chars.
                        CipherState state = new CipherState();
                        char[] cs1 = new char[i];
                        state.index = 0;
                        while (true) {
                            int i2;
                            try {
                                i2 = state.index < i ? 69 : 85;
                            } catch (Exception e1) {
                                throw e1;
                            }
                            // While state.index is below i, the per-char pass runs. Reaching i
                            // falls through to the rotation and reverse steps, which end the
                            // method with a return.
                            if (i2 != 85) {
                                int i3 = decodeCounter + 39;
                                decodeParity = i3 % 128;
                                int i4 = i3 % 2;
                                int i5;
                                try {
                                    i5 = state.index;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                                char c = cs[i5];
                                try {
                                    state.value = c;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                                try {
                                    // Each output char starts as i1 plus the source char, cut to
                                    // 16 bits by the char cast. For example, i1 = 10 and a source
                                    // value of 50 give 60, and that value then goes to the
                                    // reflective helper together with cipherKey.
                                    cs1[state.index] = (char) (i1 + state.value);
                                    int i6 = state.index;
                                    char c1 = cs1[i6];
                                    int a2 = cipherKey;
                                    char charValue;
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = a2;
                                        os1[0] = (int) c1;
                                        // The Method found by findClass and getMethod is cached in
                                        // ReflectionCache.cache under a fixed int key. Later chars
                                        // and later calls take it from the cache instead of
                                        // looking the class up again.
                                        Object o = ReflectionCache.cache.get(1741952746);
                                        if (o == null) {
                                            o = ((Class) ReflectionCache.findClass(1739
                                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                                    (char) (1012 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                    61 - ExpandableListView.getPackedPositionChild(0L)))
                                                    .getMethod("", int.class, int.class);
                                            ReflectionCache.cache.put(1741952746, o);
                                        }
                                        // The helper returns a boxed Character, and it replaces
                                        // the char at the same position in cs1.
                                        charValue = (Character) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e1);
                                    }
                                    cs1[i6] = charValue;
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = state;
                                        os1[0] = state;
                                        // No statement in this loop increments state.index, and
                                        // reaching i is the loop's only exit. This second helper
                                        // receives the CipherState twice and is the call that
                                        // moves the index forward.
                                        Object o = ReflectionCache.cache.get(1215437583);
                                        if (o == null) {
                                            Class c2 = (Class) ReflectionCache.findClass(View.MeasureSpec.makeMeasureSpec(0,
                                                    0) + 1540, (char) (View.MeasureSpec.getSize(0) + 30485),
                                                    View.MeasureSpec.getMode(0) + 1);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] os2 = new Object[1];
                                            decodeName(b, b1, (byte) b1, os2);
                                            o = c2.getMethod((String) os2[0], Object.class, Object.class);
                                            ReflectionCache.cache.put(1215437583, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                        continue;
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e1);
                                    }
                                } catch (Exception e1) {
                                    throw e1;
                                }
                            }
                            // This is a left rotation by a1. With i = 5 and a1 = 2, the text abcde
                            // becomes cdeab: the first a1 chars move to the end and the rest shift
                            // to the front.
                            if ((a1 > 0 ? 1 : 0) != 0) {
                                state.shift = a1;
                                char[] cs2 = new char[i];
                                System.arraycopy(cs1, 0, cs2, 0, i);
                                System.arraycopy(cs2, 0, cs1, i - state.shift, state.shift);
                                System.arraycopy(cs2, state.shift, cs1, 0, i - state.shift);
                            }
                            // When z is set, the rotated buffer is copied into cs2 back to front.
                            // The same reflective helper is again what advances state.index, since
                            // the loop has no increment of its own.
                            if (z) {
                                char[] cs2 = new char[i];
                                state.index = 0;
                                while (state.index < i) {
                                    int i3 = decodeParity + 51;
                                    decodeCounter = i3 % 128;
                                    int i4 = i3 % 2;
                                    cs2[state.index] = cs1[i - state.index - 1];
                                    try {
                                        Object[] os1 = new Object[2];
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o = ReflectionCache.cache.get(1215437583);
                                        if (o == null) {
                                            Class c = (Class) ReflectionCache.findClass(TextUtils.indexOf("",
                                                    '0', 0, 0) + 1541,
                                                    (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 30485),
                                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            Object[] os2 = new Object[1];
                                            decodeName(b, b1, (byte) b1, os2);
                                            o = c.getMethod((String) os2[0], Object.class, Object.class);
                                            ReflectionCache.cache.put(1215437583, o);
                                        }
                                        ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e1);
                                    }
                                }
                                cs1 = cs2;
                            }
                            // The finished buffer is returned through os[0] as a String; callers
                            // then intern it before using it as a bundle key.
                            os[0] = new String(cs1);
                            return;
                        }
                    }

                    // Builds a method name from the running sum of nameBytes.
                    private static void decodeName(byte b, short s, short s1, Object[] os) {
                        int i = 1 - s1 * 2;
                        int i1 = 3 - s * 2;
                        byte[] bs = nameBytes;
                        int i2 = b * 3 + 104;
                        byte[] bs1 = new byte[i];
                        int i3 = i - 1;
                        int i4;
                        if (bs == null) {
                            i2 += i3;
                            i4 = 0;
                        } else {
                            i4 = 0;
                        }
                        while (true) {
                            bs1[i4] = (byte) i2;
                            if (i4 == i3) {
                                // String(byte[], int) is the old high-byte constructor. With a
                                // high byte of 0, each byte b becomes the char (b & 0xff), so
                                // every output char falls in 0 to 255.
                                os[0] = new String(bs1, 0);
                                return;
                            }
                            i4++;
                            i1++;
                            i2 += bs[i1];
                        }
                    }
                });
                chatButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        // The fromChat check comes before isActionBlocked. Closing the screen
                        // therefore works even when the profile never loaded, when the user is
                        // blocked, or when the account is deactivated.
                        if (OthersProfileActivity.isFromChat(OthersProfileActivity.this)) {
                            OthersProfileActivity.this.finish();
                            return;
                        }
                        // isActionBlocked does more than test. For a blocked or deactivated user
                        // it also shows the matching dialog, so the listener only has to return
                        // without acting.
                        if (OthersProfileActivity.isActionBlocked(OthersProfileActivity.this)) {
                            return;
                        }
                        OthersProfileActivity.openChat(OthersProfileActivity.this);
                    }
                });
                giftButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.isActionBlocked(OthersProfileActivity.this)) {
                            return;
                        }
                        OthersProfileActivity.openGift(OthersProfileActivity.this);
                    }
                });
                favButton.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.isActionBlocked(OthersProfileActivity.this)) {
                            return;
                        }
                        OthersProfileActivity.toggleFavorite(OthersProfileActivity.this);
                    }
                });
                // Toggles the page position. Anywhere below the top, a tap jumps back to the top.
                // At the very top, the tap calls scrollDown with 22.
                arrowView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        if (OthersProfileActivity.getScrollView(OthersProfileActivity.this).getScrollY() > 0) {
                            OthersProfileActivity.getScrollView(OthersProfileActivity.this)
                                    .scrollToTop();
                            return;
                        }
                        OthersProfileActivity.getScrollView(OthersProfileActivity.this)
                                .scrollDown(22);
                    }
                });
                shareProfileButton.setOnClickListener(new OthersProfileActivity$7(this));
                blockReportButton.setOnClickListener(new OthersProfileActivity$8(this));
                // Retry goes through resetState, which clears loadStarted first. A direct call to
                // loadProfile would return at its guard after the first attempt.
                tapRetryView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity.retryLoading(OthersProfileActivity.this);
                    }
                });
                int i2 = flowCounterAlt + 67;
                flowParity = i2 % 128;
                if ((i2 % 2 != 0 ? 1 : i) != 1) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i2 = flowParity + 113;
            flowCounterAlt = i2 % 128;
            int i3 = i2 % 2;
            // Each row is inflated with attachToRoot set to false, so the row can be stored in
            // views and searched for its icon and text before addView appends it. Appending in
            // loop order keeps each row's child index equal to i1.
            View view1 = views[i1] = getLayoutInflater().inflate(R.layout.item_personal_details, personalDetailsContainer, false);
            detailIcons[i1] = (AppCompatImageView) view1.findViewById(R.id.icon);
            detailTexts[i1] = (AppCompatTextView) views[i1].findViewById(R.id.item_text);
            personalDetailsContainer.addView(views[i1]);
            i1++;
        }
    }

    /**
     * Both default to empty strings. loadProfile treats null, empty and blank values alike as
     * missing and falls back in the order id, then name.
     */
    private String userId = "";
    private String username = "";

    private boolean dataLoaded = false;
    private boolean loadStarted = false;
    private CarouselCircleButton secondaryButton;
    private AppCompatImageView iconView;

    // Step counters advanced on each pass; their parity selects the branch taken
    static int stepCounter;

    static int stepSeed;

    // The screen was opened from the conversation with this user: the chat button goes back to it
    static boolean isFromChat(OthersProfileActivity activity) {
        return activity.fromChat;
    }

    // Chat, gifts and faves wait for the profile, and stop at a blocked or deactivated user
    static boolean isActionBlocked(OthersProfileActivity activity) {
        return activity.profileUser == null || activity.checkAndShowDialog();
    }

    // Faves the user (refreshProfile sends the fave), or takes the fave back when the viewer has faved
    // already (relationship 1 or 3) and loads the profile again
    static void toggleFavorite(OthersProfileActivity activity) {
        ProfileUser user = activity.profileUser;
        // After an unfave, the callback reloads the whole profile through resetState, so the
        // relationship value is read again. The reload is skipped when the screen is already
        // finishing.
        ApiAskCallback callback = response -> {
            if (!activity.isFinishing()) activity.resetState();
        };
        int relationship = user.getRelationship();
        if (relationship == 1 || relationship == 3) {
            new CloverAPI(activity).unfavoriteUser(user.getUserId(), callback);
        } else {
            activity.refreshProfile();
        }
    }

    static void retryLoading(OthersProfileActivity activity) {
        activity.resetState();
    }

    /**
     * Only the success callback of createFavorite in fetchProfile calls this with true, and
     * isProfileReadyOf reads the flag.
     */
    static void setProfileLoaded(OthersProfileActivity activity, boolean loaded) {
        activity.isLoaded = loaded;
    }

    static AppCompatImageView getLikeIcon(OthersProfileActivity activity) {
        return activity.favAnimView;
    }

    static OthersProfileActivity getHostActivity(OthersProfileActivity activity) {
        return activity;
    }

    // Loads the profile again from the start
    private void resetState() {
        // loadStarted must be cleared before loadProfile runs. Otherwise loadProfile would return
        // at its guard and nothing would reload.
        loadStarted = false;
        loadProfile();
    }

    private void setupViews() {
        // Called at the start of every load attempt. It shows the spinner and hides any retry view
        // left from an earlier failure.
        tapRetryView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    // Without a profile from the server, the profile handed in (if any) is shown; else the retry view
    private void loadLocalData() {
        progressView.setVisibility(View.GONE);
        if (profileUser == null) {
            tapRetryView.setVisibility(View.VISIBLE);
        }
    }

    private void fetchUserPhotos() {
        // Needs a profile held from an earlier load, because fetchProfile calls updateState on
        // profileUser and sends createFavorite for the given id.
        if (profileUser != null && profileUser.getUserId() != null) {
            fetchProfile(profileUser.getUserId());
        }
    }

    private void initCarousel() {
        loadProfile();
    }

    private void hideActionButton() {
        // Besides hiding actionButton, this records buttonHidden so that finish() attaches a true
        // flag to the result intent it returns to the caller.
        actionButton.setVisibility(View.GONE);
        buttonHidden = true;
    }

    // An interest is common when the session user lists it too
    private boolean isCommonInterest(String interest) {
        String own = SessionHelper.getUser().getInterests();
        if (own == null || interest == null) return false;
        // Both sides are trimmed and compared ignoring case. For example, own interests "Hiking,
        // music" and the interest " Music" match on the second item. A null list or a null
        // interest counts as not shared.
        for (String item : own.split(",")) {
            if (item.trim().equalsIgnoreCase(interest.trim())) return true;
        }
        return false;
    }

    private void loadProfile() {
        // loadStarted stays true after the request completes, whether it succeeded or failed.
        // Further calls therefore do nothing until resetState clears the flag, which keeps taps
        // and helper calls from sending duplicate requests.
        if (loadStarted) return;

        loadStarted = true;
        setupViews();

        final BaseCallback callback = new BaseCallback() {
            @Override
            public void onFailure(String value) {
                loadLocalData();
            }

            @Override
            public void onSuccess(Object value) {
                // The response is cast straight to ProfileUser. The adapter gets the new user
                // before the photo list is refilled, and notifyDataSetChanged runs only after the
                // list is complete.
                profileUser = (ProfileUser) value;
                carouselAdapter.setUser(profileUser);
                photos.clear();
                photos.trimToSize();
                // The clear runs before this check, so a user with no photos or a null photo list
                // leaves the carousel empty instead of keeping the previous photos.
                if (profileUser.getPhotos() != null && profileUser.getPhotos().size() > 0)
                    photos.addAll(profileUser.getPhotos());
                carouselAdapter.notifyDataSetChanged();
                progressView.setVisibility(View.GONE);
                // bindProfileInfo reads profileUser without a null check. It is reached from this
                // success path, which has just set profileUser, and from the static rebind
                // helpers.
                bindProfileInfo();
            }
        };

        // A non-blank userId takes priority over username. The id lookup and the name lookup share
        // one callback, so both results are handled the same way.
        if (userId != null) {
            int step = stepSeed + 3;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                boolean empty = userId.trim().isEmpty();
                ((Object) null).hashCode();
                if (!empty) {
                    new CloverAPI(this).getUserById(userId, callback);
                    return;
                }
            } else if (!userId.trim().isEmpty()) {
                new CloverAPI(this).getUserById(userId, callback);
                return;
            }
        }

        if (username != null && !username.trim().isEmpty()) {
            new CloverAPI(this).getUserByName(username, callback);
            return;
        }

        // With neither an id nor a name there is nothing to request. The spinner is hidden, and
        // the retry view appears unless an earlier profile is still held. fetchUserPhotos then
        // acts on that earlier profile if it has an id.
        loadLocalData();
        fetchUserPhotos();
        int step = stepSeed + 49;
        stepCounter = step % 128;
        if (step % 2 == 0) return;
        int length = ((Object[]) null).length;
    }

    private void showGiftExplanation() {
        int step = stepCounter + 29;
        stepSeed = step % 128;
        // Returns before touching preferences when there is no active session.
        if (!SessionHelper.isSessionActive()) return;

        PreferencesManager manager = PreferencesManager.getInstance();
        byte[] flagBytes = {1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0};
        int[] flagParams = {86, 16, 9, 0};
        Object[] flagOut = new Object[1];
        decodeString(flagBytes, false, flagParams, flagOut);
        // The explainer is shown only while this stored flag is true. The flag is cleared before
        // the fragment is created, so the explainer appears at most once per true flag, even if
        // showing it then fails.
        if (manager.getFlag(((String) flagOut[0]).intern())) {
            PreferencesManager editor = PreferencesManager.getInstance();
            byte[] keyBytes = {1, 1, 0, 0, 0, 1, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0};
            int[] keyParams = {86, 16, 9, 0};
            Object[] keyOut = new Object[1];
            decodeString(keyBytes, false, keyParams, keyOut);
            // The key is decoded from the same byte mask and parameters as the read above. apply()
            // writes the preference asynchronously, so the method does not wait for the disk
            // write.
            editor.put(((String) keyOut[0]).intern(), false).apply();
            try {
                // activityContext must be an AppCompatActivity. If it is not, the cast throws a
                // ClassCastException, the catch below prints it, and the explainer is not shown
                // although the flag is already cleared.
                final FragmentManager fragmentManager = ((AppCompatActivity) activityContext).getSupportFragmentManager();
                GiftExplanationFragment fragment = new GiftExplanationFragment();
                // When the explainer completes, it pops the back stack. The entry count check
                // keeps popBackStackImmediate from running on an empty back stack, and any
                // exception from the pop is printed and ignored.
                fragment.setCallback(new BaseCallback() {
                    @Override
                    public void onComplete() {
                        try {
                            if (fragmentManager.getBackStackEntryCount() > 0)
                                fragmentManager.popBackStackImmediate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                byte[] tagBytes = {0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1};
                int[] tagParams = {102, 25, 0, 0};
                Object[] tagOut = new Object[1];
                decodeString(tagBytes, false, tagParams, tagOut);
                // replace on android.R.id.content puts the explainer over the whole window
                // content. The same decoded string serves as the fragment tag and, below, as the
                // back-stack entry name.
                FragmentTransaction replaced = transaction.replace(android.R.id.content,
                        fragment, ((String) tagOut[0]).intern());
                byte[] backStackBytes = {0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 0, 1, 1, 0, 0, 1, 0, 1, 1, 1};
                int[] backStackParams = {102, 25, 0, 0};
                Object[] backStackOut = new Object[1];
                decodeString(backStackBytes, false, backStackParams, backStackOut);
                replaced.addToBackStack(((String) backStackOut[0]).intern()).commit();
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int nextStep = stepSeed + 13;
        stepCounter = nextStep % 128;
    }

    /*
     * Loading Data
     */

    final void refreshPhotos() {
        // Copies the held profile's photos back into the carousel list. The photos field is
        // initialized at construction and never reassigned, but profileUser must be set, because
        // its getPhotos is called without a null check.
        int step = stepCounter + 7;
        stepSeed = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (photos != null) {
            photos.clear();
            photos.trimToSize();
            if (profileUser.getPhotos() != null) {
                int nextStep = stepCounter + 1;
                stepSeed = nextStep % 128;
                if (profileUser.getPhotos().size() > 0)
                    photos.addAll(profileUser.getPhotos());
            }

            // The adapter is notified even when the profile has no photos, so the carousel then
            // shows an empty list.
            carouselAdapter.notifyDataSetChanged();
        }
    }

    private static int decodeCounter;
    static int flowCounter;
    static int flowState;
    private CarouselCircleButton circleButton;
    private ConstraintLayout headerLayout;
    private AppCompatImageView avatarImage;
    private ImageButton cancelAllButton;
    private String placeholder = "";
    private boolean loaded = false;
    private boolean pendingFlag = false;

    /**
     * Fills the screen from profileUser, which must be non-null. Each detail row follows one
     * pattern: all rows are hidden first, and a row is shown only when the user's value is
     * non-blank and, for option fields, its key matches an entry in the ProfileDetailSetting
     * catalog, whose label is then displayed.
     */
    private void bindProfileInfo() {
        ProfileUser user = this.profileUser;
        String name = user.getName();
        if (name != null && !name.trim().isEmpty()) {
            // Long names are cut to 16 characters plus a suffix.
            if (name.length() >= 19) {
                // The cut starts at 19 characters. An 18-character name is shown whole, while a
                // 19-character name becomes its first 16 characters followed by a decoded suffix.
                TextView nameView = this.nameText;
                StringBuilder builder = new StringBuilder().append(name.substring(0, 16));
                char[] encoded = {};
                int length = getPackageName().length() - 15;
                Object[] result = new Object[1];
                decodeChars(encoded, length, result);
                nameView.setText(builder.append(((String) result[0]).intern()).toString());
            } else {
                this.nameText.setText(name);
            }
        } else {
            this.nameText.setText("");
        }
        int age = user.getAge();
        // Ages of 0 or below are treated as unknown. INVISIBLE rather than GONE keeps the age
        // view's space in the layout.
        if (age > 0) {
            ageText.setVisibility(View.VISIBLE);
            TextView ageView = ageText;
            byte[] encoded = {0, 0};
            int[] keys = {};
            Object[] result = new Object[1];
            decodeBytes(encoded, true, keys, result);
            String prefix = ((String) result[0]).intern();
            ageView.setText(new StringBuilder(prefix).append(age).toString());
        } else {
            ageText.setVisibility(View.INVISIBLE);
        }
        // The arrow is shown and the badge hidden on every bind, so a rebind for a different user
        // starts from a known state before the badge check below.
        arrowView.setVisibility(View.VISIBLE);
        badgeView.setVisibility(View.GONE);
        String subtitle = user.getSubtitle();
        if (subtitle != null && !subtitle.trim().isEmpty()) {
            cloverIdText.setVisibility(View.VISIBLE);
            char[] encoded = {};
            int length = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 48;
            Object[] result = new Object[1];
            decodeChars(encoded, length, result);
            String prefix = ((String) result[0]).intern();
            String text = new StringBuilder(prefix).append(subtitle).toString();
            cloverIdText.setText(text);
        }
        // Any nonzero badge type shows the badge, and getBadgeResource(true) supplies the
        // drawable.
        if (user.getBadgeType() != 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setImageResource(user.getBadgeResource(true));
        }
        String bio = user.getBio();
        if (bio != null && !bio.trim().isEmpty()) {
            // A null or blank bio removes the bio view with GONE, so it takes no space.
            bioText.setVisibility(View.VISIBLE);
            bioText.setText(bio);
        } else {
            bioText.setVisibility(View.GONE);
        }
        // Hide all detail rows; the ones with a value are shown again below.
        for (int i = 0; i < 17; i++) {
            int next = flowCounter + 97;
            flowState = next % 128;
            int parity = next % 2;
            personalDetailsContainer.getChildAt(i).setVisibility(View.GONE);
        }
        // An occupation type of 1 fills row 0 with a fixed decoded text and ignores the occupation
        // string. Otherwise a non-blank occupation is shown in row 0 after a decoded prefix, and a
        // blank or null one leaves the row hidden.
        int occupationFlag = user.getOccupationType() == 1 ? 1 : 0;
        String occupation = user.getOccupation();
        School school = null;
        occupationRow: {
            if (occupationFlag != 0) {
                personalDetailsContainer.getChildAt(0).setVisibility(View.VISIBLE);
                TextView occupationView = detailTexts[0];
                char[] encoded = {};
                int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).length() - 3;
                Object[] result = new Object[1];
                decodeChars(encoded, length, result);
                occupationView.setText(((String) result[0]).intern());
            } else if (occupation != null) {
                int next = flowCounter + 99;
                flowState = next % 128;
                if (next % 2 == 0) {
                    boolean empty = occupation.trim().isEmpty();
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break occupationRow;
                    }
                } else if (occupation.trim().isEmpty()) {
                    break occupationRow;
                }
                personalDetailsContainer.getChildAt(0).setVisibility(View.VISIBLE);
                TextView occupationView = detailTexts[0];
                byte[] encoded = {0, 0, 1, 1, 1, 1, 1};
                int[] keys = {};
                Object[] result = new Object[1];
                decodeBytes(encoded, false, keys, result);
                String prefix = ((String) result[0]).intern();
                occupationView.setText(new StringBuilder(prefix).append(occupation).toString());
            }
        }
        String education = user.getEducation();
        // Education has no catalog lookup: any non-blank value is shown as is in row 1.
        if (education != null && !education.trim().isEmpty()) {
            personalDetailsContainer.getChildAt(1).setVisibility(View.VISIBLE);
            detailTexts[1].setText(education);
        }
        // Gender uses row 2 with an icon chosen per user, because initViews leaves row 2's icon
        // unset. A user for whom neither isMale nor isFemale is true keeps row 2 hidden.
        if (user.isMale()) {
            int next = flowState + 95;
            flowCounter = next % 128;
            TextView genderView;
            Object decoded;
            if (next % 2 != 0) {
                personalDetailsContainer.getChildAt(4).setVisibility(1);
                detailIcons[2].setImageResource(R.drawable.icon_personaldetails_male);
                genderView = detailTexts[2];
                byte[] encoded = {};
                int[] keys = {};
                Object[] result = new Object[1];
                decodeBytes(encoded, false, keys, result);
                decoded = result[0];
            } else {
                personalDetailsContainer.getChildAt(2).setVisibility(View.VISIBLE);
                detailIcons[2].setImageResource(R.drawable.icon_personaldetails_male);
                genderView = detailTexts[2];
                byte[] encoded = {};
                int[] keys = {};
                Object[] result = new Object[1];
                decodeBytes(encoded, true, keys, result);
                decoded = result[0];
            }
            genderView.setText(((String) decoded).intern());
        } else if (user.isFemale()) {
            personalDetailsContainer.getChildAt(2).setVisibility(View.VISIBLE);
            detailIcons[2].setImageResource(R.drawable.icon_personaldetails_female);
            TextView genderView = detailTexts[2];
            char[] encoded = {};
            int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 48;
            Object[] result = new Object[1];
            decodeChars(encoded, length, result);
            genderView.setText(((String) result[0]).intern());
        }
        String height = user.getHeight();
        // Height is stored as text. It is converted with Utilities.toInt, formatted by
        // ProfileDetailOption.formatHeight, and row 3 appears only when formatting produces a
        // non-blank label.
        if (height != null && !height.trim().isEmpty()) {
            String heightLabel = ProfileDetailOption.formatHeight(Utilities.toInt((Object) height));
            if (heightLabel != null && !heightLabel.trim().isEmpty()) {
                personalDetailsContainer.getChildAt(3).setVisibility(View.VISIBLE);
                detailTexts[3].setText(heightLabel);
            }
        }
        String ethnicity = user.getEthnicity();
        // Ethnicity differs from the other option rows. The stored value is compared with each
        // option's label, not its key, and on a match the stored value itself is shown in row 4.
        if (ethnicity != null && !ethnicity.trim().isEmpty()) {
            Iterator<ProfileDetailObject> iterator = detailSetting().getEthnicities().iterator();
            while (iterator.hasNext()) {
                int next = flowCounter + 73;
                flowState = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    boolean equals = iterator.next().getLabel().equals(ethnicity);
                    try {
                        int unused = 88 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!equals) {
                        continue;
                    }
                } else if (!iterator.next().getLabel().equals(ethnicity)) {
                    continue;
                }
                personalDetailsContainer.getChildAt(4).setVisibility(View.VISIBLE);
                detailTexts[4].setText(ethnicity);
                break;
            }
        }
        String bodyType = user.getBodyType();
        bodyTypeRow: {
            // Body type must match an option key. The icon index is the trimmed value as a number
            // minus 2, so key "3" picks bodyTypeIcons[1], while key "1" gives -1 and the row stays
            // hidden even though the key matched.
            if (bodyType != null && !bodyType.trim().isEmpty()) {
                String trimmed = bodyType.trim();
                Iterator<ProfileDetailObject> iterator = detailSetting().getBodyShapes().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break bodyTypeRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(bodyType));
                int index = Utilities.toInt((Object) trimmed) - 2;
                if (index >= 0 && index < detailSetting().getBodyTypeIcons().length) {
                    personalDetailsContainer.getChildAt(5).setVisibility(View.VISIBLE);
                    detailIcons[5].setImageResource(detailSetting().getBodyTypeIcons()[index]);
                    detailTexts[5].setText(option.getLabel());
                }
            }
        }
        String zodiac = user.getZodiac();
        zodiacRow: {
            // Zodiac works like body type but takes its icon from Constants.zodiacSignIcons for
            // row 6. The first matching key ends the search, even when its index is out of range
            // and nothing is shown.
            if (zodiac != null) {
                int next = flowCounter + 83;
                flowState = next % 128;
                if (next % 2 == 0) {
                    boolean empty = zodiac.trim().isEmpty();
                    try {
                        int unused = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break zodiacRow;
                    }
                } else if (zodiac.trim().isEmpty()) {
                    break zodiacRow;
                }
                String trimmed = zodiac.trim();
                for (ProfileDetailObject option : detailSetting().getZodiacs()) {
                    if ((option.getKey().equals(zodiac) ? 1 : 0) != 1) {
                        continue;
                    }
                    int index = Utilities.toInt((Object) trimmed) - 2;
                    if (index >= 0 && index < Constants.zodiacSignIcons.length) {
                        personalDetailsContainer.getChildAt(6).setVisibility(View.VISIBLE);
                        detailIcons[6].setImageResource(Constants.zodiacSignIcons[index]);
                        detailTexts[6].setText(option.getLabel());
                    }
                    break;
                }
            }
        }
        String religion = user.getReligion();
        religionRow: {
            // Religion shows the matched option's label in row 7 and keeps its catalog icon. When
            // no option key matches, the labelled break leaves the row hidden.
            if ((religion != null ? 96 : 97) != 97 && !religion.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getReligions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break religionRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(religion));
                personalDetailsContainer.getChildAt(7).setVisibility(View.VISIBLE);
                detailTexts[7].setText(option.getLabel());
            }
        }
        String schoolId = user.getSchoolId();
        // The school id is first compared with a decoded value, and equality leaves row 8 hidden.
        // Otherwise the school is looked up by exact id, and the first match ends the search.
        if (schoolId != null && !schoolId.trim().isEmpty()) {
            char[] encoded = {};
            int length = "".codePointAt(3) - 114;
            Object[] result = new Object[1];
            decodeChars(encoded, length, result);
            if ((!schoolId.equals(((String) result[0]).intern()) ? 70 : 43) != 43) {
                for (School candidate : detailSetting().getSchools()) {
                    if (candidate.getId().equals(schoolId)) {
                        school = candidate;
                        break;
                    }
                }
                if (school != null) {
                    int next = flowCounter + 69;
                    flowState = next % 128;
                    int parity = next % 2;
                    // A found school still needs a non-blank name that differs from a second
                    // decoded value before row 8 is shown.
                    if (school.getName() != null && !school.getName().trim().isEmpty()) {
                        String schoolName = school.getName();
                        byte[] nameEncoded = {};
                        int[] nameKeys = {};
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameEncoded, false, nameKeys, nameResult);
                        if ((!schoolName.equals(((String) nameResult[0]).intern()) ? 41 : 97) == 41) {
                            personalDetailsContainer.getChildAt(8).setVisibility(View.VISIBLE);
                            detailTexts[8].setText(school.getName());
                        }
                    }
                }
            }
        }
        String politics = user.getPolitics();
        politicsRow: {
            // Politics shows the label of the matched option. The labelled break skips the row
            // when no key matches.
            if (politics != null && !politics.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getPoliticsOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break politicsRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(politics));
                int next = flowCounter + 9;
                flowState = next % 128;
                TextView politicsView;
                if (next % 2 == 0) {
                    personalDetailsContainer.getChildAt(96).setVisibility(View.VISIBLE);
                    politicsView = detailTexts[90];
                } else {
                    personalDetailsContainer.getChildAt(9).setVisibility(View.VISIBLE);
                    politicsView = detailTexts[9];
                }
                politicsView.setText(option.getLabel());
            }
        }
        String drinking = user.getDrinking();
        drinkingRow: {
            // Drinking, smoking and children follow the same key-to-label pattern as religion,
            // using rows 10, 11 and 12.
            if (drinking != null && !drinking.trim().isEmpty()) {
                int next = flowState + 3;
                flowCounter = next % 128;
                Iterator<ProfileDetailObject> iterator;
                if ((next % 2 != 0 ? 0 : 1) != 0) {
                    iterator = detailSetting().getDrinkingOptions().iterator();
                } else {
                    iterator = detailSetting().getDrinkingOptions().iterator();
                    try {
                        int unused = 90 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break drinkingRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(drinking));
                personalDetailsContainer.getChildAt(10).setVisibility(View.VISIBLE);
                detailTexts[10].setText(option.getLabel());
            }
        }
        String smoking = user.getSmoking();
        smokingRow: {
            if ((smoking != null ? 1 : 0) != 0 && !smoking.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getSmokingOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break smokingRow;
                    }
                    option = iterator.next();
                } while ((option.getKey().equals(smoking) ? 66 : 29) == 29);
                personalDetailsContainer.getChildAt(11).setVisibility(View.VISIBLE);
                detailTexts[11].setText(option.getLabel());
            }
        }
        String children = user.getChildren();
        childrenRow: {
            if (children != null && !children.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getChildrenOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break childrenRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(children));
                personalDetailsContainer.getChildAt(12).setVisibility(View.VISIBLE);
                detailTexts[12].setText(option.getLabel());
            }
        }
        String pets = user.getPets();
        petsRow: {
            // Pets also picks an icon, from getPetsIcons at the numeric key minus 2. That replaces
            // the icon initViews set on row 13, and an out-of-range index leaves the row hidden.
            if (pets != null && !pets.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getPetsOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break petsRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(pets));
                int index = Utilities.toInt((Object) pets.trim()) - 2;
                if (index >= 0 && index < detailSetting().getPetsIcons().length) {
                    personalDetailsContainer.getChildAt(13).setVisibility(View.VISIBLE);
                    detailIcons[13].setImageResource(detailSetting().getPetsIcons()[index]);
                    detailTexts[13].setText(option.getLabel());
                }
            }
        }
        String exercise = user.getExercise();
        // Exercise shows the first matching option's label in row 14. Looking-for and language
        // below use rows 15 and 16 in the same way.
        if (exercise != null) {
            int next = flowState + 29;
            flowCounter = next % 128;
            int parity = next % 2;
            if (!exercise.trim().isEmpty()) {
                int step = flowState + 121;
                flowCounter = step % 128;
                int stepParity = step % 2;
                for (ProfileDetailObject option : detailSetting().getExerciseOptions()) {
                    if ((option.getKey().equals(exercise) ? 11 : 55) != 11) {
                        continue;
                    }
                    personalDetailsContainer.getChildAt(14).setVisibility(View.VISIBLE);
                    detailTexts[14].setText(option.getLabel());
                    break;
                }
            }
        }
        String lookingFor = user.getLookingFor();
        lookingForRow: {
            if (lookingFor != null && !lookingFor.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getLookingForOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break lookingForRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(lookingFor));
                personalDetailsContainer.getChildAt(15).setVisibility(View.VISIBLE);
                detailTexts[15].setText(option.getLabel());
            }
        }
        String language = user.getLanguage();
        languageRow: {
            if (language != null && !language.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().getLanguageOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break languageRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(language));
                personalDetailsContainer.getChildAt(16).setVisibility(View.VISIBLE);
                detailTexts[16].setText(option.getLabel());
            }
        }
        // Interests come as one string split by a decoded separator. Each piece becomes a styled
        // BubbleTextView, marked common when isCommonInterest agrees, and the running count of
        // common interests drives the caption shown above the chips.
        String interests = this.profileUser.getInterests();
        View tagContainer = (LinearLayout) scrollView.findViewById(R.id.tag_container);
        View interestTitle = (LinearLayout) tagContainer.findViewById(R.id.interest_title);
        TextView commonView = tagContainer.findViewById(R.id.interest_in_common);
        LinearLayout socialTitle = tagContainer.findViewById(R.id.social_title);
        // An empty string hides the section just as null does. Unlike the detail rows, the string
        // is not trimmed first, so a value made only of spaces still produces chips.
        if ((interests != null ? 1 : 0) != 0 && !interests.isEmpty()) {
            interestTitle.setVisibility(View.VISIBLE);
            commonView.setVisibility(View.VISIBLE);
            byte[] encoded = {0};
            int[] keys = {};
            Object[] result = new Object[1];
            decodeBytes(encoded, false, keys, result);
            String[] interestList = interests.split(((String) result[0]).intern());
            // removeAllViews runs before any chips are added, so a rebind replaces the chips
            // instead of appending a second set.
            interestContainer.removeAllViews();
            int commonCount = 0;
            for (int i = 0; i < interestList.length; i++) {
                BubbleTextView bubble = new BubbleTextView(this);
                // prepareView(BubbleTextView) forwards to styleButton, so interest chips and
                // social chips share one style.
                prepareView(bubble);
                bubble.setText(interestList[i]);
                if (isCommonInterest(interestList[i])) {
                    bubble.setCommon(this, true);
                    commonCount++;
                } else {
                    bubble.setCommon(this, false);
                }
                // index copies the loop variable because an anonymous class may only capture
                // effectively final locals. Each chip keeps its own position in interestList.
                int index = i;
                bubble.setOnClickListener(new ClickListener() {
                    public static final byte[] nameTable = {};
                    public static final int nameSeed;
                    private static int decodeCounter;
                    private static int decodeState;
                    private static int clickState;
                    private static int clickCounter;
                    private static char rightSalt;
                    private static char leftKey;
                    private static char rightKey;
                    private static char leftSalt;

                    static {
                        nameSeed = 115;
                        decodeCounter = 0;
                        decodeState = 1;
                        clickState = 0;
                        clickCounter = 1;
                        rightSalt = '\u1ef9';
                        leftKey = '\u2915';
                        rightKey = '\u5462';
                        leftSalt = '\u79f0';
                    }

                    @Override
                    public void onClicked(View clicked) {
                        // Opens ProfileSameInterestActivity with the tapped interest as an extra
                        // under a decoded key. FLAG_ACTIVITY_SINGLE_TOP reuses that screen when it
                        // is already at the top of the task.
                        Intent intent = new Intent(OthersProfileActivity.contextOf(OthersProfileActivity.this),
                                ProfileSameInterestActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        String interest = interestList[index];
                        char[] encoded = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int length = 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        Object[] result = new Object[1];
                        decode(encoded, length, result);
                        Intent extraIntent = intent.putExtra(((String) result[0]).intern(), interest);
                        OthersProfileActivity.this.startActivity(extraIntent);
                        int next = clickCounter + 69;
                        clickState = next % 128;
                        int parity = next % 2;
                    }

                    // Decodes a string two characters at a time over 16 rounds.
                    private static void decode(char[] encoded, int length, Object[] result) {
                        // Processes the input two chars at a time, so it expects an even-length
                        // input. Each pair runs 16 rounds. In every round, pair[1] is rebuilt from
                        // pair[0], and then pair[0] is rebuilt from the new pair[1], both through
                        // one reflective helper. The result keeps only the first length chars.
                        CipherState state = new CipherState();
                        char[] decoded = new char[encoded.length];
                        state.index = 0;
                        char[] pair = new char[2];
                        while ((state.index < encoded.length ? 0 : 1) != 1) {
                            int next = decodeCounter + 25;
                            decodeState = next % 128;
                            int parity = next % 2;
                            pair[0] = encoded[state.index];
                            pair[1] = encoded[state.index + 1];
                            // sum starts at 58224 and drops by 40503 after each round in int
                            // arithmetic. Round 0 uses 58224, round 1 uses 17721 and round 2 uses
                            // -22782.
                            int sum = 58224;
                            for (int round = 0; (round < 16 ? 0 : 1) != 1; round++) {
                                int roundNext = decodeCounter + 107;
                                decodeState = roundNext % 128;
                                int roundParity = roundNext % 2;
                                char right = pair[1];
                                // Because + binds tighter than ^, this is (pair[0] + sum) XOR
                                // ((pair[0] << 4) + k), where k is leftKey XORed with a long
                                // constant and cut to a char.
                                int mixed = pair[0] + sum
                                        ^ (pair[0] << 4) + (char) (int) (leftKey ^ 0x91cc56f5ae6b9a0bL);
                                // pair[0] is a char, so its value is never negative, and >>> 5
                                // gives the same result as >> 5 here.
                                int shifted = pair[0] >>> 5;
                                char salt = leftSalt;
                                char charValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) salt;
                                    args[2] = shifted;
                                    args[1] = mixed;
                                    args[0] = (int) right;
                                    Object method = ReflectionCache.methods.get(87103898);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class loaderClass = (Class) ReflectionCache.loadClass(1086
                                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                                (char) (AndroidCharacter.getMirror('0') - 48),
                                                49 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] methodName = new Object[1];
                                        decodeName(first, second, (byte) second, methodName);
                                        method = loaderClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(87103898, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                pair[1] = charValue;
                                char left = pair[0];
                                int mixedRight = pair[1] + sum
                                        ^ (pair[1] << 4) + (char) (int) (rightKey ^ 0x91cc56f5ae6b9a0bL);
                                int shiftedRight = pair[1] >>> 5;
                                char saltRight = rightSalt;
                                char charValueRight;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = (int) saltRight;
                                    args[2] = shiftedRight;
                                    args[1] = mixedRight;
                                    args[0] = (int) left;
                                    Object method = ReflectionCache.methods.get(87103898);
                                    if (method == null) {
                                        Class loaderClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                "", 0) + 1085, (char) TextUtils.indexOf("", ""), 49 - Color.blue(0));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] methodName = new Object[1];
                                        decodeName(first, second, (byte) second, methodName);
                                        method = loaderClass.getMethod((String) methodName[0], int.class, int.class, int.class, int.class);
                                        ReflectionCache.methods.put(87103898, method);
                                    }
                                    charValueRight = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                pair[0] = charValueRight;
                                sum -= 40503;
                            }
                            // The processed pair is written back at state.index and state.index +
                            // 1. The reflective call below receives the CipherState and is what
                            // moves the index on, since the loop has no increment of its own.
                            decoded[state.index] = pair[0];
                            decoded[state.index + 1] = pair[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-371574924);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaderClass = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1590,
                                            (char) (203 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                            TextUtils.getOffsetBefore("", 0) + 1);
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] methodName = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), methodName);
                                    method = loaderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-371574924, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        // Only the first length chars form the string, so length must not exceed
                        // the input size and any chars past it are dropped.
                        result[0] = new String(decoded, 0, length);
                    }

                    // Builds a method name from the byte table.
                    private static void decodeName(int positionKey, int valueKey, int lengthKey, Object[] result) {
                        // Builds 1 - 3*lengthKey bytes. The first byte is 122 - 55*valueKey, and
                        // each later byte adds nameTable[position], with position starting at 4 -
                        // 2*positionKey. With no table, the first value is raised by the starting
                        // position instead.
                        byte[] table = nameTable;
                        int length = 1 - lengthKey * 3;
                        int position = 3 - positionKey * 2;
                        int value = 122 - valueKey * 55;
                        byte[] bytes = new byte[length];
                        int last = length - 1;
                        int index;
                        if (table == null) {
                            index = 0;
                            value = position + value;
                        } else {
                            index = 0;
                        }
                        while (true) {
                            position++;
                            bytes[index] = (byte) value;
                            int nextIndex = index + 1;
                            if (index == last) {
                                result[0] = new String(bytes, 0);
                                return;
                            }
                            byte delta = table[position];
                            index = nextIndex;
                            value += delta;
                        }
                    }

                    // Rethrows the given throwable unchanged, checked or not.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                        // The RuntimeException return type lets callers write throw rethrow(e), so
                        // the compiler treats that path as ending.
                        throw (T) throwable;
                    }
                });
                interestContainer.addView(bubble);
            }
            interestContainer.setVisibility(View.VISIBLE);
            // The caption is hidden when nothing is shared. Otherwise it reads a decoded prefix,
            // then the count, then a suffix, and a count of exactly one takes a different suffix
            // from two or more.
            if (commonCount == 0) {
                commonView.setVisibility(View.GONE);
            } else if (commonCount == 1) {
                byte[] prefixEncoded = {0, 0, 1, 1, 1, 1, 1, 0, 1};
                int[] prefixKeys = {};
                Object[] prefixResult = new Object[1];
                decodeBytes(prefixEncoded, true, prefixKeys, prefixResult);
                String prefix = ((String) prefixResult[0]).intern();
                StringBuilder builder = new StringBuilder(prefix).append(commonCount);
                byte[] suffixEncoded = {};
                int[] suffixKeys = {};
                Object[] suffixResult = new Object[1];
                decodeBytes(suffixEncoded, true, suffixKeys, suffixResult);
                commonView.setText(builder.append(((String) suffixResult[0]).intern()).toString());
            } else {
                byte[] prefixEncoded = {0, 0, 1, 1, 1, 1, 1, 0, 1};
                int[] prefixKeys = {};
                Object[] prefixResult = new Object[1];
                decodeBytes(prefixEncoded, true, prefixKeys, prefixResult);
                String prefix = ((String) prefixResult[0]).intern();
                StringBuilder builder = new StringBuilder(prefix).append(commonCount);
                char[] suffixEncoded = {};
                int suffixLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0)
                        - 36;
                Object[] suffixResult = new Object[1];
                decodeChars(suffixEncoded, suffixLength, suffixResult);
                commonView.setText(builder.append(((String) suffixResult[0]).intern()).toString());
            }
        } else {
            interestTitle.setVisibility(View.GONE);
            commonView.setVisibility(View.GONE);
        }
        // Both branches end in populateLinks: prepareView(LinearLayout) and setupSocialSection
        // each forward to it. The return only skips the call that follows.
        if (DeviceSettings.getInstance().isSimplifiedUi()) {
            prepareView(socialTitle);
            return;
        }
        setupSocialSection(socialTitle);
    }

    // Rolling counters that drive the parity checks spread through the methods
    static int tempIndex;
    static int tempCounter;
    private CarouselCircleButton carouselButton;
    private boolean buttonHidden = false;

    /**
     * super.onActivityResult runs first, so the base class sees every result before this screen
     * checks shouldRecoverApp and possibly stops. Request 700 reloads the profile, 601 and 502 are
     * handled below, and any other code does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int entryStep = tempCounter + 11;
        tempIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (shouldRecoverApp()) {
            return;
        }
        int shouldHide = 0;
        if ((requestCode == 700 ? 1 : 0) != 1) {
            if (requestCode == 601) {
                int step = tempIndex + 111;
                tempCounter = step % 128;
                int stepParity = step % 2;
                // Request 601 needs RESULT_OK and non-null data. A null photo list in the data
                // returns at once, and an empty list keeps the current photos.
                if ((resultCode == Activity.RESULT_OK ? 0 : 1) == 0 && (data != null ? 5 : 43) != 43) {
                    int listStep = tempCounter + 103;
                    tempIndex = listStep % 128;
                    AbstractCollection resultPhotos;
                    if ((listStep % 2 != 0 ? 0 : 1) != 1) {
                        byte[] encoded = {};
                        int[] indices = {};
                        Object[] out = new Object[1];
                        decodeString(encoded, false, indices, out);
                        resultPhotos = data.getParcelableArrayListExtra(((String) out[0]).intern());
                        if ((resultPhotos == null ? 1 : shouldHide) == 1) {
                            return;
                        }
                    } else {
                        byte[] encoded = {};
                        int[] indices = {};
                        Object[] out = new Object[1];
                        decodeString(encoded, false, indices, out);
                        resultPhotos = data.getParcelableArrayListExtra(((String) out[0]).intern());
                        if (resultPhotos == null) {
                            return;
                        }
                    }
                    // Replace the current photos with the returned list
                    if (!resultPhotos.isEmpty()) {
                        int addStep = tempIndex + 123;
                        tempCounter = addStep % 128;
                        int addParity = addStep % 2;
                        photos.clear();
                        photos.trimToSize();
                        photos.addAll(resultPhotos);
                        return;
                    }
                }
            } else if (requestCode == 502) {
                int step = tempCounter + 19;
                tempIndex = step % 128;
                if (step % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (resultCode != Activity.RESULT_OK) {
                        return;
                    }
                } else if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                int okStep = tempCounter + 67;
                tempIndex = okStep % 128;
                int okParity = okStep % 2;
                if (data != null) {
                    int extraStep = tempIndex + 95;
                    tempCounter = extraStep % 128;
                    check: {
                        if ((extraStep % 2 == 0 ? 1 : 0) != 1) {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if ((data.hasExtra(((String) out[0]).intern()) ? 0 : 1) != 0) {
                                break check;
                            }
                        } else {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if (!data.hasExtra(((String) out[0]).intern())) {
                                shouldHide = 1;
                                break check;
                            }
                        }
                        int flagStep = tempCounter + 93;
                        tempIndex = flagStep % 128;
                        if ((flagStep % 2 != 0 ? 26 : 37) != 37) {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if ((data.getBooleanExtra(((String) out[0]).intern(), false) ? 0 : 1) == 0) {
                                shouldHide = 1;
                            }
                        } else {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if (data.getBooleanExtra(((String) out[0]).intern(), false)) {
                                shouldHide = 1;
                            }
                        }
                    }
                    if (shouldHide != 0) {
                        this.actionButton.setVisibility(View.GONE);
                        this.buttonHidden = true;
                    }
                }
            }
            return;
        }
        // Uses resetState rather than loadProfile, because loadStarted is still true from the
        // first load and would block a direct call.
        this.resetState();
    }

    /**
     * The result is set before super.finish, because a result set after finishing would not reach
     * the caller. With buttonHidden, the caller gets RESULT_OK and the launch intent plus a true
     * flag. Otherwise it gets RESULT_OK and the unchanged intent only when that intent carries one
     * of two marker extras, and the default canceled result in all other cases.
     */
    @Override
    public void finish() {
        // 3 and 8 are only markers for the buttonHidden test just below.
        int state = buttonHidden ? 3 : 8;
        int marker = 1;
        if (state != 3) {
            Intent intent = getIntent();
            char[] encodedChars = {};
            int start = 1 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decodeXorString(encodedChars, start, out);
            if (intent.hasExtra(((String) out[0]).intern())) {
                int step = tempCounter + 101;
                tempIndex = step % 128;
                if ((step % 2 != 0 ? 77 : 27) != 27) {
                    setResult(Activity.RESULT_OK, getIntent());
                    try {
                        int trap = 41 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    setResult(Activity.RESULT_OK, getIntent());
                }
            } else {
                Intent currentIntent = getIntent();
                byte[] encoded = {};
                int[] indices = {};
                Object[] extraOut = new Object[1];
                decodeString(encoded, false, indices, extraOut);
                if (currentIntent.hasExtra(((String) extraOut[0]).intern())) {
                    int step = tempIndex + 65;
                    tempCounter = step % 128;
                    if ((step % 2 != 0 ? 0 : marker) != 0) {
                        setResult(Activity.RESULT_OK, getIntent());
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        setResult(Activity.RESULT_OK, getIntent());
                    }
                }
            }
        } else {
            Intent intent = getIntent();
            byte[] encoded = {};
            int[] indices = {};
            Object[] out = new Object[1];
            decodeString(encoded, false, indices, out);
            setResult(Activity.RESULT_OK, intent.putExtra(((String) out[0]).intern(), true));
        }
        super.finish();
    }

    /**
     * Shared chip style for interest and social bubbles: uppercase text on a single line, 16dp
     * corner radius, 13sp centered gray text, a 0.5 light-gray stroke, a pressed color, and 13dp
     * horizontal by 7dp vertical padding.
     */
    private void styleButton(BubbleTextView view) {
        int step = tempCounter + 41;
        tempIndex = step % 128;
        int stepParity = step % 2;
        int marker = 1;
        view.setAllCaps(true);
        view.setMaxLines(1);
        view.setCornerRadius(this.context, Utilities.dpToPx(this.context, 16.0f));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        view.setGravity(Gravity.CENTER);
        view.setClickable(true);
        view.setTextColor(ContextCompat.getColor(this.context, R.color.text_gray));
        view.setStroke(this.context, 0.5f, ContextCompat.getColor(this.context, R.color.cloverGrayLight));
        byte[] encoded = { 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0 };
        int[] indices = {};
        Object[] out = new Object[1];
        decodeString(encoded, true, indices, out);
        // The font family name is decoded at run time. Typeface.create uses style 0, which is
        // Typeface.NORMAL.
        view.setTypeface(Typeface.create(((String) out[0]).intern(), 0));
        view.setPressedColor(ContextCompat.getColor(this, R.color.btn_white_pressed));
        view.setPadding(Utilities.dpToPx(this.context, 13.0f), Utilities.dpToPx(this.context, 7.0f), Utilities.dpToPx(this.context, 13.0f), Utilities.dpToPx(this.context, 7.0f));
        int endStep = tempIndex + 83;
        tempCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 0 : marker) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    private static int decodeStepA;
    private static int decodeStepB;
    static int readStateA;
    static int readStateB;
    private static char[] cipherChars;
    private AppCompatTextView titleView;
    private RelativeLayout footerLayout;

    /**
     * Rebuilds the social chip row from scratch on each call, one chip each for Instagram, Twitter
     * and Snapchat. An empty handle counts as missing, like null, but a handle made only of spaces
     * is not trimmed and still gets a chip.
     */
    private void populateLinks(LinearLayout topLayout) {
        int i = readStateA + 85;
        readStateB = i % 128;
        int parity = i % 2;
        instagramLinks: {
            String instagram;
            if (parity == 0) {
                socialContainer.removeAllViews();
                instagram = profileUser.getInstagram();
                int length = ((Object[]) null).length;
                if (instagram == null) {
                    break instagramLinks;
                }
            } else {
                socialContainer.removeAllViews();
                instagram = profileUser.getInstagram();
                if (instagram == null) {
                    break instagramLinks;
                }
            }
            if (!instagram.isEmpty()) {
                final BubbleTextView instagramTextView = new BubbleTextView(this);
                instagramTextView.setText(instagram);
                styleBubble(instagramTextView);
                instagramTextView.setInstagramDrawable(this);
                // A tap only reports an analytics event through reportEvent and opens nothing. Two
                // decoded prefixes are each joined with the handle to form the two arguments.
                instagramTextView.setOnClickListener(new ClickListener() {
                    public static final byte[] emptyBytes = {};
                    public static final int keyLength;
                    private static int tempIndex;
                    private static int stepIndex;
                    private static int stateA;
                    private static int stateB;
                    private static int[] keyInts;

                    static {
                        keyLength = 36;
                        tempIndex = 0;
                        stepIndex = 1;
                        stateA = 0;
                        stateB = 1;
                        keyInts = new int[]{};
                    }

                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity activity = OthersProfileActivity.this;
                        int[] firstData = {-279830525, 508451050};
                        Object[] first = new Object[1];
                        decodeIntString(firstData, 1 - TextUtils.getTrimmedLength(""), first);
                        String firstLink = new StringBuilder(((String) first[0]).intern()).append(instagram).toString();
                        int[] secondData = {};
                        Object[] second = new Object[1];
                        decodeIntString(secondData, 26 - TextUtils.getCapsMode("", 0, 0), second);
                        String secondPrefix = ((String) second[0]).intern();
                        activity.reportEvent(firstLink, new StringBuilder(secondPrefix).append(instagram).toString());
                        int step = stateA + 125;
                        stateB = step % 128;
                        int stepParity = step % 2;
                    }

                    // Decodes a string packed as pairs of ints into out[0], using a 16-round block cipher.
                    private static void decodeIntString(int[] data, int length, Object[] out) {
                        // Each pair of ints forms one block. The two ints are split into four
                        // 16-bit chars, joined into left and right halves, run through 16 keyed
                        // rounds, swapped, XORed with roundKeys[16] and roundKeys[17], and written
                        // back as four chars. The output buffer holds twice as many chars as there
                        // are ints, and the result keeps the first length of them.
                        BlockCipherState block = new BlockCipherState();
                        char[] chunk = new char[4];
                        char[] decoded = new char[data.length * 2];
                        int[] key = keyInts;
                        // Each keyInts entry is passed through a reflective helper before use. The
                        // block below repeats this from keyInts to fill roundKeys.
                        if (key != null) {
                            int count = key.length;
                            int[] unmasked = new int[count];
                            int i = 0;
                            while (true) {
                                if (i >= count) {
                                    key = unmasked;
                                    break;
                                }
                                int masked = key[i];
                                int intValue;
                                try {
                                    Object[] args = {masked};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = ((Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                                                ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1633,
                                                (char) (TextUtils.lastIndexOf("", '0', 0) + 60461),
                                                (ViewConfiguration.getTapTimeout() >> 16) + 64))
                                                .getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                unmasked[i] = intValue;
                                i++;
                            }
                        }
                        int keyCount = key.length;
                        int[] roundKeys = new int[keyCount];
                        int[] source = keyInts;
                        if (source != null) {
                            int step = stepIndex + 99;
                            tempIndex = step % 128;
                            int stepParity = step % 2;
                            int count = source.length;
                            int[] unmasked = new int[count];
                            for (int i = 0; i < count; i++) {
                                int masked = source[i];
                                int intValue;
                                try {
                                    Object[] args = {masked};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(1634
                                                - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                (char) (60459 - TextUtils.indexOf("", '0')),
                                                64 - View.getDefaultSize(0, 0))).getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                unmasked[i] = intValue;
                            }
                            source = unmasked;
                        }
                        System.arraycopy(source, 0, roundKeys, 0, keyCount);
                        block.index = 0;
                        while (block.index < data.length) {
                            // Splitting example: the int 0x12345678 gives the chunk chars 0x1234
                            // and 0x5678, and left becomes 0x12345678 again once they are joined.
                            chunk[0] = (char) (data[block.index] >> 16);
                            chunk[1] = (char) data[block.index];
                            chunk[2] = (char) (data[block.index + 1] >> 16);
                            chunk[3] = (char) data[block.index + 1];
                            block.left = (chunk[0] << 16) + chunk[1];
                            block.right = (chunk[2] << 16) + chunk[3];
                            // roundKeys is passed to BlockCipherState.shuffleKey before each
                            // block's rounds and again after them, and it is changed in place
                            // between blocks.
                            BlockCipherState.shuffleKey(roundKeys);
                            int step = tempIndex + 111;
                            stepIndex = step % 128;
                            int stepParity = step % 2;
                            // Each round XORs left with that round's key, passes the result
                            // through roundFunction and a reflective helper, then moves right into
                            // left and the helper's result into right.
                            for (int round = 0; round < 16; round++) {
                                block.left ^= roundKeys[round];
                                int mixed = BlockCipherState.roundFunction(block.left);
                                int intValue;
                                try {
                                    Object[] args = {block, mixed, block, block};
                                    Object method = ReflectionCache.methods.get(172641193);
                                    if (method == null) {
                                        Class c = (Class) ReflectionCache.loadClass(632
                                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                (char) (3788 - (ViewConfiguration.getScrollBarSize() >> 8)),
                                                TextUtils.lastIndexOf("", '0') + 45);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        buildName(b, b1, (byte) b1, name);
                                        method = c.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.methods.put(172641193, method);
                                    }
                                    intValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                block.left = block.right;
                                block.right = intValue;
                            }
                            // This final swap undoes the exchange made at the end of the last
                            // round, before the two extra keys are applied.
                            int swap = block.left;
                            block.left = block.right;
                            block.right = swap;
                            block.right ^= roundKeys[16];
                            block.left ^= roundKeys[17];
                            int leftValue = block.left;
                            int rightValue = block.right;
                            chunk[0] = (char) (block.left >>> 16);
                            chunk[1] = (char) block.left;
                            chunk[2] = (char) (block.right >>> 16);
                            chunk[3] = (char) block.right;
                            BlockCipherState.shuffleKey(roundKeys);
                            decoded[block.index * 2] = chunk[0];
                            decoded[block.index * 2 + 1] = chunk[1];
                            decoded[block.index * 2 + 2] = chunk[2];
                            decoded[block.index * 2 + 3] = chunk[3];
                            // This helper receives the block state and is what advances
                            // block.index. The loop condition compares block.index with
                            // data.length and has no increment of its own.
                            try {
                                Object[] args = {block, block};
                                Object method = ReflectionCache.methods.get(-1149249803);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class c = (Class) ReflectionCache.loadClass(1347
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                            (char) (52502
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                            TextUtils.indexOf("", "", 0, 0) + 43);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) (b1 + 1), name);
                                    method = c.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1149249803, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        out[0] = new String(decoded, 0, length);
                    }

                    // Builds a reflective method name from emptyBytes into out[0].
                    private static void buildName(byte b, byte b1, byte b2, Object[] out) {
                        int value = b2 * 3 + 103;
                        int size = b * 3 + 1;
                        byte[] source = emptyBytes;
                        int index = 4 - b1 * 4;
                        byte[] bytes = new byte[size];
                        int pos;
                        if (source == null) {
                            int next = index;
                            next++;
                            pos = 0;
                            value = index + value;
                            index = next;
                        } else {
                            pos = 0;
                        }
                        while (true) {
                            int next = pos + 1;
                            bytes[pos] = (byte) value;
                            if (next == size) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            byte delta = source[index];
                            index++;
                            pos = next;
                            value = delta + value;
                        }
                    }

                    // Rethrows any throwable without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                        throw (T) throwable;
                    }
                });
                socialContainer.addView(instagramTextView);
            }
        }

        String twitter = profileUser.getTwitter();
        if (twitter != null) {
            int twitterStep = readStateB + 101;
            readStateA = twitterStep % 128;
            int twitterParity = twitterStep % 2;
            if (!twitter.isEmpty()) {
                final BubbleTextView twitterTextView = new BubbleTextView(this);
                twitterTextView.setText(twitter);
                styleBubble(twitterTextView);
                twitterTextView.setTwitterDrawable(this);
                twitterTextView.setOnClickListener(new ClickListener() {
                    public static final byte[] emptyBytes = {};
                    public static final int keyLength;
                    private static int tempIndex;
                    private static int stepIndex;
                    private static int stateA;
                    private static int stateB;
                    private static long xorKey;

                    static {
                        keyLength = 95;
                        tempIndex = 0;
                        stepIndex = 1;
                        stateA = 0;
                        stateB = 1;
                        xorKey = 8054251304858983908L;
                    }

                    @Override
                    public void onClicked(View view) {
                        // Same pattern as the Instagram chip, but with another decoder. The handle
                        // is the value captured when the chip was built, not one read at tap time.
                        OthersProfileActivity activity = OthersProfileActivity.this;
                        char[] firstData = {};
                        Object[] first = new Object[1];
                        decodeString(firstData, 1 - (ViewConfiguration.getFadingEdgeLength() >> 16), first);
                        String firstLink = new StringBuilder(((String) first[0]).intern()).append(twitter).toString();
                        char[] secondData = {};
                        Object[] second = new Object[1];
                        decodeString(secondData, Color.red(0) + 1, second);
                        String secondPrefix = ((String) second[0]).intern();
                        activity.reportEvent(firstLink, new StringBuilder(secondPrefix).append(twitter).toString());
                        int step = stateA + 81;
                        stateB = step % 128;
                        int stepParity = step % 2;
                    }

                    // Decodes an encrypted char string into out[0], one char at a time.
                    private static void decodeString(char[] data, int length, Object[] out) {
                        // CharCipherState.prepare builds the working array from the masked xorKey,
                        // data and length. From position 4 on, each char is combined with the char
                        // at position % 4 and passed, with its offset of position - 4 and xorKey,
                        // to a reflective helper. For example, position 9 mixes with chars[1] and
                        // lands at index 5 of the result.
                        CharCipherState state = new CharCipherState();
                        char[] chars = CharCipherState.prepare(xorKey
                                ^ 0x440c0a7f3e4f22c7L, data, length);
                        state.position = 4;
                        while (state.position < chars.length) {
                            int step = stepIndex + 93;
                            tempIndex = step % 128;
                            int stepParity = step % 2;
                            state.offset = state.position - 4;
                            int position = state.position;
                            long mixed = chars[state.position] ^ chars[state.position % 4];
                            long offset = state.offset;
                            long key = xorKey;
                            char charValue;
                            try {
                                Object[] args = {mixed, offset, key};
                                Object method = ReflectionCache.methods.get(-1889512434);
                                if (method == null) {
                                    int classId = 1260 - KeyEvent.normalizeMetaState(0);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class c = (Class) ReflectionCache.loadClass(classId,
                                            (char) ((degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 8618), Color.green(0) + 1);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) (b1 - 1), name);
                                    method = c.getMethod((String) name[0], long.class, long.class, long.class);
                                    ReflectionCache.methods.put(-1889512434, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            chars[position] = charValue;
                            // This helper is handed the state and is what advances state.position,
                            // since the loop has no increment of its own.
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(2100891592);
                                if (method == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class c = (Class) ReflectionCache.loadClass(804
                                            - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 40);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) -b1, name);
                                    method = c.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(2100891592, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        // The first four chars only serve as the repeating mix, so they are
                        // dropped, and the result is chars.length - 4 long.
                        String result = new String(chars, 4, chars.length - 4);
                        int step = stepIndex + 41;
                        tempIndex = step % 128;
                        int stepParity = step % 2;
                        out[0] = result;
                    }

                    // Builds a reflective method name from emptyBytes into out[0].
                    private static void buildName(int i, byte b, byte b1, Object[] out) {
                        int value = 116 - b * 4;
                        int index = b1 + 4;
                        int size = 1 - i * 2;
                        byte[] source = emptyBytes;
                        byte[] bytes = new byte[size];
                        int last = size - 1;
                        int pos;
                        if (source == null) {
                            value = last + index;
                            pos = 0;
                        } else {
                            pos = 0;
                        }
                        while (true) {
                            bytes[pos] = (byte) value;
                            int next = pos + 1;
                            if (pos == last) {
                                out[0] = new String(bytes, 0);
                                return;
                            }
                            index++;
                            byte delta = source[index];
                            pos = next;
                            value = delta + value;
                        }
                    }

                    // Rethrows any throwable without declaring it.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                        throw (T) throwable;
                    }
                });
                socialContainer.addView(twitterTextView);
            }
        }

        String snapChat = profileUser.getSnapchat();
        snapChatLinks: {
            // Unlike the other two chips, the Snapchat listener reads profileUser.getSnapchat()
            // when tapped and reports it under the fixed event name "snapchat".
            if (snapChat != null) {
                int snapChatStep = readStateB + 107;
                readStateA = snapChatStep % 128;
                if (snapChatStep % 2 != 0) {
                    boolean empty = snapChat.isEmpty();
                    int length = ((Object[]) null).length;
                    if (empty) {
                        break snapChatLinks;
                    }
                } else if (snapChat.isEmpty()) {
                    break snapChatLinks;
                }
                BubbleTextView snapchatTextView = new BubbleTextView(this);
                snapchatTextView.setText(snapChat);
                styleBubble(snapchatTextView);
                snapchatTextView.setSnapChatDrawable(this);
                snapchatTextView.setOnClickListener(new ClickListener() {
                    @Override
                    public void onClicked(View view) {
                        OthersProfileActivity.this.reportEvent("snapchat", profileUser.getSnapchat());
                    }
                });
                socialContainer.addView(snapchatTextView);
            }
        }

        // topLayout, the section title, and the chip container are shown or hidden together,
        // depending on whether any chip was added.
        if (socialContainer.getChildCount() != 0) {
            socialContainer.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
            return;
        }
        topLayout.setVisibility(View.GONE);
        socialContainer.setVisibility(View.GONE);
    }

    // Control-flow counters stepped on every call; some parities lead into deliberate faults.
    static int branchCounter;
    static int branchMirror;

    ///////// VIEWS //////////
    private ConstraintLayout contentLayout;
    private AppCompatImageView profileImage;
    private AppCompatImageView coverImage;
    private RelativeLayout emptyLayout;
    private RelativeLayout statsLayout;
    private RelativeLayout infoLayout;
    private AppCompatImageView[] cardPhotos;
    private FlowLayout tagsLayout;

    ///////// INTERACTION VIEWS //////////
    private ImageButton optionsButton;
    private boolean isLoaded = false;
    private boolean isRefreshing = false;

    /**
     * Passes a minimal ActivityUser built from the profile's id, name and avatar, with
     * getIs_online stored through setRank, and this class's simple name as the source. Request
     * code 502 ties the reply to the 502 branch in onActivityResult.
     */
    private void openConversation() {
        BaseUser user = new ActivityUser();
        user.setUserId(this.profileUser.getUserId());
        user.setName(this.profileUser.getName());
        user.setAvatarUrl(this.profileUser.getAvatarUrl());
        user.setRank(this.profileUser.getIs_online());
        Intent intent = new Intent(this, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Object[] sourceKey = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, sourceKey);
        intent = intent.putExtra(((String) sourceKey[0]).intern(), getClass().getSimpleName());
        Object[] userKey = new Object[1];
        decodeString(new byte[]{1, 1, 1, 1}, true, new int[]{}, userKey);
        startActivityForResult(intent.putExtra(((String) userKey[0]).intern(), user), 502);
        int i = branchCounter + 75;
        branchMirror = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void openGiftScreen() {
        int i = branchMirror + 81;
        branchCounter = i % 128;
        // Does nothing when SessionHelper reports gifting disabled, and the tap then gives no
        // feedback.
        if (!SessionHelper.isGiftingEnabled()) {
            return;
        }
        BaseUser user = this.profileUser;
        // The gift screen receives the recipient id and name, a source name and value pair, and
        // three counters that are all set to 0.
        Intent intent = new Intent(activityContext, GiftActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Object[] idKey = new Object[1];
        decodeString(new byte[]{}, true, new int[]{}, idKey);
        intent = intent.putExtra(((String) idKey[0]).intern(), user.getUserId());
        Object[] nameKey = new Object[1];
        decodeString(new byte[]{1, 1, 1, 0, 0, 0, 0, 0, 1}, false, new int[]{}, nameKey);
        intent = intent.putExtra(((String) nameKey[0]).intern(), user.getName());
        Object[] sourceKey = new Object[1];
        decodeString(new byte[]{}, false, new int[]{}, sourceKey);
        String sourceName = ((String) sourceKey[0]).intern();
        Object[] sourceValue = new Object[1];
        decodeString(new byte[]{0, 0, 1, 1, 1, 1, 1}, false, new int[]{}, sourceValue);
        intent = intent.putExtra(sourceName, ((String) sourceValue[0]).intern());
        Object[] firstCountKey = new Object[1];
        decodeString(new byte[]{1, 1, 1, 1, 1, 0, 1, 1, 1}, true, new int[]{}, firstCountKey);
        intent = intent.putExtra(((String) firstCountKey[0]).intern(), 0);
        Object[] secondCountKey = new Object[1];
        decodeXorString(new char[]{}, getApplicationInfo().targetSdkVersion - 32, secondCountKey);
        intent = intent.putExtra(((String) secondCountKey[0]).intern(), 0);
        Object[] thirdCountKey = new Object[1];
        decodeXorString(new char[]{}, getPackageName().length() - 15, thirdCountKey);
        startActivity(intent.putExtra(((String) thirdCountKey[0]).intern(), 0));
        int i2 = branchCounter + 7;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Sends the fave through fetchProfile and plays the like animation right away, without waiting
     * for the server reply. profileUser must be set, which toggleFavorite ensures through
     * isActionBlocked.
     */
    private void refreshProfile() {
        int i = branchCounter + 95;
        branchMirror = i % 128;
        fetchProfile(this.profileUser.getUserId());
        playLikeAnimation();
        int i2 = branchMirror + 61;
        branchCounter = i2 % 128;
    }

    private void fetchProfile(String uid) {
        // updateState runs on the local profile before the request is sent. The decoded string is
        // passed as the second argument of createFavorite.
        this.profileUser.updateState();
        CloverAPI api = new CloverAPI(this);
        Object[] fieldsKey = new Object[1];
        decodeString(new byte[]{1, 0, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1}, true, new int[]{}, fieldsKey);
        api.createFavorite(uid, ((String) fieldsKey[0]).intern(), new ApiCallback() {
            @Override
            public void onResponse(String json) {
                // A reply that arrives after the screen started finishing is dropped, so no dialog
                // opens on a closing activity.
                if (OthersProfileActivity.this.isFinishing()) {
                    return;
                }
                // The raw json goes to ApiResponse.handleVoidResponse with a callback whose
                // onSuccess and onError forward to handleSuccess and handleError.
                ApiResponse.handleVoidResponse(OthersProfileActivity.getResponseContext(OthersProfileActivity.this), json, new ApiResponseCallback<Void>() {
                    @Override
                    public void onError(Void error, int status, String msg) {
                        handleError(error, status, msg);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        handleSuccess(result);
                    }

                    public void handleSuccess(Void result) {
                        OthersProfileActivity.setProfileLoaded(OthersProfileActivity.this, true);
                    }

                    public void handleError(Void error, int status, String msg) {
                        // Status 4012 returns quietly: the profile is not synced and no dialog is
                        // shown. Any other error calls syncState on the profile and shows the
                        // error dialog unless the screen is finishing.
                        if (status == 4012) {
                            return;
                        }
                        OthersProfileActivity.getProfileUser(OthersProfileActivity.this).syncState();
                        if (!OthersProfileActivity.this.isFinishing()) {
                            GlobalDialogs.getInstance().showErrorDialog(OthersProfileActivity.getDialogContext(OthersProfileActivity.this), status, msg, true);
                        }
                    }
                });
            }
        });
        int i = branchCounter + 119;
        branchMirror = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Hides and disables the fave button, and nothing in this class shows it again. Only the
     * animation view is hidden when the animation ends, so a second fave tap cannot follow on this
     * screen.
     */
    final void playLikeAnimation() {
        favButton.setVisibility(View.GONE);
        favButton.setEnabled(false);
        favAnimView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.like_button_clicked);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                OthersProfileActivity.getLikeIcon(OthersProfileActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        favAnimView.startAnimation(anim);
        int i = branchMirror + 13;
        branchCounter = i % 128;
    }

    /**
     * Passes the event and category to Utilities.trackEvent together with activityContext. The
     * social chips and callApplyUpdate are its callers.
     */
    private void reportEvent(String event, String category) {
        int i = branchCounter + 23;
        branchMirror = i % 128;
        Utilities.trackEvent(activityContext, event, category);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Checks myId against the session's stored id list, split by a decoded separator. A null id, a
     * null list or an empty list gives false, and matching is exact and case sensitive.
     */
    private static boolean isInStoredList(String myId) {
        String list = SessionHelper.getSession().getStoredIdList();
        if (myId != null) {
            int i = branchMirror + 85;
            branchCounter = i % 128;
            if (list != null) {
                int i2 = branchCounter + 13;
                branchMirror = i2 % 128;
                if (!list.isEmpty()) {
                    Object[] separator = new Object[1];
                    decodeString(new byte[]{0}, false, new int[]{}, separator);
                    for (String s : list.split(((String) separator[0]).intern())) {
                        if (myId.equals(s)) {
                            int i3 = branchCounter + 11;
                            branchMirror = i3 % 128;
                            if (i3 % 2 == 0) {
                                int length = ((Object[]) null).length;
                            }
                            return true;
                        }
                        int i4 = branchMirror + 99;
                        branchCounter = i4 % 128;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * emptyLayout, statsLayout and infoLayout are mutually exclusive panels. The three show
     * methods call this first, so exactly one panel is visible afterwards.
     */
    final void hideLayouts() {
        int i = branchCounter + 75;
        branchMirror = i % 128;
        emptyLayout.setVisibility(View.GONE);
        statsLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.GONE);
        int i2 = branchMirror + 75;
        branchCounter = i2 % 128;
    }

    private void showPlaceholder() {
        int i = branchCounter + 33;
        branchMirror = i % 128;
        hideLayouts();
        emptyLayout.setVisibility(View.VISIBLE);
        int i2 = branchMirror + 67;
        branchCounter = i2 % 128;
    }

    final void showStats() {
        int i = branchCounter + 55;
        branchMirror = i % 128;
        hideLayouts();
        statsLayout.setVisibility(View.VISIBLE);
        int i2 = branchCounter + 65;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    private void showInfo() {
        int i = branchMirror + 25;
        branchCounter = i % 128;
        hideLayouts();
        infoLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Blocked is checked before deactivated, so a user who is both gets the blocked variant of
     * showBlockedDialog, called with true. A true return stops the calling button.
     */
    private boolean checkAndShowDialog() {
        if (profileUser.isBlocked()) {
            GlobalDialogs.getInstance().showBlockedDialog(activityContext, true);
            int i = branchCounter + 49;
            branchMirror = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return true;
        }
        if (profileUser.isDeactivated()) {
            GlobalDialogs.getInstance().showBlockedDialog(activityContext, false);
            return true;
        }
        int i = branchCounter + 49;
        branchMirror = i % 128;
        if (i % 2 == 0) {
            int trap = 99 / 0;
        }
        return false;
    }

    private void showDialog(int code, String msg) {
        int i = branchCounter + 93;
        branchMirror = i % 128;
        GlobalDialogs.getInstance().showErrorDialog(this, code, msg, true);
        int i2 = branchCounter + 29;
        branchMirror = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 37 / 0;
        }
    }

    private static long itemReceiverKey;
    public static final byte[] emptyBytes = {};
    public static int keySeed;
    static int itemCallbackIndex;
    static int customActionIndex;
    private static char[] internalConnectionChars;
    private static int cursorStep;
    private static int cursorIndex;

    //Views
    private CarouselCircleButton stubButton;

    //Other
    private String pendingMessage = "";
    private boolean readTypedFlag = false;
    private boolean notifyFlag = false;

    /**
     * Shows a fixed error message. Its button dismisses the dialog and finishes this screen, so
     * the error ends the visit.
     */
    final void showErrorDialog() {
        try {
            GlobalDialogs.getInstance().showMessage(this, "An unknown error has occurred.\nPlease try again later.", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    OthersProfileActivity.this.finish();
                }
            });
        } catch (Exception e) {
            throw e;
        }
        int step = itemCallbackIndex + 71;
        customActionIndex = step % 128;
        int parity = step % 2;
    }

    // The merged parts call the decoders below under these names as well.
    private static void decodeBytes(byte[] mask, boolean reverse, int[] params, Object[] out) {
        decodeString(mask, reverse, params, out);
    }

    private static void decodeChars(char[] encoded, int length, Object[] out) {
        decodeXorString(encoded, length, out);
    }

    private static void decodeMethodName(byte b, byte offset, byte start, Object[] output) {
        decodeString(b, offset, start, output);
    }

    // Rebuilds a string from the shared character table; the result is stored in out[0].
    private static void decodeString(byte[] mask, boolean reverse, int[] params, Object[] out) {
        // params holds offset, length, shift and rotation, in that order. The steps are: map the
        // whole table through a reflective helper, copy length chars starting at offset, transform
        // each char with one of two helpers chosen by its mask bit and chained through the
        // previous output char, rotate left by rotation, reverse when asked, then subtract shift
        // from every char.
        try {
            MediaBrowserCompat cursor = new MediaBrowserCompat();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = OthersProfileActivity.internalConnectionChars;
            // The mapped copy lives only in a local variable, so the table is mapped again on
            // every call.
            if (table != null) {
                int step = cursorStep + 5;
                cursorIndex = step % 128;
                char[] mapped;
                int tableLength;
                if (step % 2 != 0) {
                    tableLength = table.length;
                    mapped = new char[tableLength];
                } else {
                    tableLength = table.length;
                    mapped = new char[tableLength];
                }
                int index = 0;
                while (true) {
                    if (index >= tableLength) {
                        table = mapped;
                        break;
                    }
                    int mapStep = cursorStep + 7;
                    cursorIndex = mapStep % 128;
                    if (mapStep % 2 != 0) {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = DynamicLoader.methodCache.get(135092870);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(195
                                        - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (14457 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        Color.green(0) + 45);
                                byte nameKey = (byte) (keySeed & 0xf);
                                byte nameOffset = (byte) (nameKey - 5);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(135092870, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index /= 0;
                    } else {
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) original};
                            Object method = DynamicLoader.methodCache.get(135092870);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(TextUtils.indexOf("", "",
                                        0, 0) + 195, (char) (Color.alpha(0) + 14457), Color.green(0) + 45);
                                byte nameKey = (byte) (keySeed & 0xf);
                                byte nameOffset = (byte) (nameKey - 5);
                                Object[] name = new Object[1];
                                decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                                method = loaded.getMethod((String) name[0], int.class);
                                DynamicLoader.methodCache.put(135092870, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mapped[index] = mappedChar;
                        index++;
                    }
                }
            }
            char[] chars = new char[length];
            // arraycopy throws when offset + length runs past the end of the table, so those two
            // parameters must fit its size.
            System.arraycopy(table, offset, chars, 0, length);
            if (mask != null) {
                char[] masked = new char[length];
                cursor.a = 0;
                // previous starts as char 0 and is then set to each output char, so every char's
                // result depends on the one produced before it.
                char previous = '\0';
                while (cursor.a < length) {
                    // A mask value of 1 selects one helper, and any other value selects the other.
                    // Both receive the current char and the previous output char.
                    if (mask[cursor.a] == 1) {
                        int step = cursorIndex + 9;
                        cursorStep = step % 128;
                        if (step % 2 == 0) {
                            int position = cursor.a;
                            char current = chars[cursor.a];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicLoader.methodCache.get(1421996385);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(1542 - Color.green(0),
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 1);
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 6, nameOffset, (byte) (nameOffset - 1), name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(1421996385, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = decoded;
                            try {
                                ((Object) null).hashCode();
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            int position = cursor.a;
                            char current = chars[cursor.a];
                            char decoded;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DynamicLoader.methodCache.get(1421996385);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classIndex = 1543 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                                    char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class loaded = (Class) DynamicLoader.loadClass(classIndex, classKey,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1);
                                    byte nameOffset = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 6, nameOffset, (byte) (nameOffset - 1), name);
                                    method = loaded.getMethod((String) name[0], int.class, int.class);
                                    DynamicLoader.methodCache.put(1421996385, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            masked[position] = decoded;
                        }
                    } else {
                        int position = cursor.a;
                        char current = chars[cursor.a];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicLoader.methodCache.get(244049620);
                            if (method == null) {
                                Class loaded = (Class) DynamicLoader.loadClass(843
                                        - KeyEvent.keyCodeFromString(""),
                                        (char) (32906 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        -TextUtils.indexOf("", '0', 0));
                                byte nameOffset = (byte) 0;
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 8, nameOffset, (byte) (nameOffset - 1), name);
                                method = loaded.getMethod((String) name[0], int.class, int.class);
                                DynamicLoader.methodCache.put(244049620, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        masked[position] = decoded;
                    }
                    previous = masked[cursor.a];
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Object method = DynamicLoader.methodCache.get(-1200895906);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(760
                                    - (android.os.Process.myPid() >> 22), (char) TextUtils.indexOf("", "", 0, 0),
                                    42 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte nameOffset = (byte) 0;
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 9, nameOffset, (byte) (nameOffset - 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(-1200895906, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = masked;
            }
            int next;
            // This is a left rotation. With length 6 and rotation 1 the split is 5, and abcdef
            // becomes bcdefa.
            if (rotation > 0) {
                char[] copy = new char[length];
                next = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                next = 0;
            }
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    cursor.a = next;
                    if (cursor.a >= length) {
                        break;
                    }
                    int step = cursorIndex + 105;
                    cursorStep = step % 128;
                    if (step % 2 == 0) {
                        reversed[cursor.a] = chars[(cursor.a + length) / 1];
                        next = cursor.a % 0;
                        continue;
                    }
                    // Position k takes the char at length - 1 - k, so for length 4 the source
                    // order becomes 3, 2, 1, 0.
                    reversed[cursor.a] = chars[length - cursor.a - 1];
                    next = cursor.a + 1;
                }
                chars = reversed;
            }
            if (shift > 0) {
                int step = cursorIndex + 55;
                cursorStep = step % 128;
                int parity = step % 2;
                cursor.a = 0;
                try {
                    int shiftStep = cursorIndex + 31;
                    cursorStep = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    while (cursor.a < length) {
                        // The shift from params[2] is subtracted with 16-bit wraparound: 100 minus
                        // 3 gives 97, and 1 minus 3 wraps to 65534.
                        chars[cursor.a] = (char) (chars[cursor.a] - params[2]);
                        cursor.a++;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Anything thrown leaves through sneakyThrow unchanged, including a helper's own
            // exception, which the inner catches unwrap from the reflective call first.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an XOR-keyed string; the result is stored in out[0].
    private static void decodeXorString(char[] encoded, int length, Object[] out) {
        try {
            AudioAttributesImplApi21Parcelizer state = new AudioAttributesImplApi21Parcelizer();
            // Uses the same scheme as the Twitter chip's decoder, but keyed by itemReceiverKey and
            // cached in DynamicLoader.methodCache. From position 4 on, each char is mixed with the
            // char at position % 4, and the first four chars are dropped from the result.
            char[] chars = AudioAttributesImplApi21Parcelizer.ICustomTabsCallback(itemReceiverKey
                    ^ 0x440c0a7f3e4f22c7L, encoded, length);
            state.ICustomTabsCallback = 4;
            while (state.ICustomTabsCallback < chars.length) {
                try {
                    int step = cursorStep + 21;
                    cursorIndex = step % 128;
                    int parity = step % 2;
                    state.a = state.ICustomTabsCallback - 4;
                    int position = state.ICustomTabsCallback;
                    long mixed = chars[state.ICustomTabsCallback] ^ chars[state.ICustomTabsCallback % 4];
                    long index = state.a;
                    long key = itemReceiverKey;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = index;
                        args[0] = mixed;
                        Object method = DynamicLoader.methodCache.get(-1889512434);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) DynamicLoader.loadClass((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 1259,
                                    (char) (TextUtils.indexOf("", '0', 0, 0) + 8619),
                                    1 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameKey = (byte) emptyBytes.length;
                            byte nameOffset = (byte) (nameKey - 4);
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                            method = loaded.getMethod((String) name[0], long.class, long.class, long.class);
                            DynamicLoader.methodCache.put(-1889512434, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = DynamicLoader.methodCache.get(2100891592);
                        if (method == null) {
                            int classIndex = 803 - (ViewConfiguration.getTapTimeout() >> 16);
                            char classKey = (char) Color.red(0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loaded = (Class) DynamicLoader.loadClass(classIndex, classKey,
                                    39 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                            byte nameKey = (byte) 0;
                            byte nameOffset = (byte) nameKey;
                            Object[] name = new Object[1];
                            decodeMethodName(nameKey, nameOffset, (byte) (nameOffset - 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, Object.class);
                            DynamicLoader.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    throw e;
                }
            }
            // For example, a prepared array of 10 chars yields a 6-char string.
            String result = new String(chars, 4, chars.length - 4);
            int endStep = cursorStep + 79;
            cursorIndex = endStep % 128;
            int endParity = endStep % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lets nested classes call the private reportEvent with an event and a category.
     */
    static void callApplyUpdate(OthersProfileActivity Act, String s, String s1) {
        int step = customActionIndex + 33;
        itemCallbackIndex = step % 128;
        int parity = step % 2;
        Act.reportEvent(s, s1);
        int next = itemCallbackIndex + 1;
        customActionIndex = next % 128;
        if (next % 2 != 0) {
            return;
        }
        try {
            int trap = 50 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    static boolean getReadTypedFlag(OthersProfileActivity Act) {
        int step = customActionIndex + 55;
        itemCallbackIndex = step % 128;
        boolean flag;
        if (step % 2 != 0) {
            flag = Act.readTypedFlag;
            try {
                int trap = 32 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                flag = Act.readTypedFlag;
            } catch (Exception e) {
                throw e;
            }
        }
        return flag;
    }

    // The merged parts call these members under other names as well.
    private static ProfileDetailSetting detailSetting() {
        return loadProfileDetailSetting();
    }

    private void styleBubble(BubbleTextView view) {
        styleButton(view);
    }

    private void prepareView(BubbleTextView view) {
        styleButton(view);
    }

    private void prepareView(LinearLayout topLayout) {
        populateLinks(topLayout);
    }

    private void setupSocialSection(LinearLayout topLayout) {
        populateLinks(topLayout);
    }

    static Context getDialogContext(OthersProfileActivity activity) {
        return obtainContext(activity);
    }

    static Context getResponseContext(OthersProfileActivity activity) {
        return obtainContext(activity);
    }

    static Context contextOf(OthersProfileActivity activity) {
        return obtainContext(activity);
    }

    static void openChat(OthersProfileActivity activity) {
        activity.openConversation();
    }

    static void openGift(OthersProfileActivity activity) {
        activity.openGiftScreen();
    }

    /**
     * Read by the menu listener and the fave error handler. It returns null until the first
     * successful load or a setRead call.
     */
    static ProfileUser getProfileUser(OthersProfileActivity Act) {
        int step = itemCallbackIndex + 21;
        customActionIndex = step % 128;
        int parity = step % 2;
        ProfileUser user;
        try {
            user = Act.profileUser;
        } catch (Exception e) {
            throw e;
        }
        int next = itemCallbackIndex + 47;
        customActionIndex = next % 128;
        int nextParity = next % 2;
        return user;
    }

    static void setNotifyFlag(OthersProfileActivity Act, boolean value) {
        int step = customActionIndex + 71;
        itemCallbackIndex = step % 128;
        int parity = step % 2;
        int checked = parity != 0 ? 0 : 1;
        Act.notifyFlag = value;
        if (checked == 0) {
            try {
                int trap = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int passed;
        try {
            int next = customActionIndex + 103;
            itemCallbackIndex = next % 128;
            passed = next % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        if (passed != 1) {
            try {
                int trap = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Calls resetState, which clears loadStarted and loads the profile again.
     */
    static void resetNotifications(OthersProfileActivity Act) {
        int step = itemCallbackIndex + 95;
        customActionIndex = step % 128;
        int parity = step % 2;
        Act.resetState();
        int next = itemCallbackIndex + 21;
        customActionIndex = next % 128;
        int nextParity = next % 2;
    }

    private CarouselCircleButton followButton;
    private CarouselCircleButton blockButton;
    private boolean isBlocked = false;
    private boolean isFollowing = false;
    private int cardPosition;
    static int tempIndexNext;

    private String pageTitle = "";
    private ConstraintLayout layout;

    /**
     * Every resource lookup through this activity returns what ResourcesWrapper.wrap builds around
     * the base resources. bindProfileInfo reads some strings through super.getResources(), which
     * skips this override.
     */
    @Override
    public Resources getResources() {
        int index = tempIndex + 51;
        tempIndexNext = index % 128;
        int parity = index % 2;
        Resources visibility = ResourcesWrapper.wrap(super.getResources());
        int index2 = tempIndexNext + 91;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 71 / 0;
        }
        return visibility;
    }

    // Decodes a string from emptyBytes into output[0].
    private static void decodeString(byte b, int offset, byte start, Object[] output) {
        // The output is 1 - 2*offset bytes long, so offset -1 gives 3 and offset 0 gives 1. The
        // first byte is b + 112, and each later byte subtracts the emptyBytes entry read from
        // index start + 5 onward.
        byte[] table = emptyBytes;
        int length = 1 - offset * 2;
        int index = start + 4;
        int value = b + 112;
        byte[] bytes = new byte[length];
        int pos = -1;
        int last = length - 1;
        // With no table, the first byte becomes last - (b + 112) instead.
        if (table == null) {
            value = -value + last;
            pos = -1;
        }
        while (true) {
            pos++;
            index++;
            bytes[pos] = (byte) value;
            if (pos == last) {
                output[0] = new String(bytes, 0);
                return;
            }
            value = -table[index] + value;
        }
    }

    /**
     * Calls loadProfile, which does nothing while loadStarted is still set.
     */
    static void closeProfile(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 89;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.loadProfile();
        if (parity) {
            int value = 30 / 0;
        }
        int index2 = tempIndexNext + 73;
        tempIndex = index2 % 128;
        int parity2 = index2 % 2;
    }

    /**
     * Goes through hideActionButton, which also sets buttonHidden, so finish() reports the change
     * to the caller.
     */
    static void unfollow(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 45;
        tempIndex = index % 128;
        int value = index % 2;
        othersProfileActivity.hideActionButton();
        int index2 = tempIndexNext + 123;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Re-runs bindProfileInfo for the held profile. updateLayout and bindProfileOf do the same.
     */
    static void updateIcons(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 5;
        tempIndex = index % 128;
        int parity = index % 2;
        othersProfileActivity.bindProfileInfo();
        int index2 = tempIndexNext + 41;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 11 / 0;
        }
    }

    /**
     * Hides all three panels through hideLayouts and shows none of them.
     */
    static void cancelPending(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 85;
        tempIndex = index % 128;
        boolean parity = index % 2 != 0;
        othersProfileActivity.hideLayouts();
        if (parity) {
            int index2 = 90 / 0;
        }
    }

    /**
     * Used by the arrow listener to read the scroll position and scroll the page.
     */
    static DiscoverScrollView getScrollView(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 79;
        tempIndexNext = index % 128;
        int parity = index % 2;
        DiscoverScrollView discoverScrollView = othersProfileActivity.scrollView;
        int index2 = tempIndexNext + 45;
        tempIndex = index2 % 128;
        int parity2 = index2 % 2;
        return discoverScrollView;
    }

    /**
     * Recopies the held profile's photos through refreshPhotos, which needs profileUser set.
     */
    static void refreshLayoutOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 81;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.refreshPhotos();
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static CarouselPhotoAdapter getCarouselAdapter(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 45;
        tempIndex = index % 128;
        int parity = index % 2;
        CarouselPhotoAdapter carouselPhotoAdapter = othersProfileActivity.carouselAdapter;
        int index2 = tempIndex + 27;
        tempIndexNext = index2 % 128;
        if (index2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return carouselPhotoAdapter;
    }

    /**
     * Replaces the held profile without touching the views or the adapter, so a bind or
     * refreshPhotos must follow for the screen to change.
     */
    static void setRead(OthersProfileActivity othersProfileActivity, ProfileUser profileUser) {


        int index = tempIndex + 113;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.profileUser = profileUser;
        if (parity) {
            try {
                int value = 50 / 0;
            } catch (Throwable th) {
                throw th;

            }
        }
    }

    /**
     * Shows the error dialog for the given code and message through showDialog.
     */
    static void showMessage(OthersProfileActivity othersProfileActivity, int i, String str) {
        int index = tempIndex + 125;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.showDialog(i, str);
        if (parity) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int index2 = tempIndexNext + 41;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    static AppCompatImageView getIconView(OthersProfileActivity othersProfileActivity) {
        try {
            int index = tempIndex + 5;
            tempIndexNext = index % 128;
            boolean parity = index % 2 == 0;
            AppCompatImageView appCompatImageView = othersProfileActivity.iconView;
            if (parity) {
                int value = 41 / 0;
            }
            try {
                int index2 = tempIndexNext + 33;
                tempIndex = index2 % 128;
                if (index2 % 2 == 0) {
                }
                return appCompatImageView;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    static CarouselCircleButton getNotifyButton(OthersProfileActivity othersProfileActivity) {
        try {
            int index = tempIndex + 89;
            tempIndexNext = index % 128;
            int parity = index % 2;
            CarouselCircleButton carouselCircleButton = othersProfileActivity.notifyButton;
            int index2 = tempIndexNext + 13;
            tempIndex = index2 % 128;
            int parity2 = index2 % 2;
            return carouselCircleButton;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the value in isFollowing.
     */
    static void setFlag(OthersProfileActivity othersProfileActivity, boolean flag) {
        int index = tempIndex + 19;
        tempIndexNext = index % 128;
        if (index % 2 == 0) {
            othersProfileActivity.isFollowing = flag;
            int value = 58 / 0;
        } else {
            othersProfileActivity.isFollowing = flag;
        }
        int index2 = tempIndex + 59;
        tempIndexNext = index2 % 128;
        if (index2 % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Calls loadProfile, which the loadStarted guard makes a no-op after the first attempt.
     */
    static void reportEventIndex(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 93;
        tempIndexNext = index % 128;
        int parity = index % 2;
        othersProfileActivity.loadProfile();
        int index2 = tempIndexNext + 119;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    static void updateLayout(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 87;
        tempIndex = index % 128;
        int parity = index % 2;
        othersProfileActivity.bindProfileInfo();
        int index2 = tempIndexNext + 91;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 78 / 0;
        }
    }

    static void refreshProfileOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 33;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.refreshProfile();
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
        int index2 = tempIndexNext + 29;
        tempIndex = index2 % 128;
        int parity2 = index2 % 2;
    }

    static void showProfileOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 59;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.showInfo();
        if (parity) {
            int value = 29 / 0;
        }
    }

    /**
     * True once a createFavorite request in fetchProfile has succeeded.
     */
    static boolean isProfileReadyOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 85;
        tempIndex = index % 128;
        boolean parity = index % 2 != 0;
        boolean ready = othersProfileActivity.isLoaded;
        if (parity) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        return ready;
    }

    /**
     * Sets the name text directly, so the 16-character cut that bindProfileInfo applies does not
     * happen here.
     */
    static void updateTitleOf(OthersProfileActivity othersProfileActivity, String str) {
        int index = tempIndex + 105;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.nameText.setText(str);
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
        int index2 = tempIndexNext + 57;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            int value = 77 / 0;
        }
    }

    /**
     * Calls refreshProfile, which sends a fave request and plays the like animation.
     */
    static void refreshButtonsOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndex + 55;
        tempIndexNext = index % 128;
        boolean parity = index % 2 == 0;
        othersProfileActivity.refreshProfile();
        if (parity) {
            Object obj = null;
            obj.hashCode();
        }
        int index2 = tempIndexNext + 35;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    static void bindProfileOf(OthersProfileActivity othersProfileActivity) {
        int index = tempIndexNext + 1;
        tempIndex = index % 128;
        boolean parity = index % 2 != 0;
        othersProfileActivity.bindProfileInfo();
        if (parity) {
            Object[] objArr = null;
            int length = objArr.length;
        }
        int index2 = tempIndexNext + 83;
        tempIndex = index2 % 128;
        if (index2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, is
        // thrown unchanged. The return type exists only so callers can write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /**
     * Needs no type argument from its callers: when a type variable appears only in a throws
     * clause, Java infers RuntimeException for it, so this compiles without a throws clause.
     */
    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        return sneakyThrow(thrown);
    }
}
