/*
 * Tests how BusinessObject maps between external XML and internal XML for Order and its OrderLine
 * children. External names come from the metadata, e.g. Order, OrderLine and baan:Item. Internal
 * names come from putBusinessObjectInfo, e.g. order, line and item. Conversion goes in one
 * direction per test, and the last test checks the registry of internal names.
 */
package com.garrarix.b3.boi1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.branerix.erpln.util.XmlUtil;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

public class BusinessObjectTest {

  @Test
  public void setXMLContentConvertsExternalToInternal() {
    Order order = new Order();
    // Number is empty and Date is missing, yet the internal result holds number 0 and the 1970
    // default date. The unknown Stray element is dropped, and both lines keep their order.
    order.setXMLContent( (Element)XmlUtil.convertStringToNode(
      "<Order Number=\"\"><OrderLine><baan:Item>pen</baan:Item></OrderLine><Stray/><OrderLine><baan:Item>ink</baan:Item></OrderLine></Order>" ) );
    assertEquals( "<order number=\"0\"><date>1970-01-01T00:00:00</date>"
      + "<line><item>pen</item></line><line><item>ink</item></line></order>",
      XmlUtil.convertNodeToString( order.getInternalXMLContent() ) );
  }

  @Test
  public void getXMLContentConvertsInternalToExternal() throws Exception {
    Order order = new Order();
    order.setInternalXMLContent( (Element)XmlUtil.convertStringToNode(
      "<order number=\"7\"><date>2001-02-03T04:05:06</date><note/><line><item>pen</item></line></order>" ) );
    // The empty optional note survives as <Note/>; only OrderLine's item gets the baan: prefix.
    Element external = order.getXMLContent( DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument() );
    assertEquals( "<Order Number=\"7\"><Date>2001-02-03T04:05:06</Date><Note/>"
      + "<OrderLine><baan:Item>pen</baan:Item></OrderLine></Order>", XmlUtil.convertNodeToString( external ) );
  }

  @Test
  public void internalXMLNameIsKnownAfterRegistration() {
    // Creating an OrderLine runs its static block, which registers "line". An unregistered name
    // gives null, not an exception.
    new OrderLine();
    assertEquals( "line", BusinessObject.getInternalXMLNameFromClass( OrderLine.class.getName() ) );
    assertNull( BusinessObject.getInternalXMLNameFromClass( "no.such.Type" ) );
  }
}
