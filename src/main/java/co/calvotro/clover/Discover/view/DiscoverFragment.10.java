package co.calvotro.clover.Discover.view;

import android.animation.AnimatorSet;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Profile.view.ProfileSameInterestActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CarouselCircleButton;
import co.calvotro.clover.customviews.CloverButton;
import co.calvotro.clover.customviews.FlowLayout;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CharRotationState;
import unnamed.FeistelState;
import unnamed.ReflectionCache;
import unnamed.XorDecoderState;

public class DiscoverFragment extends BasicFragment {
    public static final byte[] nameTable = {};
    public static final int nameKey;
    private static int decodeCounter;
    private static int decodeState;
    static int branchIndex;
    static int branchSeed;
    private CarouselCircleButton indicatorA;
    private CarouselCircleButton indicatorB;
    private AppCompatImageView onlineIcon;
    private ConstraintLayout cardLayoutA;
    private CloverButton btnA;
    private CloverButton btnB;
    private FlowLayout tagLayout;
    private RelativeLayout headerLayout;
    private FlowLayout chipLayout;
    int pendingState;
    private ConstraintLayout cardLayoutB;
    private int statusColor;
    private ConstraintLayout profileContainer;
    private Handler handler;
    private LayoutInflater inflater;
    private AppCompatImageView arrowIcon;
    private AppCompatImageView infoIcon;
    private LinearLayout detailContainer;
    private AppCompatTextView statusText;
    private AppCompatTextView bioText;
    private AppCompatTextView countText;
    private AppCompatTextView titleText;
    private AppCompatTextView nameText;
    private AppCompatTextView[] detailTexts;
    private LinearLayout itemLayout;
    private ImageButton backButton;
    private CarouselPhotoAdapter photoAdapter;
    private AnimatorSet animator;
    private int pageCount;
    private CloverButton btnC;
    private CloverButton btnD;
    private LinearLayout tagsContainer;
    private AppCompatImageView[] iconViews;
    private DiscoverScrollView scrollView;
    private CarouselCircleButton indicatorC;
    private RelativeLayout contentLayout;
    private ArrayList<ProfileUser> profileUsers;
    private CarouselCircleButton indicatorD;
    private boolean flagA = false;
    private boolean flagB = false;
    private boolean flagC = false;
    private boolean flagD = false;
    private final long createdAt;
    private final int pageSize;
    private boolean connected;

