/*
 * Empty serializable base whose subclasses fill entries of the body list.
 */
package com.jalnovia.propertycommunity.data.model.base;

import java.io.Serializable;

/** Body list element slot; extended by concrete list types. */
public class ListData implements Serializable {
    public ListData() {
    }
}
