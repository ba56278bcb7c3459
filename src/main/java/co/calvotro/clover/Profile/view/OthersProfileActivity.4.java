package co.calvotro.clover.Profile.view;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Discover.CarouselPhotoAdapter;
import co.calvotro.clover.Discover.view.DiscoverScrollView;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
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

import unnamed.CipherState;
import unnamed.ReflectionCache;

public class OthersProfileActivity extends BaseSessionActivity {

    private static int decodeCounter;
    private static int decodeState;
    static int flowCounter;
    static int flowState;
    private CarouselPhotoAdapter carouselAdapter;
    private DiscoverScrollView scrollView;
    private CloverButton actionButton;
    private CarouselCircleButton circleButton;
    private AppCompatImageView statusIcon;
    private ConstraintLayout headerLayout;
    private AppCompatImageView avatarImage;
    private AppCompatTextView secondaryText;
    private AppCompatTextView ageText;
    private FlowLayout tagLayout;
    private AppCompatImageView badgeImage;
    private FlowLayout interestLayout;
    private CloverButton cancelButton;
    private ImageButton cancelAllButton;
    private AppCompatImageView[] iconViews;
    private CarouselCircleButton notifyButton;
    private AppCompatTextView nameText;
    private AppCompatTextView[] valueTexts;
    private AppCompatTextView bioText;
    private ProfileUser user;
    private LinearLayout rowsLayout;
    private String placeholder = "";
    private boolean loaded = false;
    private boolean pendingFlag = false;
    private ArrayList<Photo> photos = new ArrayList<>();

