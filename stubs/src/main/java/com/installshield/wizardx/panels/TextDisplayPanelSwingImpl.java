// Stand-in for the installer wizard framework (the host): the Swing view of a text display panel.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextDisplayPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
    public void initialize(WizardBeanEvent event)
    {
        super.initialize(event);
        JTextArea text = new JTextArea(resolveString(((TextDisplayPanel) getPanel()).getText()));
        text.setEditable(false);
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
    }
}
