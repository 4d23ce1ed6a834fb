/*
 * Value object pairing a tax flag with a message, with equality, hashing and text form all built
 * from both fields.
 */
package com.zennerel.app.purchase.entity;

public class Tax {

    private boolean tax;
    private String msg;

    public Tax(boolean tax, String msg) {
        this.tax = tax;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Tax{" +
                "tax=" + tax +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Tax tax1 = (Tax) o;

        if (tax != tax1.tax) return false;
        return msg != null ? msg.equals(tax1.msg) : tax1.msg == null;
    }

    @Override
    public int hashCode() {
        // The hash starts from 1 or 0 for the flag, then adds the message hash; for tax=true and a
        // null msg it is 31*1+0 = 31. Both fields have setters, so a Tax must not be changed while
        // it sits in a hash-based collection.
        int result = (tax ? 1 : 0);
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        return result;
    }

    public boolean isTax() {
        return tax;
    }

    public void setTax(boolean tax) {
        this.tax = tax;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
