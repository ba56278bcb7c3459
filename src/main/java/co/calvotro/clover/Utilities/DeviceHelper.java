package co.calvotro.clover.Utilities;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import co.calvotro.clover.Interfaces.ApiAskCallback;
import co.calvotro.clover.Interfaces.ApiResponseCallback;
import co.calvotro.clover.Interfaces.BaseParamCallback;
import co.calvotro.clover.MS.Network.RSA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The device's standing with the server: registering it (device/register), checking it
 * (device/login), the server's settings for it, and the RSA key pair that signs the requests.
 * The public flags tell the screens what is under way; several screens read the same state under
 * their own names, so each is set together with its twins.
 */
public class DeviceHelper {
    /** device/register is under way. */
    public static boolean registering;
    public static boolean isRegistering;
    /** device/login (a check or refresh) is under way. */
    public static boolean deviceCheckRunning;
    public static boolean isRefreshing;
    public static boolean isSyncing;
    /** The device details are being sent again. */
    public static boolean deviceUpdateRunning;
    public static boolean updating;
    public static boolean isUpdating;
    /** prepareDevice is under way. */
    public static boolean isPreparing;
    public static boolean isProcessing;
    /** The settings request is under way. */
    public static boolean requestRunning;
    /** True once the device settings were loaded in this run. */
    private static boolean settingsLoaded;
    /** Set by the session while it signs out. */
    public static boolean requestInProgress;
    /** The key pair is being made, or is ready. */
    public static boolean keyGenerationRunning;
    public static boolean keyRequestRunning;
    public static boolean keyGenerationDone;
    /** Set by the account screens while the account is being closed. */
    public static boolean deactivating;
    public static boolean isDeactivating;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final List<BaseParamCallback> keyWaiters = new ArrayList<>();
    /** True once a device check passed in this run, with the server's answer. */
    private static boolean deviceChecked;
    private static JSONObject checkedResponse;
    private static boolean checkSent;
    /** The callers that asked while a check was under way; they hear its result. */
    private static final List<Object> checkWaiters = new ArrayList<>();

    private DeviceHelper() {
    }

    private static Context appContext() {
        return CloverApp.getInstance().getContext();
    }

    /** What the server learns about the device with each registration or check. */
    private static Map<String, Object> deviceParams() {
        Map<String, Object> params = new TreeMap<>();
        params.put("device_model", Build.MODEL);
        params.put("device_manufacturer", Build.MANUFACTURER);
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("device_language", Locale.getDefault().getLanguage());
        params.put("timezone", TimeZone.getDefault().getID());
        return params;
    }

    private static void setRegistering(boolean value) {
        registering = value;
        isRegistering = value;
    }

    private static void setChecking(boolean value) {
        deviceCheckRunning = value;
        isRefreshing = value;
        isSyncing = value;
    }

    private static void setUpdating(boolean value) {
        deviceUpdateRunning = value;
        updating = value;
        isUpdating = value;
    }

    private static void setPreparing(boolean value) {
        isPreparing = value;
        isProcessing = value;
    }

    /** Reads the response and tells the callback, of either kind (a BaseParamCallback hears null on success, else the error code). */
    private static void deliver(Context context, String response, final Object callback) {
        ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                succeed(callback, json);
            }

