package com.belrorix.corekit.controller;

import java.util.ArrayList;

/**
 * Tells the registered listeners when a login starts and when the login state changes.
 */
public class LoginStateController {

  /** Told when a login starts. */
  public interface OnLoginStartListener {
    void ICustomTabsCallback$Stub();
  }

  /** Told when a login succeeds, when it fails and when the user logs out. */
  public interface OnLoginStateChangedListener {
    void asInterface();

    void asBinder();

    void a();
  }

  private final ArrayList<OnLoginStartListener> startListeners = new ArrayList<>();
  private final ArrayList<OnLoginStateChangedListener> stateListeners = new ArrayList<>();

  public LoginStateController() {}

  /**
   * A listener that is already registered (by equals) is not added again, so it is told once per
   * event.
   */
  public final synchronized void a(OnLoginStartListener listener) {
    if (!startListeners.contains(listener)) {
      startListeners.add(listener);
    }
  }

  public final synchronized void a(OnLoginStateChangedListener listener) {
    if (!stateListeners.contains(listener)) {
      stateListeners.add(listener);
    }
  }

  /** Tells every state listener that the user logged out; a snapshot lets listeners unregister. */
  public final void onLogout() {
    ArrayList<OnLoginStateChangedListener> listeners;
    synchronized (this) {
      // The lock covers only the copy. Listeners are called without it, in registration order.
      listeners = new ArrayList<>(stateListeners);
    }
    for (OnLoginStateChangedListener listener : listeners) {
      // Of the three listener methods, only a() is called here.
      listener.a();
    }
  }
}
