package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

/**
 * This class holds what every object metadata has: its type name and its description.
 */
public abstract class AbstractObjectMetadata implements IObjectMetadata
{

/**
 * The fully-qualified type name.
 */
private final String m_typeName;
/**
 * The Strings which describe the type for an API user.
 */
private final String[] m_description;

/**
 * Package-private constructor for this class.
 * @param p_typeName The fully-qualified type name.
 * @param p_description An array Strings which describes the type for an API user.
 * @param p_forBaan True means members have baan: prefix, false means no prefix. The prefix
 *         belongs to member names, so a type takes no notice of it.
 * @throws IllegalArgumentException if p_typeName == null, p_typeName.length() == 0,
 *          p_description == null or p_description contains nulls.
 */
AbstractObjectMetadata(String p_typeName, String[] p_description, boolean p_forBaan) throws IllegalArgumentException
{
    if (p_typeName == null || p_typeName.length() == 0)
        throw new IllegalArgumentException("p_typeName must be non-null with length > 0");
    if (p_description == null || containsNulls(p_description))
        throw new IllegalArgumentException("p_description must be non-null with non-null contents");
    m_typeName = p_typeName;
    m_description = p_description;
}

/**
 * Tells whether an array holds a null.
 * @param p_array The array to check.
 * @return True if any element of p_array is null.
 */
static boolean containsNulls(Object[] p_array)
{
    for(int i = 0; i < p_array.length; i++)
        if (p_array[i] == null)
            return true;
    return false;
}

public String getTypeName()
{
    return m_typeName;
}

/**
 * @return A copy of the description lines.
 */
public String[] getDescription()
{
    return m_description.clone();
}

/**
 * This method lets callers avoid the use of the instanceOf operation.
 * @return False; IteratorMetadata overrides it.
 */
public boolean isIterator()
{
    return false;
}

/**
 * Looks the business object metadata up by this type's name.
 * @return The metadata, or null where no class of this type's name can be loaded.
 */
public IBusinessObjectMetadata getBusinessObjectMetadata()
{
    return MetadataUtil.getBusinessObjectMetadata(m_typeName);
}
}
