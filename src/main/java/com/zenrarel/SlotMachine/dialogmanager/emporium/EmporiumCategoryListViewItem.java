/*
 * Plain mutable bean filled field by field through its setters. Every field starts at the Java
 * default until its setter runs, so an item whose count was never set reports zero products and
 * one without a name, image or description returns null. Only the name, image, description and
 * product count can be read back.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

/**
 * One emporium category as read from the "categories" array of emporium.json.
 */
public class EmporiumCategoryListViewItem {
    private int cid;
    private String cname;
    private String cimg;
    private String cdesc;
    private int cavailability;
    private int cversion;
    private int cNoOfProducts;

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCimg() {
        return cimg;
    }

    public void setCimg(String cimg) {
        this.cimg = cimg;
    }

    public String getCdesc() {
        return cdesc;
    }

    public void setCdesc(String cdesc) {
        this.cdesc = cdesc;
    }

    public void setCavailability(int cavailability) {
        this.cavailability = cavailability;
    }

    public void setCversion(int cversion) {
        this.cversion = cversion;
    }

    public int getcNoOfProducts() {
        return cNoOfProducts;
    }

    public void setcNoOfProducts(int cNoOfProducts) {
        this.cNoOfProducts = cNoOfProducts;
    }
}
