package com.adventnet.ismp.beans.example;

import com.adventnet.ismp.beans.PathSelectionPanel;
import com.adventnet.ismp.beans.SearchRegistryPanel;
import com.adventnet.ismp.beans.SetWinShortPathWizardAction;
import com.installshield.wizard.Wizard;

/**
 * Does the host's part for 002_beans: asks for a JDK home, searches the registry when auto search
 * was asked for, and converts the home the user ended up with to its short path. The settings
 * fileName and registryFile are system properties.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Wizard wizard = new Wizard();
		final PathSelectionPanel pathPanel = new PathSelectionPanel();
		pathPanel.setTitle("JDK home");
		pathPanel.setFileName("$P(fileName)");

		SearchRegistryPanel searchPanel = new SearchRegistryPanel();
		searchPanel.setTitle("Installed JDKs");
		searchPanel.setSearchSucMessage("Choose the JDK home:");
		searchPanel.setSearchFailMessage("No JDK was found in the registry.");

		// One action for a typed home and one for a chosen one; only one of them runs.
		SetWinShortPathWizardAction typed = new SetWinShortPathWizardAction();
		typed.setLongPath("$V(home)");
		SetWinShortPathWizardAction chosen = new SetWinShortPathWizardAction();
		chosen.setLongPath("$W(searchPanel.selectedPath)");

		wizard.add("pathPanel", pathPanel);
		wizard.add("searchPanel", searchPanel, () -> pathPanel.getSearchBit() == 1);
		wizard.add("typed", typed, () -> pathPanel.getSearchBit() == 0);
		wizard.add("chosen", chosen, () -> pathPanel.getSearchBit() == 1);
		if (wizard.run(args))
		{
			SetWinShortPathWizardAction action = pathPanel.getSearchBit() == 0 ? typed : chosen;
			System.out.println("searchBit: " + pathPanel.getSearchBit());
			System.out.println("path: " + action.resolveString(action.getLongPath()));
			System.out.println("shortPath: " + action.getShortPath());
		}
		System.exit(0);
	}
}
