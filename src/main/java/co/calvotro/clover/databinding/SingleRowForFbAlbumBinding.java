/*
 * Holds the views of one album row: the constructor stores the RelativeLayout root and its child
 * views in final fields, and getRoot hands back the same root as getRootLayout.
 */
package co.calvotro.clover.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class SingleRowForFbAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout albumContainer;

  @NonNull
  public final TextView albumCount;

  @NonNull
  public final TextView albumName;

  @NonNull
  public final View contentView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * Parameter order differs from field order: contentView, coverImage and infoContainer come
   * before the album container, count and name, so callers must pass them in this sequence.
   */
  private SingleRowForFbAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull View contentView, @NonNull AppCompatImageView coverImage,
      @NonNull LinearLayout infoContainer, @NonNull RelativeLayout albumContainer,
      @NonNull TextView albumCount, @NonNull TextView albumName) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.albumCount = albumCount;
    this.albumName = albumName;
    this.contentView = contentView;
    this.coverImage = coverImage;
    this.infoContainer = infoContainer;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Delegates so both accessors return the same root instance.
    return getRootLayout();
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    return rootView;
  }
}
