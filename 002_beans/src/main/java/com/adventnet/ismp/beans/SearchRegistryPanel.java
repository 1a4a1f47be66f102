package com.adventnet.ismp.beans;

import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.platform.win32.Win32RegistryService;
import com.installshield.wizard.service.ServiceException;

/**
 *<p>
 * This class searches for the provided keys and gets the value for the supplied value name.
 */

public class SearchRegistryPanel extends WizardPanel
{      
	/**
	 * setHive accepts any int without checking the range 1 to 5.
	 */
	private int hive = HKEY_LOCAL_MACHINE;	
	private String[] key = new String[1];
	private String valueName;	
	private String checkWithVersion;
	private int versionCheckPolicy;
	private boolean useCheckPolicy;
	private String searchFailMessage;
	private String selectedPath;
	private boolean showNextButton;
	private String searchSucMessage;
	
	private java.util.Vector captionVector;

	
	/**
	 * Used to specify version key comparision 
	 */
	 public static final int LESS_THAN = 0;
	 public static final int LESS_THAN_OR_EQUAL = 1;
	 public static final int EQUALS = 2;
	 public static final int GREATER_THAN_OR_EQUAL = 3;
	 public static final int GREATER_THAN = 4;
	/**
	* Specifies the hive keys.
	* Defaulted to HKEY_LOCAL_MACHINE
	*/
	public static final int HKEY_CLASSES_ROOT				= 1;
	public static final int HKEY_CURRENT_CONFIG				= 2;
	public static final int HKEY_CURRENT_USER				= 3;
	public static final int HKEY_LOCAL_MACHINE				= 4;
	public static final int HKEY_USERS						= 5;
	
	/**
	* Constructor of the panel
	*/
	public SearchRegistryPanel() 
	{       
		super();
		key[0] = "SOFTWARE\\JavaSoft\\Java Development Kit";
		valueName = "JavaHome";
		checkWithVersion = "1.2";
		// By default only subkeys named "1.2" or later in string order are kept.
		versionCheckPolicy = GREATER_THAN_OR_EQUAL;
		useCheckPolicy = true;
		searchFailMessage = "";
		searchSucMessage = "";
		selectedPath = "";
	        captionVector = null;
	}

	/**
	* Sets the message to be displayed when a path is found.	
	*/
	public void setSearchSucMessage(String s)
	{
		searchSucMessage = s;
	}

	/**
	* Returns the  message to be displayed when a path is found.	
	*/

	public String getSearchSucMessage()
	{
		return searchSucMessage;
	}
	/**
	* Sets the Hive key where the value is expected to be found.	
	* By default it is set to HKEY_LOCAL_MACHINE
	*/
	public void setHive(int i)
	{
		hive = i;
	}
	/**
	* Gets the hive key.
	* 
	*/
	public int getHive()
	{
		return hive;
	}
	/**
	* Set the keys to search in the registry.
	*/
	public void setKey(String[] s)
	{
		key = s;
	}
	/**
	* Returns the keys that are set for searching the registry.
	*/
	public String[] getKey()
	{
		return key;
	}		
	/**
	* Sets the value name to be retreived from the registry.
	*/
	public void setValueName(String s)
	{
		valueName = s;
	}
	/**
	* Returns the value name for which the method is searching in the registry.
	*/
	public String getValueName()
	{
		return valueName;
	}
	/**
	* Sets the check version	
	*/
	public void setCheckWithVersion(String s)
	{
		checkWithVersion = s;
	}
	/**
	* Returns the check version
	*/
	public String getCheckWithVersion()
	{
		return checkWithVersion;
	}
	/**
	* Set the kind of comparison need to be done while checking version key .
	*/
	public void setVersionCheckPolicy(int i)
	{
		versionCheckPolicy = i;
	}
	/**
	* gets the type of comparison need to be done while checking version key.
	*/
	public int getVersionCheckPolicy()
	{
		return versionCheckPolicy;
	}
	/**
	* set true if need to do version check while searching
	*/
	public void setUseCheckPolicy(boolean b)
	{
		useCheckPolicy = b;
	}
	/**
	* Returns true if need to do version check while searching
	*/
	public boolean isUseCheckPolicy()
	{
		return useCheckPolicy;
	}
	/**
	* Sets the message to be displayed when a no requested registry values are found.
	* 
	*/
	public void setSearchFailMessage(String s)
	{
		searchFailMessage = s;
	}
	/**
	* Returns the message to be displayed when the searh fails.
	*/
	public String getSearchFailMessage()
	{
		return searchFailMessage;
	}
	/**
	* Set the selected path through the UI.
	*/ 
	public void setSelectedPath (String s)
	{
		selectedPath = s;
	}
	/**
	* returns the path which the user selects through the UI.
	*/
	public String getSelectedPath()
	{
		return selectedPath;
	}
	
