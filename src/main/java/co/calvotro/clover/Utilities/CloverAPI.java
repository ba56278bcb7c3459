/*
 * Builds a parameter map for each server endpoint and hands it, with a path, an HTTP method and a
 * scope name, to the inherited sendRequest. Every builder starts from a fresh TreeMap, so
 * parameters are ordered by key. Most optional values are added only when they are non-null,
 * non-blank or positive, and the exact test differs from method to method. Sign-in builders add
 * the timezone and a newly generated RSA public key before their credentials, and the key pair is
 * kept in the static rsa field that all instances share. Later methods forward under other names
 * to the builders above. Two nested AsyncTasks collect the advertising ID or a set of device flags
 * off the main thread and pass the map, or null on failure, to a callback.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import co.calvotro.clover.MS.Network.RSA;
import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONObject;

public class CloverAPI extends CloverApiBaseClient {

    private final String methodGet = "GET";
    private final String methodPost = "POST";

    private final String appScope = "App";
    private final String userScope = "User";
    private final String deviceScope = "Device";

    private final boolean ready = true;

    public Context context;
    /**
     * Replaced on every addRsaPublicKey call and shared by all instances, so it holds the key pair
     * from the most recent sign-in map that was built.
     */
    public static RSA rsa;
    /** The registered device's details, dropped when the session ends. */
    public static Map<String, Object> device;

    /**
     * The context is kept for the Android ID lookup, RSA key creation and the nested tasks.
     */
    public CloverAPI(Context ct) {
        super(ct);
        context = ct;
    }

    public final void awardBoosts(ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        // Always category 1; callers cannot choose another.
        params.put("category", 1);

        this.sendRequest("bank/award_boosts", methodPost, userScope, params, callback);
    }

    public final void blockUser(String userId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);

        this.sendRequest("block/create", methodPost, userScope, params, callback);
    }

    public final void unblockUser(String userId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);

        this.sendRequest("block/destroy", methodPost, userScope, params, callback);
    }

    /**
     * Passes a null callback, so the caller gets no reply; the same holds for unblockUserSilently
     * and trackPushNotification.
     */
    public final void blockUserSilently(String userId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);

        this.sendRequest("block/create", methodPost, userScope, params, null);
    }

    public final void unblockUserSilently(String userId) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);

        this.sendRequest("block/destroy", methodPost, userScope, params, null);
    }

    public final void listBlocks(String pointer, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        // Pages of 20. A null or whitespace-only pointer is left out; any other pointer is sent as
        // given.
        params.put("page_size", 20);

        if (pointer != null && !pointer.trim().isEmpty()) {
            params.put("pointer", pointer);
        }

        this.sendRequest("block/listing", methodGet, userScope, params, callback);
    }

    public final void createFavorite(String userId, String screen, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);

        // screen must be non-null because it is trimmed without a null check. A blank screen is
        // left out.
        if (!screen.trim().isEmpty()) {
            params.put("screen", screen);
        }

        this.sendRequest("favorite/create", methodPost, userScope, params, callback);
    }

    public final void listOutFavorites(String pointer, int sort, int pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 20);

        if (pointer != null && !pointer.trim().isEmpty()) {
            params.put("pointer", pointer);
        }

        // refresh is always 1 here and in listInFavorites, whereas listDislikes sends it only on
        // request.
        params.put("refresh", 1);

        // Zero or a negative sort or pollNumber leaves that key out.
        if (sort > 0) {
            params.put("sort", sort);
        }

        if (pollNumber > 0) {
            params.put("poll_number", pollNumber);
        }

        this.sendRequest("favorite/list_out", methodGet, userScope, params, callback);
    }

    public final void listInFavorites(String pointer, int sort, int pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 20);

        if (pointer != null && !pointer.trim().isEmpty()) {
            params.put("pointer", pointer);
        }

        params.put("refresh", 1);

        if (sort > 0) {
            params.put("sort", sort);
        }

        if (pollNumber > 0) {
            params.put("poll_number", pollNumber);
        }

        this.sendRequest("favorite/list_in", methodGet, userScope, params, callback);
    }

    public final void getFeaturedUsers(String pointer, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 20);

        // Unlike most listings here, a blank but non-null pointer is still sent.
        if (pointer != null) {
            params.put("pointer", pointer);
        }

        this.sendRequest("feature/get_featured_user_list", methodGet, userScope, params, callback);
    }

    public final void listDislikes(String pointer, boolean refresh, int pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 20);

        if (pointer != null && !pointer.trim().isEmpty()) {
            params.put("pointer", pointer);
        }

        if (refresh)
            params.put("refresh", 1);

        if (pollNumber > 0) {
            params.put("poll_number", pollNumber);
        }

        this.sendRequest("dislike/list_out", methodGet, userScope, params, callback);
    }

    public final void getLocation(Double lat, Double lng, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        // Both coordinates are boxed Doubles and are put even when null.
        params.put("lat", lat);
        params.put("lng", lng);

        this.sendRequest("location/get", methodPost, userScope, params, callback);
    }

    public final void reportLocation(double lat, double lng, Map<String, String> addressComponents, Map<String, String> data, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("lat", lat);
        params.put("lng", lng);

        if (addressComponents != null && !addressComponents.isEmpty()) {
            params.put("server_data", addressComponents);
        }

        // For example, {place_id: "p1", city: "c1"} becomes {server_place_id: "p1", server_city:
        // "c1", server_state: null, server_country: null}. A source key that is missing gives a
        // null value under its new name.
        Map<String, String> newServerData = new HashMap<>();
        if (addressComponents != null) {
            final String googlePlaceId = "place_id";
            String placeId = addressComponents.get(googlePlaceId);
            final String googleCity = "city";
            String city = addressComponents.get(googleCity);
            final String googleState = "state";
            String state = addressComponents.get(googleState);
            final String googleCountry = "country";
            String country = addressComponents.get(googleCountry);

            final String asPlaceId = "server_place_id";
            final String asCity = "server_city";
            final String asState = "server_state";
            final String asCountry = "server_country";

            newServerData.put(asPlaceId, placeId);
            newServerData.put(asCity, city);
            newServerData.put(asState, state);
            newServerData.put(asCountry, country);
        }

        // server_data always ends up as this renamed map, which is empty when addressComponents is
        // null, because this put replaces the earlier one.
        params.put("server_data", newServerData);

        // data is put even when null.
        params.put("data", data);

        // The language code of the default locale, such as "en".
        params.put("device_language", Locale.getDefault().getLanguage());

        this.sendRequest("location/report", methodPost, userScope, params, callback);
    }

    public final void getIpLocation(int details, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        // Any positive details value is sent as the flag 1. Zero or a negative value sends an
        // empty map.
        if (details > 0)
            params.put("details", 1);

        this.sendRequest("user/get_ip_location", methodGet, userScope, params, callback);

    }

    public final void saveMixer(
            String id,
            String titleString,
            String timeString,
            String placeString,
            String cityString,
            String stateCodeString,
            String countryString,
            Double lat,
            Double lng,
            String bannerId,
            String tagsSwipeString,
            ApiAskCallback callback
    ) {
        Map<String, Object> params = new TreeMap<>();
        // TextUtils.isEmpty treats only null and "" as empty, so whitespace-only strings are sent
        // for these fields. Only tags is trimmed before its check.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);

        if (!TextUtils.isEmpty(titleString))
            params.put("title", titleString);

        if (!TextUtils.isEmpty(timeString))
            params.put("time", timeString);

        if (!TextUtils.isEmpty(placeString))
            params.put("place", placeString);

        if (!TextUtils.isEmpty(cityString))
            params.put("city", cityString);

        if (!TextUtils.isEmpty(stateCodeString))
            params.put("state_code", stateCodeString);

        if (!TextUtils.isEmpty(countryString))
            params.put("country", countryString);

        if (lat != null)
            params.put("lat", lat);

        if (lng != null)
            params.put("lng", lng);

        if (!TextUtils.isEmpty(bannerId))
            params.put("banner_id", bannerId);

        if (tagsSwipeString != null && !tagsSwipeString.trim().isEmpty()) {
            params.put("tags", tagsSwipeString);
        }

        this.sendRequest("mixer/save", methodPost, userScope, params, callback);
    }

    public final void listSuggestedMixers(int order, int distance, String pointer, int pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        // A negative order or distance is left out, while zero is sent. poll_number must be above
        // zero to be sent.
        if (order >= 0)
            params.put("order", order);

        if (distance >= 0)
            params.put("distance", distance);

        params.put("page_size", 10);

        if (pointer != null) {
            params.put("pointer", pointer);
        }

        if (pollNumber > 0) {
            params.put("poll_number", pollNumber);
        }

        this.sendRequest("mixer/suggested", methodGet, userScope, params, callback);
    }

    /**
     * Boxed variant: only null leaves a value out, so zero and negative numbers are sent.
     */
    public final void listMixers(Integer order, Integer distance, String pointer, Integer pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        if (order != null)
            params.put("order", order);

        if (distance != null)
            params.put("distance", distance);

        params.put("page_size", 10);

        if (pointer != null) {
            params.put("pointer", pointer);
        }

        if (pollNumber != null) {
            params.put("poll_number", pollNumber);
        }

        this.sendRequest("mixer/all", methodGet, userScope, params, callback);
    }

    public final void listMixerComments(String mixerId, String pointer, String lastVisibleCommentId, int filter, String filterUserId, String parent, String parentCommentId, boolean markRead, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("mixer_id", mixerId);
        params.put("page_size", 20);

        if (pointer != null && !pointer.trim().isEmpty()) {
            // The paging pointer is sent as max_id, and the last visible comment is sent as
            // since_id.
            params.put("max_id", pointer);
        }

        if (lastVisibleCommentId != null && !lastVisibleCommentId.trim().isEmpty()) {
            params.put("since_id", lastVisibleCommentId);
        }

        // filter is always sent. filter_user_id is added only when filter is 1 and the user ID is
        // non-blank.
        params.put("filter", filter);

        if (filter == 1) {
            if (filterUserId != null && !filterUserId.trim().isEmpty()) {
                params.put("filter_user_id", filterUserId);
            }
        }

        // A non-blank parent is sent as stream_id and brings page_size_top 10 with it.
        if (parent != null && !parent.trim().isEmpty()) {
            params.put("stream_id", parent);
            params.put("page_size_top", 10);
        }

        if (markRead)
            params.put("mark_read", 1);

        if (parentCommentId != null && !parentCommentId.trim().isEmpty()) {
            params.put("parent_comment_id", parentCommentId);
        }

        this.sendRequest("mixer/comments", methodGet, userScope, params, callback);
    }

    public final void getMixer(String id, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", id);

        this.sendRequest("mixer/get", methodGet, userScope, params, callback);
    }

    public final void listMixerAttendees(String mixer_id, String pointer, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("mixer_id", mixer_id);
        params.put("page_size", 20);

        // A non-null pointer is sent even when blank. as_prospect is always the string "1", not a
        // number.
        if (pointer != null) {
            params.put("pointer", pointer);
        }

        params.put("as_prospect", "1");

        this.sendRequest("mixer/attendees", methodGet, userScope, params, callback);
    }

    public final void listAttendingMixers(String pointer, Integer pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 10);

        if (pointer != null) {
            params.put("pointer", pointer);
        }

        if (pollNumber != null) {
            params.put("poll_number", pollNumber);
        }

        // set_viewed is always sent as the string "1".
        params.put("set_viewed", "1");

        this.sendRequest("mixer/attending", methodGet, userScope, params, callback);
    }

    public final void searchMixerTags(String keyword, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("keyword", keyword);
        // The only builder here that goes through sendRequestWithDialog instead of sendRequest.
        this.sendRequestWithDialog("mixer/tag_search", methodGet, userScope, params, callback);
    }

    public final void joinMixer(String mixerId, String pointer, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("mixer_id", mixerId);
        // pointer is put even when null.
        params.put("pointer", pointer);
        this.sendRequest("mixer/join", methodPost, userScope, params, callback);
    }

    public final void kickMixerAttendee(String mixerId, String userId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("mixer_id", mixerId);
        params.put("user_id", userId);

        this.sendRequest("mixer/kick_attendee", methodPost, userScope, params, callback);
    }

    public final void sendGifMessage(
            String conversationId,
            String users,
            String gifId,
            String gifUrl,
            String gifThumbUrl,
            String gifMediumUrl,
            String gifWidth,
            String gifHeight,
            ApiAskCallback callback
    ) {
        Map<String, Object> params = new TreeMap<>();

        if (conversationId != null && !conversationId.trim().isEmpty())
            params.put("conversation_id", conversationId);

        // users is always sent, even when null or blank. Every GIF field after it is sent only
        // when it is non-blank.
        params.put("users", users);

        if (gifId != null && !gifId.trim().isEmpty())
            params.put("gif_id", gifId);

        if (gifThumbUrl != null && !gifThumbUrl.trim().isEmpty())
            params.put("gif_thumb_url", gifThumbUrl);

        if (gifUrl != null && !gifUrl.trim().isEmpty())
            params.put("gif_url", gifUrl);

        if (gifWidth != null && !gifWidth.trim().isEmpty())
            params.put("gif_width", gifWidth);

        if (gifHeight != null && !gifHeight.trim().isEmpty())
            params.put("gif_height", gifHeight);

        if (gifMediumUrl != null && !gifMediumUrl.trim().isEmpty())
            params.put("gif_medium_url", gifMediumUrl);

        this.sendRequest("message/add_message/a", methodPost, userScope, params, callback);
    }

    public final void listProfileViews(String pointer, int sort, int pollNumber, boolean refresh, ApiAskCallback callback) {

        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 20);

        if (pointer != null && !pointer.trim().isEmpty())
            params.put("pointer", pointer);

        // direction is always "down", and sort is always sent, zero included.
        params.put("direction", "down");
        params.put("sort", sort);

        if (pollNumber > 0)
            params.put("poll_number", pollNumber);

        if (refresh)
            params.put("refresh", 1);

        this.sendRequest("profile_views/list_in", methodGet, userScope, params, callback);
    }

    public final void listStream(boolean before, String pointer, boolean markRead, int pollNumber, String streamId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 20);

        // true maps to "before" and false to "after".
        params.put("direction", before ? "before" : "after");

        if (pointer != null && !pointer.trim().isEmpty())
            params.put("pointer", pointer);

        // Unlike the other listings, a pollNumber of 0 is sent here; only negative values are left
        // out.
        if (pollNumber >= 0)
            params.put("poll_number", pollNumber);

        if (markRead)
            params.put("mark_read", 1);

        if (streamId != null && !streamId.trim().isEmpty())
            params.put("stream_id", streamId);

        this.sendRequest("stream/list_in", methodGet, userScope, params, callback);
    }

    public final void listCarouselPreload(String pointer, int pollNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 30);

        // Location availability is read when the request is built and sent as the string "1" or
        // "0".
        params.put("location_services", LocationMethods.isLocationEnabled() ? "1" : "0");

        if (pointer != null && !pointer.trim().isEmpty())
            params.put("pointer", pointer);

        if (pollNumber > 0)
            params.put("poll_number", pollNumber);

        // Same endpoint and page size as listCarousel. This call always sets preload instead of
        // offering refresh.
        params.put("preload", 1);

        this.sendRequest("profile/carousel", methodGet, userScope, params, callback);
    }

    public final void listCarousel(String pointer, int pollNumber, boolean refresh, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("page_size", 30);

        params.put("location_services", LocationMethods.isLocationEnabled() ? "1" : "0");

        if (pointer != null && !pointer.trim().isEmpty())
            params.put("pointer", pointer);

        if (pollNumber > 0)
            params.put("poll_number", pollNumber);

        if (refresh)
            params.put("refresh", 1);

        this.sendRequest("profile/carousel", methodGet, userScope, params, callback);
    }

    public final void canSendMessageTo(String userId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);

        this.sendRequest("message/can_send_message_to", methodGet, userScope, params, callback);
    }

    public final void trackPushNotification(String id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", id);
        this.sendRequest("user/track_push", methodPost, userScope, params, null);
    }

    public final void setOnboardingValue(String key, String val, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("key", key);
        params.put("val", val);

        this.sendRequest("onboarding/set", methodPost, userScope, params, callback);
    }

    public final void addEarnedBadge(String userId, int number, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);
        params.put("number", number);
        this.sendRequest("profile/add_earned_badge", methodPost, userScope, params, callback);
    }

    public final void getProfile(String userId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);
        // POST to profile/get with user_id. getProfileByClover hits the same endpoint with
        // clover_id instead.
        this.sendRequest("profile/get", methodPost, userScope, params, callback);
    }

    public final void searchInterests(String keyword, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("keyword", keyword);
        this.sendRequest("profile/search_interests", methodGet, userScope, params, callback);
    }

    public final void sendSmsValidationCode(String phoneNumber, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("phone_number", phoneNumber);
        this.sendRequest("profile/send_sms_validation_code", methodPost, userScope, params, callback);
    }

    public final void logout(int is_underage, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        // Only the value 1 sends is_underage; any other number leaves it out.
        if (is_underage == 1) {
            params.put("is_underage", 1);
        }
        this.sendRequest("user/logout", methodPost, userScope, params, callback);
    }

    public final void getProfileQuestions(String userId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        // A null userId sends an empty map.
        if (userId != null) {
            params.put("user_id", userId);
        }

        this.sendRequest("profile/get_questions", methodGet, userScope, params, callback);
    }

    public final void getProfileByClover(String cloverId, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("clover_id", cloverId);
        this.sendRequest("profile/get", methodPost, userScope, params, callback);
    }

    public final void listMessages(
            String conversation_id,
            Integer number,
            String max_id,
            String since_id,
            Integer typing,
            Integer markConversationRead,
            ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        params.put("conversation_id", conversation_id);

        // Each optional argument is left out when null. A blank string is still sent.
        if (number != null)
            params.put("number", number);

        if (max_id != null)
            params.put("max_id", max_id);

        if (since_id != null)
            params.put("since_id", since_id);

        if (typing != null)
            params.put("typing", typing);

        if (markConversationRead != null)
            params.put("mark_conversation_read", markConversationRead);

        this.sendRequest("message/message_list", methodGet, userScope, params, callback);
    }

    public final void listConversations(String max_date, Integer number, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        if (max_date != null)
            params.put("max_date", max_date);
        if (number != null) {
            params.put("number", number);
        }
        this.sendRequest("message/conversations", methodGet, userScope, params, callback);
    }

    /**
     * Each call creates a new RSA key pair, stores it in rsa and adds its public key to data as a
     * percent-encoded PEM block. data must be non-null and mutable.
     */
    public final void addRsaPublicKey(Map data) {
        try {
            rsa = new RSA(context);
            byte[] publicKeyBytes = rsa.publicKey.getEncoded();
            String rsaPublicKeyBase64 = android.util.Base64.encodeToString(publicKeyBytes, android.util.Base64.DEFAULT);
            // Base64.DEFAULT wraps lines and ends its output with a newline, so the END marker
            // starts on its own line.
            String rsaPublicKey = "-----BEGIN PUBLIC KEY-----\n" + rsaPublicKeyBase64 + "-----END PUBLIC KEY-----\n";
            // Only space, newline, plus and slash are encoded; every other character passes
            // through. For example, "ab+/\n" becomes "ab%2b%2f%0a".
            String rsaEncodedPublicKey = rsaPublicKey.replace(" ", "%20").replace("\n", "%0a").replace("+", "%2b").replace("/", "%2f");
            data.put("rsa_public_key", rsaEncodedPublicKey);
        } catch (Exception e) {
            BugReport.logError(e);
        }
    }

    public final void snapchatSso(String external_id, String display_name, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        TimeZone tz = TimeZone.getDefault();
        // The timezone goes in before the key, like the other sign-in builders. TreeMap ordering
        // means insertion order has no effect on the map's key order.
        params.put("timezone", tz.getID());

        this.addRsaPublicKey(params);

        params.put("snapchat_external_id", external_id);
        params.put("snapchat_display_name", display_name);

        // Sign-in requests use the Device scope instead of User.
        this.sendRequest("snapchat/sso", methodPost, deviceScope, params, callback);
    }

    /** Email sign-in: the same timezone and RSA key parameters, with the user name and password. */
    public final void login(String username, String password, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        TimeZone tz = TimeZone.getDefault();
        params.put("timezone", tz.getID());

        this.addRsaPublicKey(params);

        params.put("username", username);
        params.put("password", password);

        // The password is placed in the map as given.
        this.sendRequest("user/login", methodPost, deviceScope, params, callback);
    }

    public final void facebookSso(String facebook_token, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();

        TimeZone tz = TimeZone.getDefault();
        params.put("timezone", tz.getID());

        this.addRsaPublicKey(params);

        params.put("facebook_token", facebook_token);

        this.sendRequest("user/facebook_sso", methodPost, deviceScope, params, callback);
    }

    // Returns the device's Android ID, or an empty string when it is missing or unreadable.
    // ---------------------------------------------------------------- the names other screens use

    public final void request(String pathUrl, String requestMethod, String authTarget, Map<String, Object> params, ApiAskCallback callback) {
        // A null params map is replaced by an empty TreeMap before sending.
        this.sendRequest(pathUrl, requestMethod, authTarget, params != null ? params : new TreeMap<String, Object>(), callback);
    }

    /** The timezone and a new RSA public key, as every sign-in sends them. */
    public final void addDefaultParameters(Map<String, Object> params) {
        // params must be non-null and mutable, because both steps write into it.
        params.put("timezone", TimeZone.getDefault().getID());
        this.addRsaPublicKey(params);
    }

    public final void facebookLogin(String facebookToken, ApiAskCallback callback) {
        // Same request as facebookSso. loginWithFacebook below is another alias of it.
        facebookSso(facebookToken, callback);
    }

    public final void loginWithFacebook(String facebookToken, ApiAskCallback callback) {
        facebookSso(facebookToken, callback);
    }

    public final void get_ip_location(int details, ApiAskCallback callback) {
        // This and the next methods up to getStream only forward to the builders above without
        // changing any arguments.
        getIpLocation(details, callback);
    }

    public final void getMixerDetail(String id, ApiAskCallback callback) {
        getMixer(id, callback);
    }

    public final void getMixerAttendees(String mixerId, String pointer, ApiAskCallback callback) {
        listMixerAttendees(mixerId, pointer, callback);
    }

    public final void getMixerComments(String mixerId, String pointer, String lastVisibleCommentId, int filter, String filterUserId, String parent, String parentCommentId, boolean markRead, ApiAskCallback callback) {
        listMixerComments(mixerId, pointer, lastVisibleCommentId, filter, filterUserId, parent, parentCommentId, markRead, callback);
    }

    /** Saves the mixer; the callback hears true when the server took it. */
    public final void saveMixer(String id, String titleString, String timeString, String placeString, String cityString,
                                String stateCodeString, String countryString, Double lat, Double lng, String bannerId,
                                String tagsSwipeString, final BaseParamCallback<Boolean> callback) {
        // The anonymous ApiAskCallback argument selects the other saveMixer overload, so this call
        // does not recurse.
        saveMixer(id, titleString, timeString, placeString, cityString, stateCodeString, countryString, lat, lng, bannerId,
                tagsSwipeString, new ApiAskCallback() {
                    @Override
                    public void onResponse(String response) {
                        // Only the outcome reaches the caller: handleResponse's success path gives
                        // true and its error path gives false. The JSON body, code and message are
                        // dropped.
                        ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject json) {
                                callback.onResult(true);
                            }

                            @Override
                            public void onError(JSONObject json, int code, String message) {
                                callback.onResult(false);
                            }
                        });
                    }
                });
    }

    public final void getConversations(String maxDate, Integer number, ApiAskCallback callback) {
        listConversations(maxDate, number, callback);
    }

    /** The conversation with the user. */
    public final void getConversation(String userId, ApiAskCallback callback) {
        // Looks up a conversation by user_id, not by conversation ID.
        Map<String, Object> params = new TreeMap<>();
        params.put("user_id", userId);
        this.sendRequest("message/conversation", methodGet, userScope, params, callback);
    }

    /** A page of messages: mode 1 is the first page, mode 2 the messages after the cursor. */
    public final void getMessages(String conversationId, Integer number, String maxId, String sinceId, String cursor, Integer mode, ApiAskCallback callback) {
        Map<String, Object> params = new TreeMap<>();
        // Same endpoint as listMessages, with cursor and mode added. Each null argument is left
        // out.
        params.put("conversation_id", conversationId);
        if (number != null) {
            params.put("number", number);
        }
        if (maxId != null) {
            params.put("max_id", maxId);
        }
        if (sinceId != null) {
            params.put("since_id", sinceId);
        }
        if (cursor != null) {
            params.put("cursor", cursor);
        }
        if (mode != null) {
            params.put("mode", mode);
        }
        this.sendRequest("message/message_list", methodGet, userScope, params, callback);
    }

    public final void getFavedYouUsers(String pointer, int sort, int pollNumber, ApiAskCallback callback) {
        listInFavorites(pointer, sort, pollNumber, callback);
    }

    public final void getStream(boolean before, String pointer, boolean markRead, int pollNumber, String streamId, ApiAskCallback callback) {
        listStream(before, pointer, markRead, pollNumber, streamId, callback);
    }

    final String getAndroidId() {
        try {
            // Reads the "android_id" secure setting through the constructor's context.
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // Whitespace-only values count as missing. A non-blank value is returned untrimmed.
            if (androidId == null || androidId.trim().isEmpty()) {
                return "";
            }
            return androidId;
        } catch (Exception e) {
            return "";
        }
    }

    // Returns the device serial number; falls back to system properties on newer releases or when Build.SERIAL is unusable.
    static String networkFailureJson() {
        String serialNumber;
        // Build.SERIAL is consulted only below API level 26 (O). From O on, the lookup goes
        // straight to system properties.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            serialNumber = Build.SERIAL;
            // "unknown" in any letter case counts as unusable, as do null and blank values.
            if (serialNumber == null || serialNumber.trim().isEmpty() || serialNumber.equalsIgnoreCase("unknown")) {
                serialNumber = readSystemSerial();
            }
        } else {
            serialNumber = readSystemSerial();
        }

        return serialNumber;
    }

    // Reads the serial number from several system properties in turn, returning the first usable one.
    private static String readSystemSerial() {
        try {
            // android.os.SystemProperties is not part of the public SDK, so it is reached by
            // reflection. If the class or method is missing, the catch returns an empty string.
            Class<?> spClass = Class.forName("android.os.SystemProperties");
            java.lang.reflect.Method method = spClass.getMethod("get", String.class);
            // get is static, so Method.invoke ignores the receiver passed here.
            String realValue = (String) method.invoke(spClass, "ril.serialnumber");
            if (realValue == null || realValue.trim().isEmpty() || realValue.equalsIgnoreCase("unknown")) {
                // Each fallback runs only while the value so far is null, blank or "unknown". The
                // order is ril.serialnumber, ro.serialno, sys.serialnumber, gsm.sn1.
                realValue = (String) method.invoke(spClass, "ro.serialno");
            }
            if (realValue == null || realValue.trim().isEmpty() || realValue.equalsIgnoreCase("unknown")) {
                realValue = (String) method.invoke(spClass, "sys.serialnumber");
            }
            if (realValue == null || realValue.trim().isEmpty() || realValue.equalsIgnoreCase("unknown")) {
                realValue = (String) method.invoke(spClass, "gsm.sn1");
            }
            if (realValue == null || realValue.trim().isEmpty() || realValue.equalsIgnoreCase("unknown")) {
                // When all four properties fail, the result is an empty string, not null.
                return "";
            }
            return realValue;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An inner class, so it is created through a CloverAPI instance, as in api.new
     * AdvertisingIdClientAsyncTask(...). getAdvertisingIdInfo must not be called on the main
     * thread, which is why the call sits in doInBackground.
     */
    class AdvertisingIdClientAsyncTask extends AsyncTask<Void, Void, Map<String, Object>> {
        private Context context;
        private BaseParamCallback<Map<String, Object>> callback = null;

        AdvertisingIdClientAsyncTask(Context ct, BaseParamCallback<Map<String, Object>> cb) {
            context = ct;
            callback = cb;
        }

        @Override
        protected Map<String, Object> doInBackground(Void[] params) {
            Map<String, Object> initialParams = new TreeMap<>();
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                // The flag is sent as the string "1" or "0", and the advertising ID is sent as
                // returned.
                initialParams.put("limit_ad_tracking", adInfo.isLimitAdTrackingEnabled() ? "1" : "0");
                initialParams.put("android_advertising_id", adInfo.getId());
                return initialParams;
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IllegalStateException | IOException e) {
                e.printStackTrace();
                BugReport.logError(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Map<String, Object> integrity) {
            // With a null callback, the result is simply discarded. Otherwise it is delivered on
            // the main thread.
            if (this.callback != null) {
                this.callback.onResult(integrity);
            }
        }
    }

    /**
     * Runs six UtilMethods checks on a worker thread and stores each as the string "1" or "0"
     * under its own short key.
     */
    public class DeviceIntegrityAsyncTask extends AsyncTask<Void, Void, Map<String, Object>> {
        private Context context;
        private BaseParamCallback<Map<String, Object>> callback = null;

        public DeviceIntegrityAsyncTask(Context ct, BaseParamCallback<Map<String, Object>> cb) {
            context = ct;
            callback = cb;
        }

        @Override
        protected Map<String, Object> doInBackground(Void[] params) {
            Map<String, Object> integrity = new TreeMap<>();
            try {
                // The checks run in a fixed order and each puts one key, so a complete map always
                // has six entries.
                if (UtilMethods.isFeatureAllowed(context)) {
                    integrity.put("vko", "1");
                } else {
                    integrity.put("vko", "0");
                }

                if (UtilMethods.isDeviceSupported(context)) {
                    integrity.put("fik", "1");
                } else {
                    integrity.put("fik", "0");
                }

                if (UtilMethods.isInstalledFromPlayStore(context)) {
                    integrity.put("igs", "1");
                } else {
                    integrity.put("igs", "0");
                }

                if (UtilMethods.isAccessGranted(context)) {
                    integrity.put("z81", "1");
                } else {
                    integrity.put("z81", "0");
                }

                if (UtilMethods.isSessionValid(context)) {
                    integrity.put("c22", "1");
                } else {
                    integrity.put("c22", "0");
                }

                if (UtilMethods.isPermissionGranted(context)) {
                    integrity.put("7t7", "1");
                } else {
                    integrity.put("7t7", "0");
                }
                return integrity;
            } catch (Exception e) {
                e.printStackTrace();
                BugReport.logError(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(Map<String, Object> integrity) {
            if (this.callback != null) {
                this.callback.onResult(integrity);
            }
        }
    }
}
