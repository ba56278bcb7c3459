package co.calvotro.clover.Utilities;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings the server sends for this device (feature switches, limits, share texts, upload sizes).
 * The last response is kept in the preferences, so the values survive a restart.
 */
public class DeviceSettings {
    private static final String PREFS = "clover_device_settings";
    private static final String KEY_SETTINGS = "settings";
    private static DeviceSettings instance;

    public int appMode;
    public int displayMode;
    /**
     * These defaults hold until a stored or received value replaces them.
     */
    public int gender = 1;
    public int intentionVariant;
    public int socialLinksMode;
    public int freeTrialBoostCount;
    public int maxInterests = 10;
    public int maxInterestCount = 10;
    /**
     * 512 * 1024 = 524,288 bytes per chunk.
     */
    public int chunkSize = 512 * 1024;
    public int mediaChunkSize = 512 * 1024;
    public int photoChunkSize = 512 * 1024;
    public int uploadChunkSize = 512 * 1024;
    public int sampleRate = 44100;
    public String body = "";
    public String contentText = "";
    public String subtitle = "";
    public String inviteFriendsMessage = "";
    public String inviteSmsTemplate = "";
    public String karmaBoostMessage = "";
    public String smsTemplate = "";
    public String smsShareTemplate = "";
    public String shareUrl = "";
    private String shareMessage = "";
    private String shareTemplate = "";
    private String linkTemplate = "";
    private int count;
    private int featureLevel;
    private int swipeLimit;
    private int promptLimit;
    private int alternatePromptLimit;
    private int notificationPromptLimit;
    private boolean enabled;
    private boolean gdprRequired;
    private boolean photoOptional;
    private boolean promptEnabled;
    private boolean shareEnabled;
    private boolean simplifiedUi;
    private boolean disclaimerHidden;
    private boolean syncEnabled;
    private long serverTimeOffset;

    /**
     * The stored settings are read only on the first call. If the app context isn't available yet,
     * the defaults stay and are never reloaded.
     */
    public static DeviceSettings getInstance() {
        if (instance == null) {
            instance = new DeviceSettings();
            instance.load();
        }
        return instance;
    }

    public static DeviceSettings getSettings() {
        return getInstance();
    }

    public static DeviceSettings instance() {
        return getInstance();
    }