    private void bindProfileInfo() {
        ProfileUser user = this.user;
        String name = user.getName();
        if (name != null && !name.trim().isEmpty()) {
            // Long names are cut to 16 characters plus a suffix.
            if (name.length() >= 19) {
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
        if (age > 0) {
            ageText.setVisibility(0);
            TextView ageView = ageText;
            byte[] encoded = {0, 0};
            int[] keys = {};
            Object[] result = new Object[1];
            decodeBytes(encoded, true, keys, result);
            String prefix = ((String) result[0]).intern();
            ageView.setText(new StringBuilder(prefix).append(age).toString());
        } else {
            ageText.setVisibility(4);
        }
        statusIcon.setVisibility(0);
        badgeImage.setVisibility(8);
        String subtitle = user.getSubtitle();
        if (subtitle != null && !subtitle.trim().isEmpty()) {
            secondaryText.setVisibility(0);
            char[] encoded = {};
            int length = super.getResources().getString(R.string.exo_item_list).substring(0, 4).codePointAt(1) - 48;
            Object[] result = new Object[1];
            decodeChars(encoded, length, result);
            String prefix = ((String) result[0]).intern();
            String text = new StringBuilder(prefix).append(subtitle).toString();
            secondaryText.setText(text);
        }
        if (user.getBadgeType() != 0) {
            badgeImage.setVisibility(0);
            badgeImage.setImageResource(user.getBadgeResource(true));
        }
        String bio = user.getBio();
        if (bio != null && !bio.trim().isEmpty()) {
            bioText.setVisibility(0);
            bioText.setText(bio);
        } else {
            bioText.setVisibility(8);
        }
        // Hide all detail rows; the ones with a value are shown again below.
        for (int i = 0; i < 17; i++) {
            int next = flowCounter + 97;
            flowState = next % 128;
            int parity = next % 2;
            rowsLayout.getChildAt(i).setVisibility(8);
        }
        int occupationFlag = user.getOccupationType() == 1 ? 1 : 0;
        String occupation = user.getOccupation();
        School school = null;
        occupationRow: {
            if (occupationFlag != 0) {
                rowsLayout.getChildAt(0).setVisibility(0);
                TextView occupationView = valueTexts[0];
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
                rowsLayout.getChildAt(0).setVisibility(0);
                TextView occupationView = valueTexts[0];
                byte[] encoded = {0, 0, 1, 1, 1, 1, 1};
                int[] keys = {};
                Object[] result = new Object[1];
                decodeBytes(encoded, false, keys, result);
                String prefix = ((String) result[0]).intern();
                occupationView.setText(new StringBuilder(prefix).append(occupation).toString());
            }
        }
        String education = user.getEducation();
        if (education != null && !education.trim().isEmpty()) {
            rowsLayout.getChildAt(1).setVisibility(0);
            valueTexts[1].setText(education);
        }
        if (user.isMale()) {
            int next = flowState + 95;
            flowCounter = next % 128;
            TextView genderView;
            Object decoded;
            if (next % 2 != 0) {
                rowsLayout.getChildAt(4).setVisibility(1);
                iconViews[2].setImageResource(R.drawable.icon_personaldetails_male);
                genderView = valueTexts[2];
                byte[] encoded = {};
                int[] keys = {};
                Object[] result = new Object[1];
                decodeBytes(encoded, false, keys, result);
                decoded = result[0];
            } else {
                rowsLayout.getChildAt(2).setVisibility(0);
                iconViews[2].setImageResource(R.drawable.icon_personaldetails_male);
                genderView = valueTexts[2];
                byte[] encoded = {};
                int[] keys = {};
                Object[] result = new Object[1];
                decodeBytes(encoded, true, keys, result);
                decoded = result[0];
            }
            genderView.setText(((String) decoded).intern());
        } else if (user.isFemale()) {
            rowsLayout.getChildAt(2).setVisibility(0);
            iconViews[2].setImageResource(R.drawable.icon_personaldetails_female);
            TextView genderView = valueTexts[2];
            char[] encoded = {};
            int length = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(1) - 48;
            Object[] result = new Object[1];
            decodeChars(encoded, length, result);
            genderView.setText(((String) result[0]).intern());
        }
        String height = user.getHeight();
        if (height != null && !height.trim().isEmpty()) {
            String heightLabel = ProfileDetailOption.formatHeight(Utilities.toInt((Object) height));
            if (heightLabel != null && !heightLabel.trim().isEmpty()) {
                rowsLayout.getChildAt(3).setVisibility(0);
                valueTexts[3].setText(heightLabel);
            }
        }
        String ethnicity = user.getEthnicity();
        if (ethnicity != null && !ethnicity.trim().isEmpty()) {
            Iterator<ProfileDetailObject> iterator = detailSetting().ethnicityOptions().iterator();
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
                rowsLayout.getChildAt(4).setVisibility(0);
                valueTexts[4].setText(ethnicity);
                break;
            }
        }
        String bodyType = user.getBodyType();
        bodyTypeRow: {
            if (bodyType != null && !bodyType.trim().isEmpty()) {
                String trimmed = bodyType.trim();
                Iterator<ProfileDetailObject> iterator = detailSetting().bodyTypeOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break bodyTypeRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(bodyType));
                int index = Utilities.toInt((Object) trimmed) - 2;
                if (index >= 0 && index < detailSetting().bodyTypeIcons().length) {
                    rowsLayout.getChildAt(5).setVisibility(0);
                    iconViews[5].setImageResource(detailSetting().bodyTypeIcons()[index]);
                    valueTexts[5].setText(option.getLabel());
                }
            }
        }
        String zodiac = user.getZodiac();
        zodiacRow: {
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
                for (ProfileDetailObject option : detailSetting().zodiacOptions()) {
                    if ((option.getKey().equals(zodiac) ? 1 : 0) != 1) {
                        continue;
                    }
                    int index = Utilities.toInt((Object) trimmed) - 2;
                    if (index >= 0 && index < detailSetting().zodiacIcons().length) {
                        rowsLayout.getChildAt(6).setVisibility(0);
                        iconViews[6].setImageResource(detailSetting().zodiacIcons()[index]);
                        valueTexts[6].setText(option.getLabel());
                    }
                    break;
                }
            }
        }
        String religion = user.getReligion();
        religionRow: {
            if ((religion != null ? 96 : 97) != 97 && !religion.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().religionOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break religionRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(religion));
                rowsLayout.getChildAt(7).setVisibility(0);
                valueTexts[7].setText(option.getLabel());
            }
        }
        String schoolId = user.getSchoolId();
        if (schoolId != null && !schoolId.trim().isEmpty()) {
            char[] encoded = {};
            int length = "".codePointAt(3) - 114;
            Object[] result = new Object[1];
            decodeChars(encoded, length, result);
            if ((!schoolId.equals(((String) result[0]).intern()) ? 70 : 43) != 43) {
                for (School candidate : detailSetting().schools()) {
                    if (candidate.getId().equals(schoolId)) {
                        school = candidate;
                        break;
                    }
                }
                if (school != null) {
                    int next = flowCounter + 69;
                    flowState = next % 128;
                    int parity = next % 2;
                    if (school.getName() != null && !school.getName().trim().isEmpty()) {
                        String schoolName = school.getName();
                        byte[] nameEncoded = {};
                        int[] nameKeys = {};
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameEncoded, false, nameKeys, nameResult);
                        if ((!schoolName.equals(((String) nameResult[0]).intern()) ? 41 : 97) == 41) {
                            rowsLayout.getChildAt(8).setVisibility(0);
                            valueTexts[8].setText(school.getName());
                        }
                    }
                }
            }
        }
        String politics = user.getPolitics();
        politicsRow: {
            if (politics != null && !politics.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().politicsOptions().iterator();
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
                    rowsLayout.getChildAt(96).setVisibility(0);
                    politicsView = valueTexts[90];
                } else {
                    rowsLayout.getChildAt(9).setVisibility(0);
                    politicsView = valueTexts[9];
                }
                politicsView.setText(option.getLabel());
            }
        }
        String drinking = user.getDrinking();
        drinkingRow: {
            if (drinking != null && !drinking.trim().isEmpty()) {
                int next = flowState + 3;
                flowCounter = next % 128;
                Iterator<ProfileDetailObject> iterator;
                if ((next % 2 != 0 ? 0 : 1) != 0) {
                    iterator = detailSetting().drinkingOptions().iterator();
                } else {
                    iterator = detailSetting().drinkingOptions().iterator();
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
                rowsLayout.getChildAt(10).setVisibility(0);
                valueTexts[10].setText(option.getLabel());
            }
        }
        String smoking = user.getSmoking();
        smokingRow: {
            if ((smoking != null ? 1 : 0) != 0 && !smoking.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().smokingOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break smokingRow;
                    }
                    option = iterator.next();
                } while ((option.getKey().equals(smoking) ? 66 : 29) == 29);
                rowsLayout.getChildAt(11).setVisibility(0);
                valueTexts[11].setText(option.getLabel());
            }
        }
        String children = user.getChildren();
        childrenRow: {
            if (children != null && !children.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().childrenOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break childrenRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(children));
                rowsLayout.getChildAt(12).setVisibility(0);
                valueTexts[12].setText(option.getLabel());
            }
        }
        String pets = user.getPets();
        petsRow: {
            if (pets != null && !pets.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().petsOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break petsRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(pets));
                int index = Utilities.toInt((Object) pets.trim()) - 2;
                if (index >= 0 && index < detailSetting().petsIcons().length) {
                    rowsLayout.getChildAt(13).setVisibility(0);
                    iconViews[13].setImageResource(detailSetting().petsIcons()[index]);
                    valueTexts[13].setText(option.getLabel());
                }
            }
        }
        String exercise = user.getExercise();
        if (exercise != null) {
            int next = flowState + 29;
            flowCounter = next % 128;
            int parity = next % 2;
            if (!exercise.trim().isEmpty()) {
                int step = flowState + 121;
                flowCounter = step % 128;
                int stepParity = step % 2;
                for (ProfileDetailObject option : detailSetting().exerciseOptions()) {
                    if ((option.getKey().equals(exercise) ? 11 : 55) != 11) {
                        continue;
                    }
                    rowsLayout.getChildAt(14).setVisibility(0);
                    valueTexts[14].setText(option.getLabel());
                    break;
                }
            }
        }
        String lookingFor = user.getLookingFor();
        lookingForRow: {
            if (lookingFor != null && !lookingFor.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().lookingForOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break lookingForRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(lookingFor));
                rowsLayout.getChildAt(15).setVisibility(0);
                valueTexts[15].setText(option.getLabel());
            }
        }
        String language = user.getLanguage();
        languageRow: {
            if (language != null && !language.trim().isEmpty()) {
                Iterator<ProfileDetailObject> iterator = detailSetting().languageOptions().iterator();
                ProfileDetailObject option;
                do {
                    if (!iterator.hasNext()) {
                        break languageRow;
                    }
                    option = iterator.next();
                } while (!option.getKey().equals(language));
                rowsLayout.getChildAt(16).setVisibility(0);
                valueTexts[16].setText(option.getLabel());
            }
        }
        String interests = this.user.getInterests();
        View tagContainer = (LinearLayout) scrollView.findViewById(R.id.tag_container);
        View interestTitle = (LinearLayout) tagContainer.findViewById(R.id.interest_title);
        TextView commonView = (TextView) tagContainer.findViewById(R.id.interest_in_common);
        LinearLayout socialTitle = (LinearLayout) tagContainer.findViewById(R.id.social_title);
        if ((interests != null ? 1 : 0) != 0 && !interests.isEmpty()) {
            interestTitle.setVisibility(0);
            commonView.setVisibility(0);
            byte[] encoded = {0};
            int[] keys = {};
            Object[] result = new Object[1];
            decodeBytes(encoded, false, keys, result);
            String[] interestList = interests.split(((String) result[0]).intern());
            interestLayout.removeAllViews();
            int commonCount = 0;
            for (int i = 0; i < interestList.length; i++) {
                BubbleTextView bubble = new BubbleTextView(this);
                prepareView(bubble);
                bubble.setText(interestList[i]);
                if (isCommonInterest(interestList[i])) {
                    bubble.setCommon(this, true);
                    commonCount++;
                } else {
                    bubble.setCommon(this, false);
                }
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
                        Intent intent = new Intent(OthersProfileActivity.contextOf(OthersProfileActivity.this),
                                ProfileSameInterestActivity.class).setFlags(536870912);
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
                            int sum = 58224;
                            for (int round = 0; (round < 16 ? 0 : 1) != 1; round++) {
                                int roundNext = decodeCounter + 107;
                                decodeState = roundNext % 128;
                                int roundParity = roundNext % 2;
                                char right = pair[1];
                                int mixed = pair[0] + sum
                                        ^ (pair[0] << 4) + (char) (int) (leftKey ^ 0x91cc56f5ae6b9a0bL);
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
                        result[0] = new String(decoded, 0, length);
                    }

                    // Builds a method name from the byte table.
                    private static void decodeName(int positionKey, int valueKey, int lengthKey, Object[] result) {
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
                        throw (T) throwable;
                    }
                });
                interestLayout.addView(bubble);
            }
            interestLayout.setVisibility(0);
            if (commonCount == 0) {
                commonView.setVisibility(8);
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
            interestTitle.setVisibility(8);
            commonView.setVisibility(8);
        }
        if (DeviceSettings.getInstance().isSimplifiedUi()) {
            prepareView(socialTitle);
            return;
        }
        setupSocialSection(socialTitle);
    }
}
