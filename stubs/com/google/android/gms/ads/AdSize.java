// Stand-in for the ads SDK, which the registries don't serve: the banner sizes that the app names.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize FULL_BANNER = new AdSize();
}
