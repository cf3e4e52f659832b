// Stand-in for the AppLovin MAX ad SDK (not served by any registry): why an ad failed.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
