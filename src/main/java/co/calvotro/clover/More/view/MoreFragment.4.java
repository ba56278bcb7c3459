package co.calvotro.clover.More.view;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import co.calvotro.clover.Activity.HomeActivity;
import co.calvotro.clover.Discover.view.FiltersActivity;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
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
import co.calvotro.clover.Purchase.BankManager;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Global;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.CloverDialog;
import co.calvotro.clover.customviews.GlobalDialogs;
import co.calvotro.clover.customviews.RowTextView;

import java.lang.reflect.Method;
import unnamed.DecodeState;
import unnamed.MethodCache;

public class MoreFragment extends BasicFragment implements BaseParamCallback {
    private RowTextView cloverIdRow, nameRow, emailRow, passwordRow, notificationsRow, subscriptionRow, deactivateRow, deleteAccountRow;
    private RowTextView privacyRow, blockedUsersRow, liveStreamRow, shareRow, legalRow, feedbackRow, supportRow, filtersRow, favoritesRow, extraRow, gemsRow, logoutRow, clearCacheRow, clearDataRow;
    private Handler uiHandler;
    private BankManager bankManager;
    private View profileView, containerView, homeView;
    private ProgressBar loadingBar;
    private final int initialTab, maxRows, initialPage;
    private boolean isPremium, hasLoaded = true;

    private AppCompatTextView versionText, signOutText, accountText, modsText, followersText, passedText, viewedYouText;
    private AppCompatImageView arrowIcon, arrowIconAlt, notifyIcon, avatarIcon;
    private TextView feedbackText;

