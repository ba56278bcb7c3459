package co.calvotro.clover.Profile.view;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.ModelClasses.ProfilePhoto;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;
import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseSessionActivity
{

    public static final byte[] encodedKeyBytes = { };
    public static final int keySeed;
    private static int pendingCounterA = 0, pendingCounterB = 1;
    // Rolling counters that decide which branch throws on purpose.
    static int counterA = 0, counterB = 1;
    private static int[] decodeTable = new int[0];
    private static long decodeMask = 5215930261156956190L;

    static
    {
        keySeed = 89;
    }

    private AppCompatImageView photoView;
    private AppCompatImageView photoViewSecond;
    private AppCompatImageView photoViewThird;
    CloverButton actionButton;
    private BubbleTextView primaryBubble;
    private ConstraintLayout headerLayout;
    private Drawable placeholderDrawable;
    AppCompatImageView[] photoViews;
    TextView[] labelViews;
    private TextView titleText;
    private AppCompatImageView coverImage;
    private AppCompatImageView avatarImage;
    private AppCompatImageView closeImage;
    private CarouselPhotoAdapter photoAdapter;
    private ProgressBar loadingBar;
    private Runnable pendingRunnable;
    private AppCompatTextView locationText;
    private int selectedIndex;
    private DiscoverScrollView scrollView;
    private AppCompatTextView nameText;
    private int photoCount;
    private AppCompatTextView subtitleText;
    private AppCompatTextView ageText;
    private AppCompatTextView bioText;
    private TextView statusText;
    private AppCompatTextView heightText;
    private View footerView;
    private String tagValue;
    private View headerView;
    private View dividerView;
    private ImageButton backButton;
    private FlowLayout tagLayout;
    private RelativeLayout toolbarLayout;
    LinearLayout buttonContainer;
    private AppCompatImageView shareIcon;
    private Handler handler;
    private BubbleTextView secondaryBubble;
    private AppCompatImageView badgeImage;
    private ConstraintLayout contentLayout;
    private RecyclerView recyclerView;
    private ImageButton menuButton;
    private FlowLayout interestsLayout;
    private ConstraintLayout infoLayout;
    private boolean hasLoaded;
    List<ProfilePhoto> photos;
    private boolean isPaused;
    private boolean isActive;
    private boolean isExpanded;
    private final int maxLength;

    public ProfileActivity() {
        try {
            photos = new ArrayList<>();
            isPaused = false;
            isActive = true;
            isExpanded = false;
            maxLength = 15;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static Context getContextA(ProfileActivity activity)
    {
        counterB = (counterA + 47) % 128;
        boolean isEven = counterB % 2 == 0;
        Context cxt = isEven ? activity.context : activity.context;
        if(isEven) {
            Object o = null;
            o.hashCode();
        }
        counterA =
                (counterB + 121) % 128;
        return cxt;
    }

    static Context getContextB(ProfileActivity activity)
    {
        counterB = (counterA + 49) % 128;
        boolean isEven = counterB % 2 == 0;
        Context cxt = isEven ? activity.context : activity.context;
        if(isEven) {
            Object o = null;
            o.hashCode();
        }
        counterA = (counterB + 39) % 128;
        return cxt;
    }

    static Context getContextC(ProfileActivity activity)
    {
        counterB = (counterA + 13) % 128;
        boolean expr = counterB % 2 == 0;
        Context cxt = expr ? activity.context : activity.context;
        if(expr) {
            Object o = null;
            o.hashCode();
        }
        return cxt;
    }

    static Context getActivityContext(ProfileActivity activity)
    {
        counterB = (counterA + 39) % 128;
        boolean isEven = counterB % 2 == 0;
        Context cxt = activity.context;
        if(isEven) {
            Object[] arr = null;
            int length = arr.length;
        }
        return cxt;
    }

    static Context getSessionContext(ProfileActivity activity)
    {
        counterA = (counterB + 85) % 128;
        boolean isOdd = counterA % 2 != 0;
        Context cxt = activity.context;
        if(isOdd) {
            int quotient = 69 / 0;
        }
        return cxt;
    }

    static Context getHostContext(ProfileActivity activity)
    {
        counterB = (counterA + 57) % 128;
        Context cxt = activity.context;
        counterA = (counterB + 5) % 128;
        if(counterA % 2 != 0) {
            int quotient = 99 / 0;
        }
        return cxt;
    }

    static Context getOwnerContext(ProfileActivity activity)
    {
        try {
            counterB = (counterA + 125) % 128;
            boolean isEven = counterB % 2 == 0;
            Context cxt = activity.context;
            if(isEven) {
                Object o = null;
                o.hashCode();
            }
            return cxt;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
