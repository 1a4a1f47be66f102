/*
 * Checks OneClickWelcomePanel, whose back button carries the action command "OCI" on the welcome
 * page. Using it sets the one-click flag and moves on. Returning to the panel, or a console run
 * without choosing it, clears the flag.
 */
package com.adventnet.ismp.beans;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.panels.TextDisplayPanel;

import java.io.ByteArrayInputStream;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class Beans004Test
{
	/**
	 * A second panel gives the one-click move somewhere to land.
	 */
	private static Wizard wizard(OneClickWelcomePanel welcome)
	{
		Wizard wizard = new Wizard();
		welcome.setText("Welcome");
		wizard.add("welcome", welcome);
		wizard.add("next", new TextDisplayPanel());
		return wizard;
	}

	@Test
	public void swingOneClickMovesOnAndBackWorksAfter() throws Exception
	{
		OneClickWelcomePanel welcome = new OneClickWelcomePanel();
		Wizard wizard = wizard(welcome);
		boolean[] finished = new boolean[2];
		Thread run = new Thread(() -> {
			try
			{
				finished[1] = wizard.run(new String[0]);
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
			finished[0] = true;
		});
		run.start();
		SwingUtilities.invokeAndWait(await(wizard, "OCI")::doClick);
		// The back button reading "< Back" shows that the wizard has reached the second panel.
		JButton back = await(wizard, "< Back");
		assertTrue(welcome.isOneClick());
		SwingUtilities.invokeAndWait(back::doClick);
		await(wizard, "OCI");
		// Going back into the welcome panel clears the flag.
		assertFalse(welcome.isOneClick());
		SwingUtilities.invokeAndWait(((SwingWizardUI) wizard.getUI()).getNavigationController().cancel()::doClick);
		run.join(5000);
		assertTrue(finished[0]);
		assertFalse(finished[1]);
	}

	/**
	 * Polls only the back button, every 10 ms up to about 5 seconds; getUI is null until run has
	 * created the UI.
	 */
	private static JButton await(Wizard wizard, String command) throws Exception
	{
		for (int i = 0; i < 500; i++, Thread.sleep(10))
		{
			SwingWizardUI ui = (SwingWizardUI) wizard.getUI();
			if (ui != null && command.equals(ui.getNavigationController().back().getActionCommand()))
				return ui.getNavigationController().back();
		}
		throw new AssertionError("No back button " + command);
	}


	@Test
	public void consoleChoice() throws Exception
	{
		OneClickWelcomePanel welcome = new OneClickWelcomePanel();
		// "1" picks one click, and the empty lines answer the remaining prompts.
		System.setIn(new ByteArrayInputStream("1\n\n\n".getBytes("UTF-8")));
		assertTrue(wizard(welcome).run(new String[] {"-console"}));
		assertTrue(welcome.isOneClick());
		System.setIn(new ByteArrayInputStream("\n\n\n".getBytes("UTF-8")));
		// The same panel object is reused, so the false below shows that a run without the choice
		// resets the flag.
		assertTrue(wizard(welcome).run(new String[] {"-console"}));
		assertFalse(welcome.isOneClick());
	}
}
