// Stand-in for the installer wizard framework (the host): a panel's Swing view, its description on top.
package com.installshield.wizard.swing;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanelImpl;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DefaultSwingWizardPanelImpl extends WizardPanelImpl
{
    private JPanel contentPane = new JPanel(new BorderLayout());
    private JLabel description = new JLabel();

    public void initialize(WizardBeanEvent event)
    {
        contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        contentPane.add(description, BorderLayout.NORTH);
        showDescription();
    }

    public JPanel getContentPane()
    {
        return contentPane;
    }

    public void propertyChanged(String name)
    {
        showDescription();
    }

    private void showDescription()
    {
        description.setText("<html>" + resolveString(getPanel().getDescription()));
    }

    public void validate()
    {
        contentPane.revalidate();
    }

    public void repaint()
    {
        contentPane.repaint();
    }
}
