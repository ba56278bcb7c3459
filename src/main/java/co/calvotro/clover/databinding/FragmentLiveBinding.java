/*
 * Binds the views of the fragment_live layout to typed fields so fragment code can reach them
 * without repeated lookups. inflate inflates the layout, optionally attaches it to a parent, and
 * passes the result to bind. bind looks up each required child by id in a fixed order, and only
 * when all are found does it call the private constructor. If any child is absent, bind builds an
 * error message with decodeString and throws it with the missing resource name appended.
 * decodeString runs a block cipher whose helpers are loaded by reflection, cached in
 * DynamicLoader.methodCache and named through decodeMethodName. Every binding method also updates
 * static counters shared by the whole class.
 */
package co.calvotro.clover.databinding;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.calvotro.clover.R;
import co.calvotro.clover.customviews.BaseConstraintLayout;
import co.calvotro.clover.customviews.BaseTextView;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CloverProgressBar;
import co.calvotro.clover.customviews.CloverPullRefreshLayout;
import co.calvotro.clover.customviews.CloverView;
import co.calvotro.clover.customviews.CustomTabLayout;

import java.lang.reflect.Method;

import unnamed.CipherState;
import unnamed.DynamicLoader;

/**
 * Holds final references to the root layout and to every required child of fragment_live, plus a
 * nested binding for the included error layout. Instances are created only through bind, directly
 * or via inflate, so every field is non-null once a caller holds an instance.
 */
public final class FragmentLiveBinding implements ViewBinding {
    /**
     * Delta table read by decodeMethodName: the first name byte comes from an arithmetic seed, and
     * each later byte is the previous byte plus the next entry here, starting at index offset*2+4.
     */
    public static final byte[] METHOD_NAME_BYTES = {};
    public static final int NAME_SEED;
    // Counters mixed into the branch conditions of the string decoder.
    private static int decodeCounter;
    private static int decodeParity;
    // Counters mixed into the branch conditions of the binding methods.
    private static int flowCounter;
    /**
     * Every write to flowCounter and flowParity stores a non-negative sum modulo 128, so both
     * fields stay within 0 to 127. The low bit of each sum picks between two equivalent code paths
     * in the binding methods.
     */
    private static int flowParity;
    /**
     * Key words consumed by decodeString. The same array is read twice there: once as the key
     * whose converted length sizes roundKeys, and once as the table the round keys are copied
     * from. Sixteen rounds plus two final whitening words index roundKeys from 0 to 17, so
     * decoding needs at least eighteen entries here.
     */
    private static int[] cipherKey;
    /**
     * Root of the inflated layout. It is the view passed to bind, cast to BaseConstraintLayout,
     * and is returned unchanged by getRoot and getRootLayout.
     */
    @NonNull
    private final BaseConstraintLayout rootView;
    
    /**
     * The public fields below mirror the layout ids one to one, except that guideline fields drop
     * the top100 part of their ids; for example, guidelineEndGems comes from
     * guideline_end_top100_gems.
     */
    @NonNull
    public final BubbleTextView btnGoLive;
    
    @NonNull
    public final Guideline guidelineEmptyView;
    
    @NonNull
    public final Guideline guidelineEndGems;
    
    @NonNull
    public final Guideline guidelineEndHearts;
    
    @NonNull
    public final Guideline guidelineStartGems;
    
    @NonNull
    public final Guideline guidelineStartHearts;
    
    @NonNull
    public final AppCompatImageView ivEmpty;
    
    @NonNull
    public final AppCompatImageView ivTop100ArrowOption1;
    
    @NonNull
    public final AppCompatImageView ivTop100ArrowOption2;
    
    @NonNull
    public final AppCompatImageView ivTop100Option1;
    
    @NonNull
    public final AppCompatImageView ivTop100Option1Battles;
    
    @NonNull
    public final AppCompatImageView ivTop100Option1Hearts;
    
    @NonNull
    public final AppCompatImageView ivTop100Option2;
    
