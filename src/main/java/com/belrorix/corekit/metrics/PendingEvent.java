package com.belrorix.corekit.metrics;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Wrapper around events that tracks retry info, so that events which fail to send for some reason
 * will be retried once on a later batch and dropped from the queue after that.
 */
public final class PendingEvent {
    /**
     * Serialized alongside the event so restored events keep their retry state across restarts.
     */
    @Expose
    @SerializedName("retry_count")
    public int retryCount;

    @Expose
    @SerializedName("event")
    public Object event;

    public PendingEvent(final Object event, final int retryCount) {
        this.retryCount = retryCount;
        this.event = event;
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof PendingEvent)) {
            return false;
        }
        final PendingEvent that = (PendingEvent) other;
        // Wrappers match only when both payload and retry count are equal, so a retried event no
        // longer equals its first attempt.
        return Objects.equals(retryCount, that.retryCount) && Objects.equals(event, that.event);
    }
}
