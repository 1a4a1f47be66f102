// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard.service;

/**
 * A method of resolveString: "$NAME(a,b)" gives invoke({"a", "b"}) of the method named NAME.
 */
public abstract class ServicesDependentStringResolverMethod
{
    public abstract String getName();

    public abstract String invoke(String[] args);

    public abstract void initialize(WizardServices services);
}
