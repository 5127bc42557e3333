package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of a member of a business object.
 */
public interface IMemberMetadata
{
/**
 * @return The member's external name.
 */
public String getName();

public IObjectMetadata getType() throws RuntimeException;

/**
 * @return The lower limit of the member's cardinality; 0 makes the member optional.
 */
public int getCardinalityMin();

/**
 * @return True where the member is an XML attribute rather than an element.
 */
public boolean isAttribute();

public String getInternalXMLName();

public Object getValue(Object p_businessObjectInstance) throws IllegalArgumentException;

public void setValue(Object p_businessObjectInstance, Object p_value) throws IllegalArgumentException;
}
