package co.calvotro.clover.MS.Network;

import android.content.Context;
import android.location.Location;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseCallback;
import co.calvotro.clover.ModelClasses.ProfileUser;
import co.calvotro.clover.ModelClasses.ActivityUser;
import co.calvotro.clover.Utilities.ApiResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The API client the screens use. It is the client in Utilities with the operations the screens
 * call under their own names: where the Utilities client has the operation, it hands on to it;
 * the others send their request the same way (path, method, scope, parameters). Every callback
 * gets the raw response text, to be read with ApiResponse.
 */
public class CloverAPI extends co.calvotro.clover.Utilities.CloverAPI {
    /**
     * Scope names passed to sendRequest: USER for calls in a session, DEVICE for sign-in and
     * device calls.
     */
    private static final String GET = "GET";
    private static final String POST = "POST";
    private static final String APP = "App";
    private static final String USER = "User";
    private static final String DEVICE = "Device";

    public CloverAPI(Context context) {
        super(context);
    }

    /** The context the client's responses are read in. */
    static Context getApiService(CloverAPI api) {
        // api must not be null; this reads the base client's context field.
        return api.context;
    }

    /** Whether the user is a member, or else the tier they have. */
    public interface OnMemberPermissionListener {
        void onYes(boolean isMember);

        void onNo(String tier);

        void onError(String error);
    }

    public interface OnNotificationCountListener {
        void onNotificationCount(int count);

        /** The count request failed (a network failure too); the caller may ask again. */
        default void onNotificationCountError(int code, String message) {
        }
    }

    /** A page of followers, or the error. */
    public interface SubscriptionResponseInterface {
        void onError(int errorCode, String errorMessage);

        void onSuccess(List<ActivityUser> userList);
    }

    /**
     * Builds a sorted map from key, value pairs. A null value drops its key, so optional
     * parameters are simply left out, and a trailing key without a value is ignored. Example:
     * params("pointer", null, "page", 2, "x") gives {page=2}. Keys must be Strings: any other type
     * throws ClassCastException, and a null key paired with a non-null value throws
     * NullPointerException in the TreeMap.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new TreeMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                params.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> params(Map map) {
        // Copies into a new TreeMap, so the puts callers make afterwards never change the caller's
        // map; null gives an empty map. TreeMap sorts the keys, so they must be non-null and
        // mutually comparable: mixed key types throw ClassCastException. Null values are copied as
        // they are, unlike in the pair form.
        return map != null ? new TreeMap<String, Object>(map) : new TreeMap<String, Object>();
    }

    /**
     * Both helpers use the USER scope; sign-in and device calls name DEVICE through sendRequest
     * themselves.
     */
    private void post(String path, Map<String, Object> params, ApiAskCallback callback) {
        sendRequest(path, POST, USER, params, callback);
    }

    private void get(String path, Map<String, Object> params, ApiAskCallback callback) {
        sendRequest(path, GET, USER, params, callback);
    }

    /** Sends the request and hands the response to the callback as its JSON result. */
    private void post(String path, String scope, Map<String, Object> params, ApiResponseCallback callback) {
        // Unlike the ApiAskCallback forms, this path wraps the callback in CloverAPI$3 before
        // sending.
        sendRequest(path, POST, scope, params, new CloverAPI$3(this, callback));
    }

    /** A request to a path the caller names. */
    public void request(String path, ApiAskCallback callback) {
        get(path, params(), callback);
    }

    /** A discover action with the given parameters. */
    public void request(Map params, ApiAskCallback callback) {
        // Same endpoint as sendProfileAction, with the caller's whole map; a null map sends an
        // empty request.
        post("discover/action", params(params), callback);
    }

    // ---------------------------------------------------------------- session and device

    /** Ends the session on the server; 1 marks the user as under age. */
    public void sendRequest(int forgetDevice, ApiAskCallback callback) {
        // Overloads the inherited sendRequest name; this form only ends the session through
        // logout.
        logout(forgetDevice, callback);
    }

