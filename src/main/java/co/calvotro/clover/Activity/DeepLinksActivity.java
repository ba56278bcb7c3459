/*
 * Entry screen for app links: users who are not logged in are sent to the launch screen, and the
 * rest wait for DeviceHelper.checkDevice before the intent URI is turned into a bundle for
 * HomeActivity. On API 23 and above, handleAppsFlyerLink first looks for an af_dp value in the
 * query and hands its pieces to routeSchemeLink, falling back to handleUriLink. Below API 23,
 * handleUriLink is used directly. Each parser picks a home section from the first matching link
 * marker and passes it, with any value read from the link, through openHomeActivity, which is also
 * used for errors and unmatched links.
 */
package co.calvotro.clover.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import co.calvotro.clover.C.Keys;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.R;
import co.calvotro.clover.Utilities.BugReport;
import co.calvotro.clover.Utilities.DeviceHelper;
import co.calvotro.clover.Utilities.LogHelper;
import co.calvotro.clover.Utilities.Utilities;

import java.util.Arrays;

public class DeepLinksActivity extends AppCompatActivity {

    /**
     * Only routeSchemeLink uses the scheme: the first af_dp piece must start with it, and it is
     * cut off before matching.
     */
    private final String scheme                     = "clover://";
    private final String perksLink                  = "perks";
    private final String carouselRefreshLink        = "carousel_refresh";
    private final String odPendingLink              = "odpending";
    private final String odConfirmedLink            = "odconfirmed";
    /**
     * Markers ending in "=" carry a value that follows them; the others are matched as plain
     * words. In handleUriLink they are searched anywhere in the whole URI string, so their order
     * in the if chain decides which one wins.
     */
    private final String mixerLink                  = "mixer=";

    private final String mixerJoinLink              = "mixer_join=";
    private final String mixerReplyLink             = "mixer_reply=";

