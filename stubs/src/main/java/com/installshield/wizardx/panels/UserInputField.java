// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizardx.panels;

/**
 * A field of a user input panel. Type 1 shows its value as a label, type 5 is a directory with
 * Browse, and any other type is a text field.
 */
public class UserInputField
{
    private int type = 0;
    private String name = "";
    private String value = "";

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }
}
