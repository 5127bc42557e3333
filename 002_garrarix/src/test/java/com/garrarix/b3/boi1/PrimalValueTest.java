/*
 * Tests BusinessObject's static conversions for primal values. They cover DCD text to PrimalVal
 * and back for each type code, keeping an XML node value, default values for DCD type names,
 * lookup between type names and type codes, and date text. Refused input must give
 * IllegalArgumentException with a message that names the problem.
 */
package com.garrarix.b3.boi1;

import static com.garrarix.b3.boi1.BusinessObject.IPrimalTypeConstants.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.branerix.erpln.util.XmlUtil;
import com.garrarix.b3.boi1.BusinessObject.PrimalVal;

import org.junit.Test;
import org.w3c.dom.Node;

public class PrimalValueTest {

  /**
   * Parses and prints with the same type code, so the result is the normalized text, e.g. "true"
   * becomes "1" for PT_BOOLEAN.
   */
  private static String roundTrip( String dcd, int type ) {
    return BusinessObject.primalValToDcdString( BusinessObject.dcdStringToPrimalVal( dcd, type ), type );
  }

  /**
   * Passes only when IllegalArgumentException is thrown and its message contains messagePart. The
   * AssertionError from fail is not an IllegalArgumentException, so it is not caught.
   */
  private static void assertRefused( String dcd, int type, String messagePart ) {
    try {
      BusinessObject.dcdStringToPrimalVal( dcd, type );
      fail( dcd + " accepted" );
    }
    catch( IllegalArgumentException e ) {
      assertTrue( e.getMessage(), e.getMessage().contains( messagePart ) );
    }
  }

  @Test
  public void dcdTextConvertsBothWays() {
    assertEquals( "1", roundTrip( "1", PT_BOOLEAN ) );
    // Both "1" and "true" are accepted and printed as "1"; "yes" is refused.
    assertEquals( "1", roundTrip( "true", PT_BOOLEAN ) );
    assertRefused( "yes", PT_BOOLEAN, "boolean" );
    assertEquals( "42", roundTrip( "42", PT_INT ) );
    assertRefused( "abc", PT_INT, "type='int'" );
    assertEquals( "2001-02-03T04:05:06", roundTrip( "2001-02-03T04:05:06", PT_DATE ) );
    // By standard Base64, "AQID" decodes to the bytes 1, 2 and 3.
    assertArrayEquals( new byte[] { 1, 2, 3 }, BusinessObject.dcdStringToPrimalVal( "AQID", PT_BIN_BASE64 ).getByteArray() );
    assertEquals( "AQID", roundTrip( "AQID", PT_BIN_BASE64 ) );
    // This checks the other direction: bytes with the high bit set survive writing and reading,
    // whatever text is written.
    String written = BusinessObject.primalValToDcdString( PrimalVal.getInstance( new byte[] { (byte)0xff, 0 } ), PT_BIN_BASE64 );
    assertArrayEquals( new byte[] { (byte)0xff, 0 }, BusinessObject.dcdStringToPrimalVal( written, PT_BIN_BASE64 ).getByteArray() );
    assertEquals( "<a><b>x</b></a>", roundTrip( "<a><b>x</b></a>", PT_XML_NODE ) );
    // Empty text gives the shared default instance itself, not an equal copy.
    assertSame( PrimalVal.getDefaultValue( PT_INT ), BusinessObject.dcdStringToPrimalVal( "", PT_INT ) );
  }

  @Test
  public void xmlNodeValueIsKept() {
    Node node = XmlUtil.convertStringToNode( "<a><b>x</b></a>" );
    PrimalVal value = PrimalVal.getInstance( node );
    // The node's structure is kept, so its first child is b.
    assertEquals( "b", value.getXMLNode().getFirstChild().getNodeName() );
    value.setXMLNode( XmlUtil.convertStringToNode( "<c/>" ) );
    // getObject returns the node set by setXMLNode.
    assertEquals( "c", ( (Node)value.getObject() ).getNodeName() );
  }

  @Test
  public void defaultValuesForDcdTypes() {
    // Defaults are returned as text for each DCD type name; an unknown name throws.
    assertEquals( "0", PrimalVal.getDefaultValueForDcdType( "i4" ) );
    assertEquals( "false", PrimalVal.getDefaultValueForDcdType( "boolean" ) );
    assertEquals( "1970-01-01T00:00:00Z", PrimalVal.getDefaultValueForDcdType( "dateTime.tz" ) );
    try {
      PrimalVal.getDefaultValueForDcdType( "no.such" );
      fail();
    }
    catch( IllegalArgumentException e ) {
    }
  }

  @Test
  public void primalTypeNamesAndCodes() {
    assertEquals( "java.util.Date", BusinessObject.getPrimalType( PT_DATE ) );
    // PT_NR_OF_TYPES is one past the last code and gives "?" instead of an exception.
    assertEquals( "?", BusinessObject.getPrimalType( PT_NR_OF_TYPES ) );
    // new String makes the lookup match by value, not by a shared literal.
    assertEquals( PT_BIN_BASE64, BusinessObject.getPrimalType( new String( "byte[]" ) ) );
    try {
      // A Java type that is not primal is refused.
      BusinessObject.getPrimalType( "java.lang.Object" );
      fail();
    }
    catch( IllegalArgumentException e ) {
    }
  }

  @Test
  public void datesConvertBothWaysAndFallBack() {
    assertEquals( "2001-02-03T04:05:06", BusinessObject.Date2String( BusinessObject.String2Date( "2001-02-03T04:05:06" ) ) );
    // Unparsable text falls back to the same date that null gives, compared with equals.
    assertEquals( BusinessObject.String2Date( null ), BusinessObject.String2Date( "not a date" ) );
  }
}
