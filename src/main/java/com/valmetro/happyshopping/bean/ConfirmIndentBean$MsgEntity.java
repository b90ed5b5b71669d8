package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Totals are doubles and read as 0.0 when absent, so zero and missing can't be told apart.
 */
public class ConfirmIndentBean$MsgEntity {

    private double balance;
    private double profit;
    private double price;
    private double tax;
    private double freight;
    /**
     * A list of lists: the JSON must hold an array of arrays, and the outer list is null when the
     * key is absent.
     */
    private List<List<ConfirmIndentBean$MsgEntity$PackageListEntity>> packageList;
    private double cost;
    public void setBalance(double balance) {
        this.balance = balance;
    }
    public void setProfit(double profit) {
        this.profit = profit;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public void setTax(double tax) {
        this.tax = tax;
    }
    public void setFreight(double freight) {
        this.freight = freight;
    }
    public void setPackageList(List<List<ConfirmIndentBean$MsgEntity$PackageListEntity>> packageList) {
        this.packageList = packageList;
    }
    public void setCost(double cost) {
        this.cost = cost;
    }
    public double getBalance() {
        return balance;
    }
    public double getProfit() {
        return profit;
    }
    public double getPrice() {
        return price;
    }
    public double getTax() {
        return tax;
    }
    public double getFreight() {
        return freight;
    }
    public List<List<ConfirmIndentBean$MsgEntity$PackageListEntity>> getPackageList() {
        return packageList;
    }
    public double getCost() {
        return cost;
    }

}
