package co.calvotro.clover.ModelClasses;

/**
 * An outgoing message whose upload failed. It stays in the conversation in place of the outgoing
 * item, keeping the media it was sending, so the user can retry it.
 */
public class FailUploadMessage extends Message {

    /**
     * Both constructors only pass their arguments on to Message; this class adds no state of its
     * own.
     */
    public FailUploadMessage(String type, ConversationUser producer, String tracking_id) {
        super(type, producer, tracking_id);
    }

    /**
     * Keeps the photo and video URLs of the failed upload, so a retry can send the same media.
     */
    public FailUploadMessage(String type, ConversationUser producer, String tracking_id, String photo_url, String video_url) {
        super(type, producer, tracking_id, photo_url, video_url);
    }
}
