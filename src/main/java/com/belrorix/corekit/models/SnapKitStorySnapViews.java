package com.belrorix.corekit.models;

import java.util.List;

/**
 * A batch of story snap views with the device they were seen on.
 */
public final class SnapKitStorySnapViews {
  /**
   * The list is held by reference, not copied, so changes to the caller's list show here.
   */
  public final List views;
  public final DeviceEnvironmentInfo device_environment_info;
  public final String client_id;

  SnapKitStorySnapViews(Builder builder) {
    this.views = builder.views;
    this.device_environment_info = builder.device_environment_info;
    this.client_id = builder.client_id;
  }

  public static final class Builder {
    List views;
    DeviceEnvironmentInfo device_environment_info;
    String client_id;

    public Builder() {}

    /**
     * Takes a raw List, so element types are not checked when the batch is built.
     */
    public final Builder views(List views) {
      this.views = views;
      return this;
    }

    public final Builder device_environment_info(DeviceEnvironmentInfo device_environment_info) {
      this.device_environment_info = device_environment_info;
      return this;
    }

    public final Builder client_id(String client_id) {
      this.client_id = client_id;
      return this;
    }

    public final SnapKitStorySnapViews build() {
      return new SnapKitStorySnapViews(this);
    }
  }
}