    /**
     * A nested binding built from the included layout_error view, so its own children are reached
     * through this object rather than through a raw View.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;
    
    @NonNull
    public final CloverProgressBar pbProgress;
    
    @NonNull
    public final CloverPullRefreshLayout pullRefreshLayout;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final RecyclerView rvSpotlight;
    
    @NonNull
    public final CustomTabLayout tabLayout;
    
    @NonNull
    public final View tabUnderline;
    
    @NonNull
    public final BaseTextView tvNoPeopleFound;
    
    @NonNull
    public final AppCompatTextView tvTitle;
    
    @NonNull
    public final AppCompatTextView tvTop100Option1;
    
    @NonNull
    public final AppCompatTextView tvTop100Option2;
    
    @NonNull
    public final AppCompatTextView tvTop100ResetLabel;
    
    @NonNull
    public final View viewEndSpaceTop100Option1;
    
    @NonNull
    public final View viewEndSpaceTop100Option2;
    
    @NonNull
    public final View viewProgress;
    
    @NonNull
    public final View viewStartSpaceTop100Option1;
    
    @NonNull
    public final View viewStartSpaceTop100Option2;
    
    @NonNull
    public final CloverView viewTop100Option1;
    
    @NonNull
    public final CloverView viewTop100Option2;

    static {
        NAME_SEED = 186;
        // The branch traces noted in the methods below assume these starting values: both counters
        // 0 and both parity fields 1.
        decodeCounter = 0;
        decodeParity = 1;
        flowCounter = 0;
        flowParity = 1;
        // decodeString reads cipherKey into locals and converts copies; no method here assigns
        // this field again after this block.
        cipherKey = new int[]{};
    }

    @NonNull
    @Override
    public final View getRoot() {
        // From the start state, rootStep is 0 + 111 = 111. flowParity becomes 111, and rootParity
        // is 1, so the else arm runs.
        int rootStep = flowCounter + 111;
        flowParity = rootStep % 128;
        int rootParity = rootStep % 2;
        int zero = 0;
        BaseConstraintLayout layout;
        // Both arms obtain the layout from getRootLayout, which updates the counters again. A
        // single getRoot call therefore advances the shared state twice, and later branch choices
        // depend on how many binding calls came before.
        if ((rootParity == 0 ? 1 : 0) != 0) {
            layout = getRootLayout();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            layout = getRootLayout();
        }
        // Continuing the start-state trace, getRootLayout leaves flowCounter at 64. returnStep is
        // 151, which is odd, so the condition below is 0 != 1 and the layout is returned directly.
        int returnStep = flowCounter + 87;
        flowParity = returnStep % 128;
        if ((returnStep % 2 == 0 ? 1 : zero) != 1) {
            return layout;
        }
        try {
            ((Object) null).hashCode();
            return layout;
        } catch (Throwable e) {
            throw e;
        }
    }
    
    /**
     * Private, so only bind creates instances, and it does so only after confirming every argument
     * is non-null. Each parameter is stored in the field of the same name with no further checks.
     */
    private FragmentLiveBinding(@NonNull BaseConstraintLayout rootView, @NonNull BubbleTextView btnGoLive, @NonNull Guideline guidelineEmptyView, @NonNull Guideline guidelineEndGems, @NonNull Guideline guidelineEndHearts, @NonNull Guideline guidelineStartGems, @NonNull Guideline guidelineStartHearts, @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatImageView ivTop100ArrowOption1, @NonNull AppCompatImageView ivTop100ArrowOption2, @NonNull AppCompatImageView ivTop100Option1, @NonNull AppCompatImageView ivTop100Option1Battles, @NonNull AppCompatImageView ivTop100Option1Hearts, @NonNull AppCompatImageView ivTop100Option2, @NonNull LayoutErrorBinding layoutError, @NonNull CloverProgressBar pbProgress, @NonNull CloverPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvSpotlight, @NonNull CustomTabLayout tabLayout, @NonNull View tabUnderline, @NonNull BaseTextView tvNoPeopleFound, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTop100Option1, @NonNull AppCompatTextView tvTop100Option2, @NonNull AppCompatTextView tvTop100ResetLabel, @NonNull View viewEndSpaceTop100Option1, @NonNull View viewEndSpaceTop100Option2, @NonNull View viewProgress, @NonNull View viewStartSpaceTop100Option1, @NonNull View viewStartSpaceTop100Option2, @NonNull CloverView viewTop100Option1, @NonNull CloverView viewTop100Option2) {
        this.rootView = rootView;
        this.btnGoLive = btnGoLive;
        this.guidelineEmptyView = guidelineEmptyView;
        this.guidelineEndGems = guidelineEndGems;
        this.guidelineEndHearts = guidelineEndHearts;
        this.guidelineStartGems = guidelineStartGems;
        this.guidelineStartHearts = guidelineStartHearts;
        this.ivEmpty = ivEmpty;
        this.ivTop100ArrowOption1 = ivTop100ArrowOption1;
        this.ivTop100ArrowOption2 = ivTop100ArrowOption2;
        this.ivTop100Option1 = ivTop100Option1;
        this.ivTop100Option1Battles = ivTop100Option1Battles;
        this.ivTop100Option1Hearts = ivTop100Option1Hearts;
        this.ivTop100Option2 = ivTop100Option2;
        this.layoutError = layoutError;
        this.pbProgress = pbProgress;
        this.pullRefreshLayout = pullRefreshLayout;
        this.recyclerView = recyclerView;
        this.rvSpotlight = rvSpotlight;
        this.tabLayout = tabLayout;
        this.tabUnderline = tabUnderline;
        this.tvNoPeopleFound = tvNoPeopleFound;
        this.tvTitle = tvTitle;
        this.tvTop100Option1 = tvTop100Option1;
        this.tvTop100Option2 = tvTop100Option2;
        this.tvTop100ResetLabel = tvTop100ResetLabel;
        this.viewEndSpaceTop100Option1 = viewEndSpaceTop100Option1;
        this.viewEndSpaceTop100Option2 = viewEndSpaceTop100Option2;
        this.viewProgress = viewProgress;
        this.viewStartSpaceTop100Option1 = viewStartSpaceTop100Option1;
        this.viewStartSpaceTop100Option2 = viewStartSpaceTop100Option2;
        this.viewTop100Option1 = viewTop100Option1;
        this.viewTop100Option2 = viewTop100Option2;
    }

