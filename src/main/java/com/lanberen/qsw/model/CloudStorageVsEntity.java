/*
 * Groups three titles, three background resource ints and a showVip flag into one mutable value.
 * The constructor sets all seven at once, and setters can change any of them afterwards.
 */
package com.lanberen.qsw.model;

public class CloudStorageVsEntity {
    private String title1;
    private String title2;
    private String title3;
    /**
     * Resource ints are stored as given; nothing here checks that they refer to real resources,
     * and 0 is accepted.
     */
    private int backgroundRes1;
    private int backgroundRes2;
    private int backgroundRes3;
    private boolean showVip;

    /**
     * This is the only constructor, so every instance needs all seven values in this order: three
     * titles, then three resource ints, then showVip. For example, new CloudStorageVsEntity(t1,
     * t2, t3, r1, r2, r3, true). Passing the titles in the wrong order is not caught, because all
     * three are Strings.
     */
    public CloudStorageVsEntity(String title1, String title2, String title3, int backgroundRes1, int backgroundRes2, int backgroundRes3, boolean showVip) {
        this.title1 = title1;
        this.title2 = title2;
        this.title3 = title3;
        this.backgroundRes1 = backgroundRes1;
        this.backgroundRes2 = backgroundRes2;
        this.backgroundRes3 = backgroundRes3;
        this.showVip = showVip;

    }


    public int getBackgroundRes1() {
        return backgroundRes1;
    }

    public int getBackgroundRes2() {
        return backgroundRes2;
    }

    public int getBackgroundRes3() {
        return backgroundRes3;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public void setBackgroundRes1(int backgroundRes1) {
        this.backgroundRes1 = backgroundRes1;
    }

    public void setBackgroundRes2(int backgroundRes2) {
        this.backgroundRes2 = backgroundRes2;
    }

    public void setBackgroundRes3(int backgroundRes3) {
        this.backgroundRes3 = backgroundRes3;
    }

    public void setShowVip(boolean showVip) {
        this.showVip = showVip;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

}
