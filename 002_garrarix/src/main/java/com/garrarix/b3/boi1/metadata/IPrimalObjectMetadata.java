package com.garrarix.b3.boi1.metadata;

/**
 * The metadata of a primal object type.
 */
public interface IPrimalObjectMetadata extends IObjectMetadata
{
/**
 * @return The name the primal object uses for its external XML tag in a XSD.
 */
public String getXmlDataType();
}
