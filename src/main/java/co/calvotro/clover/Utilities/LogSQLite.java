/*
 * Stores debug log entries in a local SQLite table, each one PGP-encrypted to a public key read
 * from the app's assets and kept as Base64 text. The constructor builds the shared Encrypt helper
 * first, which loads the key and prepares an AES-256 data generator, then opens the writable
 * database. insertLog turns a DebugLogClass into text, strips some characters, wraps it in
 * literal, compressed and encrypted packets and inserts the result. removeOldestLog deletes one
 * row once the table holds 500, and both methods reopen the database if it was closed.
 */
package co.calvotro.clover.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.security.Security;
import java.util.Date;
import java.util.Iterator;
import java.util.zip.Deflater;

import org.spongycastle.jce.provider.BouncyCastleProvider;
import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPCompressedDataGenerator;
import org.spongycastle.openpgp.PGPEncryptedData;
import org.spongycastle.openpgp.PGPEncryptedDataGenerator;
import org.spongycastle.openpgp.PGPException;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.PGPLiteralDataGenerator;
import org.spongycastle.openpgp.PGPPublicKey;
import org.spongycastle.openpgp.PGPPublicKeyRing;
import org.spongycastle.openpgp.PGPPublicKeyRingCollection;
import org.spongycastle.openpgp.PGPUtil;
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator;