	/**
	* Sets the vector containin the list of selected paths.
	*/
	protected void setPathVector(java.util.Vector vector)
	{
		captionVector = vector;
		// Fires propertyChanged so the Swing view rebuilds its radio buttons from the new vector.
		propertyChanged("pathVector");
	}
	/**
	* Returns the  vector containin the list of selected paths.
	*/
	protected java.util.Vector getPathVector()
	{
		return captionVector;
	}
	
	  /**
     * This method gets called when the bean is instantiated on the Installshield
     * object tree in the ISDE visual tree builder.
     *
     * @param builder Used to query the environment for services and classes.     
     */
	 public void build( com.installshield.wizard.WizardBuilderSupport builder )
	  {
	   	 	
	   	try 
		{
			super.build( builder );	 
			builder.putRequiredService("win32RegistryService");
		} 
	        catch (Exception e) 
		{
			builder.logEvent( this, "err", e );
			builder.setBuildCanceled( true );
		}
	  }	
	/**
	*  Hook for adding functionality to be executed immediately before this panel 
	* is displayed to the user. 
	*/
	public boolean queryEnter( com.installshield.wizard.WizardBeanEvent event )
	{
		// The result is kept because entered() reapplies it. Next is stopped when no path was
		// found.
		showNextButton = checkRegistryValues();
		
		if ( !showNextButton )
		{
			String s = resolveString(searchFailMessage);
			logEvent ( this,"msg1",s);
			setDescription(s);
		}
		else
		{
			setDescription(resolveString(searchSucMessage));
		}
		getWizard().getUI().setStopped( !showNextButton );
		return true;

	}
/**
	* Handles events that occur when the user navigates to this panel.
	*/
	public boolean entered( com.installshield.wizard.WizardBeanEvent event )
	{
		// Relies on queryEnter having set showNextButton before this runs.
		event.getUserInterface().setStopped( !showNextButton );
		return super.entered( event );
	}
	/**
	*<p>
	* Method to check the registry keys and its corresponding values.
	*/
	public boolean checkRegistryValues()
	{
		java.util.Vector pathVector = new java.util.Vector();
		String[] possibleKeyIds = null;
	
		Win32RegistryService win32RegistryService;
	
		try
		{
			win32RegistryService = (Win32RegistryService)getService( "win32RegistryService" );
	
		}catch( ServiceException e ){
			logEvent(this,"err","Exception while accessing registry service");
			logEvent(this,"err",e);
			return false;
		}
	
		// A null or empty key array, or a blank valueName, returns false and leaves the path
		// vector unchanged.
		if ( key != null && key.length > 0 )
		{
			String resolvedValueName = resolveString(valueName);
			if ( resolvedValueName != null && resolvedValueName.trim().length() > 0 )
			{
				try
				{
					for ( int index = 0;index < key.length;index ++ )
					{
						String resolvedKey = resolveString(key[index]);
						// Blank keys are logged and skipped, and the remaining keys are still
						// searched.
						if ( resolvedKey == null || resolvedKey.trim().length() == 0 )
						{
							logEvent(this,"err","No Key value provided at index " + index +
								" (" + key[index] + ")");
							continue;
						}
	
						boolean check = win32RegistryService.keyExists(hive,resolvedKey);
						if ( !check )
						{
							logEvent(this,"err","No such key " + resolvedKey);
							continue;
						}
	
						try
						{
							// Each subkey name is taken as a version and checked with
							// isAcceptedVersion.
							possibleKeyIds = win32RegistryService.getSubkeyNames(hive,resolvedKey);
	
						}catch(Exception e1) {
							possibleKeyIds = null;
							logEvent(this,"err","Exception while accessing the sub keys");
							logEvent(this,"err",e1);
							continue;
						}
	
						if ( possibleKeyIds == null || possibleKeyIds.length == 0 )
						{
							logEvent(this,"dbg","No sub Keys found for " + resolvedKey);
							continue;
	
						}else {
							// caption is indexed like possibleKeyIds, so caption[a] belongs to
							// subkey possibleKeyIds[a]. A failed read leaves "" there, which the
							// filter below drops.
							String caption[] = new String[possibleKeyIds.length];
							for ( int i = 0;i < possibleKeyIds.length;i++ )
							{
								try{
									caption[i] = new String(win32RegistryService.getStringValue( hive,
											resolvedKey + "\\" + possibleKeyIds[i],resolvedValueName,true));
								}catch(Exception e){
									caption[i] = "";
									logEvent(this,"dbg","Exception while accessing " + resolvedKey +
										"\\" + possibleKeyIds[i]+ " : " + resolvedValueName);
									logEvent(this,"dbg",e);
									continue;
								}
							}
							for ( int a = 0;a < caption.length;a++ )
							{
								// Keeps non-blank paths not yet seen whose subkey passes the
								// version check. Order follows key order, then subkey order.
								if ( caption[a] != null && caption[a].trim().length() > 0  && 
								!pathVector.contains(caption[a]) && isAcceptedVersion(possibleKeyIds[a]))
								{
									pathVector.addElement(caption[a]);
								}
							}
						}
					}
				} catch ( ServiceException e ){
					logEvent(this,"err",e);
					return false;
				} finally {
					// Runs even when a ServiceException ends the search, so the view shows
					// whatever was found up to that point.
					setPathVector(pathVector);
				}
				if ( pathVector.size() == 0 )
				{
					logEvent(this,"dbg","No value set for the value name " + resolvedValueName);
					return false;
				}
				return true;
			}
			else
			{
				logEvent(this,"err","ValueName cannot be null");
				return false;
			}
		}
		else
		{
			logEvent(this,"err","Key cannot be null");
			return false;
		}
	}
	
