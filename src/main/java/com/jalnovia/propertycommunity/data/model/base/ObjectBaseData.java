/*
 * Envelope with untyped contents. The one-argument constructor wraps a request object as body.data
 * with no head. The no-argument constructor leaves every field null for a reply to fill.
 */
package com.jalnovia.propertycommunity.data.model.base;

import java.util.List;

/**
 * Untyped envelope {head, body:{data, list}}: the request RequestBuilder builds ({"body":{"data":{...}}})
 * and a reply whose body is read as maps.
 */
public class ObjectBaseData {
    private BaseDataHead head;
    private Body body;

    public ObjectBaseData() {
    }

    /**
     * Head stays null, so a request carries only body.data.
     */
    public ObjectBaseData(Object data) {
        body = new Body();
        body.data = data;
    }

    public BaseDataHead getHead() {
        return head;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private Object data;
        private List<Object> list;

        public Object getData() {
            return data;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
