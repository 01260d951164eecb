package com.lanririx.randomgirlvideochat.livevideochat.gffaketimevideocall;

/**
 * One "more apps" entry, stored by Preferences as JSON: its name, the address of its logo and its
 * package name.
 */
public class ModelMoreApp {
    /**
     * No constructor or setter assigns these fields, so each getter returns null unless the stored
     * JSON filled it.
     */
    private String name;
    private String logo;
    private String package_name;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPackage_name() {
        return package_name;
    }
}
