// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard;

/**
 * An action that reports its progress. This stand-in runs it in the wizard's own thread.
 */
public class AsynchronousWizardAction extends WizardAction
{
    private State state = new State();

    public State getState()
    {
        return state;
    }

    public class State
    {
        public void setStatusDescription(String description)
        {
            System.out.println("Status: " + description);
        }
    }
}
