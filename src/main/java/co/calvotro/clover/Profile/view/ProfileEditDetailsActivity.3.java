package co.calvotro.clover.Profile.view;

import android.content.Intent;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.TextView;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.ModelClasses.School;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Profile.model.ProfileDetailOption;
import co.calvotro.clover.Profile.model.ProfileDetailSetting;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import java.util.ArrayList;
import java.util.List;

public class ProfileEditDetailsActivity extends BaseSessionActivity {
    TextView nameView;
    private TextView zipView;
    private TextView countryView;
    private TextView cityView;
    private TextView dobView;
    private TextView schoolView;
    private TextView phoneView;
    private TextView titleView;
    private TextView addressView;
    private TextView notifyView;
    private BankManager bankManager;
    private ProfileDetails profileDetails;
    private TextView userNameView;
    private TextView emailView;
    private TextView occupationView;
    private TextView genderView;
    private TextView websiteView;
    private TextView bioView;

    private ProfileDetails sessionDetails;

    static int secondaryCounter;
    static int primaryCounter;

    private static ProfileDetailSetting getSetting() {
        int counter = primaryCounter + 97;
        secondaryCounter = counter % 128;
        ProfileDetailSetting setting = SessionHelper.getProfileDetailSetting();
        if (counter % 2 == 0) {
            // Deliberately throws on this branch.
            int crash = 22 / 0;
        }
        return setting;
    }

    private void setFieldsEnabled(boolean enabled){
            int counter = secondaryCounter + 101;
            primaryCounter = counter % 128;
            (notifyView).setEnabled(enabled);
            (notifyView).setClickable(enabled);
            if (counter % 2 != 0){
                // Deliberately throws on this branch.
                int length = ((Object[]) null).length;
            }
            counter = primaryCounter + 69;
            secondaryCounter = counter % 128;
    }


    private void populateViews(){
            int counter = secondaryCounter + 67;
            primaryCounter = counter % 128;
            setTextForOption(nameView, 10, profileDetails.getName(), getSetting().getNameOptions());
            updateReadView();
            setTextForOption(addressView, 12, profileDetails.getAddress(), getSetting().getAddressOptions());
            setTextByKey(cityView, profileDetails.getCity(), getSetting().getCityOptions());
            setTextByKey(occupationView, profileDetails.getOccupation(), getSetting().getOccupationOptions());
            setTextByKey(genderView, profileDetails.getGender(), getSetting().getGenderOptions());
            showSchoolName(SessionHelper.getProfileDetailSetting().getSchools(), SessionHelper.getCurrentProfile().getSchoolKey());
            setTextByKey(countryView, profileDetails.getCountry(), getSetting().getCountryOptions());
            setTextByKey(titleView, profileDetails.getTitle(), getSetting().getTitleOptions());
            setTextByKey(dobView, profileDetails.getDateOfBirth(), getSetting().getDateOfBirthOptions());
            setTextByKey(emailView, profileDetails.getEmail(), getSetting().getEmailOptions());
            setTextByKey(zipView, profileDetails.getZip(), getSetting().getZipOptions());
            setTextByKey(websiteView, profileDetails.getWebsite(), getSetting().getWebsiteOptions());
            setTextByKey(userNameView, profileDetails.getUserName(), getSetting().getUserNameOptions());
            setTextByKey(phoneView, profileDetails.getPhone(), getSetting().getPhoneOptions());

            counter = secondaryCounter + 81;
            primaryCounter = counter % 128;

    }

