package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * This is metadata for a primal type. isPrimal is true, there is no business object metadata, and
 * the XML data type doubles as the DCD type.
 */
public class PrimalObjectMetadata extends AbstractObjectMetadata implements IPrimalObjectMetadata
{

/**
 * The name the primal object uses for its external XML tag in a XSD.
 */
private final String m_xmlDataType;

/**
 * Package-private constructor for this class.
 * @param p_typeName The fully-qualified class name of the primal object.
 * @param p_xmlDataType The name the primal object uses for its external XML tag in a XSD.
 * @param p_description An array Strings which describes the primal object for an API user.
 * @param p_forBaan True means members have baan: prefix, false means no prefix.
 * @throws IllegalArgumentException P_xmlDataType was null or empty.
 */
PrimalObjectMetadata(String p_typeName, String p_xmlDataType, String[] p_description, boolean p_forBaan) throws IllegalArgumentException
{
    super(p_typeName, p_description, p_forBaan);
    // An empty XML data type is rejected because it becomes the DCD type and the text inside the
    // angle brackets of the type string.
    if (p_xmlDataType == null || p_xmlDataType.length() == 0)
        throw new IllegalArgumentException("p_xmlDataType must be non-null and length > 0");
    m_xmlDataType = p_xmlDataType;
}

public String getXmlDataType()
{
    return m_xmlDataType;
}

/**
 * Appends something like "MyType<Bla>" for the specified IPrimalObjectMetadata.
 * @param p_buff The StringBuffer to use.
 * @param p_metadata The IPrimalObjectMetadata for which to append descriptive text.
 */
static void appendTypeString(StringBuffer p_buff, IPrimalObjectMetadata p_metadata)
{
    // For example, type "MyType" with XML data type "Bla" gives "MyType<Bla>", the same shape
    // BusinessObjectMetadata builds with its proxy name.
    p_buff.append(p_metadata.getTypeName());
    p_buff.append('<');
    p_buff.append(p_metadata.getXmlDataType());
    p_buff.append('>');
}

/**
 * Returns a string representation of this object.
 * @return A string representation of this object.
 */
public String toString()
{
    StringBuffer result = new StringBuffer();
    PrimalObjectMetadata.appendTypeString(result, this);
    return result.toString();
}

/**
 * This method lets callers avoid the use of the instanceOf operation.
 * @return True.
 */
public boolean isPrimal()
{
    return true;
}

/**
 * A primal object has no business object metadata.
 * @return Always null.
 */
public IBusinessObjectMetadata getBusinessObjectMetadata()
{
    // Callers can test isPrimal instead of checking this result for null.
    return null;
}

/**
 * Returns the XML data type of this primal object.
 * @return The same value as getXmlDataType().
 */
public String getDCDType()
{
    return m_xmlDataType;
}
}