    // Fills the profile card with the user's details, interests and social links.
    private void bindProfile(ProfileUser profileUser) {
        String name = profileUser.getName();
        int hasSnapchat = 1;
        if (name != null && !name.trim().isEmpty()) {
            if (name.length() >= 19) {
                TextView view = nameText;
                StringBuilder builder = new StringBuilder().append(name.substring(0, 16));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                char seed = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                int offset = android.os.Process.getGidForName("") + 4;
                int length = 27 - TextUtils.getOffsetBefore("", 0);
                Object[] out = new Object[1];
                decodeString(seed, offset, length, out);
                view.setText(builder.append(((String) out[0]).intern()).toString());
            } else {
                nameText.setText(name);
            }
        } else {
            nameText.setText("");
        }
        int age = profileUser.getAge();
        if (age > 0) {
            countText.setVisibility(0);
            TextView view = countText;
            int[] blocks = {-342504704, 1319056146};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int length = 3 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeBlocks(blocks, length, out);
            String prefix = ((String) out[0]).intern();
            view.setText(new StringBuilder(prefix).append(age).toString());
        } else {
            countText.setVisibility(4);
        }
        onlineIcon.setVisibility(0);
        arrowIcon.setVisibility(8);
        statusText.setVisibility(8);
        String status = profileUser.getStatus();
        if (status != null && !status.trim().isEmpty()) {
            statusText.setVisibility(0);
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
            arrowIcon.setVisibility(0);
            arrowIcon.setImageResource(profileUser.getBadgeIcon(true));
        }
        String bio = profileUser.getBio();
        if (bio != null && !bio.trim().isEmpty()) {
            bioText.setVisibility(0);
            bioText.setText(bio);
        } else {
            bioText.setVisibility(8);
        }
        for (int row = 0; row < 19; row++) {
            detailContainer.getChildAt(row).setVisibility(8);
        }
        int detail0Fixed = profileUser.getDetail0Mode() == 1 ? 1 : 0;
        String detail0 = profileUser.getDetail0();
        if (detail0Fixed != 0) {
            detailContainer.getChildAt(0).setVisibility(0);
            TextView view = detailTexts[0];
            char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 48971);
            int offset = 6 - (ViewConfiguration.getEdgeSlop() >> 16);
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 32;
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            view.setText(((String) out[0]).intern());
        } else if (detail0 != null && !detail0.trim().isEmpty()) {
            detailContainer.getChildAt(0).setVisibility(0);
            TextView view = detailTexts[0];
            int[] blocks = {};
            int length = 7 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] out = new Object[1];
            decodeBlocks(blocks, length, out);
            String prefix = ((String) out[0]).intern();
            view.setText(new StringBuilder(prefix).append(detail0).toString());
        }
        String detail1 = profileUser.getDetail1();
        if (detail1 != null && !detail1.trim().isEmpty()) {
            detailContainer.getChildAt(1).setVisibility(0);
            detailTexts[1].setText(detail1);
        }
        if (profileUser.isMale()) {
            detailContainer.getChildAt(3).setVisibility(0);
            iconViews[3].setImageResource(R.drawable.icon_personaldetails_male);
            TextView view = detailTexts[3];
            char seed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 44676);
            int offset = 4 - Color.red(0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 36;
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            view.setText(((String) out[0]).intern());
        } else if (profileUser.isFemale()) {
            detailContainer.getChildAt(3).setVisibility(0);
            iconViews[3].setImageResource(R.drawable.icon_personaldetails_female);
            TextView view = detailTexts[3];
            char seed = (char) (38096 - View.resolveSizeAndState(0, 0, 0));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset = 7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int length = 41 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] out = new Object[1];
            decodeString(seed, offset, length, out);
            view.setText(((String) out[0]).intern());
        }
        String detail4 = profileUser.getDetail4();
        if (detail4 != null && !detail4.trim().isEmpty()) {
            String detail4Label = ProfileDetailOption.labelFor(Utilities.toInt((Object) detail4));
            if (detail4Label != null) {
                int step = branchSeed + 51;
                branchIndex = step % 128;
                int parity = step % 2;
                if (!detail4Label.trim().isEmpty()) {
                    detailContainer.getChildAt(4).setVisibility(0);
                    detailTexts[4].setText(detail4Label);
                }
            }
        }
        String detail5 = profileUser.getDetail5();
        row5: {
            if (detail5 != null && !detail5.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().detail5Options().iterator();
                do {
                    if (!iterator.hasNext()) {
                        break row5;
                    }
                } while (!iterator.next().getLabel().equals(detail5));
                int step = branchIndex + 21;
                branchSeed = step % 128;
                int parity = step % 2;
                detailContainer.getChildAt(5).setVisibility(0);
                detailTexts[5].setText(detail5);
            }
        }
        String detail6 = profileUser.getDetail6();
        row6: {
            if (detail6 != null && !detail6.trim().isEmpty()) {
                String detail6Code = detail6.trim();
                Iterator<ProfileDetailObject> iterator = detailOptions().detail6Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row6;
                    }
                    option = iterator.next();
                } while (!option.getCode().equals(detail6Code));
                int iconIndex = Utilities.toInt((Object) detail6Code) - 2;
                if (iconIndex >= 0 && (iconIndex < detailOptions().detail6Icons().length ? 32 : 31) != 31) {
                    detailContainer.getChildAt(6).setVisibility(0);
                    iconViews[6].setImageResource(detailOptions().detail6Icons()[iconIndex]);
                    detailTexts[6].setText(option.getLabel());
                }
            }
        }
        String detail7 = profileUser.getDetail7();
        row7: {
            if (detail7 != null && !detail7.trim().isEmpty()) {
                String detail7Code = detail7.trim();
                Iterator<ProfileDetailObject> iterator = detailOptions().detail7Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row7;
                    }
                    option = iterator.next();
                } while ((option.getCode().equals(detail7) ? 79 : 37) == 37);
                int step = branchSeed + 99;
                branchIndex = step % 128;
                int iconIndex;
                if (step % 2 != 0) {
                    iconIndex = Utilities.toInt((Object) detail7Code) << 2;
                    if (iconIndex < 0) {
                        break row7;
                    }
                } else {
                    iconIndex = Utilities.toInt((Object) detail7Code) - 2;
                    if ((iconIndex >= 0 ? 1 : 0) != 1) {
                        break row7;
                    }
                }
                if (iconIndex < detailOptions().detail7Icons().length) {
                    detailContainer.getChildAt(7).setVisibility(0);
                    iconViews[7].setImageResource(detailOptions().detail7Icons()[iconIndex]);
                    detailTexts[7].setText(option.getLabel());
                }
            }
        }
        String detail8 = profileUser.getDetail8();
        int shownMarker = 17;
        row8: {
            if (detail8 != null && !detail8.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().detail8Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row8;
                    }
                    int step = branchSeed + 17;
                    branchIndex = step % 128;
                    int parity = step % 2;
                    option = iterator.next();
                } while (!option.getCode().equals(detail8));
                detailContainer.getChildAt(8).setVisibility(0);
                detailTexts[8].setText(option.getLabel());
            }
        }
        String schoolId = profileUser.getSchoolId();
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
                    iterator = detailOptions().schools().iterator();
                } else {
                    iterator = detailOptions().schools().iterator();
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
                            detailContainer.getChildAt(9).setVisibility(0);
                            detailTexts[9].setText(school.getName());
                        }
                    }
                    break;
                }
            }
        }
        String detail10 = profileUser.getDetail10();
        row10: {
            if ((detail10 != null ? 13 : 40) != 40) {
                int step = branchIndex + 45;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    boolean empty = detail10.trim().isEmpty();
                    try {
                        int zero = 13 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty) {
                        break row10;
                    }
                } else if (detail10.trim().isEmpty()) {
                    break row10;
                }
                Iterator<ProfileDetailObject> iterator = detailOptions().detail10Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row10;
                    }
                    option = iterator.next();
                } while (!option.getCode().equals(detail10));
                detailContainer.getChildAt(10).setVisibility(0);
                detailTexts[10].setText(option.getLabel());
            }
        }
        String detail11 = profileUser.getDetail11();
        row11: {
            if (detail11 != null && !detail11.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().detail11Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row11;
                    }
                    option = iterator.next();
                } while (!option.getCode().equals(detail11));
                detailContainer.getChildAt(11).setVisibility(0);
                detailTexts[11].setText(option.getLabel());
            }
        }
        String detail12 = profileUser.getDetail12();
        if (detail12 != null && !detail12.trim().isEmpty()) {
            for (ProfileDetailObject option : detailOptions().detail12Options()) {
                if ((option.getCode().equals(detail12) ? 0 : 1) != 0) {
                    continue;
                }
                int step = branchSeed + 91;
                branchIndex = step % 128;
                int parity = step % 2;
                detailContainer.getChildAt(12).setVisibility(0);
                detailTexts[12].setText(option.getLabel());
                break;
            }
        }
        String detail13 = profileUser.getDetail13();
        row13: {
            if (detail13 != null && !detail13.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().detail13Options().iterator();
                ProfileDetailObject option;
                do {
                    if ((iterator.hasNext() ? 80 : 76) == 76) {
                        break row13;
                    }
                    option = iterator.next();
                } while (!option.getCode().equals(detail13));
                detailContainer.getChildAt(13).setVisibility(0);
                detailTexts[13].setText(option.getLabel());
            }
        }
        String detail14 = profileUser.getDetail14();
        row14: {
            if (detail14 != null) {
                int step = branchIndex + 53;
                branchSeed = step % 128;
                int parity = step % 2;
                if (!detail14.trim().isEmpty()) {
                    Iterator<ProfileDetailObject> iterator = detailOptions().detail14Options().iterator();
                    ProfileDetailObject option;
                    do {
                        if (!iterator.hasNext()) {
                            break row14;
                        }
                        option = iterator.next();
                    } while (!option.getCode().equals(detail14));
                    int iconIndex = Utilities.toInt((Object) detail14.trim()) - 2;
                    if (iconIndex >= 0 && (iconIndex < detailOptions().detail14Icons().length ? 0 : 1) != 1) {
                        detailContainer.getChildAt(14).setVisibility(0);
                        iconViews[14].setImageResource(detailOptions().detail14Icons()[iconIndex]);
                        detailTexts[14].setText(option.getLabel());
                    }
                }
            }
        }
        String detail15 = profileUser.getDetail15();
        row15: {
            if (detail15 != null && !detail15.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().detail15Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row15;
                    }
                    option = iterator.next();
                } while (!option.getCode().equals(detail15));
                detailContainer.getChildAt(15).setVisibility(0);
                detailTexts[15].setText(option.getLabel());
            }
        }
        String detail16 = profileUser.getDetail16();
        row16: {
            if (detail16 != null && !detail16.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailOptions().detail16Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row16;
                    }
                    option = iterator.next();
                } while (!option.getCode().equals(detail16));
                detailContainer.getChildAt(16).setVisibility(0);
                detailTexts[16].setText(option.getLabel());
            }
        }
        String detail17 = profileUser.getDetail17();
        row17: {
            if (detail17 != null && !detail17.trim().isEmpty()) {
                int step = branchIndex + 111;
                branchSeed = step % 128;
                int parity = step % 2;
                Iterator<ProfileDetailObject> iterator = detailOptions().detail17Options().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break row17;
                    }
                    int round = branchSeed + 123;
                    branchIndex = round % 128;
                    int roundParity = round % 2;
                    option = iterator.next();
                } while (!option.getCode().equals(detail17));
                detailContainer.getChildAt(17).setVisibility(0);
                detailTexts[17].setText(option.getLabel());
            }
        }
        String interests = profileUser.getInterests();
        if (interests != null && !interests.trim().isEmpty()) {
            tagLayout.removeAllViews();
            tagsContainer.setVisibility(0);
            titleText.setVisibility(0);
            tagLayout.setVisibility(0);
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
                        Intent intent = new Intent(DiscoverFragment.contextForIntent(DiscoverFragment.this),
                                ProfileSameInterestActivity.class);
                        intent.setFlags(536870912);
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
                tagLayout.addView(view);
            }
            if (commonCount > 1) {
                TextView view = titleText;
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
                TextView view = titleText;
                char seed = (char) Drawable.resolveOpacity(0, 0);
                int offset = 29 - (ViewConfiguration.getLongPressTimeout() >> 16);
                int textLength = 60 - Color.green(0);
                Object[] textOut = new Object[1];
                decodeString(seed, offset, textLength, textOut);
                view.setText(((String) textOut[0]).intern());
            } else {
                titleText.setVisibility(8);
            }
        } else {
            tagsContainer.setVisibility(8);
            titleText.setVisibility(8);
            tagLayout.setVisibility(8);
        }
        if (!DeviceSettings.getInstance().hidesSocialLinks()) {
            chipLayout.removeAllViews();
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
                chipLayout.addView(view);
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
                        if (DiscoverFragment.clicksDisabled(DiscoverFragment.this)) {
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
                        String handle = DiscoverFragment.this.currentUser().getTwitter();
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
                chipLayout.addView(view);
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
                            boolean disabled = DiscoverFragment.clicksDisabled(DiscoverFragment.this);
                            try {
                                int nullLength = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (disabled) {
                                return;
                            }
                        } else if (DiscoverFragment.clicksDisabled(DiscoverFragment.this)) {
                            return;
                        }
                        String handle = DiscoverFragment.this.currentUser().getSnapchat();
                        ClipboardManager clipboard;
                        Throwable error;
                        try {
                            Context hostContext = DiscoverFragment.contextForClipboard(DiscoverFragment.this);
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
                                Context toastContext = DiscoverFragment.contextForToast(DiscoverFragment.this);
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
                chipLayout.addView(view);
            }
            if (hasInstagram == 0 && hasTwitter == 0 && (hasSnapchat == 0 ? 48 : shownMarker) == 48) {
                itemLayout.setVisibility(8);
                chipLayout.setVisibility(8);
                return;
            }
            itemLayout.setVisibility(0);
            chipLayout.setVisibility(0);
        }
    }
}
