// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

/**
 * A panel or action of a wizard, known there by its bean id.
 */
public abstract class WizardBean
{
    private Wizard wizard;
    private String beanId;

    void setWizard(Wizard wizard, String beanId)
    {
        this.wizard = wizard;
        this.beanId = beanId;
    }

    /** Called once before the wizard runs; a bean cancels the build through the builder. */
    public void build(WizardBuilderSupport support)
    {
    }

    public Wizard getWizard()
    {
        return wizard;
    }

    public String getBeanId()
    {
        return beanId;
    }

    public WizardServices getServices()
    {
        return wizard.getServices();
    }

    public Object getService(String name) throws ServiceException
    {
        return getServices().getService(name);
    }

    public String resolveString(String s)
    {
        return getServices().resolveString(s);
    }

    public void logEvent(Object source, String type, Object message)
    {
        getServices().logEvent(source, type, message);
    }

    /** A resource stored at build time, or null. */
    public byte[] getResource(String name)
    {
        return wizard.getResource(name);
    }
}
