/*
 * Holds one log entry as a preformatted line, which toString returns. The five-argument
 * constructor stamps the current time and builds timestamp, type, [class method]:line and message.
 * For example ERROR with empty class and method, line -1 and message m gives the time, then ERROR
 * [ ]:-1 - m. The single-string constructor stores a given line and leaves the other fields unset.
 */
package co.calvotro.clover.Utilities;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is used for holding the data of the debug logs
 */
public class DebugLogClass {

	public int flags;
	private String formattedLine;
	/**
	 * Each instance has its own formatter, so no formatter is shared between threads.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	private String timestamp;
	private String className;
	private String methodName;
	private int lineNumber;
	private String logType;
	private String message;

	public DebugLogClass() {
		this.timestamp = dateFormat.format(new Date());
	}

	public DebugLogClass(String formattedLine) {
		this.formattedLine = formattedLine;
	}

	public DebugLogClass(String className, String message, String methodName, int lineNumber, String logType) {
		this();
		this.message = message;
		this.methodName = methodName;
		this.className = className;
		this.lineNumber = lineNumber;
		this.logType = logType;
		this.formattedLine = timestamp + " " + logType + " " + "[" + className + " " + methodName + "]:" + lineNumber + " - " + message ;
	}

	@Override
	public String toString() {
		return this.formattedLine;
	}
}
