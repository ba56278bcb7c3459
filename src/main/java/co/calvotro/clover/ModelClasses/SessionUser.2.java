package co.calvotro.clover.ModelClasses;

import co.calvotro.clover.DataModel.BaseUser;
import java.nio.ByteBuffer;

public class SessionUser extends BaseUser {
    private int callbackState = 0;
    public static final int DEFAULT_TIMEOUT;
    private final int stubLevel;
    private final int interfaceLevel;
    private final int baseLevel;
    private final int callbackLevel;
    private final int binderLevel;
	private static int sequenceNumber;
	private static int retryCount;
	private static int firstIndex;
	private static int secondIndex;
	private static char[] charData;
	private static long seedValue;
	static {
		try {
			DEFAULT_TIMEOUT = 0xDE;
			sequenceNumber = 0;
			retryCount = 1;
			firstIndex = 0;
			secondIndex = 1;
			// Character table packed as ISO-8859-1 bytes, read back as UTF-16 chars
			char[] chars = new char[1367];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1367);
			charData = chars;
			seedValue = -5995603636265257161L;
		} catch (Throwable thrown) {
			throw sneakyRethrow(thrown);
		}
	}
    private SessionUser () {
        super ();
        stubLevel = 1;
        interfaceLevel = 2;
        baseLevel = 3;
        callbackLevel = 4;
        binderLevel = 5;
        initialize();
    }

}
