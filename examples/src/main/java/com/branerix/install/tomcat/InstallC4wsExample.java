/*
 * Runs an InstallC4wsAction from the command line by filling the fields BaseAdapterAction declares
 * and then calling the install hooks in order. The four arguments are the destination directory,
 * unit name, unit key and config directory. The installed-file list is every regular file already
 * under destination/key. After preInstall, getXMLConfigFileContent and postInstall, it prints the
 * returned string, the contents of the file at that path and the redirection. Any exception prints
 * onError's result instead.
 */
package com.branerix.install.tomcat;

import com.branerix.install.c4ws.InstallC4wsAction;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Plays the installer's part for InstallC4wsAction: it fills the fields the installer fills and
 * calls the hooks in the installer's order. It lives in the stand-in's package to reach the
 * protected members.
 */
public class InstallC4wsExample
{
	public static void main(String[] p_args) throws Exception
	{
		if (p_args.length != 4)
		{
			System.err.println("usage: InstallC4wsExample <destination directory> <unit name> <unit key> <config directory>");
			System.exit(2);
		}
		BaseAdapterAction action = new InstallC4wsAction();
		action.m_iu = new InstallableUnit(p_args[1], p_args[2]);
		action.m_DestinationDirectory = p_args[0];
		action.m_configDir = p_args[3];
		// For destination "/srv" and key "u1" this gives "/srv/u1.bak".
		action.m_BackupDir = p_args[0] + File.separator + p_args[2] + ".bak";
		// Stays empty when destination/key is not a directory.
		action.m_InstalledFiles = new ArrayList<File>();
		Path unitDirectory = Paths.get(p_args[0], p_args[2]);
		if (Files.isDirectory(unitDirectory))
			try (Stream<Path> files = Files.walk(unitDirectory))
			{
				// Files.walk recurses, so files in nested directories are listed too, while
				// directories themselves are left out.
				action.m_InstalledFiles = files.filter(Files::isRegularFile).map(Path::toFile).collect(Collectors.toList());
			}
		// getBundle throws MissingResourceException if the labels bundle is not on the classpath.
		action.m_support = ResourceBundle.getBundle("com.branerix.install.utils.labels");
		try
		{
			action.preInstall();
			String fileName = action.getXMLConfigFileContent();
			action.postInstall();
			System.out.println(fileName);
			// The string from getXMLConfigFileContent is read as a path, and the file's bytes are
			// decoded with the platform's default charset.
			System.out.println(new String(Files.readAllBytes(Paths.get(fileName))));
			System.out.println(action.getRedirection());
		}
		catch (Exception p_ex)
		{
			// An exception thrown by onError itself escapes main.
			System.out.println(action.onError());
		}
	}
}
