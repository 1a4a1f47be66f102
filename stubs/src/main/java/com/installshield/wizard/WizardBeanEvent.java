// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard;

public class WizardBeanEvent
{
    private WizardUI ui;

    public WizardBeanEvent(WizardUI ui)
    {
        this.ui = ui;
    }

    public WizardUI getUserInterface()
    {
        return ui;
    }
}
