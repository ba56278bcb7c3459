package com.belrorix.corekit.metrics;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Accepts events and sends them in batches through a {@link MetricPublisher}. Pending and
 * in-flight events are saved through the publisher whenever they change.
 */
public final class BatchingMetricQueue implements MetricQueue {

  /**
   * Creates a new BatchingMetricQueue.
   *
   * @param publisher Backing publisher used to schedule and process the metrics sending.
   * @param scheduler {@link ScheduledExecutorService} used to process metrics.
   * @param lifecycleObserver {@link ActivityLifecycleObserver} responsible for forcing flushes.
   * @param batchSize Size of batches that will be sent by the publisher.
   */
  BatchingMetricQueue(
      final MetricPublisher publisher,
      final ScheduledExecutorService scheduler,
      final ActivityLifecycleObserver lifecycleObserver,
      final int batchSize) {
    this.publisher = publisher;
    this.scheduler = scheduler;
    this.batchSize = batchSize;
    this.lifecycleObserver = lifecycleObserver;
  }

  @Override
  public final void enqueue(final Object event) {
    this.scheduler.execute(new EnqueueTask(this, event));
  }

  final MetricPublisher publisher;
  /**
   * Insertion-ordered so batches keep the order in which events were enqueued.
   */
  final LinkedHashSet pending = new LinkedHashSet();
  /**
   * Events sent but not yet answered; kept apart from pending so a later flush does not send them
   * again.
   */
  private final LinkedHashSet inFlight = new LinkedHashSet();

  public final ScheduledExecutorService scheduler;
  /**
   * Holds the scheduled flush, or null when none is scheduled; EnqueueTask schedules only when
   * this is null.
   */
  final AtomicReference flushFuture = new AtomicReference();
  final ActivityLifecycleObserver lifecycleObserver;
  final Runnable flushTask = new FlushTask(this);
  private final int batchSize;

  static Runnable getFlushTask(BatchingMetricQueue queue) {
    return queue.flushTask;
  }

  static int getBatchSize(BatchingMetricQueue queue) {
    return queue.batchSize;
  }

  static LinkedHashSet getInFlight(BatchingMetricQueue queue) {
    return queue.inFlight;
  }

  /**
   * Pending and in-flight are saved together, so events still awaiting a server answer are also
   * restored after a restart.
   */
  static void persistPending(final BatchingMetricQueue queue) {
    final ArrayList allPendingEvents = new ArrayList(queue.pending);
    allPendingEvents.addAll(queue.inFlight);
    queue.publisher.saveUnsent(allPendingEvents);
  }

  final void flush() {
    // Clearing the scheduled flush lets the next enqueue schedule a new one; cancel(false) does
    // not interrupt a flush already running.
    final Future previousFuture = (Future) flushFuture.getAndSet(null);
    if (previousFuture != null) {
      previousFuture.cancel(false);
    }
    if (pending.isEmpty()) {
      // Nothing to do if there are no pending events.
      return;
    }
    // Events move from pending to in-flight before publishing, so a flush during the open request
    // cannot resend them.
    final ArrayList<PendingEvent> toSend = new ArrayList<>(pending);
    pending.clear();
    inFlight.addAll(toSend);
    // The publisher receives the bare events; the callback keeps the wrappers so retry counts
    // survive.
    final ArrayList events = new ArrayList(toSend.size());
    for (final PendingEvent event : toSend) {
      events.add(event.event);
    }
    publisher.publish(events, new BatchPublishCallback(this, toSend));
  }
}
