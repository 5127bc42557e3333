package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * This is a member whose type is a primal object type. Unlike MemberMetadata, the type is fixed at
 * construction and never looked up, and the member may be hidden.
 */
class PrimalMemberMetadata extends AbstractMemberMetadata implements IPrimalMemberMetadata
{


//
// This class instance field
//

/**
 * The IPrimalObjectMetadata that represents this member's type.
 */
private final IPrimalObjectMetadata m_type;
/**
 * A reference of the IPrimalMemberAccessor implementation that is used to get and set this member's
 * value from or in the corresponding business object.
 */
private final IPrimalMemberAccessor m_accessor;

/**
* Package-private constructor for this class.
* @param p_name The name of this member.
* @param p_type The primal object type of this member.
* @param p_lowerLimit The lower limit of this member's cardinality.
* @param p_upperLimit The upper limit of this member's cardinality.
* @param p_accessor A class that implements IPrimalMemberAccessor used to get
*         and set the value of this member from or in the corresponding business object.
* @param p_description An array Strings which describes the business object for an API user.
* @param p_forBaan True means members have baan: prefix, false means no prefix.
* @param p_hide Whether this member is hidden.
* @throws IllegalArgumentException if p_type == null or p_accessor == null.
*/
PrimalMemberMetadata(String p_name,
                     IPrimalObjectMetadata p_type,
                     int p_lowerLimit,
                     int p_upperLimit,
                     IPrimalMemberAccessor p_accessor,
                     String[] p_description,
                     boolean p_forBaan,
                     boolean p_hide) throws IllegalArgumentException
{
    // p_hide is forwarded as given, whereas MemberMetadata always passes false.
    super(p_name, p_lowerLimit, p_upperLimit, p_description, p_forBaan, p_hide);
    if (p_type == null)
        throw new IllegalArgumentException("p_type must be non-null");
    if (p_accessor == null)
        throw new IllegalArgumentException("p_accessor must be non-null");
    m_type = p_type;
    m_accessor = p_accessor;
}

/**
 * Returns the IPrimalObjectMetadata that represents this member's type.
 * @return The IPrimalObjectMetadata that represents this member's type.
 */
public IObjectMetadata getType() throws RuntimeException
{
    // The result is always non-null and primal, since the constructor rejects a null type.
    return m_type;
}

public Object getValue(Object p_businessObjectInstance) throws IllegalArgumentException
{
    return m_accessor.getValue(p_businessObjectInstance);
}

public void setValue(Object p_businessObjectInstance, Object p_value) throws IllegalArgumentException
{
    m_accessor.setValue(p_businessObjectInstance, p_value);
}

public Object getValueToString(Object p_businessObjectInstance) throws IllegalArgumentException
{
    // The string forms are delegated to the accessor, so the conversion rules live there.
    return m_accessor.getValueToString(p_businessObjectInstance);
}

public void setValueFromString(Object p_businessObjectInstance, Object p_value) throws IllegalArgumentException
{
    m_accessor.setValueFromString(p_businessObjectInstance, p_value);
}

/**
 * Appends the type string of this member's primal object type.
 * If the type is not an IPrimalObjectMetadata, then "***ERROR***" is appended instead.
 * @param p_buff The StringBuffer to use.
 */
protected void appendTypeString(StringBuffer p_buff)
{
    // getType is called rather than reading m_type, so an override in a subclass is honored. With
    // this class's own getType, the error branch is not reached.
    IObjectMetadata objectType = getType();
    if (objectType instanceof IPrimalObjectMetadata)
        PrimalObjectMetadata.appendTypeString(p_buff, (IPrimalObjectMetadata)objectType);
    else
        p_buff.append("***ERROR***");
}

public String getInternalXMLName()
{
    return m_accessor.getInternalXMLTagName();
}

/**
 * The accessor tells whether this member is an XML attribute.
 */
public boolean isAttribute()
{
    return m_accessor.isAttribute();
}
}
