package co.calvotro.clover.Interfaces;

public interface BaseCallback {
    void onFinished();
}
