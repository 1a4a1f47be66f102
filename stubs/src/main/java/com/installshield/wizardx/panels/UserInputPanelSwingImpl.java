// Stand-in for the installer wizard framework (the host): the Swing view of a user input panel.
package com.installshield.wizardx.panels;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UserInputPanelSwingImpl extends DefaultSwingWizardPanelImpl
{
    public void initialize(WizardBeanEvent event)
    {
        super.initialize(event);
        final JPanel rows = new JPanel(new ColumnLayout());
        for (final UserInputField field : ((UserInputPanel) getPanel()).getFields())
        {
            if (field.getType() == 1)
            {
                rows.add(new JLabel(resolveString(field.getValue())));
                continue;
            }
            final JTextField text = new JTextField(field.getValue());
            // Every edit goes into the field, so the panel sees it when the user leaves.
            text.getDocument().addDocumentListener(new DocumentListener()
            {
                public void insertUpdate(DocumentEvent e)
                {
                    field.setValue(text.getText());
                }

                public void removeUpdate(DocumentEvent e)
                {
                    field.setValue(text.getText());
                }

                public void changedUpdate(DocumentEvent e)
                {
                }
            });
            JPanel row = new JPanel(new BorderLayout(5, 5));
            row.add(new JLabel(field.getName()), BorderLayout.WEST);
            row.add(text, BorderLayout.CENTER);
            if (field.getType() == 5)
            {
                JButton browse = new JButton("Browse...");
                browse.addActionListener(e -> {
                    JFileChooser chooser = new JFileChooser(text.getText());
                    chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                    if (chooser.showOpenDialog(rows) == JFileChooser.APPROVE_OPTION)
                        text.setText(chooser.getSelectedFile().getPath());
                });
                row.add(browse, BorderLayout.EAST);
            }
            rows.add(row);
        }
        getContentPane().add(rows, BorderLayout.CENTER);
    }
}
