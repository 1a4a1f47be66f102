// Stand-in for the installer wizard framework's "win32RegistryService": it reads the registry from
// a plain text file, whose path is the setting (system property) "registryFile":
//   [HKEY_LOCAL_MACHINE\SOFTWARE\JavaSoft\Java Development Kit\1.8]
//   JavaHome=C:\Program Files\Java\jdk1.8
// Keys are found in any letter case; subkeys come in file order.
package com.installshield.wizard.platform.win32;

import com.installshield.wizard.service.ServiceException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Win32RegistryService
{
    private static final String[] HIVES = {"", "HKEY_CLASSES_ROOT", "HKEY_CURRENT_CONFIG",
        "HKEY_CURRENT_USER", "HKEY_LOCAL_MACHINE", "HKEY_USERS"};

    /** Each key's full name with its values. */
    private Map<String, Map<String, String>> read() throws ServiceException
    {
        String file = System.getProperty("registryFile");
        if (file == null)
            throw new ServiceException("The setting registryFile is not set");
        Map<String, Map<String, String>> keys = new LinkedHashMap<String, Map<String, String>>();
        Map<String, String> values = null;
        try
        {
            for (String line : Files.readAllLines(Paths.get(file)))
            {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]"))
                    keys.put(line.substring(1, line.length() - 1), values = new LinkedHashMap<String, String>());
                else if (values != null && line.indexOf('=') > 0)
                    values.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
            }
        }
        catch (IOException e)
        {
            throw new ServiceException("Cannot read " + file + ": " + e);
        }
        return keys;
    }

    private Map<String, String> values(int hive, String key) throws ServiceException
    {
        for (Map.Entry<String, Map<String, String>> entry : read().entrySet())
            if (entry.getKey().equalsIgnoreCase(HIVES[hive] + "\\" + key))
                return entry.getValue();
        return null;
    }

    public boolean keyExists(int hive, String key) throws ServiceException
    {
        return values(hive, key) != null || getSubkeyNames(hive, key).length > 0;
    }

    public String[] getSubkeyNames(int hive, String key) throws ServiceException
    {
        String prefix = HIVES[hive] + "\\" + key + "\\";
        Set<String> names = new LinkedHashSet<String>();
        for (String k : read().keySet())
            if (k.regionMatches(true, 0, prefix, 0, prefix.length()))
                names.add(k.substring(prefix.length()).split("\\\\")[0]);
        return names.toArray(new String[0]);
    }

    /** The stand-in gives the value as the file holds it, whatever the flag. */
    public String getStringValue(int hive, String key, String valueName, boolean flag) throws ServiceException
    {
        Map<String, String> values = values(hive, key);
        if (values == null || !values.containsKey(valueName))
            throw new ServiceException("No value " + valueName + " in " + key);
        return values.get(valueName);
    }
}
