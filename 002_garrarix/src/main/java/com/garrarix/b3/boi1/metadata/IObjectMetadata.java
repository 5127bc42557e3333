package com.garrarix.b3.boi1.metadata;

/**
 * The metadata common to every type a business object deals with: business objects, primal
 * objects and iterators.
 */
public interface IObjectMetadata
{
/**
 * @return The fully-qualified type name.
 */
public String getTypeName();

/**
 * @return True for a primal object type.
 */
public boolean isPrimal();

/**
 * @return True for an iterator type.
 */
public boolean isIterator();

/**
 * @return The DCD type name, or null where the type has none.
 */
public String getDCDType();

/**
 * @return The business object metadata of this type, or null where the type has none.
 */
public IBusinessObjectMetadata getBusinessObjectMetadata();
}
