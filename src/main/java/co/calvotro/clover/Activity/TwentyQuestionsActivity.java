/*
 * Runs a 20-question quiz where each question offers two opposite statements, saves the user's
 * picks and compares them with another user's picks. The user's own answers come from the session
 * and the partner's from a profile-questions API call. Both are kept as "question:choice" strings,
 * where choice 1 is the top statement, 2 the bottom one and 0 a skip. loadLabels builds the queue
 * of unplayed questions, showState switches between the play, thanks, ask and compare panels, and
 * the answer buttons add to answerEntries while advancing the shared iterator. On finish, changed
 * answers are rebuilt into a 20-entry string and posted to the server; on success the session copy
 * is replaced.
 */
package co.calvotro.clover.Activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.calvotro.clover.Adapters.TwentyQuestionsCompareAdapter;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.ModelClasses.BadgeProfileEnum;
import co.calvotro.clover.NotificationCenter.Messages.view.LaunchedMessageActivity;
import co.calvotro.clover.Profile.EarnedBadgeManager;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Analytic.AnalyticTracker;
import co.calvotro.clover.Utilities.CloverAPI;
import co.calvotro.clover.Utilities.CloverApiBaseClient;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;
import co.calvotro.clover.Utilities.Utilities;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Screen host whose layout comes from getLayoutID; the close button ib_close is inherited from
 * AbsTVActivity.
 */
public class TwentyQuestionsActivity extends AbsTVActivity {
    /**
     * Number of questions; drives the progress segment width, the label loops and the length of
     * the string saved in finish.
     */
    private int questionCount = 20;
    /**
     * Width of one progress-bar segment, the screen width divided by questionCount; a 1080 px wide
     * screen gives 54 px per question.
     */
    private int pixelsPerQuestion = 0;
    /**
     * Maps a 1-based question number to the statement on the top button, filled only with
     * questions still to be played.
     */
    private TreeMap<Integer, String> topLabels = new TreeMap<>();
    /**
     * Same keys as topLabels, holding the bottom-button statements.
     */
    private TreeMap<Integer, String> botLabels = new TreeMap<>();
    /**
     * Width the progress bar animates toward; set in showQuestion and read by
     * animateProgressRunnable.
     */
    private int targetWidth = 0;
    /**
     * Question currently on screen; the answer and skip buttons record their choice against this
     * number.
     */
    int currentQuestion = 1;
    /**
     * Count of questions answered or skipped so far, used to size the progress bar.
     */
    int answeredCount = 0;
    /**
     * User's answers as "question:choice" strings; entries loaded by addAnswers never hold choice
     * 0, but skips made on this screen add "n:0".
     */
    ArrayList<String> answerEntries = new ArrayList<>();
    /**
     * Partner's answers in the same format, with skipped entries already filtered out by
     * addAnswers.
     */
    ArrayList<String> partnerAnswers = new ArrayList<>();
    /**
     * Walks the keys of topLabels in ascending order; each next() yields the next question to
     * show, and loadLabels rebuilds it whenever the label maps are refilled.
     */
    Iterator<Integer> answerIterator;
    private Button topButton;
    private Button botButton;
    private Button playNowButton;
    private Button compareAnswersButton;
    private Button playAgainButton;
    private Button askToPlayButton;
    private TextView skipButton;
    private TextView playQuestionText;
    private TextView askToPlayText;
    /**
     * Set by any answer, skip or reset; finish uploads answers only when this is true.
     */
    boolean answersChanged = false;
    /**
     * While true, the overflow button does not open the message screen.
     */
    boolean messageLocked = false;
    private LinearLayout playScreenHolder;
    private LinearLayout playNowHolder;
    private LinearLayout askToPlayHolder;
    private LinearLayout thanksHolder;
    private ImageButton overflowButton;
    private TwentyQuestionsCompareAdapter compareAdapter;
    private RecyclerView compareList;
    private ArrayList<TwentyQuestionsComparedObject> comparedItems;
    TwentyQuestionUserObject userObject;
    View answerProgress;
    LinearLayout errorLoadingHolder;
    private CloverAPI apiClient;
    /**
     * Set from Utilities.isUnavailable at creation; when true no views are wired and onResume
     * skips setVisible(true).
     */
    private boolean unavailable = false;

