/*
 * Generic reply envelope. The head carries the result code and message, and the body carries one
 * data object of type T and a list of U elements. Either stays null when the reply lacks it.
 */
package com.jalnovia.propertycommunity.data.model.base;

import java.util.List;

/** Server reply {head:{resultcode, errormsg}, body:{data, list}}. */
public class BaseData<T, U> {
    private BaseDataHead head;
    private Body<T, U> body;

    public BaseDataHead getHead() {
        return head;
    }

    public Body<T, U> getBody() {
        return body;
    }

    public static class Body<T, U> {
        private T data;
        private List<U> list;

        public T getData() {
            return data;
        }

        public List<U> getList() {
            return list;
        }
    }
}
