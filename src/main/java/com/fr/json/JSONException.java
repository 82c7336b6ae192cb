/*
 * Subclass of org.json's exception, built from a message alone.
 */
package com.fr.json;

public class JSONException extends org.json.JSONException {

    public JSONException(String message) {
        super(message);
    }
}
