// Stand-in for the installer wizard framework (the host): the base of the panels' UI impls.
package com.installshield.wizard;

public abstract class WizardPanelImpl
{
    private WizardPanel panel;

    void setPanel(WizardPanel panel)
    {
        this.panel = panel;
    }

    public WizardPanel getPanel()
    {
        return panel;
    }

    public void build(WizardBuilderSupport builder)
    {
    }

    public void initialize(WizardBeanEvent event)
    {
    }

    public void propertyChanged(String name)
    {
    }

    public String resolveString(String s)
    {
        return panel.resolveString(s);
    }
}
