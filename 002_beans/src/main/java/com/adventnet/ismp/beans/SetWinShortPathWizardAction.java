package com.adventnet.ismp.beans;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.platform.win32.Win32Service;

/**
 * SetWinShortPathWizardAction
 * This wizard action can be used to convert a Windows path that has spaces in it or isn't in 8.3 format to the short path equivalent.
 * To use, specify a long path attribute. The shortPath will be set as the short path to the long path (if translation succeeds).
 */
public class SetWinShortPathWizardAction extends WizardAction
{
	private String longPath = "";
	private String shortPath = "";

    /**
     * Creates a new SetWinShortPathWizardAction
     */
    public SetWinShortPathWizardAction()
    {
    }
  
    public void setShortPath(String newVal)
    {
        shortPath = newVal;
    }
  
    public String getShortPath()
    {
        return shortPath;
    }

  /**
   * 
   * @param newVal the path to translate to its short format
   */
  public void setLongPath(String newVal)
  {
		longPath = newVal;
  }
  
  public String getLongPath()
  {
    return longPath;
  }
  
    public void build(WizardBuilderSupport builder)
    {
        try
        {      
            // Only the unresolved value is checked here. An expression that resolves to empty
            // passes and gives an empty shortPath in execute.
            if((longPath==null) || (longPath.trim().length()==0) )
            {
                throw( new Exception("longPath cannot be null"));		    
            }	        
            builder.putRequiredService( "win32Service" );         
            super.build( builder );
        }
        catch( Exception e )
        {
            builder.logEvent( this, "err", e );
            builder.setBuildCanceled( true );
        }
    }  
      
  /**
   * execute
   * Resolves the long path and stores its short form in shortPath.
   * 
   */
 public void execute( com.installshield.wizard.WizardBeanEvent event ) 
  {   
  	final String resolved = resolveString(longPath);
		String result = "";
		// shortPath is always overwritten, with "" when longPath resolves to null or blank.
		if (resolved != null)
		{
			result = resolved.trim();
			if (result.length()>0)
			{
				// if file exists then convert to short path name
		    try
		    {
	        java.io.File f = new java.io.File( result );
	        // A path that does not exist is stored trimmed but not shortened, as is a path whose
	        // conversion throws.
	        if( f.exists() )
	        {
	          result = ((Win32Service)getServices().getService("win32Service")).getShortPath(result);
	        }
	      } 
	      catch( Exception e )
	      {
		      logEvent(this, "err", e);
		      e.printStackTrace();
	      }
			}
		}
		this.shortPath = result;
  }
}
