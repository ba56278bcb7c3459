/*
 * Carries a push notification payload between Android components by flattening it into a Parcel
 * and rebuilding it from one. The outer object writes its alert part and its custom part as nested
 * Parcelables, then a count and an enabled flag, and each nested class writes its own fields in a
 * fixed order. Reading runs through each class's CREATOR, whose createFromParcel hands the Parcel
 * to the matching protected constructor. That constructor must consume values in exactly the order
 * writeToParcel produced them. The outer constructor in turn pulls the two nested objects through
 * their own CREATORs by way of readParcelable.
 */
package co.calvotro.clover.ModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable push notification payload made of an alert part and a custom part.
 */

public class PushNotificationObject implements Parcelable{


    /**
     * Sent as a single byte after count, 1 for true and 0 for false; it starts true for objects
     * made with the no-argument constructor.
     */
    public boolean enabled;
    /**
     * Nested payload parts. writeParcelable accepts null and readParcelable then yields null, so
     * after reading these can be null if null was assigned before writing.
     */
    public PushAlert alert;
    public PushCustom custom;
    /**
     * Written as a plain int between the custom part and the enabled flag.
     */
    public int count;


    /**
     * Gives a new object non-null, empty alert and custom parts, a count of 0 and enabled set to
     * true, so it can be written to a Parcel without setting any field first.
     */
    public PushNotificationObject() {
        this.alert = new PushAlert();
        this.custom = new PushCustom();
        this.count = 0;
        this.enabled = true;
    }

    @Override
    public int describeContents() {
        int step = callbackCounter + 15;
        transactCounter = step % 128;
        boolean even;
        if(step % 2 == 0) {
            even = true;
        } else {
            even = false;
        }

        int result = even ? 1 : 0;
        int next = callbackCounter + 65;
        transactCounter = next % 128;
        if(next % 2 == 0) {
            Object nothing = null;
            nothing.hashCode();
        }

        return result;
    }

    /**
     * Writes alert, custom, count and enabled in that order. The Parcel constructor reads the same
     * four values in the same order, so a change to one side must be made on the other, or later
     * values are read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int step = transactCounter + 125;
        callbackCounter = step % 128;
        boolean odd;
        if(step % 2 != 0) {
            odd = true;
        } else {
            odd = false;
        }

        if(odd) {
            dest.writeParcelable(this.alert, flags);
            dest.writeParcelable(this.custom, flags);
            dest.writeInt(this.count);
            dest.writeByte((byte)(this.enabled?1:0));
            int fault = 79 / 0;
        } else {
            // writeParcelable records the nested object's class name before its fields, which is
            // what lets readParcelable on the reading side find the PushAlert or PushCustom
            // CREATOR.
            dest.writeParcelable(this.alert, flags);
            dest.writeParcelable(this.custom, flags);
            dest.writeInt(this.count);
            // The flag is narrowed to a byte, so true becomes 1 and false becomes 0.
            dest.writeByte((byte)(this.enabled?1:0));
        }
    }

    /**
     * Rebuilds an object from a Parcel filled by writeToParcel. It is protected and reached
     * through CREATOR, and it expects the read position to be at the start of this object's data.
     */
    protected PushNotificationObject(Parcel in) {
        // Passing the nested class's own class loader lets readParcelable resolve the class name
        // written before the alert's fields. The cast holds as long as the writer stored a
        // PushAlert or null.
        this.alert = (PushAlert)in.readParcelable(PushAlert.class.getClassLoader());
        this.custom = (PushCustom)in.readParcelable(PushCustom.class.getClassLoader());
        this.count = in.readInt();
        boolean readEnabled;
        // Any nonzero byte reads as true, so the 1 written by writeToParcel maps back to true and
        // 0 maps back to false.
        if(in.readByte() != 0) {
            readEnabled = true;
        } else {
            readEnabled = false;
            int step = transactCounter + 103;
            callbackCounter = step % 128;
            int parity = step % 2;
        }

        this.enabled = readEnabled;
        int next = callbackCounter + 75;
        transactCounter = next % 128;
        int parity = next % 2;

    }

    // State counters advanced on each call; certain parities throw at runtime.
    private static int transactCounter = 1;
    private static int callbackCounter;

