/*
 * Wraps one AddressBook value in the daiban field, readable only through its getter.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class NumData {
    private AddressBook daiban;

    public AddressBook getDaiban() {
        return daiban;
    }
}
