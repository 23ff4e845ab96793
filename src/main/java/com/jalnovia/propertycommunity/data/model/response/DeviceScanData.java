/*
 * Holds the id and name read from the code; both are read-only strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** Content of a scanned device QR code. */
public class DeviceScanData {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
