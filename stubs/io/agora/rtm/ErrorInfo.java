/*
 * Stand-in for io.agora.rtm.ErrorInfo (Agora RTM SDK 1.x, which Maven Central does not serve).
 * A plain value: the code and description of a failed RTM call.
 */
package io.agora.rtm;

public class ErrorInfo {

    private final int errorCode;
    private final String errorDescription;

    public ErrorInfo(int errorCode, String errorDescription) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
