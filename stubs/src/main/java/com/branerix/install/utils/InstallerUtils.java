/*
 * Stand-in for the installer program's install helpers, with only the members the actions call.
 * Its labels are in labels.properties beside it.
 */
package com.branerix.install.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Stream;

public class InstallerUtils
{
	/**
	 * Deletes each installed file, then copies the files kept in the backup directory back to the
	 * same relative place in the unit directory.
	 */
	public static void rollback(String p_unitDirectory, String p_backupDirectory, List<File> p_installedFiles)
		throws IOException
	{
		for (File file : p_installedFiles)
			Files.deleteIfExists(file.toPath());
		Path backup = new File(p_backupDirectory).toPath();
		if (!Files.isDirectory(backup))
			return;
		Path unit = new File(p_unitDirectory).toPath();
		try (Stream<Path> kept = Files.walk(backup))
		{
			for (Path file : (Iterable<Path>)kept.filter(Files::isRegularFile)::iterator)
			{
				Path target = unit.resolve(backup.relativize(file));
				Files.createDirectories(target.getParent());
				Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/** Returns the label text for the key with {0} replaced by the argument. */
	public static String getLabel1(ResourceBundle p_labels, String p_key, String p_arg)
	{
		return p_labels.getString(p_key).replace("{0}", p_arg);
	}
}
