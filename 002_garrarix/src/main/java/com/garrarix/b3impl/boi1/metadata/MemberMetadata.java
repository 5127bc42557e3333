package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberAccessor;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3.boi1.metadata.MetadataUtil;

/**
* This class is used to store a business object's member's type, upper and lower bounds, accessor
* and XML name.
 */
class MemberMetadata extends AbstractMemberMetadata
{


//
// This class instance field
//

/**
 * A reference of the IMemberAccessor implementation that is used to get and set this member's
 * value from or in a business object.
 */
private final IMemberAccessor m_accessor;
/**
 * The AbstractBusinessObjectMetadata.getTypeName return value for the Java class that represents
 * this member's business object type or interface. This string is fully qualified with its package.
 */
private String m_typeName = null;
/**
 * The IObjectMetadata of this member, given directly or looked up from m_typeName once it has been
 * got.
 */
private IObjectMetadata m_type = null;

/**
* Package-private constructor for this class.
* @param p_name The name of this member.
* @param p_typeName The fully-qualified type name of this member's business object type.
* @param p_lowerLimit The lower limit of this member's cardinality.
* @param p_upperLimit The upper limit of this member's cardinality.
* @param p_accessor A reference of the IMemberAccessor implementation that is used to get and
*         set this member's value from or in a business object.
* @param p_description An array Strings which describes the business object for an API user.
* @param p_forBaan True means members have baan: prefix, false means no prefix.
* @throws IllegalArgumentException if p_typeName == null, p_typeName.length() == 0 or
*              p_accessor == null.
*/
MemberMetadata(String p_name,
               String p_typeName,
               int p_lowerLimit,
               int p_upperLimit,
               IMemberAccessor p_accessor,
               String[] p_description,
               boolean p_forBaan) throws IllegalArgumentException
{
    // Ordinary members are never hidden; only PrimalMemberMetadata forwards a hide flag.
    super(p_name, p_lowerLimit, p_upperLimit, p_description, p_forBaan, false);
    if (p_typeName == null || p_typeName.length() == 0)
        throw new IllegalArgumentException("p_typeName must be non-null with length > 0");
    if (p_accessor == null)
        throw new IllegalArgumentException("p_accessor must be non-null");
    // This constructor leaves m_type null, so the type is resolved by name on the first getType
    // call.
    m_typeName = p_typeName;
    m_accessor = p_accessor;
}

/**
* Package-private constructor for this class.
* @param p_name The name of this member.
* @param p_type The type of this member.  This type must not be a primal object type.
* @param p_lowerLimit The lower limit of this member's cardinality.
* @param p_upperLimit The upper limit of this member's cardinality.
* @param p_accessor A reference of the IMemberAccessor implementation that is used to get and
*         set this member's value from or in a business object.
* @param p_description An array Strings which describes the business object for an API user.
* @param p_forBaan True means members have baan: prefix, false means no prefix.
* @throws IllegalArgumentException if p_type == null, p_type is an instance of
*              IPrimalObjectMetadata or p_accessor == null.
*/
MemberMetadata(String p_name,
               IObjectMetadata p_type,
               int p_lowerLimit,
               int p_upperLimit,
               IMemberAccessor p_accessor,
               String[] p_description,
               boolean p_forBaan) throws IllegalArgumentException
{
    // Primal types are rejected here; they belong in PrimalMemberMetadata, whose accessor also
    // converts values to and from strings.
    super(p_name, p_lowerLimit, p_upperLimit, p_description, p_forBaan, false);
    if (p_type == null)
        throw new IllegalArgumentException("p_type must be non-null");
    else if (p_type instanceof IPrimalObjectMetadata)
        throw new IllegalArgumentException("p_type can not be of type IPrimalObjectMetadata");
    if (p_accessor == null)
        throw new IllegalArgumentException("p_accessor must be non-null");
    // m_typeName stays null on this path. That is fine, because m_type is already set and getType
    // never reaches the lookup.
    m_type = p_type;
    m_accessor = p_accessor;
}

/**
 * Returns the IObjectMetadata for this member.
 * @return The IObjectMetadata for this member.
 */
public IObjectMetadata getType() throws RuntimeException
{
    // If the IBusinessObjectMetadata for m_typeName had not been got, go get it.
    if (m_type == null)
        m_type = MetadataUtil.getBusinessObjectMetadata(m_typeName);
    // Each constructor sets exactly one of m_type and m_typeName, so the lookup runs only for
    // members built by name. A null lookup result is not cached and is retried on the next call.
    return m_type;
}

public Object getValue(Object p_businessObjectInstance) throws IllegalArgumentException
{
    // The accessor is non-null by construction; any check of the business object argument is left
    // to it.
    return m_accessor.getValue(p_businessObjectInstance);
}

public void setValue(Object p_businessObjectInstance, Object p_value) throws IllegalArgumentException
{
    m_accessor.setValue(p_businessObjectInstance, p_value);
}

/**
 * Appends the type string of this member's business object type.
 * If the type is not an IBusinessObjectMetadata, then "***ERROR***" is appended instead.
 * @param p_buff The StringBuffer to use.
 */
protected void appendTypeString(StringBuffer p_buff)
{
    // A member whose type is not business object metadata prints "***ERROR***" here rather than
    // failing. This can happen through the second constructor.
    IObjectMetadata objectType = getType();
    if (objectType instanceof IBusinessObjectMetadata)
        BusinessObjectMetadata.appendTypeString(p_buff, (IBusinessObjectMetadata)objectType);
    else
        p_buff.append("***ERROR***");
}

public String getInternalXMLName()
{
    // The internal XML name comes from the accessor, not from the member name.
    return m_accessor.getInternalXMLTagName();
}
}
