package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of a member whose type is a primal object type.
 */
public interface IPrimalMemberMetadata extends IMemberMetadata
{
public Object getValueToString(Object p_businessObjectInstance) throws IllegalArgumentException;

public void setValueFromString(Object p_businessObjectInstance, Object p_value) throws IllegalArgumentException;
}
