package co.calvotro.clover.More.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.customviews.RowTextView;
import android.graphics.Color;
import android.os.SystemClock;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import co.calvotro.clover.C.Config;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.DeviceSettings;
import co.calvotro.clover.Utilities.Global;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Discover.view.FiltersActivity;
import co.calvotro.clover.Interfaces.ClickListener;
import co.calvotro.clover.More.view.Account.AccountCloverIDActivity;
import co.calvotro.clover.More.view.Account.AccountEmailActivity;
import co.calvotro.clover.More.view.Account.AccountNameActivity;
import co.calvotro.clover.More.view.Account.AccountNotificationsActivity;
import co.calvotro.clover.More.view.Account.AccountPasswordActivity;
import co.calvotro.clover.More.view.Account.DeactivateActivity;
import co.calvotro.clover.More.view.Account.DeleteAccountActivity;
import co.calvotro.clover.More.view.Account.PrivacyActivity;
import co.calvotro.clover.More.view.Account.PrivacyBlockedUsersActivity;
import co.calvotro.clover.Profile.view.ProfileActivity;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;
import java.lang.reflect.Method;
import unnamed.DecodeState;
import unnamed.MethodCache;
import androidx.core.content.ContextCompat;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.Utilities.ApiResponse;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.Purchase.view.SubscriptionActivity;
import co.calvotro.clover.Utilities.ControlCenter;
import org.json.JSONObject;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.MS.Network.ApiCallback;
import co.calvotro.clover.MS.Network.CloverAPI;
import co.calvotro.clover.More.view.Account.PaymentPINCodeActivity;
import com.android.billingclient.api.PurchaseHistoryRecord;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import unnamed.CipherState;
import unnamed.ReflectCache;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import java.util.concurrent.Executors;
import org.apache.commons.io.FileUtils;
import unnamed.ReflectionLoader;

/**
 * Fragment behind the More screen. Its static helpers give other classes read or write access to
 * private fields such as syncing, bankManager, spinner and the image views.
 */
public class MoreFragment extends BasicFragment implements BaseParamCallback {
    public static final byte[] decodeData = {};
    public static final int decodeSeed;
    private static int decodeCursor;
    private static int decodeStep;
    // Counters stepped by the branch guards in the context accessors below.
    static int guardState;
    static int guardToggle;
    private static char decodeKey;
    private static char[] decodeTable;
    private RowTextView rowView1;
    private AppCompatTextView labelText1;
    private RowTextView rowView2;
    private RowTextView rowView3;
    Handler handler;
    private View sectionView1;
    private Handler uiHandler;
    private AppCompatImageView iconView1;
    private AppCompatImageView iconView2;
    private AppCompatImageView iconView3;
    private int stateValue;
    private AppCompatImageView iconView4;
    private AppCompatImageView iconView5;
    private AppCompatImageView iconView6;
    private RowTextView rowView4;
    private AppCompatTextView labelText2;
    private RowTextView rowView5;
    private TextView textView;
    private RowTextView rowView6;
    private RowTextView rowView7;
    private RowTextView rowView8;
    private RowTextView rowView9;
    private AppCompatTextView labelText3;
    private RowTextView rowView10;
    private AppCompatTextView labelText4;
    private RowTextView rowView11;
    private RowTextView rowView12;
    private RowTextView rowView13;
    private AppCompatTextView labelText5;
    private RowTextView rowView14;
    private AppCompatTextView labelText6;
    private AppCompatTextView labelText7;
    private AppCompatTextView labelText8;
    private RowTextView rowView15;
    private RowTextView rowView16;
    private AppCompatTextView labelText9;
    private RowTextView rowView17;
    private View sectionView2;
    private AppCompatTextView labelText10;
    private RowTextView rowView18;
    private View sectionView3;
    private AppCompatTextView labelText11;
    ProgressBar progressBar;
    private BankManager bankManager;
    private AppCompatImageView iconView7;
    private ProgressBar loadingBar;
    private AppCompatImageView iconView8;
    private RowTextView rowView19;
    private AppCompatTextView labelText12;
    private AppCompatTextView labelText13;
    private RowTextView rowView20;
    ProgressBar progressIndicator;
    private RowTextView rowView21;
    private AppCompatTextView labelText14;
    private RowTextView rowView22;
    private boolean firstShow = true;
    private boolean isLoading = false;
    boolean cancelled = false;
    private boolean isRefreshing = false;
    private int firstOffset;
    private int secondOffset;
    private int thirdOffset;
    private boolean isPending;

    static {
        decodeSeed = 250;
        decodeCursor = 0;
        decodeStep = 1;
        guardState = 0;
        guardToggle = 1;
        stateA = 0;
        stateB = 1;
        stateOffset = 0;
        stateIndex = 1;
        decodeCursorA = 0;
        decodeCursorB = 1;
        stepCounterA = 0;
        stepCounterB = 1;
        sequence = 0;
        previousSequence = 1;
        scratchA = 0;
        scratchB = 1;
        sequenceA = 0;
        sequenceB = 1;
        decodeKey = '\uaa81';
        decodeTable = new char[]{};
    }

