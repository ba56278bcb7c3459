/*
 * Models one post in a mixer feed, built from a server JSON object. The JSON constructor first
 * resets the core fields to empty strings or zero through init, then overwrites each field whose
 * key is present and non-null, reading the nested "user", "media" and "details" objects and the
 * "mention_users" array. A "parent_comment" object is parsed by parseParentPost into a separate
 * MixerPost held in parentPost; it reads the same keys but takes its id from "parent_comment_id"
 * and also reads "n_comments". Callers use isDataValid, isParentValid and isMentionedUserValid to
 * drop incomplete posts, and isDeleted to recognise removed ones.
 */
package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MixerPost {
    private String id;
    private String mixer_id;
    private String type;
    private String created_ts;
    /**
     * isDataValid requires this to be non-blank, so a post without a "pointer" key is rejected.
     */
    private String pointer;

    private String user_id;
    private String user_name;
    private String user_info_gender;
    private String user_avatar;
    private String user_host;
    /**
     * Filled from the user object's "is_blocked" key, passed through Utilities.toInt.
     */
    private int user_is_blocking;
    private int relationship;

    private String media_id;
    private String media_type;
    private String media_url;
    private String media_thumb_url;
    private int media_width;
    private int media_height;

    /**
     * init does not set the gif fields. The strings stay null and the sizes stay 0 unless a
     * "details" object supplies them.
     */
    private String gif_id;
    private String gif_url;
    private String gif_thumb_url;
    private String gif_medium_url;

    private int gif_width;
    private int gif_height;

    private int likes_count;
    private String caption;
    private int nudity;
    private int status;
    private int user_likes; // is the current user liked the post?
    /**
     * init creates this list. Only mentioned users whose own isDataValid passes are added to it.
     */
    private List<MixerAttendeeUser> listMentionedUser;


    /**
     * The no-arg constructor leaves this null. The JSON constructor assigns it for any non-empty
     * input object.
     */
    private MixerPost parentPost;

    // Filled from "n_comments" when this post is parsed as a parent post
    private int numCommentsInBetween;

    public MixerPost() {
        init();
    }

    /**
     * Public, so calling it again resets the core fields and swaps in a new empty mention list.
     * The gif fields, parentPost and numCommentsInBetween are left as they were.
     */
    public void init() {
        this.id = "";
        this.mixer_id = "";
        this.type = "";
        this.created_ts = "";
        this.pointer = "";

        this.user_id = "";
        this.user_name = "";
        this.user_avatar = "";
        this.user_info_gender = "";
        this.user_host = "";
        user_is_blocking = 0;

        relationship = 0;

        this.media_id = "";
        this.media_type = "";
        this.media_url = "";
        this.media_thumb_url = "";
        this.media_width = 0;
        this.media_height = 0;

        this.likes_count = 0;
        this.caption = "";
        this.nudity = 0;
        this.status = 0;
        user_likes = 0;

        listMentionedUser = new ArrayList<>();
    }

    /**
     * With a null or empty object the post keeps the init defaults and parentPost stays null.
     */
    public MixerPost(JSONObject jsonObject) {
        this();

        if (jsonObject != null && jsonObject.length() > 0) {
            // isNull is true both for a missing key and for a JSON null, so in either case the ""
            // default from init stays in place.
            if (!jsonObject.isNull("id"))
                id = jsonObject.optString("id");
            if (!jsonObject.isNull("mixer_id"))
                mixer_id = jsonObject.optString("mixer_id");

            if (!jsonObject.isNull("type"))
                type = jsonObject.optString("type");

            if (!jsonObject.isNull("created_ts"))
                created_ts = jsonObject.optString("created_ts");

            if (!jsonObject.isNull("pointer"))
                pointer = jsonObject.optString("pointer");


            // parsing user json object
            JSONObject object = jsonObject.optJSONObject("user");
            // optJSONObject returns null when "user" is missing or is not an object, so the whole
            // block is skipped and the user fields stay empty.
            if (object != null) {

                if (!object.isNull("user_id"))
                    user_id = object.optString("user_id");
                if (!object.isNull("username"))
                    user_name = object.optString("username");
                if (!object.isNull("info_gender"))
                    user_info_gender = object.optString("info_gender");
                if (!object.isNull("avatar"))
                    user_avatar = object.optString("avatar");
                if (!object.isNull("host"))
                    user_host = object.optString("host");
                if (!object.isNull("is_blocked"))
                    user_is_blocking = toInt(object.opt("is_blocked"));
                if (!object.isNull("relationship"))
                    relationship = toInt(object.opt("relationship"));
            }

            // parsing media json object
            object = jsonObject.optJSONObject("media");
            if (object != null) {

                if (!object.isNull("media_id"))
                    media_id = object.optString("media_id");
                if (!object.isNull("type"))
                    media_type = object.optString("type");
                if (!object.isNull("url"))
                    media_url = object.optString("url");
                if (!object.isNull("thumb_url"))
                    media_thumb_url = object.optString("thumb_url");
                // Width and height are read raw with opt and converted by Utilities.toInt, so a
                // numeric string or a number can both be handled there.
                if (!object.isNull("width"))
                    media_width = toInt(object.opt("width"));
                if (!object.isNull("height"))
                    media_height = toInt(object.opt("height"));
            }


            // parsing GIF json object
            object = jsonObject.optJSONObject("details");
            if (object != null) {

                // The value is read from "gif_id" inside "details" only when that key is present
                // and non-null.
                if (!object.isNull("gif_id"))
                    gif_id = object.optString("gif_id");
                if (!object.isNull("gif_url"))
                    gif_url = object.optString("gif_url");
                if (!object.isNull("gif_thumb_url"))
                    gif_thumb_url = object.optString("gif_thumb_url");
                if (!object.isNull("gif_medium_url"))
                    gif_medium_url = object.optString("gif_medium_url");
                // Here optInt runs first and yields 0 for a value it cannot read as a number,
                // before Utilities.toInt sees it.
                if (!object.isNull("gif_width"))
                    gif_width = Utilities.toInt(object.optInt("gif_width"));
                if (!object.isNull("gif_height"))
                    gif_height = Utilities.toInt(object.optInt("gif_height"));

            }

            if (!jsonObject.isNull("likes_count"))
                likes_count = toInt(jsonObject.opt("likes_count"));

            if (!jsonObject.isNull("caption"))
                caption = jsonObject.optString("caption");

            if (!jsonObject.isNull("nudity"))
                nudity = toInt(jsonObject.opt("nudity"));

            if (!jsonObject.isNull("status"))
                status = toInt(jsonObject.opt("status"));

            if (!jsonObject.isNull("user_likes"))
                user_likes = toInt(jsonObject.opt("user_likes"));

            // parsing mention user json object
            JSONArray array = jsonObject.optJSONArray("mention_users");
            if (array != null) {
                int size = array.length();
                // Array entries that are not objects are skipped, and invalid users are dropped.
                // For example, three entries with one invalid user give a list of two.
                for (int i = 0; i < size; i++) {
                    object = array.optJSONObject(i);
                    if (object != null) {
                        MixerAttendeeUser user = new MixerAttendeeUser(object);
                        if (user.isDataValid())
                            listMentionedUser.add(user);
                    }
                }
            }

            // parsing parent post json object.
            parentPost = new MixerPost();
            // parentPost was just created, so it is non-null even without "parent_comment"; in
            // that case its id stays "" and isParentValid returns false.
            if (!jsonObject.isNull("parent_comment"))
                parentPost.parseParentPost(jsonObject.optJSONObject("parent_comment"));
        }
    }

    /**
     * Mirrors the JSON constructor on this instance, but it never parses a nested
     * "parent_comment", so only one level of parent is kept. The mention list is appended to, so
     * it must already exist, as it does after init.
     */
    private void parseParentPost(JSONObject jsonObject) {


        if (jsonObject != null && jsonObject.length() > 0) {

            // The parent's id comes from "parent_comment_id", not "id".
            if (!jsonObject.isNull("parent_comment_id"))
                id = jsonObject.optString("parent_comment_id");
            if (!jsonObject.isNull("mixer_id"))
                mixer_id = jsonObject.optString("mixer_id");

            if (!jsonObject.isNull("type"))
                type = jsonObject.optString("type");

            if (!jsonObject.isNull("created_ts"))
                created_ts = jsonObject.optString("created_ts");

            if (!jsonObject.isNull("pointer"))
                pointer = jsonObject.optString("pointer");


            // parsing user json object
            JSONObject object = jsonObject.optJSONObject("user");
            if (object != null) {

                if (!object.isNull("user_id"))
                    user_id = object.optString("user_id");
                if (!object.isNull("username"))
                    user_name = object.optString("username");
                if (!object.isNull("info_gender"))
                    user_info_gender = object.optString("info_gender");
                if (!object.isNull("avatar"))
                    user_avatar = object.optString("avatar");
                if (!object.isNull("host"))
                    user_host = object.optString("host");
                if (!object.isNull("is_blocked"))
                    user_is_blocking = toInt(object.opt("is_blocked"));
                if (!object.isNull("relationship"))
                    relationship = toInt(object.opt("relationship"));
            }

            // parsing media json object
            object = jsonObject.optJSONObject("media");
            if (object != null) {

                if (!object.isNull("media_id"))
                    media_id = object.optString("media_id");
                if (!object.isNull("type"))
                    media_type = object.optString("type");
                if (!object.isNull("url"))
                    media_url = object.optString("url");
                if (!object.isNull("thumb_url"))
                    media_thumb_url = object.optString("thumb_url");
                if (!object.isNull("width"))
                    media_width = toInt(object.opt("width"));
                if (!object.isNull("height"))
                    media_height = toInt(object.opt("height"));
            }

            // parsing GIF object
            object = jsonObject.optJSONObject("details");
            if (object != null) {

                if (!object.isNull("gif_id"))
                    gif_id = object.optString("gif_id");
                if (!object.isNull("gif_url"))
                    gif_url = object.optString("gif_url");
                if (!object.isNull("gif_thumb_url"))
                    gif_thumb_url = object.optString("gif_thumb_url");
                if (!object.isNull("gif_medium_url"))
                    gif_medium_url = object.optString("gif_medium_url");
                if (!object.isNull("gif_width"))
                    gif_width = Utilities.toInt(object.optInt("gif_width"));
                if (!object.isNull("gif_height"))
                    gif_height = Utilities.toInt(object.optInt("gif_height"));

            }


            if (!jsonObject.isNull("likes_count"))
                likes_count = toInt(jsonObject.opt("likes_count"));

            if (!jsonObject.isNull("caption"))
                caption = jsonObject.optString("caption");

            if (!jsonObject.isNull("nudity"))
                nudity = toInt(jsonObject.opt("nudity"));

            if (!jsonObject.isNull("status"))
                status = toInt(jsonObject.opt("status"));

            if (!jsonObject.isNull("user_likes"))
                user_likes = toInt(jsonObject.opt("user_likes"));

            // parsing mention user json object
            JSONArray array = jsonObject.optJSONArray("mention_users");
            if (array != null) {
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    object = array.optJSONObject(i);
                    if (object != null) {
                        MixerAttendeeUser user = new MixerAttendeeUser(object);
                        if (user.isDataValid())
                            listMentionedUser.add(user);
                    }
                }
            }

            // Only parent posts read "n_comments"; top-level posts keep 0 here.
            if (!jsonObject.isNull("n_comments"))
                numCommentsInBetween = toInt(jsonObject.opt("n_comments"));
        }
    }

    /**
     * Copies the listed fields from post, which must be non-null. The gif fields are not among
     * them.
     */
    public void copyPost(MixerPost post) {
        this.id = post.getId();
        this.mixer_id = post.getMixer_id();
        this.type = post.getType();
        this.created_ts = post.getCreated_ts();
        this.pointer = post.getPointer();

        this.user_id = post.getUser_id();
        this.user_name = post.getUser_name();
        this.user_info_gender = post.getUser_info_gender();
        this.user_avatar = post.getUser_avatar();
        this.user_host = post.getUser_host();
        user_is_blocking = post.getUser_is_blocking();

        relationship = post.getRelationship();

        this.media_id = post.getMedia_id();
        this.media_type = post.getMedia_type();
        this.media_url = post.getMedia_url();
        this.media_thumb_url = post.getMedia_thumb_url();
        this.media_width = post.getMedia_width();
        this.media_height = post.getMedia_height();

        this.likes_count = post.getLikes_count();
        this.caption = post.getCaption();
        this.nudity = post.getNudity();
        this.status = post.getStatus();
        user_likes = post.getUser_likes();
        // The mentioned users are appended, not replaced. Copying into a post that already has
        // mentions, or copying twice, therefore accumulates entries.
        listMentionedUser.addAll(post.getListMentionedUser());
        numCommentsInBetween = post.getNumCommentsInBetween();
        // The same parent object is shared by both posts, so changing it through one post is
        // visible through the other.
        parentPost = post.getParentPost();
    }


    public String getId() {
        return id;
    }

    public String getMixer_id() {
        return mixer_id;
    }

    public String getType() {
        return type;
    }

    public String getCreated_ts() {
        return created_ts;
    }

    public String getPointer() {
        return pointer;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_info_gender() {
        return user_info_gender;
    }

    public String getUser_host() {
        return user_host;
    }

    public int getUser_is_blocking() {
        return user_is_blocking;
    }

    public int getRelationship() {
        return relationship;
    }

    public String getMedia_id() {
        return media_id;
    }

    public String getMedia_type() {
        return media_type;
    }

    public String getMedia_url() {
        return media_url;
    }

    public String getMedia_thumb_url() {
        return media_thumb_url;
    }

    public int getMedia_width() {
        return media_width;
    }

    public int getMedia_height() {
        return media_height;
    }

    public int getLikes_count() {
        return likes_count;
    }

    public String getCaption() {
        return caption;
    }

    public int getNudity() {
        return nudity;
    }

    public int getStatus() {
        return status;
    }

    public int getUser_likes() {
        return user_likes;
    }

    public List<MixerAttendeeUser> getListMentionedUser() {
        return listMentionedUser;
    }

    public MixerPost getParentPost() {
        return parentPost;
    }

    public int getNumCommentsInBetween() {
        return numCommentsInBetween;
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

    public int getGif_width() {
        return gif_width;
    }

    public int getGif_height() {
        return gif_height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMixer_id(String mixer_id) {
        this.mixer_id = mixer_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreated_ts(String created_ts) {
        this.created_ts = created_ts;
    }

    public void setPointer(String pointer) {
        this.pointer = pointer;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_info_gender(String user_info_gender) {
        this.user_info_gender = user_info_gender;
    }

    public void setUser_host(String user_host) {
        this.user_host = user_host;
    }

    public void setUser_is_blocking(int user_is_blocking) {
        this.user_is_blocking = user_is_blocking;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public void setMedia_thumb_url(String media_thumb_url) {
        this.media_thumb_url = media_thumb_url;
    }

    public void setMedia_width(int media_width) {
        this.media_width = media_width;
    }

    public void setMedia_height(int media_height) {
        this.media_height = media_height;
    }

    public void setLikes_count(int likes_count) {
        this.likes_count = likes_count;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setNudity(int nudity) {
        this.nudity = nudity;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_likes(int user_likes) {
        this.user_likes = user_likes;
    }

    public void setListMentionedUser(List<MixerAttendeeUser> listMentionedUser) {
        this.listMentionedUser = listMentionedUser;
    }

    public void setParentPost(MixerPost parentPost) {
        this.parentPost = parentPost;
    }

    public void setNumCommentsInBetween(int numCommentsInBetween) {
        this.numCommentsInBetween = numCommentsInBetween;
    }


    /**
     * All six fields must be non-null and contain a non-whitespace character. For example, a
     * pointer of " " trims to "" and fails the check.
     */
    public boolean isDataValid() {
        if (id == null || id.trim().isEmpty() ||
                user_id == null || user_id.trim().isEmpty() ||
                user_name == null || user_name.trim().isEmpty() ||
                mixer_id == null || mixer_id.trim().isEmpty() ||
                type == null || type.trim().isEmpty() ||
                pointer == null || pointer.trim().isEmpty())
            return false;

        return true;
    }

    public boolean isMentionedUserValid() {
        // Only the first entry is checked. An empty list gives false.
        return listMentionedUser != null && !listMentionedUser.isEmpty() && listMentionedUser.get(0).isDataValid();
    }

    public boolean isParentValid() {
        // parentPost must be non-null here. Only the parent's id and type are checked.
        if (parentPost.getId() == null || parentPost.getId().trim().isEmpty() ||
                parentPost.getType() == null || parentPost.getType().trim().isEmpty())
            return false;

        return true;
    }

    public boolean isDeleted() {
        // Any of the four status codes -1, -2, -3 or -4 counts as deleted; every other value,
        // including the default 0, does not.
        return getStatus() == -1 || getStatus() == -2 || getStatus() == -3 || getStatus() == -4;
    }

    /**
     * Delegates to Utilities.toInt so that every integer field in the parsers shares one
     * conversion.
     */
    private int toInt(Object obj) {
        return Utilities.toInt(obj);
    }
}
