package com.belrorix.corekit.models;

import com.google.gson.annotations.SerializedName;
import com.belrorix.corekit.metrics.models.KitPluginType;

/**
 * An OAuth authorization request with its PKCE code verifier and challenge.
 */
public class AuthorizationRequest {
  @SerializedName("client_id")
  public String mClientId;

  @SerializedName("code_verifier")
  public String mCodeVerifier;

  @SerializedName("code_challenge")
  public String mCodeChallenge;

  @SerializedName("code_challenge_method")
  public String mCodeChallengeMethod;

  @SerializedName("response_type")
  public String mResponseType;

  @SerializedName("redirect_uri")
  public String mRedirectUri;

  @SerializedName("state")
  public String mState;

  @SerializedName("scope")
  public String mScope;

  @SerializedName("features")
  public String mFeatures;

  /**
   * Gson writes the enum by constant name, such as NO_PLUGIN.
   */
  @SerializedName("kit_plugin_type")
  public KitPluginType mKitPluginType;

  /**
   * Primitive booleans are always written, as false when never set.
   */
  @SerializedName("is_for_firebase_authentication")
  public boolean mIsForFirebaseAuthentication;

  @SerializedName("sdk_is_from_react_native_plugin")
  public boolean mSdkIsFromReactNativePlugin;

  public AuthorizationRequest() {}
}
