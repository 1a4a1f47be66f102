/*
 * Turns a command word in the first argument into a path string built from a root directory name.
 * invokeWithValidation resolves every argument through the WizardServices passed to initialize, so
 * initialize must run before any call. It stores root, dirLocation and the case flag in fields,
 * then dispatches to a private Resolve method that reads those fields. The commands are home,
 * location, head, drive and split, and any other command comes back as its own resolved text.
 * invoke wraps all of this so that any exception is logged and yields an empty string.
 */
package com.adventnet.ismp.beans;

import com.installshield.util.StringResolverException;
import com.installshield.wizard.service.ServicesDependentStringResolverMethod;
import com.installshield.wizard.service.WizardServices;

import java.io.File;

public class CustomResolver extends ServicesDependentStringResolverMethod
{
    private String ErrMsg = "Error in Custom String Resolver";
    private WizardServices services = null;
    /**
     * Every call to invokeWithValidation overwrites this field, and it defaults to "ManageEngine"
     * when the second argument is missing or null.
     */
    private String root = "";
    private String insLocation = "";
    private String dirLocation = "";
    /**
     * Set from the fourth argument; false when there is none.
     */
    private boolean ignorecase_check = false;
    public String getName()
    {
        return "C";
    }
    public String invoke(String arg[])
    {
        try
        {
            return invokeWithValidation(arg);
        }
        catch(Exception ex)
        {
        	services.logEvent(this,"err", ex);
        	ex.printStackTrace();
		return "";
        }
    }
    public String invokeWithValidation(String arg[]) throws StringResolverException
    {
        if(arg.length == 0)
        {
		services.logEvent(this,"err", "No Argument in Custom String Resolver");
		return "";
        }
        String command = services.resolveString(arg[0]);
        if(arg.length > 1 && arg[1] != null )
            root = services.resolveString(arg[1]);
        else
            root = "ManageEngine";
        if(arg.length > 2 && arg[2] != null)
            dirLocation = services.resolveString((arg[2].trim()));
        else
            dirLocation = "";
        // The fields outlive a single call, so without this reset a true flag from an earlier call
        // would still apply to a call that has no fourth argument.
        ignorecase_check = false;
        if(arg.length > 3 && arg[3] != null){
            String case_flag = arg[3].trim();
            case_flag = services.resolveString(case_flag);
            // The Boolean(String) constructor is true only for "true" in any letter case, so "yes"
            // or "1" gives false.
            ignorecase_check = new Boolean(case_flag).booleanValue();
        }
        if(command.equals("home"))
            return ResolveHome();
        if(command.equals("location"))
        {
            // location and head read the install location fresh on each call rather than reusing
            // one from an earlier call.
            insLocation = services.resolveString("$P(installLocation)");
            return ResolveLocation(insLocation);
        }
        if(command.equals("head"))
        {
            insLocation = services.resolveString("$P(installLocation)");
            return ResolveHead();
        }
        if(command.equals("drive"))
            return ResolveDrive();
        if(command.equals("split"))
            return ResolveSplit();
        else
            return command;
    }
    public void initialize(WizardServices svc)
    {
        services = svc;
    }
    private boolean isWindowsPlatform()
    {
        String win = "Windows";
        String os = System.getProperty("os.name");
        if(os != null && os.startsWith(win))
            return true;
        else
            return false;
    }
    /**
     * Returns an empty string when no third argument was given, and otherwise applies the location
     * rule to that argument.
     */
    private String ResolveSplit()
    {
        String result = "";
        if(dirLocation !=null && dirLocation.length() > 0)
        {
            result = ResolveLocation(dirLocation);
        }
        return result;
    }
    /**
     * Returns the root name only when the install location does not already end in it. For
     * example, with root "ManageEngine", "/opt/ManageEngine" gives "" and "/opt" gives
     * "ManageEngine".
     */
    private String ResolveHead()
    {
    	String result = "";
        String dirName = "";
        if(ignorecase_check)
        {
            dirName = new File(insLocation).getName();
	        if(dirName.equalsIgnoreCase(root))
	        	result = "";
	        else
	        	result = root;
        }
        else
        {
        	 dirName = new File(insLocation).getName();
	        if(dirName.equals(root))
	        	result = "";
	        else
	        	result = root;

        }
    	
    	
        return result;
    }
    /**
     * On non-Windows systems the result is user.home, a separator and root, so "/home/u" becomes
     * "/home/u/ManageEngine". On Windows the resolved $D(install) value takes the place of
     * user.home.
     */
    private String ResolveHome()
    {
        boolean isWindows = isWindowsPlatform();
        char FS = File.separatorChar;
        String home = System.getProperty("user.home");
        if(isWindows)
        {
        	home = services.resolveString("$D(install)");
        }
        return home + FS + root;
    }
    /**
     * Removes a trailing root directory from the path. With root "ManageEngine",
     * "/opt/ManageEngine" gives "/opt" and "/opt/app" comes back unchanged. A bare "ManageEngine"
     * has no parent, so it gives "".
     */
    private String ResolveLocation(String path)
    {
        String result = "";
        String dirName = "";
        File f = new File(path);
        if(ignorecase_check)
        {
            dirName = f.getName();
            if(dirName.equalsIgnoreCase(root))
            {
                String parent = f.getParent();
                if(parent != null)
                    result = parent;
                else
                    result = "";
            }
            else
                result = path;
        }
        else
        {
            dirName = f.getName();
            if(dirName.equals(root))
            {
                String parent = f.getParent();
                if(parent != null)
                    result = parent;
                else
                    result = "";
            }
            else
                result = path;
        }
        return result;
    }
    /**
     * Builds a drive path from the first character of the resolved $D(install) string, so a value
     * starting with "D" gives "D:\ManageEngine" under a backslash separator. An empty resolved
     * string makes charAt throw, and invoke turns that into a logged empty result.
     */
    private String ResolveDrive()
    {
        char FS = File.separatorChar;
        String dir = services.resolveString("$D(install)");
        String driveLetter = "" + dir.charAt(0);
        String drive = driveLetter + ":";
	drive = drive + FS + root;
        return drive;
    }
}
