/*
 * Checks a whole string against Android's built-in email address pattern.
 */
package com.app.newcurrencyphotoframe.Modal;

import android.util.Patterns;

public class Emailcheck {
    public static boolean isValidEmailAddress(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
