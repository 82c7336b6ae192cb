package com.fr.base;

import com.fr.stable.StableUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * The server's environment: a folder whose resources folder holds the files the server reads.
 */
public class Env {
    private final String path;

    public Env(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * The files ending in "svg" in the folder resources/path of this env; none where it is missing.
     */
    public File[] readPathSvgFiles(String path) {
        File[] files = new File(StableUtils.pathJoin(this.path, "resources", path)).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith("svg");
            }
        });
        return files == null ? new File[0] : files;
    }
}
