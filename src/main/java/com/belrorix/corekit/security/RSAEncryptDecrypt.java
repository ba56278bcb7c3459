package com.belrorix.corekit.security;

import com.google.gson.annotations.SerializedName;

/**
 * RSA encryption of stored keys.
 */
public class RSAEncryptDecrypt {

  /** The parts of an RSA public key. */
  public static class PublicKeyParams {
    @SerializedName("modulus")
    public String mModulus;

    @SerializedName("public_exp")
    public String mPublicExp;

    /**
     * Gson fills mPublicExp from the "public_exp" key; a missing key leaves the field null.
     */
    public PublicKeyParams() {}
  }
}
