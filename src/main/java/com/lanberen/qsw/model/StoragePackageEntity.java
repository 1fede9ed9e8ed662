/*
 * Holds one storage package offer, or a section header row, for a sectioned list built on
 * BaseRecyclerViewAdapterHelper. The offer fields hold ids, names, prices, tags and cycle
 * settings. checked holds the row's selected state, and isSectionHeader decides through isHeader
 * whether the row is a header or an item.
 */
package com.lanberen.qsw.model;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class StoragePackageEntity extends JSectionEntity {

    /**
     * 代理商套餐项id
     */
    private int agentCloudStoragePackageItemsId;

    /**
     * 原价格
     */
    private float crossedPrice;

    /**
     * 套餐说明
     */
    private String itemsDescription;

    /**
     * 套餐名称
     */
    private String itemsName;

    /**
     * 价格
     */
    private float itemsPrice;

    /**
     * 套餐标签
     */
    private String itemsTags;

    /**
     * 套餐周期数量
     */
    private int packageCycleNumber;

    /**
     * 套餐周期类型
     */
    private int packageCycleType;

    /**
     * 存储数量
     */
    private int storageCycleNumber;

    /**
     * 存储类型
     */
    private int storageCycleType;

    /**
     * 类型
     */
    private String storageType;


    /**
     * The selection state for this row, false by default; setChecked changes it, and nothing here
     * clears the other rows.
     */
    private boolean checked;

    /**
     * Backs isHeader, and its setter is named setSectionHeader.
     */
    private boolean isSectionHeader;

    public int getAgentCloudStoragePackageItemsId() {
        return agentCloudStoragePackageItemsId;
    }

    /**
     * crossedPrice and itemsPrice are separate floats, and this class does not derive one from the
     * other or relate them.
     */
    public float getCrossedPrice() {
        return crossedPrice;
    }

    public String getItemsDescription() {
        return itemsDescription;
    }

    public String getItemsName() {
        return itemsName;
    }

    public float getItemsPrice() {
        return itemsPrice;
    }

    public String getItemsTags() {
        return itemsTags;
    }

    public int getPackageCycleNumber() {
        return packageCycleNumber;
    }

    public int getPackageCycleType() {
        return packageCycleType;
    }

    /**
     * Stored apart from packageCycleNumber, and the two pairs of cycle fields are not linked here.
     */
    public int getStorageCycleNumber() {
        return storageCycleNumber;
    }

    public int getStorageCycleType() {
        return storageCycleType;
    }

    /**
     * A String, while storageCycleType and packageCycleType are int codes.
     */
    public String getStorageType() {
        return storageType;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The library's sectioned adapters read isHeader to choose a header or an item layout for each
     * row, so a header row needs setSectionHeader(true) before the list is shown.
     */
    @Override
    public boolean isHeader() {
        return isSectionHeader;
    }

    public void setAgentCloudStoragePackageItemsId(int agentCloudStoragePackageItemsId) {
        this.agentCloudStoragePackageItemsId = agentCloudStoragePackageItemsId;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCrossedPrice(float crossedPrice) {
        this.crossedPrice = crossedPrice;
    }

    public void setItemsDescription(String itemsDescription) {
        this.itemsDescription = itemsDescription;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public void setItemsPrice(float itemsPrice) {
        this.itemsPrice = itemsPrice;
    }

    public void setItemsTags(String itemsTags) {
        this.itemsTags = itemsTags;
    }

    public void setPackageCycleNumber(int packageCycleNumber) {
        this.packageCycleNumber = packageCycleNumber;
    }

    public void setPackageCycleType(int packageCycleType) {
        this.packageCycleType = packageCycleType;
    }

    public void setSectionHeader(boolean sectionHeader) {
        isSectionHeader = sectionHeader;
    }

    public void setStorageCycleNumber(int storageCycleNumber) {
        this.storageCycleNumber = storageCycleNumber;
    }

    public void setStorageCycleType(int storageCycleType) {
        this.storageCycleType = storageCycleType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
}
