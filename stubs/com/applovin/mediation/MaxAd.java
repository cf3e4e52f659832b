// Stand-in for the AppLovin MAX ad SDK (not served by any registry): a loaded ad, named by its unit.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
