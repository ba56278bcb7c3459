package co.calvotro.clover.Interfaces;

/**
 * The result of an API response. Implementers use several names for the success and the error
 * method; the first name of each hands on to the others, so the handlers reach whichever one an
 * implementer overrides.
 */
public interface ApiResponseCallback<T> {
    default void onSuccess(T data) {
        onResult(data);
    }

    default void onResult(T data) {
    }

    default void onError(T data, int requestCode, String message) {
        onFailure(data, requestCode, message);
    }

    default void onFailure(T data, int requestCode, String message) {
        onResult(data, requestCode, message);
    }

    default void onResult(T data, int requestCode, String message) {
    }
}
