package com.adventnet.ismp.beans.utils;

import com.installshield.util.FileUtils;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Embeds a file in the wizard at build time and reads it back at run time.
 */
public class FileBuildUtils
{
	/**
	 * Stores the file through the builder as the resource beanId + "_" + its name, which
	 * getResource gives back at run time.
	 */
	public static void buildFile(String fileName, String beanId, WizardBuilderSupport support) throws IOException
	{
		support.putResource(beanId + "_" + FileUtils.getName(fileName), Files.readAllBytes(Paths.get(fileName)));
	}

	/**
	 * The text of a resource that getResource gave back.
	 */
	public static String getfilecontent(byte[] resource)
	{
		return new String(resource, StandardCharsets.UTF_8);
	}
}
