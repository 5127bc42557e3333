/*
 * Parses the XML file named by the single argument into a Customer, prints its internal XML, then
 * the external XML rebuilt from it, then its metadata.
 */
package com.garrarix.example;

import com.branerix.erpln.util.XmlUtil;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Converts an external customer XML file to its internal form and back, and prints the metadata.
 */
public class CustomerExample {
  public static void main( String[] args ) throws Exception {
    if( args.length != 1 ) {
      System.err.println( "usage: CustomerExample <external customer XML file>" );
      System.exit( 2 );
    }
    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
    Customer customer = new Customer();
    // Passes the document element rather than the Document.
    customer.setXMLContent( builder.parse( new File( args[0] ) ).getDocumentElement() );
    System.out.println( XmlUtil.convertNodeToString( customer.getInternalXMLContent() ) );
    // A new empty document from the same builder hosts the rebuilt external XML.
    System.out.println( XmlUtil.convertNodeToString( customer.getXMLContent( builder.newDocument() ) ) );
    System.out.print( Customer.retrieveMetadata() );
  }
}
