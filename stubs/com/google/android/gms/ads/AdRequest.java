/*
 * Stand-in for the ad service's ad request, which is not rebuilt here: only the members that
 * pagePrincipale calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        /**
         * Returns a request holding no options, while the library's builder can add keywords and
         * extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