    /** Checks the session is still valid. */
    public void sendRequest(ApiAskCallback callback) {
        getStatus(null, callback);
    }

    /**
     * A null pointer is dropped by params, so no pointer parameter is sent.
     */
    public void getStatus(String pointer, ApiAskCallback callback) {
        get("user/status", params("pointer", pointer), callback);
    }

    public void fetchStatus(ApiAskCallback callback) {
        getStatus(null, callback);
    }

    public void fetchConfig(String key, int version, ApiAskCallback callback) {
        // A negative version is left out, so the server sees only the key; 0 and up are sent.
        // Example: version -1 sends {key=...}, version 3 sends {key=..., version=3}.
        sendRequest("device/config", GET, DEVICE, params("key", key, "version", version >= 0 ? version : null), callback);
    }

    public void fetchSettings(String key, ApiAskCallback callback) {
        sendRequest("device/settings", GET, DEVICE, params("key", key), callback);
    }

    public void sendPushToken(String token, boolean enabled, ApiAskCallback callback) {
        // The flag goes as 1 or 0; a null token drops push_token but still sends enabled.
        sendRequest("device/push_token", POST, DEVICE, params("push_token", token, "enabled", enabled ? 1 : 0), callback);
    }

    public void loadHome(Object typed, ApiAskCallback callback) {
        get("home/load", params("typed", typed), callback);
    }

    public void read(ApiAskCallback callback) {
        post("notification/read", params(), callback);
    }

    public void loadReadStatus(ApiAskCallback callback) {
        get("message/read_status", params(), callback);
    }

