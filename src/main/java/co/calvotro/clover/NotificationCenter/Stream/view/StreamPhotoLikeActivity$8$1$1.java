package co.calvotro.clover.NotificationCenter.Stream.view;

class StreamPhotoLikeActivity$8$1$1 implements Runnable {
    final /* synthetic */ StreamPhotoLikeActivity$8$1 owner;

    StreamPhotoLikeActivity$8$1$1(StreamPhotoLikeActivity$8$1 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        StreamPhotoLikeActivity.triggerLoad(this.owner.owner.activity);
    }
}
