// Stand-in for the installer wizard framework's "win32Service": computes 8.3 short paths.
package com.installshield.wizard.platform.win32;

import java.io.File;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Win32Service
{
    private static final String CHAR = "[\\w$~!#%&'(){}^@`-]";
    private static final String NOT_CHAR = "[^\\w$~!#%&'(){}^@`-]";

    /**
     * Gives each element of the path that is not 8.3 already its short form: the first six
     * characters of the name, "~", a number, and three of the extension, in upper case
     * ("Program Files" -> "PROGRA~1"). The number counts the names before it in its folder that
     * share that form.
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
            String[] alias = alias(name);
            int number = 1;
            String[] siblings = new File(longPath.substring(0, m.start()) + ".").list();
            for (int i = 0; siblings != null && i < siblings.length; i++)
                if (siblings[i].compareToIgnoreCase(name) < 0 && Arrays.equals(alias(siblings[i]), alias))
                    number++;
            out.append(alias[0]).append('~').append(number).append(alias[1]);
        }
        return out.toString();
    }

    private static String[] alias(String name)
    {
        int dot = name.lastIndexOf('.');
        String base = (dot > 0 ? name.substring(0, dot) : name).replaceAll(NOT_CHAR, "").toUpperCase();
        String ext = (dot > 0 ? name.substring(dot + 1) : "").replaceAll(NOT_CHAR, "").toUpperCase();
        return new String[] {base.substring(0, Math.min(6, base.length())),
            ext.length() == 0 ? "" : "." + ext.substring(0, Math.min(3, ext.length()))};
    }
}
