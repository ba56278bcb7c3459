/*
 * Empty interface that declares no methods and serves only as a type.
 */
package com.belrorix.corekit.networking;

public interface FirebaseTokenManager {
}