    static Context hostContext1(MoreFragment fragment) {
        int step = guardState + 53;
        guardToggle = step % 128;
        Context context;
        if ((step % 2 == 0 ? 6 : 75) != 6) {
            context = fragment.context;
        } else {
            context = fragment.context;
            try {
                int trap = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int check;
        try {
            int next = guardState + 61;
            guardToggle = next % 128;
            check = next % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (check != 0) {
            return context;
        }
        try {
            int trap = 54 / 0;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context hostContext2(MoreFragment fragment) {
        int base = guardState;
        int one = 1;
        int step = base + 1;
        guardToggle = step % 128;
        int parity = step % 2;
        Context context = fragment.context;
        int check;
        try {
            int next = guardState + 81;
            guardToggle = next % 128;
            check = next % 2 == 0 ? 0 : one;
        } catch (Exception e) {
            throw e;
        }
        if (check != 0) {
            return context;
        }
        try {
            int trap = 97 / 0;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context hostContext3(MoreFragment fragment) {
        int step = guardToggle + 125;
        guardState = step % 128;
        Context context;
        if ((step % 2 != 0 ? 95 : 46) != 46) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        int next = guardToggle + 121;
        guardState = next % 128;
        if ((next % 2 != 0 ? 94 : 5) != 5) {
            try {
                int trap = 73 / 0;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContext4(MoreFragment fragment) {
        int base;
        try {
            base = guardToggle;
        } catch (Exception e) {
            throw e;
        }
        int step = base + 27;
        int wrapped = step % 128;
        int check;
        try {
            guardState = wrapped;
            check = step % 2 != 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        if (check == 0) {
            try {
                int trap = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = guardState + 95;
        guardToggle = next % 128;
        if ((next % 2 == 0 ? 96 : 33) != 96) {
            return context;
        }
        try {
            int length = ((Object[]) null).length;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context hostContext5(MoreFragment fragment) {
        int step = guardToggle + 33;
        guardState = step % 128;
        int parity = step % 2;
        Context context = fragment.context;
        int next = guardToggle + 73;
        guardState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return context;
        }
        try {
            int length = ((Object[]) null).length;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context hostContext6(MoreFragment fragment) {
        int step = guardState + 95;
        guardToggle = step % 128;
        int parity = step % 2;
        int zero = 0;
        Context context;
        if ((parity == 0 ? 0 : 1) != 0) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        } else {
            context = fragment.context;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = guardToggle + 27;
        guardState = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 0) {
            return context;
        }
        try {
            int length = ((Object[]) null).length;
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context hostContext7(MoreFragment fragment) {
        int step = guardToggle + 41;
        guardState = step % 128;
        int parity = step % 2;
        Context context = fragment.context;
        int next = guardState + 119;
        guardToggle = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context hostContext8(MoreFragment fragment) {
        int step = guardToggle + 21;
        guardState = step % 128;
        int parity = step % 2;
        Context context = fragment.context;
        int next = guardState + 17;
        guardToggle = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 62 / 0;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContext9(MoreFragment fragment) {
        try {
            int step = guardToggle + 5;
            guardState = step % 128;
            int parity = step % 2;
            int one = 1;
            Context context;
            Exception e;
            if ((parity != 0 ? 0 : 1) != 0) {
                try {
                    context = fragment.context;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
            } else {
                try {
                    context = fragment.context;
                } catch (Exception caught) {
                    throw caught;
                }
                try {
                    int trap = 95 / 0;
                } catch (Throwable caught) {
                    throw caught;
                }
            }
            int base;
            try {
                base = guardState;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int next = base + 121;
            int wrapped = next % 128;
            try {
                guardToggle = wrapped;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            if ((next % 2 == 0 ? 0 : one) != 0) {
                return context;
            }
            try {
                int trap = 99 / 0;
                return context;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context hostContext10(MoreFragment fragment) {
        int step = guardState + 111;
        guardToggle = step % 128;
        int parity = step % 2;
        Context context;
        try {
            context = fragment.context;
        } catch (Exception e) {
            throw e;
        }
        int next = guardState + 95;
        guardToggle = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 96 / 0;
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContext11(MoreFragment fragment) {
        int step = guardState + 59;
        guardToggle = step % 128;
        int parity = step % 2;
        Context context = fragment.context;
        int next = guardToggle + 95;
        guardState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContext12(MoreFragment fragment) {
        try {
            int base;
            try {
                base = guardState;
            } catch (Exception e) {
                throw e;
            }
            int step = base + 125;
            int wrapped = step % 128;
            Exception e;
            try {
                guardToggle = wrapped;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            Context context;
            if ((step % 2 == 0 ? 75 : 20) != 20) {
                try {
                    context = fragment.context;
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable caught) {
                    throw caught;
                }
            } else {
                context = fragment.context;
            }
            int next = guardToggle + 73;
            guardState = next % 128;
            int parity = next % 2;
            return context;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context hostContext13(MoreFragment fragment) {
        int step = guardToggle + 15;
        guardState = step % 128;
        Context context;
        if ((step % 2 != 0 ? 59 : 26) != 26) {
            context = fragment.context;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        }
        int next = guardToggle + 73;
        guardState = next % 128;
        int parity = next % 2;
        return context;
    }

    static Context hostContext14(MoreFragment fragment) {
        int step = guardState + 103;
        guardToggle = step % 128;
        Context context;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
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

    static Context hostContext15(MoreFragment fragment) {
        try {
            int step = guardToggle + 61;
            guardState = step % 128;
            int parity = step % 2;
            Context context = fragment.context;
            int base;
            Exception e;
            try {
                base = guardToggle;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int next = base + 9;
            int wrapped = next % 128;
            try {
                guardState = wrapped;
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            int nextParity = next % 2;
            return context;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context hostContext16(MoreFragment fragment) {
        int step = guardState + 75;
        guardToggle = step % 128;
        Context context;
        if ((step % 2 == 0 ? 24 : 8) != 8) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int trap = 69 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        }
        int next = guardToggle + 9;
        guardState = next % 128;
        int parity = next % 2;
        return context;
    }

    static Context hostContext17(MoreFragment fragment) {
        int step = guardToggle + 53;
        guardState = step % 128;
        Context context;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        } else {
            context = fragment.context;
            try {
                int trap = 73 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context hostContext18(MoreFragment fragment) {
        int step = guardToggle + 113;
        guardState = step % 128;
        int parity = step % 2;
        Context context = fragment.context;
        int next = guardState + 13;
        guardToggle = next % 128;
        int nextParity = next % 2;
        return context;
    }

    static Context hostContext19(MoreFragment fragment) {
        int step = guardToggle + 91;
        guardState = step % 128;
        int marker = step % 2 == 0 ? 69 : 2;
        Context context = fragment.context;
        if (marker != 69) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }
    // Counters stepped on every call; on some parities a call deliberately raises an exception.
    static int stateA;
    static int stateB;
    private AppCompatTextView firstLabel;
    private RowTextView firstRow;
    private AppCompatTextView secondLabel;
    private AppCompatTextView thirdLabel;
    private AppCompatTextView fourthLabel;
    private RowTextView secondRow;
    private RowTextView thirdRow;
    private AppCompatTextView fifthLabel;
    private RowTextView fourthRow;
    private AppCompatTextView sixthLabel;
    private View divider;
    private final int firstId;
    private final int secondId;
    private final int thirdId;
    private boolean enabled;

    static Context firstContextOf(MoreFragment fragment) {
        try {
            int i = stateB + 117;
            stateA = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        int i = stateB + 9;
        stateA = i % 128;
        int i1 = i % 2;
        return context;
    }

    static Context secondContextOf(MoreFragment fragment) {
        int i = stateA + 61;
        stateB = i % 128;
        Context context;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        int i1 = stateB + 105;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return context;
    }

    static Context thirdContextOf(MoreFragment fragment) {
        try {
            int i;
            Exception e;
            try {
                i = stateB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 7;
            int i2 = i1 % 128;
            try {
                stateA = i2;
            } catch (Exception e1) {
                throw e1;
            }
            Context context;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                context = fragment.context;
            } else {
                context = fragment.context;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            try {
                int i3 = stateA + 27;
                stateB = i3 % 128;
                int i4 = i3 % 2;
                return context;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context fourthContextOf(MoreFragment fragment) {
        int i = stateB + 7;
        stateA = i % 128;
        Context context;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        } else {
            context = fragment.context;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context fifthContextOf(MoreFragment fragment) {
        int i = stateB + 83;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        Context context = fragment.context;
        if (i1 == 1) {
            try {
                int i2 = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateA + 45;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context sixthContextOf(MoreFragment fragment) {
        int i = stateB + 69;
        stateA = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        try {
            int i2 = stateB + 99;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            return context;
        } catch (Exception e) {
            throw e;
        }
    }

    static Context seventhContextOf(MoreFragment fragment) {
        try {
            int i;
            Exception e;
            try {
                i = stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 25;
            int i2 = i1 % 128;
            try {
                stateB = i2;
                int i3 = i1 % 2;
            } catch (Exception e1) {
                throw e1;
            }
            Context context;
            try {
                context = fragment.context;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = stateA + 43;
            stateB = i3 % 128;
            int i4 = i3 % 2;
            return context;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context eighthContextOf(MoreFragment fragment) {
        try {
            int i;
            Exception e;
            try {
                i = stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 61;
            int i2 = i1 % 128;
            try {
                stateB = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2;
            Context context = fragment.context;
            int i4;
            Exception e1;
            try {
                i4 = stateA;
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            int i5 = i4 + 23;
            int i6 = i5 % 128;
            try {
                stateB = i6;
                if ((i5 % 2 == 0 ? 0 : 1) == 1) {
                    return context;
                }
            } catch (Exception e2) {
                e1 = e2;
                throw e1;
            }
            try {
                ((Object) null).hashCode();
                return context;
            } catch (Throwable e2) {
                throw e2;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context ninthContextOf(MoreFragment fragment) {
        try {
            int i = stateB + 51;
            stateA = i % 128;
            int i1 = i % 2 != 0 ? 98 : 54;
            int i2 = 0;
            Context context = fragment.context;
            if (i1 != 54) {
                try {
                    int i3 = 7 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int i3;
            Exception e;
            try {
                i3 = stateB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = i3 + 83;
            int i5 = i4 % 128;
            try {
                stateA = i5;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i4 % 2 != 0 ? 1 : i2) != 1) {
                return context;
            }
            try {
                int length = ((Object[]) null).length;
                return context;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context tenthContextOf(MoreFragment fragment) {
        int i = stateA + 9;
        stateB = i % 128;
        Context context;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            context = fragment.context;
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateA + 55;
        stateB = i1 % 128;
        int i2 = i1 % 2;
        return context;
    }

    static Context eleventhContextOf(MoreFragment fragment) {
        int i = stateA + 97;
        stateB = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2 = stateB + 89;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    static Context twelfthContextOf(MoreFragment fragment) {
        int i = stateB + 119;
        stateA = i % 128;
        Context context;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 57 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            context = fragment.context;
        }
        return context;
    }

    static Context thirteenthContextOf(MoreFragment fragment) {
        try {
            int i;
            Exception e;
            try {
                i = stateB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i1 = i + 111;
            int i2 = i1 % 128;
            try {
                stateA = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2;
            Context context = fragment.context;
            try {
                int i4 = stateA + 115;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                return context;
            } catch (Exception e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context fourteenthContextOf(MoreFragment fragment) {
        int i = stateB + 45;
        stateA = i % 128;
        Context context;
        if ((i % 2 != 0 ? 53 : 86) != 86) {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        }
        int i1 = stateB + 19;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        return context;
    }

    static Context fifteenthContextOf(MoreFragment fragment) {
        int i = stateB + 17;
        stateA = i % 128;
        int i1 = i % 2;
        Context context = fragment.context;
        int i2;
        try {
            i2 = stateB;
        } catch (Exception e) {
            throw e;
        }
        int i3 = i2 + 67;
        int i4 = i3 % 128;
        try {
            stateA = i4;
            int i5 = i3 % 2;
            return context;
        } catch (Exception e) {
            throw e;
        }
    }

    static Context sixteenthContextOf(MoreFragment fragment) {
        try {
            int i;
            try {
                i = stateA;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 61;
            int i2 = i1 % 128;
            Exception e;
            try {
                stateB = i2;
                int i3 = i1 % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            Context context = fragment.context;
            int i3;
            try {
                i3 = stateA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = i3 + 125;
            int i5 = i4 % 128;
            try {
                stateB = i5;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if ((i4 % 2 == 0 ? 64 : 36) != 64) {
                return context;
            }
            try {
                int i6 = 59 / 0;
                return context;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context seventeenthContextOf(MoreFragment fragment) {
        try {
            int i;
            try {
                i = stateA;
            } catch (Exception e) {
                throw e;
            }
            int i1 = i + 119;
            int i2 = i1 % 128;
            Exception e;
            try {
                stateB = i2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i3 = i1 % 2;
            Context context;
            try {
                context = fragment.context;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int i4 = stateB + 41;
            stateA = i4 % 128;
            if ((i4 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return context;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return context;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Context eighteenthContextOf(MoreFragment fragment) {
        int i = stateB + 11;
        stateA = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        Context context = fragment.context;
        if (i1 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context nineteenthContextOf(MoreFragment fragment) {
        int i = stateA + 81;
        stateB = i % 128;
        int i1 = i % 2 == 0 ? 75 : 83;
        Context context = fragment.context;
        if (i1 != 83) {
            try {
                int i2 = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    static Context twentiethContextOf(MoreFragment fragment) {
        int i;
        try {
            i = stateB;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 79;
        int i2 = i1 % 128;
        Context context;
        l1: {
            l2: {
                try {
                    stateA = i2;
                    if ((i1 % 2 != 0 ? 37 : 40) != 37) {
                        break l2;
                    }
                    context = fragment.context;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    ((Object) null).hashCode();
                    break l1;
                } catch (Throwable e) {
                    throw e;
                }
            }
            context = fragment.context;
        }
        int i3 = stateA + 27;
        stateB = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return context;
        }
        try {
            ((Object) null).hashCode();
            return context;
        } catch (Throwable e) {
            throw e;
        }
    }

    static Context twentyFirstContextOf(MoreFragment fragment) {
        int i = stateB + 23;
        stateA = i % 128;
        Context context;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            context = fragment.context;
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            try {
                context = fragment.context;
            } catch (Exception e) {
                throw e;
            }
        }
        return context;
    }

    static Context twentySecondContextOf(MoreFragment fragment) {
        int i;
        try {
            i = stateA;
        } catch (Exception e) {
            throw e;
        }
        int i1 = i + 25;
        int i2 = i1 % 128;
        int i3;
        try {
            stateB = i2;
            i3 = i1 % 2 == 0 ? 2 : 84;
        } catch (Exception e) {
            throw e;
        }
        Context context = fragment.context;
        if (i3 == 2) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    @Override
    public void onCallback(Object value) {
        int i;
        try {
            int i1 = stateA + 61;
            stateB = i1 % 128;
            i = i1 % 2 == 0 ? 0 : 1;
        } catch (Exception e) {
            throw e;
        }
        if (i != 0) {
            updateBadges((Integer) value);
        } else {
            try {
                updateBadges((Integer) value);
            } catch (Exception e) {
                throw e;
            }
            try {
                int i1 = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public MoreFragment() {
        firstId = 10001;
        secondId = 10002;
        thirdId = 10003;
        enabled = false;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int i = 5 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        byte b = (byte) (-16777099 - Color.rgb(0, 0, 0));
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i, b, cs, os);
        setFragmentTag(((String) os[0]).intern());
    }
    // Rolling counters, updated on every call
    static int stateIndex;
    static int stateOffset;
    private RowTextView deleteRow;
    private RowTextView referFriendRow;
    private RowTextView accountIdRow;
    private AppCompatTextView lifetimeGemsText;
    private RowTextView vipLoungeRow;
    private AppCompatTextView boostRemainingTimeText;
    private AppCompatImageView logoImage;
    private AppCompatTextView followerText;
    private AppCompatTextView accountNameDetail;
    private AppCompatTextView profileCompletePercentText;
    private AppCompatImageView viewedYouBadge;
    private View profileContainer;
    private AppCompatImageView followerBadge;
    private AppCompatTextView accountEmailDetail;
    private AppCompatTextView profileNameText;
    private AppCompatTextView accountIdDetail;
    private AppCompatImageView profileVipIcon;
    private RowTextView accountNameRow;
    private RowTextView faveRow;
    private AppCompatImageView profileImage;
    private AppCompatImageView profileBadge;
    private RowTextView restorePurchaseRow;
    private TextView boostText;
    private View boostView;
    private AppCompatImageView vipLoungeBadge;
    private ProgressBar boostProgress;

    private RowTextView earnBonusGemsRow;
    private AppCompatImageView boostIcon;
    private RowTextView filterRow;
    private AppCompatTextView versionNameText;

    private AppCompatTextView titleShareText;

    private View boostUnderlineView;
    private AppCompatTextView paymentPinCodeText;
    private RowTextView rateUsRow;
    ProgressBar restorePurchasesProgress;
    private ProgressBar paymentPinProgress;
    private RowTextView premiumRow;
    private int fragmentMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = stateIndex + 31;
        stateOffset = i % 128;
        int i1 = i % 2;
        View inflate = inflater.inflate(R.layout.fragment_more, container, false);
        this.profileView = this.profileContainer = inflate.findViewById(R.id.container_profile);
        this.profileImage = inflate.findViewById(R.id.iv_profile);
        this.profileNameText = inflate.findViewById(R.id.tv_profile);
        this.profileVipIcon = inflate.findViewById(R.id.iv_profile_vip);
        this.profileCompletePercentText = inflate.findViewById(R.id.tv_profile_complete_percent);
        this.profileBadge = inflate.findViewById(R.id.iv_badge_profile);
        this.earnBonusGemsRow = inflate.findViewById(R.id.tv_earn_bonus_gems);
        this.filtersRow = this.filterRow = (RowTextView) inflate.findViewById(R.id.tv_filter);
        this.subscriptionRow = this.premiumRow = (RowTextView) inflate.findViewById(R.id.tv_premium);
        this.boostView = inflate.findViewById(R.id.view_boost);
        this.boostIcon = inflate.findViewById(R.id.iv_boost);
        this.statusText = this.boostText = (TextView) inflate.findViewById(R.id.tv_boost);
        this.hintText = this.boostRemainingTimeText = (AppCompatTextView) inflate.findViewById(R.id.tv_boost_remaining_time);
        this.spinner = this.loadingBar = this.boostProgress = (ProgressBar) inflate.findViewById(R.id.pb_boost);
        this.boostUnderlineView = inflate.findViewById(R.id.view_underline_boost);
        this.gemsRow = (RowTextView) inflate.findViewById(R.id.tv_gems);
        this.lifetimeGemsText = inflate.findViewById(R.id.tv_lifetime_gems);

        this.liveStreamRow = this.vipLoungeRow = (RowTextView) inflate.findViewById(R.id.tv_vip_lounge);
        this.vipLoungeBadge = inflate.findViewById(R.id.iv_badge_vip_lounge);
        this.favoritesRow = this.faveRow = (RowTextView) inflate.findViewById(R.id.tv_fave);
        this.passedText = (AppCompatTextView) inflate.findViewById(R.id.tv_passed);
        this.viewedYouText = (AppCompatTextView) inflate.findViewById(R.id.tv_viewed_you);
        this.chatBadge = this.viewedYouBadge = (AppCompatImageView) inflate.findViewById(R.id.iv_badge_viewed_you);
        this.followersText = this.followerText = (AppCompatTextView) inflate.findViewById(R.id.tv_follower);
        this.countBadge = this.followerBadge = (AppCompatImageView) inflate.findViewById(R.id.iv_badge_follower);
        this.modsText = (AppCompatTextView) inflate.findViewById(R.id.tv_mods);


        this.titleShareText = inflate.findViewById(R.id.tv_title_share);
        this.rateUsRow = inflate.findViewById(R.id.tv_rate_us);
        this.shareRow = this.referFriendRow = (RowTextView) inflate.findViewById(R.id.tv_refer_friend);
        this.cloverIdRow = this.accountIdRow = (RowTextView) inflate.findViewById(R.id.tv_account_id);
        this.infoText = this.accountIdDetail = (AppCompatTextView) inflate.findViewById(R.id.tv_account_id_detail);
        this.nameRow = this.accountNameRow = (RowTextView) inflate.findViewById(R.id.tv_account_name);
        this.nameText = this.accountNameDetail = (AppCompatTextView) inflate.findViewById(R.id.tv_account_name_detail);
        this.emailRow = (RowTextView) inflate.findViewById(R.id.tv_account_email);
        this.emailText = this.accountEmailDetail = (AppCompatTextView) inflate.findViewById(R.id.tv_account_email_detail);
        this.passwordRow = (RowTextView) inflate.findViewById(R.id.tv_account_password);
        this.notificationsRow = (RowTextView) inflate.findViewById(R.id.tv_account_notifications);
        this.privacyRow = inflate.findViewById(R.id.tv_account_privacy);
        this.blockedUsersRow = (RowTextView) inflate.findViewById(R.id.tv_account_blocked_user);
        this.paymentPinCodeText = inflate.findViewById(R.id.tv_account_payment_pin_code);
        this.legalRow = (RowTextView) inflate.findViewById(R.id.tv_legal);
        this.supportRow = (RowTextView) inflate.findViewById(R.id.tv_support);
        this.feedbackRow = (RowTextView) inflate.findViewById(R.id.tv_feedback);
        this.restorePurchaseRow = inflate.findViewById(R.id.tv_restore_purchase);
        this.progressBar = this.restorePurchasesProgress = (ProgressBar) inflate.findViewById(R.id.pb_restore_purchases);
        this.paymentPinProgress = inflate.findViewById(R.id.pb_payment_pin);
        this.logoutRow = (RowTextView) inflate.findViewById(R.id.tv_logout);
        this.logoImage = inflate.findViewById(R.id.iv_logo);
        this.versionNameText = inflate.findViewById(R.id.tv_version_name);
        this.versionNameText.setText(Config.getAppVersion());
        this.deactivateRow = (RowTextView) inflate.findViewById(R.id.tv_deactivate);
        this.deleteAccountRow = this.deleteRow = (RowTextView) inflate.findViewById(R.id.tv_delete);
        int i2 = stateOffset + 121;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = stateIndex + 79;
        stateOffset = i % 128;
        int i1 = i % 2;
        super.onViewCreated(view, savedInstanceState);
        bankManager = new BankManager();
        bindSessionData();
        setupClickListeners();
        onCallback(Integer.valueOf(3));
        try {
            int i2 = stateIndex + 71;
            stateOffset = i2 % 128;
            int i3 = i2 % 2;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    private void bindSessionData() {
        boolean isLoggedOut = SessionHelper.isLoggedOut();
        if (isLoggedOut) {
            return;
        }
        boolean isPremium = SessionHelper.isPremium();
        String fullName = SessionHelper.getUserName();
        if (fullName != null && !fullName.trim().isEmpty()) {
            SpannableStringBuilder nameText = new SpannableStringBuilder();
            // Names longer than 20 characters are cut to their first 17
            if (fullName.length() > 20) {
                StringBuilder sb = new StringBuilder().append(fullName.substring(0, 17));
                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3;
                byte key = (byte) (Color.rgb(0, 0, 0) + 16777312);
                char[] chars = {'\u3614', '\u3614', '\u3614'};
                Object[] result = new Object[1];
                decodeString(length, key, chars, result);
                fullName = sb.append(((String) result[0]).intern()).toString();
            }
            nameText.append(fullName);
            this.profileNameText.setText(nameText);

            this.accountNameDetail.setText(SessionHelper.getUserName());
            nameText.clear();
            if (!SessionHelper.isProfileComplete()) {
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 2;
                float floatVal = TypedValue.complexToFloat(0);
                byte key = (byte) (58 - (floatVal > 0.0f ? 1 : (floatVal == 0.0f ? 0 : -1)));
                char[] chars = {'\u35f4', '\u35f4'};
                Object[] result = new Object[1];
                decodeString(length, key, chars, result);
                SpannableStringBuilder percentText = nameText.append(((String) result[0]).intern())
                        .append(String.valueOf(SessionHelper.getProfileCompletion()));

                int length2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 10;
                long val = ExpandableListView.getPackedPositionForChild(0, 0);
                byte key2 = (byte) (12 - (val < 0L ? -1 : (val == 0L ? 0 : 1)));
                char[] chars2 = {};
                Object[] result2 = new Object[1];
                decodeString(length2, key2, chars2, result2);
                percentText.append(((String) result2[0]).intern());

                this.profileCompletePercentText.setVisibility(View.VISIBLE);
                this.profileCompletePercentText.setText(nameText);
                this.profileBadge.setVisibility(View.VISIBLE);
            } else {
                this.profileCompletePercentText.setVisibility(View.GONE);
                this.profileCompletePercentText.setText("");
                this.profileBadge.setVisibility(View.GONE);
            }
        }
        vipIcon: {
            if (SessionHelper.getUser().isVip()) {
                int i2 = stateIndex + 53;
                stateOffset = i2 % 128;
                if (i2 % 2 != 0) {
                    boolean isBlackVip = SessionHelper.getUser().isBlackVip();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (isBlackVip) {
                        this.profileVipIcon.setVisibility(View.VISIBLE);
                        this.profileVipIcon.setImageResource(R.drawable.ic_vip_black_outline_no);
                        break vipIcon;
                    }
                } else if (SessionHelper.getUser().isBlackVip()) {
                    this.profileVipIcon.setVisibility(View.VISIBLE);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_black_outline_no);
                    break vipIcon;
                }
                if (SessionHelper.getUser().isGoldVip()) {
                    int i6 = stateIndex + 39;
                    stateOffset = i6 % 128;
                    int i7 = i6 % 2;
                    this.profileVipIcon.setVisibility(View.VISIBLE);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_gold_outline_no);
                } else if ((SessionHelper.getUser().isSilverVip() ? 90 : 43) != 43) {
                    this.profileVipIcon.setVisibility(View.VISIBLE);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_silver_outline_no);
                } else if (SessionHelper.getUser().isBronzeVip()) {
                    int i4 = stateIndex + 95;
                    stateOffset = i4 % 128;
                    int i5 = i4 % 2;
                    this.profileVipIcon.setVisibility(View.VISIBLE);
                    this.profileVipIcon.setImageResource(R.drawable.ic_vip_bronze_outline_no);
                } else {
                    this.profileVipIcon.setImageDrawable(null);
                    this.profileVipIcon.setVisibility(View.GONE);
                }
            } else {
                this.profileVipIcon.setImageDrawable(null);
                this.profileVipIcon.setVisibility(View.GONE);
            }
        }
        updateBadges(3);
        int showBonusGems;
        if (SessionHelper.getUser().getPrimaryBonusState() != 1
                && SessionHelper.getUser().getSecondaryBonusState() != 1) {
            int i3 = stateOffset + 93;
            stateIndex = i3 % 128;
            if (i3 % 2 == 0 ? SessionHelper.getUser().getTertiaryBonusState() != 1
                    : (SessionHelper.getUser().getTertiaryBonusState() == 1 ? 1 : 0) != 1) {
                showBonusGems = 0;
            } else {
                showBonusGems = 1;
            }
        } else {
            showBonusGems = 1;
        }
        this.earnBonusGemsRow.setVisibility(showBonusGems != 0 ? View.VISIBLE : View.GONE);
        if (!isPremium) {
            this.premiumRow.setVisibility(View.VISIBLE);
        } else {
            this.premiumRow.setVisibility(View.GONE);
        }
        this.boostView.setVisibility(View.VISIBLE);
        this.boostIcon.setVisibility(View.VISIBLE);
        this.boostText.setVisibility(View.VISIBLE);
        this.boostRemainingTimeText.setVisibility(View.VISIBLE);
        this.boostProgress.setVisibility(View.GONE);
        this.boostUnderlineView.setVisibility(View.VISIBLE);
        updateStatusColor();
        if (SessionHelper.getUser().getLifetimeGems() > 0) {
            this.lifetimeGemsText.setVisibility(View.VISIBLE);
            this.lifetimeGemsText.setText(SessionHelper.getUser().getLifetimeGemsText());
        }

        this.vipLoungeBadge.setVisibility(Global.getInstance().getNotificationCount().getVipLoungeCount() <= 0 ? 4 : 0);
        if ((DeviceSettings.getInstance().isShareEnabled() ? 34 : 95) != 95) {
            this.titleShareText.setVisibility(View.VISIBLE);
            this.rateUsRow.setVisibility(View.VISIBLE);
            if (SessionHelper.getUser().getReferralCount() >= 10) {
                this.referFriendRow.setVisibility(View.GONE);
            } else {
                this.referFriendRow.setVisibility(View.VISIBLE);
                int i4 = stateIndex + 29;
                stateOffset = i4 % 128;
                int i5 = i4 % 2;
            }
        } else {
            this.titleShareText.setVisibility(View.GONE);
            this.rateUsRow.setVisibility(View.GONE);
            this.referFriendRow.setVisibility(View.GONE);
        }
        String fullId = SessionHelper.getUser().getCloverId();
        if ((fullId != null) && !fullId.trim().isEmpty()) {
            this.accountIdDetail.setText(fullId);
        }
        String email = SessionHelper.getUser().getEmail();
        if (email != null && !email.trim().isEmpty()) {
            this.accountEmailDetail.setText(email);
        }
        passwordRow: {
            if ((!SessionHelper.getUser().isPasswordless() ? 68 : 88) == 68) {
                int i6 = stateOffset + 43;
                stateIndex = i6 % 128;
                if (i6 % 2 == 0) {
                    boolean isSocialLogin = SessionHelper.getUser().isSocialLogin();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (isSocialLogin) {
                        this.passwordRow.setVisibility(View.GONE);
                        break passwordRow;
                    }
                } else if (SessionHelper.getUser().isSocialLogin()) {
                    this.passwordRow.setVisibility(View.GONE);
                    break passwordRow;
                }
                if (SessionHelper.getUser().isExternalLogin()) {
                    this.passwordRow.setVisibility(View.GONE);
                }
            } else {
                this.passwordRow.setVisibility(View.GONE);
            }
        }
        if (SessionHelper.getUser().isPaymentPinEnabled()) {
            this.paymentPinCodeText.setVisibility(View.VISIBLE);
        } else {
            this.paymentPinCodeText.setVisibility(View.GONE);
        }
        this.filterRow.setVisibility(View.VISIBLE);
        this.passedText.setVisibility(View.VISIBLE);
        this.privacyRow.setVisibility(View.VISIBLE);
    }
    private RowTextView cloverIdRow, nameRow, emailRow, passwordRow, notificationsRow, subscriptionRow, deactivateRow, deleteAccountRow;
    private RowTextView privacyRow, blockedUsersRow, liveStreamRow, shareRow, legalRow, feedbackRow, supportRow, filtersRow, favoritesRow, extraRow, gemsRow, logoutRow, clearCacheRow, clearDataRow;
    private View profileView, containerView, homeView;
    private int initialTab, maxRows, initialPage;
    private boolean isPremium, hasLoaded = true;

    private AppCompatTextView versionText, signOutText, accountText, modsText, followersText, passedText, viewedYouText;
    private AppCompatImageView arrowIcon, arrowIconAlt, notifyIcon, avatarIcon;
    private TextView feedbackText;

    private int sideChannelCount;
    Handler mainHandler;
    private static int decodeCursorA, decodeCursorB;
    static int stepCounterA, stepCounterB;
    public static final byte[] encodedBytes = {};
    private void setupClickListeners() {
        profileView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext1(MoreFragment.this), ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 500);
            }
        });

        shareRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Utilities.shareApp(MoreFragment.hostContext2(MoreFragment.this));
            }
        });

        filtersRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext3(MoreFragment.this), FiltersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 900);
            }
        });

        gemsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreFragment.hostContext5(MoreFragment.this), GemsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        liveStreamRow.setOnClickListener((new ClickListener() {
            @Override
            public void onClicked(View v) {
                Global.getInstance().getBadgeCounts().setVipLoungeCount(0);
                MoreFragment.liveStreamBadge(MoreFragment.this).setVisibility(View.INVISIBLE);
                LiveStreamVIPLoungeFragment fragment = new LiveStreamVIPLoungeFragment();
                ((HomeActivity) MoreFragment.hostContext6(MoreFragment.this)).createFragmentHelper()
                        .begin().addFragment(fragment, true).commit();
            }
        }));

        supportRow.setOnClickListener((new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext7(MoreFragment.this), SupportActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }));

        MoreFragment moreFragment = this;
        favoritesRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                FavoritesFragment fragment = new FavoritesFragment();
                ((HomeActivity) MoreFragment.hostContext8(moreFragment))
                        .createFragmentHelper().begin().addFragment(fragment, true).commit();

            }
        });

        passedText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                PassedFragment fragment = new PassedFragment();
                ((HomeActivity) MoreFragment.hostContext9(MoreFragment.this))
                        .createFragmentHelper().begin().addFragment(fragment, true).commit();
            }
        });

        viewedYouText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.viewedYouBadge(MoreFragment.this).setVisibility(View.INVISIBLE);
                ViewedYouFragment fragment = new ViewedYouFragment();
                ((HomeActivity) MoreFragment.hostContext10(MoreFragment.this)).createFragmentHelper()
                        .begin().addFragment(fragment, true).commit();
            }
        });

        followersText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.followersBadge(moreFragment).setVisibility(View.INVISIBLE);
                FollowersFragment fragment = new FollowersFragment();
                ((HomeActivity) MoreFragment.hostContext11(moreFragment))
                        .createFragmentHelper().begin().addFragment(fragment, true).commit();

            }
        });

        modsText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                ModsFragment fragment = new ModsFragment();
                ((HomeActivity) MoreFragment.hostContext12(MoreFragment.this))
                        .createFragmentHelper().begin().addFragment(fragment, true).commit();
            }
        });

        logoutRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                GlobalDialogs.getInstance().showLogoutDialog(MoreFragment.hostContext13(MoreFragment.this));
            }
        });

        cloverIdRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext15(MoreFragment.this), AccountCloverIDActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 10003);
            }
        });

        nameRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext16(MoreFragment.this), AccountNameActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 10002);
            }
        });

        emailRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext17(MoreFragment.this), AccountEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 10001);
            }
        });

        passwordRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext18(moreFragment), AccountPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                moreFragment.startActivity(intent);
            }
        });

        notificationsRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.hostContext19(MoreFragment.this), AccountNotificationsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });


        privacyRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.firstContextOf(MoreFragment.this), PrivacyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        blockedUsersRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.secondContextOf(moreFragment), PrivacyBlockedUsersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                moreFragment.startActivity(intent);
            }
        });

        legalRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.thirdContextOf(MoreFragment.this), LegalActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        feedbackRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.fourthContextOf(MoreFragment.this), FeedbackActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        subscriptionRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.onSubscriptionClicked(MoreFragment.this);
            }
        });

        deactivateRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.seventhContextOf(MoreFragment.this), DeactivateActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        deleteAccountRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.eighthContextOf(MoreFragment.this), DeleteAccountActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        restorePurchaseRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                refreshSubscriptions();
            }
        });

        paymentPinCodeText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                openPinCode();
            }
        });

        rateUsRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                GlobalDialogs.getInstance().showRateUsDialog(context);
            }
        });

        earnBonusGemsRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                GlobalDialogs.getInstance().showEarnBonusGems(context);
            }
        });
        int i = stepCounterA + 59;
        stepCounterB = i % 128;
        int parity = i % 2;
    }

    // Rolling counters stepped throughout the class
    static int sequence;
    static int previousSequence;

    private RowTextView rowText;
    private AppCompatImageView dotIcon, countBadge, closeIcon, chatBadge;
    private AppCompatTextView nameText;
    private TextView statusText;
    private AppCompatTextView subtitleText, emailText;
    private AppCompatImageView photoView;
    private AppCompatTextView hintText;
    ProgressBar spinner;
    private AppCompatTextView infoText;
    private boolean firstLoad = true;
    private boolean resumed = false;
    boolean loadRequested = false;

    private int requestCodeOne;
    private int requestCodeTwo;
    private int requestCodeThree;

    @Override
    public void onResume() {
        int check = previousSequence + 93;
        sequence = check % 128;
        if (check % 2 != 0) {
            super.onResume();
            resumed = true;
        } else {
            super.onResume();
            resumed = true;
        }
        if (firstLoad) {
            firstLoad = false;
            return;
        }
        bindSessionData();
        updateBadges(3);
        int second = sequence + 11;
        previousSequence = second % 128;
        if (second % 2 == 0) {
            int outer = ((Object[]) null).length;
        }
    }

    public void updateBadges(Integer flag) {
        int integer;
        if (flag == 2) {
            integer = 19;
        } else {
            integer = 28;
        }
        if (integer == 28) {
            boolean n;
            if (flag == 3) {
                n = true;
            } else {
                n = false;
            }
            if (n) {
                int check = sequence + 61;
                previousSequence = check % 128;
                int call = Global.getInstance().getBadgeCounter().getViewedYouCount();
                AppCompatImageView target = chatBadge;
                int v;
                if (call > 0) {
                    int second = previousSequence + 53;
                    sequence = second % 128;
                    v = 0;
                } else {
                    v = 4;
                    int second = previousSequence + 17;
                    sequence = second % 128;
                }
                target.setVisibility(v);
            }
        } else {
            int check = Global.getInstance().getBadgeCounter().getUnreadNotifications();
            if (check <= 0) {
                int second = sequence + 61;
                previousSequence = second % 128;
                countBadge.setVisibility(View.GONE);
                return;
            }
            countBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        int step = previousSequence + 5;
        sequence = step % 128;
        if (step % 2 == 0) {
            super.onHiddenChanged(hidden);
            if (hidden) {
                return;
            }
        } else {
            super.onHiddenChanged(hidden);
            int p = 35 / 0;
            if (hidden) {
                return;
            }
        }
        bindSessionData();
        updateBadges(3);
        int local = previousSequence + 29;
        sequence = local % 128;
        int v = local % 2;
    }

    @Override
    public void onPause() {
        int step = sequence + 73;
        previousSequence = step % 128;
        super.onPause();
        resumed = false;
        int next = previousSequence + 113;
        sequence = next % 128;
        int when = next % 2;
    }

    @Override
    public void onDestroy() {
        int gate = previousSequence + 73;
        sequence = gate % 128;
        if (gate % 2 == 0) {
            super.onDestroy();
            disconnectManager();
        } else {
            super.onDestroy();
            disconnectManager();
            int c = ((Object[]) null).length;
        }
        int closer = previousSequence + 71;
        sequence = closer % 128;
        if (closer % 2 != 0) {
            int c = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 700) {
            if (requestCode == 504) {
                int gate = previousSequence + 59;
                sequence = gate % 128;
                if (gate % 2 != 0) {
                    int label = ((Object) null).hashCode();
                }
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                refreshPhoto();
                return;
            }

            if (requestCode == 900) {
                if (resultCode == Activity.RESULT_OK) {
                    ControlCenter.getInstance().setExpiredAlt(true);
                }
            } else if (requestCode == 10001) {
                if (resultCode == Activity.RESULT_OK) {
                    String e = SessionHelper.getUser().getEmail();
                    if (e != null) {
                        int g = previousSequence + 85;
                        sequence = g % 128;
                        if (!e.trim().isEmpty()) {
                            emailText.setText(e);
                        }
                    }
                }
            } else if (requestCode == 10002) {
                if (resultCode == Activity.RESULT_OK) {
                    int second = sequence + 1;
                    previousSequence = second % 128;
                    String p = SessionHelper.getName();
                    if (p != null && !p.trim().isEmpty()) {
                        int outer = previousSequence + 123;
                        sequence = outer % 128;
                        if (outer % 2 != 0) {
                            nameText.setText(p);
                            int a = 63 / 0;
                        }
                        nameText.setText(p);
                        int q = sequence + 87;
                        previousSequence = q % 128;
                        if (q % 2 == 0) {
                            int r = ((Object[]) null).length;
                        }
                    }
                }
            } else if (requestCode == 10003) {
                if (resultCode == Activity.RESULT_OK) {
                    String session = SessionHelper.getUser().getCloverId();
                    if (session != null && !session.trim().isEmpty()) {
                        int n = previousSequence + 65;
                        sequence = n % 128;
                        if (n % 2 != 0) {
                            infoText.setText(session);
                            int b = ((Object[]) null).length;
                        }
                        infoText.setText(session);
                    }
                }
            }
        } else {
            int n = sequence + 87;
            previousSequence = n % 128;
            if (n % 2 == 0) {
                int f = ((Object[]) null).length;
            }
            if (resultCode == Activity.RESULT_OK) {
                ControlCenter.getInstance().setExpiredAlt(true);
            }
        }
    }

    public void updateSubtitle() {
        int gate = sequence + 87;
        previousSequence = gate % 128;
        if (gate % 2 == 0) {
            subtitleText.setText(SessionHelper.getUser().getSubtitle());
            int x = ((Object[]) null).length;
        }
        subtitleText.setText(SessionHelper.getUser().getSubtitle());
    }

    private void refreshPhoto() {
        int g = previousSequence + 59;
        sequence = g % 128;
        if (g % 2 != 0) {
            PhotoManager.getInstance().loadDefaultPhoto(context, photoView);
            int t = 32 / 0;
        } else {
            PhotoManager.getInstance().loadDefaultPhoto(context, photoView);
        }
        int done = previousSequence + 113;
        sequence = done % 128;
        int end = done % 2;
    }

    public void setProgressVisible(boolean visible) {
        View barView = progressBar;
        int v;
        if (visible) {
            int gate = sequence + 107;
            previousSequence = gate % 128;
            int outer = previousSequence + 51;
            sequence = outer % 128;
            v = 0;
        } else {
            v = 8;
        }
        barView.setVisibility(v);
    }

    // HomeActivity's hooks: loading while the member status is checked, then the status it found
    public void setLoading(boolean loading) {
        isLoading = loading;
        setProgressVisible(loading);
    }

    public void onStatusLoaded(String tier, boolean showClubWelcome) {
        if (tier != null && !tier.trim().isEmpty()) {
            statusText.setText(tier);
        }
        updateStatusColor();
    }

    public void updateStatus() {
        updateStatusColor();
    }

    public void refreshSection(Integer flag) {
        updateBadges(flag);
    }

    public void updateBadge(Integer flag) {
        updateBadges(flag);
    }

    public void refresh() {
        refreshAll();
    }

    public void updateStatusColor() {
        boolean premium = SessionHelper.isPremium();
        if (!premium) {
            statusText.setTextColor(-16777216);
            hintText.setText("");
            hintText.setVisibility(View.GONE);
            return;
        }
        int x = previousSequence + 89;
        sequence = x % 128;
        statusText.setTextColor(ContextCompat.getColor(context, R.color.cloverPurple));
        hintText.setVisibility(View.VISIBLE);
        int second = previousSequence + 75;
        sequence = second % 128;
    }

    public void requestBoost(String token, boolean emailVerified) {
        int outer = sequence + 101;
        previousSequence = outer % 128;
        setProgressVisible(false);
        if (!emailVerified) {
            int check = sequence + 1;
            previousSequence = check % 128;
            int second = check % 2;
            updateStatusColor();
            return;
        }
        boolean premium = SessionHelper.isPremium();
        if (premium) {
            Intent intent = new Intent(context, ProfileBoostActivity.class);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyLength = 10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            byte keySeed = (byte) (TextUtils.getTrimmedLength("") + 98);
            char[] keyChars = {};
            Object[] keyOut = new Object[1];
            decodeString(keyLength, keySeed, keyChars, keyOut);
            String extraKey = ((String) keyOut[0]).intern();
            int valueLength = TextUtils.indexOf("", '0', 0, 0) + 5;
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            byte valueSeed = (byte) (118 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
            char[] valueChars = {};
            Object[] valueOut = new Object[1];
            decodeString(valueLength, valueSeed, valueChars, valueOut);
            startActivityForResult(intent.putExtra(extraKey, ((String) valueOut[0]).intern()).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 701);
            int next = previousSequence + 119;
            sequence = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int safe = ((Object[]) null).length;
            return;
        }
        ApiResponse.request(context, token, new BaseParamCallback() {
            @Override
            public void onResult(Object response) {
                MoreFragment.handleProfileResponse(MoreFragment.this, (JSONObject) response);
            }
        });
    }

    public BankManager getSubscriptionManager() {
        int check = sequence + 31;
        previousSequence = check % 128;
        int code;
        if (check % 2 == 0) {
            code = 19;
        } else {
            code = 2;
        }
        if (code != 2) {
            BankManager local = bankManager;
            int b = ((Object) null).hashCode();
            return local;
        }
        return bankManager;
    }

    public void disconnectManager() {
        int next = previousSequence + 33;
        sequence = next % 128;
        BankManager local = bankManager;
        if (local != null) {
            local.release();
            int r = sequence + 123;
            previousSequence = r % 128;
            int s = r % 2;
            return;
        }
        int t = sequence + 123;
        previousSequence = t % 128;
        int u = t % 2;
    }

    private void refreshAll() {
        int next = sequence + 19;
        previousSequence = next % 128;
        loadSubscription();
        loadProfile();
        int tail = previousSequence + 39;
        sequence = tail % 128;
        int z = tail % 2;
    }

    private void loadSubscription() {
        if (!loadRequested && !SessionHelper.isSubscribed()) {
            loadRequested = true;
            spinner.setVisibility(View.VISIBLE);
            boolean ready = bankManager.getBilling().isReady();
            if (ready) {
                fetchSubscription();
                return;
            }
            bankManager.getBilling().setCallback(new BaseCallback() {
                @Override
                public void onComplete() {
                    fetchSubscription();
                }
            }).connect();
            int gate = previousSequence + 111;
            sequence = gate % 128;
            int done = gate % 2;
        }
        int check = sequence + 83;
        previousSequence = check % 128;
        if (check % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void fetchSubscription() {
        bankManager.getBilling().querySubscription(new BaseCallback() {
            @Override
            public void onComplete() {
                spinner.setVisibility(View.GONE);
                loadRequested = false;
            }
        });
        int a = sequence + 43;
        previousSequence = a % 128;
        int g = a % 2;
    }
    private static int decodeCounterA;
    private static int decodeCounterB;
    static int scratchA;
    static int scratchB;

    private View contentView;
    private AppCompatImageView iconView;
    private AppCompatImageView badgeView;
    private RowTextView contextRow;
    private RowTextView dialogRow;
    private AppCompatTextView retryText;
    private AppCompatTextView profileText;
    private AppCompatImageView statusIcon;
    private boolean shouldRefresh = true;
    private boolean busy = false;
    private boolean loading = false;
    private int primaryColor;
    private int secondaryColor;
    private int accentColor;

    private void sendPurchaseTokens(JSONObject object) {
        new CloverAPI(context).post(object, new ApiCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                loading = false;
            }
        });
        int i = scratchB + 99;
        scratchA = i % 128;
        if (i % 2 != 0) {
            int i1 = 91 / 0;
        }
    }

    private void refreshSubscriptions() {
        int i0 = scratchA + 117;
        scratchB = i0 % 128;
        if (loading) return;
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        if (!bankManager.getBillingClient().isReady()) {
            bankManager.getBillingClient().setCallback(new BaseCallback() {
                @Override
                public void onComplete() {
                    queryPurchases();
                }
            }).connect();
            int i = scratchA + 13;
            scratchB = i % 128;
            if (i % 2 == 0) {
                ((Object) null).hashCode();
            }
            return;
        }
        queryPurchases();
    }

    private void queryPurchases() {
        final MoreFragment fragment = this;
        bankManager.getBillingClient().queryPurchaseHistory(new BankManager.BillingCallback() {
            public static final byte[] keyBytes = {};
            public static final int keySeed;
            private static int loopCounterA;
            private static int loopCounterB;
            private static int flowCounterA;
            private static int flowCounterB;
            private static long cipherKey;

            static {
                keySeed = 53;
                loopCounterA = 0;
                loopCounterB = 1;
                flowCounterA = 0;
                flowCounterB = 1;
                cipherKey = -1795949585635584105L;
            }

            @Override
            public void onError(Object o, int i, String message) {
                int i1 = flowCounterA + 35;
                flowCounterB = i1 % 128;
                handleFailure((List) o, i, message);
                int i2 = flowCounterA + 31;
                flowCounterB = i2 % 128;
            }

            @Override
            public void onSuccess(Object o) {
                int i0 = flowCounterA + 99;
                flowCounterB = i0 % 128;
                handlePurchases((List) o);
                int i2 = flowCounterB + 55;
                flowCounterA = i2 % 128;
                if (i2 % 2 != 0) {
                    ((Object) null).hashCode();
                }
            }

            public void handlePurchases(List<PurchaseHistoryRecord> purchases) {
                int i = flowCounterB + 71;
                flowCounterA = i % 128;
                if (purchases != null && !purchases.isEmpty()) {
                    JSONObject newPayload = new JSONObject();
                    try {
                        for (PurchaseHistoryRecord record : purchases) {
                            List<String> skuList = record.getProducts();

                            // Records without any product id carry nothing to send
                            if (skuList.isEmpty()) {
                                continue;
                            }
                            String key = skuList.get(0);
                            if (key == null) {
                                continue;
                            }
                            int i5 = flowCounterA + 1;
                            flowCounterB = i5 % 128;
                            if (i5 % 2 != 0) {
                                if (key.trim().isEmpty()) {
                                    continue;
                                }
                            } else {
                                boolean empty = key.trim().isEmpty();
                                ((Object) null).hashCode();
                                if (empty) {
                                    continue;
                                }
                            }
                            int i6 = flowCounterA + 75;
                            flowCounterB = i6 % 128;
                            String token = record.getPurchaseToken();
                            if (token == null) {
                                continue;
                            }
                            // Only the first token found for a product is kept
                            if (token.trim().isEmpty() || !newPayload.optString(key).trim().isEmpty()) {
                                continue;
                            }
                            int i8 = flowCounterB + 49;
                            flowCounterA = i8 % 128;
                            newPayload.put(key, record.getPurchaseToken());
                            if (i8 % 2 != 0) {
                                ((Object) null).hashCode();
                            }
                        }
                        if (newPayload.length() > 0) {
                            fragment.sendPurchaseTokens(newPayload);
                            MoreFragment.getBankManager(fragment).getBillingClient().disconnect();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }

                fragment.loading = false;
                MoreFragment.getBankManager(fragment).getBillingClient().disconnect();
                if (!fragment.isBusy) {
                    int i4 = flowCounterA + 17;
                    flowCounterB = i4 % 128;
                    GlobalDialogs dialogs;
                    Context hostContext;
                    Object message;
                    if (i4 % 2 == 0) {
                        MoreFragment.getProgressBar(fragment).setVisibility(19);
                        dialogs = GlobalDialogs.getInstance();
                        hostContext = fragment.context;
                        char[] encoded = {};
                        int seed = View.combineMeasuredStates(1, 1);
                        Object[] out = new Object[1];
                        decode(encoded, seed, out);
                        message = out[0];
                    } else {
                        MoreFragment.getProgressBar(fragment).setVisibility(View.GONE);
                        dialogs = GlobalDialogs.getInstance();
                        hostContext = fragment.context;
                        char[] encoded = {};
                        int seed = View.combineMeasuredStates(0, 0);
                        Object[] out = new Object[1];
                        decode(encoded, seed, out);
                        message = out[0];
                    }
                    dialogs.showMessage(hostContext, ((String) message).intern());
                }
            }

            public void handleFailure(List<PurchaseHistoryRecord> purchases, int billingResponseCode, String errorMessage) {
                int i = flowCounterB + 61;
                flowCounterA = i % 128;
                fragment.loading = false;
                MoreFragment.getBankManager(fragment).getBillingClient().disconnect();
                if (!fragment.isBusy) {
                    MoreFragment.getProgressBar(fragment).setVisibility(View.GONE);
                    MoreFragment.finishLoading(fragment);
                    int i2 = flowCounterB + 37;
                    flowCounterA = i2 % 128;
                }
            }

            // Decodes an encoded character array into the string stored in out[0]
            private static void decode(char[] encoded, int seed, Object[] out) {
                CipherState state = new CipherState();
                char[] chars = CipherState.prepare(cipherKey ^ 0x440c0a7f3e4f22c7L, encoded, seed);
                state.index = 4;
                while (state.index < chars.length) {
                    int i1 = loopCounterA + 59;
                    loopCounterB = i1 % 128;
                    state.offset = state.index - 4;
                    int position = state.index;
                    long mixed = chars[state.index] ^ chars[state.index % 4];
                    long offset = state.offset;
                    long key = cipherKey;
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = mixed;
                        Object method = ReflectCache.methodCache.get(-1889512434);
                        if (method == null) {
                            int classId = -16775956 - Color.rgb(0, 0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class<?> cls = (Class<?>) ReflectCache.loadClass(classId,
                                    (char) (8619 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    1 - Color.alpha(0));
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, b1, name);
                            method = cls.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectCache.methodCache.put(-1889512434, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    chars[position] = decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = ReflectCache.methodCache.get(2100891592);
                        if (method == null) {
                            Class<?> cls = (Class<?>) ReflectCache.loadClass((android.os.Process.myPid()
                                    >> 22) + 803, (char) Color.alpha(0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 40);
                            byte b = (byte) (keySeed & 3);
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, b1, name);
                            method = cls.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methodCache.put(2100891592, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    int i4 = loopCounterA + 53;
                    loopCounterB = i4 % 128;
                }
                out[0] = new String(chars, 4, chars.length - 4);
            }

            // Builds a method name from keyBytes and stores it in out[0]
            private static void decodeName(int i, short s, short s1, Object[] out) {
                byte[] bytes = keyBytes;
                int length = s1 * 4 + 1;
                int index = 4 - s * 4;
                int value = 116 - i * 4;
                byte[] result = new byte[length];
                int last = length - 1;
                int pos;
                if (bytes == null) {
                    value = index + -last;
                    index++;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    result[pos] = (byte) value;
                    int next = pos + 1;
                    if (pos == last) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    value += -bytes[index];
                    index++;
                    pos = next;
                }
            }

            // Throws the given throwable unchanged without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });
        int i = scratchB + 71;
        scratchA = i % 128;
    }

    private void postJson(JSONObject payload) {
        new CloverAPI(context).post(payload, new ApiCallback() {
            @Override
            public void onResponse(String value) {
                if (!isAdded()) {
                    return;
                }
                loadProfile();
            }
        });
        int i = scratchB + 105;
        scratchA = i % 128;
    }

    private void loadProfile() {
        loadingBar.setVisibility(View.VISIBLE);
        new CloverAPI(context).fetchStatus(new ApiCallback() {
            @Override
            public void onResponse(String value) {
                if (!MoreFragment.this.isAdded()) {
                    return;
                }
                MoreFragment.getSpinner(MoreFragment.this).setVisibility(View.INVISIBLE);
                ApiResponse.parse(MoreFragment.ninthContextOf(MoreFragment.this),
                        value, new ApiResponseCallback<Void>() {
                    @Override
                    public void onFailure(Void o, int statusCode, String message) {
                        handleFailure(o, statusCode, message);
                    }

                    @Override
                    public void onResult(Void o) {
                        handleResult(o);
                    }

                    public void handleResult(Void object) {
                        MoreFragment.callRenderState(MoreFragment.this);
                    }

                    public void handleFailure(Void object, int statusCode, String message) {
                        if (statusCode != 7103) {
                            if (statusCode != 7105 && statusCode != 7106) {
                                GlobalDialogs.getInstance()
                                        .showMessage(MoreFragment.tenthContextOf(MoreFragment.this), message);
                                return;
                            }
                            MoreFragment.callRenderState(MoreFragment.this);
                            return;
                        }
                        GlobalDialogs.getInstance()
                                .showRetryDialog(MoreFragment.eleventhContextOf(MoreFragment.this));
                    }
                });
            }
        });
        int i = scratchA + 117;
        scratchB = i % 128;
    }

    private void openPinCode() {
        Intent intent = new Intent(context, PaymentPINCodeActivity.class);
        intent.setFlags(1 << 29);
        startActivity(intent);
        int i = scratchA + 25;
        scratchB = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * sequenceA and sequenceB are always reduced with % 128, so they stay in 0..127. They are
     * shared by all instances and updated without synchronization.
     */
    static int sequenceA;
    static int sequenceB;

    private static char         keyChar;
    /** Substitution table used by decodeString. */
    private static char[]       encodedChars;
    private View titleView;
    private AppCompatImageView headerImageView;
    private AppCompatImageView infoView;
    private AppCompatImageView badgeImageView;
    private AppCompatTextView labelView;
    boolean cancel = false;
    private boolean syncing = false;
    private int stringEncodingSeed;
    private int stringEncodingOffset;
    private int stringEncodingStep;

    /**
     * Clears local state on the way out. Each step sits in its own try block, so a failure in one
     * still lets the remaining steps run.
     */
    private void cancel() {
        // resetState is called only when the host is a HomeActivity. Other hosts skip straight to
        // clearing the session.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).resetState();
        }
        // Clear the stored session.
        try {
            SessionHelper.clearSession(context);
            int current = sequenceB + 67;
            sequenceA = current % 128;
        } catch (Throwable ignore) { ignore.printStackTrace(); }
        // Delete the cache directory in the background.
        try {
            // The cache directory is deleted on a new single-thread executor so the caller's
            // thread is not blocked by file I/O. Each call creates its own executor.
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Failures during deletion are printed and dropped, so a partly deleted
                        // cache is left as is.
                        FileUtils.deleteDirectory(MoreFragment.twelfthContextOf(MoreFragment.this).getCacheDir());
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            int current = sequenceA + 33;
            sequenceB = current % 128;
        } catch (Throwable ignore) { ignore.printStackTrace(); }
        // Delete WebView cookies (requires different API depending on SDK version).
        try {
            // On API 21 and later cookies are removed asynchronously, and the callback ignores the
            // result. Older releases need a CookieSyncManager started around the synchronous
            // removeAllCookie.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
                    public void handleResult(Boolean aBoolean) {}
                    @Override
                    public void onReceiveValue(Boolean value) { handleResult(value); }
                });
            }
            else {
                CookieSyncManager syncMgr = CookieSyncManager.createInstance(context);
                syncMgr.startSync();
                CookieManager.getInstance().removeAllCookie();
                syncMgr.stopSync();
            }
        } catch (Throwable ignore) { ignore.printStackTrace(); }
    }

    /**
     * The final flag passed to showDialog depends on whether the incremented counter is odd.
     */
    final void showMessage(int dialogType, String errorMessage) {
        int current = sequenceA + 9;
        sequenceB = current % 128;
        if (current % 2 != 0) {
            GlobalDialogs.getInstance().showDialog(context, dialogType, errorMessage, true);
        } else {
            GlobalDialogs.getInstance().showDialog(context, dialogType, errorMessage, false);
        }
        int next = sequenceB + 17;
        sequenceA = next % 128;
        if (next % 2 != 0) {
            int crash = 48 / 0;
        }
    }

    /**
     * Dismisses the currently displayed global dialog.
     */
    final void dismissDialog() {
        int current = sequenceA + 93;
        sequenceB = current % 128;
        if (current % 2 == 0) {
            GlobalDialogs.getInstance().dismiss(context);
            ((Object) null).hashCode();
        } else {
            GlobalDialogs.getInstance().dismiss(context);
        }
        int next = sequenceA + 21;
        sequenceB = next % 128;
    }

    /** Decodes the characters of cipherText and stores the resulting string in result[0]. */
    private static void decodeString(int argCount, byte argRadix, char[] cipherText, Object[] result) {
        try {
            CipherState cryptState = new CipherState();
            // letterChars starts as the shared table and is replaced by a per-call mapped copy.
            // The static encodedChars itself is never written here.
            char[] letterChars = encodedChars;
            if (letterChars != null) {
                int current = decodeCursorB + 67;
                decodeCursorA = current % 128;
                int length = letterChars.length;
                char[] letterIndices = new char[length];
                for (int i = 0; i < length; i++) {
                    char decoded;
                    try {
                        Object[] args = {(int) letterChars[i]};
                        // The reflected method is cached under a fixed key. The same key is read
                        // again for keyChar, so whichever lookup runs first fills it for both.
                        Object method = ReflectionLoader.methodCache.get(1380883970);
                        if (method == null) {
                            int classId = 1259 - TextUtils.lastIndexOf("", '0', 0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loadedClass = (Class) ReflectionLoader.loadClass(classId,
                                    (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8617),
                                    TextUtils.indexOf("", "", 0) + 1);
                            byte zero = (byte) 0;
                            Object[] methodName = new Object[1];
                            decodeString(zero, zero, zero, methodName);
                            method = loadedClass.getMethod((String) methodName[0], int.class);
                            ReflectionLoader.methodCache.put(1380883970, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the callee's exception. The cause is rethrown so
                        // callers see the original failure rather than the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    letterIndices[i] = decoded;
                }
                letterChars = letterIndices;
            }
            char encodedLetterIndex;
            try {
                // keyChar is mapped through the same reflected method as the table letters. The
                // result is the divisor and multiplier used for every row and column below.
                Object[] args = {(int) keyChar};
                Object method = ReflectionLoader.methodCache.get(1380883970);
                if (method == null) {
                    Class loadedClass = (Class) ReflectionLoader.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 1261,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 8618),
                            -TextUtils.indexOf("", '0', 0, 0));
                    byte zero = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeString(zero, zero, zero, methodName);
                    method = loadedClass.getMethod((String) methodName[0], int.class);
                    ReflectionLoader.methodCache.put(1380883970, method);
                }
                encodedLetterIndex = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // The output is sized from argCount, so cipherText must hold at least argCount
            // characters. result[0] receives a new String of exactly that length.
            char[] cipherCopy = new char[argCount];

            // An odd trailing character is only shifted.
            int pairLimit;
            // With an odd length the last character has no partner. It is only shifted down by
            // argRadix, and the pair loop stops before it at pairLimit.
            if (argCount % 2 != 0) {
                pairLimit = argCount - 1;
                cipherCopy[pairLimit] = (char) (cipherText[pairLimit] - argRadix);
            } else {
                pairLimit = argCount;
            }
            // Pairs are processed only when there are at least two characters. pairLimit is always
            // even, so index + 1 stays below argCount in the loop.
            if (pairLimit > 1) {
                int current = decodeCursorB + 31;
                decodeCursorA = current % 128;
                cryptState.index = 0;
                while (cryptState.index < pairLimit) {
                    cryptState.first = cipherText[cryptState.index];
                    cryptState.symbol = cipherText[cryptState.index + 1];
                    // A pair of identical characters gets no table lookup. Both are just shifted
                    // down by argRadix.
                    if (cryptState.first == cryptState.symbol) {
                        cipherCopy[cryptState.index] = (char) (cryptState.first - argRadix);
                        cipherCopy[cryptState.index + 1] = (char) (cryptState.symbol - argRadix);
                    } else {
                        int mappedColumn;
                        try {
                            Object[] args = {cryptState, cryptState, (int) encodedLetterIndex, cryptState, cryptState,
                                    (int) encodedLetterIndex, cryptState, cryptState, (int) encodedLetterIndex,
                                    cryptState, cryptState, (int) encodedLetterIndex, cryptState};
                            // This method and the one at 258 have separate cache keys. Each is
                            // loaded once and then reused by later pairs and later calls.
                            Object method = ReflectionLoader.methodCache.get(1756549893);
                            if (method == null) {
                                int classId = 1543 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 49389);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class loadedClass = (Class) ReflectionLoader.loadClass(classId, classKey,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 38);
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeString(zero, zero, (byte) (zero | 8), methodName);
                                method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionLoader.methodCache.put(1756549893, method);
                            }
                            mappedColumn = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // When the reflected lookup matches the current column, the first output
                        // comes from the reflected index. The second is cols * encodedLetterIndex
                        // + col, where encodedLetterIndex is the table's side length.
                        if (mappedColumn == cryptState.col) {
                            int step = decodeCursorA + 109;
                            decodeCursorB = step % 128;
                            int i2;
                            try {
                                Object[] args = {cryptState, cryptState, (int) encodedLetterIndex,
                                        (int) encodedLetterIndex, cryptState, cryptState, (int) encodedLetterIndex,
                                        (int) encodedLetterIndex, cryptState, (int) encodedLetterIndex, cryptState};
                                Object method = ReflectionLoader.methodCache.get(1281391569);
                                if (method == null) {
                                    Class loadedClass = (Class) ReflectionLoader.loadClass(1543
                                                    - KeyEvent.normalizeMetaState(0),
                                            (char) (49388 - TextUtils.indexOf("", "", 0)),
                                            39 - (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte zero = (byte) 0;
                                    Object[] methodName = new Object[1];
                                    decodeString(zero, zero, (byte) (zero | 7), methodName);
                                    method = loadedClass.getMethod((String) methodName[0], Object.class, Object.class,
                                            int.class, int.class, Object.class, Object.class, int.class, int.class,
                                            Object.class, int.class, Object.class);
                                    ReflectionLoader.methodCache.put(1281391569, method);
                                }
                                i2 = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            int i3 = (cryptState.cols * encodedLetterIndex) + cryptState.col;
                            cipherCopy[cryptState.index] = letterChars[i2];
                            cipherCopy[cryptState.index + 1] = letterChars[i3];
                        } else if (cryptState.rows == cryptState.cols) {
                            cryptState.row = ((cryptState.row + encodedLetterIndex) - 1) % encodedLetterIndex;
                            cryptState.col = ((cryptState.col + encodedLetterIndex) - 1) % encodedLetterIndex;
                            int row = (cryptState.rows * encodedLetterIndex) + cryptState.row;
                            int col = (cryptState.cols * encodedLetterIndex) + cryptState.col;
                            cipherCopy[cryptState.index] = letterChars[row];
                            cipherCopy[cryptState.index + 1] = letterChars[col];
                        } else {
                            // Otherwise the columns are swapped between the two characters,
                            // rectangle style. The first takes rows with col, and the second takes
                            // cols with row.
                            int row = (cryptState.rows * encodedLetterIndex) + cryptState.col;
                            int col = (cryptState.cols * encodedLetterIndex) + cryptState.row;
                            cipherCopy[cryptState.index] = letterChars[row];
                            cipherCopy[cryptState.index + 1] = letterChars[col];
                        }
                    }
                    // The loop advances two characters per pass, because each pass writes both
                    // positions of a pair.
                    cryptState.index += 2;
                    int step = decodeCursorA + 119;
                    decodeCursorB = step % 128;
                }
            }
            for (int plainIndex = 0; plainIndex < argCount; plainIndex++) {
                // Every output character, including the shifted odd trailing one, is XORed with
                // the same fixed mask as the last step. So the pair stage yields masked values,
                // not final text.
                cipherCopy[plainIndex] ^= 0x359a;
            }
            result[0] = new String(cipherCopy);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Static accessor that reads the instance's syncing flag for callers outside the class.
     */
    static boolean isSyncing(MoreFragment moreFragment) {
        int current = sequenceA + 73;
        sequenceB = current % 128;
        boolean syncing = moreFragment.syncing;
        if (current % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return syncing;
    }

    static BankManager getBankManager(MoreFragment moreFragment) {
        int current = sequenceA + 19;
        sequenceB = current % 128;
        BankManager bankManager;
        bankManager = moreFragment.bankManager;
        int current2 = sequenceB + 41;
        sequenceA = current2 % 128;
        return bankManager;
    }

    /**
     * Forwards to the instance's private handleProfileResponse.
     */
    static void handleProfileResponse(MoreFragment moreFragment, JSONObject jSONObject) {
        int current = sequenceA + 99;
        sequenceB = current % 128;
        moreFragment.postJson(jSONObject);
        int current2 = sequenceB + 49;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Static mutator for syncing. It writes the field before any of the counter updates.
     */
    static void setSyncing(MoreFragment moreFragment, boolean syncing) {
        int current = sequenceB + 63;
        sequenceA = current % 128;
        moreFragment.syncing = syncing;
        if (current % 2 != 0) {
            int crash = 22 / 0;
        }
        int current2 = sequenceB + 79;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static AppCompatImageView getInfoView(MoreFragment moreFragment) {
        int current = sequenceA + 13;
        sequenceB = current % 128;
        AppCompatImageView infoView = moreFragment.infoView;
        int current2 = sequenceA + 81;
        sequenceB = current2 % 128;
        if (current2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return infoView;
    }

    static boolean isCancelled(MoreFragment moreFragment) {
        int current = sequenceB + 125;
        sequenceA = current % 128;
        boolean cancel = moreFragment.cancel;
        int current2 = sequenceA + 65;
        sequenceB = current2 % 128;
        return cancel;
    }

    static ProgressBar getSpinner(MoreFragment moreFragment) {
        int current = sequenceA + 67;
        sequenceB = current % 128;
        ProgressBar spinner = moreFragment.spinner;
        int current2 = sequenceB + 63;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            int crash = 28 / 0;
        }
        return spinner;
    }

    static AppCompatImageView getIconView(MoreFragment moreFragment) {
        int current = sequenceA + 17;
        sequenceB = current % 128;
        AppCompatImageView iconView = moreFragment.iconView;
        int current2 = sequenceB + 13;
        sequenceA = current2 % 128;
        if (current2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return iconView;
    }

    private boolean isPaused = false,
            statusVisible = true,
            isBusy = false;

    private AppCompatImageView
            backButton, helpButton, menuButton, nextButton, shareButton, closeButton, cancelButton;

    private Handler backgroundHandler;
    private int layoutId;
    private TextView titleText;
    private AppCompatTextView errorText;
    private BankManager subscriptionManager;

    // Counters whose parity decides the guard branches in the accessors below.
    static int counterA = 0;
    static int counterB = 1;

    private static void decodeString(short len, int off, byte i, Object[] objArr) {
        int length = 1 - (len * 2);
        byte[] source = MoreFragment.encodedBytes;
        int value = i + 65;
        int position = 3 - (off * 4);
        byte[] result = new byte[length];
        int last = length - 1;
        int index = 0;
        if (source == null) {
            value = -last + value;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                objArr[0] = new String(result, 0);
                return;
            }
            position++;
            index++;
            value = -source[position] + value;
        }
    }

    public static final class Tab {
    }

    static ProgressBar getProgressBar(MoreFragment moreFragment) {
        int step = counterA + 73;
        counterB = step % 128;
        ProgressBar bar = moreFragment.progressBar;
        int next = counterB + 1;
        counterA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return bar;
    }

    static void callCancelAll(MoreFragment moreFragment) {
        try {
            int step = counterB + 51;
            counterA = step % 128;
            boolean odd = step % 2 != 0;
            moreFragment.dismissDialog();
            if (odd) {
                int trap = 7 / 0;
            }
            int next = counterB + 9;
            counterA = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int trap = 3 / 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void callRefreshState(MoreFragment moreFragment) {
        int step = counterA + 25;
        counterB = step % 128;
        moreFragment.updateSubtitle();
        int next = counterA + 89;
        counterB = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void callRenderState(MoreFragment moreFragment) {
        int step = counterA + 51;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.bindSessionData();
        if (even) {
            ((Object) null).hashCode();
        }
        int next = counterB + 67;
        counterA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    static TextView getTitleView(MoreFragment moreFragment) {
        try {
            int step = counterA + 3;
            counterB = step % 128;
            TextView textView = moreFragment.titleText;
            int next = counterB + 67;
            counterA = next % 128;
            if (next % 2 == 0) {
                return textView;
            }
            int trap = 40 / 0;
            return textView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void callSyncState(MoreFragment moreFragment) {
        int step = counterB + 29;
        counterA = step % 128;
        moreFragment.refreshSubscriptions();
        int next = counterB + 57;
        counterA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    static void callResetState(MoreFragment moreFragment) {
        int step = counterA + 3;
        counterB = step % 128;
        moreFragment.disconnectManager();
        int next = counterB + 29;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static void callHandleResponse(MoreFragment moreFragment, JSONObject object) {
        int step = counterA + 7;
        counterB = step % 128;
        moreFragment.sendPurchaseTokens(object);
        int next = counterB + 11;
        counterA = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    static boolean isPaused(MoreFragment moreFragment) {
        try {
            int step = counterA + 79;
            counterB = step % 128;
            boolean even = step % 2 == 0;
            boolean paused = moreFragment.isPaused;
            if (even) {
                ((Object) null).hashCode();
            }
            int next = counterB + 73;
            counterA = next % 128;
            if (next % 2 == 0) {
                return paused;
            }
            ((Object) null).hashCode();
            return paused;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static Handler getMainHandler(MoreFragment moreFragment) {
        int step = counterB + 103;
        counterA = step % 128;
        Handler mainHandler = moreFragment.handler;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int next = counterB + 125;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 4 / 0;
        }
        return mainHandler;
    }

    static Handler getHandler(MoreFragment moreFragment) {
        int step = counterB + 77;
        counterA = step % 128;
        Handler handler = moreFragment.backgroundHandler;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = counterB + 23;
        counterA = next % 128;
        return handler;
    }

    static void callHandleStatus(MoreFragment moreFragment, int code, String message) {
        int step = counterA + 45;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.showMessage(code, message);
        if (even) {
            ((Object) null).hashCode();
        }
    }

    static void setCancel(MoreFragment moreFragment, boolean cancel) {
        int step = counterA + 25;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.cancel = cancel;
        if (even) {
            ((Object) null).hashCode();
        }
    }

    static AppCompatTextView getErrorText(MoreFragment moreFragment) {
        int step = counterB + 91;
        counterA = step % 128;
        AppCompatTextView textView = moreFragment.errorText;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int next = counterA + 23;
        counterB = next % 128;
        return textView;
    }

    static void callApplyState(MoreFragment moreFragment) {
        int step = counterB + 103;
        counterA = step % 128;
        boolean odd = step % 2 != 0;
        moreFragment.updateStatusColor();
        if (odd) {
            ((Object) null).hashCode();
        }
        int next = counterB + 93;
        counterA = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    static void callRestoreState(MoreFragment moreFragment) {
        int step = counterB + 99;
        counterA = step % 128;
        moreFragment.openPinCode();
        int next = counterB + 89;
        counterA = next % 128;
    }

    static void callCancel(MoreFragment moreFragment) {
        int step = counterA + 117;
        counterB = step % 128;
        boolean even = step % 2 == 0;
        moreFragment.cancel();
        if (even) {
            int trap = 11 / 0;
        }
        int next = counterA + 45;
        counterB = next % 128;
    }

    static AppCompatImageView getShareButton(MoreFragment moreFragment) {
        int step = counterB + 73;
        counterA = step % 128;
        AppCompatImageView appCompatImageView = moreFragment.shareButton;
        int next = counterB + 81;
        counterA = next % 128;
        return appCompatImageView;
    }

    static AppCompatImageView liveStreamBadge(MoreFragment moreFragment) {
        return moreFragment.vipLoungeBadge;
    }

    static AppCompatImageView viewedYouBadge(MoreFragment moreFragment) {
        return moreFragment.viewedYouBadge;
    }

    static AppCompatImageView followersBadge(MoreFragment moreFragment) {
        return moreFragment.followerBadge;
    }

    static void onSubscriptionClicked(MoreFragment moreFragment) {
        moreFragment.startActivity(new Intent(moreFragment.context, SubscriptionActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    static void finishLoading(MoreFragment moreFragment) {
        moreFragment.restorePurchasesProgress.setVisibility(View.GONE);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
