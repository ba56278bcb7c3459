/*
 * Turns raw server response strings into callback results. Each handler parses the text, reads
 * status.code, calls onSuccess for its own set of success codes and onError for any other code.
 * Empty, malformed or status-less text becomes code 9000 "Network Failure". The context-taking
 * handlers also show the version dialog for codes 1000 and 1001, and on success they copy the
 * is_validated and is_subscriber flags into SessionHelper. handle picks a handler from the
 * callback's declared type argument, and most other public entry points simply forward to it.
 */
package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.ModelClasses.ProfileUser;

import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Profile.SessionHelper;
import co.calvotro.clover.Utilities.GlobalSettings.GlobalDialogs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponse {

    /**
     * Never returns null. Null, blank or malformed text yields an empty object, which the handlers
     * report as code 9000 because its length is 0.
     */
    private static JSONObject parseJsonObject(String response) {
        JSONObject obj = null;
        if (response != null && !response.trim().isEmpty()) {
            try { obj = new JSONObject(response); }
            catch (JSONException e) { e.printStackTrace(); obj = new JSONObject(); }
        }
        else { obj = new JSONObject(); }
        return obj;
    }

    /**
     * Created on the first parseMap call and reused by later calls.
     */
    private static Gson gson = null;
    private static Map<String, Object> parseMap(String response) {
        if (gson == null) { gson = new Gson(); }
        Map<String, Object> map = null;
        if (response != null && response.trim().length() > 0) {
            try {
                JsonReader reader = new JsonReader(new StringReader(response));
                // Gson decodes a raw Map with numbers as Double, so "code": 2000 arrives as
                // 2000.0. This is why handleMapResponse reads the code through Utilities.toInt
                // rather than a cast.
                Type mapType = new TypeToken<Map>(){}.getType();
                map = gson.fromJson(reader, mapType);
                // A map without a top-level status key is replaced by an empty one, so the caller
                // reports code 9000 instead of reading partial data.
                if (map == null || map.isEmpty() || !map.containsKey("status")) { map = new HashMap<>(); }
            }
            catch (Exception e) { e.printStackTrace(); map = new HashMap<>(); }
        }
        else { map = new HashMap<>(); }
        return map;
    }


    /**
     * Success codes here are 2000, 2100 and 2101; this handler neither updates session flags nor
     * shows a dialog. For example, {"status":{"code":4001,"message":"x"}} gives onError(json,
     * 4001, "x"). A status that is not an object, or has no code, ends in the 9000 error with a
     * null body.
     */
    public static void handleResponse(String jsonResponse, ApiResponseCallback<JSONObject> callback) {
        JSONObject json = parseJsonObject(jsonResponse);

        if (json.length() > 0 && !json.isNull("status")) {
            JSONObject status = json.optJSONObject("status");
            if (status != null && status.length() > 0 && !status.isNull("code")) {
                // The 9999 fallback applies only when code is present but not numeric, because the
                // check above already excludes a missing or null code. A numeric string such as
                // "2000" is coerced to 2000.
                int statusCode = status.optInt("code", 9999);
                String statusMessage = status.optString("message", "Please check your connection and try again");

                switch (statusCode) {
                    case 2000: callback.onSuccess(json); return;
                    case 2100: callback.onSuccess(json); return;
                    case 2101: callback.onSuccess(json); return;
                    default: break;
                }
                callback.onError(json, statusCode, statusMessage);
                return;
            }
        }

        callback.onError(null, 9000, "Network Failure");
    }


    /**
     * Follows the same flow as handleResponse, but the success set is 2000, 2100, 2600 and 2601.
     * Code 2101 counts as an error here.
     */
    public static void handleSubscriptionResponse(String jsonResponse, ApiResponseCallback<JSONObject> callback) {
        JSONObject json = parseJsonObject(jsonResponse);

        if (json.length() > 0 && !json.isNull("status")) {
            JSONObject status = json.optJSONObject("status");
            if (status != null && status.length() > 0 && !status.isNull("code")) {
                int statusCode = status.optInt("code", 9999);
                String statusMessage = status.optString("message", "Please check your connection and try again");

                switch (statusCode) {
                    case 2000: callback.onSuccess(json); return;
                    case 2100: callback.onSuccess(json); return;
                    case 2600: callback.onSuccess(json); return;
                    case 2601: callback.onSuccess(json); return;
                    default: break;
                }
                callback.onError(json, statusCode, statusMessage);
                return;
            }
        }

        callback.onError(null, 9000, "Network Failure");
    }


    /**
     * The body is never passed to this callback, not even on error. Flags are stored before
     * onSuccess, so the callback already sees the updated SessionHelper state.
     */
    public static void handleVoidResponse(Context context, String jsonResponse, ApiResponseCallback<Void> callback) {
        JSONObject json = parseJsonObject(jsonResponse);

        if (json.length() > 0 && !json.isNull("status")) {
            JSONObject status = json.optJSONObject("status");
            if (status != null && status.length() > 0 && !status.isNull("code")) {
                int statusCode = status.optInt("code", 9999);
                String statusMessage = status.optString("message", "Please check your connection and try again");

                switch (statusCode) {
                    case 2000: updateSessionFlags(json); callback.onSuccess(null); return;
                    case 2100: updateSessionFlags(json); callback.onSuccess(null); return;
                    case 2101: updateSessionFlags(json); callback.onSuccess(null); return;
                    // After the dialog, the break leaves the switch and onError below still runs,
                    // so the caller gets both the dialog and the error.
                    case 1000:
                    case 1001:
                        GlobalDialogs.getInstance().showVersionDialog(context, statusCode, statusMessage);
                        break;

                    default: break;
                }
                callback.onError(null, statusCode, statusMessage);
                return;
            }
        }

        callback.onError(null, 9000, "Network Failure");
    }


    /**
     * Works like handleVoidResponse but passes the parsed object on every path, including the
     * final 9000 failure, where it is the possibly empty parsed object rather than null.
     */
    public static void handleContextJsonResponse(Context context, String jsonResponse, ApiResponseCallback<JSONObject> callback) {
        JSONObject json = parseJsonObject(jsonResponse);

        if (json.length() > 0 && !json.isNull("status")) {
            JSONObject status = json.optJSONObject("status");
            if (status != null && status.length() > 0 && !status.isNull("code")) {
                int statusCode = status.optInt("code", 9999);
                String statusMessage = status.optString("message", "Please check your connection and try again");

                switch (statusCode) {
                    case 2000: updateSessionFlags(json); callback.onSuccess(json); return;
                    case 2100: updateSessionFlags(json); callback.onSuccess(json); return;
                    case 2101: updateSessionFlags(json); callback.onSuccess(json); return;
                    case 1000:
                    case 1001:
                        GlobalDialogs.getInstance().showVersionDialog(context, statusCode, statusMessage);
                        break;

                    default: break;
                }
                callback.onError(json, statusCode, statusMessage);
                return;
            }
        }

        callback.onError(json, 9000, "Network Failure");
    }


    /**
     * The fallbacks differ from the JSON handlers: an unreadable code becomes 9000 and a missing
     * message becomes "Network Failure", instead of 9999 and the connection message.
     */
    public static void handleMapResponse(Context context, String jsonResponse, ApiResponseCallback<Map> callback) {
        Map<String, Object> map = parseMap(jsonResponse);

        if (map != null && !map.isEmpty() && map.containsKey("status")) {
            Map<String, Object> status = (Map<String, Object>) map.get("status");
            if (status != null && !status.isEmpty() && status.containsKey("code")) {
                int statusCode = Utilities.toInt(status.get("code"), 9000);
                String statusMessage = Utilities.toStringValue(status.get("message"), "Network Failure");

                switch (statusCode) {
                    case 2000: updateSessionFlags(map); callback.onSuccess(map); return;
                    case 2100: updateSessionFlags(map); callback.onSuccess(map); return;
                    case 2101: updateSessionFlags(map); callback.onSuccess(map); return;
                    case 1000:
                    case 1001:
                        GlobalDialogs.getInstance().showVersionDialog(context, statusCode, statusMessage);
                        break;

                    default: break;
                }
                callback.onError(map, statusCode, statusMessage);
                return;
            }
        }

        callback.onError(map, 9000, "Network Failure");
    }

    // Stores the validation and subscription flags carried by a successful response
    private static void updateSessionFlags(Object response) {
        // The JSON branch skips keys that are missing or JSON null. The map branch checks only
        // whether the key is present, so a null value still reaches toBoolean.
        if (response != null) {
            if (response instanceof JSONObject) {
                JSONObject json = (JSONObject) response;
                if (!json.isNull("is_validated")) {
                    SessionHelper.setValidated(Utilities.toBoolean(json.opt("is_validated")));
                }
                if (!json.isNull("is_subscriber")) {
                    SessionHelper.setSubscriber(Utilities.toBoolean(json.opt("is_subscriber")));
                }
            } else if (response instanceof Map) {
                Map map = (Map) response;
                if (map.containsKey("is_validated")) {
                    SessionHelper.setValidated(Utilities.toBoolean(map.get("is_validated")));
                }
                if (map.containsKey("is_subscriber")) {
                    SessionHelper.setSubscriber(Utilities.toBoolean(map.get("is_subscriber")));
                }
            }
        }
    }


    /**
     * Builds {"status":{"code":9999,"message":"Please check your connection and try again"}}.
     * Passed to a handler, this gives onError with code 9999 rather than 9000, because the status
     * block parses.
     */
    public static String networkFailureJson() {
        JSONObject response = new JSONObject();
        JSONObject status = new JSONObject();
        try {
            status.put("code", 9999);
            status.put("message", "Please check your connection and try again");
            response.put("status", status);
        }
        catch (JSONException e) { BugReport.logError(e); }
        return response.toString();
    }



    /**
     * Handles a response for a callback of any result type: the type argument the callback was
     * declared with picks the handler (Void, Map, ProfileUser, or the JSON object otherwise).
     * The first argument gives the context for the version dialog; a view or a fragment works too.
     */
    public static void handle(Object context, String response, ApiResponseCallback callback) {
        // contextOf gives null for anything other than a Context, View or Fragment, including
        // null, so the chosen handler may receive a null context for the version dialog.
        Context ctx = contextOf(context);
        // A raw ApiResponseCallback implementation has no type argument, so it gets Object.class
        // and is sent to the JSON handler.
        Type type = resultType(callback);
        if (type == Void.class) {
            handleVoidResponse(ctx, response, callback);
        } else if (type == Map.class) {
            handleMapResponse(ctx, response, callback);
        } else if (type == ProfileUser.class) {
            // Sends the ProfileUser case to the handler that wraps a successful body in
            // ProfileUser.
            handleUserResponse(ctx, response, callback);
        } else {
            handleContextJsonResponse(ctx, response, callback);
        }
    }

    /**
     * Each entry point from here through setText forwards to handle unchanged. Their names do not
     * affect treatment; parseVoidResponse, for example, still dispatches on the callback's type.
     */
    public static void handleResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void handle(String response, ApiResponseCallback callback) {
        // With no owner, contextOf returns null, so codes 1000 and 1001 reach showVersionDialog
        // with a null context.
        handle(null, response, callback);
    }

    public static void parse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void parse(String response, ApiResponseCallback callback) {
        handle(null, response, callback);
    }

    public static void fetchJson(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void fetchJson(String response, ApiResponseCallback callback) {
        handle(null, response, callback);
    }

    public static void fetchJsonInto(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void fetchJsonWithContext(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void fetchWithContext(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void fetch(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void process(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void forJsonObject(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void handleFailure(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void handleObjectResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void handleUploadResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void parseResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void parseVoidResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void parseEmptyResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void parseUserResponse(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void itemClick(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void requestJson(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void requestWithCallback(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    public static void setText(Object context, String response, ApiResponseCallback callback) {
        handle(context, response, callback);
    }

    /** The JSON object of a successful response to the callback; errors are dropped. */
    public static void request(Object context, String response, final BaseParamCallback callback) {
        // Errors reach no caller because onError is empty, although codes 1000 and 1001 still show
        // the version dialog inside handleContextJsonResponse.
        handleContextJsonResponse(contextOf(context), response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                callback.onResult(data);
            }

            @Override
            public void onError(JSONObject data, int requestCode, String message) {
            }
        });
    }

    private static void handleUserResponse(Context context, String response, final ApiResponseCallback<ProfileUser> callback) {
        handleContextJsonResponse(context, response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A nested user object is used when present; otherwise the whole body goes to
                // ProfileUser. For example, {"status":{...},"user":{...}} wraps only the inner
                // object.
                JSONObject user = data.optJSONObject("user");
                callback.onSuccess(new ProfileUser(user != null ? user : data));
            }

            @Override
            public void onError(JSONObject data, int requestCode, String message) {
                // Error bodies are dropped, and only the code and message reach the ProfileUser
                // callback.
                callback.onError(null, requestCode, message);
            }
        });
    }

    private static Type resultType(Object callback) {
        // Walks up the class chain, checking only the interfaces each class declares directly, and
        // returns the first ApiResponseCallback argument found. A type-variable argument matches
        // none of the checks in handle and ends in the JSON handler.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ApiResponseCallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    // A parameterized argument is reduced to its raw class; for example,
                    // ApiResponseCallback<Map<String,Object>> yields Map.class and reaches
                    // handleMapResponse.
                    return arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                }
            }
        }
        return Object.class;
    }

    private static Context contextOf(Object owner) {
        if (owner instanceof Context) {
            return (Context) owner;
        }
        if (owner instanceof View) {
            return ((View) owner).getContext();
        }
        if (owner instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) owner).getContext();
        }
        return null;
    }

    /** Codes below 9000 are the server's answer to the request itself, so sending it again cannot help. */
    public static boolean isClientError(int code) {
        // For example, 1000 and 4001 give true, while 9000 and 9999 give false.
        return code < 9000;
    }

    /** Network failures (9000 and up) may pass when tried again. */
    public static boolean isRetryableError(int code) {
        return !isClientError(code);
    }

    public static void reportError(Context context, int code, String message) {
        GlobalDialogs.getInstance().showErrorCodeMessage(context, code, message, false);
    }

    public static String errorResponse() {
        // errorResponse and the three methods after it all return the same code 9999 body from
        // networkFailureJson.
        return networkFailureJson();
    }

    public static String noConnectionResponse() {
        return networkFailureJson();
    }

    public static String noNetworkResponse() {
        return networkFailureJson();
    }

    public static String networkFailure() {
        return networkFailureJson();
    }
}
