// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.util;

/**
 * A label whose mnemonic is marked by '&': "&Ok" reads "Ok" with mnemonic 'O'.
 */
public class MnemonicString
{
    private String text;
    private char mnemonic;

    public MnemonicString(String s)
    {
        int i = s.indexOf('&');
        text = i < 0 ? s : s.substring(0, i) + s.substring(i + 1);
        mnemonic = i < 0 || i + 1 >= s.length() ? 0 : s.charAt(i + 1);
    }

    public String toString()
    {
        return text;
    }

    public char getMnemonicChar()
    {
        return mnemonic;
    }
}
