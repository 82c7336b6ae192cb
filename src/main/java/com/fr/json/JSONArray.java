package com.fr.json;

/**
 * org.json's array whose put method returns this type, so that calls can be chained.
 */
public class JSONArray extends org.json.JSONArray {

    @Override
    public JSONArray put(Object value) {
        super.put(value);
        return this;
    }
}
