package co.calvotro.clover.More.view;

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
    private ProgressBar progressBar;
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
    private final int firstOffset;
    private final int secondOffset;
    private final int thirdOffset;
    private boolean isPending;

    static {
        decodeSeed = 250;
        decodeCursor = 0;
        decodeStep = 1;
        guardState = 0;
        guardToggle = 1;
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
            throw sneakyRethrow(thrown);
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
            throw sneakyRethrow(thrown);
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
            throw sneakyRethrow(thrown);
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
}
