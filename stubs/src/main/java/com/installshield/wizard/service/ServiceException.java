// Stand-in for the installer wizard framework (the host): only what the beans use.
package com.installshield.wizard.service;

public class ServiceException extends Exception
{
    public ServiceException(String message)
    {
        super(message);
    }
}
