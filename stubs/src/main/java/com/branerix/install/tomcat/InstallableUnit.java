/*
 * Stand-in for the installer program that loads installer actions: the unit it is installing.
 * It holds only what the actions read.
 */
package com.branerix.install.tomcat;

public class InstallableUnit
{
	private final String m_name;
	private final String m_key;

	public InstallableUnit(String p_name, String p_key)
	{
		m_name = p_name;
		m_key = p_key;
	}

	public String getName()
	{
		return m_name;
	}

	/** The unit's key, which also names its directory under the destination directory. */
	public String getKey()
	{
		return m_key;
	}
}
