package co.calvotro.clover.ModelClasses;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Chat: a message whose text, link or media keys the server sends as JSON null shows and loads
 * nothing, not the word "null".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // CloverApp stops in its hidden strings (README)
public class ConversationObjectTest {

    @Test
    public void nullContentKeysReadAsEmpty() throws Exception {
        // JSONObject.NULL is what a JSON null parses to. Read as a plain string it can come out as
        // the text "null".
        JSONObject content = new JSONObject()
                .put("text", JSONObject.NULL)
                .put("link", JSONObject.NULL)
                .put("photo_url", JSONObject.NULL)
                .put("media_url", JSONObject.NULL)
                .put("url", JSONObject.NULL);
        // The title is null too, so both the message and its content are checked.
        ConversationObject message = new ConversationObject(new JSONObject()
                .put("message_id", "m-1")
                .put("title", JSONObject.NULL)
                .put("content", content));

        // Each null key reads as "", never "null".
        assertEquals("", message.getTitle());
        assertEquals("", message.getContent().getText());
        assertEquals("", message.getContent().getLink());
        assertEquals("", message.getContent().getPhotoUrl());
        assertEquals("", message.getContent().getMediaUrl());
    }
}
