/*
 * Checks two steps of the c4ws install action against a temporary folder: writing the context
 * descriptor, and rolling the unit back with onError after that write has failed. newAction fills
 * the fields the action reads, and each test changes only what it needs before calling the action.
 * The destination is the folder's root, so the expected paths are built from it.
 */
package com.branerix.install.tomcat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branerix.install.c4ws.InstallC4wsAction;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the action as the installer does: in the installer's package, filling its fields first.
 */
public class InstallC4wsActionTest
{
	/**
	 * JUnit creates a new empty folder before each test and deletes it afterwards, so the two
	 * tests share no files.
	 */
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	private BaseAdapterAction newAction(File p_destination)
	{
		BaseAdapterAction action = new InstallC4wsAction();
		// The expected names in the tests follow from these two values: the descriptor is abc.xml
		// and the unit's folder is C4WS.
		action.m_iu = new InstallableUnit("Abc", "C4WS");
		action.m_DestinationDirectory = p_destination.getPath();
		action.m_configDir = "/etc/c4ws";
		// onErrorRollsTheUnitBack expects what lies under this backup folder to be copied back
		// into C4WS.
		action.m_BackupDir = new File(p_destination, "C4WS.bak").getPath();
		action.m_InstalledFiles = new ArrayList<File>();
		// getBundle throws MissingResourceException when the labels bundle is not on the test
		// classpath.
		action.m_support = ResourceBundle.getBundle("com.branerix.install.utils.labels");
		return action;
	}

	@Test
	public void writesTheContextDescriptor() throws Exception
	{
		File destination = m_folder.getRoot();
		// The config folder must exist for the write to succeed; onErrorRollsTheUnitBack leaves it
		// out so that the write fails.
		new File(destination, "C4WS/config").mkdirs();
		BaseAdapterAction action = newAction(destination);
		String fileName = action.getXMLConfigFileContent();
		File descriptor = new File(destination, "C4WS/config/abc.xml");
		assertEquals(descriptor.getPath(), fileName);
		String content = new String(Files.readAllBytes(descriptor.toPath()));
		// docBase must be the unit's web folder under the destination, e.g. <root>/C4WS/web.
		assertTrue(content, content.startsWith("<Context docBase=\"" + new File(destination, "C4WS/web").getPath() + "\">"));
		// The configLocation value is m_configDir, matched here with its exact spacing.
		assertTrue(content, content.contains("name =\"configLocation\" value=\"/etc/c4ws\" override=\"false\""));
		assertEquals("c4ws", action.getRedirection());
	}

	@Test
	public void onErrorRollsTheUnitBack() throws Exception
	{
		File destination = m_folder.getRoot();
		File installed = new File(destination, "C4WS/web/index.html");
		File kept = new File(destination, "C4WS.bak/web/old.html");
		installed.getParentFile().mkdirs();
		kept.getParentFile().mkdirs();
		Files.write(installed.toPath(), "new".getBytes());
		Files.write(kept.toPath(), "old".getBytes());
		BaseAdapterAction action = newAction(destination);
		// Replaces the empty list so that onError has exactly one installed file to remove.
		action.m_InstalledFiles = Arrays.asList(installed);
		try
		{
			// Without C4WS/config the write must throw IOException; fail runs only when it does
			// not.
			action.getXMLConfigFileContent();
			fail("written without a config folder");
		}
		catch (IOException p_ex)
		{
		}
		// The rollback must delete the installed file, restore old.html from C4WS.bak and return a
		// label naming the unit.
		String label = action.onError();
		assertFalse(installed.exists());
		assertEquals("old", new String(Files.readAllBytes(new File(destination, "C4WS/web/old.html").toPath())));
		assertTrue(label, label.contains("C4WS"));
	}
}
