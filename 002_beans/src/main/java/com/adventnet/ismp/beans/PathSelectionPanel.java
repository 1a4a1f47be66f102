package com.adventnet.ismp.beans;

import com.installshield.wizard.service.file.FileService;
import com.installshield.wizardx.panels.UserInputField;

/**
 * Panel with a label and a "home" field. On Next it checks that the chosen directory holds
 * fileName, or lets the user fall back to auto search, and reports the outcome through searchBit.
 */
public class PathSelectionPanel extends com.installshield.wizardx.panels.UserInputPanel
{
	/**
	 * Starts at 1 and stays 1 when auto search is wanted. Only validatePath sets it to 0, after
	 * the path is found.
	 */
	private int searchBit = 1;
	/**
	 * Must name a type 5 field among the panel fields, or build cancels. The default matches the
	 * field made in setDefaultFields.
	 */
	private String  directoryFieldName = "home";	
	private String fileName = "";	
	private UserInputField dirfield = null;
	
	/**
	* Constructor of the panel
	*/
	public PathSelectionPanel() 
	{       
		super();
		setDefaultFields();
	}
	/**
	* Sets the UserInputField.	
	*/
	private void setDefaultFields()
	{
		UserInputField [] ui = new UserInputField[2];
		ui[0] = new UserInputField();
		ui[0].setType(1);
		ui[0].setName("label");
		ui[0].setValue("Click Browse to select the JDK home or click Next for Auto Search");

		ui[1] = new UserInputField();
		// getRequiredField only accepts type 5 fields, so this field must keep type 5 to be found
		// by name.
		ui[1].setType(5);
		ui[1].setName("home");
		ui[1].setValue("");

		setFields(ui);
	}	
	
	/**
	* Sets the SearchBit .	
	*/
	public void setSearchBit(int i)
	{
		searchBit = i;
	}
	
	/**
	* Return the value of the searchBit .	
	*/
	public int getSearchBit()
	{
		return searchBit;
	}
	
	/**
	* Sets the directoryFieldName which contains the value of
	* the directory selected by the user
	*/
	public void setDirectoryFieldName(String s)
	{
		directoryFieldName = s;
	}
	/**
	* Returns the name of the field containing the value of the
	* directory selected by the user.
	*/
	public String getDirectoryFieldName()
	{
		return directoryFieldName;
	}
	/**
	* Sets the name of the file that should exists in the directory
	*/
	public void setFileName(String s)
	{
		fileName = s;
	}
	/**
	* returns the name of the file that should exists in the directory
	*/
	public String getFileName()
	{
		return fileName;
	}	
	/**
	* Registers the required service and checks the directory field.
	*/
       public void build(com.installshield.wizard.WizardBuilderSupport builder)
       {	
              try 
              {
                     super.build(builder);		                     
                     builder.putRequiredService("fileService");
		             // The name is checked unresolved here, while queryExit resolves it before
		             // looking it up.
		             if ( directoryFieldName == null || directoryFieldName.trim().length() == 0  )
			         {
				            throw(new Exception("directoryFieldName cannot be null"));					    
			         }         
			         if ( getRequiredField(directoryFieldName) == null )
			         {
				           throw(new Exception("No such DirectoryInputField: " + directoryFieldName ));
			         }	 
              }
			  catch (Exception e)
			  {
					builder.logEvent(this, "err", e);
					builder.setBuildCanceled(true);
			  }
	}
	
	/**
	*  Method to retreive the UserInputField which matches the given parameter
	*/
	protected UserInputField getRequiredField(String name)
	{
		UserInputField[] fields = getFields();
		UserInputField required_field = null;	
		if ( fields != null )
		{
			for (int index = 0;index < fields.length;index++ )
			{
				// The first match wins, so with duplicate names only the earliest type 5 field is
				// used.
				if ( fields[index].getType() == 5 && 
				fields[index].getName().equals(name) )
				{			
					required_field = fields[index];
					break;
				}
				
			}
		}
		else
		{
			logEvent(this,"dbg","No InputFields found");
			return null;
		}
		
		return required_field;
	}
	/**
	* Method to check whether the selected directory contains the provided file
	* <p>
	* If the file is not found, message would be displayed and the user would be asked 
	*	to select a file or to continue with Auto search.
	*/
	private boolean validatePath(String directory)
	{
		try
		{
			String path = "";
			String file_name = resolveString(fileName);
			
			
			// An empty fileName means only the directory itself must exist. Example: "C:\jdk" with
			// "bin\javac.exe" checks "C:\jdk\bin\javac.exe".
			if ( file_name != null && file_name.trim().length() != 0 )
			{
				path = directory + java.io.File.separator + file_name;
			}
			else
			{
				path = directory;
			}
		        		
			boolean file_status = ((FileService)getService("fileService")).fileExists(path);
			
			if ( file_status )
			{
				// 0 records that a valid path was given, so no auto search is needed.
				searchBit = 0;
				return true;
			}	
			else
			{
				String message = path + 
				" does not exists. Please select the correct folder name or Click Search for AutoSearch"; 
				
				String[] optionslist = {"&Ok","&Search"};
				Object userchoice = null;
				
				try
				{
					userchoice = getWizard().getServices().getUserInput("Message", message,optionslist,"&Ok");
				}
				catch(Exception e)
				{			
					logEvent(this, "dbg", e );
				}		
							
				// If the dialog failed, userchoice is null and the exception from trim is caught
				// below, so the panel stays.
				String selected = (String)userchoice;
					
				if ( selected.trim().equals("&Search") )
				{				
					// Choosing Search accepts the panel even though the path was not found.
					searchBit = 1;
				}	
				else
				{
					return false;
				}
			}
		}
		catch(Exception e)
		{
			logEvent(this,"dbg",e);
			return false;
		}
		return true;
	}
	/**
	* Method to handle the participate in wizard navigation
	* used to validate the entered value by the user.
	* <p>
	* If the value is empty message dialog is displayed asking whether
	* the user wants to go for auto search. If the user selects yes
	* its taken to the next panel otherwise it remains in the present
	*  panel. If its not empty the path would be validated by checking
	* for the supplied file(if any) within a directory.
	* If not a message would be displayed and if the user selects to go
	*  for Auto search its taken to the next panel.
	*/	
	public boolean queryExit(com.installshield.wizard.WizardBeanEvent event)
	{
		
		// Base field validation runs first, and its refusal keeps the user on this panel.
		if ( !super.queryExit(event) )
  		{
			return false;
  		}
		
		dirfield = getRequiredField(resolveString(directoryFieldName));
			
		if ( dirfield == null )
		{
			logEvent(this,"dbg","No such DirectoryField : " + 
			resolveString(directoryFieldName));
			// A missing field is treated as a request for auto search rather than a block.
			searchBit = 1;
			return true;
		}
			   
		String value = dirfield.getValue();
		value = value.trim();
		if ( value == null || value.length() == 0 )
		{		
			String question = "Do you want AutoSearch ?";	
			String[] optionslist = {"&Yes","N&o"};
			Object userchoice = null;
			
			try
			{
				userchoice = getWizard().getServices().getUserInput("Question", question,optionslist,"&Yes");
			}
			catch(Exception e)
			{
				System.out.println(e);
			}
			
			String selected = (String)userchoice;
			if ( selected != null && selected.trim().equals("&Yes") )
			{	
							
				searchBit = 1;
				return true;
			}
			else
			{
				return false;
			}				
		}
		else
		{
			// Returns true when the file exists or the user picks Search.
			return validatePath(value);
		}
	}
}
