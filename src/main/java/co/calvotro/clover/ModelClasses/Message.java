/*
 * Builds chat message objects either from a decoded server map or locally for an outgoing message,
 * and orders them by cursor. The map constructor reads the common fields first, then converts the
 * type string to an int and fills only the media or detail fields that match that code; the other
 * fields stay null or zero. The local constructors set type, producer and tracking id, then attach
 * a caption, URLs or a file. Instances sort by the numeric value of cursor_id, which only the map
 * constructor sets.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import java.io.File;
import java.util.Map;

public class Message implements Comparable<Message> {
    String message_id;
    String conversation_id;
    ConversationUser producer;
    String user_read_status;
    String cursor_id;
    /**
     * Boxed, so it stays null for locally built messages; the map constructor always sets it from
     * an unboxed double.
     */
    Double created;

    // message details
    String tracking_id;
    /**
     * Only the fields matching the type code are filled; for example type "6" sets photo_url and
     * leaves video_url and audio_url null.
     */
    String type, caption,thumb_url,photo_url,video_url,audio_url,caption_lang_dir;
    /**
     * Set only by the constructor that takes a File; the map constructor never fills it.
     */
    File mediaFile;
    String gift_item_id,gift_name,gift_image_url,system_caption, gif_id,gif_url,gif_thumb_url,gif_medium_url;
    /**
     * Default to 0, so non-gif messages report a zero size.
     */
    int gif_width=0,gif_height =0;

    @SuppressWarnings("unchecked")
    public Message(Map m){
        //message
        message_id=toString(m.get("message_id"));
        conversation_id=toString(m.get("conversation_id"));
        cursor_id=toString(m.get("cursor_id"));
        // The producer block is optional; when it is absent or null, producer stays null and no
        // ConversationUser is built.
        if (m.containsKey("producer")){
            Map<String,Object> producer_map=(Map<String,Object>) m.get("producer");
            if (producer_map!=null){
                producer=new ConversationUser(producer_map);
            }
        }
        user_read_status=toString(m.get("user_read_status"));
        created=toDouble(m.get("created"));

        //details
        tracking_id=toString(m.get("tracking_id"));
        type=toString(m.get("type"));
        // Without a details map, caption and every type-specific field stay null even when type is
        // set.
        if (m.containsKey("details")) {
            Map<String,Object> details=(Map<String, Object>) m.get("details");
            if (details!=null) {
                //common attributes
                caption_lang_dir = toString(details.get("caption_lang_dir"));
                caption = toString(details.get("caption"));
                // This local int shadows the field; every branch below compares against it, while
                // the field keeps the original string.
                int type = Utilities.toInt(this.type);

                // Codes handled are 6 photo, 4 audio, 1 video, 5 gift, 8 gif and 3 system; any
                // other code, such as 2, fills nothing beyond caption and caption_lang_dir.
                if (type == 6) {
                    //image
                    if (details.containsKey("photo")){
                        Map<String,Object> photo_map=(Map<String, Object>) details.get("photo");
                        if (photo_map!=null) {
                            photo_url=toString(photo_map.get("url"));
                        }
                    }
                } else if (type == 4) {
                    //audio
                    if (details.containsKey("audio")){
                        Map<String,Object> audio_map=(Map<String, Object>) details.get("audio");
                        if (audio_map!=null) {
                            audio_url=toString(audio_map.get("url"));
                        }
                    }
                } else if (type == 1) {
                    //video
                    if (details.containsKey("video")){
                        Map<String,Object> video_map=(Map<String, Object>)details.get("video");
                        if (video_map!=null) {
                            video_url = toString(video_map.get("url"));
                            thumb_url = toString(video_map.get("thumb_url"));
                        }
                    }
                } else if (type == 5) {
                    //gift
                    if (details.containsKey("gift")){
                        Map<String,Object> gift_map=(Map<String, Object>) details.get("gift");
                        if (gift_map!=null) {
                            gift_item_id = toString(gift_map.get("item_id"));
                            gift_name = toString(gift_map.get("name"));
                            gift_image_url = toString(gift_map.get("image"));
                        }
                    }
                } else if (type == 8) {
                    //gif
                    gif_id=toString(details.get("gif_id"));
                    gif_url=toString(details.get("gif_url"));
                    gif_thumb_url=toString(details.get("gif_thumb_url"));
                    gif_medium_url=toString(details.get("gif_medium_url"));
                    gif_width=Utilities.toInt(details.get("gif_width"));
                    gif_height=Utilities.toInt(details.get("gif_height"));

                } else if (type==3) {
                    //system
                    if (details.containsKey("system_caption")) {
                        system_caption = toString(details.get("system_caption"));
                    }
                }
            }
        }
    }

    public Message(String type,ConversationUser producer, String tracking_id) {
        this.type=type;
        this.producer=producer;
        this.tracking_id=tracking_id;
    }

    public Message(String type, ConversationUser producer, String tracking_id, String caption) {
        this(type,producer,tracking_id);
        this.caption=caption;
    }
    /**
     * Where the second argument goes depends on type: for video (1) it becomes the thumbnail, for
     * audio (4) the audio URL, and for photo (6) the photo URL; other codes store neither URL.
     * Integer.valueOf throws NumberFormatException when type is not an integer string.
     */
    public Message(String type, ConversationUser producer, String tracking_id, String photo_url, String video_url) {
        this(type,producer,tracking_id);
        int type_int=Integer.valueOf(type);
        switch (type_int){
            case 1:
                this.thumb_url=photo_url;
                this.video_url=video_url;
                break;
            case 4:
                this.audio_url=photo_url;
                break;
            case 6:
                this.photo_url=photo_url;
                this.video_url=video_url;
                break;
        }
    }


    /**
     * Sets the same three fields as the base constructor directly rather than through this(...),
     * then keeps the local file to send.
     */
    public Message(String type, ConversationUser producer, String tracking_id, File mediaFile) {
       this.type=type;
       this.producer=producer;
       this.tracking_id=tracking_id;
       this.mediaFile=mediaFile;
    }


    /**
     * Takes an argument, unlike Object.toString, and only delegates to Utilities.toText.
     */
    private String toString(Object value){
        return Utilities.toText(value);
    }
    private double toDouble(Object value){
        return Utilities.toDouble(value);
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public String getCursor_id() {
        return cursor_id;
    }

    public ConversationUser getProducer() {
        return producer;
    }

    public String getUser_read_status() {
        return user_read_status;
    }

    public String getCaption_lang_dir() {
        return caption_lang_dir;
    }

    public Double getCreated() {
        return created;
    }

    public String getTracking_id() {
        return tracking_id;
    }

    public String getType() {
        return type;
    }

    public String getCaption() {
        return caption;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public int getGif_width() {
        return gif_width;
    }

    public int getGif_height() {
        return gif_height;
    }

    public File getMediaFile() {
        return mediaFile;
    }

    public String getGift_item_id() {
        return gift_item_id;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_image_url() {
        return gift_image_url;
    }

    public String getSystem_caption() {
        return system_caption;
    }

    public String getGif_id() {
        return gif_id;
    }

    public String getGif_url() {
        return gif_url;
    }

    public String getGif_thumb_url() {
        return gif_thumb_url;
    }

    public String getGif_medium_url() {
        return gif_medium_url;
    }

    public void setGif_id(String gif_id) {
        this.gif_id = gif_id;
    }

    public void setGif_url(String gif_url) {
        this.gif_url = gif_url;
    }

    public void setGif_thumb_url(String gif_thumb_url) {
        this.gif_thumb_url = gif_thumb_url;
    }

    public void setGif_medium_url(String gif_medium_url) {
        this.gif_medium_url = gif_medium_url;
    }

    public void setGif_height(int gif_height) {
        this.gif_height = gif_height;
    }

    public void setGif_width(int gif_width) {
        this.gif_width = gif_width;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    @Override
    public int compareTo(Message o) {
        // Comparing as doubles orders cursors numerically, so "9" sorts before "10", whereas
        // string order would put "10" first. Both cursor_id values must be numeric text, since
        // Double.valueOf throws on null or non-numeric input.
        double cur_id_dou=Double.valueOf(cursor_id);
        double o_cur_id_dou=Double.valueOf(o.getCursor_id());
        return Double.compare(cur_id_dou,o_cur_id_dou);
    }
}
