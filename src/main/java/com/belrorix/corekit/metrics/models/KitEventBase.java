package com.belrorix.corekit.metrics.models;

/**
 * The fields every business event of the kit carries.
 */
public final class KitEventBase {
  public final KitType kit_variant;
  public final String kit_variant_version;
  public final String oauth_client_id;
  public final String kit_user_agent;
  public final String locale;
  public final Long kit_client_timestamp_millis;
  public final KitPluginType kit_plugin_type;
  /**
   * Boxed types such as Boolean and Long keep an unset field null rather than false or 0.
   */
  public final Boolean is_from_react_native_plugin;

  /**
   * Package-private, so events come only from Builder, and each field is final once built.
   */
  KitEventBase(Builder builder) {
    this.kit_variant = builder.kit_variant;
    this.kit_variant_version = builder.kit_variant_version;
    this.oauth_client_id = builder.oauth_client_id;
    this.kit_user_agent = builder.kit_user_agent;
    this.locale = builder.locale;
    this.kit_client_timestamp_millis = builder.kit_client_timestamp_millis;
    this.kit_plugin_type = builder.kit_plugin_type;
    this.is_from_react_native_plugin = builder.is_from_react_native_plugin;
  }

  /**
   * Each setter replaces the earlier value and returns the same builder. Every build() gives a new
   * event with the values set so far, and later setter calls leave earlier events unchanged.
   */
  public static final class Builder {
    KitType kit_variant;
    String kit_variant_version;
    String oauth_client_id;
    String kit_user_agent;
    String locale;
    Long kit_client_timestamp_millis;
    KitPluginType kit_plugin_type;
    Boolean is_from_react_native_plugin;

    public Builder() {}

    public final Builder kit_variant(KitType kit_variant) {
      this.kit_variant = kit_variant;
      return this;
    }

    public final Builder kit_variant_version(String kit_variant_version) {
      this.kit_variant_version = kit_variant_version;
      return this;
    }

    public final Builder oauth_client_id(String oauth_client_id) {
      this.oauth_client_id = oauth_client_id;
      return this;
    }

    public final Builder kit_user_agent(String kit_user_agent) {
      this.kit_user_agent = kit_user_agent;
      return this;
    }

    public final Builder locale(String locale) {
      this.locale = locale;
      return this;
    }

    public final Builder kit_client_timestamp_millis(Long kit_client_timestamp_millis) {
      this.kit_client_timestamp_millis = kit_client_timestamp_millis;
      return this;
    }

    public final Builder kit_plugin_type(KitPluginType kit_plugin_type) {
      this.kit_plugin_type = kit_plugin_type;
      return this;
    }

    public final Builder is_from_react_native_plugin(Boolean is_from_react_native_plugin) {
      this.is_from_react_native_plugin = is_from_react_native_plugin;
      return this;
    }

    public final KitEventBase build() {
      return new KitEventBase(this);
    }
  }
}
