// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

public class UserInputPanel extends WizardPanel
{
    private UserInputField[] fields = new UserInputField[0];

    public UserInputField[] getFields()
    {
        return fields;
    }

    public void setFields(UserInputField[] fields)
    {
        this.fields = fields;
    }

    /** Stores each field's value under its name, for $V(name). */
    public void exited(WizardBeanEvent event)
    {
        for (UserInputField field : fields)
            getServices().setVariable(field.getName(), field.getValue());
    }
}
