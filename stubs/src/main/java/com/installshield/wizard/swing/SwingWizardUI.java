// Stand-in for the installer wizard framework (the host): the wizard's Swing window.
package com.installshield.wizard.swing;

import com.installshield.util.MnemonicString;
import com.installshield.wizard.WizardPanelImpl;
import com.installshield.wizard.WizardUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * One window with the panel's content above Back / Next / Cancel. The buttons act only while they
 * carry the host's own labels, so a bean that relabels one does its own work with it.
 */
public class SwingWizardUI extends WizardUI implements ActionListener
{
    private JFrame frame = new JFrame();
    private JButton back = new JButton();
    private JButton next = new JButton();
    private JButton cancel = new JButton();
    private NavigationController navigation = new NavigationController();
    private BlockingQueue<String> moves = new LinkedBlockingQueue<String>();

    public SwingWizardUI()
    {
        super("SwingImpl", DefaultSwingWizardPanelImpl.class);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        for (JButton b : new JButton[] {back, next, cancel})
        {
            b.addActionListener(this);
            buttons.add(b);
        }
        frame.getContentPane().add(buttons, BorderLayout.SOUTH);
        frame.setSize(600, 420);
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }

    public class NavigationController
    {
        public JButton back()
        {
            return back;
        }

        public JButton cancel()
        {
            return cancel;
        }
    }

    public NavigationController getNavigationController()
    {
        return navigation;
    }

    /** Moves on as the Next button does. */
    public void doNext()
    {
        moves.add("next");
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getActionCommand().equals("Next >"))
            doNext();
        else if (e.getActionCommand().equals("< Back"))
            moves.add("back");
        else if (e.getActionCommand().equals("Cancel"))
            moves.add("cancel");
    }

    public void setStopped(boolean stopped)
    {
        next.setEnabled(!stopped);
    }

    public String getUserInput(String title, String message, String[] options, String defaultOption)
    {
        String[] labels = new String[options.length];
        for (int i = 0; i < options.length; i++)
            labels[i] = new MnemonicString(options[i]).toString();
        int chosen = JOptionPane.showOptionDialog(frame, message, title, JOptionPane.DEFAULT_OPTION,
            JOptionPane.QUESTION_MESSAGE, null, labels, new MnemonicString(defaultOption).toString());
        return chosen < 0 ? defaultOption : options[chosen];
    }

    protected void reset()
    {
        set(back, "< Back", 'B');
        set(next, "Next >", 'N');
        set(cancel, "Cancel", 'C');
        setStopped(false);
    }

    private static void set(JButton button, String label, char mnemonic)
    {
        button.setText(label);
        button.setMnemonic(mnemonic);
        button.setActionCommand(null);
    }

    protected void show(WizardPanelImpl impl)
    {
        BorderLayout layout = (BorderLayout) frame.getContentPane().getLayout();
        if (layout.getLayoutComponent(BorderLayout.CENTER) != null)
            frame.getContentPane().remove(layout.getLayoutComponent(BorderLayout.CENTER));
        frame.getContentPane().add(((DefaultSwingWizardPanelImpl) impl).getContentPane(), BorderLayout.CENTER);
        frame.setTitle(impl.resolveString(impl.getPanel().getTitle()));
        frame.validate();
        frame.repaint();
        frame.setVisible(true);
    }

    protected String navigate()
    {
        try
        {
            return moves.take();
        }
        catch (InterruptedException e)
        {
            return "cancel";
        }
    }

    protected void close()
    {
        frame.dispose();
    }
}
