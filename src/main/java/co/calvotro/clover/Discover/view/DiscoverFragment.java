package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Fragments.LocationConfirmPromptFragment;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationHelper;
import android.os.Looper;
import android.telephony.cdma.CdmaCellLocation;
import java.lang.reflect.Method;
import java.util.Locale;
import unnamed.CipherState;
import unnamed.ReflectionCache;
import android.animation.Animator;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import co.calvotro.clover.Interfaces.ClickListener;
import java.util.Collection;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.Activity.AccountValidationActivities.ValidationOptionsActivity;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.GlobalDialogs;
import unnamed.DecodeState;
import android.media.AudioTrack;
import android.util.TypedValue;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import co.calvotro.clover.DataModel.BaseUser;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.FileManager.Preference.PreferencesManager;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.NotificationCenter.Messages.ConversationActivity;
import co.calvotro.clover.Profile.gift.GiftActivity;
import org.json.JSONObject;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import org.json.JSONArray;
import unnamed.CipherBlock;
import android.widget.TextView;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Profile.view.ProfilePhotoActivity;
import co.calvotro.clover.customviews.CloverDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Toast;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.ModelClasses.Filters;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Profile.view.ProfileSameInterestActivity;
import co.calvotro.clover.customviews.BubbleTextView;
import java.util.Iterator;
import unnamed.CharRotationState;
import unnamed.FeistelState;
import unnamed.XorDecoderState;
import android.content.DialogInterface;
import android.graphics.Typeface;
import co.calvotro.clover.Activity.BaseActivity;
import co.calvotro.clover.C.Constants;
import unnamed.BlockCipherState;

/**
 * Discover screen that moves through the profile feed, counts swipes against the device swipe
 * limit, shows a countdown once the limit is hit, and opens gift, conversation and menu screens.
 */
/**
 * Discover screen that shows users from userQueue one at a time, preloading photos ahead and
 * refilling from pendingUsers.
 */
// Small static helpers that read and write the fragment's view references, flags and handlers,
// or forward to its private state updates.
/**
 * Static accessors that let other classes call this fragment's private members, each also
 * advancing the shared counters.
 */
public class DiscoverFragment extends BasicFragment {
    public static final byte[] emptyBytes = {};
    public static final int cipherMask;
    private static int cursorA;
    private static int cursorB;
    static int stateIndex;
    static int stateStep;
    private static char[] keyChars;
    private static long decodeKey;
    private static int[] keyStream;
    private CarouselCircleButton prevButton;
    private CarouselCircleButton nextButton;
    private AppCompatImageView imageView;
    private ConstraintLayout profileCard;
    private CloverButton likeButton;
    private CloverButton dislikeButton;
    private FlowLayout tagsFlow;
    private RelativeLayout header;
    private RelativeLayout topBar;
    int tagCount;
    private ConstraintLayout actionRow;
    private int offsetX;
    private ConstraintLayout container;
    private Handler mainHandler;
    private LayoutInflater inflater;
    private ArrayList<ProfileUser> users;
    private AppCompatImageView avatarView;
    private AppCompatImageView iconView;
    int currentIndex;
    private String feedUrl;
    private LinearLayout photoStrip;
    private Runnable showRunnable;
    private Runnable hideRunnable;
    private View overlay;
    private int offsetY;
    private RecyclerView recycler;
    private int scrollOffset;
    private CloverButton superLikeButton;
    private AppCompatTextView titleView;
    private AppCompatTextView subtitleView;
    private AppCompatTextView ageView;
    private AppCompatTextView bioView;
    private AppCompatTextView cityView;
    private AppCompatTextView jobView;
    private AppCompatTextView schoolView;
    private AppCompatTextView distanceView;
    private AppCompatTextView nameView;
    private AppCompatTextView[] tagViews;
    private RelativeLayout filterPanel;
    private LinearLayout actionsLayout;
    private AppCompatTextView footerText;
    private CloverView cardView;
    private RelativeLayout emptyState;
    private ImageButton backButton;
    private Handler handler;
    private int position;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet animatorSet;
    private int cardIndex;
    private CarouselCircleButton passButton;
    private CloverButton shareButton;
    private LinearLayout footer;
    private AppCompatImageView[] photoViews;
    private DiscoverScrollView scrollView;
    private CarouselCircleButton zoomInButton;
    private RelativeLayout bottomBar;
    private ArrayList<ProfileUser> profiles;
    private CarouselCircleButton zoomOutButton;
    private ImageButton menuButton;
    private boolean isLoading = false;
    private int pageSize = 5;
    private boolean isVisible = true;
    private boolean isSwiping = false;
    private boolean isAnimating = false;
    private boolean isExpanded = false;
    private boolean isRefreshing = false;
    private boolean isFirstLoad = true;
    private boolean isSelected = false;
    private long createdAt;
    private int selectedIndex;
    private int initialCount;
    private boolean isReady;
    private int pendingCount;

    static {
        cipherMask = 185;
        cursorA = 0;
        cursorB = 1;
        stateIndex = 0;
        stateStep = 1;
        flowState = 0;
        flowSeed = 1;
        branchCounter = 0;
        branchState = 1;
        branchSeedAlt = 0;
        branchIndex = 0;
        branchSeed = 1;
        flowCounter = 0;
        flowIndex = 1;
        callIndex = 0;
        callCounter = 1;
        callCounterAlt = 0;
        callRemainder = 1;
        stateCounter = 0;
        stateIndexAlt = 1;
        sequenceFirst = 0;
        sequenceSecond = 1;
        keyChars = new char[]{};
        decodeKey = -298586374446438836L;
        keyStream = new int[]{};
    }