    /**
     * Read from the "from_edit_profile" extra; when true no partner is fetched, the thanks panel
     * hides the compare button, and refreshState uses the own-profile rules.
     */
    private boolean fromEditProfile = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup below is skipped when the check reports unavailable, so every field keeps its
        // default.
        unavailable = Utilities.isUnavailable(TwentyQuestionsActivity.this);
        if(!unavailable){
            apiClient = new CloverAPI(this);

            /*Determine the distance of each segment of the bar*/
            pixelsPerQuestion = getResources().getDisplayMetrics().widthPixels / questionCount;

            /*find views and set click listener*/
            answerProgress = findViewById(R.id.answer_progress);
            botButton = (Button) findViewById(R.id.btn_twenty_questions_bot);
            topButton = (Button) findViewById(R.id.btn_twenty_questions_top);
            playNowButton = (Button) findViewById(R.id.btn_play_now);
            playAgainButton = (Button) findViewById(R.id.btn_play_again);
            askToPlayButton = (Button) findViewById(R.id.btn_ask_to_play);
            compareAnswersButton = (Button) findViewById(R.id.btn_compare_answers);
            skipButton = (TextView) findViewById(R.id.btn_skip);
            playQuestionText = (TextView) findViewById(R.id.txt_play_question_with);
            askToPlayText = (TextView) findViewById(R.id.txt_ask_to_play);
            overflowButton = (ImageButton) findViewById(R.id.ib_overflow_chat);
            compareList = (RecyclerView) findViewById(R.id.rv_twenty_questions_compare);
            errorLoadingHolder = (LinearLayout) findViewById(R.id.ll_error_loading);
            playScreenHolder = (LinearLayout) findViewById(R.id.play_screen_holder);
            playNowHolder = (LinearLayout) findViewById(R.id.play_now_holder);
            thanksHolder = (LinearLayout) findViewById(R.id.thanks_for_playing_holder);
            askToPlayHolder = (LinearLayout) findViewById(R.id.ask_to_play_holder);
            // Partner to compare with, passed as a Parcelable extra; when it is null, no partner
            // answers are fetched.
            userObject = getIntent().getParcelableExtra("20 question user");
            fromEditProfile = getIntent().getBooleanExtra("from_edit_profile", fromEditProfile);
            // Tapping the error panel retries the partner fetch, with the same response handling
            // as the first request further down.
            errorLoadingHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userObject != null) {
                        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
                        new CloverAPI(TwentyQuestionsActivity.this).getProfileQuestions(userObject.userId, new ApiAskCallback() {
                            @Override
                            public void onResponse(String result) {
                                findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                                try {
                                    JSONObject jsonObj = new JSONObject(result);
                                    // Only status code "2000" counts as success; any other code
                                    // reveals the error panel so the user can tap to retry. A
                                    // JSONException is only printed, which leaves the overlay
                                    // hidden and no panel chosen.
                                    switch (jsonObj.getJSONObject("status").getString("code")) {
                                        case "2000":
                                            String answers = jsonObj.getString("questions");
                                            addAnswers(answers, true);
                                            refreshState();
                                            break;
                                        default:
                                            findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                                            errorLoadingHolder.setVisibility(View.VISIBLE);
                                            break;
                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }

                            }
                        });
                    }
                }
            });
            overflowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the message screen for the partner with an empty "20 Questions" extra.
                    if (!messageLocked) {
                        final String recipientId = userObject.userId;
                        Intent intent = new Intent(TwentyQuestionsActivity.this, LaunchedMessageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("user_id", recipientId);
                        intent.putExtra("20 Questions", "");
                        startActivity(intent);
                    }
                }
            });
            askToPlayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String recipientId = userObject.userId;
                    Intent intent = new Intent(TwentyQuestionsActivity.this, LaunchedMessageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_id", recipientId);
                    // Same target as the overflow button, but the "20 Questions" extra carries an
                    // invitation text.
                    intent.putExtra("20 Questions", "Want to play 20 Questions?");
                    startActivity(intent);
                }
            });
            playNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts at the first question left in answerIterator.
                    showState(State.DIRECTPLAYSESSION);
                }
            });
            compareAnswersButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Counts only real answers (choice 1 or 2), so skips do not count toward the
                    // minimum of five.
                    int ganswered = 0;
                    for (int i = 0; i < answerEntries.size(); i++) {
                        if (answerEntries.get(i).split(":")[1].equals("1") || answerEntries.get(i).split(":")[1].equals("2")) {
                            ganswered++;
                        }
                    }
                    // With five or more answers, the partner's count picks the next panel: five or
                    // more shows the comparison, fewer shows the invite panel.
                    if (ganswered >= 5) {
                        if (partnerAnswers.size() >= 5) {
                            showState(State.COMPARE);
                        } else {
                            showState(State.ASK);
                        }
                    } else {
                        if(!isFinishing()) {
                            GlobalDialogs.getInstance().showDialog(TwentyQuestionsActivity.this, null, "You must answer at least 5 questions to continue", "ANSWER MORE QUESTIONS", R.color.text_blue, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Confirming resets the progress bar, reloads all 20
                                    // questions, clears every answer and restarts play; finish
                                    // later uploads the cleared set.
                                    answerProgress.getLayoutParams().width = 0;
                                    answerProgress.requestLayout();
                                    loadLabels(true);
                                    answerEntries.clear();
                                    answeredCount = 0;
                                    answersChanged = true;
                                    showState(State.DIRECTPLAYSESSION);
                                }
                            }, "CANCEL", R.color.text_blue, null, null, false);
                        }
                    }
                }
            });
            playAgainButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isFinishing()){
                        // Asks for confirmation before a full reset; the confirm handler performs
                        // the same reset as the compare-answers dialog.
                        GlobalDialogs.getInstance().showDialog(TwentyQuestionsActivity.this, "PLAY AGAIN", "This will reset all your answers. Are you sure you want to continue?", "PLAY AGAIN", R.color.text_blue, new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                answerProgress.getLayoutParams().width = 0;
                                answerProgress.requestLayout();
                                loadLabels(true);
                                answerEntries.clear();
                                answeredCount = 0;
                                answersChanged = true;
                                showState(State.DIRECTPLAYSESSION);
                            }
                        }, "CANCEL", R.color.text_blue, null, null, false);
                    }
                }
            });
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records a skip ("n:0") for the current question, then shows the next
                    // question, or the thanks panel once the iterator is empty. answeredCount
                    // rises before showQuestion, so the bar grows by one segment per tap.
                    if (answerIterator.hasNext()) {
                        answersChanged = true;
                        answeredCount++;
                        String entryStr = String.valueOf(currentQuestion) + ":" + "0";
                        answerEntries.add(entryStr);
                        showQuestion(answerIterator.next());
                    } else {
                        answersChanged = true;
                        answeredCount++;
                        String entryStr = String.valueOf(currentQuestion) + ":" + "0";
                        answerEntries.add(entryStr);
                        showState(State.THANKSFORPLAYING);
                    }
                }
            });
            topButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records choice 1 for the current question; otherwise the flow matches the
                    // skip handler.
                    if (answerIterator.hasNext()) {
                        answersChanged = true;
                        answeredCount++;
                        String entryStr = String.valueOf(currentQuestion) + ":" + "1";
                        answerEntries.add(entryStr);
                        showQuestion(answerIterator.next());
                    } else {
                        answersChanged = true;
                        answeredCount++;
                        String entryStr = String.valueOf(currentQuestion) + ":" + "1";
                        answerEntries.add(entryStr);
                        showState(State.THANKSFORPLAYING);
                    }
                }
            });
            botButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records choice 2 for the current question, in the same flow as the other two
                    // buttons.
                    if (answerIterator.hasNext()) {
                        answersChanged = true;
                        answeredCount++;
                        String entryStr = String.valueOf(currentQuestion) + ":" + "2";
                        answerEntries.add(entryStr);
                        showQuestion(answerIterator.next());
                    } else {
                        answersChanged = true;
                        answeredCount++;
                        String entryStr = String.valueOf(currentQuestion) + ":" + "2";
                        answerEntries.add(entryStr);
                        showState(State.THANKSFORPLAYING);
                    }
                }
            });
            ib_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The user's own saved answers load first, so loadLabels and refreshState see them
            // before any partner data arrives.
            addAnswers(SessionHelper.getInstance().getQuestions(), false);
            // From the edit-profile flow there is no partner, so a panel is shown at once;
            // otherwise a panel appears only after the partner fetch succeeds.
            if (!fromEditProfile) {
                if (userObject != null) {
                    String otherUserId = userObject.userId;
                    findViewById(R.id.ll_fullscreen_progress).setVisibility(View.VISIBLE);
                    // Shows a full-screen progress overlay while the partner's answers load; on
                    // success they go into partnerAnswers and refreshState picks the panel.
                    new CloverAPI(TwentyQuestionsActivity.this).getProfileQuestions(otherUserId, new ApiAskCallback() {
                        @Override
                        public void onResponse(String result) {
                            findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                switch (jsonObj.getJSONObject("status").getString("code")) {
                                    case "2000":
                                        String answers = jsonObj.getString("questions");
                                        addAnswers(answers, true);
                                        refreshState();
                                        break;
                                    default:
                                        findViewById(R.id.ll_fullscreen_progress).setVisibility(View.GONE);
                                        errorLoadingHolder.setVisibility(View.VISIBLE);
                                        break;

                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                refreshState();
            }
        }
    }

    @Override
    protected int getLayoutID(){
        return R.layout.activity_twenty_question;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on every resume, including when the screen is unavailable.
        AnalyticTracker.trackScreen("20questions");
        if (!unavailable) {
            setVisible(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes through finish so that changed answers are uploaded.
        finish();
    }

    @Override
    public void finish() {
        // Builds and sends the upload only if something changed; the activity finishes at once
        // without waiting for the response.
        if (answersChanged) {
            // Orders entries by question number; a later entry for the same question replaces an
            // earlier one because put overwrites the key.
            final TreeMap<Integer, String> sortedAnswers = new TreeMap<>();
            for (int i = 0; i < answerEntries.size(); i++) {
                sortedAnswers.put(Integer.parseInt(answerEntries.get(i).split(":")[0]), answerEntries.get(i).split(":")[1]);
            }
            String questions = "";
            // Emits one "i:choice" pair per question, separated by commas with none after the
            // last, and sends 0 for questions with no entry. For entries "1:1" and "3:2" the
            // result is "1:1,2:0,3:2,4:0,...,20:0".
            for (int i = 1; i <= questionCount; i++) {
                if (sortedAnswers.containsKey(i)) {
                    if (sortedAnswers.containsValue("1") || sortedAnswers.containsValue("2")) {
                        if (i == questionCount) {
                            questions = questions.concat(String.valueOf(i) + ":" + sortedAnswers.get(i));
                        } else {
                            questions = questions.concat(String.valueOf(i) + ":" + sortedAnswers.get(i) + ",");
                        }
                    }
                } else {
                    if (i == questionCount) {
                        questions = questions.concat(String.valueOf(i) + ":" + "0");
                    } else {
                        questions = questions.concat(String.valueOf(i) + ":" + "0" + ",");
                    }
                }
            }
            CloverApiBaseClient client = new CloverAPI(TwentyQuestionsActivity.this);
            final String finalQuestions = questions;
            ApiAskCallback apiAskCallbackNew = new ApiAskCallback() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject jsonObj = new JSONObject(result.toString());
                        switch (jsonObj.getJSONObject("status").getString("code")) {
                            case "2000":
                                // The session copy changes only on status "2000", so a failed
                                // upload keeps the old answers in the session.
                                SessionHelper.getInstance().setQuestions(finalQuestions);
                                EarnedBadgeManager badgeManager = EarnedBadgeManager.getInstance();
                                // Runs the badge check after the session holds the new answers.
                                if (badgeManager.checkOpenBookBadge(TwentyQuestionsActivity.this)) {
                                    badgeManager.showBadgeActivity(TwentyQuestionsActivity.this, BadgeProfileEnum.OPENBOOK.NUM);
                                }
                                if (!TextUtils.isEmpty(SessionHelper.getInstance().getQuestions())) {
                                    String[] answers = SessionHelper.getInstance().getQuestions().split(",");
                                    for (String answer : answers) {
                                        String ans = answer.split(":")[1];
                                        if (ans.equals("1")) {
                                        } else if (ans.equals("2")) {
                                        }
                                    }
                                }
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            Map<String, Object> params = new TreeMap<>();
            params.put("questions", questions);
            // Posts the built string as the "questions" parameter to "profile/set_questions".
            client.sendRequest("profile/set_questions", "POST", "User", params, apiAskCallbackNew);
        }
        super.finish();
    }

    /**
     * Parses a comma-separated "question:choice" string into the partner's or the user's list and
     * drops entries with choice 0. Empty strings, "null" and strings of two characters or fewer
     * are ignored. For example, "1:0,2:1,3:2" appends "2:1" and "3:2".
     */
    final void addAnswers(String answerStr, boolean isPartnersAnswers) {
        if (!TextUtils.isEmpty(answerStr) && !answerStr.equals("null") && answerStr.length() > 2) {
            String[] answers = answerStr.split(",");
            for (String answer : answers) {
                if (!answer.split(":")[1].equals("0")) {
                    if (isPartnersAnswers) {
                        partnerAnswers.add(answer);
                    } else {
                        answerEntries.add(answer);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the queue of unplayed questions, then picks a panel from the answer counts. From
     * edit profile, no answers shows the play prompt, 1 to 19 resumes at the first unanswered
     * question, and exactly 20 shows thanks. Otherwise fewer than 5 shows the play prompt, and at
     * 5 or more the partner needs 5 for the comparison or else the invite panel appears; 7 own and
     * 3 partner answers lead to ASK.
     */
    final void refreshState() {
        answeredCount = answerEntries.size();
        loadLabels(false);
        if (fromEditProfile) {
            if (answerEntries.size() <= 0) {
                showState(State.PLAYNOW);
            } else if (answerEntries.size() < 20) {
                showState(State.DIRECTPLAYSESSION);
            } else if (answerEntries.size() == 20) {
                showState(State.THANKSFORPLAYING);
            }
        } else {
            if (answerEntries.size() < 5) {
                showState(State.PLAYNOW);
            } else if (answerEntries.size() >= 5) {
                if (partnerAnswers.size() >= 5) {
                    showState(State.COMPARE);
                } else {
                    showState(State.ASK);
                }
            }
        }
    }

    /**
     * Sets the progress target to one segment per answered question and puts the given question's
     * two statements on the buttons. With 54 px segments and 3 answers, the bar animates to 162
     * px. The runnable is posted to the view, so the animation starts when the view's queue runs
     * it.
     */
    final void showQuestion(int questionNumber) {
        targetWidth = pixelsPerQuestion * (answeredCount);
        answerProgress.post(animateProgressRunnable);
        currentQuestion = questionNumber;
        topButton.setText(topLabels.get(questionNumber));
        botButton.setText(botLabels.get(questionNumber));
    }

    /**
     * Fills the label maps with the questions still to be played
     */
    final void loadLabels(boolean loadAllLabels) {
        // Index i holds question i+1, so topLabel[i - 1] pairs with question i; both arrays must
        // stay in the same order with questionCount entries.
        String[] topLabel = "I\u2019m messy,I\u2019m predictable,I prefer intelligence,I\u2019m\nbook\nsmart,Life is great,I help others,I kiss on a first date,I like books,I feel confident,I experiment in bed,I\u2019m a social butterfly,I prefer to live in a house,I\u2019m easily stressed,I\u2019m a leader,I\u2019d rather have sex,Vacation,PC,Friends,Fast food,I like physical activity".split(",");
        String[] botLabel = "I\u2019m organized,I\u2019m spontaneous,I prefer good looks,I\u2019m\nstreet\nsmart,Life could be better,I help myself,I shake hands,I like movies,I feel insecure,I stick to routine,I\u2019m a wallflower,I prefer to live in an apartment,I take things in stride,I\u2019m a follower,I\u2019d rather have love,Staycation,Mac,Family,Home-cooked meals,I like my couch".split(",");
        // Both maps are cleared before refilling, and answerIterator is rebuilt afterwards on both
        // paths, so any earlier iterator is replaced.
        topLabels.clear();
        botLabels.clear();
        // true loads every question; it is used after a reset, once answerEntries is about to be
        // cleared.
        if (loadAllLabels) {
            for (int i = 0; i < topLabel.length; i++) {
                topLabels.put(i + 1, topLabel[i]);
                botLabels.put(i + 1, botLabel[i]);
            }
            answerIterator = topLabels.keySet().iterator();
        } else {
            // Otherwise only unanswered numbers are kept: with answers for 1, 2 and 5, the
            // iterator yields 3, 4, then 6 through 20.
            List<Integer> ints = new ArrayList<>();
            for (int i = 0; i < answerEntries.size(); i++) {
                ints.add(Integer.parseInt(answerEntries.get(i).split(":")[0]));
            }
            Collections.sort(ints);
            for (int i = 1; i <= questionCount; i++) {
                if (!ints.contains(i)) {
                    topLabels.put(i, topLabel[i - 1]);
                    botLabels.put(i, botLabel[i - 1]);
                }
            }
            answerIterator = topLabels.keySet().iterator();
        }
    }

    /**
     * Each case changes only the views it names. DIRECTPLAYSESSION takes the next question from
     * answerIterator, so at least one question must be left.
     */
    final void showState(State state) {
        switch (state) {
            case PLAYNOW:
                if (fromEditProfile) {
                    playQuestionText.setText("Play 20 Questions to see your\nmost compatible matches!");
                    playNowHolder.setVisibility(View.VISIBLE);
                } else {
                    // userObject must be non-null here and in ASK, because its name is formatted
                    // into the text.
                    playQuestionText.setText(String.format("Play 20 Questions to see how much you have in common with %s",userObject.name));
                    playNowHolder.setVisibility(View.VISIBLE);
                }
                break;
            case DIRECTPLAYSESSION:
                thanksHolder.setVisibility(View.GONE);
                playNowHolder.setVisibility(View.GONE);
                skipButton.setVisibility(View.VISIBLE);
                playScreenHolder.setVisibility(View.VISIBLE);
                showQuestion(answerIterator.next());
                break;
            case THANKSFORPLAYING:
                skipButton.setVisibility(View.GONE);
                playScreenHolder.setVisibility(View.GONE);
                thanksHolder.setVisibility(View.VISIBLE);
                // Players who came from their own profile have no one to compare with, so the
                // compare button is hidden for them.
                compareAnswersButton.setVisibility(fromEditProfile ? View.GONE : View.VISIBLE);
                break;
            case ASK:
                thanksHolder.setVisibility(View.GONE);
                askToPlayText.setText(String.format("Sorry, %s hasn't played 20\nQuestions yet", userObject.name));
                // The button keeps its layout text when no pronoun is set.
                if (!TextUtils.isEmpty(userObject.pronoun)) {
                    askToPlayButton.setText(String.format("Ask %s to Play", userObject.pronoun));
                }
                askToPlayHolder.setVisibility(View.VISIBLE);
                break;
            case COMPARE:
                thanksHolder.setVisibility(View.GONE);
                overflowButton.setVisibility(View.VISIBLE);
                showComparison();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the comparison rows: a first row with the partner's and the user's photo URLs, then
     * one row for each question that at least one side answered. A question only one side answered
     * shows "Rather not say" for the other side and counts as unmatched. Nothing happens without a
     * partner or when the partner has no answers.
     */
    private void showComparison() {
        if (userObject != null && partnerAnswers.size() > 0) {
            String myImage = SessionHelper.getProfilePhotoUrl();
            String theirImage = userObject.photoUrl;
            if (comparedItems == null) {
                comparedItems = new ArrayList<>();
            } else {
                comparedItems.clear();
                // Refills the same list object instead of replacing it, so an existing adapter can
                // be refreshed with notifyDataSetChanged.
                comparedItems.trimToSize();
            }
            String[] topLabel = "I\u2019m messy,I\u2019m predictable,I prefer intelligence,I\u2019m\nbook\nsmart,Life is great,I help others,I kiss on a first date,I like books,I feel confident,I experiment in bed,I\u2019m a social butterfly,I prefer to live in a house,I\u2019m easily stressed,I\u2019m a leader,I\u2019d rather have sex,Vacation,PC,Friends,Fast food,I like physical activity".split(",");
            String[] botLabel = "I\u2019m organized,I\u2019m spontaneous,I prefer good looks,I\u2019m\nstreet\nsmart,Life could be better,I help myself,I shake hands,I like movies,I feel insecure,I stick to routine,I\u2019m a wallflower,I prefer to live in an apartment,I take things in stride,I\u2019m a follower,I\u2019d rather have love,Staycation,Mac,Family,Home-cooked meals,I like my couch".split(",");
            comparedItems.add(new TwentyQuestionsComparedObject(theirImage, myImage, true));
            int matchCount = 0;
            TreeMap<Integer, Integer> myAnswers = new TreeMap<>();
            TreeMap<Integer, Integer> theirAnswers = new TreeMap<>();
            // Skips made in this session ("n:0") are dropped here, so they count as unanswered.
            for (int i = 0; i < answerEntries.size(); i++) {
                if (!answerEntries.get(i).split(":")[1].equals("0")) {
                    myAnswers.put(Integer.parseInt(answerEntries.get(i).split(":")[0]), Integer.parseInt(answerEntries.get(i).split(":")[1]));
                }
            }
            for (int i = 0; i < partnerAnswers.size(); i++) {
                theirAnswers.put(Integer.parseInt(partnerAnswers.get(i).split(":")[0]), Integer.parseInt(partnerAnswers.get(i).split(":")[1]));
            }
            for (int i = 1; i <= questionCount; i++) {
                // A match needs the same side chosen; if both picked 2 for question 4, the row
                // shows the bottom statement twice and matchCount rises by one.
                if (myAnswers.containsKey(i) && theirAnswers.containsKey(i)) {
                    if (myAnswers.get(i).equals(theirAnswers.get(i))) {
                        matchCount++;
                        comparedItems.add(new TwentyQuestionsComparedObject(theirAnswers.get(i) == 1 ? topLabel[i - 1] : botLabel[i - 1], myAnswers.get(i) == 1 ? topLabel[i - 1] : botLabel[i - 1], true));
                    } else {
                        comparedItems.add(new TwentyQuestionsComparedObject(theirAnswers.get(i) == 1 ? topLabel[i - 1] : botLabel[i - 1], myAnswers.get(i) == 1 ? topLabel[i - 1] : botLabel[i - 1], false));
                    }
                } else if (myAnswers.containsKey(i) && !theirAnswers.containsKey(i)) {
                    comparedItems.add(new TwentyQuestionsComparedObject("Rather not say", myAnswers.get(i) == 1 ? topLabel[i - 1] : botLabel[i - 1], false));
                } else if (!myAnswers.containsKey(i) && theirAnswers.containsKey(i)) {
                    comparedItems.add(new TwentyQuestionsComparedObject(theirAnswers.get(i) == 1 ? topLabel[i - 1] : botLabel[i - 1], "Rather not say", false));
                }
            }
            // The adapter, and the matchCount passed to it, is created only on the first call;
            // later calls refresh the existing adapter.
            if (compareAdapter == null) {
                compareList.setLayoutManager(new LinearLayoutManager(this));
                compareAdapter = new TwentyQuestionsCompareAdapter(TwentyQuestionsActivity.this, matchCount, comparedItems, userObject);
                compareList.setAdapter(compareAdapter);
            } else {
                compareAdapter.notifyDataSetChanged();
            }
            compareList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Partner data carried in the launching Intent under the "20 question user" extra.
     */
    public static class TwentyQuestionUserObject implements Parcelable {
        private String photoUrl;
        String userId;
        public String pronoun;
        public String name;

        /**
         * Any gender other than "f", null included, gives the pronoun "Him".
         */
        public TwentyQuestionUserObject(String uid, String photoUrl, String gender, String name) {
            this.userId = uid;
            this.photoUrl = photoUrl;
            if ("f".equals(gender)) {
                this.pronoun = "Her";
            } else {
                this.pronoun = "Him";
            }
            this.name = name;
        }

        /**
         * Reads the fields in the order writeToParcel writes them; changing one order without the
         * other swaps values between fields.
         */
        protected TwentyQuestionUserObject(Parcel in) {
            userId = in.readString();
            photoUrl = in.readString();
            pronoun = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userId);
            dest.writeString(photoUrl);
            dest.writeString(pronoun);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TwentyQuestionUserObject> CREATOR = new Creator<TwentyQuestionUserObject>() {
            @Override
            public TwentyQuestionUserObject createFromParcel(Parcel in) {
                return new TwentyQuestionUserObject(in);
            }

            @Override
            public TwentyQuestionUserObject[] newArray(int size) {
                return new TwentyQuestionUserObject[size];
            }
        };
    }

    /**
     * Animates the progress bar from its current width to targetWidth over 125 ms, setting the
     * layout width and requesting layout on each frame.
     */
    private Runnable animateProgressRunnable = new Runnable() {
        @Override
        public void run() {
            ValueAnimator progressAnimator = ValueAnimator.ofInt(answerProgress.getWidth(), targetWidth);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    answerProgress.getLayoutParams().width = (Integer) animation.getAnimatedValue();
                    answerProgress.requestLayout();
                }
            });
            progressAnimator.setDuration(125);
            progressAnimator.start();
        }
    };

    /**
     * One comparison row, with the partner's side in label and the user's side in otherLabel; in
     * the first row both are photo URLs. It is an inner class, so each instance holds a reference
     * to the activity.
     */
    public class TwentyQuestionsComparedObject {
        public String label;
        public String otherLabel;
        public boolean matched;

        public TwentyQuestionsComparedObject(String label, String otherLabel, boolean matched) {
            this.label = label;
            this.otherLabel = otherLabel;
            this.matched = matched;
        }
    }

    /**
     * Panels chosen by showState: PLAYNOW prompts to start, DIRECTPLAYSESSION shows questions,
     * THANKSFORPLAYING follows the last question, ASK invites the partner, and COMPARE lists both
     * sides.
     */
    enum State {
        PLAYNOW, DIRECTPLAYSESSION, ASK, THANKSFORPLAYING, COMPARE
    }
}
