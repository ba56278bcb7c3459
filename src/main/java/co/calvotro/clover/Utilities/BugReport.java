/*
 * Records debug and error lines in a local SQLite log through LogSQLite, but only while
 * PreferenceManagerHelper reports debug mode. The many public aliases route into logDebug,
 * logError or logErrorWithMessage. Each of these creates the database lazily, calls
 * removeOldestLog and then inserts one formatted DebugLogClass entry. getLogs and clearLogs read
 * and empty the Error_Log table through the same lazily created database.
 */
package co.calvotro.clover.Utilities;

import co.calvotro.clover.Utilities.Preference.PreferenceManagerHelper;

import android.database.Cursor;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for handling the methods that will be used for logging debug statements when debugging, or error if it occurs
 */

public class BugReport {

    private static LogSQLite logDatabase;
    private static BugReport instance;

    /**
     * Lazily creates the single instance with no locking; the logging methods are static and do
     * not need it.
     */
    public static BugReport getInstance() {
        if (instance == null) {
            instance = new BugReport();
        }
        return instance;
    }

    /** The stored log lines (still encrypted), oldest first, for a bug report. */
    public List<co.calvotro.clover.MS.FileManager.DebugLogClass> getLogs() {
        List<co.calvotro.clover.MS.FileManager.DebugLogClass> logs = new ArrayList<>();
        // Going through getLogDatabase means calling this before any log call still creates the
        // database first.
        Cursor cursor = getLogDatabase().getReadableDatabase().rawQuery("SELECT message FROM Error_Log ORDER BY id", null);
        try {
            while (cursor.moveToNext()) {
                logs.add(new co.calvotro.clover.MS.FileManager.DebugLogClass(cursor.getString(0)));
            }
        } finally {
            // The cursor is closed in finally, even if building an entry throws.
            cursor.close();
        }
        return logs;
    }

    public void clearLogs() {
        // A null where clause means every row of Error_Log is deleted.
        getLogDatabase().getWritableDatabase().delete("Error_Log", null, null);
    }

    public static void logError(Throwable e, String message) {
        logErrorWithMessage(e, message);
    }

    public static void log(String message) {
        logDebug(message);
    }

    public static void log(Throwable e) {
        logError(e);
    }

    public static void logException(Throwable e) {
        logError(e);
    }

    public static void record(Throwable e) {
        logError(e);
    }

    public static void report(Throwable e) {
        logError(e);
    }

    public static void report(Throwable e, String message) {
        logErrorWithMessage(e, message);
    }

    public static void saveStacktrace(Throwable e) {
        logError(e);
    }

    public static void reportException(Throwable e, String message) {
        logErrorWithMessage(e, message);
    }


    /**
     * Enums for the type of logs that goes into debug logging
     */
    public enum LOG_TYPE {
        DEBUG,
        ERROR
    }

    /**
     *
     * @return the database object containing the debug logs
     */
    public static LogSQLite getLogDatabase() {
        if (logDatabase == null) {
            logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
        }
        return logDatabase;
    }

    /**
     * Logs a debug statement when debugging
     *
     * @param message The message which will be used as a log statement
     */
    synchronized public static void logDebug(String message) {
        // With debug mode off the call returns without touching the database.
        if (PreferenceManagerHelper.getInstance().debugMode){


            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int len = trace.length;
            // Index 3 is taken as the calling frame, and the class names of frames min(len-1, 5)
            // down to 4 are joined. For example, with 10 frames the text is the class of frame 5,
            // then " -> ", then the class of frame 4; with exactly 4 frames the class text is
            // empty.
            if (len > 3) {
                StringBuilder methodStack = new StringBuilder();
                for (int ac = Math.min(len - 1, 5); ac > 3; ac--) {
                    methodStack.append((methodStack.length() > 0) ? " -> " : "").append(trace[ac].getClassName());
                }
                StackTraceElement debugTrace = trace[3];
                if(logDatabase == null) {
                    logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
                }
                // An insert is always preceded by removeOldestLog, in this method and in both
                // error loggers.
                logDatabase.removeOldestLog();
                if(logDatabase == null) {
                    logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
                }
                logDatabase.insertLog(new DebugLogClass(methodStack.toString(), message, debugTrace.getMethodName(), debugTrace.getLineNumber(), BugReport.LOG_TYPE.DEBUG.name()));
            }
        }

    }

    /**
     *
     * @param e the error object which will be logged
     */
    public static void logError(Throwable e) {
        // The database is created here even when debug mode is off, unlike in logDebug.
        if(logDatabase == null) {
            logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
        }
        if (PreferenceManagerHelper.getInstance().debugMode){
            try {
                Writer writer = new StringWriter();
                if(logDatabase == null) {
                    logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
                }
                logDatabase.removeOldestLog();

                if(logDatabase == null) {
                    logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
                }
                // Only the top frame of the exception's stack trace is stored, not its message or
                // cause. An exception with an empty stack trace makes this index fail, and the
                // catch below only prints that.
                logDatabase.insertLog(new DebugLogClass("", e.getStackTrace()[0].toString(), "", -1,BugReport.LOG_TYPE.ERROR.name()));
                writer.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Declared synchronized like logDebug, so these two static methods never run their remove and
     * insert steps at the same time.
     */
    @SuppressWarnings("unused")
    public static synchronized void logErrorWithMessage(final Throwable e, final String message) {
        if(logDatabase == null) {
            logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
        }
        if (PreferenceManagerHelper.getInstance().debugMode){
            try {
                if(logDatabase == null) {
                    logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
                }
                logDatabase.removeOldestLog();
                if(logDatabase == null) {
                    logDatabase = new LogSQLite(CloverApp.getInstance().appContext);
                }
                // A null message is stored as empty text, followed by a newline and the top stack
                // frame; class and method stay empty and the line is -1.
                logDatabase.insertLog(new DebugLogClass("", (((message == null) ? "" : message) + "\n" + e.getStackTrace()[0].toString()), "", -1, BugReport.LOG_TYPE.ERROR.name()));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

}
