// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard.console;

import com.installshield.util.TTYDisplay;

/**
 * Lists numbered options, the selected one marked, and reads a number; Enter keeps the selection.
 */
public class ConsoleChoice
{
    private String[] options = new String[0];
    private int selected = -1;

    public ConsoleChoice()
    {
    }

    public ConsoleChoice(String[] options)
    {
        this.options = options;
    }

    public void setOptions(String[] options)
    {
        this.options = options;
    }

    /** Only single selection is offered by this stand-in. */
    public void setMultiSelect(boolean multiSelect)
    {
    }

    public void setSelected(int index)
    {
        selected = index;
    }

    public void consoleInteraction(TTYDisplay tty)
    {
        for (int i = 0; i < options.length; i++)
            tty.printLine((i == selected ? " => " : "    ") + (i + 1) + ". " + options[i]);
        String line = tty.readLine("Enter a number" + (selected >= 0 ? " [" + (selected + 1) + "]" : "") + ": ");
        while (line != null && line.trim().length() > 0)
        {
            try
            {
                int chosen = Integer.parseInt(line.trim()) - 1;
                if (chosen >= 0 && chosen < options.length)
                {
                    selected = chosen;
                    return;
                }
            }
            catch (NumberFormatException e)
            {
            }
            line = tty.readLine("Enter a number from 1 to " + options.length + ": ");
        }
    }

    public int getSelectedIndex()
    {
        return selected;
    }

    public String getSelectedItem()
    {
        return selected < 0 ? null : options[selected];
    }
}
