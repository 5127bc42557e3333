/*
 * Stand-in for the XML helper of the outside ERP utility library, which this project cannot have.
 * It holds only the members that BusinessObject calls, doing their work with the JDK's XML parser
 * and transformer.
 */
package com.branerix.erpln.util;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XmlUtil {

  /**
   * Parses XML text.
   * @return The root element of the parsed text, or null for null text.
   */
  public static Node convertStringToNode( String xml ) {
    if( xml == null )
      return null;
    try {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse( new InputSource( new StringReader( xml ) ) ).getDocumentElement();
    }
    catch( Exception e ) {
      throw new RuntimeException( e );
    }
  }

  /**
   * Writes a node as XML text without an XML declaration.
   * @return The text, or null for a null node.
   */
  public static String convertNodeToString( Node node ) {
    if( node == null )
      return null;
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      transformer.setOutputProperty( OutputKeys.OMIT_XML_DECLARATION, "yes" );
      StringWriter out = new StringWriter();
      transformer.transform( new DOMSource( node ), new StreamResult( out ) );
      return out.toString();
    }
    catch( Exception e ) {
      throw new RuntimeException( e );
    }
  }
}
