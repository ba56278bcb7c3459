package co.calvotro.clover.More.view;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.FileManager.PhotoManager;
import co.calvotro.clover.MS.Network.ApiResponse;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.Purchase.view.ProfileBoostActivity;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.ControlCenter;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.customviews.RowTextView;
import org.json.JSONObject;

public class MoreFragment extends BasicFragment implements BaseParamCallback {

    // Rolling counters stepped throughout the class
    static int sequence;
    static int previousSequence;

    private RowTextView rowText;
    private AppCompatImageView dotIcon, countBadge, closeIcon, chatBadge;
    private AppCompatTextView nameText;
    private TextView statusText;
    private AppCompatTextView subtitleText, emailText;
    private ProgressBar progressBar;
    private BankManager bankManager;
    private AppCompatImageView arrowIcon, photoView;
    private AppCompatTextView hintText;
    ProgressBar spinner;
    private AppCompatTextView infoText;
    private boolean firstLoad = true;
    private boolean resumed = false;
    boolean loadRequested = false;

    private final int requestCodeOne;
    private final int requestCodeTwo;
    private final int requestCodeThree;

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
        clearPending();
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
                int call = Global.getInstance().getBadgeCounter().getChatCount();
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
            int check = Global.getInstance().getBadgeCounter().getNotificationCount();
            if (check <= 0) {
                int second = sequence + 61;
                previousSequence = second % 128;
                countBadge.setVisibility(8);
                return;
            }
            countBadge.setVisibility(0);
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
        clearPending();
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
                if (resultCode != -1) {
                    return;
                }
                refreshPhoto();
                return;
            }

            if (requestCode == 900) {
                if (resultCode == -1) {
                    ControlCenter.getInstance().setExpiredAlt(true);
                }
            } else if (requestCode == 10001) {
                if (resultCode == -1) {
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
                if (resultCode == -1) {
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
                if (resultCode == -1) {
                    String session = SessionHelper.getUser().getInfo();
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
            if (resultCode == -1) {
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
            PhotoManager.getInstance().loadDefaultProfile(context, photoView);
            int t = 32 / 0;
        } else {
            PhotoManager.getInstance().loadDefaultProfile(context, photoView);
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

    public void updateStatusColor() {
        boolean premium = SessionHelper.getSession().getAccount().isPremium();
        if (!premium) {
            statusText.setTextColor(-16777216);
            hintText.setText("");
            hintText.setVisibility(8);
            return;
        }
        int x = previousSequence + 89;
        sequence = x % 128;
        statusText.setTextColor(ContextCompat.getColor(context, R.color.cloverPurple));
        hintText.setVisibility(0);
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
        boolean premium = SessionHelper.getSession().getAccount().isPremium();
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
                MoreFragment.handleBoostResponse(MoreFragment.this, (JSONObject) response);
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
            local.disconnect();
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
        refreshStatus();
        int tail = previousSequence + 39;
        sequence = tail % 128;
        int z = tail % 2;
    }

    private void loadSubscription() {
        if (!loadRequested && !SessionHelper.isSubscribed()) {
            loadRequested = true;
            spinner.setVisibility(0);
            boolean ready = bankManager.getBilling().isReady();
            if (ready) {
                fetchSubscription();
                return;
            }
            bankManager.getBilling().connect(new BaseCallback() {
                @Override
                public void onComplete() {
                    MoreFragment.onBoostCheckDone(MoreFragment.this);
                }
            }).start();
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
                spinner.setVisibility(8);
                loadRequested = false;
            }
        });
        int a = sequence + 43;
        previousSequence = a % 128;
        int g = a % 2;
    }
}
