package com.jalnovia.propertycommunity.data.model.response;

public class GdFeeListData {
    private String subList;
    private String name;

    public String getSubList() {
        return subList;
    }

    public String getName() {
        return name;
    }

    public static class GDFeeItemData {
        private boolean select;
        private int num;
        private String price;
        private String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }
    }
}
