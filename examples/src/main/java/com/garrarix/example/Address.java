/*
 * Registers Address with BusinessObject under the tags "address" and "Address" and builds its
 * metadata on request. retrieveMetadata makes one string primal type and two members, Street and
 * City, each occurring exactly once, whose accessors map to the "street" and "city" elements.
 */
package com.garrarix.example;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * A business object in the form the generator writes it: an address, nested in Customer.
 */
public class Address extends BusinessObject {
  static {
    // The static block runs when the class initializes, so the registration exists before any
    // instance or metadata call.
    putBusinessObjectInfo( Address.class, new String[] { "address", "Address" }, null );
  }

  public static IBusinessObjectMetadata retrieveMetadata() {
    IMetadataFactory factory = getMetadataFactory();
    IPrimalObjectMetadata string = factory.createPrimalObjectMetadata( "java.lang.String", "string", new String[0], false );
    // The two accessors differ only in their fourth argument and their tag name.
    IMemberMetadata[] members = {
      factory.createPrimalMemberMetadata( "Street", string, 1, 1,
        createPrimalMemberAccessor( Address.class, string, 1, 0, 1, 0, PrimalVal.PT_STRING, "street" ), new String[0], false, false ),
      factory.createPrimalMemberMetadata( "City", string, 1, 1,
        createPrimalMemberAccessor( Address.class, string, 1, 1, 1, 0, PrimalVal.PT_STRING, "city" ), new String[0], false, false ) };
    // The metadata declares no methods and one description line.
    return factory.createBusinessObjectMetadata( Address.class.getName(), "Address", new IBusinessObjectMethodMetadata[0], members,
      new String[] { "A postal address." }, false );
  }
}
