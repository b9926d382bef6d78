/*
 * Ensures a directory path exists, creating missing parents too.
 */
package com.evritro.yjz.utils;

import java.io.File;

public class FileUtils {

    public static boolean createDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
