package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of an iterator over business objects.
 */
public interface IIteratorMetadata extends IObjectMetadata
{
/**
 * @return The metadata of the iterated business object, or null where it cannot be found.
 */
public IBusinessObjectMetadata getBusinessObjectType();
}