    @NonNull
    public final BaseConstraintLayout getRootLayout() {
        // From the start state, rootStep is 57. flowParity becomes 57, and because 57 is odd the
        // condition evaluates to 0 != 1, so the first arm assigns rootView directly.
        int rootStep = flowCounter + 57;
        flowParity = rootStep % 128;
        BaseConstraintLayout layout;
        if ((rootStep % 2 == 0 ? 1 : 0) != 1) {
            layout = rootView;
        } else {
            try {
                layout = rootView;
            } catch (Exception e) {
                throw e;
            }
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reads the flowParity just written above, so returnStep equals rootStep % 128 + 7. From
        // the start state that is 64, and it is stored into flowCounter, which the caller's next
        // step then reads.
        int returnStep = flowParity + 7;
        flowCounter = returnStep % 128;
        // The marker is 34 only for an odd returnStep. An even value such as 64 from the start
        // state gives 58, which skips the block and returns at the final line.
        if ((returnStep % 2 != 0 ? 34 : 58) != 58) {
            try {
                int length = ((Object[]) null).length;
                return layout;
            } catch (Throwable e) {
                throw e;
            }
        }
        return layout;
    }
    
    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Precondition: parent must be non-null whenever attachToParent is true, because
        // parent.addView is called without a null check. A null parent is accepted only with
        // attachToParent false.
        int inflateStep = flowCounter + 77;
        flowParity = inflateStep % 128;
        int inflateParity = inflateStep % 2;
        // Inflating with attachToRoot false lets LayoutInflater use parent to build layout params
        // without adding the view. Adding is done explicitly on the next lines, so the view is
        // attached at most once.
        View view = inflater.inflate(R.layout.fragment_live, parent, false);
        if ((attachToParent ? 1 : 0) == 1) {
            parent.addView(view);
        }
        // bind runs after the optional addView, so a layout missing a required child throws only
        // after the inflated view has already been added to parent.
        FragmentLiveBinding binding = bind(view);
        int returnStep = flowCounter + 93;
        flowParity = returnStep % 128;
        // The marker is 54 for an even returnStep and 40 for an odd one. Only 40 returns at the
        // next line; 54 falls through to the block after it.
        if ((returnStep % 2 == 0 ? 54 : 40) != 54) {
            return binding;
        }
        try {
            int length = ((Object[]) null).length;
            return binding;
        } catch (Throwable e) {
            throw e;
        }
    }

