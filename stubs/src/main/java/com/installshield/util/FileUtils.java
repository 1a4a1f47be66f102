// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.util;

public class FileUtils
{
    /** The last element of a path, whether its separators are / or \. */
    public static String getName(String path)
    {
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }
}
