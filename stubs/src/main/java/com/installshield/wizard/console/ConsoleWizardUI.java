// Stand-in for the installer wizard framework (the host): the wizard on the terminal (-console).
package com.installshield.wizard.console;

import com.installshield.util.MnemonicString;
import com.installshield.util.TTYDisplay;
import com.installshield.wizard.WizardPanel;
import com.installshield.wizard.WizardPanelImpl;
import com.installshield.wizard.WizardUI;

public class ConsoleWizardUI extends WizardUI
{
    private TTYDisplay tty = new TTYDisplay();
    private boolean stopped = false;

    public ConsoleWizardUI()
    {
        super("ConsoleImpl", DefaultConsoleWizardPanelImpl.class);
    }

    public void setStopped(boolean stopped)
    {
        this.stopped = stopped;
    }

    public String getUserInput(String title, String message, String[] options, String defaultOption)
    {
        String[] labels = new String[options.length];
        int selected = 0;
        for (int i = 0; i < options.length; i++)
        {
            labels[i] = new MnemonicString(options[i]).toString();
            selected = options[i].equals(defaultOption) ? i : selected;
        }
        tty.printLine();
        tty.printLine(title + ": " + message);
        ConsoleChoice choice = new ConsoleChoice(labels);
        choice.setSelected(selected);
        choice.consoleInteraction(tty);
        return options[choice.getSelectedIndex()];
    }

    protected void reset()
    {
        stopped = false;
    }

    protected void show(WizardPanelImpl impl)
    {
        WizardPanel panel = impl.getPanel();
        tty.printLine();
        for (String line : new String[] {panel.getTitle(), panel.getDescription()})
            if (panel.resolveString(line).length() > 0)
                tty.printLine(panel.resolveString(line));
        ((DefaultConsoleWizardPanelImpl) impl).consoleInteraction(tty);
    }

    /** Enter or 1 for Next (not while stopped), 2 for Back, 3 or the end of the input to cancel. */
    protected String navigate()
    {
        tty.printLine();
        // InstallShield MultiPlatform's console prompt names the back move Previous and also
        // offers 5 to Redisplay; this stub has neither.
        String line = tty.readLine((stopped ? "" : "Press 1 for Next, ") + "2 for Back, 3 to Cancel" + (stopped ? ": " : " [1]: "));
        line = line == null ? "3" : line.trim();
        if (line.equals("3"))
            return "cancel";
        if (line.equals("2"))
            return "back";
        return stopped ? navigate() : "next";
    }
}
