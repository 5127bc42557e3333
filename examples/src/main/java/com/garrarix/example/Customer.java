package com.garrarix.example;

import com.garrarix.b3.boi1.BusinessObject;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * A business object in the form the generator writes it: a customer with an id attribute, a
 * mandatory name, an optional email and a list of addresses.
 */
public class Customer extends BusinessObject {
  static {
    putBusinessObjectInfo( Customer.class, new String[] { "customer", "Customer" }, null );
  }

  public static IBusinessObjectMetadata retrieveMetadata() {
    IMetadataFactory factory = getMetadataFactory();
    IPrimalObjectMetadata i4 = factory.createPrimalObjectMetadata( "int", "i4", new String[0], false );
    IPrimalObjectMetadata string = factory.createPrimalObjectMetadata( "java.lang.String", "string", new String[0], false );
    IMemberMetadata[] members = {
      factory.createPrimalMemberMetadata( "Id", i4, 1, 1,
        createAttributeMemberAccessor( Customer.class, i4, 0, 1, 0, "id" ), new String[0], false, false ),
      factory.createPrimalMemberMetadata( "Name", string, 1, 1,
        createPrimalMemberAccessor( Customer.class, string, 1, 0, 1, 0, PrimalVal.PT_STRING, "name" ), new String[0], false, false ),
      factory.createPrimalMemberMetadata( "Email", string, 0, 1,
        createPrimalMemberAccessor( Customer.class, string, 0, 1, 1, 0, PrimalVal.PT_STRING, "email" ), new String[0], false, false ),
      // The member is named as Address's external tag, so its elements are found and written under that tag.
      factory.createMemberMetadata( "Address", Address.class.getName(), 0, 10,
        createBoMemberAccessor( Customer.class, "address", 0, 0, 10, 0, false ), new String[0], false ) };
    return factory.createBusinessObjectMetadata( Customer.class.getName(), "Customer", new IBusinessObjectMethodMetadata[0], members,
      new String[] { "A customer with its addresses." }, false );
  }
}
