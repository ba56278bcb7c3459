package co.calvotro.clover.Profile.view;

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
   private ProfileUser profileUser;
   private LinearLayout linksLayout;
   private String extraValue = "";
   private String targetUserId = "";
   private boolean hasExtraFlag = false;
   private boolean firstFlag = false;
   private ArrayList<Photo> photos = new ArrayList<>();
   private boolean secondFlag = false;
   private final int requestCode;

   static {
      KEY_OFFSET = 117;
      decodeState = 0;
      decodeSeed = 1;
      opaqueState = 0;
      opaqueSeed = 1;
      decodeChars = new char[]{};
      decodeKey = -4504349785617667768L;
   }

   public OthersProfileActivity() {
      requestCode = 17;
   }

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

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      if (shouldRedirect()) {
         return;
      }
      setContentView(R.layout.activity_others_profile);
      Intent intent = getIntent();
      // Extra keys are decoded at runtime.
      Object[] bundleKey = new Object[1];
      decodeString(new byte[]{1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 1}, false, new int[]{}, bundleKey);
      Bundle bundleExtra = intent.getBundleExtra(((String) bundleKey[0]).intern());
      if (bundleExtra != null) {
         Object[] valueKey = new Object[1];
         decodeString(new byte[]{}, true, new int[]{}, valueKey);
         extraValue = bundleExtra.getString(((String) valueKey[0]).intern());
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
            extraValue = stringIntent.getStringExtra(((String) stringKey[0]).intern());
            Intent flagIntent = getIntent();
            Object[] flagKey = new Object[1];
            decodeString(new byte[]{}, true, new int[]{}, flagKey);
            hasExtraFlag = flagIntent.hasExtra(((String) flagKey[0]).intern());
         } else {
            Intent userIntent = getIntent();
            Object[] userKey = new Object[1];
            decodeString(new byte[]{1, 1}, true, new int[]{}, userKey);
            if (userIntent.hasExtra(((String) userKey[0]).intern())) {
               Intent idIntent = getIntent();
               Object[] idKey = new Object[1];
               decodeString(new byte[]{1, 1}, true, new int[]{}, idKey);
               String stringExtra = idIntent.getStringExtra(((String) idKey[0]).intern());
               targetUserId = stringExtra;
               if (stringExtra != null) {
                  int next = opaqueState + 31;
                  opaqueSeed = next % 128;
                  if (!stringExtra.trim().isEmpty()) {
                     int after = opaqueSeed + 79;
                     opaqueState = after % 128;
                     // The signed-in user's own profile opens in ProfileActivity instead.
                     if (targetUserId.equals(SessionHelper.getCurrentUser().getUser_ID())) {
                        startActivity(new Intent(this, ProfileActivity.class).setFlags(536870912));
                        finish();
                        return;
                     }
                  }
               }
            }
         }
      }
      closeButton = (ImageButton) findViewById(R.id.ib_close);
      menuButton = (ImageButton) findViewById(R.id.ib_menu);
      initViews();
      initCarousel();
   }
}
