package co.calvotro.clover.Profile.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.ProfileDetails;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;

public class ProfileEditDetailsActivity extends BaseSessionActivity {

    // State used by decodeString
    public static final byte[] decodeTable = {};
    public static final int decodeSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static char decodeKeyChar;
    private static char[] decodeCharsPrimary;
    private static char[] decodeCharsSecondary;

    // Control-flow counters
    static int flowCounter;
    static int flowState;

    TextView genderValue;
    private TextView heightValue;
    private TextView ethnicityValue;
    private TextView hairColorValue;
    private TextView eyeColorValue;
    private TextView bodyTypeValue;
    private TextView schoolValue;
    private TextView occupationValue;
    private TextView incomeValue;
    private TextView childrenValue;
    private TextView religionValue;
    private TextView signValue;
    private TextView smokesValue;
    private TextView drinksValue;
    private TextView drugsValue;

    private ImageButton closeButton;
    private TextView saveButton;

    View genderRow;
    private View heightRow;
    private View ethnicityRow;
    private View hairColorRow;
    private View eyeColorRow;
    private View bodyTypeRow;
    private View schoolRow;
    private View occupationRow;
    private View incomeRow;
    private View childrenRow;
    private View religionRow;
    private View signRow;
    private View smokesRow;
    private View drinksRow;
    private View drugsRow;

    private ConstraintLayout progressLayout;

    private ProfileDetails originalDetails;
    private ProfileDetails editedDetails;

    private BankManager bankManager;

    private final String decodedText;
    private boolean isSaving;
    boolean hasChanges;
    private int currentIndex;

    static {
        decodeSeed = 42;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowState = 1;
        decodeKeyChar = '\uaa81';
        decodeCharsPrimary = new char[]{};
        decodeCharsSecondary = new char[]{};
    }

    public ProfileEditDetailsActivity() {
        int length = KeyEvent.keyCodeFromString("") + 3;
        byte seed = (byte) (3 - TextUtils.getTrimmedLength(""));
        char[] encoded = {'\u35ba', '\u35ba', '\u35ba'};
        Object[] result = new Object[1];
        decodeString(length, seed, encoded, result);
        decodedText = ((String) result[0]).intern();
        isSaving = false;
        hasChanges = false;
        currentIndex = 0;
    }

    static Context getActivityContext(ProfileEditDetailsActivity activity) {
        int step = flowCounter + 17;
        flowState = step % 128;
        Context context = activity.context;
        int next = flowState + 77;
        flowCounter = next % 128;
        return context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!isSessionInvalid()) {
            setContentView(R.layout.activity_profile_edit_details);
            originalDetails = new ProfileDetails(SessionHelper.getProfileDetails());
            editedDetails = new ProfileDetails(SessionHelper.getProfileDetails());
            bankManager = new BankManager();

            closeButton = findViewById(R.id.ib_close);
            saveButton = findViewById(R.id.tv_save);
            genderRow = findViewById(R.id.view_gender);
            genderValue = findViewById(R.id.tv_profile_detail_gender);
            heightRow = findViewById(R.id.view_height);
            heightValue = findViewById(R.id.tv_profile_detail_height);
            ethnicityRow = findViewById(R.id.view_ethnicity);
            ethnicityValue = findViewById(R.id.tv_profile_detail_ethnicity);
            hairColorRow = findViewById(R.id.view_hair_color);
            hairColorValue = findViewById(R.id.tv_profile_detail_hair_color);
            eyeColorRow = findViewById(R.id.view_eye_color);
            eyeColorValue = findViewById(R.id.tv_profile_detail_eye_color);
            bodyTypeRow = findViewById(R.id.view_body_type);
            bodyTypeValue = findViewById(R.id.tv_profile_detail_body_type);
            schoolRow = findViewById(R.id.view_school);
            schoolValue = findViewById(R.id.tv_profile_detail_school);
            occupationRow = findViewById(R.id.view_occupation);
            occupationValue = findViewById(R.id.tv_profile_detail_occupation);
            incomeRow = findViewById(R.id.view_income);
            incomeValue = findViewById(R.id.tv_profile_detail_income);
            childrenRow = findViewById(R.id.view_children);
            childrenValue = findViewById(R.id.tv_profile_detail_children);
            religionRow = findViewById(R.id.view_religion);
            religionValue = findViewById(R.id.tv_profile_detail_religion);
            signRow = findViewById(R.id.view_sign);
            signValue = findViewById(R.id.tv_profile_detail_sign);
            smokesRow = findViewById(R.id.view_smokes);
            smokesValue = findViewById(R.id.tv_profile_detail_smokes);
            drinksRow = findViewById(R.id.view_drinks);
            drinksValue = findViewById(R.id.tv_profile_detail_drinks);
            drugsRow = findViewById(R.id.view_drugs);
            drugsValue = findViewById(R.id.tv_profile_detail_drugs);

            progressLayout = findViewById(R.id.layout_progress);

            populateFields();
            setPromptForLosingChanges(false);
            setSaveButtonListener();

            int step = flowCounter + 91;
            flowState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
        } else {
            int step = flowState + 25;
            flowCounter = step % 128;
        }
    }
}
