package com.fr.base;

/**
 * The type of a helper that holds the server's maps.
 */
public interface MapHelper {
}
