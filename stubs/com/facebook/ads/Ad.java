/* Stand-in for the Facebook Audience Network SDK (an ad service that cannot be had here): it never loads an ad. */
package com.facebook.ads;

public interface Ad {
}
