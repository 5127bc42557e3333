package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of a business object: its methods, its members and its proxy name.
 */
public interface IBusinessObjectMetadata extends IObjectMetadata
{
public IMethodMetadata[] getMethods();

public IMemberMetadata[] getMembers();

/**
 * @return The name by which the business object is known in a XSD.
 */
public String getProxyName();

/**
 * @return A new instance of the business object.
 */
public Object newInstance();
}
