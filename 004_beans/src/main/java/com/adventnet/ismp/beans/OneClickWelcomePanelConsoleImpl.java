package com.adventnet.ismp.beans;

import com.installshield.util.TTYDisplay;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.console.ConsoleChoice;
import com.installshield.wizardx.panels.TextDisplayPanelConsoleImpl;

/**
 * Console implementation; must be paired with an appropriate Panel.
 */
public class OneClickWelcomePanelConsoleImpl extends TextDisplayPanelConsoleImpl
{

        //The panel this console implementation belongs to.

        private OneClickWelcomePanel oneClickPanel = null;
        private OneClickWelcomePanel getOneClickPanel() {
                // Assumes the paired panel is a OneClickWelcomePanel; any other type fails the
                // cast.
                return (OneClickWelcomePanel) getPanel();
        }

    /**
     * Initialize the implementation bean.
     */
    public void initialize(WizardBeanEvent evt) {
        oneClickPanel = getOneClickPanel();
        // Reset before each run, since the console choice below only ever sets the flag to true.
        oneClickPanel.setOneClick(false);                         //setting the oneClick variable to false(Default)
        super.initialize(evt);
    }

    // Shows the panel text, then lets the user choose between a one-click
    // and a normal installation.

    @Override
    protected void consoleInteraction(TTYDisplay tty) {

        super.consoleInteraction(tty);

        ConsoleChoice cc = new ConsoleChoice();

        String[] options = new String[]
        {
           "One Click Install",
           "Normal Install"
        };

        cc.setOptions(options);
        cc.setMultiSelect(false);
        // Index 1 is Normal Install, so accepting the default keeps a normal installation.
        cc.setSelected(1);

        tty.printLine();                //Print one empty line
        cc.consoleInteraction(tty);
        tty.printLine();                //Print one empty line


        if(cc.getSelectedIndex() == 0) {
            oneClickPanel.setOneClick(true);
        }
     }
}
