package com.adventnet.ismp.beans;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.panels.TextDisplayPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

//This is a subclass of the TextDisplayPanel.We have added the following functionality to it:
//1.Setter and Getter methods for the oneClick boolean variable.
//2.Also some methods like ,<CODE>queryEnter()</CODE>,<CODE>queryExit()</CODE> and <CODE>actionPerformed()</CODE> are overridden based on
//what we need.

public class OneClickWelcomePanel extends TextDisplayPanel implements ActionListener {

    //This is the boolean variable used to find out whether the user has selected the "one-click-install" option
    //or a normal (graphical) installation process.
    //The default value for this variable is "false".And will be set to true through the "setters" method,if
    //the user selects the "one-click-install" option.
    private boolean oneClick = false;

    private SwingWizardUI swingui = null;
    private WizardUI wui = null;

    //Default constructor.
    public OneClickWelcomePanel() {

    }



    //<CODE>setOneClick()</CODE> simply sets the "oneClick" member variable with value of "true"
    //when the user selects the "one-click" option and sets it as "false" otherwise.
    public void setOneClick(boolean flag) {
        oneClick = flag;
    }

    //Tells whether a "one-click" installation is opted or not.
    public boolean isOneClick() {
        return oneClick;
    }

    //In the Swing UI, the Back button is turned into a "One Click Install" button
    //while this panel is shown.
    @Override
    public boolean queryEnter(WizardBeanEvent evt) {
        if (super.queryEnter(evt)) {
            wui = evt.getUserInterface();
            if (wui instanceof SwingWizardUI) {
                // Cleared on each entry so a one-click choice from an earlier visit does not carry
                // over.
                oneClick = false;
                swingui = (SwingWizardUI) wui;
                JButton b = (JButton) swingui.getNavigationController().back();
                b.setText("One Click Install");
                b.setMnemonic('O');
                // actionPerformed checks this command to react only to the relabelled button.
                b.setActionCommand("OCI");
                // Paired with the removal in leavePanel, so the button acts as Back again after
                // this panel.
                b.addActionListener(this);
            }
            return true;
        }
        return false;
    }

    /**
     * Only valid after a Swing queryEnter, because swingui is set nowhere else.
     */
    public void leavePanel() {
        JButton b = (JButton) swingui.getNavigationController().back();
        b.setText("< Back");
        b.setMnemonic('B');
        b.removeActionListener(this);
    }

    @Override
    public boolean queryExit(WizardBeanEvent evt) {
        if (super.queryExit(evt)) {
            // Guards leavePanel, which needs the swingui that only the Swing UI sets.
            if (wui instanceof SwingWizardUI) {
                leavePanel();
            }
            return true;
        }
        return false;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        if (ae.getActionCommand().equals("OCI")) {
            // The flag is set before advancing so whatever runs on the move to the next panel
            // already sees one-click chosen.
            oneClick = true;
            swingui.doNext();
        }
    }
}
