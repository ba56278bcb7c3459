package co.calvotro.clover.Discover.view;
import android.animation.AnimatorSet;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.view.ProfileValidationActivity;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.GlobalDialogs;

import java.lang.reflect.Method;

import unnamed.DecodeState;
import unnamed.ReflectionCache;

public class DiscoverFragment extends BasicFragment {
    public static final byte[] emptyBytes = {};
    public static final int cipherMask;
    private static int pendingCount;
    private static int stateCounter;
    static int branchCounter;
    static int branchState;
    private CarouselCircleButton sortButton;
    private CarouselCircleButton matchButton;
    private AppCompatImageView scrollTopIcon;
    private CloverButton filtersButton;
    private ConstraintLayout profileContainer;
    private AppCompatImageView avatarImage;
    private String currentTag;
    private LinearLayout resultsLayout;
    private int pendingRequest;
    private RelativeLayout retryLayout;
    private CloverView searchView;
    private ImageButton openFiltersButton;
    private Handler handler;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet animatorSet;
    private CloverButton likeButton;
    private CloverButton validateButton;
    private LinearLayout emptyLayout;
    private CarouselCircleButton connectButton;
    private CarouselCircleButton skipButton;
    private ImageButton infoButton;
    private int pageSize = 5;
    private boolean loading = false;
    private final long timestamp;
    private int position;
    private final int limit;

    private void setupListeners() {
        try {
            openFiltersButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View view) {
                    if (isBusy(DiscoverFragment.this)) return;
                    Intent intent = new Intent(getActivityContext(DiscoverFragment.this), FiltersActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.startActivityForResult(intent, 0x384);
                }
            });

            final DiscoverFragment fragment = this;
            infoButton.setOnClickListener(new ClickListener() {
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
                            bundle.putString(((String) decoded[0]).intern(), fragment.getSearchQuery());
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
                    fragment.openProfile(bundle);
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

            matchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBusy(DiscoverFragment.this) || getProfiles(DiscoverFragment.this).isEmpty()) return;
                    if (!Utilities.isOnline()) {
                        return;
                    }
                    ProfileUser user = DiscoverFragment.this.getCurrentUser();
                    String senderId = user.getSenderId();
                    String profileId = user.getProfileId();
                    CloverAPI cloverAPI = new CloverAPI(getApiContext(DiscoverFragment.this));
                    cloverAPI.requestMatch(senderId, profileId, new ApiCallback() {
                        @Override
                        public void onResponse(String jsonResponse) {
                            if (!DiscoverFragment.this.isAdded()) return;
                            ApiResponse.fetchJson(getPosition(DiscoverFragment.this), jsonResponse, new ApiResponseCallback() {
                                @Override
                                public void onError(Object value, int i, String s) {
                                    showResult((Void) value, i, s);
                                }

                                @Override
                                public void onSuccess(Object value) {
                                    onSuccess((Void) value);
                                }

                                public void showResult(Void r, int res, String str) {
                                    GlobalDialogs.getInstance().showDialog(getResultsLayout(DiscoverFragment.this), res);
                                }

                                public void onSuccess(final Void r) {
                                }
                            });
                        }
                    });
                    DiscoverFragment.this.updateCounters();
                }
            });

            skipButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View view) {
                    if (isBusy(DiscoverFragment.this) || getProfiles(DiscoverFragment.this).isEmpty()) return;
                    if (DiscoverFragment.this.isLoading()) return;

                    DiscoverFragment.this.reloadFeed();
                }
            });
            sortButton.setOnClickListener(new ClickListener() {
                @Override
                public void onClicked(View view) {
                    if (fragment.isLoading()) return;
                    fragment.openNext();
                }
            });
            connectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isBusy(DiscoverFragment.this) || getProfiles(DiscoverFragment.this).isEmpty()) return;
                    if (DiscoverFragment.this.isLoading()) return;

                    String tag = DiscoverFragment.this.getSearchQuery();
                    String profileId = ((ProfileUser) getProfiles(DiscoverFragment.this).get(0)).getProfileId();
                    if (!Global.getInstance().hasTag(tag)) {
                        boolean validSession = SessionHelper.isValidSession();
                        if (validSession || DeviceSettings.getInstance().getCount() <= 0) {
                            DiscoverFragment.this.startRequest(tag, profileId);
                        } else {
                            DiscoverFragment.this.startGuestRequest(tag, profileId);
                        }
                    }
                    if (!Utilities.isOnline()) {
                        Global.getInstance().hiddenTags.remove(tag);
                        return;
                    }
                    DiscoverFragment.this.updateCounters();
                }
            });

            scrollTopIcon.setOnClickListener(new View.OnClickListener() {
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
                    Intent intent = new Intent(getValidationContext(DiscoverFragment.this), ProfileValidationActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.startActivity(intent);
                }
            });

            likeButton.setOnClickListener(new LikeButtonClickListener(this));

            filtersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getAppContext(DiscoverFragment.this), FiltersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    DiscoverFragment.this.startActivityForResult(intent, 0x384);
                }
            });

            searchView.setOnClickListener(new SearchViewClickListener(this));

            retryLayout.setOnClickListener(new View.OnClickListener() {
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
}