    public void fetchNotificationCount(final OnNotificationCountListener listener) {
        get("notification/count", params(), new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // optInt gives 0 when count is missing or not a number, so a malformed
                        // success reads as zero notifications and not as an error.
                        listener.onNotificationCount(json.optInt("count"));
                    }

                    @Override
                    public void onError(JSONObject json, int code, String message) {
                        // Unless the listener overrides the default method, failures stop here.
                        listener.onNotificationCountError(code, message);
                    }
                });
            }
        });
    }

    public void checkMemberPermission(final OnMemberPermissionListener listener) {
        get("user/member_status", params(), new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        // Only is_member equal to 1 counts; a missing or other value goes to onNo,
                        // with tier "" when the reply has none. onYes is always given true.
                        if (json.optInt("is_member") == 1) {
                            listener.onYes(true);
                        } else {
                            listener.onNo(json.optString("tier"));
                        }
                    }

                    @Override
                    public void onError(JSONObject json, int code, String message) {
                        // Only the message is handed on; the error code is dropped.
                        listener.onError(message);
                    }
                });
            }
        });
    }

    // ---------------------------------------------------------------- sign-in and account

    public void loginWithEmail(String username, String password, Map extra, ApiResponseCallback callback) {
        // The caller's extra map is copied first, so the username, password and timezone put below
        // replace any keys of the same name in it. These puts keep null values, which the
        // params(...) pairs would drop.
        Map<String, Object> params = params(extra);
        params.put("username", username);
        params.put("password", password);
        // The zone id, for example "Europe/Paris", not an offset.
        params.put("timezone", TimeZone.getDefault().getID());
        addRsaPublicKey(params);
        // Sign-in goes through the ApiResponseCallback path under the DEVICE scope.
        post("user/login", DEVICE, params, callback);
    }

    /** The Facebook sign-in, with the raw response to the callback. */
    public void loginWithFacebook(String accessToken, Map extra, ApiAskCallback callback) {
        // As in loginWithEmail, the keys put below replace any of the same name in extra; the raw
        // reply goes to the callback.
        Map<String, Object> params = params(extra);
        params.put("timezone", TimeZone.getDefault().getID());
        addRsaPublicKey(params);
        params.put("facebook_token", accessToken);
        sendRequest("user/facebook_sso", POST, DEVICE, params, callback);
    }

    /** The Snapchat sign-in, with the raw response to the callback. */
    public void loginWithSnapchat(String displayName, String externalId, Map extra, ApiAskCallback callback) {
        // Same order as the other sign-ins: extra first, so the keys put below win over it.
        Map<String, Object> params = params(extra);
        params.put("timezone", TimeZone.getDefault().getID());
        addRsaPublicKey(params);
        params.put("snapchat_external_id", externalId);
        params.put("snapchat_display_name", displayName);
        sendRequest("snapchat/sso", POST, DEVICE, params, callback);
    }

    public void submitEmail(Map params, ApiAskCallback callback) {
        // Sent under the DEVICE scope like the sign-in calls, not under USER.
        sendRequest("user/sso_email", POST, DEVICE, params(params), callback);
    }

    public void forgotPassword(String email, ApiAskCallback callback) {
        sendRequest("user/forgot_password", POST, DEVICE, params("email", email), callback);
    }

    public void changePassword(Map params, ApiAskCallback callback) {
        post("user/change_password", params(params), callback);
    }

    public void checkName(String name, ApiAskCallback callback) {
        get("user/check_name", params("name", name), callback);
    }

    public void deactivateAccount(Map params, ApiAskCallback callback) {
        post("user/deactivate", params(params), callback);
    }

    public void deleteAccount(Map params, ApiAskCallback callback) {
        post("user/delete", params(params), callback);
    }

    public void requestPhoneCode(String phoneNumber, boolean validateTitle, ApiAskCallback callback) {
        sendSmsValidationCode(phoneNumber, callback);
    }

    public void validatePhoneCode(String code, boolean validateTitle, ApiAskCallback callback) {
        post("profile/verify_sms_validation_code", params("code", code), callback);
    }

    public void updatePaymentPin(String pin, String confirmPin, ApiAskCallback callback) {
        post("user/payment_pin", params("pin", pin, "confirm_pin", confirmPin), callback);
    }

    public void verifyPaymentPin(String pin, ApiAskCallback callback) {
        post("user/verify_payment_pin", params("pin", pin), callback);
    }

    // ---------------------------------------------------------------- profile

    public void getUserById(String userId, ApiAskCallback callback) {
        getProfile(userId, callback);
    }

    public void getUserProfile(String userId, ApiAskCallback callback) {
        getProfile(userId, callback);
    }

    /** The user's profile, read: the callback hears the ProfileUser, or the failure's message. */
    public void getUserById(String userId, BaseCallback callback) {
        // With both a BaseCallback and an ApiAskCallback overload, getUserById(id, null) does not
        // compile as ambiguous; a null callback needs a cast.
        getProfile(userId, profileCallback(callback));
    }

    public void getUserByName(String cloverId, BaseCallback callback) {
        getProfileByClover(cloverId, profileCallback(callback));
    }

    /**
     * The callback must not be null, as it is called on every reply. Only the failure message
     * reaches onFailure; the code and the ProfileUser passed with the error are dropped.
     */
    private ApiAskCallback profileCallback(final BaseCallback callback) {
        return new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handle(context, response, new ApiResponseCallback<ProfileUser>() {
                    @Override
                    public void onSuccess(ProfileUser user) {
                        callback.onSuccess(user);
                    }

                    @Override
                    public void onError(ProfileUser user, int code, String message) {
                        callback.onFailure(message);
                    }
                });
            }
        };
    }

    public void getUserByName(String cloverId, ApiAskCallback callback) {
        getProfileByClover(cloverId, callback);
    }

    public void fetchUser(String userId, String fields, ApiAskCallback callback) {
        // A profile read sent as POST; a null fields value is left out.
        post("profile/get", params("user_id", userId, "fields", fields), callback);
    }

    public void fetchUserProfile(String userId, String fields, ApiAskCallback callback) {
        fetchUser(userId, fields, callback);
    }

    public void updateProfile(Map params, ApiAskCallback callback) {
        post("profile/update/a", params(params), callback);
    }

    public void updateProfileDetails(Map params, ApiAskCallback callback) {
        updateProfile(params, callback);
    }

    /** The store's purchase tokens, one field per product id, for the server to restore. */
    public void post(JSONObject fields, ApiAskCallback callback) {
        // Copies every top-level key of fields. A JSON null value arrives as JSONObject.NULL, so
        // its key is kept and not dropped. A null fields sends an empty request to bank/restore.
        Map<String, Object> params = params();
        if (fields != null) {
            java.util.Iterator<String> keys = fields.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                params.put(key, fields.opt(key));
            }
        }
        post("bank/restore", params, callback);
    }

    public void addInterest(Map params, ApiAskCallback callback) {
        post("profile/add_interests", params(params), callback);
    }

    public void updateInterests(Map params, ApiAskCallback callback) {
        post("profile/set_interests", params(params), callback);
    }

    public void getSameInterestUsers(Map params, ApiAskCallback callback) {
        get("profile/same_interest", params(params), callback);
    }

    public void deletePhoto(Map params, ApiAskCallback callback) {
        post("photo/delete", params(params), callback);
    }

    public void setPrimaryPhoto(Map params, ApiAskCallback callback) {
        post("photo/set_primary", params(params), callback);
    }

    public void submitCrop(Map params, ApiAskCallback callback) {
        post("photo/crop", params(params), callback);
    }

    public void updatePhotoOrder(String order, ApiResponseCallback callback) {
        // Runs under the USER scope through the ApiResponseCallback path; a null order sends an
        // empty request.
        post("photo/reposition", USER, params("repositions", order), callback);
    }

    public void likePhoto(String photoId, ApiAskCallback callback) {
        post("photo/like", params("photo_id", photoId), callback);
    }

    public void fetchBoostStatus(ApiAskCallback callback) {
        get("boost/status", params(), callback);
    }

    // ---------------------------------------------------------------- location

    public void getLocationDetails(Double lat, Double lng, ApiAskCallback callback) {
        getLocation(lat, lng, callback);
    }

    public void updateLocation(Map params, ApiAskCallback callback) {
        post("location/update", params(params), callback);
    }

    public void updateGeocodedLocation(double lat, double lng, Map data, String address, ApiAskCallback callback) {
        // lat and lng are boxed doubles and always sent; a null address or data is left out.
        // device_language is the bare language code, for example "en", without the country.
        Map<String, Object> params = params("lat", lat, "lng", lng, "address", address, "data", data);
        params.put("device_language", Locale.getDefault().getLanguage());
        post("location/geocoded", params, callback);
    }

    public void updateLocationFilters(Map data, ApiAskCallback callback) {
        // A null data map sends an empty request.
        post("location/filters", params("data", data), callback);
    }

    /** The saved search filters, as Filters reads them; updateLocationFilters saves them. */
    public void getLocationFilters(ApiAskCallback callback) {
        get("location/filters", params(), callback);
    }

    // ---------------------------------------------------------------- discover

    /** A page of the discover feed near the location (none: the server's choice). */
    public void getFeed(String feed, Location location, int page, boolean refresh, ApiAskCallback callback) {
        // page and refresh are always sent; feed is left out when null, and lat and lng come only
        // with a location. Example: feed null, no location, page 2, refresh true gives {page=2,
        // refresh=1}.
        Map<String, Object> params = params("feed", feed, "page", page, "refresh", refresh ? 1 : 0);
        if (location != null) {
            params.put("lat", location.getLatitude());
            params.put("lng", location.getLongitude());
        }
        get("discover/list", params, callback);
    }

    public void fetchDiscover(String feed, Location location, int page, boolean refresh, ApiAskCallback callback) {
        getFeed(feed, location, page, refresh, callback);
    }

    public void fetchDiscover(String feed, Location location, int page, ApiAskCallback callback) {
        // This form always sends refresh=0.
        getFeed(feed, location, page, false, callback);
    }

    public void sendProfileAction(Object filter, String userId, String action, ApiAskCallback callback) {
        post("discover/action", params("filter", filter, "user_id", userId, "action", action), callback);
    }

    public void requestMatch(String senderId, String profileId, ApiAskCallback callback) {
        post("discover/match", params("sender_id", senderId, "user_id", profileId), callback);
    }

    // ---------------------------------------------------------------- favorites, views, passes

    public void addFavorite(String userId, String screen, ApiAskCallback callback) {
        createFavorite(userId, screen, callback);
    }

    public void favoriteUser(String userId, ApiAskCallback callback) {
        createFavorite(userId, "", callback);
    }

    public void faveUser(String userId, ApiAskCallback callback) {
        createFavorite(userId, "", callback);
    }

    public void unfavoriteUser(String userId, ApiAskCallback callback) {
        post("favorite/delete", params("user_id", userId), callback);
    }

    public void unfaveUser(String userId, ApiAskCallback callback) {
        unfavoriteUser(userId, callback);
    }

    /** Takes the user off the list of those who faved you. */
    public void deleteUser(String userId, ApiAskCallback callback) {
        // The list is fixed to "in", those who faved you; removeUser takes the list by name.
        removeUser(userId, "in", callback);
    }

    public void removeUser(String userId, String list, ApiAskCallback callback) {
        post("favorite/remove", params("user_id", userId, "list", list), callback);
    }

    public void markFavedYouRead(ApiAskCallback callback) {
        post("favorite/mark_read", params(), callback);
    }

    /** Your favorites (out) or those who faved you. */
    public void getFavorites(String pointer, boolean out, int sort, int page, ApiAskCallback callback) {
        // true reads the user's own favorites, false those who faved them.
        if (out) {
            listOutFavorites(pointer, sort, page, callback);
        } else {
            listInFavorites(pointer, sort, page, callback);
        }
    }

    public void fetchFavorites(String pointer, boolean out, int sort, int page, ApiAskCallback callback) {
        getFavorites(pointer, out, sort, page, callback);
    }

    public void getProfileViews(String pointer, int kind, int sort, int page, boolean refresh, ApiAskCallback callback) {
        listProfileViews(pointer, sort, page, refresh, callback);
    }

    public void resetProfileViewCount(ApiAskCallback callback) {
        post("profile_view/reset_count", params(), callback);
    }

    public void getPassedUsers(String pointer, boolean refresh, int page, ApiAskCallback callback) {
        listDislikes(pointer, refresh, page, callback);
    }

    // ---------------------------------------------------------------- stream

    public void deleteStreamItem(String id, ApiAskCallback callback) {
        post("stream/delete", params("id", id), callback);
    }

    /**
     * Booleans go as 1 or 0; a null pointer or stream id is left out.
     */
    public void getStreamPhotoLikes(boolean before, String pointer, boolean markRead, String streamId, ApiAskCallback callback) {
        get("stream/photo_likes", params("before", before ? 1 : 0, "pointer", pointer, "mark_read", markRead ? 1 : 0, "stream_id", streamId), callback);
    }

    // ---------------------------------------------------------------- live streams and party

    public void GetPlaygroundData(String key, ApiAskCallback callback) {
        get("party/banner", params("key", key), callback);
    }

    public void follow(String userId, ApiAskCallback callback) {
        post("live/follow", params("user_id", userId), callback);
    }

    public void followUser(String userId, String source, ApiAskCallback callback) {
        // A null source is dropped, so followUser(id, null) sends the same request as follow(id).
        post("live/follow", params("user_id", userId, "source", source), callback);
    }

    public void unfollow(String userId, ApiAskCallback callback) {
        post("live/unfollow", params("user_id", userId), callback);
    }

    public void unfollowStreamer(String userId, ApiAskCallback callback) {
        unfollow(userId, callback);
    }

    public void getFollowers(String pointer, int page, final SubscriptionResponseInterface callback) {
        get("live/followers", params("pointer", pointer, "page", page), new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                ApiResponse.handleResponse(response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        List<ActivityUser> users = new ArrayList<>();
                        JSONArray list = json.optJSONArray("users");
                        // A missing users array gives an empty list, which still goes to
                        // onSuccess. An entry that is not an object reaches ActivityUser as null
                        // and becomes an empty, invalid user, so readers should check isValid.
                        for (int i = 0; list != null && i < list.length(); i++) {
                            users.add(new ActivityUser(list.optJSONObject(i)));
                        }
                        // The callback must not be null; it is called on every successful reply.
                        callback.onSuccess(users);
                    }

                    @Override
                    public void onError(JSONObject json, int code, String message) {
                        callback.onError(code, message);
                    }
                });
            }
        });
    }

    public void postUserAction(String userId, String action, ApiAskCallback callback) {
        post("live/user_action", params("user_id", userId, "action", action), callback);
    }

    public void sendUserAction(String userId, String action, ApiAskCallback callback) {
        postUserAction(userId, action, callback);
    }

    public void banUser(String userId, ApiAskCallback callback) {
        post("live/ban", params("user_id", userId), callback);
    }

    public void banUser(String userId) {
        banUser(userId, null);
    }

    public void unbanUser(String userId, ApiAskCallback callback) {
        post("live/unban", params("user_id", userId), callback);
    }

    public void reportStream(String streamId, String username, Object reason, ApiAskCallback callback) {
        post("live/report", params("stream_id", streamId, "username", username, "reason", reason), callback);
    }

    public void reportChatUser(String streamId, String userId, Object reason, ApiAskCallback callback) {
        post("live/report_chat", params("stream_id", streamId, "user_id", userId, "reason", reason), callback);
    }

    /** The streams of the Live tab: 0 live, 1 followed, 2 the Top 100 of the type and sort its menu picked. */
    public void getLiveStreams(int tab, int type, int sort, ApiAskCallback callback) {
        get("live/list", params("tab", tab, "type", type, "sort", sort), callback);
    }

    /** Ends the host's stream; the answer holds the stream's summary. */
    public void endLiveStream(String streamId, ApiAskCallback callback) {
        post("live/end", params("stream_id", streamId), callback);
    }

    /** Joins a stream as a viewer; the answer holds the channel, token and encryption secret to join it with. */
    public void joinLiveStream(String streamId, ApiResponseCallback callback) {
        post("live/join", USER, params("stream_id", streamId), callback);
    }

    /** Activates one of the host's special gifts in the stream. */
    public void consumeGift(String streamId, Object giftId, ApiResponseCallback callback) {
        post("live/consume_gift", USER, params("stream_id", streamId, "gift_id", giftId), callback);
    }

    public void getBattleOpponents(String pointer, int retry, boolean refresh, ApiAskCallback callback) {
        get("live/battle_opponents", params("pointer", pointer, "retry", retry, "refresh", refresh ? 1 : 0), callback);
    }

    public void sendBattleChallenge(String userId, ApiAskCallback callback) {
        post("live/battle_challenge", params("user_id", userId), callback);
    }

    /** Sends a gift to the endpoint the caller names, under the caller's key. */
    public void sendBattleGift(String path, String key, Object giftId, ApiAskCallback callback) {
        // The key is the caller's. A null giftId sends an empty request, and a null key with a
        // non-null giftId throws NullPointerException in the TreeMap.
        post(path, params(key, giftId), callback);
    }

    public void sendGift(String path, Object giftId, String key, ApiAskCallback callback) {
        // Same request as sendBattleGift, with giftId and key taken in the other order.
        post(path, params(key, giftId), callback);
    }

    /**
     * kind is always sent; a null type, cursor, liveId or direction is left out.
     */
    public void getVipLadder(int kind, String type, String cursor, Object liveId, String direction, ApiAskCallback callback) {
        get("live/vip_ladder", params("kind", kind, "type", type, "cursor", cursor, "live_id", liveId, "direction", direction), callback);
    }

    public void fetchVipLadder(int kind, String type, String cursor, Object liveId, String direction, ApiAskCallback callback) {
        getVipLadder(kind, type, cursor, liveId, direction, callback);
    }

    public void cashOutGems(Object amount, Object payoutType, Object gemAmount, Object cashAmount, ApiAskCallback callback) {
        // Each null amount is left out, so the server gets only the ones given.
        post("gems/cash_out", params("amount", amount, "payout_type", payoutType, "gem_amount", gemAmount, "cash_amount", cashAmount), callback);
    }

    public void getVipLounge(ApiAskCallback callback) {
        get("live/vip_lounge", params(), callback);
    }

    public void fetchVipAccessCode(ApiAskCallback callback) {
        get("live/vip_access_code", params(), callback);
    }

    public void regenerateVipAccessCode(ApiAskCallback callback) {
        // Same path as fetchVipAccessCode, but as POST with regenerate=1.
        post("live/vip_access_code", params("regenerate", 1), callback);
    }

    public void getMods(ApiAskCallback callback) {
        get("live/mods", params(), callback);
    }

    public void checkCashOutStatus(ApiAskCallback callback) {
        get("gems/cash_out_status", params(), callback);
    }

    public void getCashOutTransactions(ApiAskCallback callback) {
        get("gems/transactions", params(), callback);
    }

    /** The link to the page of the user's transactions. */
    public void requestTransactionLink(ApiAskCallback callback) {
        get("gems/transactions_link", params(), callback);
    }

    // ---------------------------------------------------------------- calls

    public void acceptCall(Object conversationId, Object callType, ApiAskCallback callback) {
        // 1 is the response value for accepting.
        respondToCall(conversationId, callType, 1, callback);
    }

    public void respondToCall(Object conversationId, Object callType, Object response, ApiAskCallback callback) {
        post("call/respond", params("conversation_id", conversationId, "call_type", callType, "response", response), callback);
    }

    public void sendCallStatus(Object conversationId, Object callType, Object status, ApiAskCallback callback) {
        post("call/status", params("conversation_id", conversationId, "call_type", callType, "status", status), callback);
    }

    public void notifyCallDeclined(String userId, ApiAskCallback callback) {
        post("call/decline", params("user_id", userId), callback);
    }

    // ---------------------------------------------------------------- purchases

    public void requestBankItems(ApiAskCallback callback) {
        fetchBanks(callback);
    }

    public void getCoinPackages(ApiAskCallback callback) {
        get("coins/packages", params(), callback);
    }

    public void getGifts(ApiAskCallback callback) {
        get("gift/list", params(), callback);
    }

    /** Asks whether a coin package may be bought now, before the store flow starts. */
    public void checkBeforePurchaseCoinPackage(ApiAskCallback callback) {
        get("coins/check_purchase", params(), callback);
    }

    public void fetchBanks(ApiAskCallback callback) {
        get("bank/items", params(), callback);
    }

    public void submitPurchase(Map params, ApiAskCallback callback) {
        post("bank/subscribe", params(params), callback);
    }

    public void sendSubscriptionPurchase(Map params, ApiAskCallback callback) {
        submitPurchase(params, callback);
    }

    public void sendBoostPurchase(Map params, ApiAskCallback callback) {
        post("bank/purchase_boosts", params(params), callback);
    }

    public void verifyPurchase(Map params, ApiAskCallback callback) {
        post("coins/verify_purchase", params(params), callback);
    }

    public void depositMap(Map params, ApiAskCallback callback) {
        post("coins/deposit", params(params), callback);
    }

    public void postPurchase(Map params, ApiAskCallback callback) {
        depositMap(params, callback);
    }

    public void postPurchaseResult(Map params, ApiAskCallback callback) {
        depositMap(params, callback);
    }

    /** A purchase event for the server's purchase log. */
    public void sendEvent(Map params, ApiAskCallback callback) {
        // Every purchase log form below ends here at bank/log_failed, whatever the event.
        post("bank/log_failed", params(params), callback);
    }

    public void reportPurchase(Map params, ApiAskCallback callback) {
        sendEvent(params, callback);
    }

    public void reportPurchaseError(Map params, ApiAskCallback callback) {
        sendEvent(params, callback);
    }

    public void reportPurchaseEvent(Map params, ApiAskCallback callback) {
        sendEvent(params, callback);
    }

    public void sendPurchaseLog(Map params, ApiAskCallback callback) {
        sendEvent(params, callback);
    }
}
