/*
 * Builds the shared metadata block attached to metrics events. The client id, plugin type and
 * React Native flag are fixed at construction. Each call adds its own kit type and version, the
 * user agent from SdkInfo, the current default locale and the wall-clock time.
 */
package com.belrorix.corekit.metrics.business;

import com.belrorix.corekit.internal.SdkInfo;
import com.belrorix.corekit.metrics.models.KitEventBase;
import com.belrorix.corekit.metrics.models.KitPluginType;
import com.belrorix.corekit.metrics.models.KitType;

import java.util.Locale;

public class KitEventBaseFactory {
  private final String clientId;
  private final KitPluginType pluginType;
  private final boolean fromReactNativePlugin;
  public String kitName = "";

  KitEventBaseFactory(
      String str,
      KitPluginType kitPluginType,
      boolean z
      ) {
    this.clientId = str;
    this.pluginType = kitPluginType;
    this.fromReactNativePlugin = z;
  }

  public final KitEventBase createEventBase(KitType kitType, String str) {
    KitEventBase.Builder builder = new KitEventBase.Builder();
    KitEventBase.Builder kit_user_agent =
        builder
            .kit_variant(kitType)
            .kit_variant_version(str)
            .oauth_client_id(this.clientId)
            .kit_user_agent(SdkInfo.userAgent);
    // The default locale is read again on every call, so a locale change shows up in the next
    // event. A null locale is sent as an empty string.
    Locale locale = Locale.getDefault();
    return kit_user_agent
        .locale(locale == null ? "" : locale.toString())
        .kit_client_timestamp_millis(System.currentTimeMillis())
        .kit_plugin_type(this.pluginType)
        .is_from_react_native_plugin(this.fromReactNativePlugin)
        .build();
  }
}
