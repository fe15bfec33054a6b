/*
 * Plain mutable bean with one field per product attribute, set one at a time through the setters.
 * Until a setter runs its field keeps the Java default, so an unset price or coin price reads as 0
 * and an unset name, price tag, description or image as null. cid and cname are stored on the
 * product itself, so a reader of one item gets its category's id and name without a category
 * object.
 */
package com.zenrarel.SlotMachine.dialogmanager.emporium;

/**
 * One emporium product as read from a category's "products" array in emporium.json.
 */
public class EmporiumProductsListViewItem {
    private int pid;
    private String pname;
    private int cid;
    private String cname;
    /**
     * Two separate integer prices are kept; each getter returns its own field, with no conversion
     * between them.
     */
    private int price;
    private int price_coins;
    /**
     * Stored as text beside the integer prices; nothing here derives one from the others.
     */
    private String pricetag;
    private int qty_in_store;
    private int qty_sold;
    private String date_of_release;
    private String pdesc;
    private String pimg;
    private int pavailability;
    private int pversion;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getPrice_coins() {
        return price_coins;
    }

    public void setPrice_coins(int price_coins) {
        this.price_coins = price_coins;
    }

    public String getPricetag() {
        return pricetag;
    }

    public void setPricetag(String pricetag) {
        this.pricetag = pricetag;
    }

    public void setQty_in_store(int qty_in_store) {
        this.qty_in_store = qty_in_store;
    }

    public void setQty_sold(int qty_sold) {
        this.qty_sold = qty_sold;
    }

    public void setDate_of_release(String date_of_release) {
        this.date_of_release = date_of_release;
    }

    public String getPdesc() {
        return pdesc;
    }

    public void setPdesc(String pdesc) {
        this.pdesc = pdesc;
    }

    public String getPimg() {
        return pimg;
    }

    public void setPimg(String pimg) {
        this.pimg = pimg;
    }

    public void setPavailability(int pavailability) {
        this.pavailability = pavailability;
    }

    public void setPversion(int pversion) {
        this.pversion = pversion;
    }
}