    // Static accessors for the fragment's context; the counter updates around them are padding.
    static Context contextOf(DiscoverFragment fragment) {
        int i = stateIndex + 95;
        stateStep = i % 128;
        Context context;
        if ((i % 2 == 0 ? 2 : 45) != 2) {
            context = fragment.context;
        } else {
            context = fragment.context;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateStep + 29;
        stateIndex = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context fragmentContextOf(DiscoverFragment fragment) {
        int i = stateIndex + 61;
        stateStep = i % 128;
        int i1 = i % 2 == 0 ? 4 : 63;
        Context context = fragment.context;
        if (i1 != 63) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateStep + 63;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context contextFrom(DiscoverFragment fragment) {
        int i;
        try {
            int i1 = stateIndex + 67;
            stateStep = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 75;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        if (i != 75) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContextOf(DiscoverFragment fragment) {
        int i = stateIndex + 65;
        stateStep = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateStep + 73;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context ownerContextOf(DiscoverFragment fragment) {
        int i = stateStep + 27;
        stateIndex = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateIndex + 5;
        stateStep = i2 % 128;
        if ((i2 % 2 == 0 ? 13 : 68) != 68) {
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context contextFor(DiscoverFragment fragment) {
        int i = stateStep + 111;
        stateIndex = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateStep + 87;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context readContext(DiscoverFragment fragment) {
        int i = stateIndex + 109;
        stateStep = i % 128;
        int i1 = i % 2;
        Context context;
        try {
            context = fragment.context;
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateStep + 99;
        stateIndex = i2 % 128;
        if ((i2 % 2 != 0 ? 14 : 16) != 14) {
            return context;
        }
        try {
            int length = ((Object[]) null).length;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context accessContext(DiscoverFragment fragment) {
        int i = stateIndex + 85;
        stateStep = i % 128;
        Context context;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            context = fragment.context;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        return context;
    }

    static Context fetchContext(DiscoverFragment fragment) {
        int i = stateStep + 65;
        stateIndex = i % 128;
        Context context;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            context = fragment.context;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        return context;
    }

    static Context baseContextOf(DiscoverFragment fragment) {
        try {
            int i;
            Exception e;
            try {
                i = stateStep;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int i1 = i + 29;
            int i2 = i1 % 128;
            try {
                stateIndex = i2;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int i3 = i1 % 2;
            Context context = fragment.context;
            int i4 = stateIndex + 39;
            stateStep = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                return context;
            }
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    static Context resolveContext(DiscoverFragment fragment) {
        try {
            int i = stateIndex + 19;
            stateStep = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        int i = stateStep + 81;
        stateIndex = i % 128;
        if ((i % 2 != 0 ? 41 : 3) != 41) {
            return context;
        }
        try {
            ((Object) null).hashCode();
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context lookupContext(DiscoverFragment fragment) {
        int i = stateStep + 11;
        stateIndex = i % 128;
        int i1 = i % 2;
        Context context;
        try {
            context = fragment.context;
        } catch (Exception e) {
            throw e;
        }
        int i2 = stateIndex + 25;
        stateStep = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return context;
        }
        try {
            int i3 = 4 / 0;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context takeContext(DiscoverFragment fragment) {
        int i = stateStep + 7;
        stateIndex = i % 128;
        int i1 = i % 2 != 0 ? 35 : 23;
        Context context = fragment.context;
        if (i1 == 35) {
            try {
                int i2 = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateIndex + 31;
        stateStep = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context obtainContext(DiscoverFragment fragment) {
        int i = stateIndex + 63;
        stateStep = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        Context context = fragment.context;
        if (i1 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateStep + 1;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }
   static int branchCounter;
   static int branchParity;
   private View rootView;
   private CloverButton discoverButton;
   private CloverButton cancelButton;
   private CloverButton cloverButton;
   private CarouselCircleButton circleButton;
   private RelativeLayout relativeLayout;
   private ConstraintLayout constraintLayout;
   private Runnable retryRunnable;

   /**
    * Skips the first onResume, because onActivityCreated has already started or resumed loading by
    * then; every later resume runs the full checks.
    */
   private boolean connectionFailed = true;//true until the first onResume has passed
   private boolean resumed = false;
   private boolean pendingLoad = false;

   private final long timeoutMillis = 100;
   private int page = 0;
   private final int fetchLimit = 19;
   private boolean connected = false;
   private int retryCount=0;

   public DiscoverFragment() {
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      Object[] decoded = new Object[1];
      decodeString((char) (14189 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
              11 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
              View.MeasureSpec.makeMeasureSpec(0, 0), decoded);
      setFragmentTag(((String) decoded[0]).intern());
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setupViews();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      //initialize views
      rootView = inflater.inflate(R.layout.fragment_discover, container, false);
      this.inflater = inflater;
      initViews();
      //attach listeners
      setupListeners();
      return rootView;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Empties the list so a recreated view never shows profiles left from before.
      profiles.clear();
      // With no pending load, the helper is reset and discovery starts fresh.
      if (!pendingLoad) {
         DiscoverHelper.reset();
         refreshFeed();
         return;
      }
      handler = new Handler();
      // Polls every 300 ms while the helper reports more, by re-posting itself. It stops once the
      // fragment is detached, and only reloads the helper's feed after hasMore turns false.
      retryRunnable = new Runnable() {
         @Override
         public void run() {
            if(isAdded()) {
               //check again later while the helper still reports more
               if(DiscoverHelper.getInstance().hasMore()){
                  handler.postDelayed(retryRunnable,300);
               }else {
                  DiscoverFragment.callReloadFeed(DiscoverFragment.this);
               }
            }
         }
      };
      // If more is pending, it waits. If the helper is still loading, it reattaches through
      // refreshFeed. Otherwise the finished feed is loaded.
      if(DiscoverHelper.getInstance().hasMore()){
         handler.postDelayed(retryRunnable,300);
      }else if (DiscoverHelper.getInstance().isLoading()) {
         refreshFeed();
      } else {
         reloadFeed();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      resumed = true;
      // Clears the first-resume flag and returns, so only the second and later resumes reach the
      // checks below.
      if (connectionFailed) {
         connectionFailed = false;
         return;
      }
      if (isHidden()){
         return;
      }
      // An expired state takes priority over the pending-load and location handling.
      if (ControlCenter.getInstance().needsRefresh()) {
         showDiscoverFragment();
         return;
      }

      if(reloadIfPending()){
         return;
      }

      // Without the permission the prompt check asks for it (checkLocationPermission).
      if(LocationHelper.hasLocation(context) || !LocationHelper.hasLocationPermission(context)) {
         // The fragment manager is null when the fragment is not attached, so the prompt check is
         // skipped.
         FragmentManager manager = getFragmentManager();
         if(manager==null) return;
         long uptime = SystemClock.uptimeMillis();
         Object[] decoded = new Object[1];
         decodeString((char) (32233 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                 TextUtils.indexOf("", '0') + 21,
                 274 - (ViewConfiguration.getKeyRepeatDelay() >> 16), decoded);
         // The tag lookup is cast to LocationConfirmPromptFragment. Another fragment type under
         // that tag would throw ClassCastException. The prompt check runs only when no prompt is
         // showing.
         Fragment fragment=(LocationConfirmPromptFragment) manager.findFragmentByTag(((String) decoded[0]).intern());
         if(fragment==null || fragment.isHidden()){
            checkPrompts();
         }
         return;
      }

      if (SessionHelper.isSessionActive()) {
         // Profiles are not refreshed while the app is in the background.
         if(!Foreground.getInstance().isResumed()) return;

         // A one-shot flag: when set, it is consumed and this resume's refresh is skipped.
         if (Global.getInstance().enabled) {
            Global.getInstance().enabled = false;
         } else {
            refreshFeed();
         }
      }
   }

   @Override
   public void onPause() {
      super.onPause();
      resumed = false;
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      if (hidden) {
         toggleLocationPrompt(false);
      } else {
         if (ControlCenter.getInstance().needsRefresh()) {
            showDiscoverFragment();
         } else {
            // The return value is ignored; the call is made only for its effect when the fragment
            // becomes visible.
            reloadIfPending();
         }
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request 700 is handled below. Request 900 reacts only to RESULT_OK. Request 20
      // shows the tab bar again and enables navigation when location services are on, else disables it and shows the prompt.
      if (requestCode != 700) {
         if(requestCode==900){
            if(resultCode==Activity.RESULT_OK) {
               showDiscoverFragment();
            }
         }else if(requestCode==20){
            final boolean hasLocation=LocationHelper.isLocationEnabled();
            ((HomeActivity)context).onPartyTabKeyboardOpen(false);
            ((HomeActivity)context).setNavigationEnabled(hasLocation);
            boolean showLocationPrompt=!hasLocation;
            toggleLocationPrompt(showLocationPrompt);
         }
         return;
      }
      if (resultCode == Activity.RESULT_OK) {
         // With RESULT_OK, a missing intent still shows the fragment. Only an extra equal to 2
         // suppresses it.
         if (data != null) {
            Object[] decoded = new Object[1];
            decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    9 - (KeyEvent.getMaxKeyCode() >> 16),
                    (byte) KeyEvent.getModifierMetaStateMask() + 212, decoded);
            if (data.getIntExtra(((String) decoded[0]).intern(), 0) == 2) {
               return;
            }
         }
         showDiscoverFragment();
      }
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      // An empty permissions array means the request was interrupted, so there is no result to act
      // on.
      if (permissions.length <= 0)
         return;
      // Context-dependent calls below need the fragment attached.
      if (!isAdded()) return;
      if (requestCode == 25) {
         String permission = permissions[0];
         int[] encoded = {-1460098124, 1498170370, 443275846, -1613547955, 46084783, -1927367338, 1757996194,
                 -1516644356, 253405272, 1433676462, 424363659, -1223497528, 1218554038, 282885626, 1098894305,
                 -2121735237, -1486937835, -29609201, -283587150, -1804397433, 940412803, -1808132130};
         Object[] decoded = new Object[1];
         decodeIntString(encoded, TextUtils.lastIndexOf("", '0', 0, 0) + 42, decoded);
         if (permission.equals(((String) decoded[0]).intern())) {
            // Zero is PERMISSION_GRANTED. The tab bar the request hid shows again; a grant enables
            // navigation again; a denial disables navigation and shows the location prompt.
            ((HomeActivity)context).onPartyTabKeyboardOpen(false);
            if (grantResults[0] == 0) {
               ((HomeActivity)context).setNavigationEnabled(true);
               checkPrompts();
            } else {
               ((HomeActivity)context).setNavigationEnabled(false);
               toggleLocationPrompt(true);
            }
         }
      }
   }
    private LinearLayout linearLayout;

    private int screenWidth;

    private int pageLimit;

    private Runnable countdownRunnable;
    private boolean argumentsCleared = false;

    private CarouselCircleButton carouselButton;

    static int subscriptionState;

    static int builderState;

    private void initViews() {

        // discovery layout
        discoveryContainer = rootView.findViewById(R.id.discovery_container);
        nameAgeContainer = rootView.findViewById(R.id.circle_button_name_age_container);

        discoveryContainer.setVisibility(View.GONE);
        scrollView = rootView.findViewById(R.id.parent_carousel_scroll_view);
        AppCompatImageView stickyView = rootView.findViewById(R.id.stickyView);
        scrollView.setStickyView(stickyView);
        scrollView.setLayoutMode(DiscoverScrollView.LayoutMode.CAROUSEL);
        scrollView.setCircleButtonNameAgeContainer(nameAgeContainer);


        filterButtonImage = rootView.findViewById(R.id.ib_filter);
        menuButton = rootView.findViewById(R.id.ib_menu);

        handler = new Handler(Looper.getMainLooper());

        // Ticks once a second, counting the remaining time down and showing it as hh:mm:ss; at
        // zero the feed is shown again.
        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (remainingSeconds <= 0) {
                    // While another tab shows, Discover is rebuilt only once its tab is back.
                    if (isAdded() && isHidden()) handler.postDelayed(this, 1000L);
                    else if (isAdded()) showDiscoverFragment();
                    else remainingSeconds = totalSeconds;
                    return;
                }
                remainingSeconds--;
                if (isAdded()) {
                    faveTimerText.setText(countdownText());
                }
                handler.postDelayed(this, 1000L);
            }
        };


        // carousel layout
        photoAdapter = new CarouselPhotoAdapter(context, profiles);
        carouselRecyclerView = scrollView.findViewById(R.id.carousel_recycler_view);
        carouselRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        carouselRecyclerView.setAdapter(photoAdapter);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(carouselRecyclerView);
        carouselAnimator = ObjectAnimator.ofFloat(carouselRecyclerView, View.TRANSLATION_X, carouselOffset, 0);
        carouselAnimator.setDuration(100);
        carouselAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setLoading(DiscoverFragment.this, true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setLoading(DiscoverFragment.this, false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setLoading(DiscoverFragment.this, false);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        // name age layout
        passButton = nameAgeContainer.findViewById(R.id.ib_profile_pass);
        passButton.setScrollView(scrollView);
        futureButton = nameAgeContainer.findViewById(R.id.ib_profile_chat);
        futureButton.setScrollView(scrollView);
        giftButton = nameAgeContainer.findViewById(R.id.ib_profile_gift);
        giftButton.setScrollView(scrollView);
        favButton = nameAgeContainer.findViewById(R.id.ib_profile_fav);
        favButton.setScrollView(scrollView);

        arrowImage = nameAgeContainer.findViewById(R.id.arrow);

        profileNameText = nameAgeContainer.findViewById(R.id.tv_profile);
        profileBadgeImage = nameAgeContainer.findViewById(R.id.iv_profile_badge);
        profileAgeText = nameAgeContainer.findViewById(R.id.tv_profile_age);
        statusText = nameAgeContainer.findViewById(R.id.tv_profile_status);
        onlineIcon = nameAgeContainer.findViewById(R.id.iv_profile_online);
        cloverIdText = nameAgeContainer.findViewById(R.id.tv_clover_id);
        purpleColor = ContextCompat.getColor(context, R.color.cloverPurple);



        // profile layout
        profileBioText = scrollView.findViewById(R.id.tv_profile_bio);

        personalDetailsContainer = scrollView.findViewById(R.id.personal_details_container);
        detailIcons = new AppCompatImageView[19];
        detailTextViews = new AppCompatTextView[19];

        for (int i = 0; i < 19; i++) {
            int step = flowSeed + 11;
            flowState = step % 128;
            final View personalDetailsView = inflater.inflate(R.layout.item_personal_details, personalDetailsContainer, false);
            detailIcons[i] = personalDetailsView.findViewById(R.id.icon);
            detailTextViews[i] = personalDetailsView.findViewById(R.id.item_text);
            personalDetailsContainer.addView(personalDetailsView);
        }
        detailIcons[0].setImageResource(R.drawable.icon_personaldetails_active);
        detailIcons[1].setImageResource(R.drawable.icon_personaldetails_location);
        detailIcons[4].setImageResource(R.drawable.icon_personaldetails_height);
        detailIcons[5].setImageResource(R.drawable.icon_personaldetails_ethnicity);
        detailIcons[8].setImageResource(R.drawable.icon_personaldetails_bodytype);
        detailIcons[9].setImageResource(R.drawable.icon_personaldetails_school);
        detailIcons[10].setImageResource(R.drawable.icon_personaldetails_occupation);
        detailIcons[11].setImageResource(R.drawable.icon_personaldetails_income);
        detailIcons[12].setImageResource(R.drawable.icon_personaldetails_children);
        detailIcons[13].setImageResource(R.drawable.icon_personaldetails_religion);
        detailIcons[14].setImageResource(R.drawable.icon_personaldetails_sign);
        detailIcons[15].setImageResource(R.drawable.icon_personaldetails_smoking);
        detailIcons[16].setImageResource(R.drawable.icon_personaldetails_drinking);
        detailIcons[17].setImageResource(R.drawable.icon_personaldetails_drugs);



        whiteColor = ContextCompat.getColor(context, android.R.color.white);

        interestTitleLayout = scrollView.findViewById(R.id.interest_title);
        interestInCommonText = scrollView.findViewById(R.id.interest_in_common);
        interestContainer = scrollView.findViewById(R.id.container_interest);


        socialContainer = scrollView.findViewById(R.id.container_social);
        socialTitleLayout = scrollView.findViewById(R.id.social_title);

        blockReportButton = scrollView.findViewById(R.id.btn_block_report);
        shareProfileButton = scrollView.findViewById(R.id.share_profile);
        shareProfileButton.setOnClickListener(new ShareProfileClickListener(this));


        blockReportButton.setOnClickListener(new ClickListener() {
            public static final byte[] decodeTable = {};
            public static final int decodeOffset;
            private static int decodeCounter;
            private static int decodeCounterShadow;
            private static int flowSeed;
            private static int flowState;
            private static char encodedWidth;
            private static char[] cipherTable;

            static {
                decodeOffset = 146;
                decodeCounter = 0;
                decodeCounterShadow = 1;
                flowSeed = 0;
                flowState = 1;
                encodedWidth = '\uaa83';
                cipherTable = new char[]{};
            }

            @Override
            public void onClicked(View view) {
                int step = flowSeed + 15;
                flowState = step % 128;
                check: {
                    if (step % 2 == 0) {
                        boolean ready = isActivityGone();
                        // Deliberately fails with a NullPointerException on this path
                        int length = ((Object[]) null).length;
                        if (!ready) {
                            break check;
                        }
                    } else if (!isActivityGone()) {
                        break check;
                    }
                    int next = flowState + 111;
                    flowSeed = next % 128;
                    if (next % 2 == 0) {
                        return;
                    }
                    ((Object) null).hashCode();
                    return;
                }
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    int keyLength = 21 - (byte) KeyEvent.getModifierMetaStateMask();
                    long cpuTime = android.os.Process.getElapsedCpuTime();
                    byte keyShift = (byte) (44 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                    char[] encodedKey = {};
                    Object[] decodedKey = new Object[1];
                    decodeString(keyLength, keyShift, encodedKey, decodedKey);
                    bundle.putBoolean(((String) decodedKey[0]).intern(), true);
                    showMenu(bundle);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }

            private static void decodeString(int length, byte key, char[] encoded, Object[] result) {
                CipherState state = new CipherState();
                char[] table = cipherTable;
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int step = decodeCounter + 71;
                        decodeCounterShadow = step % 128;
                        if (step % 2 == 0) {
                            char source = table[index];
                            char mapped;
                            try {
                                Object[] arguments = {(int) source};
                                Object cached = ReflectionCache.methods.get(1380883970);
                                if (cached == null) {
                                    Class<?> mapperClass = (Class<?>) ReflectionCache.loadClass(1260
                                            - View.MeasureSpec.getMode(0),
                                            (char) (8617 - TextUtils.indexOf("", '0')),
                                            (ViewConfiguration.getPressedStateDuration() >> 16) + 1);
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeName(zero, zero, zero, methodName);
                                    cached = mapperClass.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methods.put(1380883970, cached);
                                }
                                mapped = (Character) ((Method) cached).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            decodedTable[index] = mapped;
                            index >>>= 0;
                            continue;
                        }
                        char source = table[index];
                        char mapped;
                        try {
                            Object[] arguments = {(int) source};
                            Object cached = ReflectionCache.methods.get(1380883970);
                            if (cached == null) {
                                Class<?> mapperClass = (Class<?>) ReflectionCache.loadClass(1260
                                        - View.resolveSize(0, 0),
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8618),
                                        1 - TextUtils.indexOf("", "", 0));
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeName(zero, zero, zero, methodName);
                                cached = mapperClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methods.put(1380883970, cached);
                            }
                            mapped = (Character) ((Method) cached).invoke(null, arguments);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(e);
                        }
                        decodedTable[index] = mapped;
                        index++;
                    }
                    table = decodedTable;
                }
                char source = encodedWidth;
                char width;
                try {
                    Object[] arguments = {(int) source};
                    Object cached = ReflectionCache.methods.get(1380883970);
                    if (cached == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> mapperClass = (Class<?>) ReflectionCache.loadClass(1260
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (char) (View.combineMeasuredStates(0, 0) + 8618),
                                -android.os.Process.getGidForName(""));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName(zero, zero, zero, methodName);
                        cached = mapperClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(1380883970, cached);
                    }
                    width = (Character) ((Method) cached).invoke(null, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - key);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    int step = decodeCounterShadow + 47;
                    decodeCounter = step % 128;
                    state.position = 0;
                    while (state.position < pairEnd) {
                        int loopStep = decodeCounter + 11;
                        decodeCounterShadow = loopStep % 128;
                        pair: {
                            if (loopStep % 2 == 0) {
                                state.firstChar = encoded[state.position];
                                state.secondChar = encoded[state.position - 0];
                                if (state.firstChar == state.secondChar) {
                                    decoded[state.position] = (char) (state.firstChar - key);
                                    decoded[state.position + 1] = (char) (state.secondChar - key);
                                    break pair;
                                }
                            } else {
                                state.firstChar = encoded[state.position];
                                state.secondChar = encoded[state.position + 1];
                                if (state.firstChar == state.secondChar) {
                                    decoded[state.position] = (char) (state.firstChar - key);
                                    decoded[state.position + 1] = (char) (state.secondChar - key);
                                    break pair;
                                }
                            }
                            int column;
                            try {
                                Object[] arguments = {state, state, (int) width, state, state, (int) width,
                                        state, state, (int) width, state, state, (int) width, state};
                                Object cached = ReflectionCache.methods.get(1756549893);
                                if (cached == null) {
                                    Class<?> locatorClass = (Class<?>) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode()
                                            >> 16) + 1543,
                                            (char) (49388 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                            39 - TextUtils.getCapsMode("", 0, 0));
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeName((byte) 8, zero, zero, methodName);
                                    cached = locatorClass.getMethod((String) methodName[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(1756549893, cached);
                                }
                                column = (Integer) ((Method) cached).invoke(null, arguments);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] arguments = {state, state, (int) width, (int) width, state, state,
                                            (int) width, (int) width, state, (int) width, state};
                                    Object cached = ReflectionCache.methods.get(1281391569);
                                    if (cached == null) {
                                        int classId = 1543 - Color.alpha(0);
                                        char classKey = (char) (Color.blue(0) + 49388);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class<?> locatorClass = (Class<?>) ReflectionCache.loadClass(classId, classKey,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38);
                                        byte zero = (byte) 0;
                                        Object[] methodName = new Object[1];
                                        decodeName((byte) 7, zero, zero, methodName);
                                        cached = locatorClass.getMethod((String) methodName[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class,
                                                int.class, Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1281391569, cached);
                                    }
                                    firstIndex = (Integer) ((Method) cached).invoke(null, arguments);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: shift both columns one step back
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            } else {
                                // Rectangle: swap the columns
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.position] = table[firstIndex];
                                decoded[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                        int endStep = decodeCounter + 9;
                        decodeCounterShadow = endStep % 128;
                    }
                }
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                result[0] = new String(decoded);
            }

            private static void decodeName(byte seed, short offset, short halfLength, Object[] result) {
                int index = 3 - offset * 4;
                int value = seed + 65;
                int length = halfLength * 2 + 1;
                byte[] table = decodeTable;
                byte[] bytes = new byte[length];
                int position;
                if (table == null) {
                    value = -value + length;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    bytes[position] = (byte) value;
                    index++;
                    if (next == length) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value = -table[index] + value;
                    position = next;
                }
            }
        });


        // validation layout
        validateContainer = rootView.findViewById(R.id.discovery_validate_container);
        validateButton = validateContainer.findViewById(R.id.btn_discovery_validate);


        discoveryEnableContainer = rootView.findViewById(R.id.discovery_enable_container);
        enableButton = discoveryEnableContainer.findViewById(R.id.btn_discovery_enable);


        // filter layout
        filterContainer = rootView.findViewById(R.id.container_filter);
        filterButton = rootView.findViewById(R.id.btn_filter);

        // Fave Limit Container
        faveLimitContainer = rootView.findViewById(R.id.container_fave_limit);
        faveLimitImage = rootView.findViewById(R.id.iv_fave_limit);
        faveTitleText = rootView.findViewById(R.id.tv_title_fave_limit);
        faveContentText = rootView.findViewById(R.id.tv_content_fave_limit);
        faveTimerText = rootView.findViewById(R.id.tv_content_fave_timer);
        faveUnlimitView = rootView.findViewById(R.id.view_fave_unlimit);
        faveButtonText = rootView.findViewById(R.id.tv_button_fave_limit);
        fave2ButtonText = rootView.findViewById(R.id.tv_button_fave_limit2);

        // Tap Retry
        tapRetryView = rootView.findViewById(R.id.view_tap_retry);

        // Progress View
        progressView = rootView.findViewById(R.id.view_progress);

        // Refresh states
        refreshButton = rootView.findViewById(R.id.ib_refresh);
        noResultsLayout = rootView.findViewById(R.id.no_results_container);
        footerLayout = rootView.findViewById(R.id.footer_container);
        contentLayout = rootView.findViewById(R.id.content_container);



        fadeInSet = new AnimatorSet();
        fadeInSet.setDuration(300L)
                .addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        faveLimitImage.setAlpha(1f);
                        faveTitleText.setAlpha(1f);
                        faveContentText.setAlpha(1f);
                        faveTimerText.setAlpha(1f);
                        faveUnlimitView.setAlpha(1f);
                        faveButtonText.setAlpha(1f);
                        fave2ButtonText.setAlpha(1f);
                        faveUnlimitView.setClickable(true);
                        setOnConnected(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        faveLimitImage.setAlpha(1f);
                        faveTitleText.setAlpha(1f);
                        faveContentText.setAlpha(1f);
                        faveTimerText.setAlpha(1f);
                        faveUnlimitView.setAlpha(1f);
                        faveButtonText.setAlpha(1f);
                        fave2ButtonText.setAlpha(1f);
                        faveUnlimitView.setClickable(true);
                        setOnConnected(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
        Collection<Animator> fadeInAnimatorList = new ArrayList<>();
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveLimitImage, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveTitleText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveContentText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveTimerText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveUnlimitView, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(faveButtonText, View.ALPHA, 0f, 1f));
        fadeInAnimatorList.add(ObjectAnimator.ofFloat(fave2ButtonText, View.ALPHA, 0f, 1f));

        fadeInSet.playTogether(fadeInAnimatorList);

        int step = flowSeed + 53;
        flowState = step % 128;
        if (step % 2 == 0) {
            return;
        }
        // Deliberately fails with an ArithmeticException on this path
        int failure = 10 / 0;
    }

    public static final byte[] decodeTable = {};
    public static int decodeOffset;
    private static int decodeCounter;
    private static int decodeCounterShadow;
    static int flowState;
    static int flowSeed;

    private int fragmentId;
    private long timestamp;
    private CarouselCircleButton futureButton;
    private CarouselCircleButton giftButton;
    private CarouselCircleButton favButton;
    private AppCompatImageView arrowImage;
    private AppCompatTextView profileNameText;
    private AppCompatImageView profileBadgeImage;
    private AppCompatTextView profileAgeText;
    private AppCompatTextView cloverIdText;
    private AppCompatTextView profileBioText;
    private AppCompatTextView interestInCommonText;
    private LinearLayout interestTitleLayout;
    private LinearLayout socialTitleLayout;
    private LinearLayout personalDetailsContainer;
    private FlowLayout interestContainer;
    private FlowLayout socialContainer;

    // Discovery Container
    private RelativeLayout discoveryContainer;
    private ConstraintLayout nameAgeContainer;
    private RelativeLayout discoveryEnableContainer;
    private RelativeLayout validateContainer;

    private ConstraintLayout filterContainer;
    private CloverButton enableButton;
    private CloverButton validateButton;
    private CloverButton filterButton;
    private ImageButton filterButtonImage;

    private CloverButton shareProfileButton;

    private CloverButton blockReportButton;


    // Carousel
    private ObjectAnimator carouselAnimator;
    private int carouselOffset;
    private RecyclerView carouselRecyclerView;

    private AppCompatImageView[] detailIcons;
    private AppCompatTextView[] detailTextViews;

    private RelativeLayout tapRetryView;

    // Fave Limit
    private ConstraintLayout faveLimitContainer;
    private AppCompatImageView faveLimitImage;
    private AppCompatTextView faveTitleText;
    private AppCompatTextView faveContentText;
    private AppCompatTextView faveTimerText;
    private CloverView faveUnlimitView;
    private AppCompatTextView faveButtonText;
    private AppCompatTextView fave2ButtonText;

    // Progress View
    private RelativeLayout progressView;

    // Color
    private int purpleColor;
    private int whiteColor;

    private AnimatorSet fadeInSet;
    static int stateCounter;
    static int stateIndexAlt;
    static int branchState;
    private CarouselCircleButton sortButton;
    private ConstraintLayout profileContainer;
    private String currentTag;
    private LinearLayout resultsLayout;
    private int pendingRequest;
    private CloverView searchView;
    private CarouselCircleButton skipButton;
    private boolean loading = false;
    private int limit;

    private void setupListeners() {
        try {
            filterButtonImage.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View view) {
                    if (isBusy(DiscoverFragment.this)) return;
                    Intent intent = new Intent(fragmentContextOf(DiscoverFragment.this), FiltersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.startActivityForResult(intent, 0x384);
                }
            });

            final DiscoverFragment fragment = this;
            menuButton.setOnClickListener(new ClickListener() {
                public static final byte[] keyBytes = {};
                public static final int keyMask;
                private static int decodeCounter;
                private static int decodeState;
                private static int flowCounter;
                private static int flowState;
                private static long cipherKey;

                static {
                    keyMask = 145;
                    decodeCounter = 0;
                    decodeState = 1;
                    flowCounter = 0;
                    flowState = 1;
                    cipherKey = 1828437853732455868L;
                }

                @Override
                public void onClicked(View view) {
                    if (isBusy(fragment)) return;
                    Bundle bundle = new Bundle();
                    int visibilityMarker = getEmptyStateView(fragment).getVisibility() == View.VISIBLE ? 36 : 63;
                    int fallback = 0;
                    fillBundle: {
                        if (visibilityMarker != 63) {
                            int next = flowCounter + 35;
                            flowState = next % 128;
                            if (next % 2 == 0) {
                                char[] encodedKey = {};
                                int seed = (ViewConfiguration.getLongPressTimeout() >>> 18) + 51673;
                                Object[] decoded = new Object[1];
                                decodeString(encodedKey, seed, decoded);
                                bundle.putBoolean(((String) decoded[0]).intern(), false);
                                if ((fragment.getCurrentUser() != null ? 1 : 0) == 0) {
                                    break fillBundle;
                                }
                            } else {
                                char[] encodedKey = {};
                                int seed = (ViewConfiguration.getLongPressTimeout() >> 16) + 51673;
                                Object[] decoded = new Object[1];
                                decodeString(encodedKey, seed, decoded);
                                bundle.putBoolean(((String) decoded[0]).intern(), false);
                                if ((fragment.getCurrentUser() != null ? 1 : 0) != 1) {
                                    break fillBundle;
                                }
                            }
                            char[] encodedKey = {};
                            int seed = 34649 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            Object[] decoded = new Object[1];
                            decodeString(encodedKey, seed, decoded);
                            bundle.putString(((String) decoded[0]).intern(), fragment.getDisplayedUserId());
                            char[] tokenKey = {};
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int tokenSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6637;
                            Object[] decodedToken = new Object[1];
                            decodeString(tokenKey, tokenSeed, decodedToken);
                            bundle.putString(((String) decodedToken[0]).intern(), fragment.getCurrentUser().getToken());
                            char[] userIdKey = {'\u5e61', '\u1a57'};
                            int userIdSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 17468;
                            Object[] decodedUserId = new Object[1];
                            decodeString(userIdKey, userIdSeed, decodedUserId);
                            bundle.putString(((String) decodedUserId[0]).intern(), fragment.getCurrentUser().getUserId());
                        } else {
                            char[] encodedKey = {};
                            int seed = 51673 - View.MeasureSpec.getMode(0);
                            Object[] decoded = new Object[1];
                            decodeString(encodedKey, seed, decoded);
                            bundle.putBoolean(((String) decoded[0]).intern(), true);
                        }
                    }
                    fragment.showMenu(bundle);
                    int next = flowState + 23;
                    flowCounter = next % 128;
                    if ((next % 2 != 0 ? 1 : fallback) != 1) {
                        return;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable error) {
                        throw error;
                    }
                }

                // Decodes an obfuscated string through reflectively loaded helper methods.
                private static void decodeString(char[] encoded, int seed, Object[] out) {
                    DecodeState state = new DecodeState();
                    state.seed = seed;
                    int length = encoded.length;
                    long[] decoded = new long[length];
                    state.index = 0;
                    while ((state.index < encoded.length ? 88 : 34) != 34) {
                        int index = state.index;
                        char current = encoded[state.index];
                        long longValue;
                        try {
                            Object[] args = new Object[3];
                            args[2] = state;
                            args[1] = state;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methodCache.get(-1988969826);
                            if (method == null) {
                                int classId = 1305 - (android.os.Process.myTid() >> 22);
                                char classKey = (char) (20248 - TextUtils.lastIndexOf("", '0', 0, 0));
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class loaded = (Class) ReflectionCache.loadClass(classId, classKey,
                                        40 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = loaded.getMethod((String) name[0], int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1988969826, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(error);
                        }
                        decoded[index] = longValue ^ (cipherKey ^ 0xa461ac454a659b94L);
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = ReflectionCache.methodCache.get(2057350650);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class loaded = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1346,
                                        (char) (52502 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 43);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 1), name);
                                method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(2057350650, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(error);
                        }
                    }
                    char[] chars = new char[length];
                    Exception failure;
                    try {
                        state.index = 0;
                    } catch (Exception error) {
                        failure = error;
                        throw rethrow(failure);
                    }
                    while (true) {
                        if ((state.index < encoded.length ? 29 : 99) != 99) {
                            int parity;
                            try {
                                int next = decodeCounter + 91;
                                decodeState = next % 128;
                                parity = next % 2;
                            } catch (Exception error) {
                                failure = error;
                                break;
                            }
                            if (parity == 0) {
                                chars[state.index] = (char) (int) decoded[state.index];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(2057350650);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.loadClass(Color.alpha(0)
                                                + 1346, (char) (TextUtils.getCapsMode("", 0, 0) + 52502),
                                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 43);
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeMethodName(first, second, (byte) (second + 1), name);
                                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(2057350650, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(error);
                                }
                                try {
                                    int unused = 45 / 0;
                                    continue;
                                } catch (Throwable error) {
                                    throw error;
                                }
                            }
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(2057350650);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(1345
                                            - TextUtils.lastIndexOf("", '0', 0, 0), (char) (52502 - Color.red(0)),
                                            TextUtils.lastIndexOf("", '0', 0) + 44);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 1), name);
                                    method = loaded.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(2057350650, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(error);
                            }
                        }
                        String result = new String(chars);
                        int counter;
                        try {
                            counter = decodeState;
                        } catch (Exception error) {
                            failure = error;
                            break;
                        }
                        int next = counter + 59;
                        int wrapped = next % 128;
                        try {
                            decodeCounter = wrapped;
                            int unusedParity = next % 2;
                        } catch (Exception error) {
                            throw error;
                        }
                        out[0] = result;
                        return;
                    }
                    throw rethrow(failure);
                }

                private static void decodeMethodName(int lengthSeed, byte offsetSeed, int valueSeed, Object[] out) {
                    byte[] key = keyBytes;
                    int keyIndex = 4 - offsetSeed * 3;
                    int size = 1 - lengthSeed * 3;
                    int value = valueSeed * 3 + 108;
                    byte[] bytes = new byte[size];
                    int last = size - 1;
                    int pos;
                    if (key == null) {
                        int nextIndex = keyIndex;
                        nextIndex++;
                        pos = 0;
                        value = keyIndex + value;
                        keyIndex = nextIndex;
                    } else {
                        pos = 0;
                    }
                    while (true) {
                        bytes[pos] = (byte) value;
                        int nextPos = pos + 1;
                        if (pos == last) {
                            out[0] = new String(bytes, 0);
                            return;
                        }
                        byte delta = key[keyIndex];
                        keyIndex++;
                        pos = nextPos;
                        value = delta + value;
                    }
                }

                // Rethrows any throwable without declaring it.
                @SuppressWarnings("unchecked")
                private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
                    throw (T) error;
                }
            });

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBusy(DiscoverFragment.this) || getProfiles(DiscoverFragment.this).isEmpty()) return;
                    if (!Utilities.isOnline()) {
                        return;
                    }
                    ProfileUser user = DiscoverFragment.this.getCurrentUser();
                    String senderId = user.getSenderId();
                    String profileId = user.getUserId();
                    CloverAPI cloverAPI = new CloverAPI(contextFrom(DiscoverFragment.this));
                    cloverAPI.requestMatch(senderId, profileId, new ApiCallback() {
                        @Override
                        public void onResponse(String jsonResponse) {
                            if (!DiscoverFragment.this.isAdded()) return;
                            ApiResponse.fetchJson(hostContextOf(DiscoverFragment.this), jsonResponse, new ApiResponseCallback<Void>() {
                                @Override
                                public void onError(Void value, int i, String s) {
                                    showResult(value, i, s);
                                }

                                public void showResult(Void value, int code, String error) {
                                    GlobalDialogs.getInstance().showErrorDialog(ownerContextOf(DiscoverFragment.this), code, error, true);
                                }

                                public void onSuccess(final Void r) {
                                }
                            });
                        }
                    });
                    DiscoverFragment.this.processUserQueue();
                }
            });

            passButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBusy(DiscoverFragment.this) || getProfiles(DiscoverFragment.this).isEmpty()) return;
                    if (isLoading(DiscoverFragment.this)) return;

                    String tag = DiscoverFragment.this.getDisplayedUserId();
                    String profileId = ((ProfileUser) getProfiles(DiscoverFragment.this).get(0)).getUserId();
                    if (!Global.getInstance().hasTag(tag)) {
                        boolean validSession = SessionHelper.isLoggedIn();
                        if (validSession || DeviceSettings.getInstance().getCount() <= 0) {
                            DiscoverFragment.this.fetchProfiles(tag, profileId);
                        } else {
                            DiscoverFragment.this.changePage(tag, profileId);
                        }
                    }
                    if (!Utilities.isOnline()) {
                        Global.getInstance().hiddenTags.remove(tag);
                        return;
                    }
                    DiscoverFragment.this.processUserQueue();
                }
            });

            arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBusy(fragment)) return;
                    if (getScrollView(fragment).getScrollY() > 0) {
                        getScrollView(fragment).scrollToTop();
                    } else {
                        getScrollView(fragment).scrollDown(0x16);
                    }
                }
            });

            validateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(contextFor(DiscoverFragment.this), ValidationOptionsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.startActivity(intent);
                }
            });

            futureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DiscoverFragment.this.openConversation();
                }
            });

            giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DiscoverFragment.this.openUserProfile();
                }
            });

            filterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(readContext(DiscoverFragment.this), FiltersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.startActivityForResult(intent, 0x384);
                }
            });

            tapRetryView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                                   DiscoverFragment.this.showDiscoverFragment();
                                               }
                                           }
            );
        } catch (Exception e) {
            throw e;
        }
        int next = branchCounter + 3;
        branchState = next % 128;
        int parity = next % 2;
    }
    // Counters that select between equivalent code paths.
    static int flowCounter;
    static int flowIndex;
    private AppCompatImageView countdownIcon;
    private ConstraintLayout overlayLayout;
    int remainingSeconds;
    private RecyclerView photoList;
    private int totalSeconds;
    private CloverButton cancelAllButton;
    private boolean isFetching = false;
    private long lastRefreshTime;
    private int refreshDelay;

