/*
 * A named fee group whose subList holds selectable fee items. Each item keeps a count and a
 * selected state that the client changes through setters. Items compare equal by name and price
 * only, so num and select do not affect equals or hashCode. An item whose num or select changed
 * therefore still matches its other copy in a set or a list lookup.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

public class GdFeeListData implements Serializable {
    private String name;
    private List<GDFeeItemData> subList;

    public String getName() {
        return name;
    }

    public List<GDFeeItemData> getSubList() {
        return subList;
    }

    public static class GDFeeItemData implements Serializable {
        private String name;
        private String price;
        private int num;
        private boolean select;

        /** Items are matched by name and price, also after a round trip through a bundle. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof GDFeeItemData)) return false;
            GDFeeItemData other = (GDFeeItemData) o;
            return android.text.TextUtils.equals(name, other.name) && android.text.TextUtils.equals(price, other.price);
        }

        @Override
        public int hashCode() {
            // Uses the same two fields as equals, counting a null as 0; for example, a null name
            // with a null price gives 0.
            return (name == null ? 0 : name.hashCode()) * 31 + (price == null ? 0 : price.hashCode());
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
