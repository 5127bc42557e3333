package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMethodMetadata;

/**
* This class is used to store a business object's nested types (BusinessObjectMethodMetadata and
* MemberMetadata), the business object's return type's qualified name and the business object's
* proxy name.
 */
public class BusinessObjectMetadata extends AbstractObjectMetadata implements IBusinessObjectMetadata
{

/**
 * A shared empty String instance passed to StringUtil.appendEscapedString.
 */
static private final String EMPTY_STRING = new String().intern();


//
// This class instance fields
//

/**
 * A cached IBusinessMethodMetadata array for all of the business object's methods.
 */
private final IMethodMetadata[] m_methods;
/**
 * A cached IMemberMetadata array for all of the business object's members.
 */
private final IMemberMetadata[] m_members;
/**
 * The Class object representing the actual business object.
 */
private Class m_businessObjectClass;

/**
 * The name the business object uses for its external XML tag in a XSD.
 */
private final String m_xmlDataType;

/**
 * Package-private constructor for this class.
 * @param p_dataType The name by which this business object will be known in a XSD.
 * @param p_typeName The fully-qualified name of the business object.
 * @param p_methods An array of business object methods for this business object.
 * @param p_members An array of the business object's members.
 * @param p_description An array Strings which describes the business object for an API user.
 * @param p_forBaan True means members have baan: prefix, false means no prefix.
 * @throws IllegalArgumentException if p_dataType == null, p_dataType.length() == 0,
 *          p_methods == null, p_methods contains nulls, p_members == null or
 *          p_members contains nulls.
 */
BusinessObjectMetadata(String p_typeName,
                       String p_dataType,
                       IBusinessObjectMethodMetadata[] p_methods,
                       IMemberMetadata[] p_members,
                       String[] p_description,
                       boolean p_forBaan) throws IllegalArgumentException
{
    // Java requires the superclass call first, so these checks on the arguments this class adds
    // run only after the superclass has accepted the type name and description.
    super(p_typeName, p_description, p_forBaan);
    if (p_dataType == null || p_dataType.length() == 0)
        throw new IllegalArgumentException("p_xmlDataType must be non-null and length > 0");
    // Both arrays are kept as passed, not copied, and nulls are rejected here so every element
    // later handed out or printed is non-null.
    if (p_methods == null || containsNulls(p_methods))
        throw new IllegalArgumentException("p_methods must be non-null with non-null contents");
    if (p_members == null || containsNulls(p_members))
        throw new IllegalArgumentException("p_members must be non-null with non-null contents");
    m_xmlDataType = p_dataType;
    m_methods = p_methods;
    m_members = p_members;
}

public IMethodMetadata[] getMethods()
{
    // A fresh copy is returned on each call so callers cannot replace entries of the cached array.
    // Copying into an IBusinessObjectMethodMetadata array cannot fail, because the constructor
    // only accepts that element type.
    IBusinessObjectMethodMetadata[] result = new IBusinessObjectMethodMetadata[m_methods.length];
    System.arraycopy(m_methods, 0, result, 0, m_methods.length);
    return result;
}

public IBusinessObjectMethodMetadata[] getMethods2()
{
    // This is the same copy as getMethods, typed for callers that need the business-object method
    // interface.
    IBusinessObjectMethodMetadata[] result = new IBusinessObjectMethodMetadata[m_methods.length];
    System.arraycopy(m_methods, 0, result, 0, m_methods.length);
    return result;
}

public IMemberMetadata[] getMembers()
{
    IMemberMetadata[] result = new IMemberMetadata[m_members.length];
    System.arraycopy(m_members, 0, result, 0, m_members.length);
    return result;
}

/**
 * The proxy name is the XML data type given to the constructor; getDCDType returns the same value.
 */
public String getProxyName()
{
    return m_xmlDataType;
}

/**
 * Constructs a new instance of this class's corresponding business object.
 * @return A new instance of this class's corresponding business object.
 * @exception RuntimeException The instance could not be constructed using the
 *              newInstance method of Class for some reason.
 */
public Object newInstance()
{
    // The Class object for the business object class (the java class that represents
    // the business object) is loaded once and cached.
    if(m_businessObjectClass == null)
    {
        try
        {
            // getTypeName must name a loadable class. It is loaded once, and later calls reuse the
            // cached Class.
            m_businessObjectClass = Class.forName(getTypeName());
        }
        catch(ClassNotFoundException p_ex)
        {
            throw new RuntimeException("ClassNotFoundException: " +  p_ex.getMessage());
        }
    }

    try
    {
        // This needs an accessible no-argument constructor, and every call returns a new instance.
        // Checked reflection exceptions become a RuntimeException carrying the original message.
        return m_businessObjectClass.newInstance();
    }
    catch(InstantiationException p_ex)
    {
        throw new RuntimeException("InstantiationException: " +  p_ex.getMessage());
    }
    catch(IllegalAccessException p_ex)
    {
        throw new RuntimeException("IllegalAccessException: " +  p_ex.getMessage());
    }
}

/**
 * Appends something like "MyBO<Bla>" for the specified IBusinessObjectMetadata.
 * @param p_buff The StringBuffer to use.
 * @param p_metadata The IBusinessObjectMetadata for which to append descriptive text.
 */
static void appendTypeString(StringBuffer p_buff, IBusinessObjectMetadata p_metadata)
{
    // For example, type "MyBO" with proxy name "Bla" gives "MyBO<Bla>".
    p_buff.append(p_metadata.getTypeName());
    p_buff.append('<');
    p_buff.append(p_metadata.getProxyName());
    p_buff.append('>');
}


/**
 * Returns a string representation of this object.
 *
 * @return A string representation of this object.
 */
public String toString()
{
    StringBuffer result = new StringBuffer();
    result.append("BusinessObject ");
    appendTypeString(result, this);
    result.append('\n');
    // Each description line becomes a "\t//" line escaped by StringUtil; an empty description adds
    // no lines.
    String[] array = getDescription();
    for(int i = 0; i < array.length; i++)
    {
        result.append("\t//");
        StringUtil.appendEscapedString(result, array[i], EMPTY_STRING);
        result.append("\n");
    }
    result.append("{\n");

    // Members are listed first, then a blank line, then methods. Each is indented by a tab and
    // rendered by its own toString.
    for(int i = 0; i < m_members.length; i++)
        result.append("\t" + m_members[i] + "\n");
    result.append("\n");
    for(int i = 0; i < m_methods.length; i++)
        result.append("\t" + m_methods[i] + "\n");
    result.append("}\n");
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
 * Returns the XML data type of this business object.
 * @return The same value as getProxyName().
 */
public String getDCDType()
{
    return m_xmlDataType;
}
}
