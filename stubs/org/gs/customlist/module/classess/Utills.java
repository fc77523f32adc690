// Stand-in for the ad, rating and update SDK, which no registry serves; ads are not rebuilt.
package org.gs.customlist.module.classess;

public class Utills {
    public static final String IsDownloadComplete = "IsDownloadComplete";
    public static final String Custad_Isshow = "Custad_Isshow";
}
