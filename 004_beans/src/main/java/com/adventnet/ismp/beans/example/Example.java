package com.adventnet.ismp.beans.example;

import com.adventnet.ismp.beans.OneClickWelcomePanel;
import com.installshield.wizardx.panels.TextDisplayPanel;
import com.installshield.wizard.Wizard;

/**
 * Does the host's part for 004_beans: a wizard of OneClickWelcomePanel and one more panel, in
 * Swing or, with -console, on the terminal.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Wizard wizard = new Wizard();
		OneClickWelcomePanel welcome = new OneClickWelcomePanel();
		welcome.setTitle("Welcome");
		welcome.setText("Welcome to the installer.\n\nOne Click Install installs with the default settings;"
			+ " a normal install lets you choose them.");
		TextDisplayPanel settings = new TextDisplayPanel();
		settings.setTitle("Settings");
		settings.setText("Here a normal install would ask for its settings.");

		wizard.add("welcome", welcome);
		wizard.add("settings", settings);
		wizard.run(args);
		System.out.println("One click: " + welcome.isOneClick());
		System.exit(0);
	}
}
