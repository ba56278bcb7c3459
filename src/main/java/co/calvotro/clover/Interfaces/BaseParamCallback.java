package co.calvotro.clover.Interfaces;

public interface BaseParamCallback<T> {
  void onResult(T data);
}
