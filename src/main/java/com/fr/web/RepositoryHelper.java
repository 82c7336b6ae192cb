/*
 * Static access to a repository's session, returned as a plain Object.
 */
package com.fr.web;

import com.fr.stable.web.Repository;

public class RepositoryHelper {

    public static Object getSessionIDInfor(Repository repository) {
        return repository.getSessionIDInfor();
    }
}
