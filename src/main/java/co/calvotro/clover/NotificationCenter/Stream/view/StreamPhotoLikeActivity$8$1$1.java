/*
 * Retry task that requests the next page of likes once the delay set by the error handler in
 * StreamPhotoLikeActivity$8$1 elapses.
 */
package co.calvotro.clover.NotificationCenter.Stream.view;

import co.calvotro.clover.ModelClasses.StreamPhotoLikeObject;

class StreamPhotoLikeActivity$8$1$1 implements Runnable {
    final /* synthetic */ StreamPhotoLikeActivity$8$1 owner;

    StreamPhotoLikeActivity$8$1$1(StreamPhotoLikeActivity$8$1 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        StreamPhotoLikeActivity activity = this.owner.owner.activity;
        // Uses the id of the last loaded item as the page cursor, so the stream must already hold
        // at least one item when this runs.
        StreamPhotoLikeActivity.requestPage(activity, ((StreamPhotoLikeObject) StreamPhotoLikeActivity.getStreamItems(activity)
                .get(StreamPhotoLikeActivity.getStreamItems(activity).size() - 1)).getId());
    }
}