            @Override
            public void onError(JSONObject json, int code, String message) {
                fail(callback, json, code, message);
            }
        });
    }

    private static void succeed(Object callback, JSONObject json) {
        if (callback instanceof ApiResponseCallback) {
            ((ApiResponseCallback) callback).onSuccess(json);
        } else if (callback instanceof BaseParamCallback) {
            ((BaseParamCallback) callback).onResult(null);
        }
    }

    private static void fail(Object callback, JSONObject json, int code, String message) {
        if (callback instanceof ApiResponseCallback) {
            ((ApiResponseCallback) callback).onError(json, code, message);
        } else if (callback instanceof BaseParamCallback) {
            ((BaseParamCallback) callback).onResult(code);
        }
    }

    // ---------------------------------------------------------------- registration and checks

    /** Registers the device: its details, the integrity checks and the advertising id go to device/register. */
    public static void registerDevice(final Context context, final Object callback) {
        setRegistering(true);
        CloverAPI api = new CloverAPI(context);
        ApiAskCallback done = new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                setRegistering(false);
                deliver(context, response, callback);
            }
        };
        api.new DeviceIntegrityAsyncTask(context, new DeviceRegisterCallback(api, deviceParams(), done)).execute();
    }

    private static void login(final Context context, final Object callback, final Runnable finished) {
        CloverAPI api = new CloverAPI(context);
        ApiAskCallback done = new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                finished.run();
                deliver(context, response, callback);
            }
        };
        api.new DeviceIntegrityAsyncTask(context, new DeviceLoginCallback(api, deviceParams(), done)).execute();
    }

    /**
     * Checks the device with the server; the callback always hears the result, never before this
     * returns. Returns true when device/login goes out for this call; false when a check is already
     * under way (the callback hears its result) or the device passed a check in this run (the
     * callback hears that answer).
     */
    public static boolean checkDevice(Context context, final Object callback) {
        if (checkSent) {
            synchronized (checkWaiters) {
                checkWaiters.add(callback);
            }
            return false;
        }
        if (deviceChecked) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    succeed(callback, checkedResponse);
                }
            });
            return false;
        }
        checkSent = true;
        setChecking(true);
        synchronized (checkWaiters) {
            checkWaiters.add(callback);
        }
        login(context, new ApiResponseCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                deviceChecked = true;
                checkedResponse = json;
                for (Object waiter : takeCheckWaiters()) {
                    succeed(waiter, json);
                }
            }

            @Override
            public void onError(JSONObject json, int code, String message) {
                for (Object waiter : takeCheckWaiters()) {
                    fail(waiter, json, code, message);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                checkSent = false;
                setChecking(false);
            }
        });
        return true;
    }

    private static List<Object> takeCheckWaiters() {
        synchronized (checkWaiters) {
            List<Object> waiting = new ArrayList<>(checkWaiters);
            checkWaiters.clear();
            return waiting;
        }
    }

    /** Checks the device again, even while another check runs. */
    public static void refreshDevice(Context context, Object callback) {
        setChecking(true);
        login(context, callback, new Runnable() {
            @Override
            public void run() {
                setChecking(false);
            }
        });
    }

    /** Sends the device details again; the callback hears null on success, else the error code. */
    public static void updateDeviceInfo(BaseParamCallback callback) {
        setUpdating(true);
        login(appContext(), callback, new Runnable() {
            @Override
            public void run() {
                setUpdating(false);
            }
        });
    }

    /** Makes sure the key pair exists and the device is registered, then tells the callback. */
    public static void prepareDevice(final Context context, final Object callback) {
        setPreparing(true);
        whenReady(new BaseParamCallback<Void>() {
            @Override
            public void onResult(Void ignored) {
                registerDevice(context, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        setPreparing(false);
                        if (callback instanceof ApiResponseCallback) {
                            ((ApiResponseCallback) callback).onSuccess(json);
                        } else if (callback instanceof BaseParamCallback) {
                            ((BaseParamCallback) callback).onResult(json);
                        }
                    }

                    @Override
                    public void onError(JSONObject json, int code, String message) {
                        setPreparing(false);
                        fail(callback, json, code, message);
                    }
                });
            }
        });
    }

    public static void prepareDevice(BaseParamCallback callback) {
        prepareDevice(appContext(), callback);
    }

    /**
     * Loads the server's settings for the device into DeviceSettings. Returns false, and leaves the
     * callback unused, when a load is already under way or the settings are loaded.
     */
    public static boolean fetchDeviceSettings(final Context context, final ApiResponseCallback callback) {
        if (requestRunning || settingsLoaded) {
            return false;
        }
        requestRunning = true;
        new CloverAPI(context).sendRequest("device/settings", "GET", "Device", deviceParams(), new ApiAskCallback() {
            @Override
            public void onResponse(String response) {
                requestRunning = false;
                ApiResponse.handleContextJsonResponse(context, response, new ApiResponseCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        DeviceSettings.getInstance().update(json);
                        settingsLoaded = true;
                        callback.onSuccess(json);
                    }

                    @Override
                    public void onError(JSONObject json, int code, String message) {
                        callback.onError(json, code, message);
                    }
                });
            }
        });
        return true;
    }

    // ---------------------------------------------------------------- keys

    /**
     * Starts making the key pair in the background. Returns false when there is nothing to start
     * because the pair is ready; the callback hears when it is.
     */
    public static boolean startRsaKeyGeneration(BaseParamCallback callback) {
        if (keyGenerationDone) {
            if (callback != null) {
                callback.onResult(null);
            }
            return false;
        }
        if (callback != null) {
            synchronized (keyWaiters) {
                keyWaiters.add(callback);
            }
        }
        if (keyGenerationRunning) {
            return true;
        }
        keyGenerationRunning = true;
        keyRequestRunning = true;
        final Context context = appContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (CloverAPI.rsa == null) {
                        CloverAPI.rsa = new RSA(context);
                    }
                    keyGenerationDone = true;
                } catch (Exception e) {
                    BugReport.logError(e);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        keyGenerationRunning = false;
                        keyRequestRunning = false;
                        List<BaseParamCallback> waiting;
                        synchronized (keyWaiters) {
                            waiting = new ArrayList<>(keyWaiters);
                            keyWaiters.clear();
                        }
                        for (BaseParamCallback waiter : waiting) {
                            waiter.onResult(null);
                        }
                    }
                });
            }
        }).start();
        return true;
    }

    public static void generateKeys(BaseParamCallback callback) {
        startRsaKeyGeneration(callback);
    }

    /** Runs the callback once the key pair is ready. */
    public static void whenReady(BaseParamCallback callback) {
        startRsaKeyGeneration(callback);
    }

    public static void whenDeviceReady(BaseParamCallback callback) {
        startRsaKeyGeneration(callback);
    }
}
