/*
 * Holds one media clip: its Uri, its duration, and an optional start and end trim position. The
 * duration is read once through MediaHelper when the clip is built. Both trim positions stay at -1
 * until their setters are called.
 */
package co.calvotro.clover.Utilities.VideoEditTools;

import android.net.Uri;

public class ClipObject {
    int duration;
    /**
     * The -1 default lets callers tell an unset trim point from a real position of 0.
     */
    long endPosition = -1;
    long startPosition = -1;
    Uri uri;

    public ClipObject(Uri uri) {
        this.uri = uri;
        // The duration is read only here, so a later change to the media behind the Uri is not
        // seen by getDuration.
        this.duration = MediaHelper.readDuration(uri);
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public Uri getUri() {
        return this.uri;
    }

    public long getStartPosition() {
        return this.startPosition;
    }

    public long getEndPosition() {
        return this.endPosition;
    }

    public int getDuration() {
        return this.duration;
    }
}
