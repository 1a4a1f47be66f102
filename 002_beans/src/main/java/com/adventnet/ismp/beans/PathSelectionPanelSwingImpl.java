package com.adventnet.ismp.beans;

public class PathSelectionPanelSwingImpl extends com.installshield.wizardx.panels.UserInputPanelSwingImpl 
{
	
		  /**
	     * This method gets called when the bean is instantiated on the Installshield
       * object tree in the ISDE visual tree
       * builder.
       *
       * @param builder Used to query the environment for services and classes.	     
             */
public void build( com.installshield.wizard.WizardBuilderSupport builder )
 {
							
	try {
		
	 		super.build( builder );
	 		// Registers the base Swing implementation class with the builder. Any failure here
	 		// is logged and cancels the build.
	 		builder.putClass( "com.installshield.wizardx.panels.UserInputPanelSwingImpl" );	 
			
		} catch (Exception e) {
			builder.logEvent( this, "err", e );
			builder.setBuildCanceled( true );
		}
	}	
}
