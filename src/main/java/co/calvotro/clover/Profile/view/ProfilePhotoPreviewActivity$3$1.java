package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.GlideApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

class ProfilePhotoPreviewActivity$3$1 implements Runnable {
    final ProfilePhotoPreviewActivity$3 listener;
    final ProfilePhotoPreviewActivity$3 outer;

    ProfilePhotoPreviewActivity$3$1(final ProfilePhotoPreviewActivity$3 this$1) {
        this.listener = this$1;
        this.outer = this$1;
    }
    
    @Override
    public void run() {
        if (this.listener.this$0.isFinishing()) {
            return;
        }
        GlideApp.with(this.listener.this$0).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().load(FileManagerHelper.getPhotoFile()).listener(new ProfilePhotoPreviewActivity$3$1$1(this)).into(ProfilePhotoPreviewActivity.getPhotoView(this.listener.this$0));
    }
}
