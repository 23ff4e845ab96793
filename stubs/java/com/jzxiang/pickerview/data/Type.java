package com.jzxiang.pickerview.data;

/** Stand-in for the jzxiang picker's field sets: ALL picks year, month, day, hour and minute. */
public enum Type {
    /**
     * Only ALL here; the library's Type also has narrower sets such as YEAR_MONTH_DAY.
     */
    ALL
}
