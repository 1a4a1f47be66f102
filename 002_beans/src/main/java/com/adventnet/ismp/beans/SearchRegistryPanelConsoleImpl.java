/*
 * Shows the registry panel's found paths as a single-choice console list, with the first entry
 * preselected, and stores the chosen entry back on the panel as its selected path.
 */
package com.adventnet.ismp.beans;

import com.installshield.util.TTYDisplay;
import com.installshield.wizard.console.ConsoleChoice;
import com.installshield.wizard.console.DefaultConsoleWizardPanelImpl;

public class SearchRegistryPanelConsoleImpl extends DefaultConsoleWizardPanelImpl
{
	protected void consoleInteraction(TTYDisplay display)
	{
		SearchRegistryPanel panel = (SearchRegistryPanel)getPanel();
		java.util.Vector pathVector = panel.getPathVector(); 
		// With a null or empty list nothing is shown, and the selected path keeps its earlier
		// value.
		if ( pathVector != null && pathVector.size() > 0 )
		{
			String paths[] = (String [])pathVector.toArray(new String [] {});
			final ConsoleChoice choice = new ConsoleChoice( paths );
			choice.setMultiSelect(false);
			choice.setSelected(0);
			choice.consoleInteraction( display );
			System.out.println(choice.getSelectedItem());
			panel.setSelectedPath(choice.getSelectedItem());
		}
	} 
}
