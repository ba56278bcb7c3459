package co.calvotro.clover.Profile.view;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;

import co.calvotro.clover.Activity.BaseSessionActivity;
import co.calvotro.clover.ModelClasses.Photo;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;
import co.calvotro.clover.customviews.BubbleTextView;
import co.calvotro.clover.customviews.CarouselCircleButton;
import java.util.AbstractCollection;
import java.util.ArrayList;

public class OthersProfileActivity extends BaseSessionActivity {

    // Rolling counters that drive the parity checks spread through the methods
    static int tempIndex;
    static int tempCounter;
    private CarouselCircleButton carouselButton;
    private CarouselCircleButton actionButton;
    private ArrayList<Photo> photos = new ArrayList<>();
    private boolean buttonHidden = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int entryStep = tempCounter + 11;
        tempIndex = entryStep % 128;
        int entryParity = entryStep % 2;
        super.onActivityResult(requestCode, resultCode, data);
        if (isCarouselReady()) {
            return;
        }
        int shouldHide = 0;
        if ((requestCode == 700 ? 1 : 0) != 1) {
            if (requestCode == 601) {
                int step = tempIndex + 111;
                tempCounter = step % 128;
                int stepParity = step % 2;
                if ((resultCode == -1 ? 0 : 1) == 0 && (data != null ? 5 : 43) != 43) {
                    int listStep = tempCounter + 103;
                    tempIndex = listStep % 128;
                    AbstractCollection resultPhotos;
                    if ((listStep % 2 != 0 ? 0 : 1) != 1) {
                        byte[] encoded = {};
                        int[] indices = {};
                        Object[] out = new Object[1];
                        decodeString(encoded, false, indices, out);
                        resultPhotos = data.getParcelableArrayListExtra(((String) out[0]).intern());
                        if ((resultPhotos == null ? 1 : shouldHide) == 1) {
                            return;
                        }
                    } else {
                        byte[] encoded = {};
                        int[] indices = {};
                        Object[] out = new Object[1];
                        decodeString(encoded, false, indices, out);
                        resultPhotos = data.getParcelableArrayListExtra(((String) out[0]).intern());
                        if (resultPhotos == null) {
                            return;
                        }
                    }
                    // Replace the current photos with the returned list
                    if (!resultPhotos.isEmpty()) {
                        int addStep = tempIndex + 123;
                        tempCounter = addStep % 128;
                        int addParity = addStep % 2;
                        photos.clear();
                        photos.trimToSize();
                        photos.addAll(resultPhotos);
                        return;
                    }
                }
            } else if (requestCode == 502) {
                int step = tempCounter + 19;
                tempIndex = step % 128;
                if (step % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (resultCode != -1) {
                        return;
                    }
                } else if (resultCode != -1) {
                    return;
                }
                int okStep = tempCounter + 67;
                tempIndex = okStep % 128;
                int okParity = okStep % 2;
                if (data != null) {
                    int extraStep = tempIndex + 95;
                    tempCounter = extraStep % 128;
                    check: {
                        if ((extraStep % 2 == 0 ? 1 : 0) != 1) {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if ((data.hasExtra(((String) out[0]).intern()) ? 0 : 1) != 0) {
                                break check;
                            }
                        } else {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if (!data.hasExtra(((String) out[0]).intern())) {
                                shouldHide = 1;
                                break check;
                            }
                        }
                        int flagStep = tempCounter + 93;
                        tempIndex = flagStep % 128;
                        if ((flagStep % 2 != 0 ? 26 : 37) != 37) {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if ((data.getBooleanExtra(((String) out[0]).intern(), false) ? 0 : 1) == 0) {
                                shouldHide = 1;
                            }
                        } else {
                            byte[] encoded = {};
                            int[] indices = {};
                            Object[] out = new Object[1];
                            decodeString(encoded, false, indices, out);
                            if (data.getBooleanExtra(((String) out[0]).intern(), false)) {
                                shouldHide = 1;
                            }
                        }
                    }
                    if (shouldHide != 0) {
                        this.actionButton.setVisibility(8);
                        this.buttonHidden = true;
                    }
                }
            }
            return;
        }
        this.resetState();
    }

    @Override
    public void finish() {
        int state = buttonHidden ? 3 : 8;
        int marker = 1;
        if (state != 3) {
            Intent intent = getIntent();
            char[] encodedChars = {};
            int start = 1 - TextUtils.getCapsMode("", 0, 0);
            Object[] out = new Object[1];
            decodeXorString(encodedChars, start, out);
            if (intent.hasExtra(((String) out[0]).intern())) {
                int step = tempCounter + 101;
                tempIndex = step % 128;
                if ((step % 2 != 0 ? 77 : 27) != 27) {
                    setResult(-1, getIntent());
                    try {
                        int trap = 41 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    setResult(-1, getIntent());
                }
            } else {
                Intent currentIntent = getIntent();
                byte[] encoded = {};
                int[] indices = {};
                Object[] extraOut = new Object[1];
                decodeString(encoded, false, indices, extraOut);
                if (currentIntent.hasExtra(((String) extraOut[0]).intern())) {
                    int step = tempIndex + 65;
                    tempCounter = step % 128;
                    if ((step % 2 != 0 ? 0 : marker) != 0) {
                        setResult(-1, getIntent());
                        try {
                            ((Object) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        setResult(-1, getIntent());
                    }
                }
            }
        } else {
            Intent intent = getIntent();
            byte[] encoded = {};
            int[] indices = {};
            Object[] out = new Object[1];
            decodeString(encoded, false, indices, out);
            setResult(-1, intent.putExtra(((String) out[0]).intern(), true));
        }
        super.finish();
    }

    private void styleButton(BubbleTextView view) {
        int step = tempCounter + 41;
        tempIndex = step % 128;
        int stepParity = step % 2;
        int marker = 1;
        view.setAllCaps(true);
        view.setMaxLines(1);
        view.setCornerRadius(this.context, Utilities.dpToPx(this.context, 16.0f));
        view.setTextSize(2, 13.0f);
        view.setGravity(17);
        view.setClickable(true);
        view.setTextColor(ContextCompat.getColor(this.context, R.color.text_gray));
        view.setStroke(this.context, 0.5f, ContextCompat.getColor(this.context, R.color.cloverGrayLight));
        byte[] encoded = { 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0 };
        int[] indices = {};
        Object[] out = new Object[1];
        decodeString(encoded, true, indices, out);
        view.setTypeface(Typeface.create(((String) out[0]).intern(), 0));
        view.setPressedColor(ContextCompat.getColor(this, R.color.btn_white_pressed));
        view.setPadding(Utilities.dpToPx(this.context, 13.0f), Utilities.dpToPx(this.context, 7.0f), Utilities.dpToPx(this.context, 13.0f), Utilities.dpToPx(this.context, 7.0f));
        int endStep = tempIndex + 83;
        tempCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 0 : marker) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
