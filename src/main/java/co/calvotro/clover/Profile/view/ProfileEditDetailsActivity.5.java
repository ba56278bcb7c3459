package co.calvotro.clover.Profile.view;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.ModelClasses.ProfileDetailObject;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen where the user edits the details shown on their profile.
 */

public class ProfileEditDetailsActivity extends BaseSessionActivity {

    // Counters advanced on many calls; their parity picks between equivalent branches.
    static int sessionCounter;
    static int sessionCounterTemp;
    private final String profileKey;
    TextView schoolView;
    private TextView ageView;
    private TextView birthdayView;
    private TextView cityView;
    private View dividerView;
    private TextView emailView;
    private TextView firstNameView;
    private TextView genderView;
    private TextView lastNameView;
    private TextView nameView;
    private ConstraintLayout notifyLayout;
    private int pendingRequest;
    private TextView phoneView;
    private ProfileDetails profile;
    private BankManager bankManager;
    private ImageButton backButton;
    private TextView streetView;
    private TextView saveButton;
    private TextView typeView;
    private TextView websiteView;
    private TextView zipView;
    private ProfileDetails originalProfile;
    private boolean isSaving;
    boolean hasPendingChanges;

    private boolean hasProfileChanged() {
        int i = sessionCounterTemp + 81;
        sessionCounter = i % 128;
        boolean z = !profile.getSchool().equals(originalProfile.getSchool());
        int i2 = sessionCounterTemp + 97;
        sessionCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr = null;
            int length = objArr.length;
            return z;
        }
        return z;
    }

    final void saveProfile() {
        int i = sessionCounterTemp + 47;
        sessionCounter = i % 128;
        boolean z = isSaving;
        if (i % 2 != 0) {
            int i3 = 83 / 0;
        }
        if (!z) {
            isSaving = true;
            setSaving(false);
            updateNotifyVisibility(true);
            new CloverAPI(this).updateProfileDetails(this.profile.toRequestParams(), new ApiCallback() {
                @Override
                public void onResponse(String str) {
                    if (!isFinishing()) {
                        ApiResponse.handle(ProfileEditDetailsActivity.this, str, new ApiResponseCallback() {
                            @Override
                            public void onError(Object obj, int i, String str) {
                                handleError((JSONObject) obj, i, str);
                            }

                            @Override
                            public void onSuccess(Object obj) {
                                handleSuccess((JSONObject) obj);
                            }

                            public void handleSuccess(JSONObject jSONObject) {
                                boolean z;
                                if (SessionHelper.getSchool().equals(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getSchool())
                                        && SessionHelper.getSession().getWork().equals(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getWork())) {
                                    z = false;
                                } else {
                                    z = true;
                                }
                                ControlCenter.getInstance().setNeedsRefresh(z);
                                ControlCenter.getInstance().setNeedsReload(z);
                                SessionHelper.getSession().setUserId(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getUserId());
                                SessionHelper.getSession().setUserName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getUserName());
                                SessionHelper.getSession().setWork(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getWork());
                                SessionHelper.getSession().setSchool(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getSchool());
                                SessionHelper.getSession().setHeight(String.valueOf(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getHeight()));
                                SessionHelper.getSession().setFirstName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getFirstName());
                                SessionHelper.getSession().setEmail(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getEmail());
                                SessionHelper.getSession().setLastName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getLastName());
                                SessionHelper.getSession().setGender(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getGender());
                                SessionHelper.getSession().setZip(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getZip());
                                SessionHelper.getSession().setWebsite(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getWebsite());
                                SessionHelper.getSession().setName(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getName());
                                SessionHelper.getSession().setBirthday(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getBirthday());
                                SessionHelper.getSession().setStreet(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getStreet());
                                SessionHelper.getSession().setCity(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getCity());
                                SessionHelper.getSession().setType(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getType());
                                SessionHelper.getSession().setAge(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getAge());
                                SessionHelper.getSession().setPhone(ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).getPhone());
                                ProfileEditDetailsActivity.setEnabled(ProfileEditDetailsActivity.this, false);
                                ProfileEditDetailsActivity.this.setResult(-1);
                                ProfileEditDetailsActivity.this.finish();
                            }

                            public void handleError(JSONObject jSONObject, int i, String str) {
                                ProfileEditDetailsActivity.setEnabled(ProfileEditDetailsActivity.this, false);
                                ProfileEditDetailsActivity.this.updateNotifyVisibility(!ProfileEditDetailsActivity.getProfile(ProfileEditDetailsActivity.this).equals(ProfileEditDetailsActivity.getOriginalProfile(ProfileEditDetailsActivity.this)));
                                ProfileEditDetailsActivity.this.setSaving(false);
                                ProfileEditDetailsActivity.showError(ProfileEditDetailsActivity.this, i, str);
                            }
                        });
                    }
                }
            });
            return;
        }
        int i1 = sessionCounter + 77;
        sessionCounterTemp = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        ProfileDetailObject profileDetailObject2 = null;
        if (isSessionInvalid()) {
            int i3 = sessionCounterTemp + 47;
            sessionCounter = i3 % 128;
            if (i3 % 2 != 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        if (i == 501) {
            if (i2 != -1) {
                return;
            }
            int i3 = sessionCounterTemp + 123;
            sessionCounter = i3 % 128;
            if (i3 % 2 == 0) {
                if (intent == null) {
                    return;
                }
            } else {
                Object[] objArr = null;
                int length = objArr.length;
                if (intent == null) {
                    return;
                }
            }
            // The extra keys are decoded at run time.
            int[] iArr = {};
            byte[] bArr = {0, 1, 1, 1, 1, 1, 0, 1, 1};
            Object[] objArr2 = new Object[1];
            decryptWithKey(false, iArr, bArr, objArr2);
            if (!intent.hasExtra(((String) objArr2[0]).intern())) {
                return;
            }
            int codePointAt = "".codePointAt(2) - 32;
            Object[] objArr3 = new Object[1];
            decryptChars(codePointAt, (byte) (85 - View.combineMeasuredStates(0, 0)), new char[0], objArr3);
            if (!intent.hasExtra(((String) objArr3[0]).intern())) {
                return;
            }
            List parcelableArrayListExtra;
            int i5 = sessionCounterTemp + 125;
            sessionCounter = i5 % 128;
            if (i5 % 2 == 0) {
                Object[] objArr4 = new Object[1];
                decryptChars(4, (byte) (getApplicationInfo().targetSdkVersion + 52), new char[0], objArr4);
                parcelableArrayListExtra = intent.getParcelableArrayListExtra(((String) objArr4[0]).intern());
                if (!parcelableArrayListExtra.isEmpty()) {
                    profileDetailObject2 = (ProfileDetailObject) parcelableArrayListExtra.get(0);
                } else {
                    int i6 = sessionCounter + 45;
                    sessionCounterTemp = i6 % 128;
                }
            } else {
                Object[] objArr5 = new Object[1];
                decryptChars(3, (byte) (36 - getApplicationInfo().targetSdkVersion), new char[0], objArr5);
                parcelableArrayListExtra = intent.getParcelableArrayListExtra(((String) objArr5[0]).intern());
                if (!parcelableArrayListExtra.isEmpty()) {
                    profileDetailObject2 = (ProfileDetailObject) parcelableArrayListExtra.get(0);
                } else {
                    int i6 = sessionCounter + 45;
                    sessionCounterTemp = i6 % 128;
                }
            }
            int[] iArr2 = {};
            byte[] bArr2 = {0, 1, 1, 1, 1, 1, 0, 1, 1};
            Object[] objArr6 = new Object[1];
            decryptWithKey(false, iArr2, bArr2, objArr6);
            String s = "";
            switch (intent.getIntExtra(((String) objArr6[0]).intern(), 0)) {
                case 10:
                    this.profile.setSchool(profileDetailObject2 == null ? "" : profileDetailObject2.getName());
                    populateRequestField(this.schoolView, 10, this.profile.getSchool(), getDetailSetting().getSchoolOptions());
                    break;
                case 12:
                    if (profileDetailObject2 != null) {
                        int i7 = sessionCounter + 59;
                        sessionCounterTemp = i7 % 128;
                        s = profileDetailObject2.getName();
                    }
                    this.profile.setFirstName(s);
                    populateRequestField(this.firstNameView, 12, this.profile.getFirstName(), getDetailSetting().getFirstNameOptions());
                    break;
                case 13:
                    this.profile.setEmail(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.emailView, this.profile.getEmail(), getDetailSetting().getEmailOptions());
                    break;
                case 14:
                    this.profile.setLastName(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.lastNameView, this.profile.getLastName(), getDetailSetting().getLastNameOptions());
                    break;
                case 15:
                    this.profile.setGender(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.genderView, this.profile.getGender(), getDetailSetting().getGenderOptions());
                    break;
                case 21:
                    this.profile.setWebsite(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.websiteView, this.profile.getWebsite(), getDetailSetting().getWebsiteOptions());
                    break;
                case 22:
                    if (profileDetailObject2 != null) {
                        int i7 = sessionCounterTemp + 99;
                        sessionCounter = i7 % 128;
                        s = profileDetailObject2.getValue();
                    }
                    this.profile.setName(s);
                    populateField(this.nameView, this.profile.getName(), getDetailSetting().getNameOptions());
                    break;
                case 23:
                    this.profile.setBirthday(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.birthdayView, this.profile.getBirthday(), getDetailSetting().getBirthdayOptions());
                    break;
                case 24:
                    if (profileDetailObject2 != null) {
                        s = profileDetailObject2.getValue();
                        int i7 = sessionCounter + 95;
                        sessionCounterTemp = i7 % 128;
                    }
                    this.profile.setStreet(s);
                    populateField(this.streetView, this.profile.getStreet(), getDetailSetting().getStreetOptions());
                    break;
                case 25:
                    this.profile.setCity(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.cityView, this.profile.getCity(), getDetailSetting().getCityOptions());
                    break;
                case 26:
                    this.profile.setType(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.typeView, this.profile.getType(), getDetailSetting().getTypeOptions());
                    break;
                case 27:
                    this.profile.setAge(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.ageView, this.profile.getAge(), getDetailSetting().getAgeOptions());
                    break;
                case 28:
                    this.profile.setPhone(profileDetailObject2 == null ? "" : profileDetailObject2.getValue());
                    populateField(this.phoneView, this.profile.getPhone(), getDetailSetting().getPhoneOptions());
                    break;
                default:
                    break;
            }
        } else if (i == 802) {
            if (i2 != -1 || intent == null) {
                return;
            }
            int[] iArr3 = {};
            byte[] bArr3 = {0, 1};
            Object[] objArr7 = new Object[1];
            decryptWithKey(false, iArr3, bArr3, objArr7);
            String stringExtra = intent.getStringExtra(((String) objArr7[0]).intern());
            Object[] objArr8 = new Object[1];
            decryptWithKey(false, new int[0], new byte[0], objArr8);
            String stringExtra2 = intent.getStringExtra(((String) objArr8[0]).intern());
            if (stringExtra2 == null || stringExtra2.trim().isEmpty()) {
                int codePointAt2 = super.getResources().getString(R.string.exo_track_resolution).substring(0, 4).codePointAt(2) - 33;
                byte b = (byte) (getApplicationInfo().targetSdkVersion - 30);
                char[] cArr = {'\u35ba', '\u35ba', '\u35ba'};
                Object[] objArr9 = new Object[1];
                decryptChars(codePointAt2, b, cArr, objArr9);
                stringExtra2 = ((String) objArr9[0]).intern();
            }
            this.profile.setZip(stringExtra);
            this.zipView.setText(stringExtra2);
        }
        setSaving(!profile.equals(originalProfile));
    }
}
