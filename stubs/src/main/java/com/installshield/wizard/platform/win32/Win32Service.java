// Stand-in for the installer wizard framework's "win32Service": computes 8.3 short paths.
package com.installshield.wizard.platform.win32;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Win32Service
{
    private static final String CHAR = "[\\w$~!#%&'(){}^@`-]";
    private static final String NOT_CHAR = "[^\\w$~!#%&'(){}^@`-]";

    /**
     * Gives each element of the path that is not 8.3 already its short form: the first six
     * characters of the name, "~1", and three of the extension, in upper case
     * ("Program Files" -> "PROGRA~1").
     */
    public String getShortPath(String longPath)
    {
        StringBuilder out = new StringBuilder();
        Matcher m = Pattern.compile("[^/\\\\]+|[/\\\\]+").matcher(longPath);
        while (m.find())
        {
            String name = m.group();
            if (name.matches("[/\\\\]+|.:|" + CHAR + "{1,8}(\\." + CHAR + "{1,3})?"))
            {
                out.append(name);
                continue;
            }
            int dot = name.lastIndexOf('.');
            String base = (dot > 0 ? name.substring(0, dot) : name).replaceAll(NOT_CHAR, "").toUpperCase();
            String ext = (dot > 0 ? name.substring(dot + 1) : "").replaceAll(NOT_CHAR, "").toUpperCase();
            out.append(base, 0, Math.min(6, base.length())).append("~1");
            if (ext.length() > 0)
                out.append('.').append(ext, 0, Math.min(3, ext.length()));
        }
        return out.toString();
    }
}
