package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

/**
* This class is used to store an iterator's type.  This class does not store any
* nested types, an iterator does not have nested types; it has type parameterization.
 */
class IteratorMetadata extends AbstractObjectMetadata implements IIteratorMetadata
{


//
// This class static fields
//

/**
 * The Java type name of an iterator.
 */
static private final String ITERATOR_JAVATYPE = "com.garrarix.b3.boi1.Iterator".intern();

/**
 * The fully-qualified type name of the business object to be iterated.
 */
private final String m_typeName;
/**
 * The IBusinessObjectMetadata represented by m_typeName, once it has been
 * got.
 */
private IBusinessObjectMetadata m_type = null;

/**
 * Package-private constructor for this class.
 * @param p_typeName The fully-qualified class name of the business object to be iterated.
 * @param p_description An array Strings which describes the business object for an API user.
 * @throws IllegalArgumentException P_typeName was null or empty.
 */
IteratorMetadata(String p_typeName, String[] p_description)
{
    // Every iterator reports the same type name, ITERATOR_JAVATYPE, and always passes true for the
    // prefix flag. The iterated type is kept separately in m_typeName.
    super(ITERATOR_JAVATYPE, p_description, true);

    if (p_typeName == null || p_typeName.length() == 0)
        throw new IllegalArgumentException("p_typeName must be non-null");
    m_typeName = p_typeName;
}

/**
 * The business object metadata is looked up by name on the first call and cached. While the lookup
 * yields null, it is repeated on every call.
 */
public IBusinessObjectMetadata getBusinessObjectType()
{
    // If the IBusinessObjectMetadata wasn't cached in this IteratorMetadata, then
    // use MetadataUtil.getBusinessObjectMetadata to find the correct object.
    if (m_type == null)
        m_type = MetadataUtil.getBusinessObjectMetadata(m_typeName);
    return m_type;
}

/**
 * Appends something like "com.garrarix.b3.boi1.Iterator:MyBO<Bla>" for the specified IIteratorMetadata.
 * @param p_buff The StringBuffer to use.
 * @param p_metadata The IIteratorMetadata for which to append descriptive text.
 */
static void appendTypeString(StringBuffer p_buff, IIteratorMetadata p_metadata)
{
    // For example, iterating "MyBO" with proxy name "Bla" gives
    // "com.garrarix.b3.boi1.Iterator:MyBO<Bla>". This resolves the business object type, so printing
    // can trigger the lookup; a type that is not found prints "***ERROR***", as in MemberMetadata.
    p_buff.append(ITERATOR_JAVATYPE);
    p_buff.append(':');
    IBusinessObjectMetadata type = p_metadata.getBusinessObjectType();
    if (type != null)
        BusinessObjectMetadata.appendTypeString(p_buff, type);
    else
        p_buff.append("***ERROR***");
}

/**
 * Returns a string representation of this object.
 * @return A string representation of this object.
 */
public String toString()
{
    StringBuffer result = new StringBuffer();
    IteratorMetadata.appendTypeString(result, this);
    return result.toString();
}

/**
 * This method lets callers avoid the use of the instanceOf operation.
 * @return False.
 */
public boolean isPrimal()
{
    return false;
}

/**
 * This method lets callers avoid the use of the instanceOf operation.
 * @return Always true.
 */
public boolean isIterator()
{
    return true;
}

/**
 * This method lets callers avoid the use of the instanceOf operation.
 * @return Always null.
 */
public String getDCDType()
{
    // Iterators have no DCD type, so callers must handle null here.
    return null;
}
}
