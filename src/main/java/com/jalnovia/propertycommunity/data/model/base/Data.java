/*
 * Empty serializable base whose subclasses fill the body's data slot.
 */
package com.jalnovia.propertycommunity.data.model.base;

import java.io.Serializable;

/** Body data slot; extended by concrete data types. */
public class Data implements Serializable {
    public Data() {
    }
}
