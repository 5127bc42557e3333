/*
 * Implements IMetadataFactory as one stateless shared object. No method checks or changes its
 * arguments; each passes them in the same order to a new metadata object. Any
 * IllegalArgumentException therefore comes from the constructor that was called, e.g. for an empty
 * type name. Nothing is cached, so every call returns a new object, even for a type name seen
 * before.
 */
package com.garrarix.b3impl.boi1.metadata;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IIteratorMetadata;
import com.garrarix.b3.boi1.metadata.IMemberAccessor;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalMemberMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * The only way to build metadata from outside this package: each create method calls the
 * matching package-private constructor.
 */
public class MetadataFactory implements IMetadataFactory
{

/**
 * The one shared instance.
 */
static private final MetadataFactory INSTANCE = new MetadataFactory();

/**
 * Being private, this constructor keeps INSTANCE the only instance. The class has no instance
 * fields, so every caller can share it.
 */
private MetadataFactory()
{
}

/**
 * @return The one shared instance.
 */
public static IMetadataFactory getInstance()
{
    // The declared return type is the interface, so callers can use no more than IMetadataFactory
    // offers.
    return INSTANCE;
}

public IBusinessObjectMetadata createBusinessObjectMetadata(String p_typeName,
                                                            String p_dataType,
                                                            IBusinessObjectMethodMetadata[] p_methods,
                                                            IMemberMetadata[] p_members,
                                                            String[] p_description,
                                                            boolean p_forBaan) throws IllegalArgumentException
{
    // Member and method arrays are passed on as they are; the business object metadata lists its
    // members in the order of p_members.
    return new BusinessObjectMetadata(p_typeName, p_dataType, p_methods, p_members, p_description, p_forBaan);
}

public IPrimalObjectMetadata createPrimalObjectMetadata(String p_typeName,
                                                        String p_xmlDataType,
                                                        String[] p_description,
                                                        boolean p_forBaan) throws IllegalArgumentException
{
    // p_xmlDataType becomes the name shown in angle brackets for members of this type.
    return new PrimalObjectMetadata(p_typeName, p_xmlDataType, p_description, p_forBaan);
}

public IIteratorMetadata createIteratorMetadata(String p_typeName, String[] p_description) throws IllegalArgumentException
{
    // No p_forBaan reaches an iterator; the iterated type stays a class name until it is asked
    // for.
    return new IteratorMetadata(p_typeName, p_description);
}

public IMemberMetadata createMemberMetadata(String p_name,
                                            String p_typeName,
                                            int p_lowerLimit,
                                            int p_upperLimit,
                                            IMemberAccessor p_accessor,
                                            String[] p_description,
                                            boolean p_forBaan) throws IllegalArgumentException
{
    // The type stays a class name here and is looked up only when it is first needed, so the named
    // class need not be loaded yet.
    return new MemberMetadata(p_name, p_typeName, p_lowerLimit, p_upperLimit, p_accessor, p_description, p_forBaan);
}

public IMemberMetadata createMemberMetadata(String p_name,
                                            IObjectMetadata p_type,
                                            int p_lowerLimit,
                                            int p_upperLimit,
                                            IMemberAccessor p_accessor,
                                            String[] p_description,
                                            boolean p_forBaan) throws IllegalArgumentException
{
    // The caller has already built the type, so no lookup by name happens later.
    return new MemberMetadata(p_name, p_type, p_lowerLimit, p_upperLimit, p_accessor, p_description, p_forBaan);
}

public IPrimalMemberMetadata createPrimalMemberMetadata(String p_name,
                                                        IPrimalObjectMetadata p_type,
                                                        int p_lowerLimit,
                                                        int p_upperLimit,
                                                        IPrimalMemberAccessor p_accessor,
                                                        String[] p_description,
                                                        boolean p_forBaan,
                                                        boolean p_hide) throws IllegalArgumentException
{
    // p_hide is passed last; no other creator has it.
    return new PrimalMemberMetadata(p_name, p_type, p_lowerLimit, p_upperLimit, p_accessor, p_description, p_forBaan, p_hide);
}
}
