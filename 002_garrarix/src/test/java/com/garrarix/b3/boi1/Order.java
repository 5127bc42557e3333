/*
 * A business object written the way generated ones are. The static block registers its internal
 * and external names, and retrieveMetadata builds its metadata. MetadataUtil finds
 * retrieveMetadata by reflection, calling getMethod("retrieveMetadata").invoke(null). It must
 * therefore stay public and static, take no arguments and keep this name. Each call builds new
 * metadata objects.
 */
package com.garrarix.b3.boi1;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;

/**
 * A business object in generated form: an order with a number attribute, a mandatory date, an
 * optional note and a list of lines.
 */
public class Order extends BusinessObject {
  static {
    // Pairs the internal name order with the external name Order, as BusinessObjectTest's expected
    // XML shows.
    putBusinessObjectInfo( Order.class, new String[] { "order", "Order" }, null );
  }

  public static IBusinessObjectMetadata retrieveMetadata() {
    IMetadataFactory factory = getMetadataFactory();
    // Names like i4 and dateTime appear in toString, e.g. int<i4> Number[1..1]. With p_forBaan
    // false, member names get no prefix.
    IPrimalObjectMetadata i4 = factory.createPrimalObjectMetadata( "int", "i4", new String[0], false );
    IPrimalObjectMetadata date = factory.createPrimalObjectMetadata( "java.util.Date", "dateTime", new String[0], false );
    IPrimalObjectMetadata string = factory.createPrimalObjectMetadata( "java.lang.String", "string", new String[0], false );
    // The order matters: toString lists members in this order, and MetadataTest takes index 3 as
    // the lines member. Number uses an attribute accessor, so it is written as an XML attribute.
    // Note's lower limit of 0 makes it optional. OrderLine's type is given by class name and
    // looked up when first needed.
    IMemberMetadata[] members = {
      factory.createPrimalMemberMetadata( "Number", i4, 1, 1,
        createAttributeMemberAccessor( Order.class, i4, 0, 1, 0, "number" ), new String[0], false, false ),
      factory.createPrimalMemberMetadata( "Date", date, 1, 1,
        createPrimalMemberAccessor( Order.class, date, 1, 0, 1, 0, PrimalVal.PT_DATE, "date" ), new String[0], false, false ),
      factory.createPrimalMemberMetadata( "Note", string, 0, 1,
        createPrimalMemberAccessor( Order.class, string, 0, 1, 1, 0, PrimalVal.PT_STRING, "note" ), new String[0], false, false ),
      factory.createMemberMetadata( "OrderLine", OrderLine.class.getName(), 0, 5,
        createBoMemberAccessor( Order.class, "line", 0, 0, 5, 0, false ), new String[0], false ) };
    // The tab in the second description line appears escaped as \t in toString.
    return factory.createBusinessObjectMetadata( Order.class.getName(), "Order", new IBusinessObjectMethodMetadata[0], members,
      new String[] { "An order.", "Lines\tand notes." }, false );
  }
}
