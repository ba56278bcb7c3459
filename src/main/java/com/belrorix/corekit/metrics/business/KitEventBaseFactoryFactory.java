/*
 * Static creation hook that passes the client id, plugin type and React Native flag unchanged to
 * the package-private KitEventBaseFactory constructor.
 */
package com.belrorix.corekit.metrics.business;

import com.belrorix.corekit.metrics.models.KitPluginType;

import dagger.internal.Factory;

// Provides: KitEventBaseFactory
public abstract class KitEventBaseFactoryFactory implements Factory {
  public static KitEventBaseFactory create(
      String clientId, KitPluginType pluginType, boolean fromReactNativePlugin) {
    return new KitEventBaseFactory(clientId, pluginType, fromReactNativePlugin);
  }
}
