package com.fr.stable.web;

/**
 * What a request of a session can reach.
 */
public interface Repository {

    /**
     * The session the request belongs to.
     */
    Object getSessionIDInfor();
}
