/*
 * Builds the metadata that describes one business object class, as Order.retrieveMetadata does.
 * Primal types come first, then the members that refer to those types and carry accessors, then
 * the business object metadata that takes the member array. A member's type can also be given by
 * class name and looked up later, so two classes can refer to each other. MetadataFactory is the
 * implementation shown.
 */
package com.garrarix.b3.boi1.metadata;

/**
 * Creates the metadata that describes a business object. The parameters are those of the metadata
 * classes' constructors, in the same order.
 */
public interface IMetadataFactory
{
/**
 * In the shown tests p_dataType is what getProxyName returns, and toString shows it in angle
 * brackets, e.g. Order<Order>.
 */
public IBusinessObjectMetadata createBusinessObjectMetadata(String p_typeName,
                                                            String p_dataType,
                                                            IBusinessObjectMethodMetadata[] p_methods,
                                                            IMemberMetadata[] p_members,
                                                            String[] p_description,
                                                            boolean p_forBaan) throws IllegalArgumentException;

/**
 * p_xmlDataType is the name shown in angle brackets in a member's toString, as in int<i4>. The
 * shown implementation refuses a null or empty type name and a description that holds a null.
 */
public IPrimalObjectMetadata createPrimalObjectMetadata(String p_typeName,
                                                        String p_xmlDataType,
                                                        String[] p_description,
                                                        boolean p_forBaan) throws IllegalArgumentException;

/**
 * This is the only creator without p_forBaan. p_typeName names the iterated business object class;
 * getBusinessObjectType gives null when no such class is found.
 */
public IIteratorMetadata createIteratorMetadata(String p_typeName, String[] p_description) throws IllegalArgumentException;

/**
 * Creates a member whose business object type is looked up by name when it is first needed.
 */
public IMemberMetadata createMemberMetadata(String p_name,
                                            String p_typeName,
                                            int p_lowerLimit,
                                            int p_upperLimit,
                                            IMemberAccessor p_accessor,
                                            String[] p_description,
                                            boolean p_forBaan) throws IllegalArgumentException;

/**
 * The type is already resolved here, so no lookup by name follows. The limits appear in toString
 * as [lower..upper], and a lower limit of 0 makes the member optional.
 */
public IMemberMetadata createMemberMetadata(String p_name,
                                            IObjectMetadata p_type,
                                            int p_lowerLimit,
                                            int p_upperLimit,
                                            IMemberAccessor p_accessor,
                                            String[] p_description,
                                            boolean p_forBaan) throws IllegalArgumentException;

/**
 * This is the only creator that takes p_hide. Its accessor also reads and writes the value in
 * string form.
 */
public IPrimalMemberMetadata createPrimalMemberMetadata(String p_name,
                                                        IPrimalObjectMetadata p_type,
                                                        int p_lowerLimit,
                                                        int p_upperLimit,
                                                        IPrimalMemberAccessor p_accessor,
                                                        String[] p_description,
                                                        boolean p_forBaan,
                                                        boolean p_hide) throws IllegalArgumentException;
}
