// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard;

/**
 * Handed to each bean's build: it gathers what the wizard will need at run time.
 */
public class WizardBuilderSupport
{
    private Wizard wizard;
    private boolean buildCanceled = false;

    WizardBuilderSupport(Wizard wizard)
    {
        this.wizard = wizard;
    }

    /** The stand-in's services are always there; see WizardServices. */
    public void putRequiredService(String name)
    {
    }

    /** Fails when the class can't be had. */
    public void putClass(String className) throws ClassNotFoundException
    {
        Class.forName(className);
    }

    /** Stores a resource that beans read back at run time with getResource. */
    public void putResource(String name, byte[] data)
    {
        wizard.putResource(name, data);
    }

    public void logEvent(Object source, String type, Object message)
    {
        wizard.getServices().logEvent(source, type, message);
    }

    public void setBuildCanceled(boolean canceled)
    {
        buildCanceled = canceled;
    }

    public boolean isBuildCanceled()
    {
        return buildCanceled;
    }
}
