/*
 * Holds one package's id and display flag, its cycle count and cycle type, three text fields and
 * two float prices, together with a checked flag. It is not Parcelable and relies on Java's
 * implicit constructor, so it is filled only through its setters.
 */
package com.lanberen.qsw.model;

public class FlowRatePackageEntity {

    private int agentOperationPackageId, appValidityWhetherDisplay;
    /**
     * The only boolean field, and it defaults to false until setChecked runs. Nothing here clears
     * the flag on other instances, so keeping a single checked entry across a list is left to
     * whoever holds the list.
     */
    private boolean checked;

    /**
     * These ints use the same names as FlowOrder's cycle fields. MYType's
     * STORAGE_PACKAGE_CIRCLE_TYPE_ constants use 1 to 3 for cycleType, and the default 0 matches
     * none of them.
     */
    private int cycleNumber, cycleType;
    private String packageDescription, packageTags;
    private String terminalPackageName;
    /**
     * Both prices are floats, so a price like 0.1 is held as the nearest binary float, and display
     * code must round it before showing it.
     */
    private float terminalPackagePrice, crossedPrice;

    public int getAgentOperationPackageId() {
        return agentOperationPackageId;
    }

    public int getAppValidityWhetherDisplay() {
        return appValidityWhetherDisplay;
    }

    public float getCrossedPrice() {
        return crossedPrice;
    }

    public int getCycleNumber() {
        return cycleNumber;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageTags() {
        return packageTags;
    }

    public String getTerminalPackageName() {
        return terminalPackageName;
    }

    public float getTerminalPackagePrice() {
        return terminalPackagePrice;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAgentOperationPackageId(int agentOperationPackageId) {
        this.agentOperationPackageId = agentOperationPackageId;
    }

    public void setAppValidityWhetherDisplay(int appValidityWhetherDisplay) {
        this.appValidityWhetherDisplay = appValidityWhetherDisplay;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCrossedPrice(float crossedPrice) {
        this.crossedPrice = crossedPrice;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setPackageTags(String packageTags) {
        this.packageTags = packageTags;
    }

    public void setTerminalPackageName(String terminalPackageName) {
        this.terminalPackageName = terminalPackageName;
    }

    public void setTerminalPackagePrice(float terminalPackagePrice) {
        this.terminalPackagePrice = terminalPackagePrice;
    }
}
