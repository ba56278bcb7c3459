package co.calvotro.clover.Mixers.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.Fragments.BasicMenuFragment;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.Utilities;

/**
 * Share menu of a mixer: hands a text with the mixer's title and its app link (clover://mixer=ID,
 * which DeepLinksActivity opens) to Facebook, Twitter, an email or a text message. Added to the
 * back stack by its callers, so every row and the dimmed area close it with a back press.
 * Arguments: "mixer_id", "mixer_title".
 */
public class MixerShareMenuFragment extends BasicMenuFragment {

    static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    static final String TWITTER_PACKAGE = "com.twitter.android";

    String mixerId;
    String subject;
    String shareText;

    public MixerShareMenuFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mixerId = args.getString("mixer_id");
            subject = args.getString("mixer_title");
        }
        shareText = buildShareText(subject, mixerId);
    }

    static String buildShareText(String text, String mixerId) {
        // A null id leaves the link ending in "=", with nothing after it.
        String link = "clover://mixer=" + (mixerId != null ? mixerId : "");
        return text != null && !text.trim().isEmpty() ? text.trim() + " " + link : link;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_share, container, false);

        RelativeLayout menuContainer = view.findViewById(R.id.menu_container);
        LinearLayout itemContainer = view.findViewById(R.id.item_container);

        menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        view.findViewById(R.id.tv_menu_share_facebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row pops the menu before it hands off, so the menu is gone when the user
                // comes back from the other app.
                closeMenu();
                Utilities.shareTo(context, FACEBOOK_PACKAGE, shareText);
            }
        });
        view.findViewById(R.id.tv_menu_share_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                Utilities.shareTo(context, TWITTER_PACKAGE, shareText);
            }
        });
        view.findViewById(R.id.tv_menu_share_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                // No recipients are preset. A missing title gives an empty subject rather than
                // null.
                Utilities.sendEmail(context, new String[0], subject != null ? subject : "", shareText);
            }
        });
        view.findViewById(R.id.tv_menu_share_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
                Utilities.sendMessage(context, shareText);
            }
        });

        animateMenuIn(itemContainer, menuContainer);
        return view;
    }

    void closeMenu() {
        // The back press pops this menu off the back stack. With a context that is not an
        // AppCompatActivity, nothing closes.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).onBackPressed();
        }
    }
}
