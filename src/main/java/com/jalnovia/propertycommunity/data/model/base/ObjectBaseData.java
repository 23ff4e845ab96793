package com.jalnovia.propertycommunity.data.model.base;

import java.util.List;

/** Untyped envelope {head, body:{data, list}}: the request built by RequestBuilder and a reply read as maps. */
public class ObjectBaseData {
    private BaseDataHead head;
    private Body body;

    public ObjectBaseData() {
    }

    public ObjectBaseData(Object data) {
        this.body = new Body();
        this.body.setData(data);
    }

    public BaseDataHead getHead() {
        return head;
    }

    public void setHead(BaseDataHead head) {
        this.head = head;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {
        private Object data;
        private List<Object> list;

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }
    }
}
