/*
 * Supplies the adapter-specific hooks for BaseAdapterAction. It writes a Context descriptor whose
 * docBase is the unit's web directory and which carries the config location as a parameter. It
 * returns a lowercased redirection key, and on error it rolls back the unit's directory and
 * returns an error label.
 */
package com.branerix.install.c4ws;

import com.branerix.install.tomcat.BaseAdapterAction;
import com.branerix.install.utils.GeneralUtils;
import com.branerix.install.utils.InstallerUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;

public class InstallC4wsAction extends BaseAdapterAction
{
	protected String getXMLConfigFileName()
	{
		return m_iu.getName();
	}
	
	protected void postInstall() throws IOException
	{
		
	}
	
	/**
	 * Returns the written file's path, not its content; for destination /opt, key C4ws, name Foo
	 * it writes /opt/C4ws/config/foo.xml.
	 */
	protected String getXMLConfigFileContent() throws IOException
	{
		String docBase = m_DestinationDirectory + File.separator 
									+ m_iu.getKey() + File.separator + "web"; 
		String content = "<Context docBase=\"" + docBase + "\">" + GeneralUtils.endLine();
		content += "\t<Parameter name =\"configLocation\" value=\"" 
											+ m_configDir + "\" override=\"false\" />" 
											+ GeneralUtils.endLine();
		content += "</Context>";
		
		String iuDirectory = GeneralUtils.fixFileName( m_DestinationDirectory + "/" + m_iu.getKey() );
		String configDirectory = GeneralUtils.fixFileName( iuDirectory + "/config" );
		
		String fullFileName = GeneralUtils.fixFileName(configDirectory + "/" + getXMLConfigFileName().toLowerCase() + ".xml");
		// The config directory must already exist, otherwise FileWriter throws an IOException.
		FileWriter fw = new FileWriter(fullFileName);
		try
		{
			fw.write(content);
		}
		finally
		{
			// Closing in finally releases the file handle even when the write fails.
			fw.close();
		}
		return fullFileName;
	}
	
	protected String getRedirection()
	{
		return m_iu.getKey().toLowerCase();
	}
	
	protected String onError() throws Exception
	{
		// Rollback targets the unit's own directory, restoring from the backup directory and the
		// list of installed files.
		InstallerUtils.rollback( m_DestinationDirectory
							+ File.separator + m_iu.getKey(), m_BackupDir, m_InstalledFiles );

		return InstallerUtils.getLabel1( m_support, "E_ADAPTER_INSTALL_ERROR", m_iu.getKey() );
	}
	
	protected void preInstall() throws Exception
	{
	}
	
	protected Hashtable <String, String> getIgnoreTable() throws Exception
	{
		return null;
	}
	
	@Deprecated
	protected void preRollback() throws Exception
	{}
	
	@Deprecated
	protected void postRollback() throws Exception
	{}

	protected void preUninstall() throws Exception
	{}
	
	protected void postUninstall() throws Exception
	{}
}
