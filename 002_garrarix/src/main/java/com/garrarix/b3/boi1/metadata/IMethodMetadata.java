package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of a method.
 */
public interface IMethodMetadata
{
}