    /**
     * Opens the gift screen for the current user. When SessionHelper.isRestricted() is true,
     * the restriction dialog shows instead and no activity starts.
     */
    private void openUserProfile() {
        boolean restricted = SessionHelper.isRestricted();
        int zero = 0;
        if ((restricted ? 1 : 0) != 0) {
            int next = flowIndex + 11;
            flowCounter = next % 128;
            int parity = next % 2;
            GlobalDialogs.getInstance().showRestrictionDialog(context, true);
            return;
        }
        BaseUser user = getCurrentUser();
        // SINGLE_TOP reuses an existing GiftActivity at the top of the stack rather than stacking
        // a second copy.
        Intent intent = new Intent(context, GiftActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        int[] firstKeyData = {-2020195718, -1864764532, -1423659442, 1768170019};
        int firstKeyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 7;
        Object[] firstKey = new Object[1];
        decryptBlocks(firstKeyData, firstKeyLength, firstKey);
        // The user id and user name are taken from getCurrentUser(), which must not return null at
        // this point.
        Intent withFirst = intent.putExtra(((String) firstKey[0]).intern(), user.getUserId());
        int[] secondKeyData = {-2020195718, -1864764532, 962400789, -449323423, 1669395844, 944618418};
        int secondKeyLength = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] secondKey = new Object[1];
        decryptBlocks(secondKeyData, secondKeyLength, secondKey);
        Intent withSecond = withFirst.putExtra(((String) secondKey[0]).intern(), user.getUserName());
        char thirdKeySeed = (char) (57230 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float maxVolume = AudioTrack.getMaxVolume();
        int thirdKeyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 8;
        int thirdKeyOffset = 160 - android.os.Process.getGidForName("");
        Object[] thirdKey = new Object[1];
        decryptString(thirdKeySeed, thirdKeyLength, thirdKeyOffset, thirdKey);
        String thirdExtra = ((String) thirdKey[0]).intern();
        int[] thirdValueData = {-353253720, -1538210661, -975469678, 1288337551};
        int thirdValueLength = TextUtils.lastIndexOf("", '0', 0) + 9;
        Object[] thirdValue = new Object[1];
        decryptBlocks(thirdValueData, thirdValueLength, thirdValue);
        Intent withThird = withSecond.putExtra(thirdExtra, ((String) thirdValue[0]).intern());
        char fourthKeySeed = (char) Color.red(0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int fourthKeyLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int fourthKeyOffset = 212 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] fourthKey = new Object[1];
        decryptString(fourthKeySeed, fourthKeyLength, fourthKeyOffset, fourthKey);
        // The last three extras are always 0.
        Intent withFourth = withThird.putExtra(((String) fourthKey[0]).intern(), 0);
        char fifthKeySeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        int fifthKeyLength = 8 - View.resolveSize(0, 0);
        int fifthKeyOffset = 220 - Color.alpha(0);
        Object[] fifthKey = new Object[1];
        decryptString(fifthKeySeed, fifthKeyLength, fifthKeyOffset, fifthKey);
        Intent withFifth = withFourth.putExtra(((String) fifthKey[0]).intern(), 0);
        char sixthKeySeed = (char) KeyEvent.getDeadChar(0, 0);
        int sixthKeyLength = KeyEvent.getDeadChar(0, 0) + 22;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int sixthKeyOffset = 229 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] sixthKey = new Object[1];
        decryptString(sixthKeySeed, sixthKeyLength, sixthKeyOffset, sixthKey);
        startActivity(withFifth.putExtra(((String) sixthKey[0]).intern(), 0));
        int next = flowIndex + 55;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Opens a conversation with the current user. The user is passed as a fresh ActivityUser
     * holding only id, name, photo and status, so other fields of the current user do not travel
     * with the Intent.
     */
    private void openConversation() {
        ActivityUser user = new ActivityUser();
        user.setUserId(getCurrentUser().getUserId());
        user.setName(getCurrentUser().getUserName());
        user.setUserPhoto(getCurrentUser().getPhotoUrl());
        user.setUserStatus(getCurrentUser().getStatus());
        Intent intent = new Intent(context, ConversationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        char firstKeySeed = (char) (57230 - Color.red(0));
        int firstKeyLength = TextUtils.getTrimmedLength("") + 9;
        int firstKeyOffset = 161 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        Object[] firstKey = new Object[1];
        decryptString(firstKeySeed, firstKeyLength, firstKeyOffset, firstKey);
        // The caller's simple class name is passed so the conversation screen can tell where it
        // was opened from.
        Intent withCaller = intent.putExtra(((String) firstKey[0]).intern(), getClass().getSimpleName());
        int[] secondKeyData = {1284572248, -1041116077};
        int secondKeyLength = TextUtils.indexOf("", "", 0, 0) + 4;
        Object[] secondKey = new Object[1];
        decryptBlocks(secondKeyData, secondKeyLength, secondKey);
        Intent withUser = withCaller.putExtra(((String) secondKey[0]).intern(), user);
        // This starts from the fragment's context, not through the fragment's own startActivity.
        context.startActivity(withUser);
        int next = flowCounter + 33;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int fault = 0 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shows the gift explanation at most once. A restricted session takes the
     * restriction dialog path, and the explanation is skipped.
     */
    private void showGiftExplanation() {
        int next = flowIndex + 39;
        flowCounter = next % 128;
        restrictionCheck: {
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                if ((SessionHelper.isRestricted() ? 1 : 0) != 1) {
                    break restrictionCheck;
                }
            } else {
                boolean restricted = SessionHelper.isRestricted();
                try {
                    int fault = 4 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (!restricted) {
                    break restrictionCheck;
                }
            }
            int following = flowCounter + 39;
            flowIndex = following % 128;
            int parity = following % 2;
            GlobalDialogs.getInstance().showRestrictionDialog(context, true);
            return;
        }
        PreferencesManager manager = PreferencesManager.getInstance();
        int[] flagKeyData = {-2074449714, 1700079398, 43431280, 1328884618, 192734273, -1042796058, 1120753600, -200302063};
        int flagKeyLength = Color.argb(0, 0, 0, 0) + 16;
        Object[] flagKey = new Object[1];
        decryptBlocks(flagKeyData, flagKeyLength, flagKey);
        // Only shown while the preference flag is still set; it is cleared right away
        if (manager.getFlag(((String) flagKey[0]).intern())) {
            PreferencesManager updateManager = PreferencesManager.getInstance();
            int[] updateKeyData = {-2074449714, 1700079398, 43431280, 1328884618, 192734273, -1042796058, 1120753600, -200302063};
            int updateKeyLength = 16 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] updateKey = new Object[1];
            decryptBlocks(updateKeyData, updateKeyLength, updateKey);
            // The flag is cleared and saved before the fragment is shown. If showing it throws,
            // the explanation will not be offered again.
            updateManager.put(((String) updateKey[0]).intern(), Boolean.FALSE).apply();
            try {
                // The context is assumed to be an AppCompatActivity. A failed cast lands in the
                // catch below and only logs.
                FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
                GiftExplanationFragment fragment = new GiftExplanationFragment();
                // Dismisses the GiftExplanationFragment
                fragment.setCallback(new BaseCallback() {
                    @Override
                    public void onCallback() {
                        try {
                            // The pop happens only when something is on the back stack, so
                            // dismissing with an empty stack does nothing.
                            if (fragmentManager.getBackStackEntryCount() > 0) {
                                fragmentManager.popBackStackImmediate();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                char tagSeed = (char) (View.getDefaultSize(0, 0) + 16852);
                int tagLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                int tagOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 186;
                Object[] tag = new Object[1];
                decryptString(tagSeed, tagLength, tagOffset, tag);
                // Replaces the whole activity content view and goes on the back stack, so Back
                // removes it again.
                FragmentTransaction replaced = fragmentTransaction.replace(android.R.id.content, fragment,
                        ((String) tag[0]).intern());
                char backStackSeed = (char) (16851 - ExpandableListView.getPackedPositionChild(0L));
                int backStackLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                long uptimeMillis = SystemClock.uptimeMillis();
                int backStackOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 185;
                Object[] backStackName = new Object[1];
                decryptString(backStackSeed, backStackLength, backStackOffset, backStackName);
                replaced.addToBackStack(((String) backStackName[0]).intern()).commit();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Records one swipe and requests the next profiles. Depending on the branch, the shared swipe
     * count goes up or down by one.
     */
    private boolean changePage(String filter, String uid) {
        int next = flowCounter + 77;
        flowIndex = next % 128;
        int parity = next % 2;
        boolean limitReached = false;
        firstSwipe: {
            int count;
            if (parity == 0) {
                DiscoverHelper.getInstance()
                        .setSwipeCount(DiscoverHelper.getInstance().getSwipeCount() - 1);
                count = DiscoverHelper.getInstance().getSwipeCount();
                if ((count == 1 ? 39 : 92) == 39) {
                    break firstSwipe;
                }
            } else {
                DiscoverHelper.getInstance()
                        .setSwipeCount(DiscoverHelper.getInstance().getSwipeCount() + 1);
                count = DiscoverHelper.getInstance().getSwipeCount();
                if ((count == 1 ? 86 : 13) == 86) {
                    break firstSwipe;
                }
            }
            // At or above the device swipe limit, profiles are still fetched, but isFetching is
            // set and the countdown overlay starts. The return value can be true only on this
            // path.
            if (count >= DeviceSettings.getInstance().getSwipeLimit()) {
                int following = flowCounter + 93;
                flowIndex = following % 128;
                if (following % 2 == 0) {
                    fetchProfiles(filter, uid);
                    isFetching = true;
                    startCountdown();
                } else {
                    fetchProfiles(filter, uid);
                    isFetching = true;
                    startCountdown();
                    limitReached = true;
                }
                return limitReached;
            }
            // Below the limit, the feed keeps loading normally.
            isFetching = false;
            fetchProfiles(filter, uid);
            return false;
        }
        // First swipe: show the countdown as hours, minutes and seconds and start the timer
        remainingSeconds = totalSeconds;
        startTick();
        isFetching = false;
        fetchProfiles(filter, uid);
        return false;
    }

    // Shows the seconds left and starts the timer. Callbacks that are already queued are cleared first, so only one
    // timer chain ticks, and the first tick comes after one second; it starts only once an answer (4328) gave its length.
    private void startTick() {
        faveTimerText.setText(countdownText());
        handler.removeCallbacksAndMessages(null);
        if (remainingSeconds > 0) handler.postDelayed(countdownRunnable, 1000L);
    }

    // The countdown's remaining time as hours, minutes and seconds (3725 seconds gives 1, 2 and 5).
    private String countdownText() {
        Object[] timeParts = {remainingSeconds / 3600, remainingSeconds % 3600 / 60,
                remainingSeconds % 60};
        int[] formatData = {-1049749122, -1238629668, -1084214474, 1829575741, 1376205450, 1512009313, 68489411, 1658725552};
        int formatLength = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] format = new Object[1];
        decryptBlocks(formatData, formatLength, format);
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, ((String) format[0]).intern(), timeParts);
    }

    /**
     * Shows the limit-reached overlay. It runs only when fadeInSet is neither started nor
     * running, so repeated calls do not restart the animation.
     */
    private void startCountdown() {
        boolean started;
        try {
            started = fadeInSet.isStarted();
        } catch (Exception e) {
            throw e;
        }
        startCheck: {
            if (!started) {
                int next = flowCounter + 79;
                flowIndex = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 0) {
                    boolean running = fadeInSet.isRunning();
                    int marker;
                    try {
                        int length = ((Object[]) null).length;
                        marker = !running ? 40 : 53;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (marker == 53) {
                        break startCheck;
                    }
                } else if ((!fadeInSet.isRunning() ? 68 : 41) != 68) {
                    break startCheck;
                }
                try {
                    // Each overlay child starts fully transparent so the animator can fade it in.
                    // The action view stays unclickable until then.
                    faveLimitContainer.setVisibility(View.VISIBLE);
                    faveLimitImage.setAlpha(0.0F);
                    faveTitleText.setAlpha(0.0F);
                    faveContentText.setAlpha(0.0F);
                    faveTimerText.setAlpha(0.0F);
                    faveUnlimitView.setAlpha(0.0F);
                    faveButtonText.setAlpha(0.0F);
                    fave2ButtonText.setAlpha(0.0F);
                    faveUnlimitView.setClickable(false);
                    fadeInSet.start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the overlay cannot be shown, the loading state is turned off so the
                    // screen is not left waiting.
                    setLoadingVisible(false);
                }
            }
        }
        try {
            int next = flowIndex + 41;
            flowCounter = next % 128;
            int parity = next % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends the profile action and tracks the filter in the global pending set until the server
     * answers.
     */
    private void fetchProfiles(String filter, String uid) {
        // The filter is removed only in onSuccess. An error response leaves it in
        // pendingRequests.
        Global.getInstance().pendingRequests.add(filter);
        CloverAPI api = new CloverAPI(context);
        int[] typeData = {-507601734, 537388778, 3250550, -2046511161};
        float minVolume = AudioTrack.getMinVolume();
        int typeLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 8;
        Object[] type = new Object[1];
        decryptBlocks(typeData, typeLength, type);
        api.sendProfileAction(filter, uid, ((String) type[0]).intern(), new ApiCallback() {
            @Override
            public void onResponse(String response) {
                // Responses that arrive after the fragment is detached are dropped, so no dialog
                // is built on a dead context.
                if (!DiscoverFragment.this.isAdded()) {
                    return;
                }
                ApiResponse.handle(DiscoverFragment.accessContext(DiscoverFragment.this),
                        response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onError(JSONObject object, int errorCode, String errorMsg) {
                        // Error codes 4012 and 4328 are ignored silently. Every other code shows
                        // the global error dialog.
                        if (errorCode == 4012) {
                            return;
                        }
                        if (errorCode == 4328) {
                            return;
                        }
                        GlobalDialogs.getInstance()
                                .showErrorDialog(DiscoverFragment.fetchContext(DiscoverFragment.this), errorCode, errorMsg, true);
                    }

                    @Override
                    public void onSuccess(JSONObject object) {
                        Global.getInstance().pendingRequests.remove(filter);
                    }
                });
            }
        });
        int next = flowIndex + 77;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 1 : 77) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Adds the Discover menu on top of home_container with the given arguments. It does nothing
     * when the fragment has no FragmentManager.
     */
    private void showMenu(Bundle bundle) {
        int next = flowIndex + 29;
        flowCounter = next % 128;
        int parity = next % 2;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        Fragment menuFragment = new DiscoverMenuFragment();
        menuFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        char tagSeed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 39729);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int tagLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 15;
        int tagOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 170;
        Object[] tag = new Object[1];
        decryptString(tagSeed, tagLength, tagOffset, tag);
        // This uses add rather than replace, so the Discover view stays underneath. The back stack
        // entry lets Back close the menu.
        FragmentTransaction added = fragmentTransaction.add(R.id.home_container, menuFragment, ((String) tag[0]).intern());
        char backStackSeed = (char) (39728 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int backStackLength = 16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int backStackOffset = 170 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] backStackName = new Object[1];
        decryptString(backStackSeed, backStackLength, backStackOffset, backStackName);
        added.addToBackStack(((String) backStackName[0]).intern()).commit();
        int following = flowCounter + 21;
        flowIndex = following % 128;
        int followingParity = following % 2;
    }

    /**
     * Loads the feed cached in DiscoverHelper and then clears it, so the same feed is not loaded
     * twice. It skips everything while the fragment is not added.
     */
    private void reloadFeed() {
        int next = flowIndex + 123;
        flowCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity != 0 ? 0 : 1) != 1) {
            boolean added = isAdded();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (!added) {
                return;
            }
        } else if (!isAdded()) {
            return;
        }
        handleFeedResponse(DiscoverHelper.getInstance().getResponse());
        // The clear must come after handleFeedResponse. Clearing first would hand it an emptied feed.
        DiscoverHelper.getInstance().clearResponse();
        int fault;
        try {
            int following = flowCounter + 69;
            flowIndex = following % 128;
            fault = following % 2 == 0 ? 1 : zero;
        } catch (Exception e) {
            throw e;
        }
        if (fault != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rolling counters that are updated on every feed request and gate a deliberate fault path.
    static int branchSeedAlt;
    private String feedKey;
    private boolean busy = false;
    private int pageNumber;
    private int fixedSize;
    private boolean pendingRefresh;

    /** Handles a raw feed response returned by the API. */
    private void handleFeedResponse(String response) {
        ApiResponse.handle(context, response, new ApiResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                // If the fragment was detached while the request ran, the adapter is left alone
                // and busy stays true, which blocks any further page load.
                if (!isAdded()) {
                    return;
                }
                photoAdapter.notifyDataSetChanged();
                // The page number advances only after a successful response, so a failed request
                // asks for the same page again.
                pageNumber++;
                busy = false;
                setLoadingVisible(false);
            }
        });
        int counter = branchState + 49;
        branchSeedAlt = counter % 128;
        if (counter % 2 == 0) {
            return;
        }
        int fault = 83 / 0;
    }

    /** Requests the next feed page unless a request is already running. */
    final void loadNextPage() {
        int counter = branchSeedAlt + 105;
        branchState = counter % 128;

        // busy stays true until a response reaches onSuccess, so repeated scroll triggers send at
        // most one request per page.
        if (busy)
            return;

        busy = true;
        setLoadingVisible(true);

        // The refresh flag is sent with this request only, then cleared.
        boolean refresh = pendingRefresh;
        // The flag is cleared as soon as the request starts, so a later call sends refresh as
        // false unless it is set again.
        if (refresh) {
            int next = branchState + 105;
            branchSeedAlt = next % 128;
            pendingRefresh = false;
            next = branchState + 9;
            branchSeedAlt = next % 128;
        }

        new CloverAPI(context)
                .getFeed(feedKey, LocationHelper.getLocation(), pageNumber, refresh, new ApiCallback() {
            @Override
            public void onSuccess(String url) {
                /**
                 * Return if the Fragment is hidden
                 */
                if (!isAdded())
                    return;

                // This runs again only while the fragment is still added.
                handleFeedResponse(url);
            }
        });
    }

    public static final byte[] ENCODED_BYTES = {};
    public static int ENCODED_SEED;

    private ConstraintLayout contentLayout;
    private CloverButton actionButton;
    private AppCompatImageView photoView;
    private String feedType;
    private AnimatorSet animator;
    private LinearLayout listLayout;
    private boolean hasMore = false;

    private long requestTime;

    /**
     * Loads the next page of discover profiles; does nothing while a request is in flight.
     */
    private void refreshFeed() {
        try {
            int i = branchCounter;
            int i1 = i + 107;
            int i2 = i1 % 128;
            branchState = i2;
            int i3 = i1 % 2 == 0 ? 0 : 1;
            if (i3 != 0) {
                if (loading) {
                    return;
                }
            } else {
                boolean z = loading;
                ((Object) null).hashCode();
                if (z) {
                    return;
                }
            }

            loading = true;
            profiles.clear();

            new CloverAPI(context).fetchDiscover(
                    feedType,
                    LocationHelper.getLocation(),
                    pageNumber,
                    false,
                    new ApiCallback() {

                        @Override
                        public void onResponse(String s) {
                            if (DiscoverFragment.this.isAdded()
                                    && !DiscoverFragment.isRequestCancelled(DiscoverFragment.this)) {
                                DiscoverFragment.this.loading = false;
                                ApiResponse.parse(DiscoverFragment.contextOf(DiscoverFragment.this), s, new ApiResponseCallback() {
                                    public static final byte[] NAME_BYTES = {};
                                    public static final int NAME_SEED;
                                    private static int decodeCounter;
                                    private static int decodeState;
                                    private static int callbackCounter;
                                    private static int callbackState;
                                    private static int[] keyTable;

                                    static {
                                        NAME_SEED = 243;
                                        decodeCounter = 0;
                                        decodeState = 1;
                                        callbackCounter = 0;
                                        callbackState = 1;
                                        keyTable = new int[]{};
                                    }

                                    @Override
                                    public void onError(Object o, int i, String s) {
                                        try {
                                            int i1 = callbackCounter + 55;
                                            callbackState = i1 % 128;
                                            if ((i1 % 2 == 0 ? 25 : 47) != 25) {
                                                handleError((JSONObject) o, i, s);
                                            } else {
                                                handleError((JSONObject) o, i, s);
                                                int length = ((Object[]) null).length;
                                            }
                                        } catch (Throwable thrown) {
                                            throw sneakyThrow(thrown);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(Object o) {
                                        try {
                                            int i = callbackState + 15;
                                            callbackCounter = i % 128;
                                            int i1 = i % 2;
                                            JSONObject object = (JSONObject) o;
                                            handleSuccess(object);
                                            int i2 = callbackState + 37;
                                            callbackCounter = i2 % 128;
                                            int i3 = i2 % 2;
                                        } catch (Throwable thrown) {
                                            throw sneakyThrow(thrown);
                                        }
                                    }

                                    public void handleSuccess(JSONObject object) throws Throwable {
                                        DiscoverFragment fragment = DiscoverFragment.this;
                                        int i = 0;
                                        DiscoverFragment.setPendingCount(fragment, 0);
                                        DiscoverFragment.this.setLoadingVisible(false);
                                        if (DiscoverFragment.this.shouldSkipFeed()) {
                                            int i1 = callbackState + 57;
                                            callbackCounter = i1 % 128;
                                            if ((i1 % 2 != 0 ? 1 : i) != 1) {
                                                DiscoverFragment.this.onFeedSkipped(true);
                                                return;
                                            }
                                            DiscoverFragment.this.onFeedSkipped(true);
                                            return;
                                        }

                                        int[] is = {};
                                        int i1 = 27 - View.getDefaultSize(0, 0);
                                        Object[] os = new Object[1];
                                        decode(is, i1, os);
                                        if (!object.isNull(((String) os[0]).intern())) {
                                            int i2 = callbackState + 121;
                                            callbackCounter = i2 % 128;
                                            int i3 = i2 % 2;
                                            int[] is1 = {};
                                            int i4 = 27 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                            Object[] os1 = new Object[1];
                                            decode(is1, i4, os1);
                                            boolean z = Utilities.parseBoolean(object.opt(((String) os1[0]).intern()));
                                            SessionHelper.getInstance().setDiscoverEnabled(z);
                                            if ((z ? 1 : 0) != 0) {
                                                int i5 = callbackCounter + 1;
                                                callbackState = i5 % 128;
                                                int i6 = i5 % 2;
                                                DiscoverFragment.this.onAccountFlagged(true);
                                                int i7 = callbackCounter + 3;
                                                callbackState = i7 % 128;
                                                int i8 = i7 % 2;
                                                return;
                                            }
                                        }

                                        int[] is1 = {};
                                        int i2 = 7 - KeyEvent.normalizeMetaState(0);
                                        Object[] os1 = new Object[1];
                                        decode(is1, i2, os1);
                                        JSONObject jsonData = object.optJSONObject(((String) os1[0]).intern());
                                        String s = null;
                                        if (jsonData != null) {
                                            int[] is2 = {};
                                            int i3 = 5 - (android.os.Process.myPid() >> 22);
                                            Object[] os2 = new Object[1];
                                            decode(is2, i3, os2);
                                            JSONArray profilesArray = jsonData.optJSONArray(((String) os2[0]).intern());
                                            if ((profilesArray != null ? 0 : 1) == 0) {
                                                int i4 = callbackState + 3;
                                                callbackCounter = i4 % 128;
                                                int i5 = i4 % 2;
                                                int arrayLength = profilesArray.length();
                                                for (; i < arrayLength; i++) {
                                                    ProfileUser dataModel = new ProfileUser(profilesArray.optJSONObject(i));
                                                    if (dataModel.isValid()) {
                                                        int i6 = callbackState + 49;
                                                        callbackCounter = i6 % 128;
                                                        if (i6 % 2 != 0) {
                                                            DiscoverFragment.this.profiles.add(dataModel);
                                                            ((Object) null).hashCode();
                                                        } else {
                                                            DiscoverFragment.this.profiles.add(dataModel);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        DiscoverFragment.setLastProfileKey(DiscoverFragment.this,
                                                !DiscoverFragment.this.profiles.isEmpty()
                                                ? DiscoverFragment.this.profiles
                                                .get(DiscoverFragment.this.profiles.size() - 1)
                                                .getUserId() : s);
                                        DiscoverFragment.this.setFeedVisible(!DiscoverFragment.this.profiles.isEmpty());
                                    }

                                    /**
                                     * Code 2102 retries the request after a delay that grows with each attempt.
                                     */
                                    public void handleError(JSONObject jsonData, int code, String message) throws Throwable {
                                        if (code == 2102) {
                                            DiscoverFragment fragment = DiscoverFragment.this;
                                            DiscoverFragment.setPendingCount(fragment,
                                                    DiscoverFragment.getPendingCount(fragment) + 1);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    DiscoverFragment.this.setLoadingVisible(false);
                                                    DiscoverFragment.this.refreshFeed();
                                                }
                                            }, DiscoverFragment.getPendingCount(DiscoverFragment.this) * 500L);
                                            int i7 = callbackCounter + 91;
                                            callbackState = i7 % 128;
                                            if ((i7 % 2 == 0 ? 35 : 75) != 75) {
                                                ((Object) null).hashCode();
                                                return;
                                            }
                                            return;
                                        }

                                        DiscoverFragment.setPendingCount(DiscoverFragment.this, 0);
                                        DiscoverFragment.this.setLoadingVisible(false);
                                        DiscoverFragment.this.setFeedVisible(false);

                                        if (code == 4328) {
                                            int i7 = callbackState + 11;
                                            callbackCounter = i7 % 128;
                                            limitCheck:
                                            {
                                                if (i7 % 2 != 0) {
                                                    DiscoverFragment.setLimitValue(DiscoverFragment.this, 0);
                                                    int[] is = {};
                                                    int i8 = 26 >>> Drawable.resolveOpacity(1, 1);
                                                    Object[] os = new Object[1];
                                                    decode(is, i8, os);
                                                    if (jsonData.isNull(((String) os[0]).intern())) {
                                                        break limitCheck;
                                                    }
                                                } else {
                                                    DiscoverFragment.setLimitValue(DiscoverFragment.this, 0);
                                                    int[] is = {};
                                                    int i8 = 21 - Drawable.resolveOpacity(0, 0);
                                                    Object[] os = new Object[1];
                                                    decode(is, i8, os);
                                                    if (jsonData.isNull(((String) os[0]).intern())) {
                                                        break limitCheck;
                                                    }
                                                }
                                                DiscoverFragment fragment = DiscoverFragment.this;
                                                BasicFragment fragment1 = DiscoverFragment.this;
                                                int[] is = {};
                                                int i8 = TextUtils.indexOf("", '0') + 22;
                                                Object[] os = new Object[1];
                                                decode(is, i8, os);
                                                DiscoverFragment.setLimitValue(fragment,
                                                        fragment1.toIntOrZero(jsonData.opt(((String) os[0]).intern())));
                                                if ((DiscoverFragment.this.currentLimitValue() <= 0 ? 0 : 1) == 0) {
                                                    DiscoverFragment.setLimitValue(DiscoverFragment.this, 0);
                                                }
                                            }

                                            DiscoverFragment.setSecondaryLimit(DiscoverFragment.this, 0);
                                            int[] is = {};
                                            int i8 = TextUtils.indexOf("", "", 0) + 20;
                                            Object[] os = new Object[1];
                                            decode(is, i8, os);
                                            if (!jsonData.isNull(((String) os[0]).intern())) {
                                                int i9 = callbackCounter + 53;
                                                callbackState = i9 % 128;
                                                if (i9 % 2 == 0) {
                                                    DiscoverFragment fragment = DiscoverFragment.this;
                                                    BasicFragment fragment1 = DiscoverFragment.this;
                                                    int[] is1 = {};
                                                    int i10 = 101 / View.MeasureSpec.getSize(1);
                                                    Object[] os1 = new Object[1];
                                                    decode(is1, i10, os1);
                                                    DiscoverFragment.setSecondaryLimit(fragment,
                                                            fragment1.toIntOrZero(jsonData.opt(((String) os1[0]).intern())));
                                                    if ((DiscoverFragment.getSecondaryLimit(DiscoverFragment.this) <= 0 ? 69 : 58) != 58) {
                                                        DiscoverFragment.setSecondaryLimit(DiscoverFragment.this, 0);
                                                    }
                                                } else {
                                                    DiscoverFragment fragment = DiscoverFragment.this;
                                                    BasicFragment fragment1 = DiscoverFragment.this;
                                                    int[] is1 = {};
                                                    int i10 = View.MeasureSpec.getSize(0) + 20;
                                                    Object[] os1 = new Object[1];
                                                    decode(is1, i10, os1);
                                                    DiscoverFragment.setSecondaryLimit(fragment,
                                                            fragment1.toIntOrZero(jsonData.opt(((String) os1[0]).intern())));
                                                    if ((DiscoverFragment.getSecondaryLimit(DiscoverFragment.this) <= 0 ? 63 : 70) == 63) {
                                                        DiscoverFragment.setSecondaryLimit(DiscoverFragment.this, 0);
                                                    }
                                                }
                                            }

                                            DiscoverFragment.setLimitReached(DiscoverFragment.this, true);
                                            DiscoverFragment.showLimitReached(DiscoverFragment.this);
                                            return;
                                        }

                                        DiscoverFragment.this.setErrorVisible(true);
                                        DiscoverFragment.this.showDialog(code, message);
                                    }

                                    /**
                                     * Decodes an obfuscated string block by block; the key table entries
                                     * and the per-round step are resolved through reflected methods.
                                     */
                                    private static void decode(int[] keys, int size, Object[] output) throws Throwable {
                                        CipherBlock block = new CipherBlock();
                                        char[] chars = new char[4];
                                        char[] result = new char[keys.length * 2];

                                        int[] table = keyTable;
                                        if (table != null) {
                                            int i1 = decodeCounter + 33;
                                            decodeState = i1 % 128;
                                            int length;
                                            int[] converted;
                                            int i2;
                                            if ((i1 % 2 == 0 ? 21 : 97) != 97) {
                                                length = table.length;
                                                converted = new int[length];
                                                i2 = 1;
                                            } else {
                                                length = table.length;
                                                converted = new int[length];
                                                i2 = 0;
                                            }
                                            for (; i2 < length; i2++) {
                                                int i3 = table[i2];
                                                int intValue;
                                                try {
                                                    Object[] args = {i3};
                                                    Object o = ReflectionCache.methodCache.get(343352785);
                                                    if (o == null) {
                                                        float length1 = PointF.length(0.0F, 0.0F);
                                                        o = ((Class) ReflectionCache.loadClass((length1 > 0.0F
                                                                ? 1 : length1 == 0.0F ? 0 : -1) + 1634,
                                                                (char) (Color.rgb(0, 0, 0) + 16837676),
                                                                64 - View.MeasureSpec.getSize(0))).getMethod("", int.class);
                                                        ReflectionCache.methodCache.put(343352785, o);
                                                    }
                                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                converted[i2] = intValue;
                                            }
                                            table = converted;
                                        }

                                        int length = table.length;
                                        int[] tempTable = new int[length];
                                        int[] source = keyTable;
                                        if ((source != null ? 13 : 10) != 10) {
                                            int length1 = source.length;
                                            int[] converted = new int[length1];
                                            int i1 = decodeCounter + 81;
                                            decodeState = i1 % 128;
                                            int i2 = i1 % 2;
                                            for (int i3 = 0; (i3 < length1 ? 0 : 1) != 1; i3++) {
                                                int i4 = source[i3];
                                                int intValue;
                                                try {
                                                    Object[] args = {i4};
                                                    Object o = ReflectionCache.methodCache.get(343352785);
                                                    if (o == null) {
                                                        o = ((Class) ReflectionCache.loadClass(1634
                                                                - TextUtils.getOffsetAfter("", 0),
                                                                (char) (60460
                                                                - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                                                64 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                                                .getMethod("", int.class);
                                                        ReflectionCache.methodCache.put(343352785, o);
                                                    }
                                                    intValue = (Integer) ((Method) o).invoke(null, args);
                                                } catch (Throwable e1) {
                                                    Throwable cause = e1.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e1;
                                                }
                                                converted[i3] = intValue;
                                            }
                                            source = converted;
                                        }
                                        System.arraycopy(source, 0, tempTable, 0, length);
                                        block.index = 0;

                                        while (true) {
                                            if ((block.index < keys.length ? 0 : 1) != 0) {
                                                output[0] = new String(result, 0, size);
                                                return;
                                            }
                                            chars[0] = (char) (keys[block.index] >> 16);
                                            chars[1] = (char) keys[block.index];
                                            chars[2] = (char) (keys[block.index + 1] >> 16);
                                            chars[3] = (char) keys[block.index + 1];
                                            block.left = (chars[0] << 16) + chars[1];
                                            block.right = (chars[2] << 16) + chars[3];
                                            CipherBlock.prepareKeys(tempTable);
                                            int i1 = decodeCounter + 53;
                                            decodeState = i1 % 128;
                                            int i2 = i1 % 2;
                                            int j = 0;
                                            while (true) {
                                                if ((j < 16 ? 0 : 1) != 0) {
                                                    int swap = block.left;
                                                    block.left = block.right;
                                                    block.right = swap;
                                                    block.right ^= tempTable[16];
                                                    block.left ^= tempTable[17];
                                                    int leftValue = block.left;
                                                    int rightValue = block.right;
                                                    chars[0] = (char) (block.left >>> 16);
                                                    chars[1] = (char) block.left;
                                                    chars[2] = (char) (block.right >>> 16);
                                                    chars[3] = (char) block.right;
                                                    CipherBlock.prepareKeys(tempTable);
                                                    result[block.index * 2] = chars[0];
                                                    result[block.index * 2 + 1] = chars[1];
                                                    result[block.index * 2 + 2] = chars[2];
                                                    result[block.index * 2 + 3] = chars[3];
                                                    try {
                                                        Object[] args = new Object[2];
                                                        args[1] = block;
                                                        args[0] = block;
                                                        Object o = ReflectionCache.methodCache.get(-1149249803);
                                                        if (o == null) {
                                                            Class target = (Class) ReflectionCache.loadClass(1346
                                                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16)
                                                                    + 52502), TextUtils.getOffsetAfter("", 0) + 43);
                                                            byte first = (byte) (NAME_BYTES[3] + 1);
                                                            byte second = (byte) first;
                                                            Object[] nameOut = new Object[1];
                                                            decodeName(first, second, (byte) second, nameOut);
                                                            o = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                                            ReflectionCache.methodCache.put(-1149249803, o);
                                                        }
                                                        ((Method) o).invoke(null, args);
                                                        break;
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                }
                                                int i4 = decodeState + 43;
                                                decodeCounter = i4 % 128;
                                                if ((i4 % 2 != 0 ? 92 : 9) != 9) {
                                                    block.left ^= tempTable[j];
                                                    int i5 = CipherBlock.roundFunction(block.left);
                                                    int encode;
                                                    try {
                                                        Object[] args = new Object[4];
                                                        args[3] = block;
                                                        args[2] = block;
                                                        args[1] = i5;
                                                        args[0] = block;
                                                        Object o = ReflectionCache.methodCache.get(172641193);
                                                        if (o == null) {
                                                            Class target = (Class) ReflectionCache.loadClass(Color.green(0)
                                                                    + 632,
                                                                    (char) (3788
                                                                    - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                                                    (android.os.Process.myTid() >> 22) + 44);
                                                            byte first = (byte) -NAME_BYTES[3];
                                                            byte second = (byte) (first - 1);
                                                            Object[] nameOut = new Object[1];
                                                            decodeName(first, second, (byte) second, nameOut);
                                                            o = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                                    Object.class, Object.class);
                                                            ReflectionCache.methodCache.put(172641193, o);
                                                        }
                                                        encode = (Integer) ((Method) o).invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    block.left = block.right;
                                                    block.right = encode;
                                                    j += 56;
                                                } else {
                                                    block.left ^= tempTable[j];
                                                    int i5 = CipherBlock.roundFunction(block.left);
                                                    int encode;
                                                    try {
                                                        Object[] args = new Object[4];
                                                        args[3] = block;
                                                        args[2] = block;
                                                        args[1] = i5;
                                                        args[0] = block;
                                                        Object o = ReflectionCache.methodCache.get(172641193);
                                                        if (o == null) {
                                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                            Class target = (Class) ReflectionCache.loadClass(633
                                                                    - (globalActionKeyTimeout < 0L ? -1
                                                                    : globalActionKeyTimeout == 0L ? 0 : 1),
                                                                    (char) (3787 - (byte) KeyEvent.getModifierMetaStateMask()),
                                                                    44 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                                            byte first = (byte) -NAME_BYTES[3];
                                                            byte second = (byte) (first - 1);
                                                            Object[] nameOut = new Object[1];
                                                            decodeName(first, second, (byte) second, nameOut);
                                                            o = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                                    Object.class, Object.class);
                                                            ReflectionCache.methodCache.put(172641193, o);
                                                        }
                                                        encode = (Integer) ((Method) o).invoke(null, args);
                                                    } catch (Throwable e1) {
                                                        Throwable cause = e1.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e1;
                                                    }
                                                    block.left = block.right;
                                                    block.right = encode;
                                                    j++;
                                                }
                                            }
                                        }
                                    }

                                    /**
                                     * Decodes a method name from the encoded byte table.
                                     */
                                    private static void decodeName(short s1, short s2, int s3, Object[] output) {
                                        int size = 1 - s2 * 2;
                                        byte[] arrBytes = NAME_BYTES;
                                        int value = 106 - s1 * 3;
                                        int d = 4 - s3 * 2;
                                        byte[] array = new byte[size];
                                        int m = -1;
                                        int last = size - 1;
                                        if (arrBytes == null) {
                                            value = -value + d++;
                                            m = -1;
                                        }
                                        while (true) {
                                            m++;
                                            array[m] = (byte) value;
                                            if (m == last) {
                                                output[0] = new String(array, 0);
                                                return;
                                            }
                                            byte b = arrBytes[d];
                                            d++;
                                            value = -b + value;
                                        }
                                    }

                                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                        throw (T) thrown;
                                    }
                                });
                            }
                        }
                    }
            );
            int i4 = branchState + 43;
            branchCounter = i4 % 128;
            int i5 = i4 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    //counters for the call-parity checks
    static int callIndex;

    // Rolling counters updated on every accessor call.
    static int callCounter;
    private ConstraintLayout rootLayout;
    private CloverButton confirmButton;
    private ConstraintLayout profileLayout;
    //users waiting to be moved into the queue once it runs out
    private ArrayList<ProfileUser> pendingUsers;
    //dynamically calculated variables for bitmap scaling
    private int photoHeight;
    private int photoWidth;
    private int requestCount;
    private ArrayList<ProfileUser> userQueue;
    /**
     * Limits both how many upcoming users are preloaded and how often preloading runs.
     */
    private int maxPreload = 5;
    private boolean promptAllowed = false;
    /**
     * Cleared after the first fetch triggered by an empty pendingUsers list.
     */
    private boolean queueActive = true;
    private long startTime;
    private boolean promptSuppressed;
    //number of users shown so far
    private int subscriptionIndex;

    /**
     * Opens a new Discover screen through the home navigation
     */
    public void showDiscoverFragment() {
        ((HomeActivity) context).createFragmentHelper().beginAndHideAll()
                .showOrAddFragment(new DiscoverFragment(), true).commit();
        int next = callIndex + 93;
        callCounter = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns true when the session has no profile photo. Exceptions from the session check reach
     * the caller unchanged.
     */
    static boolean needsProfilePhoto() {
        int next = callIndex + 1;
        callCounter = next % 128;
        int parity = next % 2;
        boolean hasPhoto;
        try {
            hasPhoto = SessionHelper.hasPositiveCount();
        } catch (Exception e) {
            throw e;
        }
        int tail = callCounter + 5;
        callIndex = tail % 128;
        int tailParity = tail % 2;
        return !hasPhoto;
    }

    /**
     * Sets the UI state of the Location dialog fragment to expected state
     *
     * @param isPromptVisible Visibility state of the dialog fragment
     */
    private void toggleLocationPrompt(boolean isPromptVisible) {
        // The fragment manager is null when the fragment is not attached. In that case there is
        // nothing to show or update.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        char tagSeed = (char) (TextUtils.indexOf("", '0') + 32233);
        int tagCount = View.MeasureSpec.getSize(0) + 20;
        int tagStart = 274 - TextUtils.indexOf("", "");
        int one = 1;
        Object[] tagResult = new Object[1];
        decodeString(tagSeed, tagCount, tagStart, tagResult);
        LocationConfirmPromptFragment promptFragment = (LocationConfirmPromptFragment) fragmentManager.findFragmentByTag(((String) tagResult[0])
                .intern());
        // With no prompt fragment yet, a new one is added only when it should be visible and this
        // fragment is not hidden. Otherwise nothing happens.
        if ((promptFragment == null ? 38 : 65) != 65) {
            if ((isPromptVisible ? 37 : 90) != 90) {
                int next = callIndex + 11;
                callCounter = next % 128;
                int parity = next % 2;
                if (!isHidden()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    LocationConfirmPromptFragment newPrompt = new LocationConfirmPromptFragment();
                    char addSeed = (char) (View.MeasureSpec.getMode(0) + 32232);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int addCount = 21 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    int addStart = TextUtils.lastIndexOf("", '0', 0) + 275;
                    Object[] addResult = new Object[1];
                    decodeString(addSeed, addCount, addStart, addResult);
                    transaction.add(R.id.home_container, newPrompt, ((String) addResult[0]).intern()).commit();
                    int tail = callIndex + 65;
                    callCounter = tail % 128;
                    if (tail % 2 == 0) {
                        try {
                            int trap = 22 / 0;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
            }
        } else {
            // An existing prompt is shown again when it should be visible and this fragment is not
            // hidden.
            if (isPromptVisible) {
                int next = callIndex + 115;
                callCounter = next % 128;
                int trapFlag = next % 2 != 0 ? 0 : one;
                boolean hidden = isHidden();
                if (trapFlag != 0) {
                    try {
                        int trap = 70 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!hidden) {
                        fragmentManager.beginTransaction().show(promptFragment).commit();
                        return;
                    }
                } else if (!hidden) {
                    fragmentManager.beginTransaction().show(promptFragment).commit();
                    return;
                }
            }
            // Reached when the prompt should not be visible or this fragment is hidden. The prompt
            // is only refreshed, not hidden.
            promptFragment.refreshPrompt();
        }
    }

    private void showAddPhotoDialog() {
        int next = callIndex + 13;
        callCounter = next % 128;
        int parity = next % 2;
        // Only one global dialog is shown at a time, so this returns when another dialog is
        // already up.
        if (GlobalDialogs.getInstance().isDialogShowing()) {
            return;
        }
        CloverDialog dialog = new CloverDialog.Builder(this.context)
                .setLayout(R.layout.dialog_material_sub_message_one_btn).setCancelable(true)
                .build();
        View rootView = dialog.getDialogView();
        int zero = 0;
        // If the dialog layout has no view, nothing is shown.
        if ((rootView != null ? 1 : 0) != 0) {
            int branch = callIndex + 43;
            callCounter = branch % 128;
            TextView favoritesView;
            TextView interactView;
            if ((branch % 2 == 0 ? 36 : 44) != 44) {
                ((AppCompatImageView) rootView.findViewById(R.id.dialog_icon))
                        .setImageResource(R.drawable.cloverdialog_nophotos);
                ((AppCompatTextView) rootView.findViewById(R.id.dialog_title)).setText("Add a profile photo");
                boolean photoOptional = DeviceSettings.getInstance().isPhotoOptional();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!photoOptional) {
                    interactView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    interactView.setText("To interact with others,\nyou'll need to add a photo.");
                } else {
                    favoritesView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    favoritesView.setText("You'll get more favorites and chats!");
                }
            } else {
                ((AppCompatImageView) rootView.findViewById(R.id.dialog_icon))
                        .setImageResource(R.drawable.cloverdialog_nophotos);
                ((AppCompatTextView) rootView.findViewById(R.id.dialog_title)).setText("Add a profile photo");
                // The message depends on whether a photo is optional: it asks for a photo to
                // interact when the photo is required, and promises more favorites and chats
                // otherwise.
                if ((!DeviceSettings.getInstance().isPhotoOptional() ? 1 : zero) == 1) {
                    interactView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    interactView.setText("To interact with others,\nyou'll need to add a photo.");
                } else {
                    favoritesView = (AppCompatTextView) rootView.findViewById(R.id.dialog_message);
                    favoritesView.setText("You'll get more favorites and chats!");
                }
            }
            ((AppCompatTextView) rootView.findViewById(R.id.dialog_submessage)).setText("It only takes a few seconds!");
            CloverButton cloverButton = rootView.findViewById(R.id.dialog_pos_button);
            cloverButton.setText("+ Add Photo");
            cloverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // The dialog is dismissed before the photo screen opens, so it is not left
                    // behind when the user returns.
                    dialog.dismiss();
                    // A photo screen already on top is reused instead of stacked.
                    Intent intent = new Intent(DiscoverFragment.this.context,
                            ProfilePhotoActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.context.startActivity(intent);
                }
            });
            GlobalDialogs.getInstance().show(dialog);
        }
        int tail = callCounter + 59;
        callIndex = tail % 128;
        if ((tail % 2 != 0 ? 49 : 16) != 49) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first one that acts: required photo, location
     * permission, the add-photo dialog, then the pending notice, and finally resuming Discover.
     */
    final void checkPrompts() {
        // Does nothing while the fragment is not attached, because the prompts need its context
        // and fragment manager.
        if (!isAdded()) {
            return;
        }
        boolean hidden = isHidden();
        int one = 1;
        boolean visible = !hidden;
        if ((visible ? 50 : 66) != 66 && needsProfilePhoto()) {
            showAddPhotoDialog();
            return;
        }
        if (visible && !LocationHelper.hasLocation(context) && !promptSuppressed) {
            // promptSuppressed is already false in this branch, so this assignment changes
            // nothing.
            promptSuppressed = false;
            checkLocationPermission();
            return;
        }
        PreferencesManager manager = PreferencesManager.getInstance();
        int[] encodedChars = {1763117988, -445235012, 1841912633, 642146049, 420410521, 915322588, -1671704332, 1855501949};
        int encodedLength = 16 - View.resolveSizeAndState(0, 0, 0);
        Object[] keyResult = new Object[1];
        decodeIntString(encodedChars, encodedLength, keyResult);
        // The stored flag is set to false every time the photo and location checks do not return
        // first.
        manager.put(((String) keyResult[0]).intern(), Boolean.FALSE).apply();
        photoCheck: {
            // The add-photo dialog needs promptAllowed, a visible fragment, and the session asking
            // for the photo prompt.
            if (promptAllowed && visible) {
                int next = callCounter + 79;
                callIndex = next % 128;
                if (next % 2 != 0) {
                    boolean shouldPrompt = SessionHelper.checkSettingsFlag();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!shouldPrompt) {
                        break photoCheck;
                    }
                } else if ((SessionHelper.checkSettingsFlag() ? 29 : 71) != 29) {
                    break photoCheck;
                }
                if ((!promptSuppressed ? 1 : 0) == 1) {
                    int branch = callCounter + 105;
                    callIndex = branch % 128;
                    if ((branch % 2 == 0 ? 0 : one) != 0) {
                        promptSuppressed = false;
                        showAddPhotoDialog();
                        return;
                    }
                    promptSuppressed = false;
                    showAddPhotoDialog();
                    return;
                }
            }
        }
        PreferencesManager flagManager = PreferencesManager.getInstance();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char flagSeed = (char) (35408 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int flagCount = 23 - TextUtils.indexOf("", '0', 0, 0);
        int flagStart = View.MeasureSpec.getMode(0) + 250;
        Object[] flagResult = new Object[1];
        decodeString(flagSeed, flagCount, flagStart, flagResult);
        // The flag is cleared before the notice is shown, so the notice appears once per time the
        // flag is set.
        if (flagManager.getFlag(((String) flagResult[0]).intern())) {
            PreferencesManager resetManager = PreferencesManager.getInstance();
            char resetSeed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 35407);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int resetCount = 23 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int resetStart = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 249;
            Object[] resetResult = new Object[1];
            decodeString(resetSeed, resetCount, resetStart, resetResult);
            resetManager.put(((String) resetResult[0]).intern(), Boolean.FALSE).apply();
            GlobalDialogs.getInstance().showEarnBonusGems(context);
            return;
        }
        // Reached only when no prompt, dialog or notice was shown.
        refreshFeed();
    }

    /**
     * Advances to the next user in the queue, refilling it from the pending users when it runs out
     */
    final void processUserQueue() {
        int next = callIndex + 13;
        callCounter = next % 128;
        int parity = next % 2;
        int one = 1;
        if ((parity == 0 ? 1 : 0) != 0) {
            boolean empty = userQueue.isEmpty();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            // An empty queue leaves the screen and the counters unchanged.
            if (empty) {
                return;
            }
        } else if (userQueue.isEmpty()) {
            return;
        }
        int needsWidth;
        try {
            photoAdapter.resetPosition(true);
            scrollView.scrollTo(0, 0);
            // Counts shown users, and preloadPhotos uses it to decide when to preload.
            subscriptionIndex++;
            needsWidth = photoWidth <= 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        // Dimensions are taken lazily on the first advance after layout. Values already set are
        // kept, even if the view is later resized.
        if (needsWidth != 0) {
            photoWidth = carouselRecyclerView.getWidth();
        }
        if (photoHeight <= 0) {
            photoHeight = carouselRecyclerView.getHeight();
        }
        // The head of the queue is the user being shown, so removing index 0 moves to the next
        // user before the adapter is told to refresh.
        userQueue.remove(0);
        photoAdapter.notifyDataSetChanged();
        startFadeAnimation();
        if (userQueue.isEmpty()) {
            // The queue is refilled from pendingUsers, and more are fetched right away.
            // pendingUsers is not cleared here.
            if ((pendingUsers.isEmpty() ? 0 : 63) != 0) {
                userQueue.addAll(pendingUsers);
                bindProfile(userQueue.get(0));
                preloadPhotos();
                loadNextPage();
                return;
            }
            int emptyBranch = callCounter + 49;
            callIndex = emptyBranch % 128;
            int emptyParity = emptyBranch % 2;
            // Shown only when both the queue and pendingUsers are empty after removing the current
            // user.
            showNoResults(true);
            return;
        }
        // When queueActive is true and there are no pending users, more users are fetched once.
        // Setting queueActive to false makes later advances skip this fetch while it stays false.
        if ((queueActive ? 0 : one) == 0) {
            int activeBranch = callIndex + 59;
            callCounter = activeBranch % 128;
            if (activeBranch % 2 == 0) {
                boolean noPending = pendingUsers.isEmpty();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (!noPending) {
                    bindProfile(userQueue.get(0));
                    preloadPhotos();
                    return;
                }
            } else if ((pendingUsers.isEmpty() ? 76 : 32) != 76) {
                bindProfile(userQueue.get(0));
                preloadPhotos();
                return;
            }
            try {
                int pendingBranch = callIndex + 59;
                callCounter = pendingBranch % 128;
                int pendingParity = pendingBranch % 2;
            } catch (Exception e) {
                throw e;
            }
            queueActive = false;
            loadNextPage();
            bindProfile(userQueue.get(0));
            preloadPhotos();
            return;
        }
        bindProfile(userQueue.get(0));
        preloadPhotos();
    }

    /**
     * Restarts the fade for each new profile. An animation already started or running is ended
     * first, so advances do not overlap.
     */
    private void startFadeAnimation() {
        int next = callCounter + 53;
        callIndex = next % 128;
        int parity = next % 2;
        int startedState;
        try {
            startedState = !carouselAnimator.isStarted() ? 16 : 49;
        } catch (Exception e) {
            throw e;
        }
        if (startedState == 16) {
            int idle = callCounter + 41;
            callIndex = idle % 128;
            int idleParity = idle % 2;
            if ((carouselAnimator.isRunning() ? 1 : 0) != 0) {
                carouselAnimator.end();
            }
        } else {
            carouselAnimator.end();
        }
        try {
            // A failing start is logged and ignored, so the queue still advances without the fade.
            carouselAnimator.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        int tail = callIndex + 115;
        callCounter = tail % 128;
        int tailParity = tail % 2;
    }

    //preloads the first photo of the upcoming users
    final void preloadPhotos() {
        int next = callIndex + 107;
        callCounter = next % 128;
        int parity = next % 2;
        // Nothing is preloaded until both photo dimensions are known. They stay 0 until
        // processUserQueue reads them from the laid-out RecyclerView.
        if ((photoWidth != 0 ? 16 : 21) == 16
                && photoHeight != 0) {
            // Preloading runs only on every maxPreload-th advance. With maxPreload at 5 it runs
            // when subscriptionIndex is 0, 5, 10 and so on, and skips the advances in between.
            if ((subscriptionIndex % maxPreload == 0 ? 18 : 68) != 18) {
                return;
            }
            // Starts at 1 because index 0 is the profile already being shown. With maxPreload at
            // 5, at most users 1 to 5 get their first photo preloaded.
            int index = 1;
            while (true) {
                if (index < userQueue.size()
                        && (index <= maxPreload ? 20 : 35) == 20) {
                    int step = callIndex + 103;
                    callCounter = step % 128;
                    int stepParity = step % 2;
                    ArrayList<Photo> photos = userQueue.get(index).getPhotos();
                    // A null photo list also ends the pass, through the return below.
                    if ((photos != null ? 66 : 82) != 82) {
                        int found = callCounter + 67;
                        callIndex = found % 128;
                        int foundParity = found % 2;
                        int hasPhotos;
                        try {
                            hasPhotos = !photos.isEmpty() ? 33 : 10;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (hasPhotos != 10) {
                            PhotoManager.getInstance()
                                    .preloadWithTarget(context, photoWidth,
                                    photoHeight, photos.get(0).getUrl());
                            index++;
                            continue;
                        }
                        // A user with no photos ends the whole preload pass, so users after that
                        // one are not preloaded on this advance.
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns the profile detail setting from the session. Exceptions reach the caller unchanged.
     */
    private static ProfileDetailSetting getProfileSetting() {
        ProfileDetailSetting setting;
        try {
            int next = callCounter + 81;
            callIndex = next % 128;
            int parity = next % 2;
            setting = SessionHelper.getProfileDetailSetting();
        } catch (Exception e) {
            throw e;
        }
        int tail = callCounter + 63;
        callIndex = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 0) {
            return setting;
        }
        try {
            int trap = 39 / 0;
            return setting;
        } catch (Throwable e) {
            throw e;
        }
    }
    public static final byte[] nameTable = {};
    public static int nameKey;
    private static int decodeState;
    static int branchIndex;
    static int branchSeed;
    private CarouselCircleButton indicatorA;
    private CarouselCircleButton indicatorB;
    private AppCompatImageView onlineIcon;
    private ConstraintLayout cardLayoutA;
    private CloverButton btnA;
    private CloverButton btnB;
    private RelativeLayout headerLayout;
    int pendingState;
    private ConstraintLayout cardLayoutB;
    private int statusColor;
    private AppCompatImageView infoIcon;
    private AppCompatTextView statusText;
    private int pageCount;
    private CloverButton btnC;
    private CloverButton btnD;
    private CarouselCircleButton indicatorC;
    private ArrayList<ProfileUser> profileUsers;
    private CarouselCircleButton indicatorD;
    private boolean flagA = false;
    private boolean flagB = false;
    private boolean flagC = false;
    private boolean flagD = false;

    // Fills the profile card with the user's details, interests and social links.
    private void bindProfile(ProfileUser profileUser) {
        String name = profileUser.getName();
        int hasSnapchat = 1;
        if (name != null && !name.trim().isEmpty()) {
            if (name.length() >= 19) {
                TextView view = profileNameText;
                StringBuilder builder = new StringBuilder().append(name.substring(0, 16));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char seed = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int offset = android.os.Process.getGidForName("") + 4;
                int length = 27 - TextUtils.getOffsetBefore("", 0);
                Object[] out = new Object[1];
                decodeString(seed, offset, length, out);
                view.setText(builder.append(((String) out[0]).intern()).toString());
            } else {
                profileNameText.setText(name);
            }
        } else {
            profileNameText.setText("");
        }
        int age = profileUser.getInfo_age();
        if (age > 0) {
            profileAgeText.setVisibility(View.VISIBLE);
            TextView view = profileAgeText;
            int[] blocks = {-342504704, 1319056146};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeBlocks(blocks, length, out);
            String prefix = ((String) out[0]).intern();
            view.setText(new StringBuilder(prefix).append(age).toString());
        } else {
            profileAgeText.setVisibility(View.INVISIBLE);
        }
        onlineIcon.setVisibility(View.VISIBLE);
        profileBadgeImage.setVisibility(View.GONE);
        statusText.setVisibility(View.GONE);
        String status = profileUser.getStatus();
        if (status != null && !status.trim().isEmpty()) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setTextColor(statusColor);
            char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 37973);
            int offset = -TextUtils.indexOf("", '0');
            int length = 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            String prefix = ((String) out[0]).intern();
            String text = new StringBuilder(prefix).append(status).toString();
            statusText.setText(text);
        }
        if (profileUser.getBadgeType() != 0) {
            profileBadgeImage.setVisibility(View.VISIBLE);
            profileBadgeImage.setImageResource(profileUser.getBadgeIcon(true));
        }
        String bio = profileUser.getBio();
        if (bio != null && !bio.trim().isEmpty()) {
            profileBioText.setVisibility(View.VISIBLE);
            profileBioText.setText(bio);
        } else {
            profileBioText.setVisibility(View.GONE);
        }
        for (int row = 0; row < 19; row++) {
            personalDetailsContainer.getChildAt(row).setVisibility(View.GONE);
        }
        int online = profileUser.getIs_online() == 1 ? 1 : 0;
        String active = profileUser.getActive();
        if (online != 0) {
            personalDetailsContainer.getChildAt(0).setVisibility(View.VISIBLE);
            TextView view = detailTextViews[0];
            char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 48971);
            int offset = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 32;
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            view.setText(((String) out[0]).intern());
        } else if (active != null && !active.trim().isEmpty()) {
            personalDetailsContainer.getChildAt(0).setVisibility(View.VISIBLE);
            TextView view = detailTextViews[0];
            int[] blocks = {};
            int length = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out = new Object[1];
            decodeBlocks(blocks, length, out);
            String prefix = ((String) out[0]).intern();
            view.setText(new StringBuilder(prefix).append(active).toString());
        }
        String city = profileUser.getGeo_location_city();
        if (city != null && !city.trim().isEmpty()) {
            personalDetailsContainer.getChildAt(1).setVisibility(View.VISIBLE);
            detailTextViews[1].setText(city);
        }
        if (profileUser.isMale()) {
            personalDetailsContainer.getChildAt(3).setVisibility(View.VISIBLE);
            detailIcons[3].setImageResource(R.drawable.icon_personaldetails_male);
            TextView view = detailTextViews[3];
            char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 44676);
            int offset = 4 - Color.red(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36;
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            view.setText(((String) out[0]).intern());
        } else if (profileUser.isFemale()) {
            personalDetailsContainer.getChildAt(3).setVisibility(View.VISIBLE);
            detailIcons[3].setImageResource(R.drawable.icon_personaldetails_female);
            TextView view = detailTextViews[3];
            char seed = (char) (38096 - View.resolveSizeAndState(0, 0, 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int length = 41 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            view.setText(((String) out[0]).intern());
        }
        String height = profileUser.getInfo_height();
        if (height != null && !height.trim().isEmpty()) {
            String heightLabel = ProfileDetailOption.formatHeight(Utilities.toInt(height));
            if (heightLabel != null) {
                int step = branchSeed + 51;
                branchIndex = step % 128;
                int parity = step % 2;
                if (!heightLabel.trim().isEmpty()) {
                    personalDetailsContainer.getChildAt(4).setVisibility(View.VISIBLE);
                    detailTextViews[4].setText(heightLabel);
                }
            }
        }
        String ethnicity = profileUser.getInfo_ethnicity();
        row5: {
            if (ethnicity != null && !ethnicity.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().getEthnicities().iterator();
                do {
                    if (!iterator.hasNext()) {
                        break row5;
                    }
                } while (!iterator.next().getLabel().equals(ethnicity));
                int step = branchIndex + 21;
                branchSeed = step % 128;
                int parity = step % 2;
                personalDetailsContainer.getChildAt(5).setVisibility(View.VISIBLE);
                detailTextViews[5].setText(ethnicity);
            }
        }
        String hairColor = profileUser.getInfo_hair_color();
        row6: {
            if (hairColor != null && !hairColor.trim().isEmpty()) {
                String hairColorCode = hairColor.trim();
                Iterator<ProfileDetailObject> iterator = detailOptions().getHairColors().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row6;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(hairColorCode));
                int iconIndex = Utilities.toInt(hairColorCode) - 2;
                if (iconIndex >= 0 && (iconIndex < Constants.hairColourIcons.length ? 32 : 31) != 31) {
                    personalDetailsContainer.getChildAt(6).setVisibility(View.VISIBLE);
                    detailIcons[6].setImageResource(Constants.hairColourIcons[iconIndex]);
                    detailTextViews[6].setText(option.getLabel());
                }
            }
        }
        String eyeColor = profileUser.getInfo_eye_color();
        row7: {
            if (eyeColor != null && !eyeColor.trim().isEmpty()) {
                String eyeColorCode = eyeColor.trim();
                Iterator<ProfileDetailObject> iterator = detailOptions().getEyeColors().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row7;
                    }
                    option = iterator.next();
                } while ((option.getKey().equals(eyeColor) ? 79 : 37) == 37);
                int step = branchSeed + 99;
                branchIndex = step % 128;
                int iconIndex;
                if (step % 2 != 0) {
                    iconIndex = Utilities.toInt(eyeColorCode) << 2;
                    if (iconIndex < 0) {
                        break row7;
                    }
                } else {
                    iconIndex = Utilities.toInt(eyeColorCode) - 2;
                    if ((iconIndex >= 0 ? 1 : 0) != 1) {
                        break row7;
                    }
                }
                if (iconIndex < Constants.eyeColourIcons.length) {
                    personalDetailsContainer.getChildAt(7).setVisibility(View.VISIBLE);
                    detailIcons[7].setImageResource(Constants.eyeColourIcons[iconIndex]);
                    detailTextViews[7].setText(option.getLabel());
                }
            }
        }
        String bodyType = profileUser.getInfo_body_type();
        int shownMarker = 17;
        row8: {
            if (bodyType != null && !bodyType.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().getBodyShapes().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row8;
                    }
                    int step = branchSeed + 17;
                    branchIndex = step % 128;
                    int parity = step % 2;
                    option = iterator.next();
                } while (!option.getKey().equals(bodyType));
                personalDetailsContainer.getChildAt(8).setVisibility(View.VISIBLE);
                detailTextViews[8].setText(option.getLabel());
            }
        }
        String schoolId = profileUser.getInfo_school_id();
        if (schoolId != null && !schoolId.trim().isEmpty()) {
            char seed = (char) (62995 - (ViewConfiguration.getEdgeSlop() >> 16));
            int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1;
            int length = 47 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            if (!schoolId.equals(((String) out[0]).intern())) {
                int step = branchSeed + 77;
                branchIndex = step % 128;
                Iterator<School> iterator;
                if ((step % 2 != 0 ? 98 : 59) != 98) {
                    iterator = detailOptions().getSchools().iterator();
                } else {
                    iterator = detailOptions().getSchools().iterator();
                    try {
                        int nullLength = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                while (true) {
                    School school;
                    if ((iterator.hasNext() ? 0 : 1) != 1) {
                        school = iterator.next();
                        if (!school.getId().equals(schoolId)) {
                            continue;
                        }
                    } else {
                        school = null;
                    }
                    if (school != null && school.getName() != null && !school.getName().trim().isEmpty()) {
                        String schoolName = school.getName();
                        char nameSeed = (char) Color.red(0);
                        int nameOffset = KeyEvent.getDeadChar(0, 0) + 3;
                        int nameLength = 48 - View.MeasureSpec.getMode(0);
                        Object[] nameOut = new Object[1];
                        decodeString(nameSeed, nameOffset, nameLength, nameOut);
                        if (!schoolName.equals(((String) nameOut[0]).intern())) {
                            personalDetailsContainer.getChildAt(9).setVisibility(View.VISIBLE);
                            detailTextViews[9].setText(school.getName());
                        }
                    }
                    break;
                }
            }
        }
        String occupation = profileUser.getInfo_occupation();
        row10: {
            if ((occupation != null ? 13 : 40) != 40) {
                int step = branchIndex + 45;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    boolean empty = occupation.trim().isEmpty();
                    try {
                        int zero = 13 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break row10;
                    }
                } else if (occupation.trim().isEmpty()) {
                    break row10;
                }
                Iterator<ProfileDetailObject> iterator = detailOptions().getJobPositions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row10;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(occupation));
                personalDetailsContainer.getChildAt(10).setVisibility(View.VISIBLE);
                detailTextViews[10].setText(option.getLabel());
            }
        }
        String income = profileUser.getInfo_income();
        row11: {
            if (income != null && !income.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().getIncomeOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row11;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(income));
                personalDetailsContainer.getChildAt(11).setVisibility(View.VISIBLE);
                detailTextViews[11].setText(option.getLabel());
            }
        }
        String children = profileUser.getInfo_children();
        if (children != null && !children.trim().isEmpty()) {
            for (ProfileDetailObject option : detailOptions().getChildrenOptions()) {
                if ((option.getKey().equals(children) ? 0 : 1) != 0) {
                    continue;
                }
                int step = branchSeed + 91;
                branchIndex = step % 128;
                int parity = step % 2;
                personalDetailsContainer.getChildAt(12).setVisibility(View.VISIBLE);
                detailTextViews[12].setText(option.getLabel());
                break;
            }
        }
        String religion = profileUser.getInfo_religion();
        row13: {
            if (religion != null && !religion.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().getReligions().iterator();
                ProfileDetailObject option;
                do {
                    if ((iterator.hasNext() ? 80 : 76) == 76) {
                        break row13;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(religion));
                personalDetailsContainer.getChildAt(13).setVisibility(View.VISIBLE);
                detailTextViews[13].setText(option.getLabel());
            }
        }
        String zodiac = profileUser.getInfo_zodiac();
        row14: {
            if (zodiac != null) {
                int step = branchIndex + 53;
                branchSeed = step % 128;
                int parity = step % 2;
                if (!zodiac.trim().isEmpty()) {
                    Iterator<ProfileDetailObject> iterator = detailOptions().getZodiacs().iterator();
                    ProfileDetailObject option;
                    do {
                        if (!iterator.hasNext()) {
                            break row14;
                        }
                        option = iterator.next();
                    } while (!option.getKey().equals(zodiac));
                    int iconIndex = Utilities.toInt(zodiac.trim()) - 2;
                    if (iconIndex >= 0 && (iconIndex < Constants.zodiacSignIcons.length ? 0 : 1) != 1) {
                        personalDetailsContainer.getChildAt(14).setVisibility(View.VISIBLE);
                        detailIcons[14].setImageResource(Constants.zodiacSignIcons[iconIndex]);
                        detailTextViews[14].setText(option.getLabel());
                    }
                }
            }
        }
        String smokes = profileUser.getInfo_smokes();
        row15: {
            if (smokes != null && !smokes.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().getSmokingOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row15;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(smokes));
                personalDetailsContainer.getChildAt(15).setVisibility(View.VISIBLE);
                detailTextViews[15].setText(option.getLabel());
            }
        }
        String drinks = profileUser.getInfo_drinks();
        row16: {
            if (drinks != null && !drinks.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().getDrinkingOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row16;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(drinks));
                personalDetailsContainer.getChildAt(16).setVisibility(View.VISIBLE);
                detailTextViews[16].setText(option.getLabel());
            }
        }
        String drugs = profileUser.getInfo_drugs();
        row17: {
            if (drugs != null && !drugs.trim().isEmpty()) {
                int step = branchIndex + 111;
                branchSeed = step % 128;
                int parity = step % 2;
                Iterator<ProfileDetailObject> iterator = detailOptions().getDrugOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row17;
                    }
                    int round = branchSeed + 123;
                    branchIndex = round % 128;
                    int roundParity = round % 2;
                    option = iterator.next();
                } while (!option.getKey().equals(drugs));
                personalDetailsContainer.getChildAt(17).setVisibility(View.VISIBLE);
                detailTextViews[17].setText(option.getLabel());
            }
        }
        String interests = profileUser.getInterests();
        if (interests != null && !interests.trim().isEmpty()) {
            interestContainer.removeAllViews();
            interestTitleLayout.setVisibility(View.VISIBLE);
            interestInCommonText.setVisibility(View.VISIBLE);
            interestContainer.setVisibility(View.VISIBLE);
            int[] blocks = {-1678619286, -1045041573};
            int length = -ImageFormat.getBitsPerPixel(0);
            Object[] out = new Object[1];
            decodeBlocks(blocks, length, out);
            String[] tags = interests.split(((String) out[0]).intern());
            int commonCount = 0;
            for (int index = 0; index < tags.length; index++) {
                BubbleTextView view = new BubbleTextView(context);
                styleBubble(view);
                view.setText(tags[index]);
                if (isCommonInterest(tags[index])) {
                    view.setCommon(context, true);
                    commonCount++;
                } else {
                    view.setCommon(context, false);
                }
                int tagIndex = index;
                // Opens the list of users who share the tapped interest.
                view.setOnClickListener(new View.OnClickListener() {
                    private static short[] extraShorts;
                    public static final byte[] extraNameTable = {};
                    public static final int extraNameKey;
                    private static int extraCounter;
                    private static int extraState;
                    private static int clickCounter;
                    private static int clickState;
                    private static byte[] extraBytes;
                    private static int extraLengthKey;
                    private static int extraOffsetKey;
                    private static int extraStepKey;

                    static {
                        extraNameKey = 209;
                        extraCounter = 0;
                        extraState = 1;
                        clickCounter = 0;
                        clickState = 1;
                        extraBytes = new byte[]{};
                        extraLengthKey = 1834035417;
                        extraOffsetKey = 276658080;
                        extraStepKey = 794433745;
                    }

                    @Override
                    public void onClick(View clicked) {
                        Intent intent = new Intent(DiscoverFragment.baseContextOf(DiscoverFragment.this),
                                ProfileSameInterestActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        short seed = (short) (-1 - MotionEvent.axisFromString(""));
                        int start = Color.argb(0, 0, 0, 0) - 2100059960;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        int stepSeed = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 1108029414;
                        byte mask = (byte) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        int lengthSeed = View.MeasureSpec.makeMeasureSpec(0, 0) - 50;
                        Object[] out = new Object[1];
                        decodeExtraKey(seed, start, stepSeed, mask, lengthSeed, out);
                        intent.putExtra(((String) out[0]).intern(), tags[tagIndex]);
                        DiscoverFragment.this.startActivity(intent);
                        int step = clickCounter + 15;
                        clickState = step % 128;
                        int parity = step % 2;
                    }

                    // Decodes an obfuscated string through cached reflective helpers.
                    private static void decodeExtraKey(short seed, int start, int stepSeed, byte mask, int lengthSeed,
                            Object[] out) {
                        XorDecoderState state = new XorDecoderState();
                        StringBuilder builder = new StringBuilder();
                        int lengthKey = extraLengthKey;
                        int length;
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthKey;
                            args[0] = lengthSeed;
                            Object method = ReflectionCache.methods.get(449664032);
                            if (method == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass(1591
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (char) (AndroidCharacter.getMirror('0') + 52618),
                                        1 - ExpandableListView.getPackedPositionType(0L));
                                byte nameSeed = (byte) 0;
                                byte nameOffset = (byte) nameSeed;
                                Object[] name = new Object[1];
                                decodeExtraMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(449664032, method);
                            }
                            length = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw new RuntimeException(cause);
                            }
                            throw new RuntimeException(e);
                        }
                        int fromTable;
                        if (length == -1) {
                            int step = extraCounter + 17;
                            extraState = step % 128;
                            int parity = step % 2;
                            fromTable = 1;
                        } else {
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            int step = extraCounter + 109;
                            extraState = step % 128;
                            int parity = step % 2;
                            byte[] bytes = extraBytes;
                            if (bytes != null) {
                                int size = bytes.length;
                                byte[] decodedBytes = new byte[size];
                                int index = 0;
                                while ((index < size ? 0 : 1) != 1) {
                                    int round = extraCounter + 91;
                                    extraState = round % 128;
                                    if ((round % 2 == 0 ? 0 : 1) != 1) {
                                        byte value = bytes[index];
                                        byte converted;
                                        try {
                                            Object[] args = {(int) value};
                                            Object method = ReflectionCache.methods.get(1863615137);
                                            if (method == null) {
                                                int classId = MotionEvent.axisFromString("") + 130;
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                method = ((Class) ReflectionCache.loadClass(classId,
                                                        (char) (1 - (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                                        View.combineMeasuredStates(0, 0) + 31))
                                                        .getMethod("", int.class);
                                                ReflectionCache.methods.put(1863615137, method);
                                            }
                                            converted = (Byte) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw new RuntimeException(cause);
                                            }
                                            throw new RuntimeException(e);
                                        }
                                        decodedBytes[index] = converted;
                                        index >>>= 1;
                                        continue;
                                    }
                                    byte value = bytes[index];
                                    byte converted;
                                    try {
                                        Object[] args = {(int) value};
                                        Object method = ReflectionCache.methods.get(1863615137);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            method = ((Class) ReflectionCache.loadClass((scrollFriction
                                                    > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 128,
                                                    (char) (ViewConfiguration.getTapTimeout() >> 16),
                                                    ExpandableListView.getPackedPositionChild(0L) + 32))
                                                    .getMethod("", int.class);
                                            ReflectionCache.methods.put(1863615137, method);
                                        }
                                        converted = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e);
                                    }
                                    decodedBytes[index] = converted;
                                    index++;
                                }
                                bytes = decodedBytes;
                            }
                            if (bytes != null) {
                                byte[] table;
                                int tableIndex;
                                try {
                                    table = extraBytes;
                                    int offsetKey = extraOffsetKey;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = offsetKey;
                                        args[0] = start;
                                        Object method = ReflectionCache.methods.get(449664032);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass(1591
                                                    - TextUtils.indexOf("", "", 0),
                                                    (char) (TextUtils.indexOf("", "", 0) + 52666),
                                                    1 - TextUtils.indexOf("", ""));
                                            byte nameSeed = (byte) 0;
                                            byte nameOffset = (byte) nameSeed;
                                            Object[] name = new Object[1];
                                            decodeExtraMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                            method = type.getMethod((String) name[0], int.class, int.class);
                                            ReflectionCache.methods.put(449664032, method);
                                        }
                                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e);
                                    }
                                } catch (Exception e) {
                                    throw e;
                                }
                                length = (byte) ((byte) (int) (table[tableIndex] ^ 0x789c80a26d512898L)
                                        + (int) (extraLengthKey ^ 0x789c80a26d512898L));
                            } else {
                                length = (short) ((short) (int) (extraShorts[start
                                        + (int) (extraOffsetKey ^ 0x789c80a26d512898L)] ^ 0x789c80a26d512898L)
                                        + (int) (extraLengthKey ^ 0x789c80a26d512898L));
                                try {
                                    int round = extraCounter + 75;
                                    extraState = round % 128;
                                    int roundParity = round % 2;
                                } catch (Exception e) {
                                    throw e;
                                }
                            }
                        }
                        if (length > 0) {
                            int step = extraCounter + 93;
                            extraState = step % 128;
                            int base;
                            int extra;
                            if (step % 2 == 0) {
                                base = start + length >>> 5 >>> (int) (extraOffsetKey % 8690962816025307288L);
                                if ((fromTable != 0 ? 13 : 94) == 13) {
                                    extra = 1;
                                } else {
                                    extra = 0;
                                }
                            } else {
                                base = start + length - 2 + (int) (extraOffsetKey ^ 0x789c80a26d512898L);
                                if ((fromTable != 0 ? 0 : 1) == 0) {
                                    extra = 1;
                                } else {
                                    extra = 0;
                                }
                            }
                            state.index = base + extra;
                            int stepKey = extraStepKey;
                            Object result;
                            try {
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = stepKey;
                                args[1] = stepSeed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1545653321);
                                if (method == null) {
                                    int classId = ImageFormat.getBitsPerPixel(0) + 161;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class type = (Class) ReflectionCache.loadClass(classId,
                                            (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                            34 - ImageFormat.getBitsPerPixel(0));
                                    byte nameSeed = (byte) (extraNameKey & 7);
                                    byte nameOffset = (byte) (nameSeed - 1);
                                    Object[] name = new Object[1];
                                    decodeExtraMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(1545653321, method);
                                }
                                result = ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw new RuntimeException(cause);
                                }
                                throw new RuntimeException(e);
                            }
                            ((StringBuilder) result).append(state.current);
                            state.previous = state.current;
                            byte[] bytes = extraBytes;
                            if ((bytes != null ? 27 : 0) == 27) {
                                int size = bytes.length;
                                byte[] decodedBytes = new byte[size];
                                for (int index = 0; index < size; index++) {
                                    decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x789c80a26d512898L);
                                }
                                bytes = decodedBytes;
                            }
                            int useBytes;
                            if ((bytes != null ? 1 : 0) != 0) {
                                int round = extraCounter + 47;
                                extraState = round % 128;
                                if (round % 2 == 0) {}
                                useBytes = 1;
                            } else {
                                useBytes = 0;
                            }
                            state.position = 1;
                            while (state.position < length) {
                                if ((useBytes != 0 ? 0 : 1) != 1) {
                                    byte value = (byte) (int) (extraBytes[state.index--] ^ 0x789c80a26d512898L);
                                    state.current = (char) (state.previous + ((byte) (value + seed) ^ mask));
                                } else {
                                    short value = (short) (int) (extraShorts[state.index--] ^ 0x789c80a26d512898L);
                                    state.current = (char) (state.previous + ((short) (value + seed) ^ mask));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.position++;
                            }
                        }
                        out[0] = builder.toString();
                    }

                    private static void decodeExtraMethodName(short seed, int offset, short size, Object[] out) {
                        byte[] table = extraNameTable;
                        int index = 3 - offset * 4;
                        int length = 1 - size * 3;
                        int value = seed + 109;
                        byte[] result = new byte[length];
                        int position = -1;
                        int last = length - 1;
                        if (table == null) {
                            value = index + last;
                            position = -1;
                        }
                        while (true) {
                            position++;
                            result[position] = (byte) value;
                            if (position == last) {
                                out[0] = new String(result, 0);
                                return;
                            }
                            index++;
                            value += table[index];
                        }
                    }
                });
                interestContainer.addView(view);
            }
            if (commonCount > 1) {
                TextView view = interestInCommonText;
                char seed = (char) (1680 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                int offset = 9 - TextUtils.indexOf("", "", 0, 0);
                int prefixLength = android.os.Process.getGidForName("") + 52;
                Object[] prefixOut = new Object[1];
                decodeString(seed, offset, prefixLength, prefixOut);
                String prefix = ((String) prefixOut[0]).intern();
                StringBuilder builder = new StringBuilder(prefix).append(String.valueOf(commonCount));
                int[] suffixBlocks = {};
                int suffixLength = 68 - AndroidCharacter.getMirror('0');
                Object[] suffixOut = new Object[1];
                decodeBlocks(suffixBlocks, suffixLength, suffixOut);
                view.setText(builder.append(((String) suffixOut[0]).intern()).toString());
            } else if (commonCount == 1) {
                TextView view = interestInCommonText;
                char seed = (char) Drawable.resolveOpacity(0, 0);
                int offset = 29 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int textLength = 60 - Color.green(0);
                Object[] textOut = new Object[1];
                decodeString(seed, offset, textLength, textOut);
                view.setText(((String) textOut[0]).intern());
            } else {
                interestInCommonText.setVisibility(View.GONE);
            }
        } else {
            interestTitleLayout.setVisibility(View.GONE);
            interestInCommonText.setVisibility(View.GONE);
            interestContainer.setVisibility(View.GONE);
        }
        if (!DeviceSettings.getInstance().hidesSocialLinks()) {
            socialContainer.removeAllViews();
            String instagram = profileUser.getInstagram();
            int hasInstagram;
            if (instagram != null && !instagram.trim().isEmpty()) {
                hasInstagram = 1;
            } else {
                hasInstagram = 0;
            }
            if (hasInstagram != 0) {
                BubbleTextView view = new BubbleTextView(context);
                view.setText(instagram);
                styleBubble(view);
                view.setInstagramDrawable(context);
                view.setOnClickListener(new InstagramClickListener(this));
                socialContainer.addView(view);
            }
            String twitter = profileUser.getTwitter();
            int hasTwitter;
            if (twitter != null && !twitter.trim().isEmpty()) {
                hasTwitter = 1;
            } else {
                hasTwitter = 0;
            }
            if (hasTwitter != 0) {
                BubbleTextView view = new BubbleTextView(context);
                view.setText(twitter);
                styleBubble(view);
                view.setTwitterDrawable(context);
                // Opens the user's Twitter profile.
                view.setOnClickListener(new View.OnClickListener() {
                    public static final byte[] linkNameTable = {};
                    public static final int linkNameKey;
                    private static int linkCounter;
                    private static int linkState;
                    private static int twitterCounter;
                    private static int twitterState;
                    private static int[] twitterKeys;

                    static {
                        linkNameKey = 172;
                        linkCounter = 0;
                        linkState = 1;
                        twitterCounter = 0;
                        twitterState = 1;
                        twitterKeys = new int[]{};
                    }

                    @Override
                    public void onClick(View clicked) {
                        int step = twitterCounter + 95;
                        twitterState = step % 128;
                        int parity = step % 2;
                        if (DiscoverFragment.isBusy(DiscoverFragment.this)) {
                            int round = twitterState + 25;
                            twitterCounter = round % 128;
                            if ((round % 2 != 0 ? 7 : 77) != 7) {
                                return;
                            }
                            try {
                                ((Object) null).hashCode();
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        String handle = DiscoverFragment.this.getCurrentUser().getTwitter();
                        DiscoverFragment fragment = DiscoverFragment.this;
                        int[] blocks = {1691423976, -764291291};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int length = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                        Object[] out = new Object[1];
                        decodeLinkPrefix(blocks, length, out);
                        String prefix = ((String) out[0]).intern();
                        String primary = new StringBuilder(prefix).append(handle).toString();
                        int[] fallbackBlocks = {};
                        int fallbackLength = TextUtils.indexOf("", '0', 0, 0) + 25;
                        Object[] fallbackOut = new Object[1];
                        decodeLinkPrefix(fallbackBlocks, fallbackLength, fallbackOut);
                        String fallbackPrefix = ((String) fallbackOut[0]).intern();
                        DiscoverFragment.openSocialProfile(fragment, primary,
                                new StringBuilder(fallbackPrefix).append(handle).toString());
                    }

                    // Decodes an obfuscated string block by block through cached reflective helpers.
                    private static void decodeLinkPrefix(int[] blocks, int length, Object[] out) {
                        FeistelState state = new FeistelState();
                        char[] chunk = new char[4];
                        char[] chars = new char[blocks.length * 2];
                        int[] keys = twitterKeys;
                        if ((keys != null ? 38 : 45) == 38) {
                            int step = linkCounter + 63;
                            linkState = step % 128;
                            int parity = step % 2;
                            int size = keys.length;
                            int[] converted = new int[size];
                            int index = 0;
                            while (true) {
                                if ((index < size ? 36 : 72) != 36) {
                                    keys = converted;
                                    break;
                                }
                                int key = keys[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 1635;
                                        float minVolume = AudioTrack.getMinVolume();
                                        method = ((Class) ReflectionCache.loadClass(classId,
                                                (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 60460),
                                                64 - TextUtils.getCapsMode("", 0, 0))).getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw new RuntimeException(cause);
                                    }
                                    throw new RuntimeException(e);
                                }
                                converted[index] = value;
                                index++;
                            }
                        }
                        int keyCount = keys.length;
                        int[] roundKeys = new int[keyCount];
                        int[] sourceKeys = twitterKeys;
                        if ((sourceKeys != null ? 27 : 15) == 27) {
                            int sourceCount = sourceKeys.length;
                            int[] converted = new int[sourceCount];
                            for (int index = 0; index < sourceCount; index++) {
                                int key = sourceKeys[index];
                                int value;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionCache.methods.get(343352785);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(1633
                                                - TextUtils.lastIndexOf("", '0', 0), (char) (Color.blue(0) + 60460),
                                                64 - Color.alpha(0))).getMethod("", int.class);
                                        ReflectionCache.methods.put(343352785, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw new RuntimeException(cause);
                                    }
                                    throw new RuntimeException(e);
                                }
                                converted[index] = value;
                            }
                            sourceKeys = converted;
                        }
                        System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                        state.block = 0;
                        while (true) {
                            int block;
                            try {
                                block = state.block;
                            } catch (Exception e) {
                                throw e;
                            }
                            if (block >= blocks.length) {
                                out[0] = new String(chars, 0, length);
                                return;
                            }
                            try {
                                int step = linkCounter + 5;
                                linkState = step % 128;
                                int parity = step % 2;
                            } catch (Exception e) {
                                throw e;
                            }
                            chunk[0] = (char) (blocks[state.block] >> 16);
                            chunk[1] = (char) blocks[state.block];
                            chunk[2] = (char) (blocks[state.block + 1] >> 16);
                            chunk[3] = (char) blocks[state.block + 1];
                            state.left = (chunk[0] << 16) + chunk[1];
                            state.right = (chunk[2] << 16) + chunk[3];
                            FeistelState.reverseKeys(roundKeys);
                            int round = 0;
                            while (round < 16) {
                                int step = linkCounter + 57;
                                linkState = step % 128;
                                if ((step % 2 == 0 ? 1 : 0) != 1) {
                                    state.left ^= roundKeys[round];
                                    int mixed = FeistelState.roundFunction(state.left);
                                    int value;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(172641193);
                                        if (method == null) {
                                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop()
                                                    >> 16) + 632, (char) (3787 - android.os.Process.getGidForName("")),
                                                    Drawable.resolveOpacity(0, 0) + 44);
                                            byte nameSeed = (byte) -1;
                                            byte nameOffset = (byte) -nameSeed;
                                            Object[] name = new Object[1];
                                            decodeLinkMethodName(nameSeed, nameOffset, (byte) (nameOffset - 1), name);
                                            method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                    Object.class);
                                            ReflectionCache.methods.put(172641193, method);
                                        }
                                        value = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw new RuntimeException(cause);
                                        }
                                        throw new RuntimeException(e);
                                    }
                                    state.left = state.right;
                                    state.right = value;
                                    round++;
                                    continue;
                                }
                                state.left &= roundKeys[round];
                                int mixed = FeistelState.roundFunction(state.left);
                                int value;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(172641193);
                                    if (method == null) {
                                        Class type = (Class) ReflectionCache.loadClass(632
                                                - View.MeasureSpec.getSize(0),
                                                (char) (3788 - Gravity.getAbsoluteGravity(0, 0)), 44 - Color.green(0));
                                        byte nameSeed = (byte) -1;
                                        byte nameOffset = (byte) -nameSeed;
                                        Object[] name = new Object[1];
                                        decodeLinkMethodName(nameSeed, nameOffset, (byte) (nameOffset - 1), name);
                                        method = type.getMethod((String) name[0], Object.class, int.class, Object.class,
                                                Object.class);
                                        ReflectionCache.methods.put(172641193, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw new RuntimeException(cause);
                                    }
                                    throw new RuntimeException(e);
                                }
                                state.left = state.right;
                                state.right = value;
                                round += 72;
                            }
                            int swap = state.left;
                            state.left = state.right;
                            state.right = swap;
                            state.right ^= roundKeys[16];
                            state.left ^= roundKeys[17];
                            int leftCopy = state.left;
                            int rightCopy = state.right;
                            chunk[0] = (char) (state.left >>> 16);
                            chunk[1] = (char) state.left;
                            chunk[2] = (char) (state.right >>> 16);
                            chunk[3] = (char) state.right;
                            FeistelState.reverseKeys(roundKeys);
                            chars[state.block * 2] = chunk[0];
                            chars[state.block * 2 + 1] = chunk[1];
                            chars[state.block * 2 + 2] = chunk[2];
                            chars[state.block * 2 + 3] = chunk[3];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(-1149249803);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(1346
                                            - View.MeasureSpec.getSize(0),
                                            (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 52502),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 43);
                                    byte nameSeed = (byte) -1;
                                    byte nameOffset = (byte) (nameSeed + 1);
                                    Object[] name = new Object[1];
                                    decodeLinkMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1149249803, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw new RuntimeException(cause);
                                }
                                throw new RuntimeException(e);
                            }
                            int tail = linkState + 117;
                            linkCounter = tail % 128;
                            int tailParity = tail % 2;
                        }
                    }

                    private static void decodeLinkMethodName(byte seed, byte offset, int size, Object[] out) {
                        int value = 106 - offset * 3;
                        byte[] table = linkNameTable;
                        int length = 1 - size * 4;
                        int index = seed + 4;
                        byte[] result = new byte[length];
                        int last = length - 1;
                        int position;
                        if (table == null) {
                            value += last;
                            position = 0;
                        } else {
                            position = 0;
                        }
                        while (true) {
                            result[position] = (byte) value;
                            index++;
                            if (position == last) {
                                out[0] = new String(result, 0);
                                return;
                            }
                            position++;
                            value += table[index];
                        }
                    }
                });
                socialContainer.addView(view);
            }
            String snapchat = profileUser.getSnapchat();
            if (snapchat == null || snapchat.trim().isEmpty()) {
                hasSnapchat = 0;
            }
            if (hasSnapchat != 0) {
                BubbleTextView view = new BubbleTextView(context);
                view.setText(snapchat);
                styleBubble(view);
                view.setSnapChatDrawable(context);
                // Copies the user's Snapchat name to the clipboard.
                view.setOnClickListener(new View.OnClickListener() {
                    public static final byte[] clipNameTable = {};
                    public static final int clipNameKey;
                    private static int clipCounter;
                    private static int clipState;
                    private static int snapchatCounter;
                    private static int snapchatState;
                    private static int snapchatCharKey;

                    static {
                        clipNameKey = 212;
                        clipCounter = 0;
                        clipState = 1;
                        snapchatCounter = 0;
                        snapchatState = 1;
                        snapchatCharKey = 1932100772;
                    }

                    @Override
                    public void onClick(View clicked) {
                        int step = snapchatState + 85;
                        snapchatCounter = step % 128;
                        if (step % 2 != 0) {
                            boolean disabled = DiscoverFragment.isBusy(DiscoverFragment.this);
                            try {
                                int nullLength = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (disabled) {
                                return;
                            }
                        } else if (DiscoverFragment.isBusy(DiscoverFragment.this)) {
                            return;
                        }
                        String handle = DiscoverFragment.this.getCurrentUser().getSnapchat();
                        ClipboardManager clipboard;
                        Throwable error;
                        try {
                            Context hostContext = DiscoverFragment.resolveContext(DiscoverFragment.this);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int length = 10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                            char[] chars = {};
                            int rotation = 5 - Drawable.resolveOpacity(0, 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int base = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 216;
                            Object[] out = new Object[1];
                            decodeClipText(length, chars, true, rotation, base, out);
                            clipboard = (ClipboardManager) hostContext.getSystemService(((String) out[0]).intern());
                            if ((clipboard != null ? 0 : 1) == 1) {
                                return;
                            }
                        } catch (Exception e) {
                            error = e;
                            error.printStackTrace();
                            return;
                        }
                        int round = snapchatCounter + 61;
                        snapchatState = round % 128;
                        int parity = round % 2;
                        if ((handle != null ? 0 : 1) != 0) {
                            return;
                        }
                        int check = snapchatState + 37;
                        snapchatCounter = check % 128;
                        int checkParity = check % 2;
                        try {
                            if (!handle.trim().isEmpty()) {
                                int labelLength = TextUtils.indexOf("", "") + 9;
                                char[] labelChars = {};
                                int labelRotation = 8 - Color.argb(0, 0, 0, 0);
                                int labelBase = TextUtils.getOffsetAfter("", 0) + 210;
                                Object[] labelOut = new Object[1];
                                decodeClipText(labelLength, labelChars, true, labelRotation, labelBase, labelOut);
                                clipboard.setPrimaryClip(ClipData.newPlainText(((String) labelOut[0]).intern(), handle));
                                Context toastContext = DiscoverFragment.lookupContext(DiscoverFragment.this);
                                int messageLength = 36 - ImageFormat.getBitsPerPixel(0);
                                char[] messageChars = {};
                                int messageRotation = 19 - View.combineMeasuredStates(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                int messageBase = 209 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                Object[] messageOut = new Object[1];
                                decodeClipText(messageLength, messageChars, true, messageRotation, messageBase,
                                        messageOut);
                                Toast.makeText(toastContext, ((String) messageOut[0]).intern(), 0).show();
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            error = e;
                        }
                        error.printStackTrace();
                    }

                    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
                    private static void decodeClipText(int length, char[] chars, boolean reverse, int rotation, int base,
                            Object[] out) {
                        CharRotationState state = new CharRotationState();
                        char[] result = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = clipState + 49;
                            clipCounter = step % 128;
                            int parity = step % 2;
                            int index;
                            try {
                                index = state.index;
                            } catch (Exception e) {
                                throw e;
                            }
                            char source = chars[index];
                            int target;
                            try {
                                state.current = source;
                                target = state.index;
                            } catch (Exception e) {
                                throw e;
                            }
                            result[target] = (char) (base + state.current);
                            int position = state.index;
                            char shifted = result[position];
                            int charKey = snapchatCharKey;
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = charKey;
                                args[0] = (int) shifted;
                                Object method = ReflectionCache.methods.get(1741952746);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", "", 0,
                                            0) + 1739,
                                            (char) (1012 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            61 - TextUtils.indexOf("", '0', 0))).getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(1741952746, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw new RuntimeException(cause);
                                }
                                throw new RuntimeException(e);
                            }
                            result[position] = converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1215437583);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass((complexToFraction
                                            > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1540,
                                            (char) (30485 - Color.red(0)),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1);
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeClipMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(1215437583, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw new RuntimeException(cause);
                                }
                                throw new RuntimeException(e);
                            }
                        }
                        if ((rotation > 0 ? 1 : 0) == 1) {
                            try {
                                int step = clipState + 87;
                                clipCounter = step % 128;
                                int parity = step % 2;
                            } catch (Exception e) {
                                throw e;
                            }
                            state.shift = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.shift, state.shift);
                            System.arraycopy(copy, state.shift, result, 0, length - state.shift);
                        }
                        if ((reverse ? 65 : 96) == 65) {
                            int step = clipCounter + 63;
                            clipState = step % 128;
                            int parity = step % 2;
                            char[] reversed = new char[length];
                            state.index = 0;
                            int round = clipState + 3;
                            clipCounter = round % 128;
                            int roundParity = round % 2;
                            while (state.index < length) {
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1215437583);
                                    if (method == null) {
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class type = (Class) ReflectionCache.loadClass((scrollFriction
                                                > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1539,
                                                (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30485),
                                                1 - ExpandableListView.getPackedPositionType(0L));
                                        byte nameSeed = (byte) 0;
                                        byte nameOffset = (byte) nameSeed;
                                        Object[] name = new Object[1];
                                        decodeClipMethodName(nameSeed, nameOffset, (byte) nameOffset, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(1215437583, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw new RuntimeException(cause);
                                    }
                                    throw new RuntimeException(e);
                                }
                            }
                            int tail = clipState + 83;
                            clipCounter = tail % 128;
                            int tailParity = tail % 2;
                            result = reversed;
                        }
                        String text = new String(result);
                        int finalStep = clipState + 7;
                        clipCounter = finalStep % 128;
                        if ((finalStep % 2 != 0 ? 65 : 53) != 65) {
                            out[0] = text;
                            return;
                        }
                        try {
                            ((Object) null).hashCode();
                            out[0] = text;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }

                    private static void decodeClipMethodName(byte seed, short offset, int size, Object[] out) {
                        int length = 1 - size * 2;
                        int value = 104 - seed * 3;
                        byte[] table = clipNameTable;
                        int index = 3 - offset * 2;
                        byte[] result = new byte[length];
                        int position;
                        if (table == null) {
                            value = -value + length;
                            position = 0;
                        } else {
                            position = 0;
                        }
                        while (true) {
                            result[position] = (byte) value;
                            if (++position == length) {
                                out[0] = new String(result, 0);
                                return;
                            }
                            index++;
                            value = -table[index] + value;
                        }
                    }
                });
                socialContainer.addView(view);
            }
            if (hasInstagram == 0 && hasTwitter == 0 && (hasSnapchat == 0 ? 48 : shownMarker) == 48) {
                socialTitleLayout.setVisibility(View.GONE);
                socialContainer.setVisibility(View.GONE);
                return;
            }
            socialTitleLayout.setVisibility(View.VISIBLE);
            socialContainer.setVisibility(View.VISIBLE);
        }
    }
    private int positionRemoved;

    private ImageButton refreshButton;
    private RelativeLayout noResultsLayout;
    private ConstraintLayout footerLayout;
    private CloverButton secondaryButton, primaryButton;

    /**
     * The bubble is styled as a single, centred, upper-case line at 13sp with a 16dp corner radius
     * and 13dp by 7dp padding. It is clickable, with a pressed colour, so it reacts to taps.
     */
    private void styleBubble(BubbleTextView bubble) {
        bubble.setAllCaps(true);
        bubble.setMaxLines(1);
        bubble.setCornerRadius(context, Utilities.dpToPx(context, 16f));
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bubble.setGravity(Gravity.CENTER);
        bubble.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        bubble.setStroke(context, 0.5f, ContextCompat.getColor(context, R.color.cloverGrayLight));
        bubble.setClickable(true);
        // The typeface family name is decoded at runtime.
        char key = (char) (61230 - TextUtils.lastIndexOf("", '0'));
        int span = View.MeasureSpec.makeMeasureSpec(0, 0) + 16;
        long elapsed = SystemClock.elapsedRealtime();
        int shift = 12 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeString(key, span, shift, result);
        // The typeface is set after the text size and colours, and only the family name varies at
        // runtime. The style is always NORMAL.
        bubble.setTypeface(Typeface.create(((String) result[0]).intern(), Typeface.NORMAL));
        bubble.setPressedColor(ContextCompat.getColor(context, R.color.btn_white_pressed));
        bubble.setPadding(Utilities.dpToPx(context, 13f), Utilities.dpToPx(context, 7f),
                Utilities.dpToPx(context, 13f), Utilities.dpToPx(context, 7f));
    }

    /**
     * Returns false when the stored session list is null or empty. Otherwise the list is split and
     * the recipient must equal one entry exactly; case and surrounding spaces count.
     */
    private static boolean isInSessionList(String recipient) {
        String sessionEmails = SessionHelper.getInstance().getEmail();
        boolean exists = false;
        if (sessionEmails == null) return false;
        if (!sessionEmails.equals("")) {
            // The separator is decoded at runtime.
            int[] separatorData = {-1678619286, -1045041573};
            int separatorLength = 1 - KeyEvent.getDeadChar(0, 0);
            Object[] separator = new Object[1];
            decodeBlocks(separatorData, separatorLength, separator);
            // The session list is read a second time here instead of reusing sessionEmails, so the
            // split uses the current stored value.
            String[] sessionList = SessionHelper.getInstance().getEmail().split(((String) separator[0]).intern());
            for (String aSessionList : sessionList) {
                if (recipient.equals(aSessionList)) {
                    exists = true;
                    break;
                }
            }
        }
        return exists;
    }

    /**
     * Returns null when there is no first profile.
     */
    public String getUserName() {
        BaseUser baseUser = getFirstProfile();
        if (baseUser != null) return baseUser.getName();
        else return null;
    }

    /**
     * Returns null when the list is null or empty, so callers must check for null before using the
     * result.
     */
    public ProfileUser getFirstProfile() {
        ProfileUser profile = null;
        if (profiles != null) {
            if (!profiles.isEmpty()) {
                profile = profiles.get(0);
            }
        }
        return profile;
    }

    /**
     * The profile on screen, which is the first in the list; null when the list is empty.
     */
    public ProfileUser getCurrentUser() {
        return getFirstProfile();
    }

    /**
     * True when the tag is one of the session user's own interests (kept comma separated).
     */
    private boolean isCommonInterest(String interest) {
        String own = SessionHelper.getUser().getInterests();
        if (own == null || interest == null) return false;
        for (String tag : own.split(",")) {
            if (tag.trim().equalsIgnoreCase(interest.trim())) return true;
        }
        return false;
    }

    /**
     * Opens the social profile link in the app that handles it, or the fallback link when none
     * does.
     */
    static void openSocialProfile(DiscoverFragment fragment, String link, String fallbackLink) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)));
        } catch (android.content.ActivityNotFoundException e) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(fallbackLink)));
        }
    }

    /**
     * Id of the profile on screen, or null when the list is empty.
     */
    public String getDisplayedUserId() {
        ProfileUser profile = getFirstProfile();
        return profile != null ? profile.getUserId() : null;
    }

    /**
     * The value is passed straight to Utilities.storeValue under the given key in this fragment's
     * context.
     */
    final void saveSetting(String setting, String value) {
        Utilities.storeValue(context, setting, value);
    }

    private boolean handleDialogState() {
        boolean dialogShown = false;
        // An active profile takes precedence over online and marks the dialog as shown; an
        // online-only profile records it as not shown. Returns false only when the first profile
        // is neither active nor online.
        if (getFirstProfile().isActive()) {
            GlobalDialogs.getInstance().showPromptDialog(context, true);
            dialogShown = true;
        } else {
            if (getFirstProfile().getIs_online() == 1) {
                GlobalDialogs.getInstance().showPromptDialog(context, false);
                dialogShown = true;
            }
        }
        return dialogShown;
    }

    private boolean checkLocationPermission() {
        ((HomeActivity) context).onPartyTabKeyboardOpen(true);
        // The permission name is decoded at runtime.
        int[] permissionData = {-1460098124, 1498170370, 443275846, -1613547955, 46084783, -1927367338, 1757996194,
                -1516644356, 253405272, 1433676462, 424363659, -1223497528, 1218554038, 282885626, 1098894305,
                -2121735237, -1486937835, -29609201, -283587150, -1804397433, 940412803, -1808132130};
        int permissionLength = 41 - KeyEvent.normalizeMetaState(0);
        Object[] permission = new Object[1];
        decodeBlocks(permissionData, permissionLength, permission);
        // Any result other than 0 (PERMISSION_GRANTED) requests the location permissions with
        // request code 25, so the outcome arrives in the permission result callback rather than
        // here. It returns true because an extra step is pending.
        if (ContextCompat.checkSelfPermission(context, ((String) permission[0]).intern()) != 0) {
            requestPermissions(BaseActivity.LOCATION_PERMISSIONS, 25);
            return true;
        } else {
            // The permission is granted but location services are off, so a dialog asks the user
            // to open the settings. It returns true so callers treat this as still pending.
            if (!LocationHelper.isLocationEnabled()) {
                // Any dialog queued in GlobalDialogs is cleared first, so this one is the only one
                // shown.
                GlobalDialogs.getInstance().clear();
                CloverDialog.Builder builder = new CloverDialog.Builder(context).setMessage("We recommend enabling GPS with high accuracy mode to help Petalwise find potential matches in your area");
                DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openLocationSettings();
                    }
                };
                int[] positiveData = {606289815, 701196344, -310100932, 114112385};
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int positiveLength = 8 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] positiveText = new Object[1];
                decodeBlocks(positiveData, positiveLength, positiveText);
                builder = builder.setPositiveButton(((String) positiveText[0]).intern(), positiveListener);
                DialogInterface.OnClickListener negativeListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((HomeActivity) context).onPartyTabKeyboardOpen(false);
                        // On decline, the home screen is told no refresh is pending and this
                        // fragment's loading state is updated.
                        DiscoverFragment.setLoading(DiscoverFragment.this, true);
                    }
                };
                char key = (char) (ImageFormat.getBitsPerPixel(0) + 39165);
                int span = ExpandableListView.getPackedPositionType(0L) + 6;
                long elapsed = SystemClock.elapsedRealtime();
                int shift = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 88;
                Object[] negativeText = new Object[1];
                decodeString(key, span, shift, negativeText);
                final CloverDialog dialog = builder.setNegativeButton(((String) negativeText[0]).intern(), negativeListener).create();
                GlobalDialogs.getInstance().show(dialog);
                return true;
            }
            ((HomeActivity) context).onPartyTabKeyboardOpen(false);
            return false;
        }
    }

    private void openLocationSettings() {
        boolean isLocationConfirmed = true;
        // The flag is set before the settings screen is launched, so it is already true if the
        // launch fails and the fallback runs.
        Global.getInstance().locationRequested = isLocationConfirmed;
        // If the first action cannot be started, the catch block launches a second action. Both
        // use request code 20, so the result handler sees the same code whichever screen opened.
        try {
            // The settings action is decoded at runtime.
            char key = (char) (ExpandableListView.getPackedPositionType(0L) + 43267);
            float minVolume = AudioTrack.getMinVolume();
            int span = 41 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int shift = 95 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] action = new Object[1];
            decodeString(key, span, shift, action);
            Intent intent = new Intent(((String) action[0]).intern());
            // Flags are reset to 0, so the settings screen opens with default launch behaviour.
            intent.setFlags(0);
            startActivityForResult(intent, 20);
        } catch (Exception e) {
            e.printStackTrace();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char key = (char) (11904 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            float length = PointF.length(0.0F, 0.0F);
            int span = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 25;
            int shift = (ViewConfiguration.getTouchSlop() >> 8) + 136;
            Object[] action = new Object[1];
            decodeString(key, span, shift, action);
            Intent intent = new Intent(((String) action[0]).intern());
            intent.setFlags(0);
            startActivityForResult(intent, 20);
        }
    }

    /**
     * Shows only the refresh button and hides every other state layout, including content and
     * footer. The show methods below call this first, so at most one state layer is visible at a
     * time.
     */
    final void showRefreshState() {
        refreshButton.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        tapRetryView.setVisibility(View.GONE);
        noResultsLayout.setVisibility(View.GONE);
        filterContainer.setVisibility(View.GONE);
        contentLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Passing false leaves only the refresh button visible; true adds the no-results layout on top
     * of it.
     */
    private void showNoResults(boolean show) {
        showRefreshState();
        if (show) {
            noResultsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passing false clears the loading state, leaving the refresh button as the only visible
     * layer.
     */
    private void setLoadingVisible(boolean isLoading) {
        showRefreshState();
        if (isLoading) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The error layout is shown together with the refresh button so the user can retry. Passing
     * false hides it.
     */
    private void setErrorVisible(boolean isError) {
        showRefreshState();
        if (isError) {
            tapRetryView.setVisibility(View.VISIBLE);
        }
    }

    int scrollPosition;
    private long loadTimeout;
    public static int KEY_SEED;

    // UI Components
    private RelativeLayout placeholderLayout;

    private boolean onConnected = false;
    private static char[] encodedChars;
    private static long charKey;
    private static int[] keyBlocks;

    private void updatePlaceholder(boolean visible) {
        // The result is reduced mod 128, so stateIndexAlt and stateCounter always stay in 0..127.
        // Every method in this class updates them the same way.
        stateCounter = (stateIndexAlt + 111) % 128;
        // initViews() runs before any field access, because the layout and button fields are used
        // right after it.
        initViews();
        if (visible) {
            stateIndexAlt = (stateCounter + 95) % 128;
            // The action button is hidden and the placeholder shown together. When visible is
            // false, neither view is changed.
            actionButton.setVisibility(View.INVISIBLE);
            placeholderLayout.setVisibility(View.VISIBLE);
        }
        stateIndexAlt = (stateCounter + 97) % 128;
    }

    private void setContentVisible(boolean visible) {
        stateIndexAlt = (stateCounter + 25) % 128;
        initViews();
        if (visible) {
            contentLayout.setVisibility(View.VISIBLE);
            stateIndexAlt = (stateCounter + 59) % 128;
        }
    }

    private void setOverlayVisible(boolean visible) {
        stateCounter = (stateIndexAlt + 87) % 128;
        initViews();
        if(visible){
            overlayLayout.setVisibility(View.VISIBLE);
            // Pending callbacks are cleared before hideRunnable is posted, so at most one copy
            // from this call is queued.
            handler.removeCallbacksAndMessages(null);
            handler.post(hideRunnable);
            return;
        }
        overlayLayout.setVisibility(View.GONE);
        // Hiding the overlay also resets scrollPosition to 0 and drops every pending message on
        // this handler, not only hideRunnable.
        scrollPosition = 0;
        handler.removeCallbacksAndMessages(null);
        int counter = stateCounter + 69;
        stateIndexAlt = counter % 128;
        // Whether this call throws depends on the shared counter, not on the argument. The overlay
        // is already hidden and scrollPosition reset before any throw.
        if (counter % 2 == 0) {
            // Throws a NullPointerException when the counter is even.
            ((Object) null).hashCode();
        }
    }

    private void showDialog(int dialogType, String message) {
        // If the fragment is not attached, no dialog is shown. Only the counter changes.
        if (!isAdded()) {
            stateCounter = (stateIndexAlt + 31) % 128;
            return;
        }
        GlobalDialogs.getInstance().showDialog(context, dialogType, message, true);
        stateCounter = (stateIndexAlt + 123) % 128;
    }

    static void dismissDialog() {
        stateIndexAlt = (stateCounter + 9) % 128;
        try {
            // Any exception from dismiss is printed and swallowed. In that case the return skips
            // the counter update below.
            GlobalDialogs.getInstance().dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        stateCounter = (stateIndexAlt + 79) % 128;
    }

    public void setOnConnected(boolean onConnected) {
        stateCounter = (stateIndexAlt + 9) % 128;
        // The flag is stored before the counter check, so it keeps the new value even when the
        // check below throws.
        this.onConnected = onConnected;
        int counter = stateIndexAlt + 51;
        stateCounter = counter % 128;
        // Whether this throws depends on the shared counter, not on onConnected.
        if (counter % 2 != 0) {
            // Throws a NullPointerException when the counter is odd.
            int length = ((Object[]) null).length;
        }
    }

    // The merged parts read the detail settings under this name as well.
    private static ProfileDetailSetting detailOptions() {
        return getProfileSetting();
    }

    // The merged parts call the two decoders below under these names as well.
    private static void decodeString(char key, int length, int offset, Object[] out) {
        decodeCharString(key, length, offset, out);
    }

    private static void decryptString(char key, int length, int offset, Object[] out) {
        decodeCharString(key, length, offset, out);
    }

    private static void decodeBlocks(int[] blocks, int outLength, Object[] out) {
        decodeBlockString(blocks, outLength, out);
    }

    private static void decryptBlocks(int[] blocks, int outLength, Object[] out) {
        decodeBlockString(blocks, outLength, out);
    }

    private static void decodeIntString(int[] blocks, int outLength, Object[] out) {
        decodeBlockString(blocks, outLength, out);
    }

    // Rebuilds a string from the encoded character table, using reflectively loaded helpers.
    private static void decodeCharString(char key, int length, int offset, Object[] out) {
        // Any failure, including a checked one from a reflective call, leaves through
        // rethrowUnchecked at the end. Callers see no checked exceptions.
        try {
            DecodeState state = new DecodeState();
            long[] decoded = new long[length];
            state.index = 0;
            // In the first pass, each character from encodedChars[offset .. offset+length-1] goes
            // through two reflective helpers. The first widens the character; the second combines
            // it with its position, charKey and key. offset + length must not exceed
            // encodedChars.length.
            while (state.index < length) {
                cursorB = (cursorA + 69) % 128;
                int current = state.index;
                char encoded = encodedChars[offset + state.index];
                long widened;
                try {
                    Object[] args = {(int) encoded};
                    // Looked-up Method objects are kept in ReflectionCache.methodCache under a
                    // fixed int id. Only the first call for each id loads the class and resolves
                    // the method name.
                    Object cached = ReflectionCache.methodCache.get(-400040601);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(-16776498 - Color.rgb(0, 0, 0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                41 - TextUtils.lastIndexOf("", '0', 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildString((byte) 53, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-400040601, cached);
                    }
                    // A static method is invoked, so the receiver is null. The boxed return is
                    // unboxed, so the helper must return a non-null Long.
                    widened = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // A reflective call wraps the helper's own exception. When there is a cause,
                    // it is rethrown so the original failure surfaces instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.index;
                long keyValue = charKey;
                long result;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = keyValue;
                    args[1] = position;
                    args[0] = widened;
                    Object cached = ReflectionCache.methodCache.get(-1399445463);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("", 0)
                                + 1539, (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                -android.os.Process.getGidForName(""));
                        byte zero = (byte) 0;
                        byte zero1 = (byte) zero;
                        Object[] name = new Object[1];
                        buildString(zero, zero1, (byte) zero1, name);
                        cached = cls.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(-1399445463, cached);
                    }
                    result = (Long) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The result is stored under the index captured before the call, because the
                // advancing helper below is what moves state.index.
                decoded[current] = result;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-961145294);
                    if (cached == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectionCache.loadClass((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) + 1585,
                                (char) (48117 - TextUtils.getOffsetAfter("", 0)),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1);
                        byte two = (byte) 2;
                        byte zero = (byte) (two - 2);
                        Object[] name = new Object[1];
                        buildString(two, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // In the second pass, each decoded long is narrowed to a char, keeping only its low 16
            // bits, and index advancing again goes through the same cached helper.
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                cursorA = (cursorB + 111) % 128;
                chars[state.index] = (char) (int) decoded[state.index];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-961145294);
                    if (cached == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectionCache.loadClass(1587
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) (48117 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1);
                        byte two = (byte) 2;
                        byte zero = (byte) (two - 2);
                        Object[] name = new Object[1];
                        buildString(two, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-961145294, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // A length of 0 skips both loops and yields an empty string.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rebuilds a string from 32-bit blocks with a round-based cipher keyed by keyBlocks.
    private static void decodeBlockString(int[] blocks, int outLength, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] chunk = new char[4];
            // Each 32-bit block yields two chars, so the buffer holds blocks.length * 2 chars.
            // outLength must be no greater than that.
            char[] decoded = new char[blocks.length * 2];
            int[] keys = keyBlocks;
            // When keyBlocks is set, every entry is passed through the helper "f" before its
            // length is taken as the round-key count.
            if (keys != null) {
                int count = keys.length;
                int[] transformed = new int[count];
                int index = 0;
                while (index < count) {
                    int value = keys[index];
                    int result;
                    try {
                        Object[] args = {value};
                        Object cached = ReflectionCache.methodCache.get(343352785);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(1633
                                    - TextUtils.lastIndexOf("", '0', 0),
                                    (char) (60460 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                    -16777152 - Color.rgb(0, 0, 0))).getMethod("f", int.class);
                            ReflectionCache.methodCache.put(343352785, cached);
                        }
                        result = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = result;
                    index++;
                    cursorA = (cursorB + 101) % 128;
                }
                keys = transformed;
            }
            // roundKeys must hold at least 18 entries, because indices 16 and 17 are read after
            // the rounds.
            int count = keys.length;
            int[] roundKeys = new int[count];
            // The key entries are transformed a second time from keyBlocks, and that copy is the
            // one that fills roundKeys.
            int[] source = keyBlocks;
            if (source != null) {
                int sourceCount = source.length;
                int[] transformed = new int[sourceCount];
                for (int index = 0; index < sourceCount; index++) {
                    int value = source[index];
                    int result;
                    try {
                        Object[] args = {value};
                        Object cached = ReflectionCache.methodCache.get(343352785);
                        if (cached == null) {
                            cached = ((Class) ReflectionCache.loadClass(1634 - View.MeasureSpec.getMode(0),
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 60460),
                                    TextUtils.indexOf("", "", 0, 0) + 64)).getMethod("f", int.class);
                            ReflectionCache.methodCache.put(343352785, cached);
                        }
                        result = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[index] = result;
                }
                source = transformed;
            }
            System.arraycopy(source, 0, roundKeys, 0, count);
            state.position = 0;
            // Blocks are read in pairs, position and position + 1. The advancing helper at the end
            // of each pass decides the step, and an odd tail would read past the array.
            while (state.position < blocks.length) {
                chunk[0] = (char) (blocks[state.position] >> 16);
                chunk[1] = (char) blocks[state.position];
                chunk[2] = (char) (blocks[state.position + 1] >> 16);
                chunk[3] = (char) blocks[state.position + 1];
                // Each int is split into two 16-bit chars and rebuilt. For example, 0x00410042
                // gives chars 0x0041 and 0x0042, then (0x0041 << 16) + 0x0042.
                state.left = (chunk[0] << 16) + chunk[1];
                state.right = (chunk[2] << 16) + chunk[3];
                BlockCipherState.prepareKeys(roundKeys);
                int round = 0;
                // Each round mixes left with a round key, passes it through a helper with the
                // state, then moves right into left and the helper result into right.
                while (round < 16) {
                    int counter = cursorA + 57;
                    cursorB = counter % 128;
                    // On the even branch, the key is OR-ed in and round grows by 45, which ends
                    // the loop after that single round.
                    if (counter % 2 == 0) {
                        state.left |= roundKeys[round];
                        int mixed = BlockCipherState.mix(state.left);
                        int result;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object cached = ReflectionCache.methodCache.get(172641193);
                            if (cached == null) {
                                Class cls = (Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 632,
                                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3788),
                                        View.resolveSize(0, 0) + 44);
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                buildString((byte) 37, zero, (byte) zero, name);
                                cached = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                                ReflectionCache.methodCache.put(172641193, cached);
                            }
                            result = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        state.left = state.right;
                        state.right = result;
                        round += 45;
                        continue;
                    }
                    state.left ^= roundKeys[round];
                    int mixed = BlockCipherState.mix(state.left);
                    int result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Object cached = ReflectionCache.methodCache.get(172641193);
                        if (cached == null) {
                            int classId = 632 - TextUtils.getOffsetBefore("", 0);
                            char classKey = (char) (TextUtils.indexOf("", '0') + 3789);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionCache.loadClass(classId, classKey,
                                    44 - (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            buildString((byte) 37, zero, (byte) zero, name);
                            cached = cls.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(172641193, cached);
                        }
                        result = (Integer) ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = result;
                    round++;
                }
                // This swap reverses the exchange made by the last round, before the two whitening
                // keys at 16 and 17 are applied.
                int swap = state.left;
                state.left = state.right;
                state.right = swap;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                // Unsigned shifts are used here, so the high char does not carry the sign
                // extension that >> would bring in.
                chunk[0] = (char) (state.left >>> 16);
                chunk[1] = (char) state.left;
                chunk[2] = (char) (state.right >>> 16);
                chunk[3] = (char) state.right;
                // prepareKeys is called again after the block, so the next block starts from keys
                // prepared the same way as this one.
                BlockCipherState.prepareKeys(roundKeys);
                // The four chars are written at position * 2 through position * 2 + 3, which stays
                // inside the buffer only while position + 1 < blocks.length.
                decoded[state.position * 2] = chunk[0];
                decoded[state.position * 2 + 1] = chunk[1];
                decoded[state.position * 2 + 2] = chunk[2];
                decoded[state.position * 2 + 3] = chunk[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object cached = ReflectionCache.methodCache.get(-1149249803);
                    if (cached == null) {
                        Class cls = (Class) ReflectionCache.loadClass(1346
                                - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                (char) (52502 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                42 - TextUtils.indexOf("", '0', 0));
                        // The method-name seed depends on KEY_SEED, masked with 0x6e.
                        byte seed = (byte) (KEY_SEED & 0x6e);
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        buildString(seed, zero, (byte) zero, name);
                        cached = cls.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1149249803, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first outLength chars are kept, so padding produced by the last block is
            // dropped.
            out[0] = new String(decoded, 0, outLength);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }
    private boolean isCollapsed = false;
    private boolean isConnected = false;

    private int fixedCount;
    private int currentPage;
    int positionIndex;
    private Handler backgroundHandler;
    private Runnable refreshRunnable;

    private AppCompatImageView discoverImage;
    private RelativeLayout layout;

    // Discover components
    private RelativeLayout infoLayout;
    private ConstraintLayout layoutTop, bottomLayout;

    private FlowLayout flowLayout;
    private int tabIndex;

    // Counters stepped by every static helper; their parity only picks branches that throw.
    static int sequenceFirst;

    static int sequenceSecond;

    /**
     * Runs resetViews first, then may throw. The view reset has already happened by the time the
     * exception leaves, so callers cannot treat a throw as "nothing changed".
     */
    static void invokeResetViews(DiscoverFragment fragment) {
        // This reads sequenceSecond and writes sequenceFirst. sequenceSecond stays odd (it starts at
        // 1), so i is even and the ArithmeticException branch is never taken.
        int i = sequenceSecond + 59;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fragment.showRefreshState();
        if (i1 != 0) {
            try {
                // Integer division by a literal zero always throws ArithmeticException. The catch
                // only rethrows it unchanged.
                int i2 = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This second step feeds the new sequenceFirst back into sequenceSecond, so the next
        // helper sees a different parity. With sequenceFirst at 60 it gives 83.
        int i2 = sequenceFirst + 23;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both steps here only move the counters; no branch depends on them, so reloadContent is never
     * followed by a throw.
     */
    static void invokeReloadContent(DiscoverFragment fragment) {
        int i = sequenceFirst + 37;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        fragment.reloadFeed();
        int i2 = sequenceSecond + 73;
        sequenceFirst = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Returns the scroll view reference as it is stored, which is null if it was never assigned.
     */
    static DiscoverScrollView getScrollView(DiscoverFragment fragment) {
        int i = sequenceFirst + 109;
        sequenceSecond = i % 128;
        int i2 = i % 2;
        DiscoverScrollView discoverScrollView = fragment.scrollView;
        try {
            int i3 = sequenceFirst + 27;
            sequenceSecond = i3 % 128;
            int i4 = i3 % 2;
            return discoverScrollView;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Stores the index without any range check, and the helper never throws after the store.
     */
    static void setCurrentIndex(DiscoverFragment fragment, int index) {
        int i = sequenceSecond + 61;
        sequenceFirst = i % 128;
        int i2 = i % 2;
        fragment.currentIndex = index;
        int i3 = sequenceSecond + 105;
        sequenceFirst = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * applyTexts runs before the parity test. A throw afterwards leaves both texts already
     * applied.
     */
    static void invokeApplyTexts(DiscoverFragment fragment, String first, String second) {
        int i = sequenceFirst + 9;
        sequenceSecond = i % 128;
        // 98 means an even sum and 80 an odd one. Only the even case reaches the division by zero.
        int i1 = i % 2 == 0 ? 98 : 80;
        fragment.saveSetting(first, second);
        if (i1 != 80) {
            try {
                int i2 = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceFirst + 95;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The flag is written before either parity check. Whichever exception follows, isConnected
     * already holds the new value.
     */
    static void setConnected(DiscoverFragment fragment, boolean value) {
        int i = sequenceSecond + 15;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fragment.isConnected = value;
        // An odd first sum throws ArithmeticException. An even one goes on to the second check
        // below.
        if (i1 == 1) {
            try {
                int i2 = 2 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceSecond + 105;
        sequenceFirst = i2 % 128;
        // An odd second sum dereferences null and throws NullPointerException. The return inside
        // that try is never reached.
        if ((i2 % 2 != 0 ? 69 : 56) != 56) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reading a field of a null fragment throws NullPointerException here, which the catch
     * rethrows as is.
     */
    static RelativeLayout getLayout(DiscoverFragment fragment) {
        int i = sequenceFirst + 31;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        RelativeLayout relativeLayout;
        try {
            relativeLayout = fragment.layout;
        } catch (Exception e) {
            throw e;
        }
        int i2 = sequenceFirst + 51;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
        return relativeLayout;
    }

    /**
     * The counter step comes before the store. The store happens on both paths, so a throw never
     * undoes it.
     */
    static void setPositionIndex(DiscoverFragment fragment, int index) {
        int i1;
        try {
            int i = sequenceFirst + 97;
            sequenceSecond = i % 128;
            i1 = i % 2 == 0 ? 69 : 32;
        } catch (Exception e) {
            throw e;
        }
        fragment.positionIndex = index;
        // 69 marks an even sum, and only that path reaches the null-array length access that
        // throws NullPointerException.
        if (i1 == 69) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Only an odd sum (99) throws, and the flag has already been written when it does.
     */
    static void setLoading(DiscoverFragment fragment, boolean value) {
        int i = sequenceSecond + 63;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 99 : 26;
        fragment.isLoading = value;
        if (i1 != 26) {
            try {
                int i2 = 52 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The outer catch routes every Throwable through rethrowUnchecked. The Exception rethrows
     * inside only pass it outward.
     */
    static Handler getMainHandler(DiscoverFragment fragment) {
        try {
            int i = sequenceSecond + 89;
            sequenceFirst = i % 128;
            Handler mainHandler;
            Exception e;
            // An odd sum reads the handler directly. An even sum reads it, then throws
            // NullPointerException before returning.
            if ((i % 2 != 0 ? 0 : 1) != 0) {
                mainHandler = fragment.mainHandler;
            } else {
                try {
                    mainHandler = fragment.mainHandler;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    ((Object) null).hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            try {
                int i1 = sequenceFirst + 97;
                sequenceSecond = i1 % 128;
                // An odd second sum (35) returns the handler. An even one (71) falls through to a
                // null dereference that throws.
                if ((i1 % 2 == 0 ? 71 : 35) != 71) {
                    return mainHandler;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                ((Object) null).hashCode();
                return mainHandler;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked is used in a throw expression, so the method needs no return after
            // it.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * updateFlag runs unconditionally first. The counter step after it decides whether the call
     * also ends in ArithmeticException.
     */
    static void applyFlag(DiscoverFragment fragment, boolean value) {
        int i = sequenceFirst + 107;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        fragment.onAccountFlagged(value);
        int i2;
        try {
            i2 = sequenceFirst;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i2 + 13;
        int i4 = i3 % 128;
        int i5;
        try {
            sequenceSecond = i4;
            i5 = i3 % 2 == 0 ? 74 : 7;
        } catch (Exception e) {
            throw e;
        }
        // 74 marks an even sum and leads to the division by zero; 7 returns normally.
        if (i5 != 7) {
            try {
                int i6 = 25 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static Handler getBackgroundHandler(DiscoverFragment fragment) {
        try {
            int i = sequenceFirst + 87;
            sequenceSecond = i % 128;
            int i2 = i % 2;
            Handler handler = fragment.backgroundHandler;
            int i3 = sequenceSecond + 125;
            sequenceFirst = i3 % 128;
            int i4 = i3 % 2;
            return handler;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Two independent parity checks follow updateCollapsed. The first throws NullPointerException
     * when even, the second ArithmeticException when odd.
     */
    static void setCollapsedState(DiscoverFragment fragment, boolean value) {
        int i;
        try {
            int i1 = sequenceFirst + 109;
            sequenceSecond = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        fragment.isCollapsed = value;
        // This check is evaluated after updateCollapsed, so the collapsed state is already updated
        // when it throws.
        if (i == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1;
        try {
            int i2 = sequenceFirst + 105;
            sequenceSecond = i2 % 128;
            i1 = i2 % 2 == 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        // An odd second sum returns normally; an even one divides by zero.
        if (i1 != 1) {
            return;
        }
        try {
            int i2 = 25 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both counter steps add 13 to sequenceSecond, so they write the same sequenceFirst value
     * twice. Nothing here throws.
     */
    static void applyState(DiscoverFragment fragment, boolean value) {
        int i = sequenceSecond + 13;
        sequenceFirst = i % 128;
        int i1 = i % 2;
        fragment.setContentVisible(value);
        int i2 = sequenceSecond + 13;
        sequenceFirst = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both paths read isCollapsed. An even first sum then divides by zero, and an odd one
     * continues to the second check.
     */
    static boolean isCollapsed(DiscoverFragment fragment) {
        try {
            int i = sequenceFirst + 121;
            sequenceSecond = i % 128;
            boolean collapsed;
            Exception e;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    collapsed = fragment.isCollapsed;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int i1 = 62 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                collapsed = fragment.isCollapsed;
            }
            try {
                int i1 = sequenceSecond + 85;
                sequenceFirst = i1 % 128;
                // 86 marks an even second sum and returns the value. An odd sum ends in
                // ArithmeticException.
                if ((i1 % 2 != 0 ? 7 : 86) == 86) {
                    return collapsed;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int i1 = 24 / 0;
                return collapsed;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static void applyAlt(DiscoverFragment fragment, boolean value) {
        int i;
        try {
            i = sequenceSecond;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 65;
        int i2 = i1 % 128;
        int i3;
        try {
            sequenceFirst = i2;
            i3 = i1 % 2 != 0 ? 0 : 82;
        } catch (Exception e) {
            throw e;
        }
        fragment.setOverlayVisible(value);
        if (i3 != 82) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The flag is read before the parity test, but a throw discards it, so callers receive nothing
     * on the odd path.
     */
    static boolean isConnected(DiscoverFragment fragment) {
        int i;
        try {
            i = sequenceSecond;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 109;
        int i2 = i1 % 128;
        int i3;
        try {
            sequenceFirst = i2;
            i3 = i1 % 2 != 0 ? 1 : 0;
        } catch (Exception e) {
            throw e;
        }
        boolean connected = fragment.isConnected;
        // An odd sum of sequenceSecond and 109 makes i3 equal 1, which reaches the null-array
        // access. sequenceSecond stays odd, so the sum is even and this branch is never taken.
        if (i3 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return connected;
    }

    static AppCompatImageView getImageView(DiscoverFragment fragment) {
        int i = sequenceSecond + 85;
        sequenceFirst = i % 128;
        int i2 = i % 2;
        AppCompatImageView appCompatImageView = fragment.imageView;
        int i3 = sequenceFirst + 87;
        sequenceSecond = i3 % 128;
        int i4 = i3 % 2;
        return appCompatImageView;
    }

    /**
     * updateConnection runs first. An even first sum then throws NullPointerException, and an odd
     * second sum throws ArithmeticException.
     */
    static void applyConnected(DiscoverFragment fragment, boolean value) {
        int i;
        try {
            int i1 = sequenceFirst + 107;
            sequenceSecond = i1 % 128;
            i = i1 % 2 == 0 ? 48 : 43;
        } catch (Exception e) {
            throw e;
        }
        fragment.setOnConnected(value);
        if (i == 48) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = sequenceSecond + 39;
        sequenceFirst = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i2 = 83 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The loading flag is returned only when the second sum is even (48). An odd sum reaches a
     * null-array access instead.
     */
    static boolean isLoading(DiscoverFragment fragment) {
        int i = sequenceFirst + 43;
        sequenceSecond = i % 128;
        int i1 = i % 2;
        boolean loading;
        try {
            loading = fragment.isLoading;
        } catch (Exception e) {
            throw e;
        }
        int i2 = sequenceSecond + 77;
        sequenceFirst = i2 % 128;
        // The return inside the try below is never reached, because the length access throws
        // first.
        if ((i2 % 2 != 0 ? 7 : 48) != 48) {
            try {
                int length = ((Object[]) null).length;
                return loading;
            } catch (Throwable e) {
                throw e;
            }
        }
        return loading;
    }

    /**
     * Both branches read the same field. Only the odd first sum (45) adds a division by zero
     * afterwards.
     */
    static AppCompatTextView getTitleView(DiscoverFragment fragment) {
        int i = sequenceSecond + 125;
        sequenceFirst = i % 128;
        AppCompatTextView appCompatTextView;
        if ((i % 2 != 0 ? 45 : 26) != 26) {
            try {
                appCompatTextView = fragment.titleView;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            appCompatTextView = fragment.titleView;
        }
        int i1 = sequenceSecond + 107;
        sequenceFirst = i1 % 128;
        if ((i1 % 2 != 0 ? 39 : 52) != 52) {
            try {
                ((Object) null).hashCode();
                return appCompatTextView;
            } catch (Throwable e) {
                throw e;
            }
        }
        return appCompatTextView;
    }

    /**
     * 30 marks an odd sum and leads to the null-array access; 83 returns the subtitle view.
     */
    static AppCompatTextView getSubtitleView(DiscoverFragment fragment) {
        int i;
        try {
            int i1 = sequenceSecond + 25;
            sequenceFirst = i1 % 128;
            i = i1 % 2 != 0 ? 30 : 83;
        } catch (Exception e) {
            throw e;
        }
        AppCompatTextView appCompatTextView = fragment.subtitleView;
        if (i != 83) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = sequenceFirst + 45;
        sequenceSecond = i1 % 128;
        int i2 = i1 % 2;
        return appCompatTextView;
    }

    /**
     * refreshViews runs before the odd-sum check, so the views are refreshed even when the helper
     * throws.
     */
    static void refreshState(DiscoverFragment fragment) {
        int i = sequenceSecond + 69;
        sequenceFirst = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        fragment.refreshFeed();
        if (i1 == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceSecond + 115;
        sequenceFirst = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The first counter step is wrapped in a try that can only rethrow. The page value is returned
     * unless the second sum is odd.
     */
    static int getCurrentPage(DiscoverFragment fragment) {
        try {
            int i = sequenceSecond + 65;
            sequenceFirst = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        int page = fragment.currentPage;
        int i1 = sequenceSecond + 103;
        sequenceFirst = i1 % 128;
        if ((i1 % 2 != 0 ? 84 : 51) != 51) {
            try {
                int length = ((Object[]) null).length;
                return page;
            } catch (Throwable e) {
                throw e;
            }
        }
        return page;
    }

    /**
     * Only counter steps surround the read, and none of them throws, so this always returns the
     * stored runnable, which may be null.
     */
    static Runnable getRefreshRunnable(DiscoverFragment fragment) {
        try {
            int i;
            try {
                i = sequenceFirst;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 21;
            int i2 = i1 % 128;
            Exception e;
            try {
                sequenceSecond = i2;
                int i3 = i1 % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            Runnable runnable = fragment.refreshRunnable;
            int i3;
            try {
                i3 = sequenceFirst;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = i3 + 53;
            int i5 = i4 % 128;
            try {
                sequenceSecond = i5;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i6 = i4 % 2;
            return runnable;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * updateFlagState is applied first. An even sum (i1 equal to 0) then ends in
     * NullPointerException from the null-array access.
     */
    static void applyFlagState(DiscoverFragment fragment, boolean value) {
        int i = sequenceFirst + 41;
        sequenceSecond = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        fragment.updatePlaceholder(value);
        if (i1 != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = sequenceFirst + 9;
        sequenceSecond = i2 % 128;
        int i3 = i2 % 2;
    }
    private CloverView cloverView;
    private int pageIndex;
    private int cancelCount;

    private boolean feedLoaded = false;

    private ArrayList<ProfileUser> listItems;
    private boolean visible = true;
    private String itemCallback;
    // Counters stepped by the accessors below; on some parities an accessor throws.
    static int ticker = 1;
    static int tickerNext = 0;

    static ArrayList getProfiles(DiscoverFragment discoverFragment) {
        int i = tickerNext + 117;
        ticker = i % 128;
        ArrayList<ProfileUser> arrayList = discoverFragment.profiles;
        int i2 = tickerNext + 5;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 72 / 0;
        }
        return arrayList;
    }

    static boolean callIsFeatureEnabled(DiscoverFragment discoverFragment) {
        int i = ticker + 73;
        tickerNext = i % 128;
        boolean z = needsProfilePhoto();
        int i2 = tickerNext + 75;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    static void callRefreshViews(DiscoverFragment discoverFragment) {
        int i = tickerNext + 13;
        ticker = i % 128;
        discoverFragment.refreshFeed();
        int i2 = ticker + 123;
        tickerNext = i2 % 128;
    }

    static void callCancel(DiscoverFragment discoverFragment) {
        int i = ticker + 17;
        tickerNext = i % 128;
        discoverFragment.cancel();
        int i2 = tickerNext + 121;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 97 / 0;
        }
    }

    static CarouselPhotoAdapter getPhotoAdapter(DiscoverFragment discoverFragment) {
        int i = tickerNext + 37;
        ticker = i % 128;
        CarouselPhotoAdapter carouselPhotoAdapter = discoverFragment.photoAdapter;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return carouselPhotoAdapter;
    }

    static void setVisible(DiscoverFragment discoverFragment, boolean z) {
        int i = ticker + 115;
        tickerNext = i % 128;
        discoverFragment.visible = z;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i2 = tickerNext + 79;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 32 / 0;
        }
    }

    static CloverView getCloverView(DiscoverFragment discoverFragment) {
        int i = tickerNext + 101;
        ticker = i % 128;
        CloverView view = discoverFragment.cloverView;
        if (i % 2 == 0) {
            int i2 = 69 / 0;
        }
        int i2 = tickerNext + 89;
        ticker = i2 % 128;
        return view;
    }

    static void callReloadFeed(DiscoverFragment discoverFragment) {
        int i = ticker + 103;
        tickerNext = i % 128;
        discoverFragment.reloadFeed();
        int i2 = tickerNext + 87;
        ticker = i2 % 128;
    }

    static void setPendingCount(DiscoverFragment discoverFragment, int count) {
        discoverFragment.pendingCount = count;
    }

    // True while a feed page request is running; taps on the card are ignored until it answers.
    static boolean isBusy(DiscoverFragment discoverFragment) {
        return discoverFragment.busy;
    }

    static int getPendingCount(DiscoverFragment discoverFragment) {
        int i = ticker + 49;
        tickerNext = i % 128;
        int i2 = discoverFragment.pendingCount;
        int i3 = ticker + 49;
        tickerNext = i3 % 128;
        return i2;
    }

    static void setPageIndex(DiscoverFragment discoverFragment, int i) {
        int i2 = ticker + 93;
        tickerNext = i2 % 128;
        int i3 = i2 % 2;
        if (i3 != 0) {
            discoverFragment.pageIndex = i;
            int i4 = 50 / 0;
        } else {
            discoverFragment.pageIndex = i;
        }
    }

    static void setItemCallback(DiscoverFragment discoverFragment, String itemCallback) {
        int i = ticker + 105;
        tickerNext = i % 128;
        if (i % 2 != 0) {
            discoverFragment.itemCallback = itemCallback;
            int length = ((Object[]) null).length;
        } else {
            discoverFragment.itemCallback = itemCallback;
        }
    }

    static void callHandleResult(DiscoverFragment discoverFragment, String filter, String uid) {
        int i = ticker + 125;
        tickerNext = i % 128;
        discoverFragment.fetchProfiles(filter, uid);
        int i2 = ticker + 29;
        tickerNext = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static int getCurrentIndex(DiscoverFragment discoverFragment) {
        int i = ticker + 43;
        tickerNext = i % 128;
        int i2 = discoverFragment.currentIndex;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        int i3 = tickerNext + 85;
        ticker = i3 % 128;
        return i2;
    }

    static void callHandleResponse(DiscoverFragment discoverFragment, int dialogType, String message) {
        int i1 = tickerNext + 97;
        ticker = i1 % 128;
        boolean even = i1 % 2 == 0;
        discoverFragment.showDialog(dialogType, message);
        if (even) {
            int i2 = 59 / 0;
        }
        int i3 = tickerNext + 87;
        ticker = i3 % 128;
    }

    static void callApplyArguments(DiscoverFragment discoverFragment, Bundle bundle) {
        int i = ticker + 61;
        tickerNext = i % 128;
        discoverFragment.showMenu(bundle);
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static void callShowProfile(DiscoverFragment discoverFragment, ProfileUser user) {
        int i = tickerNext + 63;
        ticker = i % 128;
        discoverFragment.bindProfile(user);
        int i2 = tickerNext + 103;
        ticker = i2 % 128;
    }

    static void callHandleText(DiscoverFragment discoverFragment, String response) {
        int i = tickerNext + 63;
        ticker = i % 128;
        discoverFragment.handleFeedResponse(response);
        int i2 = ticker + 79;
        tickerNext = i2 % 128;
    }

    static boolean callCompareValues(DiscoverFragment discoverFragment, String filter, String uid) {
        int i = tickerNext + 21;
        ticker = i % 128;
        boolean z = discoverFragment.changePage(filter, uid);
        int i2 = tickerNext + 21;
        ticker = i2 % 128;
        return z;
    }

    static ArrayList getListItems(DiscoverFragment discoverFragment) {
        int i = tickerNext + 29;
        ticker = i % 128;
        ArrayList<ProfileUser> list = discoverFragment.listItems;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = tickerNext + 117;
        ticker = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return list;
    }

    // Decodes a string from emptyBytes into os[0].
    private static void buildString(int i, short s, short s2, Object[] os) {
        int i1 = 4 - s2 * 3;
        int i2 = i + 66;
        byte[] bArr = emptyBytes;
        int i3 = 1 - s * 4;
        byte[] bArr2 = new byte[i3];
        int i4;
        int i5;
        if (bArr == null) {
            i4 = 0;
            i5 = -i3 + i1++;
        } else {
            i4 = 0;
            i5 = i2;
        }
        while (true) {
            int i6 = i4 + 1;
            bArr2[i4] = (byte) i5;
            if (i6 == i3) {
                os[0] = new String(bArr2, 0);
                return;
            }
            byte b = bArr[i1];
            i1++;
            i4 = i6;
            i5 = -b + i5;
        }
    }

    static void callResetState(DiscoverFragment discoverFragment) {
        int i = tickerNext + 109;
        ticker = i % 128;
        dismissDialog();
        if (i % 2 == 0) {
            int i2 = 75 / 0;
        }
    }

    static void callUpdateLayout(DiscoverFragment discoverFragment) {
        int i = tickerNext + 31;
        ticker = i % 128;
        discoverFragment.showRefreshState();
        int i2 = ticker + 107;
        tickerNext = i2 % 128;
    }

    static void callToggleState(DiscoverFragment discoverFragment, boolean z) {
        int i = ticker + 71;
        tickerNext = i % 128;
        discoverFragment.toggleLocationPrompt(z);
        if (i % 2 != 0) {
            int i2 = 19 / 0;
        }
        int i2 = tickerNext + 51;
        ticker = i2 % 128;
    }

    static boolean hasFeed(DiscoverFragment discoverFragment) {
        int i = ticker + 91;
        tickerNext = i % 128;
        boolean z = discoverFragment.feedLoaded;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = tickerNext + 25;
        ticker = i2 % 128;
        return z;
    }
    /**
     * Counters stay in the range 0 to 127 because every update takes the sum modulo 128.
     */
    static int callCounterAlt;
    static int callRemainder;

    static void invokeShowEmptyState(DiscoverFragment fragment) {
        // For example, a counter of 100 gives 133, which stores 5 in callRemainder.
        int step = callCounterAlt + 33;
        callRemainder = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        // This always runs before the parity check, so the empty state is shown whichever branch
        // was picked.
        fragment.showNoResults(true);
        if (branch == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void invokeRefreshLayout(DiscoverFragment fragment) {
        int step = callRemainder + 21;
        callCounterAlt = step % 128;
        int branch = step % 2 != 0 ? 96 : 34;
        // The layout is refreshed before the counter check, so the refresh happens on every call.
        fragment.showRefreshState();
        if (branch == 96) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = callCounterAlt + 113;
        callRemainder = nextStep % 128;
        int parity = nextStep % 2;
    }

    static void invokeCancelAll(DiscoverFragment fragment) {
        try {
            int current;
            Exception e;
            try {
                current = callRemainder;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            // With callRemainder at 10 this gives 135, so callCounterAlt becomes 7 and the odd sum
            // selects 27.
            int step = current + 125;
            int remainder = step % 128;
            try {
                callCounterAlt = remainder;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int branch = step % 2 != 0 ? 27 : 92;
            // Runs before the branch test, so cancelAll always happens once per call.
            fragment.cancel();
            if (branch != 92) {
                try {
                    int quotient = 28 / 0;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int nextStep = callRemainder + 65;
            callCounterAlt = nextStep % 128;
            if ((nextStep % 2 != 0 ? 50 : 57) != 57) {
                try {
                    ((Object) null).hashCode();
                    return;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
        } catch (Throwable thrown) {
            // Passes every throwable upward unchanged, so checked exceptions leave without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Creates the lists before the views are made. The queue the card advances through is the list
     * the carousel adapter shows, so both names hold one list.
     */
    private void setupViews() {
        profiles = new ArrayList<>();
        userQueue = profiles;
        pendingUsers = new ArrayList<>();
    }

    // A feed answer that came while Discover was hidden, or a new search location (Filters), is
    // loaded again once it shows.
    private boolean reloadIfPending() {
        if (!pendingLoad && !Filters.shouldRefreshDiscover()) return false;
        pendingLoad = false;
        Filters.setShouldRefreshDiscover(false);
        refreshFeed();
        return true;
    }

    private boolean shouldSkipFeed() {
        return isHidden();
    }

    private void onFeedSkipped(boolean skipped) {
        pendingLoad = skipped;
    }

    // The feed answer's flag: Discover is off for this account until the enable button turns it on.
    private void onAccountFlagged(boolean flagged) {
        discoveryEnableContainer.setVisibility(flagged ? View.VISIBLE : View.GONE);
        if (flagged) discoveryContainer.setVisibility(View.GONE);
    }

    // Shows the first profile of the feed, or the filter prompt when no profile matched.
    private void setFeedVisible(boolean visible) {
        photoAdapter.notifyDataSetChanged();
        if (visible) bindProfile(profiles.get(0));
        discoveryContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        filterContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    static View getEmptyStateView(DiscoverFragment fragment) {
        return fragment.filterContainer;
    }

    // The id of the feed's last profile is the key the next page starts after.
    static void setLastProfileKey(DiscoverFragment fragment, String key) {
        fragment.feedKey = key;
    }

    // The limit answer (4328) gives the countdown's length and the seconds left of it.
    static void setLimitValue(DiscoverFragment fragment, int seconds) {
        fragment.totalSeconds = seconds;
    }

    private int currentLimitValue() {
        return totalSeconds;
    }

    static void setSecondaryLimit(DiscoverFragment fragment, int seconds) {
        fragment.remainingSeconds = seconds;
    }

    static int getSecondaryLimit(DiscoverFragment fragment) {
        return fragment.remainingSeconds;
    }

    static void setLimitReached(DiscoverFragment fragment, boolean reached) {
        fragment.isFetching = reached;
    }

    static void showLimitReached(DiscoverFragment fragment) {
        fragment.startCountdown();
        // The answer set the seconds left: they show at once and tick from here, as on the first swipe.
        fragment.startTick();
    }

    // A cancelled feed request is no longer loading, so its answer is dropped when it arrives.
    static boolean isRequestCancelled(DiscoverFragment fragment) {
        return !fragment.loading;
    }

    private void cancel() {
        loading = false;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // as-is and the declared return type is never produced.
        throw (T) thrown;
    }

    // The merged parts call sneakyThrow under these names as well.
    private static RuntimeException rethrowUnchecked(Throwable thrown) {
        return sneakyThrow(thrown);
    }

    private static RuntimeException sneakyRethrow(Throwable thrown) {
        return sneakyThrow(thrown);
    }
}
