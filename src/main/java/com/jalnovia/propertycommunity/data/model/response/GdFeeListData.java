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
