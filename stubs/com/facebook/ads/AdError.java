/* Stand-in for the Facebook Audience Network SDK (an ad service that cannot be had here): it never loads an ad. */
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
