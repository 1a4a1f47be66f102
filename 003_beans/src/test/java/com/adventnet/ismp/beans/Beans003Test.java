/*
 * Checks CustomResolver against another set of install properties, and checks that
 * ReadConfForFileRemovalWizardAction deletes the paths listed in its conf file, taken relative to
 * installLocation, and nothing else.
 */
package com.adventnet.ismp.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.installshield.wizard.Wizard;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Beans003Test
{
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void resolverCommandsWithThisModulesRoot()
	{
		Wizard wizard = new Wizard();
		wizard.getServices().putStringResolverMethod(new CustomResolver());
		System.setProperty("installLocation", "/opt/AdventNet");
		System.setProperty("install", "C:\\Program Files");
		assertEquals("/opt", wizard.getServices().resolveString("$C(location)"));
		assertEquals("", wizard.getServices().resolveString("$C(head)"));
		// With no name argument, drive joins the drive of "install" with "AdventNet", where
		// Beans001Test's $C(drive,App) gave "App".
		assertEquals("C:" + File.separator + "AdventNet", wizard.getServices().resolveString("$C(drive)"));
		assertEquals(System.getProperty("user.home") + File.separator + "AdventNet", wizard.getServices().resolveString("$C(home)"));
		// The fourth argument "true" lets "adventnet" match "ADVENTNET", leaving "/x".
		assertEquals("/x", wizard.getServices().resolveString("$C(split,adventnet,/x/ADVENTNET,true)"));
	}

	@Test
	public void listedFilesAndDirectoriesAreRemoved() throws Exception
	{
		File install = temp.newFolder("install");
		new File(install, "logs/old").mkdirs();
		new File(install, "logs/old/a.log").createNewFile();
		new File(install, "bin").mkdirs();
		new File(install, "bin/run.sh").createNewFile();
		new File(install, "bin/keep.sh").createNewFile();
		File conf = temp.newFile("remove.conf");
		// One path on each line: "logs" removes the whole tree, including logs/old/a.log, and
		// bin/keep.sh stays because it is not listed.
		Files.write(conf.toPath(), "logs\nbin/run.sh\n".getBytes("UTF-8"));
		// The action takes the install root from this property, so it must be set before run.
		System.setProperty("installLocation", install.getPath());
		Wizard wizard = new Wizard();
		ReadConfForFileRemovalWizardAction action = new ReadConfForFileRemovalWizardAction();
		action.setConfFileName(conf.getPath());
		wizard.add("removal", action);
		assertTrue(wizard.run(new String[] {"-console"}));
		assertFalse(new File(install, "logs").exists());
		assertFalse(new File(install, "bin/run.sh").exists());
		assertTrue(new File(install, "bin/keep.sh").exists());
	}

	@Test
	public void emptyConfFileNameCancelsTheBuild() throws Exception
	{
		Wizard wizard = new Wizard();
		wizard.add("removal", new ReadConfForFileRemovalWizardAction());
		// With no conf file name, the build is canceled and run returns false.
		assertFalse(wizard.run(new String[] {"-console"}));
	}
}
