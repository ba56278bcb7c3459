/*
 * Stand-in for com.twitter.sdk.android.tweetcomposer.TweetComposer (Twitter Kit's tweet composer, which Maven Central
 * does not serve). Written from its callers: Builder(context).text(...).show() opens a compose screen with the text,
 * through an ACTION_SEND intent to the Twitter app when it is installed, else through the system share chooser.
 */
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class TweetComposer {

    private static final String TWITTER_PACKAGE = "com.twitter.android";

    private TweetComposer() {
    }

    public static class Builder {

        private final Context context;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** The intent that opens the compose screen. */
        private Intent createIntent() {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, text != null ? text : "");
            Intent twitter = new Intent(send).setPackage(TWITTER_PACKAGE);
            if (twitter.resolveActivity(context.getPackageManager()) != null) {
                return twitter;
            }
            // Without the app, Twitter Kit opens its web composer in a browser; here, a share
            // chooser.
            return Intent.createChooser(send, null);
        }

        public void show() {
            Intent intent = createIntent();
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
