// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard;

public class WizardAction extends WizardBean
{
    public void execute(WizardBeanEvent event)
    {
    }
}
