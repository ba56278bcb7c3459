/*
 * Keeps seven credential strings in static fields and saves each one, encrypted through
 * Encryption, to its own app-private file. Each getter loads lazily: when its field is null or
 * empty it calls read with a fixed file name and stores the decrypted result in the field. Each
 * setter assigns the field first and then writes the encrypted value to the same file. The static
 * fields are shared by every caller in the process, so a value set once is returned later without
 * touching storage. A getter and its setter must use the same file name, or written values are
 * never read back.
 */
package co.calvotro.clover.ModelClasses;

import android.content.Context;

import co.calvotro.clover.C.Encryption;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class APIAuthorizationOriginal {
    /**
     * Each field caches the decrypted contents of one file; null or empty means not yet loaded, so
     * the getter keeps going back to storage until it gets a non-empty value.
     */
    public static String deviceKey = "";
    public static String privateKey = "";
    public static String publicKey = "";
    public static String rsaPrivateKey = "";
    public static String rsaPublicKey = "";
    public static String anotherRsaPrivateKey = "";
    public static String anotherRsaPublicKey = "";

    public static String getDeviceKey(Context context){
        // When read returns null (file missing or reading failed), the field becomes null and the
        // next call tries the file again.
        if (deviceKey==null || deviceKey.isEmpty()) {
            deviceKey = APIAuthorizationOriginal.read(context, "dvk");
        }
        return deviceKey;
    }

    public static String getPrivateKey(Context context){
        if (privateKey==null || privateKey.isEmpty()) {
            privateKey = APIAuthorizationOriginal.read(context, "pvk");
        }
        return privateKey;
    }

    public static String getPublicKey(Context context){
        if (publicKey==null || publicKey.isEmpty()) {
            publicKey = APIAuthorizationOriginal.read(context, "pbk");
        }
        return publicKey;
    }

    public static String getRsaPrivateKey(Context context){
        if (rsaPrivateKey==null || rsaPrivateKey.isEmpty()) {
            rsaPrivateKey = APIAuthorizationOriginal.read(context, "rspvk");
        }
        return rsaPrivateKey;
    }

    public static String getRsaPublicKey(Context context){
        if (rsaPublicKey==null || rsaPublicKey.isEmpty()) {
            rsaPublicKey = APIAuthorizationOriginal.read(context, "rspbk");
        }
        return rsaPublicKey;
    }


    /**
     * The cached value changes even if saving fails, because write ignores its exceptions, so a
     * later process start would still read the old file contents.
     */
    public static void setDeviceKey(Context context, String deviceKey) {
        APIAuthorizationOriginal.deviceKey = deviceKey;
        APIAuthorizationOriginal.write(context, "dvk", deviceKey);
    }

    public static void setPrivateKey(Context context, String privateKey) {
        APIAuthorizationOriginal.privateKey = privateKey;
        APIAuthorizationOriginal.write(context, "pvk", privateKey);
    }

    public static void setPublicKey(Context context, String publicKey) {
        APIAuthorizationOriginal.publicKey = publicKey;
        APIAuthorizationOriginal.write(context, "pbk", publicKey);
    }

    public static void setRsaPrivateKey(Context context, String rsaPrivateKey) {
        APIAuthorizationOriginal.rsaPrivateKey = rsaPrivateKey;
        APIAuthorizationOriginal.write(context, "rspvk", rsaPrivateKey);
    }

    public static void setRsaPublicKey(Context context, String rsaPublicKey) {
	    APIAuthorizationOriginal.rsaPublicKey = rsaPublicKey;
	    APIAuthorizationOriginal.write(context, "rspbk", rsaPublicKey);
    }


	public static String getAnotherRsaPrivateKey(Context context){
		if (anotherRsaPrivateKey==null || anotherRsaPrivateKey.isEmpty()) {
			anotherRsaPrivateKey = APIAuthorizationOriginal.read(context, "rspvk_another");
		}
		return anotherRsaPrivateKey;
	}

	public static String getAnotherRsaPublicKey(Context context){
		if (anotherRsaPublicKey==null || anotherRsaPublicKey.isEmpty()) {
			anotherRsaPublicKey = APIAuthorizationOriginal.read(context, "rspbk_another");
		}
		return anotherRsaPublicKey;
	}

	public static void setAnotherRsaPrivateKey(Context context, String anotherRsaPrivateKey) {
		APIAuthorizationOriginal.anotherRsaPrivateKey = anotherRsaPrivateKey;
		APIAuthorizationOriginal.write(context, "rspvk_another", anotherRsaPrivateKey);
	}

	public static void setAnotherRsaPublicKey(Context context, String anotherRsaPublicKey) {
		APIAuthorizationOriginal.anotherRsaPublicKey = anotherRsaPublicKey;
		APIAuthorizationOriginal.write(context, "rspbk_another", anotherRsaPublicKey);
	}


    /**
     * Reads the whole file in 1024-byte chunks and then decrypts it. Returns null when the file
     * can't be opened or read, because any exception leaves encrypted null. An existing empty file
     * still yields an empty array, and that array is passed to decrypt.
     */
    protected static String read(Context context, String file) {
        String value = null;
        byte[] encrypted = null;
        byte[] buffer = new byte[1024];
        int bytes_read;

        try {
            InputStream inputStream = context.openFileInput(file);
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

            // Stops when read returns -1 at end of stream; only bytes_read bytes of each chunk are
            // copied, since the last chunk is usually shorter than the buffer.
            while (true) {
                bytes_read = inputStream.read(buffer);
                if (bytes_read == -1) break;

                byteStream.write(buffer, 0, bytes_read);
            };
            encrypted = byteStream.toByteArray();
            inputStream.close();
            byteStream.close();
        }
        catch(Exception e) {}

        // Decryption runs outside the try block, so an exception from Encryption.decrypt is not
        // caught here.
        if (encrypted != null) value = Encryption.decrypt(context, encrypted);
        return value;
    }

    /**
     * Encrypts value and replaces the file's contents; mode 0 is Context.MODE_PRIVATE, which
     * overwrites any existing file. Opening or writing errors are ignored, so callers get no
     * signal of them. Encryption runs before the try block, so its exceptions reach the caller.
     */
    protected static void write(Context context, String file, String value) {

        byte[] encrypted = Encryption.encrypt(context, value);

        try {
            OutputStream output = context.openFileOutput(file, 0);
            output.write(encrypted);
            output.close();
        }
        catch(Exception e) {}
    }
}
