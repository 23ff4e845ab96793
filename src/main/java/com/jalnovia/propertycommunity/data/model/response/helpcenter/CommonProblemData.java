/*
 * Envelope for help-center replies: an int error, a message and the HelpData payload.
 */
package com.jalnovia.propertycommunity.data.model.response.helpcenter;

/** A help-desk reply: error 0 means success. */
public class CommonProblemData {
    public int error;
    public String message;
    public HelpData data;
}