    private void setTextByKey(TextView view, String savedValue, java.util.List<ProfileDetailObject> source){
            int counter = primaryCounter + 77;
            secondaryCounter = counter % 128;
            int len = source.size();
            int start = (counter % 2 == 0 ? 1 : 0);
            for (int i = start; (i < len); ++i) {
                ProfileDetailObject option = source.get(i);
                if (option.isEnabled() && option.getKey().equals(savedValue)) {
                    counter = primaryCounter + 29;
                    secondaryCounter = counter % 128;
                    view.setText(option.getLabel());
                    if (counter % 2 == 0) {
                        // Deliberately throws on this branch.
                        int length = ((Object[]) null).length;
                    }
                    return;
                }
            }
            int decodeLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() - 1;
            byte decodeSeed = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 3);
            char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
            Object[] decoded = new Object[1];
            decodeChars(decodeLength, decodeSeed, encoded, decoded);
            view.setText(((String) decoded[0]).intern());
    }

    private void setTextForOption(TextView view, int optionLocalId, String savedValue,
                                  java.util.List<ProfileDetailObject> source) {
            int len = source.size();
            searched: {
                if (optionLocalId != 10) {
                    if (optionLocalId != 3) {
                        if (optionLocalId != 12) {
                            break searched;
                        }
                        int counter = primaryCounter + 71;
                        secondaryCounter = counter % 128;
                    }
                    for (int i = 0; i < len; ++i) {
                        ProfileDetailObject option = source.get(i);
                        if (option.isEnabled()) {
                            int counter = secondaryCounter + 65;
                            primaryCounter = counter % 128;
                            if (option.getLabel().equalsIgnoreCase(savedValue)) {
                                (view).setText(option.getLabel());
                                return;
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < len; ++i) {
                        ProfileDetailObject option = source.get(i);
                        if (!option.isEnabled() || !option.getLabel().equalsIgnoreCase(savedValue)) {
                            continue;
                        }
                        String optionText = option.getLabel();
                        Object[] compareValue = new Object[1];
                        decodeBytes(false, new int[]{}, new byte[]{0}, compareValue);
                        String displayText;
                        if (optionText.equalsIgnoreCase(((String) compareValue[0]).intern())) {
                            int decodeLength = super.getResources().getString(R.string.exo_item_list).substring(0, 4).length() + 2;
                            byte decodeSeed = (byte) (super.getResources().getString(R.string.exo_track_resolution).substring(0, 4)
                                    .codePointAt(2) + 39);
                            Object[] decoded = new Object[1];
                            decodeChars(decodeLength, decodeSeed, new char[]{}, decoded);
                            displayText = ((String) decoded[0]).intern();
                        } else {
                            float maxVolume = AudioTrack.getMaxVolume();
                            int decodeLength = 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            byte decodeSeed = (byte) (TextUtils.lastIndexOf("", '0', 0) + 50);
                            Object[] decoded = new Object[1];
                            decodeChars(decodeLength, decodeSeed, new char[]{}, decoded);
                            displayText = ((String) decoded[0]).intern();
                            int counter = primaryCounter + 61;
                            secondaryCounter = counter % 128;
                        }
                        view.setText(displayText);
                        int counter = secondaryCounter + 85;
                        primaryCounter = counter % 128;
                        return;
                    }
                }
            }
            long threadTime = SystemClock.currentThreadTimeMillis();
            int decodeLength = 4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            byte decodeSeed = (byte) (2 - TextUtils.indexOf("", '0'));
            char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
            Object[] decoded = new Object[1];
            decodeChars(decodeLength, decodeSeed, encoded, decoded);
            view.setText(((String) decoded[0]).intern());
    }

    private void updateReadView() {
        int counter = primaryCounter + 107;
        secondaryCounter = counter % 128;
        int optionId = profileDetails.getBioOptionId();
        if (optionId <= 0) {
            counter = secondaryCounter + 33;
            primaryCounter = counter % 128;
            optionId = (counter % 2 != 0) ? 1 : 0;
        }

        String displayValue;
        if (optionId > 0) {
            displayValue = ProfileDetailOption.labelFor(optionId);
            counter = secondaryCounter + 85;
            primaryCounter = counter % 128;
        } else {
            int decodeLength = TextUtils.getCapsMode("", 0, 0) + 3;
            byte decodeSeed = (byte) ("".codePointAt(0) - 34);
            char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
            Object[] decoded = new Object[1];
            decodeChars(decodeLength, decodeSeed, encoded, decoded);
            displayValue = ((String) decoded[0]).intern();
        }
        bioView.setText(displayValue);
        counter = secondaryCounter + 125;
        primaryCounter = counter % 128;
        if (counter % 2 != 0) {
            // Deliberately throws on this branch.
            ((Object) null).hashCode();
        }
    }

    private void showSchoolName(java.util.ArrayList<School> schools, String schoolKey) {
        if (!TextUtils.isEmpty(schoolKey)) {
            for (int i = 0; i < schools.size(); ++i) {
                int counter = primaryCounter + 43;
                secondaryCounter = counter % 128;
                if (schools.get(i).getId().equals(schoolKey)) {
                    counter = secondaryCounter + 83;
                    primaryCounter = counter % 128;
                    schoolView.setText(schools.get(i).getName());
                    return;
                }
            }
        }

        TextView view = schoolView;
        int decodeLength = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(0) - 34;
        byte decodeSeed = (byte) (3 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
        Object[] decoded = new Object[1];
        decodeChars(decodeLength, decodeSeed, encoded, decoded);
        view.setText(((String) decoded[0]).intern());
    }


    private void launchSelectionActivity(int attributeNameId,
                                         java.util.List<ProfileDetailObject> availableOptions,
                                         java.util.List<ProfileDetailObject> selectedOptions) {
            Intent launch = new Intent(this, ProfileEditDetailsSelectionActivity.class);

            launch.setFlags(536870912);
            Object[] idKey = new Object[1];
            decodeBytes(false, new int[]{}, new byte[]{0, 1, 1, 1, 1, 1, 0, 1, 1}, idKey);
            launch.putExtra(((String) idKey[0]).intern(), attributeNameId);
            if (selectedOptions != null) {
                int counter = secondaryCounter + 107;
                primaryCounter = counter % 128;
                Object[] availableKey = new Object[1];
                decodeBytes(false, new int[]{}, new byte[]{}, availableKey);
                launch.putParcelableArrayListExtra(((String) availableKey[0]).intern(), (ArrayList) availableOptions);
                byte decodeSeed = (byte) (getApplicationInfo().targetSdkVersion + 52);
                Object[] selectedKey = new Object[1];
                decodeChars(4, decodeSeed, new char[]{}, selectedKey);
                launch.putParcelableArrayListExtra(((String) selectedKey[0]).intern(), (ArrayList) selectedOptions);
                counter = secondaryCounter + 5;
                primaryCounter = counter % 128;
            }
            startActivityForResult(launch, 501);
    }

}
