package com.garrarix.b3.boi1.metadata;

/**
 * Finds the metadata of a business object class by the class's name.
 */
public class MetadataUtil
{
/**
 * Loads the named class and returns what its public static retrieveMetadata method returns.
 * @param p_typeName The fully-qualified name of the business object class.
 * @return The class's metadata, or null where no class of that name can be loaded.
 * @throws RuntimeException The class has no public static retrieveMetadata method, or the method
 *          failed.
 */
public static IBusinessObjectMetadata getBusinessObjectMetadata(String p_typeName) throws RuntimeException
{
    Class businessObjectClass;
    try
    {
        businessObjectClass = Class.forName(p_typeName);
    }
    catch(ClassNotFoundException p_ex)
    {
        return null;
    }
    try
    {
        return (IBusinessObjectMetadata)businessObjectClass.getMethod("retrieveMetadata").invoke(null);
    }
    catch(Exception p_ex)
    {
        throw new RuntimeException(p_ex);
    }
}
}
