// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The terminal of a console wizard: stdout and stdin.
 */
public class TTYDisplay
{
    private BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

    public void printLine()
    {
        System.out.println();
    }

    public void printLine(String line)
    {
        System.out.println(line);
    }

    /** Prints the prompt and reads a line; null at the end of the input. */
    public String readLine(String prompt)
    {
        System.out.print(prompt);
        System.out.flush();
        try
        {
            return in.readLine();
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