	/**
	*  Method to check the version key of the registry
	*/
	public boolean isAcceptedVersion(String version)
	{
		boolean result = true;
		String resolvedVersion = resolveString(checkWithVersion);
		// With no version to compare, every subkey is accepted.
		if ( resolvedVersion == null || resolvedVersion.trim().length() == 0 )
		{
			logEvent(this,"dbg","Version to be compared is not provided");
			return true;
		}
		// When useCheckPolicy is false, the result stays true for every version.
		if ( useCheckPolicy )
		{
			try
			{
				// Comparison uses case-insensitive string order, not numbers, e.g. "1.4.2" >=
				// "1.2" holds. A policy outside 0 to 4 matches no case and accepts everything.
				switch(versionCheckPolicy)
				{
					case LESS_THAN:
						result = ( version.compareToIgnoreCase(resolvedVersion) < 0);
						break;
	
					case LESS_THAN_OR_EQUAL:
						result = ( version.compareToIgnoreCase(resolvedVersion) <= 0);
						break;
					case GREATER_THAN:
						result = ( version.compareToIgnoreCase(resolvedVersion) > 0);
						break;
	
					case GREATER_THAN_OR_EQUAL:
						result = ( version.compareToIgnoreCase(resolvedVersion) >= 0);
						break;
	
					case EQUALS:
						result = ( version.compareToIgnoreCase(resolvedVersion) == 0);
						break;
	
				}
			}catch(Exception e){
				logEvent(this,"dbg",e);
				return false;
			}
		}
		return result;
	}
}
