package com.garrarix.b3.boi1.metadata;

/**
 * Gets and sets the value of one member in a business object.
 */
public interface IMemberAccessor
{
public Object getValue(Object p_host) throws IllegalArgumentException;

public void setValue(Object p_host, Object p_value) throws IllegalArgumentException;

/**
 * @return The member's internal XML tag name.
 */
public String getInternalXMLTagName();
}
