package co.calvotro.clover.Interfaces;

/**
 * A callback with one value. Callers and implementers use several names for its one method; each
 * name hands on to the next, so a call under any name reaches the one an implementer overrides
 * (every implementer overrides one of them).
 */
public interface BaseParamCallback<T> {
  default void onResult(T data) {
    onCallback(data);
  }

  default void onCallback(T data) {
    onParamCallback(data);
  }

  default void onParamCallback(T data) {
    onTick(data);
  }

  default void onTick(T data) {
    onSuccess(data);
  }

  default void onSuccess(T data) {
    call(data);
  }

  default void call(T data) {
    onResult(data);
  }
}
