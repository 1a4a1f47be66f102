// Stand-in for the installer wizard framework (the host): a panel's console view. The console UI
// prints the title and description before consoleInteraction.
package com.installshield.wizard.console;

import com.installshield.util.TTYDisplay;
import com.installshield.wizard.WizardPanelImpl;

public class DefaultConsoleWizardPanelImpl extends WizardPanelImpl
{
    protected void consoleInteraction(TTYDisplay tty)
    {
    }
}
