/*
 * Stand-in for the installer program's base class of its adapter actions. The installer fills
 * these fields before it calls the hooks; this stand-in has no install logic of its own.
 */
package com.branerix.install.tomcat;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

public abstract class BaseAdapterAction
{
	/** The unit being installed. */
	protected InstallableUnit m_iu;
	/** The directory the units are installed under. */
	protected String m_DestinationDirectory;
	/** The configuration directory handed to the web application. */
	protected String m_configDir;
	/** Where the installer keeps the unit's files that the install replaces. */
	protected String m_BackupDir;
	/** The files the installer put in the unit's directory. */
	protected List<File> m_InstalledFiles;
	/** The installer's labels. */
	protected ResourceBundle m_support;

	protected abstract String getXMLConfigFileName();

	protected abstract void postInstall() throws IOException;

	protected abstract String getXMLConfigFileContent() throws IOException;

	protected abstract String getRedirection();

	protected abstract String onError() throws Exception;

	protected abstract void preInstall() throws Exception;

	protected abstract Hashtable<String, String> getIgnoreTable() throws Exception;

	@Deprecated
	protected abstract void preRollback() throws Exception;

	@Deprecated
	protected abstract void postRollback() throws Exception;

	protected abstract void preUninstall() throws Exception;

	protected abstract void postUninstall() throws Exception;
}