    /**
     * This is null when the app or its context is missing. Callers then skip both reading and
     * writing.
     */
    private static SharedPreferences prefs() {
        CloverApp app = CloverApp.getInstance();
        Context context = app != null ? app.getContext() : null;
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    private void load() {
        SharedPreferences prefs = prefs();
        String stored = prefs != null ? prefs.getString(KEY_SETTINGS, null) : null;
        if (stored == null) {
            return;
        }
        try {
            JSONObject storedJson = new JSONObject(stored);
            // A stored "ts" is stale by the time since it was saved. Dropping it keeps the clock
            // offset coming only from a fresh response.
            storedJson.remove("ts");
            read(storedJson);
        } catch (JSONException e) {
            BugReport.logError(e);
        }
    }

    /** Takes the values the response holds, keeps the others, and stores the response. */
    public void update(JSONObject json) {
        if (json == null) {
            return;
        }
        // The fields are applied first. Then the response is merged into the stored copy key by
        // key, so keys it lacks keep their stored values. Example: stored
        // {"count":3,"swipe_limit":50} plus response {"count":5} gives
        // {"count":5,"swipe_limit":50}.
        read(json);
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            try {
                // If the stored text is malformed, the error is logged and nothing is written,
                // though the fields above are already updated.
                JSONObject merged = new JSONObject(prefs.getString(KEY_SETTINGS, "{}"));
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    merged.put(key, json.get(key));
                }
                prefs.edit().putString(KEY_SETTINGS, merged.toString()).apply();
            } catch (JSONException e) {
                BugReport.logError(e);
            }
        }
    }

    public void applyConfig(JSONObject json) {
        update(json);
    }

    public void save(Object json) {
        if (json instanceof JSONObject) {
            update((JSONObject) json);
        }
    }

    /**
     * Each getter falls back to the current value, so missing keys change nothing. org.json's
     * optInt also accepts numeric strings such as "20", and a non-numeric value falls back.
     */
    private void read(JSONObject json) {
        appMode = json.optInt("app_mode", appMode);
        displayMode = json.optInt("display_mode", displayMode);
        gender = json.optInt("gender", gender);
        intentionVariant = json.optInt("intention_variant", intentionVariant);
        socialLinksMode = json.optInt("social_links_mode", socialLinksMode);
        freeTrialBoostCount = json.optInt("free_trial_boost_count", freeTrialBoostCount);
        maxInterests = json.optInt("max_interests", maxInterests);
        // maxInterestCount and smsShareTemplate always mirror their source here, so a value set on
        // them directly is lost on the next read.
        maxInterestCount = maxInterests;
        chunkSize = json.optInt("chunk_size", chunkSize);
        mediaChunkSize = json.optInt("media_chunk_size", mediaChunkSize);
        photoChunkSize = json.optInt("photo_chunk_size", photoChunkSize);
        uploadChunkSize = json.optInt("upload_chunk_size", uploadChunkSize);
        sampleRate = json.optInt("sample_rate", sampleRate);
        body = json.optString("body", body);
        contentText = json.optString("content_text", contentText);
        subtitle = json.optString("subtitle", subtitle);
        inviteFriendsMessage = json.optString("invite_friends_message", inviteFriendsMessage);
        inviteSmsTemplate = json.optString("invite_sms_template", inviteSmsTemplate);
        karmaBoostMessage = json.optString("karma_boost_message", karmaBoostMessage);
        smsTemplate = json.optString("sms_template", smsTemplate);
        smsShareTemplate = smsTemplate;
        shareUrl = json.optString("share_url", shareUrl);
        shareMessage = json.optString("share_message", shareMessage);
        shareTemplate = json.optString("share_template", shareTemplate);
        linkTemplate = json.optString("link_template", linkTemplate);
        count = json.optInt("count", count);
        featureLevel = json.optInt("feature_level", featureLevel);
        swipeLimit = json.optInt("swipe_limit", swipeLimit);
        promptLimit = json.optInt("prompt_limit", promptLimit);
        alternatePromptLimit = json.optInt("alternate_prompt_limit", alternatePromptLimit);
        notificationPromptLimit = json.optInt("notification_prompt_limit", notificationPromptLimit);
        enabled = json.optBoolean("enabled", enabled);
        gdprRequired = json.optBoolean("gdpr_required", gdprRequired);
        photoOptional = json.optBoolean("photo_optional", photoOptional);
        promptEnabled = json.optBoolean("prompt_enabled", promptEnabled);
        shareEnabled = json.optBoolean("share_enabled", shareEnabled);
        simplifiedUi = json.optBoolean("simplified_ui", simplifiedUi);
        disclaimerHidden = json.optBoolean("disclaimer_hidden", disclaimerHidden);
        syncEnabled = json.optBoolean("sync_enabled", syncEnabled);
        if (json.has("ts")) {
            // The offset is in seconds. For example, a ts of 1,000,100 against a local 1,000,000
            // gives +100.
            serverTimeOffset = json.optLong("ts") - System.currentTimeMillis() / 1000L;
        }
    }

    /** The server's clock, in seconds. */
    public long currentTime() {
        // With an offset of +100 and a local 1,000,000, this returns 1,000,100.
        return System.currentTimeMillis() / 1000L + serverTimeOffset;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getShareTemplate() {
        return shareTemplate;
    }

    /**
     * This returns shareUrl, the same value as the public field.
     */
    public String getShareUrlTemplate() {
        return shareUrl;
    }

    public String getLinkTemplate() {
        return linkTemplate;
    }

    public int getCount() {
        return count;
    }

    public int getFeatureLevel() {
        return featureLevel;
    }

    public int getSwipeLimit() {
        return swipeLimit;
    }

    public int getPromptLimit() {
        return promptLimit;
    }

    public int getAlternatePromptLimit() {
        return alternatePromptLimit;
    }

    public int getNotificationPromptLimit() {
        return notificationPromptLimit;
    }

    public int getMaxInterests() {
        return maxInterests;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isGdprRequired() {
        return gdprRequired;
    }

    public void setGdprConsentRequired(boolean required) {
        gdprRequired = required;
        // Going through update stores the change, so it survives a restart and later responses can
        // still override it.
        store("gdpr_required", required);
    }

    public boolean isPhotoOptional() {
        return photoOptional;
    }

    public boolean isPromptEnabled() {
        return promptEnabled;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    public boolean isSimplifiedUi() {
        return simplifiedUi;
    }

    public boolean isDisclaimerHidden() {
        return disclaimerHidden;
    }

    public boolean hidesSocialLinks() {
        // Only mode 1 hides the links; every other value shows them.
        return socialLinksMode == 1;
    }

    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
        store("sync_enabled", enabled);
    }

    /**
     * Only this key is in the JSON, so update leaves every other field and stored key as it is.
     */
    private void store(String key, boolean value) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // If the JSON can't be built, the field keeps its new value but nothing is stored.
            return;
        }
        update(json);
    }
}
