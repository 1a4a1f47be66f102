package com.adventnet.ismp.beans;

import com.installshield.util.StringResolverException;
import com.installshield.wizard.service.ServicesDependentStringResolverMethod;
import com.installshield.wizard.service.WizardServices;

import java.io.File;

/**
 * String resolver "C". The fields hold state from the most recent invoke call and are reassigned
 * on each call before dispatch.
 */
public class CustomResolver extends ServicesDependentStringResolverMethod
{
  /*
   * String resolver method "C": resolves home, location, head, drive and
   * split values relative to a root directory name.
   */
  private String ErrMsg = "Error in Custom String Resolver";
  private WizardServices services = null;
  private String root = "";
  private String insLocation = "";
  private String dirLocation = "";
  private boolean ignorecase_check = false;

  public String getName()
  {
    return "C";
  }

  /**
   * Any exception from validation or resolution is logged and turned into an empty string, so
   * callers of the resolver never see a throw.
   */
  public String invoke(String[] args)
  {
    try
    {
      return invokeWithValidation(args);
    }
    catch (Exception e)
    {
      services.logEvent(this,"err",e);
      e.printStackTrace();
      return "";
    }
  }

  public String invokeWithValidation(String[] args) throws StringResolverException
  {
    String CallingMethod="";
    if((args.length)==0)
    {
      services.logEvent(this,"err","No Argument in Custom String Resolver");
      return CallingMethod;
    }
    // The dispatch below compares exact lowercase names, so any other value, such as "HOME", falls
    // through and comes back as resolved.
    CallingMethod = services.resolveString(args[0]);//HOME,LOCATION,HEAD,DRIVE,SPLIT

    if(args.length>1 && args[1]!=null)
      root = services.resolveString(args[1]); // AdventNet
    else
      root="AdventNet";
    if(args.length>2 && args[2]!=null)
      dirLocation=services.resolveString(args[2].trim());// $DIR(path) in the case of str types
    else
      dirLocation="";
    // With fewer than four arguments case is not ignored.
    ignorecase_check=false;
    if(args.length>3)
    {
		if(args[3]!=null)
		{
		  String comp=services.resolveString(args[3].trim()); //$B(check) in the case of bool types
		  ignorecase_check=new Boolean(comp); // converts the resolve string to boolean
		}
    }

    if(CallingMethod.equals("home"))
     return ResolveHome();
    else if(CallingMethod.equals("location"))
    {
    	// Install location is read again on every call, so a change made earlier in the wizard is
    	// picked up.
    	insLocation=services.resolveString("$P(installLocation)");
    	return ResolveLocation(insLocation);
    }
    else if(CallingMethod.equals("head"))
    {
    	insLocation=services.resolveString("$P(installLocation)");
		return ResolveHead();
    }
    else if(CallingMethod.equals("drive"))
     return ResolveDrive();
    else if(CallingMethod.equals("split"))
      return ResolveSplit();
    //if none of the above then return the CallingMethod as it is
    return CallingMethod;
  }
  public void initialize(WizardServices services) // To get the WizardServices Object
  {
    this.services=services;
  }
  /*
   *This method checks whether the OS is windows or not
   *@return true If the OS is Windows or else false
   */
  private boolean isWindowsPlatform()
  {
    String prefix="Windows";
    String OS=System.getProperty("os.name");
    if((OS!=null)&&(OS.startsWith(prefix)))
      return true;
    else
      return false;
  }
  private String ResolveSplit()
  {
     if(dirLocation!=null && dirLocation.length()>0)
    {
      return ResolveLocation(dirLocation);
    }
    return "";
  }
  private String ResolveHead()
  {
    // Returns "" when the install path already ends in root, otherwise root. For example,
    // ".../AdventNet" gives "" and ".../apps" gives "AdventNet".
    String DirName=new File(insLocation).getName(); // last element of the install path
    if(ignorecase_check) // ignoring case
    {
      if(DirName.equalsIgnoreCase(root)) // check whether the filename is same as root
        return "";
      else
       return root;
     }
    else // case will not be ignored
    {
      if(DirName.equals(root)) // check whether the filename is same as root
        return "";
      else
       return root;
     }
  }

  /**
   * Windows uses the $D(install) directory and other systems use user.home. For example, "/home/u"
   * with root "AdventNet" gives "/home/u/AdventNet".
   */
  private String ResolveHome()
  {
    boolean isWindows=isWindowsPlatform();
    String home="",userHome=System.getProperty("user.home"),FS=File.separator; // assign users home to userHome and FS
    if(isWindows)
      home=services.resolveString("$D(install)");
    else
      home=userHome;
    return home+FS+root;

  }

  /**
   * Strips a trailing root element. For example, "/opt/AdventNet" gives "/opt" and "/opt/apps" is
   * returned unchanged. A bare name with no parent, such as "AdventNet", gives "".
   */
  private String ResolveLocation(String path) // path will be given as arg
  {
    File dir = new File(path); // create a file object
    String dir_str = dir.getName();  // extract the filename from the object
    if(ignorecase_check) // ignoring case
    {
      if(dir_str.equalsIgnoreCase(root))//FileName and root combination
      {
        String parent=dir.getParent();
        if(parent!=null)//Incase of "/" don't return null value
          return parent;
        else
          return "";
      }
      else // root is not in the path
        return path;
    }
    else // case will not be ignored
    {
      if(dir_str.equals(root))//FileName and root combination
      {
        String parent=dir.getParent();
        if(parent!=null)
          return parent;
        else
          return "";
      }
      else // root is not in the path
        return path;
    }

  }
  private String ResolveDrive() // windows platform
  {
    String installLocation=services.resolveString("$D(install)");
    // The first character of the install directory is taken as the drive letter. For example,
    // "C:\Program Files" gives "C:\AdventNet".
    String InstalledDrive=""+installLocation.charAt(0);
    return InstalledDrive+":"+File.separator+root;
  }

}