    private int sideChannelCount;
    Handler mainHandler;
    private static int decodeCursorA, decodeCursorB;
    static int stepCounterA, stepCounterB;
    public static final byte[] encodedBytes = {};
    public static final int decodeKey;
    private void setupClickListeners() {
        profileView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.profileContext(MoreFragment.this), ProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 500);
            }
        });

        shareRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Utilities.shareApp(MoreFragment.shareContext(MoreFragment.this));
            }
        });

        filtersRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.filtersContext(MoreFragment.this), FiltersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 900);
            }
        });

        extraRow.setOnClickListener((View v) -> {
            String url = getString(R.string.base_url_marketing) + getString(R.string.extra_url);
            CustomTabsService.openUrl(getContext(), url, R.color.text_black, R.color.white);
        });

        homeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) MoreFragment.menuActivity(MoreFragment.this)).positionPanel(true);

            }
        });

        gemsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreFragment.gemsContext(MoreFragment.this), GemsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        liveStreamRow.setOnClickListener((new ClickListener() {
            @Override
            public void onClicked(View v) {
                Global.getInstance().getBadgeCounts().setLiveStreamCount(0);
                MoreFragment.liveStreamBadge(MoreFragment.this).setVisibility(View.INVISIBLE);
                LiveStreamVIPLoungeFragment fragment = new LiveStreamVIPLoungeFragment();
                ((HomeActivity) MoreFragment.liveStreamActivity(MoreFragment.this)).getNavigator()
                        .beginTransaction().push(fragment).commit();
            }
        }));

        supportRow.setOnClickListener((new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.supportContext(MoreFragment.this), SupportActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }));

        MoreFragment moreFragment = this;
        favoritesRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                FavoritesFragment fragment = new FavoritesFragment();
                ((HomeActivity) MoreFragment.favoritesActivity(moreFragment))
                        .getNavigator().beginTransaction().push(fragment).commit();

            }
        });

        passedText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                PassedFragment fragment = new PassedFragment();
                ((HomeActivity) MoreFragment.passedActivity(MoreFragment.this))
                        .getNavigator().beginTransaction().push(fragment).commit();
            }
        });

        viewedYouText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.viewedYouBadge(MoreFragment.this).setVisibility(View.INVISIBLE);
                ViewedYouFragment fragment = new ViewedYouFragment();
                ((HomeActivity) MoreFragment.viewedYouActivity(MoreFragment.this)).getNavigator()
                        .beginTransaction().push(fragment).commit();
            }
        });

        followersText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.followersBadge(moreFragment).setVisibility(View.INVISIBLE);
                FollowersFragment fragment = new FollowersFragment();
                ((HomeActivity) MoreFragment.followersActivity(moreFragment))
                        .getNavigator().beginTransaction().push(fragment).commit();

            }
        });

        modsText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                ModsFragment fragment = new ModsFragment();
                ((HomeActivity) MoreFragment.modsActivity(MoreFragment.this))
                        .getNavigator().beginTransaction().push(fragment).commit();
            }
        });

        logoutRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                GlobalDialogs.getInstance().showLogoutDialog(MoreFragment.logoutContext(MoreFragment.this));
            }
        });

        clearCacheRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                GlobalDialogs.getInstance().showClearCacheDialog(MoreFragment.clearCacheContext(MoreFragment.this));
            }
        });

        cloverIdRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.cloverIdContext(MoreFragment.this), AccountCloverIDActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 10001);
            }
        });

        nameRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.nameContext(MoreFragment.this), AccountNameActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 10002);
            }
        });

        emailRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.emailContext(MoreFragment.this), AccountEmailActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 10003);
            }
        });

        passwordRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.passwordContext(moreFragment), AccountPasswordActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                moreFragment.startActivity(intent);
            }
        });

        notificationsRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.notificationsContext(MoreFragment.this), AccountNotificationsActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });


        privacyRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.privacyContext(MoreFragment.this), PrivacyActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        blockedUsersRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.blockedUsersContext(moreFragment), PrivacyBlockedUsersActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                moreFragment.startActivity(intent);
            }
        });

        signOutText.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.onSignOutClicked(MoreFragment.this);
            }
        });

        legalRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.legalContext(MoreFragment.this), LegalActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        feedbackRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.feedbackContext(MoreFragment.this), FeedbackActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        subscriptionRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                MoreFragment.onSubscriptionClicked(MoreFragment.this);
            }
        });

        clearDataRow.setOnClickListener(new ClickListener() {

            public static final byte[] encodedBytes = {};
            public static final int encodedSeed = 244;


            private static int firstCounter = 0; private static int secondCounter = 1;

            private static int stepResult = 0; private static int cursor = 1; private static int charKey = 1932100728;

            @Override
            public void onClicked(View v) {
                GlobalDialogs.getInstance().dismissAll();
                CloverDialog.Builder builder = new CloverDialog.Builder(MoreFragment.clearDataDialogContext(MoreFragment.this));
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int messageLength = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 33;
                char[] messageChars = {};
                int messageRotation = KeyEvent.keyCodeFromString("") + 7;
                int messageOffset = 266 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] message = new Object[1];
                decodeText(messageLength, messageChars, true, messageRotation, messageOffset, message);
                CloverDialog.Builder withMessage = builder.setMessage(((String) message[0]).intern());
                DialogInterface.OnClickListener onPositive = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MoreFragment.clearData(MoreFragment.this);
                        Utilities.handleDataCleared(MoreFragment.clearDataContext(MoreFragment.this));
                    }
                };
                int positiveLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 6;
                char[] positiveChars = {};
                int positiveRotation = 3 - View.getDefaultSize(0, 0);
                int positiveOffset = TextUtils.getCapsMode("", 0, 0) + 251;
                Object[] positiveText = new Object[1];
                decodeText(positiveLength, positiveChars, true, positiveRotation, positiveOffset, positiveText);
                CloverDialog.Builder withPositive = withMessage.setPositiveButton(((String) positiveText[0]).intern(), onPositive, R.color.text_red);
                int negativeLength = 6 - KeyEvent.normalizeMetaState(0);
                char[] negativeChars = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int negativeRotation = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5;
                int negativeOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 242;
                Object[] negativeText = new Object[1];
                decodeText(negativeLength, negativeChars, false, negativeRotation, negativeOffset, negativeText);
                CloverDialog dialog = withPositive.setNegativeButton(((String) negativeText[0]).intern(), null, R.color.text_blue)
                        .build();
                GlobalDialogs.getInstance().show(dialog);
                int step = cursor + 45;
                stepResult = step % 128;
                int parity = step % 2;
            }

            // Decodes obfuscated text at runtime through reflectively resolved helpers.
            private static void decodeText(int length, char[] encoded, boolean reverse, int rotation, int offset, Object[] out) {
                DecodeState state = new DecodeState();
                char[] decoded = new char[length];
                state.index = 0;
                while (state.index < length) {
                    state.current = encoded[state.index];
                    decoded[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char shifted = decoded[position];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) shifted;
                        Object method = MethodCache.methods.get(1741952746);
                        if (method == null) {
                            method = ((Class) MethodCache.loadClass(1739
                                    - TextUtils.getCapsMode("", 0, 0), (char) (Color.alpha(0) + 1012),
                                    android.os.Process.getGidForName("") + 63)).getMethod("", int.class, int.class);
                            MethodCache.methods.put(1741952746, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(throwable);
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = state;
                        args[0] = state;
                        Object method = MethodCache.methods.get(1215437583);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass(1540
                                    - (KeyEvent.getMaxKeyCode() >> 16),
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 30485),
                                    Color.argb(0, 0, 0, 0) + 1);
                            byte zero = (byte) 0;
                            byte minusOne = (byte) (zero - 1);
                            Object[] name = new Object[1];
                            decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            MethodCache.methods.put(1215437583, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(throwable);
                    }
                    int step = firstCounter + 69;
                    secondCounter = step % 128;
                    int parity = step % 2;
                }
                if ((rotation > 0 ? 85 : 45) != 45) {
                    state.rotation = rotation;
                    char[] rotated = new char[length];
                    System.arraycopy(decoded, 0, rotated, 0, length);
                    System.arraycopy(rotated, 0, decoded, length - state.rotation, state.rotation);
                    System.arraycopy(rotated, state.rotation, decoded, 0, length - state.rotation);
                }
                if ((reverse ? 77 : 67) == 77) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] args = new Object[2];
                            args[1] = state;
                            args[0] = state;
                            Object method = MethodCache.methods.get(1215437583);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int classId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1539;
                                char classKey = (char) (View.combineMeasuredStates(0, 0) + 30485);
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) MethodCache.loadClass(classId, classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeName(zero, minusOne, (byte) (minusOne + 1), name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(1215437583, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw rethrow(cause);
                            }
                            throw rethrow(throwable);
                        }
                    }
                    decoded = reversed;
                }
                String text = new String(decoded);
                int step = secondCounter + 89;
                firstCounter = step % 128;
                if ((step % 2 != 0 ? 82 : 42) != 42) {
                    try {
                        int length2 = ((Object[]) null).length;
                        out[0] = text;
                        return;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                out[0] = text;
            }

            // Builds the name of a reflectively resolved method from the encoded bytes.
            private static void decodeName(byte base, short start, int length, Object[] out) {
                int size = length * 3 + 1;
                byte[] source = encodedBytes;
                int value = 104 - base * 4;
                int position = start + 4;
                byte[] result = new byte[size];
                int written;
                if (source == null) {
                    value += size;
                    written = 0;
                } else {
                    written = 0;
                }
                while (true) {
                    result[written] = (byte) value;
                    if (++written == size) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    position++;
                    value = source[position] + value;
                }
            }

            // Rethrows any throwable unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        });

        deactivateRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.deactivateContext(MoreFragment.this), DeactivateActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });

        deleteAccountRow.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                Intent intent = new Intent(MoreFragment.deleteAccountContext(MoreFragment.this), DeleteAccountActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        int i = stepCounterA + 59;
        stepCounterB = i % 128;
        int parity = i % 2;
    }
}
