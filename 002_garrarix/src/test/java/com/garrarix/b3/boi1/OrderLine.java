/*
 * A business object nested in Order, with one mandatory string member, Item. Because p_forBaan is
 * true, the member's external tag is baan:Item, while its internal tag stays item. Its metadata is
 * found by name through retrieveMetadata, as for Order.
 */
package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * A business object in generated form, nested in Order; its member names have the baan: prefix.
 */
public class OrderLine extends BusinessObject {
  static {
    // Order's member accessor refers to this internal name, line, so the two must match.
    putBusinessObjectInfo( OrderLine.class, new String[] { "line", "OrderLine" }, null );
  }

  public static IBusinessObjectMetadata retrieveMetadata() {
    IMetadataFactory factory = getMetadataFactory();
    IPrimalObjectMetadata string = factory.createPrimalObjectMetadata( "java.lang.String", "string", new String[0], true );
    // Limits 1..1 make Item mandatory. The true p_forBaan yields baan:Item, as
    // BusinessObjectTest's external XML shows.
    IMemberMetadata[] members = { factory.createPrimalMemberMetadata( "Item", string, 1, 1,
      createPrimalMemberAccessor( OrderLine.class, string, 1, 0, 1, 0, PrimalVal.PT_STRING, "item" ), new String[0], true, false ) };
    return factory.createBusinessObjectMetadata( OrderLine.class.getName(), "OrderLine", new IBusinessObjectMethodMetadata[0], members,
      new String[0], true );
  }
}
