package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.DiscoverHelper;
import co.calvotro.clover.Utilities.Foreground;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.LocationHelper;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.ArrayList;

public class DiscoverFragment extends BasicFragment {
   static int branchCounter;
   static int branchParity;
   private View rootView;
   private RecyclerView recyclerView;
   private FlowLayout flowLayout;
   private CloverButton discoverButton;
   private CloverButton cancelButton;
   private CloverButton cloverButton;
   private CarouselCircleButton circleButton;
   private AnimatorSet animatorSet;
   private DiscoverScrollView scrollView;
   private RelativeLayout relativeLayout;
   private ConstraintLayout constraintLayout;
   private ArrayList<ProfileUser> profiles;
   private Handler handler;
   private Runnable retryRunnable;
   private int currentIndex;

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
      setTagName(((String) decoded[0]).intern());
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
      bindViews();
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
         beginDiscover();
         return;
      }
      handler = new Handler();
      // Polls every 300 ms while the helper reports more, by re-posting itself. It stops once the
      // fragment is detached, and only calls onDiscoverHelperIdle after hasMore turns false.
      retryRunnable = new Runnable() {
         @Override
         public void run() {
            if(isAdded()) {
               //check again later while the helper still reports more
               if(DiscoverHelper.getInstance().hasMore()){
                  handler.postDelayed(retryRunnable,300);
               }else {
                  DiscoverFragment.onDiscoverHelperIdle(DiscoverFragment.this);
               }
            }
         }
      };
      // If more is pending, it waits. If the helper is still loading, it reattaches through
      // beginDiscover. Otherwise the search state is reset.
      if(DiscoverHelper.getInstance().hasMore()){
         handler.postDelayed(retryRunnable,300);
      }else if (DiscoverHelper.getInstance().isLoading()) {
         beginDiscover();
      } else {
         resetSearchState();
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
      if (ControlCenter.getInstance().isExpired()) {
         showDiscoverFragment();
         return;
      }

      if(isPendingLoad()){
         return;
      }

      if(LocationHelper.hasLocation(context)) {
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
            checkLocationPrompt();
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
            refreshProfiles();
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
         setVisibilityFlag(false);
      } else {
         if (ControlCenter.getInstance().isExpired()) {
            showDiscoverFragment();
         } else {
            // The return value is ignored; the call is made only for its effect when the fragment
            // becomes visible.
            isPendingLoad();
         }
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request 700 is handled below. Request 900 reacts only to RESULT_OK (-1). Request 20
      // disables navigation and sets the flag only when location services are off.
      if (requestCode != 700) {
         if(requestCode==900){
            if(resultCode==-1) {
               showDiscoverFragment();
            }
         }else if(requestCode==20){
            ((HomeActivity)context).setNavigationEnabled(false);
            final boolean hasLocation=LocationHelper.isLocationEnabled();
            boolean showLocationPrompt=!hasLocation;
            setVisibilityFlag(showLocationPrompt);
         }
         return;
      }
      if (resultCode == -1) {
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
      if (requestCode == 32) {
         String permission = permissions[0];
         int[] encoded = {-1460098124, 1498170370, 443275846, -1613547955, 46084783, -1927367338, 1757996194,
                 -1516644356, 253405272, 1433676462, 424363659, -1223497528, 1218554038, 282885626, 1098894305,
                 -2121735237, -1486937835, -29609201, -283587150, -1804397433, 940412803, -1808132130};
         Object[] decoded = new Object[1];
         decodeIntString(encoded, TextUtils.lastIndexOf("", '0', 0, 0) + 42, decoded);
         if (permission.equals(((String) decoded[0]).intern())) {
            // Zero is PERMISSION_GRANTED. A denial disables navigation and sets the visibility
            // flag instead of prompting.
            if (grantResults[0] == 0) {
               checkLocationPrompt();
            } else {
               ((HomeActivity)context).setNavigationEnabled(false);
               setVisibilityFlag(true);
            }
         }
      }
   }
}
