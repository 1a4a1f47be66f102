/*
 * Joins a SendMailPanel and a SendMailWizardAction through shared field names: the panel gets one
 * UserInputField for each entry of names, and each action property is the matching "$V(...)"
 * string. The action's run condition reads the panel's skip flag when the wizard reaches the
 * action, so the action must be added after the panel.
 */
package com.adventnet.ismp.beans.example;

import com.adventnet.ismp.beans.CustomResolver;
import com.adventnet.ismp.beans.SendMailPanel;
import com.adventnet.ismp.beans.SendMailWizardAction;
import com.installshield.wizard.Wizard;
import com.installshield.wizardx.panels.UserInputField;

/**
 * Does the host's part for 001_beans: prints what each argument, such as "$C(location,App)",
 * resolves to, then runs a wizard of SendMailPanel and, unless it was skipped,
 * SendMailWizardAction on what was typed.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Wizard wizard = new Wizard();
		wizard.getServices().putStringResolverMethod(new CustomResolver());
		for (String arg : args)
			if (!arg.equals("-console"))
				System.out.println(arg + " -> " + wizard.getServices().resolveString(arg));

		final SendMailPanel panel = new SendMailPanel();
		panel.setTitle("Registration");
		panel.setDescription("Send us your contact details, or Skip.");
		// These names are the ones the action's setters refer to as $V(name), $V(mail) and so on;
		// renaming one here needs the same change below.
		String[] names = {"name", "mail", "phone", "company", "country"};
		UserInputField[] fields = new UserInputField[names.length];
		for (int i = 0; i < names.length; i++)
		{
			fields[i] = new UserInputField();
			fields[i].setName(names[i]);
		}
		panel.setFields(fields);

		SendMailWizardAction action = new SendMailWizardAction();
		action.setName("$V(name)");
		action.setMail("$V(mail)");
		action.setPhone("$V(phone)");
		action.setCompany("$V(company)");
		action.setCountry("$V(country)");
		action.setSubject("Registration");
		action.setNickName("$V(name)");

		wizard.add("sendMailPanel", panel);
		wizard.add("sendMailAction", action, () -> !panel.isSkip());
		wizard.run(args);
		System.out.println("Skipped: " + panel.isSkip());
		// Exits with status 0 whether the run finished or was canceled.
		System.exit(0);
	}
}
