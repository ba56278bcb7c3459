/*
 * Stand-in for io.agora.rtc.video.VideoCanvas (Agora RTC SDK 3.x, which Maven Central does not serve).
 * A plain value: the view a stream is shown in, how it is scaled, and whose stream it is. It streams nothing.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    /** The video fills the view; what overflows is cropped. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public String channelId;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this(view, renderMode, "", uid);
    }

    public VideoCanvas(View view, int renderMode, String channelId, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.channelId = channelId;
        this.uid = uid;
    }
}
