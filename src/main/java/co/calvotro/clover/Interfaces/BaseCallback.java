package co.calvotro.clover.Interfaces;

/**
 * A no-argument "done" callback. Callers and implementers use several names for its one method;
 * each name hands on to the next, so a call under any name reaches the one an implementer
 * overrides (every implementer overrides one of them).
 */
public interface BaseCallback {
    default void onCallback() {
        onComplete();
    }

    default void onComplete() {
        onDone();
    }

    default void onDone() {
        onFinished();
    }

    default void onFinished() {
        onSuccess();
    }

    default void onSuccess() {
        onStart();
    }

    default void onStart() {
        onCallback();
    }

    /** Done with a result; a plain "done" callback ignores the value. */
    default void onSuccess(Object value) {
        onSuccess();
    }

    /** Failed, with the reason. */
    default void onFailure(String message) {
    }
}