    /**
     * Declared with the raw Creator type, so its methods return Object and Object[]. The arrays it
     * builds still have the runtime type PushNotificationObject[], so callers can cast them.
     */
    public static final Creator<PushNotificationObject> CREATOR = new Creator() {
        private static int innerStatePush = 1;
        private static int innerCounterPush;

        @Override
        public Object createFromParcel(Parcel source) {
            int step = innerStatePush + 77;
            innerCounterPush = step % 128;
            int parity = step % 2;
            // Delegates to readFromParcel, which runs the protected constructor; the object read
            // there is what this method returns.
            PushNotificationObject result = readFromParcel(source);
            int next = innerStatePush + 97;
            innerCounterPush = next % 128;
            if(next % 2 != 0) {
                Object[] nothing = null;
                int length = nothing.length;
            }

            return result;
        }

        @Override
        public Object[] newArray(int size) {
            int step = innerCounterPush + 123;
            innerStatePush = step % 128;
            int parity = step % 2;
            // newArray only sizes an array; the slots are filled later by whoever reads the
            // elements.
            PushNotificationObject[] objects = createArray(size);
            int next = innerCounterPush + 63;
            innerStatePush = next % 128;
            int nextParity = next % 2;
            return objects;
        }

        // Builds the object through the protected constructor, which the anonymous class can call
        // because it is nested in the same top-level class.
        public PushNotificationObject readFromParcel(Parcel in) {
            PushNotificationObject object = new PushNotificationObject(in);
            int step = innerStatePush + 49;
            innerCounterPush = step % 128;
            int parity = step % 2;
            return object;
        }

        public PushNotificationObject[] createArray(int size) {
            int step = innerCounterPush + 65;
            innerStatePush = step % 128;
            int parity = step % 2;
            // Every slot starts null, and a negative size makes Java throw
            // NegativeArraySizeException here.
            PushNotificationObject[] objects = new PushNotificationObject[size];
            int next = innerCounterPush + 13;
            innerStatePush = next % 128;
            if(next % 2 == 0) {
                Object nothing = null;
                nothing.hashCode();
            }

            return objects;
        }
    };

    static {
        int step = transactCounter + 101;
        callbackCounter = step % 128;
        if(step % 2 != 0) {
            int fault = 81 / 0;
        }
    }

    /**
     * Alert part of the push payload.
     */
    public static class PushAlert implements Parcelable {

        private static int alertCounter = 1;
        private static int alertState;

        static {
            int step = alertState + 19;
            alertCounter = step % 128;
            int parity = step % 2;
        }

        /**
         * Title and message travel as two strings, with title first.
         */
        public String title;
        public String message;

        /**
         * Empty strings rather than null are the defaults, so a freshly built alert writes two
         * empty strings.
         */
        public PushAlert() {
            this.title = "";
            this.message = "";
        }

        @Override
        public int describeContents() {
            int step = alertState + 29;
            alertCounter = step % 128;
            int parity = step % 2;
            int next = alertState + 79;
            alertCounter = next % 128;
            if(next % 2 == 0) {
                int fault = 81 / 0;
            }

            return 0;
        }

        /**
         * Writes only title and message, in the order the Parcel constructor reads them back.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            int step;
            try {
                step = alertCounter + 85;
                alertState = step % 128;
                int parity = step % 2;
            } catch (Exception e) {
                throw e;
            }

            dest.writeString(this.title);
            dest.writeString(this.message);
            step = alertCounter + 77;
            alertState = step % 128;
            if(step % 2 != 0) {
                Object[] nothing = null;
                int length = nothing.length;
            }

        }

        /**
         * Reads title and then message. The empty-string assignments are replaced at once, and
         * readString returns null where null was written, so these fields can end up null.
         */
        protected PushAlert(Parcel in) {
            this.title = "";
            this.message = "";
            this.title = in.readString();
            this.message = in.readString();
        }

