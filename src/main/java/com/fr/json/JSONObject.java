package com.fr.json;

/**
 * org.json's object whose put methods return this type, so that calls can be chained.
 */
public class JSONObject extends org.json.JSONObject {

    @Override
    public JSONObject put(String key, Object value) throws JSONException {
        super.put(key, value);
        return this;
    }

    @Override
    public JSONObject put(String key, boolean value) throws JSONException {
        super.put(key, value);
        return this;
    }
}
