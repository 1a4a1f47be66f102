// Stand-in for the installer wizard framework (the host): the user interface a wizard runs in.
package com.installshield.wizard;

public abstract class WizardUI
{
    private String implSuffix;
    private Class defaultImpl;

    protected WizardUI(String implSuffix, Class defaultImpl)
    {
        this.implSuffix = implSuffix;
        this.defaultImpl = defaultImpl;
    }

    /** Stops, or allows again, the move to the next panel. */
    public abstract void setStopped(boolean stopped);

    /** Asks the user to pick one of the options, given as "&Yes"; returns the one picked as given. */
    public abstract String getUserInput(String title, String message, String[] options, String defaultOption);

    /** Gives the navigation back its own labels and actions before the next panel is entered. */
    protected abstract void reset();

    protected abstract void show(WizardPanelImpl impl);

    /** Waits for the user's move: "next", "back" or "cancel". */
    protected abstract String navigate();

    protected void close()
    {
    }

    /** The impl named after the panel's class, else after a superclass, else the default one. */
    WizardPanelImpl createImpl(WizardPanel panel) throws Exception
    {
        Class found = defaultImpl;
        for (Class c = panel.getClass(); found == defaultImpl && c != WizardPanel.class; c = c.getSuperclass())
        {
            try
            {
                found = Class.forName(c.getName() + implSuffix, true, c.getClassLoader());
            }
            catch (ClassNotFoundException e)
            {
            }
        }
        WizardPanelImpl impl = (WizardPanelImpl) found.newInstance();
        impl.setPanel(panel);
        return impl;
    }
}