    private final String newConversationLink        = "new_conversation=";
    private final String conversationIdLink         = "conversation_id=";
    private final String favedMeLink                = "favedme";
    private final String likesMeLink                = "likesme";
    private final String likesUserLink              = "likes_user";
    private final String myProfileLink              = "myprofile";
    private final String ownProfileLink              = "own_profile";
    private final String editProfileLink            = "edit_profile";
    private final String editPhotosLink             = "edit_photos";
    private final String userIdLink                 = "user_id=";
    private final String cloverIdLink               = "clover_id=";
    private final String profileViewsLink           = "profile_views/list_in";
    private final String blogLink                   = "blog=";


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_links);
        // Tracing only happens when the intent carries a URI; each parser reads the URI from the
        // intent again rather than using this local.
        Uri data = getIntent().getData();
        if (data != null && data.toString() != null)
            LogHelper.traceThread();



        // Without a login no link is parsed, and the launch screen opens with no transition
        // animation.
        if (!Keys.isLoggedIn()) {
            Utilities.openLaunchScreen(this);
            overridePendingTransition(0, 0);

        } else {


            // An exception thrown while starting the device check is printed, reported through
            // BugReport, and ends in opening home without a section.
            try {
                // Below API 23 the af_dp query is never consulted, so there af_dp links are only
                // matched against the whole URI string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // checkDevice always answers through the callback (a check passed earlier in
                    // this run answers at once), so routing waits for onSuccess or onError.
                    DeviceHelper.checkDevice(this, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleAppsFlyerLink();
                        }

                        @Override
                        public void onError(Object error, int errorCode, String errorDescription) {
                            // A failed device check skips link parsing entirely and opens home
                            // with no bundle.
                            openHomeActivity(null);
                        }
                    });
                } else {
                    DeviceHelper.checkDevice(this, new ApiResponseCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            handleUriLink();
                        }

                        @Override
                        public void onError(Object error, int errorCode, String errorDescription) {
                            openHomeActivity(null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                BugReport.logError(e);
                openHomeActivity(null);
            }
        }
    }

    /**
     * Matches markers with contains on the full URI string, so the first branch whose marker
     * appears anywhere wins; for example, a URI holding both perks and mixer= goes to
     * Subscriptions. A null URI opens home without a section.
     */
    private void handleUriLink() {

        Uri uri = getIntent().getData();
        if (uri == null)
            openHomeActivity(null);
        else {
            String uriStr = uri.toString();

            try {
                if (uriStr.contains(perksLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Subscriptions");
                    openHomeActivity(deepLinkBundle);

                } else if(uriStr.contains(carouselRefreshLink)){
                    openHomeActivity(null);

                } else if(uriStr.contains(odPendingLink)){
                    // The odpending and odconfirmed links both go to Dates and differ only by
                    // deep_link_type, 1 and 2.
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Dates");
                    deepLinkBundle.putInt("deep_link_type", 1);
                    openHomeActivity(deepLinkBundle);

                } else if(uriStr.contains(odConfirmedLink)){
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Dates");
                    deepLinkBundle.putInt("deep_link_type", 2);
                    openHomeActivity(deepLinkBundle);

                } else if (uriStr.contains(mixerLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Mixers");

                    int clIndex= uriStr.indexOf("?af_deeplink");
                    int endIndex = clIndex < 0 ? uriStr.length(): clIndex;
                    // If "?af_deeplink" came before the prefix, the end index would be lower than
                    // the start and substring would throw; the catch below then opens home instead.
                    String mixers = uriStr.substring(uriStr.indexOf(mixerLink) + mixerLink.length(), endIndex);

                    // An empty or blank value still opens the Mixers section, just without
                    // mixer_id.
                    if (mixers == null || mixers.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("mixer_id", mixers);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (uriStr.contains(mixerReplyLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Mixers");

                    // mixer_reply= uses the same value extraction as mixer=, ending at
                    // "?af_deeplink" when present.
                    int clIndex= uriStr.indexOf("?af_deeplink");
                    int endIndex = clIndex < 0 ? uriStr.length(): clIndex;
                    String mixerReply = uriStr.substring(uriStr.indexOf(mixerReplyLink) + mixerReplyLink.length(), endIndex);

                    if (mixerReply == null || mixerReply.trim().isEmpty()) {
                        openHomeActivity(deepLinkBundle);
                    }else{
                        // The value holds the mixer id and, after the first "&", the mention ids;
                        // "7&3,5" gives mixer_id "7" and mention_user_ids "3,5". Anything after a
                        // second "&" is dropped.
                        String[] replySpl = mixerReply.split("&");
                        String mixerId = replySpl[0];
                        // A value starting with "&" gives an empty first piece, which opens Mixers
                        // without mixer_id.
                        if (mixerId == null || mixerId.trim().isEmpty()) {
                            openHomeActivity(deepLinkBundle);
                        }else{
                            deepLinkBundle.putString("mixer_id", mixerId);
                            if (replySpl.length < 2) {
                                openHomeActivity(deepLinkBundle);
                            }else{
                                String mentionIds = replySpl[1];
                                // "7&" splits into just ["7"] because split drops trailing empty
                                // strings, so this blank check only catches whitespace such as "7&
                                // ".
                                if (mentionIds == null || mentionIds.trim().isEmpty()) {
                                    openHomeActivity(deepLinkBundle);
                                }else{
                                    deepLinkBundle.putString("mention_user_ids", mentionIds);
                                    openHomeActivity(deepLinkBundle);
                                }
                            }
                        }
                    }

                    }  else if (uriStr.contains(mixerJoinLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Mixers");

                    int clIndex= uriStr.indexOf("?af_deeplink");
                    int endIndex = clIndex < 0 ? uriStr.length(): clIndex;
                    String mixers = uriStr.substring(uriStr.indexOf(mixerJoinLink) + mixerJoinLink.length(), endIndex);

                    if (mixers == null || mixers.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("mixer_id", mixers);
                        // The join link differs from mixer= only by this flag.
                        deepLinkBundle.putBoolean("should_join", true);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (uriStr.contains(newConversationLink)) {

                    // Here the value is first taken to the end of the string and then cut at
                    // "?af_deeplink"; "new_conversation=12?af_deeplink=true" yields "12", stored
                    // as user_id under NotificationCenter type 0.
                    String recipientsIdStr = uriStr.substring(uriStr.indexOf(newConversationLink) + newConversationLink.length());

                    if (recipientsIdStr.contains("?af_deeplink"))
                        recipientsIdStr = recipientsIdStr.substring(0, recipientsIdStr.indexOf("?af_deeplink"));

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "NotificationCenter");
                    deepLinkBundle.putInt("deep_link_type", 0);

                    if (recipientsIdStr == null || recipientsIdStr.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else {
                        deepLinkBundle.putString("user_id", recipientsIdStr);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (uriStr.contains(conversationIdLink)) {

                    // Conversation links share NotificationCenter type 0 with new_conversation,
                    // but pass conversation_id instead of user_id.
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "NotificationCenter");
                    deepLinkBundle.putInt("deep_link_type", 0);

                    int clIndex= uriStr.indexOf("?af_deeplink");
                    int endIndex = clIndex < 0 ? uriStr.length(): clIndex;
                    String conversationId = uriStr.substring(uriStr.indexOf(conversationIdLink) + conversationIdLink.length(), endIndex);

                    if (conversationId == null || conversationId.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("conversation_id", conversationId);
                        openHomeActivity(deepLinkBundle);
                    }
                } else if (uriStr.contains(userIdLink)) {

                    // user_id= and clover_id= both open More and differ only in which bundle key
                    // holds the value.
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");

                    int clIndex= uriStr.indexOf("?af_deeplink");
                    int endIndex = clIndex < 0 ? uriStr.length(): clIndex;
                    String userId = uriStr.substring(uriStr.indexOf(userIdLink) + userIdLink.length(), endIndex);

                    if (userId == null || userId.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("user_id", userId);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (uriStr.contains(cloverIdLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");

                    int clIndex= uriStr.indexOf("?af_deeplink");
                    int endIndex = clIndex < 0 ? uriStr.length(): clIndex;
                    String cloverId = uriStr.substring(uriStr.indexOf(cloverIdLink) + cloverIdLink.length(), endIndex);

                    if (cloverId == null || cloverId.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("clover_id", cloverId);
                        openHomeActivity(deepLinkBundle);
                    }
                }else if (uriStr.contains(likesMeLink) || uriStr.contains(favedMeLink)) {

                        // likesme and favedme share one target: NotificationCenter with type 1.
                        Bundle deepLinkBundle = new Bundle();
                        deepLinkBundle.putString("deep_link_intent", "NotificationCenter");
                        deepLinkBundle.putInt("deep_link_type", 1);
                        openHomeActivity(deepLinkBundle);

                }  else if (uriStr.contains(likesUserLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More/MyFaves");
                    openHomeActivity(deepLinkBundle);

                }  else if (uriStr.contains(myProfileLink)) {

                    // myprofile and own_profile build the same bundle; edit_profile and
                    // edit_photos set their own boolean keys instead of MyProfile.
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile", true);
                    openHomeActivity(deepLinkBundle);

                }    else if (uriStr.contains(ownProfileLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile", true);
                    openHomeActivity(deepLinkBundle);

                }  else if (uriStr.contains(editProfileLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile/Edit", true);
                    openHomeActivity(deepLinkBundle);

                }  else if (uriStr.contains(editPhotosLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile/Edit/Photo", true);
                    openHomeActivity(deepLinkBundle);

                }else if (uriStr.contains(blogLink)) {
                    // Home is started before the blog web view, and the web view gets the whole
                    // URI string under blog_deep_link.
                    openHomeActivity(null);

                    Intent blogIntent = new Intent(this, DeepLinksWebViewActivity.class);
                    blogIntent.putExtra("blog_deep_link", uriStr);
                    startActivity(blogIntent);

                }else{
                    // A URI that matches no marker opens home without a section.
                    openHomeActivity(null);
                }


            } catch (Exception e) {
                // An exception here is logged and home is opened without a section.
                e.printStackTrace();
                openHomeActivity(null);
            }
        }
    }

    /**
     * Splits the text after af_dp= on "&"; when there are two or more pieces and the last starts
     * with af_web_dp, that last piece is dropped and the rest is routed. Every other case with a
     * URI falls back to handleUriLink, while a null URI leads to no navigation at all.
     */
    private void handleAppsFlyerLink() {


        Uri uri = getIntent().getData();
        if(uri != null){

            try{
                // getQuery returns the decoded query, or null when the URI has none; a null or
                // blank query goes straight to handleUriLink.
                String data = uri.getQuery();

                if(data != null && !data.trim().isEmpty()){
                    if(data.contains("af_dp=")){

                        String campaignStr = data.substring(data.indexOf("af_dp=")+6);
                        // A bare "af_dp=" at the end leaves nothing to route, so the whole URI is
                        // matched instead.
                        if(campaignStr == null || campaignStr.trim().isEmpty()){
                            handleUriLink();
                            return;
                        }

                        String[] campaignSpl = campaignStr.split("&");
                        // A single piece means no af_web_dp follows, so it is not routed here even
                        // if it holds a valid scheme link.
                        if(campaignSpl.length > 1){
                            String lastSplStr = campaignSpl[campaignSpl.length - 1];
                            if(lastSplStr.startsWith("af_web_dp")){
                                String[] schemeSpl = Arrays.copyOf(campaignSpl,campaignSpl.length - 1);
                                routeSchemeLink(schemeSpl);
                                return;
                            }
                        }
                    }
                }
                // Reached when there is no af_dp, when it gives one piece, or when the last piece
                // does not start with af_web_dp.
                handleUriLink();
            }catch (Exception e){
                // An exception while reading af_dp opens home without a section instead of trying
                // handleUriLink.
                e.printStackTrace();
                openHomeActivity(null);
            }

        }




    }


    private void routeSchemeLink(String[] schemeLinkSpl){

        // The length check comes first so that reading piece 0 cannot go out of bounds on an empty
        // array.
        if(schemeLinkSpl.length <= 0 || schemeLinkSpl[0] == null || schemeLinkSpl[0].trim().isEmpty() || !schemeLinkSpl[0].startsWith(scheme)){
            openHomeActivity(null);

        }else{
            try{
                String link = schemeLinkSpl[0].substring(schemeLinkSpl[0].indexOf(scheme) + scheme.length());

                // Word links are compared ignoring case, so "PERKS" also opens Subscriptions.
                if(link.equalsIgnoreCase(perksLink)){
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Subscriptions");
                    openHomeActivity(deepLinkBundle);

                } else if(link.equalsIgnoreCase(carouselRefreshLink)){
                    openHomeActivity(null);

                } else if(link.equalsIgnoreCase(odPendingLink)){
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Dates");
                    deepLinkBundle.putInt("deep_link_type", 1);
                    openHomeActivity(deepLinkBundle);

                } else if(link.equalsIgnoreCase(odConfirmedLink)){
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Dates");
                    deepLinkBundle.putInt("deep_link_type", 2);
                    openHomeActivity(deepLinkBundle);

                } else if (link.startsWith(mixerLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Mixers");

                    // For "mixer=42" the value is "42"; a link that is exactly "mixer=" opens
                    // Mixers without mixer_id.
                    String mixers = link.substring(mixerLink.length());

                    if (mixers == null || mixers.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("mixer_id", mixers);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (link.startsWith(mixerReplyLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Mixers");

                    // Unlike handleUriLink, the mention ids are not in this value but in piece 1,
                    // because "&" was already split in handleAppsFlyerLink; "mixer_reply=7" with
                    // piece 1 "3,5" gives mixer_id "7" and mention_user_ids "3,5".
                    String mixerReply = link.substring(mixerReplyLink.length());



                    if (mixerReply == null || mixerReply.trim().isEmpty()) {
                        openHomeActivity(deepLinkBundle);
                    }else{
                        String mixerId = mixerReply;
                        if (mixerId == null || mixerId.trim().isEmpty()) {
                            openHomeActivity(deepLinkBundle);
                        }else{
                            deepLinkBundle.putString("mixer_id", mixerId);
                            if (schemeLinkSpl.length < 2) {
                                openHomeActivity(deepLinkBundle);
                            }else{
                                String mentionIds = schemeLinkSpl[1];
                                if (mentionIds == null || mentionIds.trim().isEmpty()) {
                                    openHomeActivity(deepLinkBundle);
                                }else{
                                    deepLinkBundle.putString("mention_user_ids", mentionIds);
                                    openHomeActivity(deepLinkBundle);
                                }
                            }
                        }
                    }

                }  else if (link.startsWith(mixerJoinLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "Mixers");

                    // mixer_join= reads its value the same way and also sets should_join.
                    String mixers = link.substring(mixerJoinLink.length());

                    if (mixers == null || mixers.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("mixer_id", mixers);
                        deepLinkBundle.putBoolean("should_join", true);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (link.startsWith(newConversationLink)) {


                    // The recipient id runs only to the end of piece 0, so with
                    // "new_conversation=1&2" this path keeps "1", whereas handleUriLink would keep
                    // "1&2".
                    String recipientsIdStr = link.substring(newConversationLink.length());
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "NotificationCenter");
                    deepLinkBundle.putInt("deep_link_type", 0);

                    if (recipientsIdStr == null || recipientsIdStr.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else {
                        deepLinkBundle.putString("user_id", recipientsIdStr);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (link.startsWith(conversationIdLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "NotificationCenter");
                    deepLinkBundle.putInt("deep_link_type", 0);


                    String conversationId = link.substring(conversationIdLink.length());

                    if (conversationId == null || conversationId.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("conversation_id", conversationId);
                        openHomeActivity(deepLinkBundle);
                    }
                } else if (link.startsWith(userIdLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");


                    // Prefix matching is case-sensitive, so "USER_ID=5" matches no branch and
                    // opens home without a section.
                    String userId = link.substring(userIdLink.length());

                    if (userId == null || userId.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("user_id", userId);
                        openHomeActivity(deepLinkBundle);
                    }

                }  else if (link.startsWith(cloverIdLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");


                    String cloverId = link.substring(cloverIdLink.length());

                    if (cloverId == null || cloverId.trim().isEmpty())
                        openHomeActivity(deepLinkBundle);
                    else{
                        deepLinkBundle.putString("clover_id", cloverId);
                        openHomeActivity(deepLinkBundle);
                    }

                } else if (link.equalsIgnoreCase(likesMeLink) || link.equalsIgnoreCase(favedMeLink))   {

                    // These are exact matches, so "likesme/extra" falls through to the final else
                    // and opens home without a section.
                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "NotificationCenter");
                    deepLinkBundle.putInt("deep_link_type", 1);
                    openHomeActivity(deepLinkBundle);

                }  else if (link.equalsIgnoreCase(likesUserLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More/MyFaves");
                    openHomeActivity(deepLinkBundle);

                }  else if (link.equalsIgnoreCase(myProfileLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile", true);
                    openHomeActivity(deepLinkBundle);

                }    else if (link.equalsIgnoreCase(ownProfileLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile", true);
                    openHomeActivity(deepLinkBundle);

                }  else if (link.equalsIgnoreCase(editProfileLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile/Edit", true);
                    openHomeActivity(deepLinkBundle);

                }  else if (link.equalsIgnoreCase(editPhotosLink)) {

                    Bundle deepLinkBundle = new Bundle();
                    deepLinkBundle.putString("deep_link_intent", "More");
                    deepLinkBundle.putBoolean("MyProfile/Edit/Photo", true);
                    openHomeActivity(deepLinkBundle);

                }else if (link.startsWith(blogLink)) {
                    openHomeActivity(null);

                    Intent blogIntent = new Intent(this, DeepLinksWebViewActivity.class);
                    blogIntent.putExtra("blog_deep_link", link);
                    startActivity(blogIntent);

                }else{
                    openHomeActivity(null);
                }


            }catch (Exception e){
                // An exception here is logged and home is opened without a section, as in
                // handleUriLink.
                e.printStackTrace();
                openHomeActivity(null);
            }

        }


    }

    /**
     * Each branch of both parsers calls this. A null bundle starts home with no deep_link_bundle
     * extra, and the zero transition suppresses the switch animation.
     */
    private void openHomeActivity(Bundle deepLinkBundle){
        // Opens the home screen as a fresh task
        Intent intent = new Intent(this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if(deepLinkBundle != null)
            intent.putExtra("deep_link_bundle", deepLinkBundle);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