public class LogSQLite extends SQLiteOpenHelper{
	/**
	 * Static, so each new LogSQLite replaces the helper used by every instance.
	 */
	private static Encrypt encryptor;
	public SQLiteDatabase database;
	public LogSQLite(Context c){
		//database name, null= default cursor factory, database version num.
		super(c,"DebugLogClass",null,1);
		encryptor = new Encrypt(c);
		// Opening the writable database runs onCreate on first use, so the table exists before any
		// insert.
		database = this.getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Error_Log(id INTEGER PRIMARY KEY AUTOINCREMENT, message TEXT);");
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every stored log rather than migrating rows.
		db.execSQL("DROP TABLE IF EXISTS Error_Log");
		this.onCreate(db);
	}
	@Override
	public void onConfigure(SQLiteDatabase db){
		super.onConfigure(db);
	}
	private final String recentLogsQuery = "SELECT  * FROM Error_Log LIMIT 500";
	public final synchronized void insertLog(DebugLogClass dlc){
		final ContentValues insertion = new ContentValues();
		try {
			String rawMessage = dlc.toString();
			// Backslashes, semicolons and both quote characters are removed before encryption, so
			// a message like it's "ok"; is stored as its ok.
			rawMessage = rawMessage.replace("\\","");
			rawMessage = rawMessage.replace(";","");
			rawMessage = rawMessage.replace("\"","");
			rawMessage = rawMessage.replace("'","");

			String encryptedMessage = "";
			// Without a loaded key, or for an empty message, the row gets an empty string instead
			// of ciphertext.
			if(encryptor.dataGenerator != null && !rawMessage.isEmpty()){
				final ByteArrayOutputStream byOut = new ByteArrayOutputStream();
				// The 1024-byte buffer makes the generator write the ciphertext as partial packets
				// of that size, so the total length need not be known in advance.
				final OutputStream encryptMessageStream = encryptor.dataGenerator.open(byOut, new byte[1024]);

				PGPCompressedDataGenerator compressedDataGenerator = new PGPCompressedDataGenerator(PGPCompressedData.ZIP,Deflater.DEFAULT_COMPRESSION);
				OutputStream compressedStream = compressedDataGenerator.open(encryptMessageStream);
				// The shared Date is updated in place, so the literal packet records the time of
				// this write.
				encryptor.fileDate.setTime(System.currentTimeMillis());
				OutputStream pOut = new PGPLiteralDataGenerator().open(
						compressedStream,
						PGPLiteralData.BINARY,
						"log.txt",
						encryptor.fileDate,
						new byte[1024]);//a temporary byte array to read data from

				byte[] bytes = rawMessage.getBytes();
				InputStream in = new ByteArrayInputStream(bytes);

				byte[] buff = new byte[in.available()];//buffer sized to the whole message
				int len;
				while ((len = in.read(buff)) > 0)
					pOut.write(buff, 0, len);
				in.close();
				// Streams close from innermost to outermost so each layer writes its trailing data
				// before the enclosing one finishes; byOut only holds the complete message after
				// the encrypted stream is closed.
				pOut.close();
				compressedStream.close();
				encryptMessageStream.close();
				byOut.close();
				// Base64.DEFAULT inserts line breaks into long output.
				encryptedMessage = Base64.encodeToString(byOut.toByteArray(),Base64.DEFAULT);
			}
			insertion.put("message",encryptedMessage);
		} catch (Exception e) {
			BugReport.logError(e);
			e.printStackTrace();
		}

		if (database== null || !database.isOpen())
			database= this.getWritableDatabase();

		database.insert("Error_Log",null,insertion);
	}
	public final void removeOldestLog() {
		if (database== null || !database.isOpen())
			database= this.getWritableDatabase();
		Cursor cursor = database.rawQuery(recentLogsQuery, null);
		// The query returns at most 500 rows, so the count only reaches 500 when the table is at
		// or above that size; with 499 rows nothing is deleted.
		if (cursor.getCount() >= 500 && cursor.moveToFirst()) {
			DebugLogClass dlc = new DebugLogClass(cursor.getString(1));
			// Column 0 is the id, which is kept in flags and then used as the delete key for the
			// first row returned.
			dlc.flags = Integer.parseInt(cursor.getString(0));
			if(database!=null && database.isOpen()){
				database.delete("Error_Log","id = ?",new String[]{String.valueOf(dlc.flags)});
			}else{
				database= this.getWritableDatabase();
				database.delete("Error_Log","id = ?",new String[]{String.valueOf(dlc.flags)});
			}
		}
		cursor.close();
	}
	public static class Encrypt{
		private PGPEncryptedDataGenerator dataGenerator;
		private PGPPublicKey publicKey;
		private Date fileDate = new Date();
		public Encrypt(Context c){
			try {
				Security.addProvider(new BouncyCastleProvider());
				// PGPUtil.getDecoderStream in readPublicKey accepts this asset either
				// ASCII-armored or binary.
				InputStream keyInput = c.getAssets().open("8DF4334B.asc");
				publicKey = readPublicKey(keyInput);
				if(publicKey != null) {
					BcPGPDataEncryptorBuilder encBuilder = new BcPGPDataEncryptorBuilder(PGPEncryptedData.AES_256);
					// Adds a modification-detection packet so tampering with the ciphertext is
					// detected on decryption.
					encBuilder.setWithIntegrityPacket(true);
					encBuilder.setSecureRandom(new SecureRandom());

					dataGenerator = new PGPEncryptedDataGenerator(encBuilder);
					dataGenerator.addMethod(new BcPublicKeyKeyEncryptionMethodGenerator(publicKey));
				}
			} catch (PGPException e) {
				BugReport.logError(e);
			} catch (FileNotFoundException e) {
				BugReport.logError(e);
			} catch (IOException e) {
				BugReport.logError(e);
			}
		}
		private static PGPPublicKey readPublicKey(InputStream in) throws IOException, PGPException
	    {
	        in = PGPUtil.getDecoderStream(in);

	        PGPPublicKeyRingCollection pgpPub = new PGPPublicKeyRingCollection(in, new BcKeyFingerprintCalculator());
	        // loop through the collection till a key suitable for encryption is found

	        Iterator keyRingIter = pgpPub.getKeyRings();
	        PGPPublicKey key = null;
	        // Scans key rings and their keys in order and stops at the first key that can encrypt.
	        while (key == null && keyRingIter.hasNext())
	        {
	            PGPPublicKeyRing     keyRing = (PGPPublicKeyRing)keyRingIter.next();
	            Iterator             keyIter = keyRing.getPublicKeys();
	            while (key == null && keyIter.hasNext())
	            {
	                PGPPublicKey k = (PGPPublicKey)keyIter.next();
	                if (k.isEncryptionKey())
	                    key = k;
	            }
	        }

	        // Neither a ring nor a key capable of encryption was found.
	        if (key == null)
	            throw new IllegalArgumentException("Can't find encryption key in key ring.");

	        return key;
	    }

	}
}
