package com.garrarix.b3.boi1.metadata;

/**
 * Gets and sets the value of one primal member in a business object, also in its string form.
 */
public interface IPrimalMemberAccessor extends IMemberAccessor
{
public Object getValueToString(Object p_host) throws IllegalArgumentException;

public void setValueFromString(Object p_host, Object p_value) throws IllegalArgumentException;

/**
 * @return True where the member is an XML attribute rather than an element.
 */
public boolean isAttribute();
}
