package com.belrorix.corekit.security;

import com.google.gson.annotations.SerializedName;

/**
 * AES encryption of stored values.
 */
public class AESEncryptDecrypt {

  /** An encrypted value with the initialisation vector it was encrypted with, both Base64. */
  public static class EncryptedData {
    @SerializedName("data")
    public String mData;

    @SerializedName("iv")
    public String mIv;

    /**
     * Gson fills the fields from the "data" and "iv" keys; a missing key leaves its field null.
     */
    public EncryptedData() {}
  }
}
