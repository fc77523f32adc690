// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
package org.gs.customlist.module.interfaceclass;

public interface CustomAdCallback {
    void UserClickOnAd();

    void Failed();

    void AppInsatlled();

    void AdShowed();
}
