// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardPanel;

public class TextDisplayPanel extends WizardPanel
{
    private String text = "";

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
