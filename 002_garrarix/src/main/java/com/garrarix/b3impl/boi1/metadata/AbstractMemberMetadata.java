package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IMemberMetadata;

/**
 * This class holds what every member metadata has: its name, its cardinality and its description.
 */
abstract class AbstractMemberMetadata implements IMemberMetadata
{

/**
 * The prefix of member names made for Baan.
 */
static private final String BAAN_PREFIX = "baan:";

/**
 * The member's name, with its prefix where it has one.
 */
private final String m_name;
/**
 * The lower limit of this member's cardinality.
 */
private final int m_lowerLimit;
/**
 * The upper limit of this member's cardinality.
 */
private final int m_upperLimit;

/**
 * Package-private constructor for this class.
 * @param p_name The name of this member.
 * @param p_lowerLimit The lower limit of this member's cardinality.
 * @param p_upperLimit The upper limit of this member's cardinality.
 * @param p_description An array Strings which describes the member for an API user.
 * @param p_forBaan True means members have baan: prefix, false means no prefix.
 * @param p_hide Whether this member is hidden.
 * @throws IllegalArgumentException if p_name == null, p_name.length() == 0,
 *          p_description == null or p_description contains nulls.
 */
AbstractMemberMetadata(String p_name,
                       int p_lowerLimit,
                       int p_upperLimit,
                       String[] p_description,
                       boolean p_forBaan,
                       boolean p_hide) throws IllegalArgumentException
{
    if (p_name == null || p_name.length() == 0)
        throw new IllegalArgumentException("p_name must be non-null with length > 0");
    if (p_description == null || AbstractObjectMetadata.containsNulls(p_description))
        throw new IllegalArgumentException("p_description must be non-null with non-null contents");
    m_name = p_forBaan ? BAAN_PREFIX + p_name : p_name;
    m_lowerLimit = p_lowerLimit;
    m_upperLimit = p_upperLimit;
}

public String getName()
{
    return m_name;
}

public int getCardinalityMin()
{
    return m_lowerLimit;
}

/**
 * @return False; a member is an attribute only where its accessor says so.
 */
public boolean isAttribute()
{
    return false;
}

/**
 * Appends the type string of this member's type.
 * @param p_buff The StringBuffer to use.
 */
protected abstract void appendTypeString(StringBuffer p_buff);

/**
 * Returns something like "java.lang.String<string> Name[1..1]".
 * @return A string representation of this object.
 */
public String toString()
{
    StringBuffer result = new StringBuffer();
    appendTypeString(result);
    result.append(' ');
    result.append(m_name);
    result.append('[');
    result.append(m_lowerLimit);
    result.append("..");
    result.append(m_upperLimit);
    result.append(']');
    return result.toString();
}
}
