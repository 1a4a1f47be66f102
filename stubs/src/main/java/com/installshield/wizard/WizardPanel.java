// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard;

/**
 * A page of the wizard, shown through its UI impl.
 */
public class WizardPanel extends WizardBean
{
    private String title = "";
    private String description = "";
    private WizardPanelImpl impl;

    void setImpl(WizardPanelImpl impl)
    {
        this.impl = impl;
    }

    public boolean queryEnter(WizardBeanEvent event)
    {
        return true;
    }

    public boolean entered(WizardBeanEvent event)
    {
        return true;
    }

    public boolean queryExit(WizardBeanEvent event)
    {
        return true;
    }

    public void exited(WizardBeanEvent event)
    {
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
        propertyChanged("description");
    }

    /** Tells the panel's UI impl, once it is initialized, that a property changed. */
    public void propertyChanged(String name)
    {
        if (impl != null)
            impl.propertyChanged(name);
    }
}
