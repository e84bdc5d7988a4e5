/*
 * A string value identified by a key, readable and replaceable.
 */
package com.taobao.windmill.global;

public interface StringStore {
    public String getKey();

    public void setValue(String value);

    public String getValue();
}
