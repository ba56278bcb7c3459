/*
 * Sends story view events to the metrics endpoint, together with a description of the device. It
 * stores the unsent list as JSON in SharedPreferences under one key. The queue calls saveUnsent
 * after changes, loadUnsent once through RestoreTask, and publish during each flush.
 */
package com.belrorix.corekit.metrics;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;

import com.belrorix.corekit.internal.JsonCodec;
import com.belrorix.corekit.models.DeviceEnvironmentInfo;
import com.belrorix.corekit.models.OsType;
import com.belrorix.corekit.models.SnapKitStorySnapView;
import com.belrorix.corekit.models.SnapKitStorySnapViews;
import com.belrorix.corekit.models.Types;

import java.util.List;
import java.util.Locale;

/**
 * Publishes metrics used by SnapKit to track impressions/views on SnapKit components.
 */
public final class SnapKitMetricPublisher implements MetricPublisher {
  private final SharedPreferences preferences;
  private final MetricsClient metricsClient;
  private final JsonCodec jsonCodec;
  private final String clientId;

  SnapKitMetricPublisher(
      final SharedPreferences preferences,
      final MetricsClient metricsClient,
      final JsonCodec jsonCodec,
      final String clientId) {
    this.preferences = preferences;
    this.metricsClient = metricsClient;
    this.jsonCodec = jsonCodec;
    this.clientId = clientId;
  }

  @Override
  public final List loadUnsent() {
    // Returns null from preferences when nothing has been saved yet.
    final String unsent = preferences.getString(PREF_UNSENT, null);
    return jsonCodec.decode(SnapKitStorySnapView.ADAPTER, unsent);
  }

  @Override
  public final void saveUnsent(final List events) {
    // Each save overwrites the whole stored list, so the preference always holds the latest
    // snapshot rather than a log of changes.
    final String asJson = jsonCodec.encode(events);
    // apply() updates the in-memory preferences at once and writes them to disk in the background.
    preferences.edit().putString(PREF_UNSENT, asJson).apply();
  }

  @Override
  public final void publish(final List events, final PublishCallback publishCallback) {
    // The device locale is read on each publish, so a change made while the app runs is picked up
    // by the next batch.
    final Locale locale = Locale.getDefault();
    // enqueue sends the request asynchronously; the response reaches the queue's callback through
    // PublishResponseCallback.
    metricsClient
        .postStorySnapViews(
            new SnapKitStorySnapViews.Builder()
                .views(events)
                .device_environment_info(
                    new DeviceEnvironmentInfo.Builder()
                        .os_type(OsType.Enum.ANDROID)
                        .os_version(
                            Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE)
                        .model(Build.MODEL)
                        .target_architecture(System.getProperty("os.arch"))
                        .locale(locale == null ? "" : locale.toString())
                        .running_with_debugger_attached(
                            Debug.isDebuggerConnected() ? Types.Trilean.TRUE : Types.Trilean.FALSE)
                        .running_in_tests(Types.Trilean.NONE)
                        .running_in_simulator(Types.Trilean.NONE)
                        .is_app_prerelease(Types.Trilean.NONE)
                        .build())
                .client_id(clientId)
                .build())
        .enqueue(new PublishResponseCallback(publishCallback));
  }

  /**
   * Key under which the JSON list of unsent events is stored.
   */
  private static final String PREF_UNSENT = "unsent_snap_view_events";
}
