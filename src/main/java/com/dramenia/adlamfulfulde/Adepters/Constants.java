/*
 * Ad identifier strings kept in one place for the rest of the app; BindiActivity passes APP_ID to
 * MobileAds.initialize before loading its ads.
 */
package com.dramenia.adlamfulfulde.Adepters;

public class Constants {

    public static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    public static final String INTESTITIEL = "ca-app-pub-0000000000000000/0000000002";
    public static final String HOME = "ca-app-pub-0000000000000000/0000000001";
    public static final String READ = "ca-app-pub-0000000000000000/0000000003";
    public static final String WRITE = "ca-app-pub-0000000000000000/0000000004";

}