    @NonNull
    public static FragmentLiveBinding bind(@NonNull View view) {
        // Each lookup is nested inside the success test of the one before, so lookups stop at the
        // first id that is absent. ViewBindings.findChildViewById returns null when no child of
        // view carries the id.
        BubbleTextView btnGoLive = (BubbleTextView) ViewBindings.findChildViewById(view, R.id.btn_go_live);
        // Preset to guideline_start_top100_hearts because the two exits taken when that guideline
        // is absent break out without assigning missingId. Every other exit assigns its own id
        // first, so the final value always names the first view that was not found.
        int missingId = R.id.guideline_start_top100_hearts;
        // Labelled block for the failure path. A break jumps to the error report after the block,
        // and the only successful exit is the return deep inside, so any path that reaches the end
        // of the block is a missing view.
        missing: {
            if (btnGoLive != null) {
                Guideline guidelineEmptyView = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_empty_view);
                if (guidelineEmptyView != null) {
                    // Reads flowParity and writes flowCounter, the reverse of the inflate step, so
                    // the two counters alternate as the source and target of each update.
                    int emptyViewStep = flowParity + 11;
                    flowCounter = emptyViewStep % 128;
                    int emptyViewParity = emptyViewStep % 2;
                    Guideline guidelineEndGems = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end_top100_gems);
                    if (guidelineEndGems != null) {
                        Guideline guidelineEndHearts = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_end_top100_hearts);
                        // The ternary compares 1 with 1, so this is a plain null check: the block
                        // runs only when the end-hearts guideline was found.
                        if ((guidelineEndHearts != null ? 1 : 0) == 1) {
                            int startGemsStep = flowCounter + 3;
                            flowParity = startGemsStep % 128;
                            Guideline guidelineStartGems;
                            // Both arms look up the same id and record the same missingId on
                            // failure; the counter parity decides only which arm runs.
                            if (startGemsStep % 2 == 0) {
                                guidelineStartGems = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start_top100_gems);
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (guidelineStartGems == null) {
                                    missingId = R.id.guideline_start_top100_gems;
                                    break missing;
                                }
                            } else {
                                guidelineStartGems = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start_top100_gems);
                                if (guidelineStartGems == null) {
                                    missingId = R.id.guideline_start_top100_gems;
                                    break missing;
                                }
                            }
                            int startHeartsStep = flowCounter + 49;
                            flowParity = startHeartsStep % 128;
                            Guideline guidelineStartHearts;
                            // As with the previous guideline, both arms look up
                            // guideline_start_top100_hearts; they differ only in how absence is
                            // tested.
                            if (startHeartsStep % 2 == 0) {
                                guidelineStartHearts = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start_top100_hearts);
                                int presence;
                                try {
                                    int quotient = 98 / 0;
                                    presence = guidelineStartHearts != null ? 76 : 18;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                // A presence marker of 18 means the guideline is null. The break
                                // relies on the preset missingId, which already holds this
                                // guideline's id.
                                if (presence == 18) {
                                    break missing;
                                }
                            } else {
                                guidelineStartHearts = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline_start_top100_hearts);
                                if (guidelineStartHearts == null) {
                                    // Breaks without assigning missingId; the error message names
                                    // guideline_start_top100_hearts only because missingId was
                                    // initialised to that id.
                                    break missing;
                                }
                            }
                            AppCompatImageView ivEmpty = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_empty);
                            if (ivEmpty != null) {
                                AppCompatImageView ivTop100ArrowOption1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_arrow_option1);
                                // 1 != 0 holds exactly when the first arrow image exists, so this
                                // is an ordinary non-null test written as a ternary.
                                if ((ivTop100ArrowOption1 != null ? 1 : 0) != 0) {
                                    AppCompatImageView ivTop100ArrowOption2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_arrow_option2);
                                    if ((ivTop100ArrowOption2 != null ? 1 : 0) == 1) {
                                        int option1Step = flowCounter + 17;
                                        flowParity = option1Step % 128;
                                        AppCompatImageView ivTop100Option1;
                                        // Both arms perform the same lookup of iv_top100_option1
                                        // and set the same missingId if it is absent.
                                        if (option1Step % 2 == 0) {
                                            ivTop100Option1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_option1);
                                            try {
                                                int quotient = 88 / 0;
                                            } catch (Throwable e) {
                                                throw e;
                                            }
                                            if (ivTop100Option1 == null) {
                                                missingId = R.id.iv_top100_option1;
                                                break missing;
                                            }
                                        } else {
                                            ivTop100Option1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_option1);
                                            if (ivTop100Option1 == null) {
                                                missingId = R.id.iv_top100_option1;
                                                break missing;
                                            }
                                        }
                                        // Lookups that cast to a specific class throw
                                        // ClassCastException rather than reporting a missing view
                                        // if the layout declares that id with an incompatible view
                                        // type.
                                        AppCompatImageView ivTop100Option1Battles = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_option1_battles);
                                        if (ivTop100Option1Battles != null) {
                                            AppCompatImageView ivTop100Option1Hearts = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_option1_hearts);
                                            if (ivTop100Option1Hearts != null) {
                                                AppCompatImageView ivTop100Option2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_top100_option2);
                                                if (ivTop100Option2 != null) {
                                                    // Fetched as a plain View because it is an included
                                                    // layout; it is wrapped into its own binding only
                                                    // after the null test.
                                                    View layoutErrorView = ViewBindings.findChildViewById(view, R.id.layout_error);
                                                    // A marker of 78 means the include was found. Any
                                                    // other value falls to the else branch that records
                                                    // layout_error as missing.
                                                    if ((layoutErrorView != null ? 78 : 6) == 78) {
                                                        // LayoutErrorBinding.bind runs before the remaining
                                                        // lookups. If it throws for its own missing
                                                        // children, that exception leaves this method and
                                                        // none of the later checks run.
                                                        LayoutErrorBinding layoutError = LayoutErrorBinding.bind(layoutErrorView);
                                                        CloverProgressBar pbProgress = (CloverProgressBar) ViewBindings.findChildViewById(view, R.id.pb_progress);
                                                        if (pbProgress != null) {
                                                            CloverPullRefreshLayout pullRefreshLayout = (CloverPullRefreshLayout) ViewBindings.findChildViewById(view, R.id.pull_refresh_layout);
                                                            // The marker is inverted: 0 means the refresh layout
                                                            // was found and 1 means it is null, so the block
                                                            // runs only for a present view.
                                                            if ((pullRefreshLayout != null ? 0 : 1) == 0) {
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
                                                                if (recyclerView != null) {
                                                                    RecyclerView rvSpotlight = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_spotlight);
                                                                    // Non-null test for the spotlight list; a null
                                                                    // result sends control to the else branch recording
                                                                    // rv_spotlight.
                                                                    if ((rvSpotlight != null ? 1 : 0) != 0) {
                                                                        CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                                                        if (tabLayout != null) {
                                                                            int underlineStep = flowParity + 77;
                                                                            flowCounter = underlineStep % 128;
                                                                            View tabUnderline;
                                                                            // Here an odd underlineStep selects the first arm.
                                                                            // Both arms fetch tab_underline without a cast, so
                                                                            // any View type is accepted for it.
                                                                            if (underlineStep % 2 != 0) {
                                                                                tabUnderline = ViewBindings.findChildViewById(view, R.id.tab_underline);
                                                                                try {
                                                                                    int quotient = 74 / 0;
                                                                                } catch (Throwable e) {
                                                                                    throw e;
                                                                                }
                                                                                if (tabUnderline == null) {
                                                                                    missingId = R.id.tab_underline;
                                                                                    break missing;
                                                                                }
                                                                            } else {
                                                                                tabUnderline = ViewBindings.findChildViewById(view, R.id.tab_underline);
                                                                                // Inverted marker: 1 means tabUnderline is null,
                                                                                // which records tab_underline and leaves the
                                                                                // labelled block.
                                                                                if ((tabUnderline != null ? 0 : 1) == 1) {
                                                                                    missingId = R.id.tab_underline;
                                                                                    break missing;
                                                                                }
                                                                            }
                                                                            BaseTextView tvNoPeopleFound = (BaseTextView) ViewBindings.findChildViewById(view, R.id.tv_no_people_found);
                                                                            if (tvNoPeopleFound != null) {
                                                                                // Reads flowParity and writes flowCounter again, so
                                                                                // this step's value depends on every counter update
                                                                                // made earlier in the same call.
                                                                                int titleStep = flowParity + 91;
                                                                                flowCounter = titleStep % 128;
                                                                                AppCompatTextView tvTitle;
                                                                                if (titleStep % 2 != 0) {
                                                                                    tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                    try {
                                                                                        int length = ((Object[]) null).length;
                                                                                    } catch (Throwable e) {
                                                                                        throw e;
                                                                                    }
                                                                                    if (tvTitle == null) {
                                                                                        missingId = R.id.tv_title;
                                                                                        break missing;
                                                                                    }
                                                                                } else {
                                                                                    tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                                    // The marker is 1 when tvTitle is null; the test !=
                                                                                    // 0 therefore takes the failure exit exactly when
                                                                                    // the title view is absent.
                                                                                    if ((tvTitle != null ? 0 : 1) != 0) {
                                                                                        missingId = R.id.tv_title;
                                                                                        break missing;
                                                                                    }
                                                                                }
                                                                                // The two option text views are checked in order, so
                                                                                // if both are missing the error names
                                                                                // tv_top100_option1.
                                                                                AppCompatTextView tvTop100Option1 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_top100_option1);
                                                                                if (tvTop100Option1 != null) {
                                                                                    AppCompatTextView tvTop100Option2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_top100_option2);
                                                                                    if (tvTop100Option2 != null) {
                                                                                        int resetLabelStep = flowParity + 19;
                                                                                        flowCounter = resetLabelStep % 128;
                                                                                        AppCompatTextView tvTop100ResetLabel;
                                                                                        // Both arms look up tv_top100_reset_label and record
                                                                                        // that id if it is absent; only the parity of
                                                                                        // resetLabelStep decides which arm runs.
                                                                                        if (resetLabelStep % 2 != 0) {
                                                                                            tvTop100ResetLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_top100_reset_label);
                                                                                            try {
                                                                                                ((Object) null).hashCode();
                                                                                            } catch (Throwable e) {
                                                                                                throw e;
                                                                                            }
                                                                                            if (tvTop100ResetLabel == null) {
                                                                                                missingId = R.id.tv_top100_reset_label;
                                                                                                break missing;
                                                                                            }
                                                                                        } else {
                                                                                            tvTop100ResetLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_top100_reset_label);
                                                                                            if (tvTop100ResetLabel == null) {
                                                                                                missingId = R.id.tv_top100_reset_label;
                                                                                                break missing;
                                                                                            }
                                                                                        }
                                                                                        // The spacer and progress views are fetched without
                                                                                        // casts, so any View subclass at these ids satisfies
                                                                                        // the binding.
                                                                                        View viewEndSpaceTop100Option1 = ViewBindings.findChildViewById(view, R.id.view_end_space_top100_option1);
                                                                                        if ((viewEndSpaceTop100Option1 != null ? 1 : 0) == 1) {
                                                                                            View viewEndSpaceTop100Option2 = ViewBindings.findChildViewById(view, R.id.view_end_space_top100_option2);
                                                                                            if (viewEndSpaceTop100Option2 != null) {
                                                                                                View viewProgress = ViewBindings.findChildViewById(view, R.id.view_progress);
                                                                                                if (viewProgress != null) {
                                                                                                    // Updates the shared counters before the spacer
                                                                                                    // lookups; the parity is computed but no branch here
                                                                                                    // depends on it.
                                                                                                    int startSpaceStep = flowParity + 59;
                                                                                                    flowCounter = startSpaceStep % 128;
                                                                                                    int startSpaceParity = startSpaceStep % 2;
                                                                                                    View viewStartSpaceTop100Option1 = ViewBindings.findChildViewById(view, R.id.view_start_space_top100_option1);
                                                                                                    if (viewStartSpaceTop100Option1 != null) {
                                                                                                        View viewStartSpaceTop100Option2 = ViewBindings.findChildViewById(view, R.id.view_start_space_top100_option2);
                                                                                                        if (viewStartSpaceTop100Option2 != null) {
                                                                                                            // Continues the chain of counter updates: this one
                                                                                                            // reads the flowCounter just written and stores into
                                                                                                            // flowParity.
                                                                                                            int optionViewStep = flowCounter + 99;
                                                                                                            flowParity = optionViewStep % 128;
                                                                                                            int optionViewParity = optionViewStep % 2;
                                                                                                            // Cast to the custom view class declared for these
                                                                                                            // option containers; a different view type at this
                                                                                                            // id throws ClassCastException rather than being
                                                                                                            // reported as missing.
                                                                                                            CloverView viewTop100Option1 = (CloverView) ViewBindings.findChildViewById(view, R.id.view_top100_option1);
                                                                                                            if (viewTop100Option1 != null) {
                                                                                                                CloverView viewTop100Option2 = (CloverView) ViewBindings.findChildViewById(view, R.id.view_top100_option2);
                                                                                                                if (viewTop100Option2 != null) {
                                                                                                                    // The view passed to bind must itself be a
                                                                                                                    // BaseConstraintLayout. This cast runs only after
                                                                                                                    // every child is found, so a wrong root type
                                                                                                                    // surfaces as ClassCastException rather than a
                                                                                                                    // missing-view message.
                                                                                                                    BaseConstraintLayout rootView = (BaseConstraintLayout) view;
                                                                                                                    // Arguments must follow the constructor's parameter
                                                                                                                    // order exactly. Many neighbouring parameters share
                                                                                                                    // a type, such as the View spacers or the image
                                                                                                                    // views, so a swapped pair would still compile but
                                                                                                                    // would bind fields to the wrong views.
                                                                                                                    FragmentLiveBinding binding = new FragmentLiveBinding(rootView,
                                                                                                                            btnGoLive, guidelineEmptyView, guidelineEndGems,
                                                                                                                            guidelineEndHearts, guidelineStartGems, guidelineStartHearts,
                                                                                                                            ivEmpty, ivTop100ArrowOption1, ivTop100ArrowOption2,
                                                                                                                            ivTop100Option1, ivTop100Option1Battles, ivTop100Option1Hearts,
                                                                                                                            ivTop100Option2, layoutError, pbProgress, pullRefreshLayout,
                                                                                                                            recyclerView, rvSpotlight, tabLayout, tabUnderline,
                                                                                                                            tvNoPeopleFound, tvTitle, tvTop100Option1, tvTop100Option2,
                                                                                                                            tvTop100ResetLabel, viewEndSpaceTop100Option1,
                                                                                                                            viewEndSpaceTop100Option2, viewProgress,
                                                                                                                            viewStartSpaceTop100Option1, viewStartSpaceTop100Option2,
                                                                                                                            viewTop100Option1, viewTop100Option2);
                                                                                                                    int returnStep = flowParity + 39;
                                                                                                                    flowCounter = returnStep % 128;
                                                                                                                    // An odd returnStep takes the first arm; an even one
                                                                                                                    // returns the binding at the line after it.
                                                                                                                    if (returnStep % 2 != 0) {
                                                                                                                        try {
                                                                                                                            int quotient = 44 / 0;
                                                                                                                            return binding;
                                                                                                                        } catch (Throwable e) {
                                                                                                                            throw e;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    return binding;
                                                                                                                }
                                                                                                                // Each else branch from here outward records the id
                                                                                                                // whose lookup failed at that nesting level, then
                                                                                                                // falls out of the labelled block to the error
                                                                                                                // report.
                                                                                                                missingId = R.id.view_top100_option2;
                                                                                                            } else {
                                                                                                                missingId = R.id.view_top100_option1;
                                                                                                            }
                                                                                                        } else {
                                                                                                            missingId = R.id.view_start_space_top100_option2;
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.view_start_space_top100_option1;
                                                                                                    }
                                                                                                } else {
                                                                                                    missingId = R.id.view_progress;
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.view_end_space_top100_option2;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.view_end_space_top100_option1;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.tv_top100_option2;
                                                                                    }
                                                                                } else {
                                                                                    missingId = R.id.tv_top100_option1;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.tv_no_people_found;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.tab_layout;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.rv_spotlight;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.recycler_view;
                                                                }
                                                            } else {
                                                                missingId = R.id.pull_refresh_layout;
                                                            }
                                                        } else {
                                                            missingId = R.id.pb_progress;
                                                        }
                                                    } else {
                                                        missingId = R.id.layout_error;
                                                    }
                                                } else {
                                                    missingId = R.id.iv_top100_option2;
                                                }
                                            } else {
                                                missingId = R.id.iv_top100_option1_hearts;
                                            }
                                        } else {
                                            missingId = R.id.iv_top100_option1_battles;
                                        }
                                    } else {
                                        missingId = R.id.iv_top100_arrow_option2;
                                    }
                                } else {
                                    missingId = R.id.iv_top100_arrow_option1;
                                }
                            } else {
                                missingId = R.id.iv_empty;
                            }
                        } else {
                            missingId = R.id.guideline_end_top100_hearts;
                        }
                    } else {
                        missingId = R.id.guideline_end_top100_gems;
                    }
                } else {
                    missingId = R.id.guideline_empty_view;
                }
            } else {
                // The outermost failure: the button is the first lookup, so this branch runs when
                // it is missing, and no other view has been looked up yet.
                missingId = R.id.btn_go_live;
            }
        }
        // A required view is missing: report it by its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        // Encoded text for the error prefix. decodeString reads it two ints per block, turning
        // each int into two characters.
        int[] encodedMessage = {};
        // Drawable.resolveOpacity returns its first argument when both arguments are equal, so
        // this evaluates to 0 + 31, the number of decoded characters kept as the message prefix.
        int messageLength = Drawable.resolveOpacity(0, 0) + 31;
        // One-element array used as an out parameter: decodeString writes its String into slot 0.
        Object[] decoded = new Object[1];
        decodeString(encodedMessage, messageLength, decoded);
        // The decoded prefix is interned and then joined with the name from
        // Resources.getResourceName, which has the package:type/entry form, so the message
        // identifies exactly which id was missing.
        String message = ((String) decoded[0]).intern().concat(resourceName);
        // Unchecked, so bind and inflate declare nothing; callers see it exactly as raised here.
        throw new NullPointerException(message);
    }

    // Decodes a block-encoded string into result[0]; the helpers it needs are
    // looked up reflectively and cached.
    private static void decodeString(int[] encoded, int length, Object[] result) {
        // Every Throwable from the body, including checked ones raised by reflective calls, is
        // passed to rethrow at the end, so this method needs no throws clause and callers receive
        // the original exception.
        try {
            // Carries the cipher's left and right halves and the block index. It is passed to the
            // reflective helpers, which can read and change these fields.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two characters per encoded int, because each 32-bit word is split into a high and a
            // low 16-bit character.
            char[] decoded = new char[encoded.length * 2];
            int[] key;
            int keyMarker;
            Exception failure;
            try {
                key = cipherKey;
                // A marker of 78 means cipherKey is non-null, and only then are its words
                // converted before use.
                keyMarker = key != null ? 78 : 40;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            if (keyMarker == 78) {
                // From the start state convertStep is 75. Because 75 is odd, the condition is 1 !=
                // 1, which is false, so the else arm starts conversion at index 0 and every key
                // word is converted.
                int convertStep = decodeCounter + 75;
                decodeParity = convertStep % 128;
                int keyLength;
                int[] convertedKey;
                int index;
                if ((convertStep % 2 == 0 ? 0 : 1) != 1) {
                    keyLength = key.length;
                    convertedKey = new int[keyLength];
                    index = 1;
                } else {
                    keyLength = key.length;
                    convertedKey = new int[keyLength];
                    index = 0;
                }
                // Each key word passes through a reflective int-to-int helper, and the result is
                // stored at the same position in convertedKey.
                while (index < keyLength) {
                    int keyWord = key[index];
                    int value;
                    try {
                        Object[] args = {keyWord};
                        // The cache key is shared with the table loop below, so whichever loop
                        // runs first stores the Method, and every later call of either loop reuses
                        // it without loading the class again.
                        Object method = DynamicLoader.methodCache.get(343352785);
                        if (method == null) {
                            // The loadClass arguments are derived from platform calls. The Method
                            // found takes a single int and is invoked with a null receiver, so it
                            // must be static.
                            int classId = TextUtils.indexOf("", "", 0) + 1634;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) DynamicLoader.loadClass(classId,
                                    (char) (60461
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 64))
                                    .getMethod("", int.class);
                            DynamicLoader.methodCache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Method.invoke wraps the helper's own exceptions in
                        // InvocationTargetException. Throwing the cause when one exists makes
                        // callers see the helper's real exception instead of the reflective
                        // wrapper.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    convertedKey[index] = value;
                    index++;
                    int loopStep = decodeCounter + 65;
                    decodeParity = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                // Only the local reference changes; the converted copy replaces key, and the
                // static field keeps its original words.
                key = convertedKey;
            }
            // The converted key's length sizes roundKeys, and the arraycopy below copies exactly
            // that many words.
            int keyLength = key.length;
            int[] roundKeys = new int[keyLength];
            // The same static array is read again, now as the table that supplies the round-key
            // values.
            int[] table = cipherKey;
            if (table != null) {
                int tableStep = decodeCounter + 111;
                decodeParity = tableStep % 128;
                int tableParity = tableStep % 2;
                int tableLength = table.length;
                int[] convertedTable = new int[tableLength];
                int fillStep = decodeCounter + 119;
                decodeParity = fillStep % 128;
                int fillParity = fillStep % 2;
                // Unlike the key loop, this loop always starts at position 0, so every table word
                // is converted.
                for (int position = 0; position < tableLength; position++) {
                    int tableWord = table[position];
                    int value;
                    try {
                        Object[] args = {tableWord};
                        // Same cache key as the key loop; if that loop ran first, this lookup
                        // finds the stored Method and the load below is skipped.
                        Object method = DynamicLoader.methodCache.get(343352785);
                        if (method == null) {
                            int classId = View.MeasureSpec.makeMeasureSpec(0, 0) + 1634;
                            char classKey = (char) (60459 - TextUtils.indexOf("", '0'));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) DynamicLoader.loadClass(classId, classKey,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 63))
                                    .getMethod("", int.class);
                            DynamicLoader.methodCache.put(343352785, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // Same unwrapping as in the key loop: the helper's own exception
                        // propagates rather than the reflective wrapper.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    convertedTable[position] = value;
                }
                table = convertedTable;
            }
            // Copies keyLength converted table words into roundKeys. Both arrays come from
            // cipherKey, so their lengths agree, and a shorter table would make arraycopy throw.
            System.arraycopy(table, 0, roundKeys, 0, keyLength);
            // This method sets state.index only here and never advances it; the loop below ends
            // only when a call that receives state advances the index.
            state.index = 0;
            while (state.index < encoded.length) {
                // Reads two ints per block, encoded[index] and encoded[index + 1], splitting each
                // into a high 16-bit character via the shift and a low one via the char cast.
                block[0] = (char) (encoded[state.index] >> 16);
                block[1] = (char) encoded[state.index];
                block[2] = (char) (encoded[state.index + 1] >> 16);
                block[3] = (char) encoded[state.index + 1];
                // Chars are unsigned, so shifting the high half and adding the low half rebuilds
                // the original int. For example, 0x12345678 splits into 0x1234 and 0x5678, and
                // (0x1234 << 16) + 0x5678 gives 0x12345678 again.
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // prepareKey is applied to roundKeys before each block's rounds and again after
                // the block is written out, so each block begins from the key state that the
                // previous block left.
                CipherState.prepareKey(roundKeys);
                int round = 0;
                // Sixteen Feistel rounds; each consumes roundKeys[round] for round 0 through 15.
                while (round < 16) {
                    int roundStep = decodeParity + 91;
                    decodeCounter = roundStep % 128;
                    if (roundStep % 2 != 0) {
                        int left;
                        Exception readFailure;
                        try {
                            left = state.left;
                        } catch (Exception caught) {
                            readFailure = caught;
                            throw readFailure;
                        }
                        int mixed = left | roundKeys[round];
                        try {
                            state.left = mixed;
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                        int mixedLeft;
                        try {
                            mixedLeft = state.left;
                        } catch (Exception caught) {
                            readFailure = caught;
                            throw readFailure;
                        }
                        try {
                            int roundValue = CipherState.feistel(mixedLeft);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = roundValue;
                                args[0] = state;
                                Object method = DynamicLoader.methodCache.get(172641193);
                                if (method == null) {
                                    Class loaded = (Class) DynamicLoader.loadClass(632
                                            - KeyEvent.normalizeMetaState(0), (char) (3788 - View.getDefaultSize(0, 0)),
                                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 44);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                    method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    DynamicLoader.methodCache.put(172641193, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            state.left = state.right;
                            state.right = value;
                            round += 109;
                            continue;
                        } catch (Exception caught) {
                            failure = caught;
                            throw failure;
                        }
                    }
                    // One round: the left half is mixed with this round's key, passed through
                    // CipherState.feistel, and the reflective helper combines that result with
                    // state to produce the new right half.
                    state.left ^= roundKeys[round];
                    int roundValue = CipherState.feistel(state.left);
                    int value;
                    try {
                        // The argument order is state, roundValue, state, state, matching the
                        // parameter types (Object, int, Object, Object) requested from getMethod.
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = roundValue;
                        args[0] = state;
                        Object method = DynamicLoader.methodCache.get(172641193);
                        if (method == null) {
                            Class loaded = (Class) DynamicLoader.loadClass(632
                                    - TextUtils.getTrimmedLength(""),
                                    (char) ((android.os.Process.myPid() >> 22) + 3788),
                                    TextUtils.indexOf("", '0', 0, 0) + 45);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            // With seed 0 decodeMethodName yields a one-character name taken from
                            // its arithmetic seed, so no entry of METHOD_NAME_BYTES is read for
                            // it.
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            method = loaded.getMethod((String) name[0], Object.class, int.class, Object.class, Object.class);
                            DynamicLoader.methodCache.put(172641193, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The old right half becomes the new left half and the helper's result becomes
                    // the new right half, which is the usual swap between Feistel rounds.
                    state.left = state.right;
                    state.right = value;
                    round++;
                }
                // Undoes the swap made after the last round, then whitens the halves with
                // roundKeys[16] and roundKeys[17], so decoding needs at least eighteen round keys.
                int previousLeft = state.left;
                state.left = state.right;
                state.right = previousLeft;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                // The unsigned shift and the char casts split each 32-bit half back into two
                // 16-bit characters, the reverse of the packing done at the start of the block.
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                CipherState.prepareKey(roundKeys);
                // Output position is twice the input index: the block read from encoded[i] and
                // encoded[i + 1] fills decoded[2i] through decoded[2i + 3], keeping two characters
                // per input int.
                decoded[state.index * 2] = block[0];
                decoded[state.index * 2 + 1] = block[1];
                decoded[state.index * 2 + 2] = block[2];
                decoded[state.index * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    // A separate cached helper taking two Object parameters. It receives state
                    // twice, and its return value is ignored, so its effect can only come through
                    // state.
                    Object method = DynamicLoader.methodCache.get(-1149249803);
                    if (method == null) {
                        Class loaded = (Class) DynamicLoader.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                >> 16) + 1346, (char) ((android.os.Process.myTid() >> 22) + 52502),
                                KeyEvent.normalizeMetaState(0) + 43);
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] name = new Object[1];
                        // Passing a base of 0 here, instead of 1 as in the round helpers, changes
                        // the first name byte, so this lookup asks for a differently named method.
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                        method = loaded.getMethod((String) name[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-1149249803, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Keeps the first length characters. length must not exceed decoded.length, which is
            // twice the encoded length, or the String constructor throws.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // rethrow never returns normally; the throw keyword only satisfies the compiler's
            // check that this path ends.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name into result[0] by summing deltas from METHOD_NAME_BYTES.
    private static void decodeMethodName(int seed, byte offset, byte base, Object[] result) {
        // The name holds seed*4+1 bytes: seed 0 gives one byte and reads no deltas, while seed 2
        // would give nine bytes and read eight deltas.
        int nameLength = seed * 4 + 1;
        // Delta reads start at index offset*2+4 of the source table; an offset of 0 starts at
        // index 4.
        int position = offset * 2 + 4;
        byte[] source = METHOD_NAME_BYTES;
        // The first byte is 106 minus three times base, so base 0 and base 1 give first bytes
        // three apart, and hence different names.
        int current = 106 - base * 3;
        byte[] output = new byte[nameLength];
        int index;
        if (source == null) {
            index = 0;
            position++;
            current = nameLength + current;
        } else {
            index = 0;
        }
        // Writes the current value, stops once nameLength bytes exist, and otherwise adds the next
        // delta. current is an int, but each stored value is truncated to a byte.
        while (true) {
            output[index] = (byte) current;
            if (++index == nameLength) {
                // The deprecated String(byte[], int hibyte) constructor uses 0 as the high byte of
                // every char, so each stored byte becomes a char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = source[position];
            position++;
            current += delta;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the original throwable leaves unchanged. At a
        // call site with no throws clause, T is inferred as RuntimeException, so the compiler
        // requires no handler there. The declared return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
