/*
 * Stand-in for the installer program's general helpers, with only the members the actions call.
 */
package com.branerix.install.utils;

import java.io.File;

public class GeneralUtils
{
	public static String endLine()
	{
		return System.lineSeparator();
	}

	/** Makes every / and \ the platform's separator. */
	public static String fixFileName(String p_fileName)
	{
		return p_fileName.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}
}
