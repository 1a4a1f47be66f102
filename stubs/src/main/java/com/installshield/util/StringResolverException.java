// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.util;

public class StringResolverException extends Exception
{
}
