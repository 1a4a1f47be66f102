// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard.awt;

import java.awt.Component;

import javax.swing.Box;

public class Spacing
{
    public static Component createVerticalSpacing(int height)
    {
        return Box.createVerticalStrut(height);
    }
}
