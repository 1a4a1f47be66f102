package com.adventnet.ismp.beans.example;

import com.adventnet.ismp.beans.CustomResolver;
import com.adventnet.ismp.beans.ReadConfForFileRemovalWizardAction;
import com.installshield.wizard.Wizard;

/**
 * Does the host's part for 003_beans: prints what each argument, such as "$C(head)", resolves
 * to, then builds and runs a wizard holding ReadConfForFileRemovalWizardAction. The settings
 * confFile and installLocation are system properties.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		Wizard wizard = new Wizard();
		wizard.getServices().putStringResolverMethod(new CustomResolver());
		for (String arg : args)
			System.out.println(arg + " -> " + wizard.getServices().resolveString(arg));

		ReadConfForFileRemovalWizardAction removal = new ReadConfForFileRemovalWizardAction();
		removal.setConfFileName("$P(confFile)");
		removal.setDescription("Removing the files listed in $P(confFile) from $P(installLocation)");
		wizard.add("fileRemoval", removal);
		// The wizard holds no panel, so it needs no window.
		wizard.run(new String[] {"-console"});
		System.exit(0);
	}
}
