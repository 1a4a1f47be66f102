// Stand-in for the installer wizard framework (the host): the console view of a text display panel.
package com.installshield.wizardx.panels;

import com.installshield.util.TTYDisplay;
import com.installshield.wizard.console.DefaultConsoleWizardPanelImpl;

public class TextDisplayPanelConsoleImpl extends DefaultConsoleWizardPanelImpl
{
    protected void consoleInteraction(TTYDisplay tty)
    {
        tty.printLine(resolveString(((TextDisplayPanel) getPanel()).getText()));
    }
}
