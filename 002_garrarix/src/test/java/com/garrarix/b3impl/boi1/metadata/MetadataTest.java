/*
 * Tests the metadata built through MetadataFactory, mostly Order's. It covers the toString format,
 * creating instances, looking up a business object type by name, and the checks on type name and
 * description. It sits in the implementation's package.
 */
package com.garrarix.b3impl.boi1.metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.garrarix.b3.boi1.Order;
import com.garrarix.b3.boi1.OrderLine;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IBusinessObjectMethodMetadata;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;

import org.junit.Test;

public class MetadataTest
{
/**
 * The shared factory holds no state, so keeping it in a field is the same as calling getInstance
 * in each test.
 */
private final IMetadataFactory m_factory = MetadataFactory.getInstance();

@Test
public void toStringListsDescriptionAndMembers()
{
    // The format is a header of "BusinessObject type<proxy name>", then each description line
    // after "\t//" with its tab escaped. Then come braces around one line per member, "type<xml
    // type> name[lower..upper]", followed by a blank line.
    assertEquals("BusinessObject com.garrarix.b3.boi1.Order<Order>\n"
                 + "\t//An order.\n"
                 + "\t//Lines\\tand notes.\n"
                 + "{\n"
                 + "\tint<i4> Number[1..1]\n"
                 + "\tjava.util.Date<dateTime> Date[1..1]\n"
                 + "\tjava.lang.String<string> Note[0..1]\n"
                 + "\tcom.garrarix.b3.boi1.OrderLine<OrderLine> OrderLine[0..5]\n"
                 + "\n"
                 + "}\n", Order.retrieveMetadata().toString());
}

@Test
public void newInstanceCreatesTheBusinessObject()
{
    assertTrue(Order.retrieveMetadata().newInstance() instanceof Order);
    // An unknown class name is accepted when the metadata is created; only newInstance fails.
    IBusinessObjectMetadata unknown = m_factory.createBusinessObjectMetadata("no.such.Type", "Unknown",
        new IBusinessObjectMethodMetadata[0], new IMemberMetadata[0], new String[0], false);
    try
    {
        unknown.newInstance();
        fail();
    }
    catch(RuntimeException p_ex)
    {
        // The message starts with the name of the wrapped ClassNotFoundException.
        assertTrue(p_ex.getMessage().startsWith("ClassNotFoundException"));
    }
}

@Test
public void memberAndIteratorResolveTheirBusinessObjectByName()
{
    // Index 3 is the OrderLine member. Its type, given as a class name, resolves to OrderLine's
    // metadata with proxy name OrderLine.
    IMemberMetadata lines = Order.retrieveMetadata().getMembers()[3];
    assertEquals("OrderLine", ((IBusinessObjectMetadata)lines.getType()).getProxyName());
    assertEquals("com.garrarix.b3.boi1.Iterator:com.garrarix.b3.boi1.OrderLine<OrderLine>",
                 m_factory.createIteratorMetadata(OrderLine.class.getName(), new String[0]).toString());
    // An unknown iterated type gives null instead of an exception.
    assertNull(m_factory.createIteratorMetadata("no.such.Type", new String[0]).getBusinessObjectType());
}

@Test
public void typeNameAndDescriptionAreChecked()
{
    // An empty name, a null name and a description that holds a null are each refused.
    assertRefused("", new String[0]);
    assertRefused(null, new String[0]);
    assertRefused("int", new String[] { null });
}

private void assertRefused(String p_typeName, String[] p_description)
{
    try
    {
        // The primal type creator stands in for all creators here. fail's AssertionError is not
        // caught below, so an accepted argument fails the test.
        m_factory.createPrimalObjectMetadata(p_typeName, "i4", p_description, false);
        fail("accepted " + p_typeName);
    }
    catch(IllegalArgumentException p_ex)
    {
    }
}
}
