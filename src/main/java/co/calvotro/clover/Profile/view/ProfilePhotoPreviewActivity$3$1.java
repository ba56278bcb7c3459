/*
 * Runnable that, unless the host activity is finishing, has Glide load
 * FileManagerHelper.getPhotoFile() as a bitmap, caching on disk but skipping the memory cache,
 * without animation, into the activity's photo view, with a ProfilePhotoPreviewActivity$3$1$1
 * listener reporting the outcome.
 */
package co.calvotro.clover.Profile.view;

import co.calvotro.clover.MS.FileManager.FileManagerHelper;
import co.calvotro.clover.Utilities.GlideApp;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

class ProfilePhotoPreviewActivity$3$1 implements Runnable {
    /**
     * listener and outer refer to the same task, set together by the constructor.
     */
    final ProfilePhotoPreviewActivity$3 listener;
    final ProfilePhotoPreviewActivity$3 outer;

    ProfilePhotoPreviewActivity$3$1(final ProfilePhotoPreviewActivity$3 task) {
        this.listener = task;
        this.outer = task;
    }
    
    @Override
    public void run() {
        if (this.listener.hostActivity.isFinishing()) {
            return;
        }
        GlideApp.with(this.listener.hostActivity).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).dontAnimate().load(FileManagerHelper.getPhotoFile()).listener(new ProfilePhotoPreviewActivity$3$1$1(this)).into(ProfilePhotoPreviewActivity.getPhotoView(this.listener.hostActivity));
    }
}
