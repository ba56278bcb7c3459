package co.calvotro.clover.Interfaces;

public interface ApiResponseCallback<T> {
    void onSuccess(T data);

    void onError(T data, int requestCode, String message);
}