        /**
         * Creator for the alert part; it is what readParcelable finds by class name when the outer
         * object is read.
         */
        public static final Creator<PushAlert> CREATOR = new Creator() {
            private static int innerStatePushAlert = 1;
            private static int innerCounterPushAlert;

            @Override
            public Object[] newArray(int size) {
                int step = innerStatePushAlert + 107;
                innerCounterPushAlert = step % 128;
                int parity = step % 2;

                PushNotificationObject.PushAlert[] alerts = createArray(size);
                int next = innerCounterPushAlert + 87;
                innerStatePushAlert = next % 128;
                int nextParity = next % 2;
                return alerts;
            }

            @Override
            public Object createFromParcel(Parcel source) {
                int step = innerStatePushAlert + 25;
                innerCounterPushAlert = step % 128;
                PushNotificationObject.PushAlert alert;
                if(step % 2 == 0) {
                    alert = readFromParcel(source);
                } else {
                    alert = readFromParcel(source);
                    Object[] nothing = null;
                    int length = nothing.length;
                }

                return alert;
            }

            public PushNotificationObject.PushAlert[] createArray(int size) {
                boolean even;
                try {
                    int step = innerCounterPushAlert + 59;
                    innerStatePushAlert = step % 128;
                    even = step % 2 == 0;
                } catch (Exception e) {
                    throw e;
                }

                // Array of nulls of the requested length, typed PushAlert[] behind the raw
                // Object[] return of newArray.
                PushNotificationObject.PushAlert[] alerts = new PushNotificationObject.PushAlert[size];
                if(even) {
                    try {
                        int fault = 12 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                return alerts;
            }

            public PushNotificationObject.PushAlert readFromParcel(Parcel in) {
                // Runs the protected Parcel constructor, which reads exactly two strings from the
                // current position.
                PushNotificationObject.PushAlert alert = new PushNotificationObject.PushAlert(in);
                int step = innerCounterPushAlert + 123;
                innerStatePushAlert = step % 128;
                int parity = step % 2;

                return alert;
            }
        };
    }


    /**
     * Custom part of the push payload.
     */
    public static class PushCustom implements Parcelable {

        private static int customCounter = 1;
        private static int customState;

        static {
            boolean odd;
            try {
                int step = customCounter + 109;
                customState = step % 128;
                odd = step % 2 != 0;
            } catch (Exception e) {
                throw e;
            }

            if(odd) {
                Object nothing = null;
                nothing.hashCode();
            }

        }

        /**
         * With the no-argument constructor every string field starts null and every int starts 0,
         * unlike PushAlert, which starts its strings empty.
         */
        public String callerName;
        public String callerId;
        public String roomId;
        public String callToken;
        public String sessionId;
        public String senderId;
        public String conversationId;
        public String matchData;
        public String likeData;
        /**
         * callType and callStatus are the first two int values in the Parcel layout, and they
         * follow nine strings.
         */
        public int callType;
        public int callStatus;
        public String linkData;
        public String notificationId;
        public String userId;
        public String userName;
        public String token;
        public String callSecret;
        public String publicKey;
        public String channelName;
        public String userPhoto;
        public String inAppPushBody;
        public String giftId;
        public String giftImageUrl;
        public int unreadCount;
        public String imageUrl;
        public String notificationKey;
        public String title;
        public String photoUrl;
        public String message;
        public int giftCount;
        public String targetId;
        public int badgeType;
        public String streamData;

        /**
         * Leaves all fields at Java defaults, so callers set only the fields a given notification
         * needs; null strings are written as null and read back as null.
         */
        public PushCustom() {}

        @Override
        public int describeContents() {
            int step = customCounter + 17;
            customState = step % 128;
            boolean odd;
            if(step % 2 != 0) {
                odd = true;
            } else {
                odd = false;
            }

            if(odd) {
                return 1;
            }

            return 0;
        }

        /**
         * Writes 33 values, 28 strings and 5 ints, in declaration order. The Parcel constructor
         * reads them in the same order with matching readString and readInt calls, so a type or
         * position mismatch shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            try {
                int step = customCounter + 121;
                customState = step % 128;
                int parity = step % 2;
                dest.writeString(this.callerName);
                dest.writeString(this.callerId);
                dest.writeString(this.roomId);
                dest.writeString(this.callToken);
                dest.writeString(this.sessionId);
                dest.writeString(this.senderId);
                dest.writeString(this.conversationId);
                dest.writeString(this.matchData);
                dest.writeString(this.likeData);
                dest.writeInt(this.callType);
                dest.writeInt(this.callStatus);
                dest.writeString(this.linkData);
                dest.writeString(this.notificationId);
                dest.writeString(this.userId);
                dest.writeString(this.userName);
                dest.writeString(this.token);
                dest.writeString(this.callSecret);
                dest.writeString(this.publicKey);
                dest.writeString(this.channelName);
                dest.writeString(this.userPhoto);
                dest.writeString(this.inAppPushBody);
                dest.writeString(this.giftId);
                dest.writeString(this.giftImageUrl);
                // unreadCount is the third int, written after giftImageUrl, and its place must
                // line up with the readInt call in the constructor.
                dest.writeInt(this.unreadCount);
                dest.writeString(this.imageUrl);
                dest.writeString(this.notificationKey);
                dest.writeString(this.title);
                dest.writeString(this.photoUrl);
                dest.writeString(this.message);
                // giftCount and badgeType are the last two ints, separated by targetId, and
                // streamData closes the layout.
                dest.writeInt(this.giftCount);
                dest.writeString(this.targetId);
                dest.writeInt(this.badgeType);
                dest.writeString(this.streamData);
                int next = customCounter + 41;
                customState = next % 128;
                int nextParity = next % 2;

            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Mirrors writeToParcel field by field. Adding a field means adding a write and a read at
         * the same position in both methods.
         */
        protected PushCustom(Parcel in) {
            this.callerName = in.readString();
            this.callerId = in.readString();
            this.roomId = in.readString();
            this.callToken = in.readString();
            this.sessionId = in.readString();
            this.senderId = in.readString();
            this.conversationId = in.readString();
            this.matchData = in.readString();
            this.likeData = in.readString();
            this.callType = in.readInt();
            this.callStatus = in.readInt();
            this.linkData = in.readString();
            this.notificationId = in.readString();
            this.userId = in.readString();
            this.userName = in.readString();
            this.token = in.readString();
            this.callSecret = in.readString();
            this.publicKey = in.readString();
            this.channelName = in.readString();
            this.userPhoto = in.readString();
            this.inAppPushBody = in.readString();
            this.giftId = in.readString();
            this.giftImageUrl = in.readString();
            this.unreadCount = in.readInt();
            this.imageUrl = in.readString();
            this.notificationKey = in.readString();
            this.title = in.readString();
            this.photoUrl = in.readString();
            this.message = in.readString();
            this.giftCount = in.readInt();
            this.targetId = in.readString();
            this.badgeType = in.readInt();
            this.streamData = in.readString();
        }

        /**
         * Creator for the custom part; readParcelable in the outer constructor locates it through
         * the PushCustom class name written before the fields.
         */
        public static final Creator<PushCustom> CREATOR = new Creator() {
            private static int innerStatePushCustom = 1;
            private static int innerCounterPushCustom;

            @Override
            public Object createFromParcel(Parcel source) {
                int step = innerCounterPushCustom + 33;
                innerStatePushCustom = step % 128;
                int parity = step % 2;
                // Reading goes through readFromParcel, which calls the protected constructor to
                // consume the 33 values.
                PushNotificationObject.PushCustom custom = readFromParcel(source);
                int next = innerStatePushCustom + 7;
                innerCounterPushCustom = next % 128;
                int nextParity = next % 2;
                return custom;
            }

            @Override
            public Object[] newArray(int size) {
                boolean even;
                PushNotificationObject.PushCustom[] customs;

                try {
                    int step = innerCounterPushCustom + 29;
                    innerStatePushCustom = step % 128;
                    even = step % 2 == 0;
                } catch (Exception e) {
                    throw e;
                }

                if(!even) {
                    try {
                        customs = createArray(size);
                    } catch (Exception e) {
                        throw e;
                    }
                } else {
                    customs = createArray(size);

                    try {
                        int fault = 53 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                int next = innerCounterPushCustom + 31;
                innerStatePushCustom = next % 128;
                if(next % 2 == 0) {
                    Object nothing = null;

                    try {
                        nothing.hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }

                return customs;
            }

            public PushCustom[] createArray(int size) {
                int step = innerCounterPushCustom + 119;
                innerStatePushCustom = step % 128;
                boolean even;
                if(step % 2 == 0) {
                    even = true;
                } else {
                    even = false;
                }

                PushNotificationObject.PushCustom[] customs;
                if(!even) {
                    // Array of nulls of the requested size; a negative size throws
                    // NegativeArraySizeException.
                    customs = new PushNotificationObject.PushCustom[size];
                } else {
                    customs = new PushNotificationObject.PushCustom[size];
                    int fault = 81 / 0;
                }

                return customs;
            }

            public PushCustom readFromParcel(Parcel in) {
                // Construction reads from the Parcel's current position onward, so the Parcel must
                // sit at the start of the custom part, as it does when reached through
                // readParcelable.
                PushNotificationObject.PushCustom custom = new PushNotificationObject.PushCustom(in);
                int step = innerCounterPushCustom + 35;
                innerStatePushCustom = step % 128;
                int parity = step % 2;

                return custom;
            }
        };
    }
}
