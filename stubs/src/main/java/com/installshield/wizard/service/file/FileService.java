// Stand-in for the installer wizard framework's "fileService": checks on the real file system.
package com.installshield.wizard.service.file;

import java.io.File;

public class FileService
{
    public boolean fileExists(String path)
    {
        return new File(path).exists();
    }
}
