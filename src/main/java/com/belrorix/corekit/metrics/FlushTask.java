package com.belrorix.corekit.metrics;

/** Flushes the queue when the task is run. */
final class FlushTask implements Runnable {
  private BatchingMetricQueue queue;

  /**
   * Only calls flush; callers submit this to the queue's scheduler rather than running it inline.
   */
  FlushTask(final BatchingMetricQueue queue) {
    this.queue = queue;
  }

  @Override
  public final void run() {
    this.queue.flush();
  }
}
