/*
 * Extends Message with upload progress flags and setters for the inherited photo, video and audio
 * URL fields. Each constructor passes its arguments straight to the matching Message constructor,
 * and the upload flags start false.
 */
package co.calvotro.clover.ModelClasses;

public class OutgoingMessage extends Message {

    private boolean isUploading = false;
    private boolean isUploadFinished = false;
    /**
     * A boxed Boolean, so it is null until setCanUpload is called, and unboxing it before then
     * throws a NullPointerException.
     */
    private Boolean canUpload;

    public OutgoingMessage(String id, ConversationUser conversationUser, String _id) {
        super(id, conversationUser, _id);
    }

    public OutgoingMessage(String id, ConversationUser conversationUser, String _id, String video_holder_url) {
        super(id, conversationUser, _id, video_holder_url);
    }

    /**
     * The five-argument form also passes a type string to Message.
     */
    public OutgoingMessage(String id, ConversationUser conversationUser, String audio_holder_url, String gif_holder_url, String type) {
        super(id, conversationUser, audio_holder_url, gif_holder_url, type);
    }


    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    public boolean isUploadFinished() {
        return isUploadFinished;
    }

    public void setUploadFinished(boolean uploadFinished) {
        isUploadFinished = uploadFinished;
    }

    public Boolean getCanUpload() {
        return canUpload;
    }

    public void setCanUpload(Boolean canUpload) {
        this.canUpload = canUpload;
    }

    /**
     * Writes the photo_url field inherited from Message. Message must declare it as accessible to
     * subclasses.
     */
    public void setPhoto_url(String url) {
        this.photo_url = url;
    }

    public void setVideo_url(String url) {
        this.video_url = url;
    }

    public void setAudio_url(String url) {
        this.audio_url = url;
    }

}
