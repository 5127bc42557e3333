package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of a business object's method.
 */
public interface IBusinessObjectMethodMetadata extends IMethodMetadata
{
}
