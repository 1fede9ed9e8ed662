/*
 * Holds the details of one order for a package bought for a device: ids, names, amounts, times,
 * cycle settings and payment results. It is a plain bean with one getter and one setter per field
 * and no logic, so each value is exactly what was last set. Times are kept as strings and
 * status-like values as ints, which leaves parsing and the meaning of each code to callers.
 */
package com.lanberen.qsw.model;

public class OrderDetailEntity {

    /**
     * 代理商套餐订单id
     */
    private int agentCloudStoragePackageOrderId;

    /**
     * app套餐订单的过期时间是否显示
     */
    private int appValidityWhetherDisplay;

    /**
     * 周期类型数量
     */
    private int cycleNumber;

    /**
     * 周期类型
     */
    private int cycleType;

    /**
     * 设备号
     */
    private String deviceNumber;

    /**
     * 减去的金额
     */
    private double discountAmount;

    /**
     * iccid
     */
    private String iccid;

    /**
     * 套餐名称
     */
    private String itemsName;

    /**
     * 订单金额
     */
    private float orderAmount;

    /**
     * 订单创建时间
     */
    private String orderCreationTime;

    /**
     * 外部订单号
     */
    private String outTradeNo;

    /**
     * 套餐周期数量
     */
    private int packageCycleNumber;

    /**
     * 套餐周期类型
     */
    private int packageCycleType;

    /**
     * 套餐结束时间
     */
    private String packageEndTime;

    /**
     * 套餐开始时间
     */
    private String packageStartTime;

    /**
     * 支付状态
     */
    private int payState;

    /**
     * 应付金额
     */
    private double payableAmount;

    /**
     * 支付方式
     */
    private int paymentMethods;

    /**
     * 存储类型
     */
    private String storageType;

    /**
     * 支付时间
     */
    private String successTime;

    /**
     * 终端套餐名称
     */
    private String terminalPackageName;

    /**
     * 终端套餐价格
     */
    private float terminalPackagePrice;

    /**
     * 支付交易号
     */
    private String transactionId;

    /**
     * An unset int field reads as 0, so an id of 0 cannot be told apart from a missing one.
     */
    public int getAgentCloudStoragePackageOrderId() {
        return agentCloudStoragePackageOrderId;
    }

    /**
     * This is an int flag, not a boolean, so callers must compare it with the expected code rather
     * than test it as true or false.
     */
    public int getAppValidityWhetherDisplay() {
        return appValidityWhetherDisplay;
    }

    /**
     * cycleNumber and cycleType are kept apart from packageCycleNumber and packageCycleType; both
     * pairs exist and are set independently.
     */
    public int getCycleNumber() {
        return cycleNumber;
    }

    public int getCycleType() {
        return cycleType;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    /**
     * Returned as a double while orderAmount is a float, so arithmetic that mixes them widens the
     * float first. For example, 0.1f becomes 0.10000000149011612 as a double, so exact equality
     * checks between the two can fail.
     */
    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getIccid() {
        return iccid;
    }

    public String getItemsName() {
        return itemsName;
    }

    /**
     * A float keeps about seven significant digits, which is enough for typical prices, but it
     * rounds most decimal fractions.
     */
    public float getOrderAmount() {
        return orderAmount;
    }

    /**
     * Kept as the string that was received, with its format unchecked, so parse it wherever a date
     * is needed.
     */
    public String getOrderCreationTime() {
        return orderCreationTime;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public int getPackageCycleNumber() {
        return packageCycleNumber;
    }

    public int getPackageCycleType() {
        return packageCycleType;
    }

    public String getPackageEndTime() {
        return packageEndTime;
    }

    public String getPackageStartTime() {
        return packageStartTime;
    }

    /**
     * payState and paymentMethods are raw codes, and this class gives no mapping for them.
     */
    public int getPayState() {
        return payState;
    }

    /**
     * Stored on its own rather than computed from orderAmount and discountAmount, so it may differ
     * from their difference.
     */
    public double getPayableAmount() {
        return payableAmount;
    }

    public int getPaymentMethods() {
        return paymentMethods;
    }

    public String getStorageType() {
        return storageType;
    }

    /**
     * Null until a value is set, so check it before formatting.
     */
    public String getSuccessTime() {
        return successTime;
    }

    public String getTerminalPackageName() {
        return terminalPackageName;
    }

    /**
     * A float like orderAmount, with the same rounding limits.
     */
    public float getTerminalPackagePrice() {
        return terminalPackagePrice;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Each setter stores the value as given, with no range or null check.
     */
    public void setAgentCloudStoragePackageOrderId(int agentCloudStoragePackageOrderId) {
        this.agentCloudStoragePackageOrderId = agentCloudStoragePackageOrderId;
    }

    public void setAppValidityWhetherDisplay(int appValidityWhetherDisplay) {
        this.appValidityWhetherDisplay = appValidityWhetherDisplay;
    }

    public void setCycleNumber(int cycleNumber) {
        this.cycleNumber = cycleNumber;
    }

    public void setCycleType(int cycleType) {
        this.cycleType = cycleType;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setItemsName(String itemsName) {
        this.itemsName = itemsName;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderCreationTime(String orderCreationTime) {
        this.orderCreationTime = orderCreationTime;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setPackageCycleNumber(int packageCycleNumber) {
        this.packageCycleNumber = packageCycleNumber;
    }

    public void setPackageCycleType(int packageCycleType) {
        this.packageCycleType = packageCycleType;
    }

    public void setPackageEndTime(String packageEndTime) {
        this.packageEndTime = packageEndTime;
    }

    public void setPackageStartTime(String packageStartTime) {
        this.packageStartTime = packageStartTime;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaymentMethods(int paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    public void setTerminalPackageName(String terminalPackageName) {
        this.terminalPackageName = terminalPackageName;
    }

    public void setTerminalPackagePrice(float terminalPackagePrice) {
        this.terminalPackagePrice = terminalPackagePrice;
    }

    /**
     * transactionId and outTradeNo are separate strings, and neither is derived from the other
     * here.
     */
    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
