/*
 * Exercises PathSelectionPanel, which checks that a typed home holds the file named by
 * setFileName; SearchRegistryPanel, which reads registry keys from the text file named by the
 * registryFile property and keeps the versions that pass its policy; and
 * SetWinShortPathWizardAction. Each input string is a script of answers, one line for each prompt,
 * in the order the console asks them.
 */
package com.adventnet.ismp.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.installshield.wizard.Wizard;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the wizards on the console, the user's answers given as standard input.
 */
public class Beans002Test
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * System.in is replaced before run, so the console reads this text.
	 */
	private static boolean run(Wizard wizard, String input) throws Exception
	{
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		return wizard.run(new String[] {"-console"});
	}

	/**
	 * Creates temp/jdk/bin/java, so a home of temp/jdk holds "bin/java"; the given home goes into
	 * the panel's second field.
	 */
	private PathSelectionPanel pathWizard(Wizard wizard, String home) throws Exception
	{
		temp.newFolder("jdk", "bin");
		temp.newFile("jdk/bin/java");
		PathSelectionPanel panel = new PathSelectionPanel();
		panel.setFileName("bin/java");
		panel.getFields()[1].setValue(home);
		wizard.add("path", panel);
		return panel;
	}

	@Test
	public void pathHoldingTheFileMovesOn() throws Exception
	{
		Wizard wizard = new Wizard();
		PathSelectionPanel panel = pathWizard(wizard, temp.getRoot() + "/jdk");
		assertTrue(run(wizard, "\n"));
		assertEquals(0, panel.getSearchBit());
	}

	@Test
	public void wrongPathStaysOnOkAndMovesOnSearch() throws Exception
	{
		Wizard wizard = new Wizard();
		PathSelectionPanel panel = pathWizard(wizard, temp.getRoot().getPath());
		// The bit starts at 0, so the 1 asserted below can only come from choosing Search.
		panel.setSearchBit(0);
		// Next, Ok: stays; Next, Search: moves on.
		assertTrue(run(wizard, "\n1\n\n2\n"));
		assertEquals(1, panel.getSearchBit());
	}

	@Test
	public void emptyPathStaysOnNoAndMovesOnYes() throws Exception
	{
		Wizard wizard = new Wizard();
		PathSelectionPanel panel = pathWizard(wizard, " ");
		// For a blank home, "2" answers No and stays on the panel, and "3" cancels, so run returns
		// false.
		assertFalse(run(wizard, "\n2\n3\n"));
		wizard = new Wizard();
		panel = new PathSelectionPanel();
		wizard.add("path", panel);
		panel.setSearchBit(0);
		// A fresh panel with no home: "1" answers Yes, which moves on and sets the search bit.
		assertTrue(run(wizard, "\n1\n"));
		assertEquals(1, panel.getSearchBit());
	}

	@Test
	public void unknownDirectoryFieldCancelsTheBuild() throws Exception
	{
		Wizard wizard = new Wizard();
		pathWizard(wizard, "").setDirectoryFieldName("jdkHome");
		// A directory field name that no field holds cancels the build, so run returns false.
		assertFalse(run(wizard, "\n1\n"));
	}

	private SearchRegistryPanel registryWizard(Wizard wizard) throws Exception
	{
		File registry = temp.newFile("registry.txt");
		// Under A, 1.1 and 1.4 hold JavaHome values; under B, 1.3 does, but 1.5 holds only Other;
		// SOFTWARE\Missing has no section.
		Files.write(registry.toPath(), ("[HKEY_LOCAL_MACHINE\\SOFTWARE\\A\\1.1]\nJavaHome=/a11\n"
			+ "[HKEY_LOCAL_MACHINE\\SOFTWARE\\A\\1.4]\nJavaHome=/a14\n[HKEY_LOCAL_MACHINE\\SOFTWARE\\B\\1.3]\n"
			+ "JavaHome=/b13\n[HKEY_LOCAL_MACHINE\\SOFTWARE\\B\\1.5]\nOther=/b15\n").getBytes("UTF-8"));
		System.setProperty("registryFile", registry.getPath());
		SearchRegistryPanel panel = new SearchRegistryPanel();
		panel.setKey(new String[] {"SOFTWARE\\A", "SOFTWARE\\Missing", "SOFTWARE\\B"});
		panel.setSearchFailMessage("None found");
		wizard.add("search", panel);
		return panel;
	}

	@Test
	public void registryPathsOfAcceptedVersionsAreOffered() throws Exception
	{
		Wizard wizard = new Wizard();
		SearchRegistryPanel panel = registryWizard(wizard);
		assertTrue(run(wizard, "2\n\n"));
		// 1.1 fails the default version check and B\1.5 has no JavaHome, which leaves two paths;
		// the answer "2" selects the second path, /b13.
		assertEquals("[/a14, /b13]", panel.getPathVector().toString());
		assertEquals("/b13", panel.getSelectedPath());
	}

	@Test
	public void versionPolicies() throws Exception
	{
		SearchRegistryPanel panel = registryWizard(new Wizard());
		panel.setVersionCheckPolicy(SearchRegistryPanel.LESS_THAN);
		assertTrue(panel.isAcceptedVersion("1.1"));
		assertFalse(panel.isAcceptedVersion("1.2"));
		panel.setVersionCheckPolicy(SearchRegistryPanel.EQUALS);
		assertTrue(panel.isAcceptedVersion("1.2"));
		assertFalse(panel.isAcceptedVersion("1.4"));
		panel.setVersionCheckPolicy(SearchRegistryPanel.GREATER_THAN);
		assertTrue(panel.isAcceptedVersion("1.4.2"));
		assertFalse(panel.isAcceptedVersion("1.2"));
		panel.setUseCheckPolicy(false);
		assertTrue(panel.isAcceptedVersion("1.0"));
	}

	@Test
	public void noMatchStopsNext() throws Exception
	{
		Wizard wizard = new Wizard();
		SearchRegistryPanel panel = registryWizard(wizard);
		// No entry matches "9", so the list stays empty and the description becomes the fail
		// message.
		panel.setCheckWithVersion("9");
		// Next is refused, then the user cancels.
		assertFalse(run(wizard, "1\n3\n"));
		assertEquals("None found", panel.getDescription());
		assertEquals("[]", panel.getPathVector().toString());
	}

	@Test
	public void shortPathOfAnExistingPath() throws Exception
	{
		Wizard wizard = new Wizard();
		// The space in the name gives the short form PROGRA~1.
		File dir = temp.newFolder("Program Files");
		SetWinShortPathWizardAction action = new SetWinShortPathWizardAction();
		action.setLongPath(dir.getPath());
		wizard.add("shortPath", action);
		assertTrue(run(wizard, ""));
		assertTrue(action.getShortPath(), action.getShortPath().endsWith(File.separator + "PROGRA~1"));
		action.setLongPath(dir.getPath() + "/Not There");
		assertTrue(run(wizard, ""));
		// A path that does not exist is given back unchanged.
		assertEquals(dir.getPath() + "/Not There", action.getShortPath());
	}

	@Test
	public void emptyLongPathCancelsTheBuild() throws Exception
	{
		Wizard wizard = new Wizard();
		SetWinShortPathWizardAction action = new SetWinShortPathWizardAction();
		wizard.add("shortPath", action);
		// No long path cancels the build, and the short path stays "".
		assertFalse(run(wizard, ""));
		assertEquals("", action.getShortPath());
	}
}
