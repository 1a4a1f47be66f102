package com.adventnet.ismp.beans;

import com.installshield.util.MnemonicString;
import com.installshield.wizard.awt.ColumnLayout;
import com.installshield.wizard.awt.Spacing;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Shows one radio button per found path and stores the chosen caption in the panel's selectedPath.
 */
public class SearchRegistryPanelSwingImpl extends com.installshield.wizard.swing.DefaultSwingWizardPanelImpl implements java.awt.event.ActionListener
{
	private SearchRegistryPanel sregpanel;
	JComponent panelcomponents;
	/**
     * Called when the wizard framework is ready for the panel to initialize. The
     * event parameter provides access to the environment variables.
     *
     * @param event WizardBeanEvent object.
     */
    public void initialize( com.installshield.wizard.WizardBeanEvent event )
    {
        super.initialize( event );	  
		sregpanel = (SearchRegistryPanel)this.getPanel();
		
		panelcomponents = createPanelComponents();
		
		if ( panelcomponents != null )
		{
			getContentPane().add(panelcomponents, BorderLayout.CENTER);	
		}
    }
/**
 * Called when a registered property of the bean object has changed. 
 *
 * @param name Name of the property that changed.
 */
public void propertyChanged( String name )
{
	super.propertyChanged( name );
		
	if ( panelcomponents != null )
	{
		// Removes the old buttons first so each rebuild on a property change leaves only one set.
		getContentPane().remove(panelcomponents);
	}  	
	
	// get the updated components for the new message
	panelcomponents = createPanelComponents();
	
	// add the updated components to the panel
	if ( panelcomponents != null )
	{
		getContentPane().add(panelcomponents);		
	}
	validate();
	repaint();		
}	
  
	/**
	* Method to create the panel to be displayed to the use for selecting path from
	* the searches path.
	*/
	private JComponent createPanelComponents()
	{
		// A null or empty vector yields no component, so only the description is shown.
		java.util.Vector captionvector = sregpanel.getPathVector();
		
		if ( captionvector != null && captionvector.size() > 0 )
		{
			JRadioButton[] radiogroup = new JRadioButton[captionvector.size()];
			
			ButtonGroup buttongroup = new ButtonGroup();
					
			JPanel panel = new JPanel( new ColumnLayout() );
			panel.add(Spacing.createVerticalSpacing(20));
			
			JPanel subpanel = new JPanel(new GridLayout(radiogroup.length,1));
			
			for ( int index = 0; index < radiogroup.length;index++)
			{
				String caption = resolveString((String)captionvector.elementAt(index));
				
				MnemonicString mnemstring = new MnemonicString(caption);
								
				radiogroup[index] = new JRadioButton(mnemstring.toString());
				radiogroup[index].setMnemonic(mnemstring.getMnemonicChar());
				// The action command carries the resolved caption, which actionPerformed copies
				// into selectedPath.
				radiogroup[index].setActionCommand(caption);
				buttongroup.add(radiogroup[index]);
				radiogroup[index].addActionListener(this);
				subpanel.add(radiogroup[index]);
			}
			
			// Every rebuild resets the selection to the first path, dropping any earlier user
			// choice.
			radiogroup[0].setSelected(true);
			sregpanel.setSelectedPath(radiogroup[0].getActionCommand());
			panel.add(subpanel);
									
			return panel;
		}
		else
		{
			return null;
		}
	}
	public void actionPerformed(ActionEvent event)
	{
		sregpanel.setSelectedPath(event.getActionCommand());
	}	
}
