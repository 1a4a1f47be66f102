// Stand-in for the installer wizard framework (the host): services, string resolving and logging.
package com.installshield.wizard.service;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBean;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.platform.win32.Win32Service;
import com.installshield.wizard.service.file.FileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings are Java system properties: $P(installLocation) and $D(install) read the ones of that
 * name, and the stand-in registry file is the setting "registryFile".
 */
public class WizardServices
{
    private Wizard wizard;
    private Map<String, Object> services = new HashMap<String, Object>();
    private Map<String, ServicesDependentStringResolverMethod> methods =
        new HashMap<String, ServicesDependentStringResolverMethod>();
    private Map<String, String> variables = new HashMap<String, String>();

    public WizardServices(Wizard wizard)
    {
        this.wizard = wizard;
        services.put("fileService", new FileService());
        services.put("win32RegistryService", new Win32RegistryService());
        services.put("win32Service", new Win32Service());
    }

    public Object getService(String name) throws ServiceException
    {
        Object service = services.get(name);
        if (service == null)
            throw new ServiceException("No such service: " + name);
        return service;
    }

    /** Registers a method that resolveString calls for $NAME(...). */
    public void putStringResolverMethod(ServicesDependentStringResolverMethod method)
    {
        method.initialize(this);
        methods.put(method.getName(), method);
    }

    /** Sets what $V(name) gives. */
    public void setVariable(String name, String value)
    {
        variables.put(name, value);
    }

    public String getUserInput(String title, String message, String[] options, String defaultOption)
    {
        return wizard.getUI().getUserInput(title, message, options, defaultOption);
    }

    public void logEvent(Object source, String type, Object message)
    {
        // InstallShield MultiPlatform sends logged events to its log service, but this stub only
        // prints them to standard error.
        if (message instanceof Throwable && ((Throwable) message).getMessage() != null)
            message = ((Throwable) message).getMessage();
        System.err.println(type + ": " + source.getClass().getSimpleName() + ": " + message);
    }

    /**
     * Replaces each $NAME(args) whose NAME is known by its value, its arguments split at the
     * commas outside nested parentheses; anything else stays as it is.
     */
    public String resolveString(String s)
    {
        if (s == null)
            return null;
        StringBuilder out = new StringBuilder();
        int i = 0;
        int start;
        while ((start = s.indexOf('$', i)) >= 0)
        {
            int open = s.indexOf('(', start);
            if (open < 0 || !s.substring(start + 1, open).matches("\\w+"))
            {
                out.append(s, i, start + 1);
                i = start + 1;
                continue;
            }
            List<String> args = new ArrayList<String>();
            int depth = 0;
            int from = open + 1;
            int end = from;
            for (; end < s.length() && (depth > 0 || s.charAt(end) != ')'); end++)
            {
                char c = s.charAt(end);
                depth += c == '(' ? 1 : c == ')' ? -1 : 0;
                if (c == ',' && depth == 0)
                {
                    args.add(s.substring(from, end));
                    from = end + 1;
                }
            }
            if (end == s.length())
                break;
            if (end > open + 1)
                args.add(s.substring(from, end));
            String value = call(s.substring(start + 1, open), args.toArray(new String[0]));
            out.append(s, i, start).append(value != null ? value : s.substring(start, end + 1));
            i = end + 1;
        }
        return out.append(s.substring(i)).toString();
    }

    private String call(String name, String[] args)
    {
        String arg = args.length > 0 ? resolveString(args[0]) : "";
        // In InstallShield MultiPlatform, $P reads product bean properties and $D names platform
        // directories such as the install directory. In this stub both read a Java system property
        // instead, so an unset one gives an empty string rather than failing.
        if (name.equals("P") || name.equals("D"))
            return System.getProperty(arg, "");
        if (name.equals("V"))
            return variables.containsKey(arg) ? variables.get(arg) : "";
        if (name.equals("W"))
        {
            int dot = arg.lastIndexOf('.');
            if (dot <= 0 || dot == arg.length() - 1)
                return null;
            WizardBean bean = wizard.getBean(arg.substring(0, dot));
            String property = Character.toUpperCase(arg.charAt(dot + 1)) + arg.substring(dot + 2);
            for (String prefix : new String[] {"get", "is"})
            {
                try
                {
                    return String.valueOf(bean.getClass().getMethod(prefix + property).invoke(bean));
                }
                catch (Exception e)
                {
                }
            }
            return null;
        }
        return methods.containsKey(name) ? methods.get(name).invoke(args) : null;
    }
}
