/*
 * Turns the wizard's Cancel button into a Skip button while this panel is shown, but only under a
 * Swing wizard UI. entered clears the skip flag, relabels the button and starts listening to both
 * Back and that button. A Skip click sets the flag that isSkip reports and then advances the
 * wizard. A Back click or exited calls leavePanel, which restores the Cancel label and stops
 * listening.
 */
package com.adventnet.ismp.beans;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.swing.SwingWizardUI;
import com.installshield.wizardx.panels.UserInputPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class SendMailPanel extends UserInputPanel implements ActionListener  
{
	/**
	 * This is the same object as the navigation Cancel button and is compared by identity in
	 * actionPerformed.
	 */
	private JButton skipbutton;
	private SwingWizardUI swingui;
	
	public void setSkip(boolean b)
	{
		skip 	= b;
	}
	
	public boolean isSkip() 
	{
		return skip;
	}

	public JButton backButton()
	{
		return (JButton)swingui.getNavigationController().back();
	}
	public JButton cancelButton()
	{
		return (JButton)swingui.getNavigationController().cancel();
	}
	
	private boolean skip = false;
	
	/**
	 * Detaches from the Back and Cancel buttons so later clicks on them no longer reach this panel,
	 * and turns Skip back into Cancel.
	 */
	public void leavePanel()
	{
		cancelButton().setText("Cancel");
		cancelButton().setMnemonic('C');
		cancelButton().removeActionListener(this);
		backButton().removeActionListener(this);
	}

	public void actionPerformed(ActionEvent ae){
		if((ae.getSource() == backButton()))
			leavePanel();
		else if(ae.getSource() == skipbutton)
		{
			skip = true;
			swingui.doNext();
			
		}
	}

	public boolean entered(WizardBeanEvent e){
	
		if(super.entered(e)){
			WizardUI wizui = e.getUserInterface();
			// The flag is cleared on every entry so that a Skip from an earlier visit does not
			// carry over.
			skip = false;
			if(wizui instanceof SwingWizardUI){
				swingui = (SwingWizardUI)wizui;
				skipbutton = cancelButton();
				skipbutton.setText("Skip");
				skipbutton.setMnemonic('S');
				backButton().addActionListener(this);
				
				skipbutton.addActionListener(this);
				
			}
			return true;
		}else
			return false;
	}

	public void exited(WizardBeanEvent e){
		// Only a Swing entry attached to the buttons.
		if(swingui != null)
			leavePanel();
		super.exited(e);
	}
}
