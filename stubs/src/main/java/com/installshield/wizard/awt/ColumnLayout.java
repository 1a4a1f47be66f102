// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the components from top to bottom, each at its preferred height and the full width.
 */
public class ColumnLayout implements LayoutManager
{
    public void addLayoutComponent(String name, Component component)
    {
    }

    public void removeLayoutComponent(Component component)
    {
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        Insets insets = parent.getInsets();
        Dimension size = new Dimension(0, 0);
        for (Component c : parent.getComponents())
        {
            size.width = Math.max(size.width, c.getPreferredSize().width);
            size.height += c.getPreferredSize().height;
        }
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }

    public Dimension minimumLayoutSize(Container parent)
    {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent)
    {
        Insets insets = parent.getInsets();
        int y = insets.top;
        for (Component c : parent.getComponents())
        {
            int height = c.getPreferredSize().height;
            c.setBounds(insets.left, y, parent.getWidth() - insets.left - insets.right, height);
            y += height;
        }
    }
}
