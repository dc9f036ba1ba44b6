// Stand-in for the Audience Network SDK (com.facebook.ads): an error handed to a listener.
package com.facebook.ads;

public class AdError {
    /**
     * These are public fields here; the SDK's AdError has getErrorCode() and getErrorMessage()
     * instead.
     */
    public final int errorCode;
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
