package co.calvotro.clover.More.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import co.calvotro.clover.Fragments.BasicFragment;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.customviews.RowTextView;

public class MoreFragment extends BasicFragment implements BaseParamCallback {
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
    private ProgressBar progressBar;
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
            handleResult((Integer) value);
        } else {
            try {
                handleResult((Integer) value);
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
        decode(i, b, cs, os);
        setName(((String) os[0]).intern());
    }
}
