package com.garrarix.b3.boi1;

import static com.garrarix.b3.boi1.BusinessObject.IPrimalTypeConstants.*;

import com.garrarix.b3.boi1.metadata.IBusinessObjectMetadata;
import com.garrarix.b3.boi1.metadata.IMemberAccessor;
import com.garrarix.b3.boi1.metadata.IMemberMetadata;
import com.garrarix.b3.boi1.metadata.IMetadataFactory;
import com.garrarix.b3.boi1.metadata.IMethodImplementationAdapter;
import com.garrarix.b3.boi1.metadata.IObjectMetadata;
import com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor;
import com.garrarix.b3.boi1.metadata.IPrimalObjectMetadata;
import com.garrarix.b3impl.boi1.metadata.MetadataFactory;
import com.branerix.erpln.util.XmlUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is the root class from which all classes that are defined in the XML definition file (.xbx)
 * inherit.
 */
public class BusinessObject {
  //
  //------------------- General constants ----------------------------------------------------------------------

  protected static final int BO_MNR_VECTORELEMENTSAT = 0;
  protected static final int BO_MNR_VECTORELEMENTSATREFERENCE = 1;
  protected static final int BO_MNR_VECTORELEMENTSATPRIMAL = 2;
  protected static final int BO_MNR_ADDMEMBERBUSINESSELEMENT = 3;
  protected static final int BO_MNR_ADDMEMBERBUSINESSELEMENTREFERENCE = 4;
  protected static final int BO_MNR_ADDMEMBERBUSINESSELEMENTPRIMAL = 5;
  protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTAT = 6;
  protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTATREFERENCE = 7;
  protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTATPRIMAL = 8;
  protected static final int BO_MNR_INSERTMEMBERBUSINESSELEMENTAT = 9;
  protected static final int BO_MNR_INSERTMEMBERBUSINESSELEMENTATREFERENCE = 10;
  protected static final int BO_MNR_INSERTMEMBERBUSINESSELEMENTATPRIMAL = 11;
  protected static final int BO_MNR_REMOVEALLMEMBERBUSINESSELEMENT = 12;
  protected static final int BO_MNR_REMOVEMEMBERBUSINESSELEMENTAT = 13;
  protected static final int BO_MNR_REMOVEMEMBERBUSINESSELEMENT = 14;
  protected static final int BO_MNR_SIZEVECTORELEMENTS = 15;
  protected static final int BO_MNR_GETMEMBERELEMENT = 16;
  protected static final int BO_MNR_GETMEMBERELEMENTREFERENCE = 17;
  protected static final int BO_MNR_GETMEMBERELEMENTPRIMAL = 18;
  protected static final int BO_MNR_HASMETHOD = 19;
  protected static final int BO_MNR_SETMEMBERBUSINESSELEMENT = 20;
  protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTREFERENCE = 21;
  protected static final int BO_MNR_SETMEMBERBUSINESSELEMENTPRIMAL = 22;
  protected static final int BO_MNR_ATTRIBUTETOPRIMALVAL = 23;
  protected static final int BO_MNR_PRIMALVALTOATTRIBUTE = 24;
  /**
   * Binary name of the nested BoMethodAdapter class, with '$' between outer and nested class as
   * Class.forName expects. It must change if that class is renamed or moved.
   */
  public static final String BO_METHOD_ADAPTER_CLASS_NAME = "com.garrarix.b3.boi1.BusinessObject$BoMethodAdapter";

  private static final TimeZone B3TIMEZONE;
  private static final Date DEFAULT_DATE;

  static {
    // Offset 0 with no daylight rules; all date text in this class is read and written in this
    // zone.
    B3TIMEZONE = new SimpleTimeZone( 0, "B3UTC" );
    Calendar cDefault = Calendar.getInstance( B3TIMEZONE );
    // Calendar months are 0-based, so this is 1900-01-01 00:00:00 in that zone.
    cDefault.set( 1900, 0, 1, 0, 0, 0 );
    DEFAULT_DATE = cDefault.getTime();
  }

  //------------------- Static class attributes ----------------------------------------------------------------

  /*******************************************************************************************************************
   * Maps the qualified class name of a registered business class to its external XML tag name
   * (BO_NAME_XML_MAP) and to its internal XML tag name (INTERNAL_NAME_XML_MAP).
   ******************************************************************************************************************/
  static final Hashtable<String, String> BO_NAME_XML_MAP = new Hashtable<String, String>();
  static final Hashtable<String, String> INTERNAL_NAME_XML_MAP = new Hashtable<String, String>();

  public static String getInternalXMLNameFromClass( String fullBoName ) {
    // Returns null for a class never registered through putBusinessObjectInfo.
    return INTERNAL_NAME_XML_MAP.get( fullBoName );
  }

  /**
   * Sets the XML content, which is expected in internal form, without conversion.
   */

  public void setInternalXMLContent( Element internalXmlContent ) {
    // The element is kept as is, not copied, so later edits to it show through
    // getInternalXMLContent.
    m_xmlContent = internalXmlContent;
  }

  // ----------------------------------------------------------------------------------------

  /**
   * Returns the XML content in internal form, without conversion.
   */

  public Element getInternalXMLContent() {
    return m_xmlContent;
  }

  // ----------------------------------------------------------------------------------------  

  /**
   * setXMLContent for business objects. Converts the external content to a new element in internal form.
   */

  public void setXMLContent( Element xmlContent ) {
    IBusinessObjectMetadata md = this.getMetaData();
    // The converted element is created in the input's own document but not attached to it.
    this.m_xmlContent = this.convertXML( xmlContent, xmlContent.getOwnerDocument(), md, false );
  }

  // ----------------------------------------------------------------------------------------  

  /**
   * getXMLContent for business objects. Converts the internal content to a new element in external form.
   */

  public Element getXMLContent( Document doc ) {
    // Elements are created through doc, so the result belongs to doc and the caller must append
    // it; m_xmlContent is not changed.
    IBusinessObjectMetadata md = this.getMetaData();
    return this.convertXML( m_xmlContent, doc, md, true );
  }

  // ----------------------------------------------------------------------------------------  

  private Element convertXML( Element origNode, Document doc, IBusinessObjectMetadata md, boolean internalToExternal ) {
    // Builds a new element in doc from origNode, member by member in the order of md.getMembers().
    // The output follows metadata order, and source content that no member describes is dropped.
    // With the flag true (getXMLContent), the root tag is the proxy name, and values are read
    // under internal XML names and written under member names. With false (setXMLContent), the
    // root tag is the registered internal name, and names map the other way. The returned element
    // is not appended anywhere.
    String currTagName = null;
    if( internalToExternal )
      currTagName = md.getProxyName();
    else
      currTagName = getInternalXMLNameFromClass( md.getTypeName() );
    Element newNode = doc.createElement( currTagName );
    //our tag requires the attributes and members of the bo metadata
    IMemberMetadata[] mmds = md.getMembers();
    for( int memberIndex = 0; memberIndex < mmds.length; memberIndex++ ) {
      //check if the current member metadata can be optional
      IObjectMetadata currMemberMetaData = mmds[memberIndex].getType();
      // A minimum cardinality of 0 makes the member optional, so a missing or empty value is left
      // out instead of filled with a type default.
      boolean bcanBeOptional = mmds[memberIndex].getCardinalityMin() == 0;
      if( mmds[memberIndex].isAttribute() ) //if the tag is an attribute
      {
        if( internalToExternal )
          createNewAttribute( origNode, newNode, mmds[memberIndex].getInternalXMLName(), mmds[memberIndex].getName(), currMemberMetaData, bcanBeOptional );
        else
          createNewAttribute( origNode, newNode, mmds[memberIndex].getName(), mmds[memberIndex].getInternalXMLName(), currMemberMetaData, bcanBeOptional );
      }
      else //our tag is a normal member or a BO...
      {
        if( currMemberMetaData.isPrimal() ) //if we have a non Bo member...
        {
          if( internalToExternal )
            createNewTag( origNode, newNode, mmds[memberIndex].getInternalXMLName(), mmds[memberIndex].getName(), currMemberMetaData, bcanBeOptional );
          else
            createNewTag( origNode, newNode, mmds[memberIndex].getName(), mmds[memberIndex].getInternalXMLName(), currMemberMetaData, bcanBeOptional );
        }
        else
        //we have a BO or a vector of bos... so convert them recursively and append to the bo subnode...
        {
          NodeListImpl nl = null;
          // Nested business objects are found by a different name per direction: the registered
          // internal name of the member's type when the flag is true, the member name otherwise.
          // Each match is converted recursively with the member type's metadata and the same flag,
          // and appended in source order.
          if( internalToExternal )
            nl = new NodeListImpl( origNode, getInternalXMLNameFromClass( mmds[memberIndex].getType().getTypeName() ) );
          else
            nl = new NodeListImpl( origNode, mmds[memberIndex].getName() );
          for( int nodeIndex = 0; nodeIndex < nl.getLength(); nodeIndex++ ) {
            newNode.appendChild( convertXML( (Element)nl.item( nodeIndex ), doc, currMemberMetaData.getBusinessObjectMetadata(), internalToExternal ) );
          }
        }
      }
    }
    return newNode;
  }

  // ----------------------------------------------------------------------------------------

  /*************************************************************************************************************
   * Method stores the XML names of the class in mapping-lists keyed by the qualified class name.
   *
   * @param cls The class to be registered in the list.
   * @param xmlNames A string-array with a list of tags with registered names.
   *                The attribute xmlNames[0] represents the internal name.
   *                The attribute xmlNames[1] represents the external name.
   * @param symbols An array of classes; not used.
   ************************************************************************************************************/

  protected static void putBusinessObjectInfo( Class cls, String[] xmlNames, Class[] symbols ) {
    // Registering a class again replaces its names. xmlNames needs at least two entries, and
    // Hashtable rejects null, so a null name throws NullPointerException. symbols is not read.
    String key = cls.getName();
    BusinessObject.BO_NAME_XML_MAP.put( key, xmlNames[1] );
    BusinessObject.INTERNAL_NAME_XML_MAP.put( key, xmlNames[0] );
  }

  // ---------------------------------------------------------------------------------------------

  // this method must be able to access the static retrieveMetadata from the class that is defined
  // at runtime
  private IBusinessObjectMetadata getMetaData() {
    // Runs the public static retrieveMetadata of the runtime class by reflection, since static
    // methods are not dispatched on the instance. getMethod also finds a public static
    // retrieveMetadata inherited from a superclass. Any failure, including an exception thrown
    // inside retrieveMetadata, comes out as a RuntimeException wrapping the reflective exception.
    String classname = this.getClass().getName();
    try {
      Class c = Class.forName( classname );
      // A null parameter-type array is treated as no parameters, so this finds the no-argument
      // method. The method must be static, because it is invoked with no receiver.
      Method m1 = c.getMethod( "retrieveMetadata", null );
      //invoke the retrieveMetadata Method...
      return (IBusinessObjectMetadata)m1.invoke( null, (Object[])null );
    }
    catch( Exception e ) {
      throw new RuntimeException( e );
    }
  }

  // -------------------------------------------------------------------------------------------------------------

  /*
   * note that while we have to build in optional tags or tags with empty content, we will create a new tag
   * with the content that we require instead
   */

  private void createNewAttribute( Element orgNode, Element dstNode, String srcName, String dstName,
    IObjectMetadata md, boolean bcanBeOptional ) {
    // DOM getAttribute returns an empty string, not null, for a missing attribute, so absence and
    // an empty value are treated alike. An optional attribute then gets no attribute at all, not
    // an empty one. A mandatory one gets the default for its DCD type, e.g. "0" for i4.
    String value = orgNode.getAttribute( srcName );
    //value is already converted to the representation needed for external and internal rep.
    if( value == null || value.length() == 0 ) {
      // there is no value specified for the optional attribute - that is perfectly acceptable
      // set null so it cannot be serialised
      // i.e. we'll add an empty tag or no tag at all...
      if( bcanBeOptional )
        value = null;
      else
        value = PrimalVal.getDefaultValueForDcdType( md.getDCDType() );
    }
    if( value != null )
      dstNode.setAttribute( dstName, value );
  }

  //-------------------------------------------------------------------------------------------------------------------

  private void createNewTag( Element orgNode, Element dstNode, String srcName, String dstName, IObjectMetadata md,
    boolean bcanBeOptional ) {
    // Only direct children whose node name equals srcName are taken, in document order. Each one
    // yields its own destination tag.
    NodeListImpl nl = new NodeListImpl( orgNode, srcName ); //all nodes related to that tag
    Document doc = dstNode.getOwnerDocument();
    if( nl.getLength() == 0 ) //if there are no such tags...
    {
      if( bcanBeOptional == false ) // we can create our mtd. tag ...
      {
        // create tag with default value
        String dv = PrimalVal.getDefaultValueForDcdType( md.getDCDType() );
        Element newTag = doc.createElement( dstName );
        newTag.appendChild( doc.createTextNode( dv ) );
        dstNode.appendChild( newTag );
      }
      return; //if we have an n cardinality or an optional tag return always here.
    }
    //normal case we build up the node...
    for( int nodeIndex = 0; nodeIndex < nl.getLength(); nodeIndex++ ) {
      // The value is the node value of the first child only. For an element child that value is
      // null and counts as empty, and text split over several child nodes keeps only its first
      // part.
      Node valNode = nl.item( nodeIndex ).getFirstChild();
      Element newTag = doc.createElement( dstName );
      // The tag is appended before its value is known, so an optional source tag that is empty
      // still yields an empty tag. createNewAttribute instead omits the attribute.
      dstNode.appendChild( newTag );
      String value = null;
      if( valNode != null )
        value = valNode.getNodeValue(); //read value from the original document
      if( value == null || value.length() == 0 ) //no value (empty tag)...
      {
        if( bcanBeOptional )
          value = null;
        else
          value = PrimalVal.getDefaultValueForDcdType( md.getDCDType() );
      }
      if( value != null )
        newTag.appendChild( doc.createTextNode( value ) ); //create text node in the destination object tree...
    }
  }

  // -------------------------------------------------------------------------------------------------------------

  /**************************************************************************************************
   * Converts a primal value to a DCD string representation.
   *
   * @param pval The primal value to be converted.
   * @param pType The type of the primal value. Defined in the IPrimalTypeConstants interface.
   * @return The corresponding DCD string representation.
   * @see IPrimalTypeConstants
   * ***********************************************************************************************/

  static String primalValToDcdString( PrimalVal pval, int pType ) throws IllegalArgumentException {
    switch( pType )
    {
    // Booleans are written as "1"/"0", whereas PrimalVal.toString gives "true"/"false";
    // dcdStringToPrimalVal accepts all four.
    case PT_BOOLEAN:
      return ( pval.getBoolean() ? "1" : "0" );
    case PT_BYTE:
    case PT_SHORT:
    case PT_INT:
    case PT_LONG:
    case PT_FLOAT:
    case PT_DOUBLE:
    case PT_BIGINTEGER:
    case PT_BIGDECIMAL:
    case PT_CHAR:
    case PT_STRING:
      // Numbers use Java's toString forms, which dcdStringToPrimalVal parses back, e.g. float
      // 1.0E10 becomes "1.0E10" and BigDecimal 1E+3 becomes "1E+3". A null String value is
      // returned as null, and a null BigInteger or BigDecimal throws NullPointerException.
      return pval.toString();
    case PT_DATE:
      return Date2String( pval.getDate() );
    // Byte and node values are handled here because PrimalVal.toString returns "" for both. A null
    // byte array is written as "".
    case PT_BIN_BASE64:
      return BinBase642String( pval.getByteArray() );
    case PT_XML_NODE:
      return pval.getString();
    default:
      throw new IllegalArgumentException( "com.garrarix.b3.boi1.businessObject.primalValToDcdString(): Primal type not recognised (" + pType
        + ")" );
    }
  }// primalValToDcdString()

  // ----------------------------------------------------------------------------------------------------------------

  /*********************************************************************************************
   * Converts a string in DCD format to a primal value.
   *
   * @param strVal The string in DCD format to be converted to primal value.
   * @param pType The type of the primal value. Defined in the IPrimalTypeConstants interface.
   * @return The corresponding primal value.
   * @see IPrimalTypeConstants
   * ******************************************************************************************/
  static PrimalVal dcdStringToPrimalVal( String strVal, int pType ) throws IllegalArgumentException {
    // If the string is empty then convert to the default value
    if( strVal.length() == 0 )
      return PrimalVal.getDefaultValue( pType );
    // An empty string returns the shared default instance, not a new one; a null string throws
    // NullPointerException at the length check above.
    try
    {
      switch( pType )
      {
      case PT_BOOLEAN:
        // Only these four spellings are accepted, case-sensitive, so "TRUE" or " 1" throw
        // IllegalArgumentException.
        if( strVal.equals( "0" ) )
          return PrimalVal.getInstance( false );
        else if( strVal.equals( "1" ) )
          return PrimalVal.getInstance( true );
        else if( strVal.equals( "false" ) )
          return PrimalVal.getInstance( false );
        else if( strVal.equals( "true" ) )
          return PrimalVal.getInstance( true );
        throw new IllegalArgumentException( "boolean types must be '0', 'false' '1' or 'true'" );
      case PT_BYTE:
        // An out-of-range value throws NumberFormatException, rewrapped below, e.g. "200" for a
        // byte, whose range is -128 to 127.
        return PrimalVal.getInstance( Byte.parseByte( strVal ) );
      case PT_CHAR:
        // Only the first character is kept, so "ab" gives 'a'.
        return PrimalVal.getInstance( strVal.charAt( 0 ) );
      case PT_SHORT:
        return PrimalVal.getInstance( Short.parseShort( strVal ) );
      case PT_INT:
        return PrimalVal.getInstance( Integer.parseInt( strVal ) );
      case PT_LONG:
        return PrimalVal.getInstance( Long.parseLong( strVal ) );
      case PT_FLOAT:
        // Float.valueOf and Double.valueOf ignore leading and trailing whitespace and accept an f
        // or d suffix; the integral parsers above accept neither.
        return PrimalVal.getInstance( Float.valueOf( strVal ).floatValue() );
      case PT_DOUBLE:
        return PrimalVal.getInstance( Double.valueOf( strVal ).doubleValue() );
      case PT_BIGINTEGER:
        return PrimalVal.getInstance( new BigInteger( strVal ) );
      case PT_BIGDECIMAL:
        return PrimalVal.getInstance( new BigDecimal( strVal ) );
      case PT_STRING:
        return PrimalVal.getInstance( strVal );
      case PT_DATE:
        return PrimalVal.getInstance( String2Date( strVal ) );
      case PT_BIN_BASE64:
        return PrimalVal.getInstance( String2BinBase64( strVal ) );
      case PT_XML_NODE:
        // A node value is carried as its text, and getXMLNode parses it back when asked.
        PrimalVal ap = PrimalVal.getInstance( (Node)null );
        ap.setString( strVal );
        return ap;
      default:
        throw new IllegalArgumentException( "com.garrarix.b3.boi1.businessObject.dcdStringToPrimalVal(): Primal type not recognised ("
          + pType + ")" );
      }
    }
    catch( NumberFormatException e )
    {
      // Number parse errors, including those from BigInteger and BigDecimal, become
      // IllegalArgumentException naming the type, e.g. "abc" as int gives a message ending
      // "type='int'".
      throw new IllegalArgumentException( e.getMessage() + " type='" + BusinessObject.getPrimalType( pType ) + "'" );
    }
  }// dcdStringToPrimalVal()

  // ----------------------------------------------------------------------------------------------------------------

  private static byte[] String2BinBase64( String strVal ) {
    // Text that is not base64 throws IllegalArgumentException.
    return Base64.getDecoder().decode( strVal );
  }

  // ----------------------------------------------------------------------------------------------------------------

  private static String BinBase642String( byte[] binBase64Val ) {
    // A null array, the PT_BIN_BASE64 default, is written as "".
    if( binBase64Val == null )
      return "";
    return Base64.getEncoder().encodeToString( binBase64Val );
  }

  // ----------------------------------------------------------------------------------------------------------------

  static SimpleDateFormat simpleDateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss" );
  static {
    // Static initializers run in textual order, so this block must stay below the one that assigns
    // B3TIMEZONE. The formatter then reads and writes every date in UTC with no zone suffix, e.g.
    // "2001-02-03T04:05:06".
    simpleDateFormat.setTimeZone( B3TIMEZONE );
  }

  /**************************************************************************************************
   * Converts a date to a DCD string representation.
   *
   * @param date the date to convert.
   * @return The corresponding DCD string representation.
   * ***********************************************************************************************/

  public static synchronized String Date2String( java.util.Date date ) {
    // The methods are synchronized because the one static SimpleDateFormat keeps mutable state and
    // is not thread-safe; both date converters lock the class. A null date makes format throw, and
    // that case yields the fixed text "1900-01-01T00:00:00".
    try {
      return simpleDateFormat.format( date );
    }
    catch( Exception e ) {
      return "1900-01-01T00:00:00";
    }
  }

  // ----------------------------------------------------------------------------------------------------------------

  /**************************************************************************************************
   * Converts a DCD string representation to a date.
   *
   * @param strVal The DCD string to convert.
   * @return The corresponding date.
   * ***********************************************************************************************/

  public static synchronized Date String2Date( String strVal ) {
    if( strVal == null )
      return DEFAULT_DATE;
    try {
      // Parsing stops after the matched part, so "2001-02-03T04:05:06Z" parses with the "Z"
      // ignored. Text that does not fit the pattern throws, and like a null argument gives
      // DEFAULT_DATE.
      return simpleDateFormat.parse( strVal );
    }
    catch( Exception e ) {
      return DEFAULT_DATE;
    }
  }

  // ----------------------------------------------------------------------------------------------------------------

  private static final String PTS_BOOLEAN = "boolean".intern();
  private static final String PTS_BYTE = "byte".intern();
  private static final String PTS_SHORT = "short".intern();
  private static final String PTS_INT = "int".intern();
  private static final String PTS_LONG = "long".intern();
  private static final String PTS_FLOAT = "float".intern();
  private static final String PTS_DOUBLE = "double".intern();
  private static final String PTS_STRING = "java.lang.String".intern();
  private static final String PTS_BIGINTEGER = "java.math.BigInteger".intern();
  private static final String PTS_BIGDECIMAL = "java.math.BigDecimal".intern();
  private static final String PTS_DATE = "java.util.Date".intern();
  private static final String PTS_XML_NODE = "org.w3c.dom.Node".intern();
  private static final String PTS_BIN_BASE64 = "byte[]".intern();
  private static final String PTS_CHAR = "char".intern();

  // ----------------------------------------------------------------------------------------------------------------

  static String getPrimalType( int nPType ) {
    // Unknown codes give "?" instead of throwing, so this can be used inside error messages, as
    // dcdStringToPrimalVal does.
    switch( nPType )
    {
    case PT_BOOLEAN:
      return BusinessObject.PTS_BOOLEAN;
    case PT_BYTE:
      return BusinessObject.PTS_BYTE;
    case PT_SHORT:
      return BusinessObject.PTS_SHORT;
    case PT_INT:
      return BusinessObject.PTS_INT;
    case PT_LONG:
      return BusinessObject.PTS_LONG;
    case PT_FLOAT:
      return BusinessObject.PTS_FLOAT;
    case PT_DOUBLE:
      return BusinessObject.PTS_DOUBLE;
    case PT_STRING:
      return BusinessObject.PTS_STRING;
    case PT_BIGINTEGER:
      return BusinessObject.PTS_BIGINTEGER;
    case PT_BIGDECIMAL:
      return BusinessObject.PTS_BIGDECIMAL;
    case PT_DATE:
      return BusinessObject.PTS_DATE;
    case PT_BIN_BASE64:
      return BusinessObject.PTS_BIN_BASE64;
    case PT_XML_NODE:
      return BusinessObject.PTS_XML_NODE;
    case PT_CHAR:
      return BusinessObject.PTS_CHAR;
    default:
      return "?";
    }
  }

  // ----------------------------------------------------------------------------------------------------------------

  static int getPrimalType( String strPType ) throws IllegalArgumentException {
    // Interning lets the chain below compare with == against the interned PTS_ constants. Without
    // it, a name built at runtime would match none of them and throw. A null argument throws
    // NullPointerException here.
    strPType = strPType.intern();
    if( strPType == BusinessObject.PTS_BOOLEAN )
      return PT_BOOLEAN;
    else if( strPType == BusinessObject.PTS_BYTE )
      return PT_BYTE;
    else if( strPType == BusinessObject.PTS_SHORT )
      return PT_SHORT;
    else if( strPType == BusinessObject.PTS_INT )
      return PT_INT;
    else if( strPType == BusinessObject.PTS_LONG )
      return PT_LONG;
    else if( strPType == BusinessObject.PTS_FLOAT )
      return PT_FLOAT;
    else if( strPType == BusinessObject.PTS_DOUBLE )
      return PT_DOUBLE;
    else if( strPType == BusinessObject.PTS_STRING )
      return PT_STRING;
    else if( strPType == BusinessObject.PTS_BIGINTEGER )
      return PT_BIGINTEGER;
    else if( strPType == BusinessObject.PTS_BIGDECIMAL )
      return PT_BIGDECIMAL;
    else if( strPType == BusinessObject.PTS_DATE )
      return PT_DATE;
    else if( strPType == BusinessObject.PTS_BIN_BASE64 )
      return PT_BIN_BASE64;
    else if( strPType == BusinessObject.PTS_XML_NODE )
      return PT_XML_NODE;
    else if( strPType == BusinessObject.PTS_CHAR )
      return PT_CHAR;
    else
      throw new IllegalArgumentException( "Unrecognised primal type: " + strPType );
  }

  // ----------------------------------------------------------------------------------------------------------------
  //------------------- Member variables ------------------------------------------------------------------------

  private Element m_xmlContent;

  //------------------- Constructors ----------------------------------------------------------------------------

  protected BusinessObject() {
  }

  // ----------------------------------------------------------------------------------------------------------------

  protected BusinessObject( String contentXML, int platform, int key, Class classes[], Dictionary mTable,
    boolean checkXml ) {
  }

  // ----------------------------------------------------------------------------------------------------------------
  //------------------- Methods ---------------------------------------------------------------------------------

  // ----------------------------------------------------------------------------------------------------------------

  /*********************************************************************************************
   *
   * Create an IMemberAccessor object associated with a member of the current class (that corresponds to one tag
   * in the XML schema, unless its an "associated member" which does not have an existing tag
   * in the XML, thus has to be generated). The IMemberAccessor variable will be used for handling
   * metadata for a member e.g. name type and also type-checking.
   *
   * @param host The Class instance that hosts the member.
   * @param tagName The name of the member.
   * @param partOfElementNames Flag if the member is associated with another class or not.
   *
   * @return An object for handling metadata for the current member.
   * @see com.garrarix.b3.boi1.metadata.IMemberAccessor
   * ******************************************************************************************/
  protected static IMemberAccessor createBoMemberAccessor( Class host, String tagName, int pArrapMethods,
    int pCardinalityMin, int pCardinalityMax, int pNrOfMethods, boolean partOfElementNames ) {
    // Vector accessors are chosen whenever the maximum cardinality is not exactly 1, so an optional
    // single member gets a single-member accessor. pArrapMethods == 0 is passed as the bAttr flag
    // of the single-member accessors.
    if( partOfElementNames ) {
      if( pCardinalityMax != 1 )
        return new AssociatedBoVectorAccessor( host, tagName, pArrapMethods, pCardinalityMin, pCardinalityMax, pNrOfMethods );
      else
        return new AssociatedBoMemberAccessor( host, tagName, pArrapMethods == 0, pCardinalityMax );
    }
    else {
      if( pCardinalityMax != 1 )
        return new BoVectorAccessor( host, tagName, pArrapMethods, pCardinalityMin, pCardinalityMax, pNrOfMethods );
      else
        return new BoMemberAccessor( host, tagName, pArrapMethods == 0, pCardinalityMax );
    }
  }

  // ----------------------------------------------------------------------------------------------------------------

  /*********************************************************************************************
   * Create an IPrimalMemberAccessor object associated with a primal or a primal-vector member of the
   * BusinessObject class described by pmd, this is used so the client will be able to retrieve
   * metadata info for the member.
   *
   * @param host The Class instance that hosts the member.
   * @param pmd The metadata object for the BO to which this primal member belongs
   * @param pCardinalityMax A vector accessor is created unless this is 1.
   * @param tagName The xml-tagname to identify this particular member in the pmd object.
   *
   * @return An object for handling metadata for the current member.
   * @see com.garrarix.b3.boi1.metadata.IPrimalMemberAccessor
   * ******************************************************************************************/

  protected static IPrimalMemberAccessor createPrimalMemberAccessor( Class host, IPrimalObjectMetadata pmd,
    int pCardinalityMin, int get, int pCardinalityMax, int pNrOfMethods, int nPrimalType, String tagName ) {
    // As in createBoMemberAccessor, the choice here depends on the maximum cardinality: anything
    // other than exactly 1 gives a vector accessor.
    if( pCardinalityMax != 1 )
      return new PrimalVectorAccessor( tagName );
    else
      return new PrimalMemberAccessor( tagName );
  }

  // ----------------------------------------------------------------------------------------------------------------

  /********************************************************************************************
   * Gets an element from a vector.
   * @param index The position of the member.
   * @param sub The position of an element within the super member.
   * @return The element at position 'sub'.
   * *******************************************************************************************/

  protected BusinessObject vectorElementsAt( int index, int sub ) {
    return null;
  }

  protected BusinessObject vectorElementsAtReference( int index, int sub ) {
    return null;
  }

  protected PrimalVal vectorElementsAtPrimal( int index, int sub, int nPType ) {
    return null;
  }

  /********************************************************************************************
   * Adds an element to a vector.
   * @param elem The element to be added.
   * *******************************************************************************************/

  protected void addMemberBusinessElement( int sub, BusinessObject elem, int memberIndex ) {
  }

  protected void addMemberBusinessElementReference( int sub, BusinessObject elem, int memberIndex ) {
  }

  protected void addMemberBusinessElementPrimal( int sub, PrimalVal elem, String tagName,
    int memberIndex ) {
  }

  /********************************************************************************************
   * Set an element in a vector.
   * @param value The element to be set.
   * @param index The position in the vector at which the element is to be set.
   * *******************************************************************************************/

  protected void setMemberBusinessElementAt( int sub, BusinessObject value, int index,
    int memberIndex ) {
  }

  protected void setMemberBusinessElementAtReference( int sub, BusinessObject value, int index,
    int memberIndex ) {
  }

  protected void setMemberBusinessElementAtPrimal( int sub, PrimalVal value, String tagName,
    int index, int memberIndex ) {
  }

  /********************************************************************************************
   * Inserts an element into a vector.
   * @param value The element to be added.
   * @param index The position in the vector at which the element is to be added.
   * *******************************************************************************************/

  protected void insertMemberBusinessElementAt( int sub, BusinessObject value, int index,
    int physIndex ) {
  }

  protected void insertMemberBusinessElementAtReference( int sub, BusinessObject value, int index,
    int physIndex ) {
  }

  protected void insertMemberBusinessElementAtPrimal( int sub, PrimalVal value, String tagName,
    int index, int physIndex ) {
  }

  /********************************************************************************************
   * Removes all elements from a vector.
   * *******************************************************************************************/

  protected void removeAllMemberBusinessElement( int sub, int physIndex ) {
  }

  /********************************************************************************************
   * Removes an element from the vector.
   * @param index The position in the vector at which the element is to be removed.
   * *******************************************************************************************/

  protected void removeMemberBusinessElementAt( int sub, int index, int physIndex, String tagName ) {
  }

  /********************************************************************************************
   * Removes a BO element from the vector.
   * @param elem The element to be removed.
   * *******************************************************************************************/

  protected boolean removeMemberBusinessElement( int sub, BusinessObject elem, int physIndex,
    String tagName ) {
    return false;
  }

  /*******************************************************************************************
   * Return the size of a vector.
   * @param member The vector that is to be examined.
   * @return The size of the vector.
   * *******************************************************************************************/

  protected int sizeVectorElements( int member ) {
    return 0;
  }

  // ------------------- XML invocation methods - BO Membership --------------------------------

  /*********************************************************************************************
   * Method that returns a reference to a BusinessObject.
   *
   * @param key This variable combines an integer index that allows direct access to a specific
   * member and a flag if that member is an attribute or not.
   * @return a reference to a BusinessObject.
   * ******************************************************************************************/

  protected BusinessObject getMemberElement( int key ) {
    return null;
  }

  protected BusinessObject getMemberElementReference( int key ) {
    return null;
  }

  protected PrimalVal getMemberElementPrimal( int nPType, int key ) {
    return null;
  }

  /********************************************************************************************
   * Sets a reference to an object.
   * @param elem  The reference object.
   * *******************************************************************************************/

  protected void setMemberBusinessElement( int key, BusinessObject elem ) {
  }

  protected void setMemberBusinessElementReference( int key, BusinessObject elem ) {
  }

  protected void setMemberBusinessElementPrimal( int nPType, PrimalVal elem, String tagName ) {
  }

  // ------------------- XML invocation methods - Attribute membership ------------------------

  /*******************************************************************************************
   *
   * Get an attribute value.
   *
   * @param tagName The name of the attribute to retrieve.
   * @return The attribute's value as a PrimalVal.
   * ******************************************************************************************/

  protected PrimalVal attributeToPrimalVal( String tagName, int nPType ) {
    return null;
  }

  protected void primalValToAttribute( PrimalVal attVal, String tagName ) {
  }

  // ------------------- XML invocation methods - Misc Methods --------------------------------

  protected boolean hasMethod( int methodNr ) {
    return false;
  }

  protected boolean hasAttribute( String attrName ) {
    return false;
  }

  // ------------------- XML invocation methods - end --------------------------------------------------------

  protected static IMetadataFactory getMetadataFactory() {
    return MetadataFactory.getInstance();
  }

  protected static IMethodImplementationAdapter createBoMethodAdapter( Class c, int methodNr, int pPrimalParamTypes[],
    String pParamBoNames[], Class returnType ) {
    return new BoMethodAdapter( c, methodNr, pPrimalParamTypes, pParamBoNames, returnType );
  }

  protected static IPrimalMemberAccessor createAttributeMemberAccessor( Class host, IPrimalObjectMetadata pmd,
    int index, int pCardinalityMin, int pNrOfMethods, String tagName ) {
    // A minimum cardinality of 0 marks the attribute optional.
    return new AttributeMemberAccessor( host, pmd, index, pCardinalityMin == 0, tagName );
  }

  // =======================================================================
  //   A few helper classes used for invoking methods etc.
  // =======================================================================
  private static class SuperAccessor {
    /**
     * The BO accessors pass null here, so getInternalXMLTagName returns null for them; only the
     * primal and attribute accessors carry a tag name.
     */
    private String m_tagName = null;

    public SuperAccessor( String tagName ) {
      m_tagName = tagName;
    }

    public Object getValue( Object host ) throws IllegalArgumentException {
      return null;
    }

    public void setValue( Object host, Object pval ) throws IllegalArgumentException {
    }

    public String getInternalXMLTagName() {
      return m_tagName;
    }

    public Object getValueToString( Object host ) throws IllegalArgumentException {
      return null;
    }

    public void setValueFromString( Object host, Object pval ) throws IllegalArgumentException {
    }

    public boolean isAttribute() {
      return false;
    }

  }

  private static class AttributeMemberAccessor extends SuperAccessor implements IPrimalMemberAccessor {
    AttributeMemberAccessor( Class host, IPrimalObjectMetadata pmd, int index, boolean bcanBeOptional, String tagName ) {
      super( tagName );
    }

    public boolean isAttribute() {
      return true;
    }
  }

  private static class BoMemberAccessor extends SuperAccessor implements IMemberAccessor {
    BoMemberAccessor( Class host, String tagName, boolean bAttr, int maskedIndex ) {
      super( null );
    }
  }

  private static class BoVectorAccessor extends SuperAccessor implements IMemberAccessor {
    BoVectorAccessor( Class host, String tagName, int addMethod, int getMethod, int getAtMethod, int maskedIndex ) {
      super( null );
    }
  }

  private static class AssociatedBoMemberAccessor extends SuperAccessor implements IMemberAccessor {
    AssociatedBoMemberAccessor( Class host, String tagName, boolean bAttr, int mask ) {
      super( null );
    }
  }

  private static class AssociatedBoVectorAccessor extends SuperAccessor implements IMemberAccessor {
    AssociatedBoVectorAccessor( Class host, String tagName, int addMethod, int getMethod, int getAtMethod,
      int maskedIndex ) {
      super( null );
    }
  }

  /**
   * Accessor for a single primal member, identified by its internal XML tag name.
   */
  private static class PrimalMemberAccessor extends SuperAccessor implements IPrimalMemberAccessor {
    PrimalMemberAccessor( String tagName ) {
      super( tagName );
    }
  }

  /**
   * Accessor for a vector of primal elements, identified by its internal XML tag name.
   */
  private static class PrimalVectorAccessor extends SuperAccessor implements IPrimalMemberAccessor {

    PrimalVectorAccessor( String tagName ) {
      super( tagName );
    }
  }

  /**
   * Method adapter for business object classes; its invoke methods return null.
   */

  private static class BoMethodAdapter implements IMethodImplementationAdapter {

    public BoMethodAdapter( Class host, int bomnr, int pPrimalParamTypes[], String pParamBoNames[], Class returnClass ) {
    }

    public Object invoke( Object pObj, Object[] pArgs ) throws IllegalArgumentException, InvocationTargetException {
      return null;
    }

    public Object invokeWithStrings( Object pObj, Object[] pArgs ) throws IllegalArgumentException,
      InvocationTargetException {
      return null;
    }

  }

  // ------------------------------------------------------------------------------------------------------------

  /**
   * The PrimalVal class holds a value of one of the primal types. The primal type of the object is
   * stored as one of the PT_ constants of IPrimalTypeConstants, and the value in the member that
   * belongs to that type.
   */

  protected static class PrimalVal implements IPrimalTypeConstants {
    /**
     * Defaults are created once and handed out by getDefaultValue and dcdStringToPrimalVal.
     * PrimalVal is mutable, so a setter called on one of these changes the default for every later
     * caller.
     */
    private static final PrimalVal PDEFAULTVAL_BOOLEAN = getInstance( false );
    private static final PrimalVal PDEFAULTVAL_BYTE = getInstance( (byte)0 );
    private static final PrimalVal PDEFAULTVAL_SHORT = getInstance( (short)0 );
    private static final PrimalVal PDEFAULTVAL_INT = getInstance( 0 );
    private static final PrimalVal PDEFAULTVAL_LONG = getInstance( (long)0 );
    private static final PrimalVal PDEFAULTVAL_FLOAT = getInstance( (float)0.0 );
    private static final PrimalVal PDEFAULTVAL_DOUBLE = getInstance( 0.0 );
    private static final PrimalVal PDEFAULTVAL_STRING = getInstance( new String().intern() );
    private static final PrimalVal PDEFAULTVAL_BIGINTEGER = getInstance( BigInteger.valueOf( 0 ) );
    private static final PrimalVal PDEFAULTVAL_BIGDECIMAL = getInstance( BigDecimal.valueOf( 0 ) );
    /**
     * Reading DEFAULT_DATE initializes the enclosing class if needed, so the date default is the
     * 1900-01-01 value set there.
     */
    private static final PrimalVal PDEFAULTVAL_DATE = getInstance( BusinessObject.DEFAULT_DATE );
    private static final PrimalVal PDEFAULTVAL_XML_NODE = getInstance( (Node)null );
    private static final PrimalVal PDEFAULTVAL_BIN_BASE64 = getInstance( (byte[])null );
    private static final PrimalVal PDEFAULTVAL_CHAR = getInstance( (char)0 );

    /**
     * The primal type of the value, one of the PT_ constants.
     */

    private int m_type;

    // Value holders, one per primal type
    private boolean m_booleanVal = false;

    private byte m_byteVal = 0;

    private short m_shortVal = 0;

    private int m_intVal = 0;

    private long m_longVal = 0;

    private float m_floatVal = 0;

    private double m_doubleVal = 0;

    // also holds the value of the XML node type
    private String m_stringVal = null;

    private BigInteger m_bigIntegerVal = null;

    private BigDecimal m_bigDecimalVal = null;

    private Date m_dateVal = null;

    private byte[] m_binBase64Val = null;

    private char m_charVal = 0;

    // ------------------------------------------------------------------------------------------------------------

    // The following methods are for construction of  PrimalVal instances.
    // The user may create objects of the PrimalVal class by calling any of these
    // overloaded methods depending on type.
    // The call of any of the getInstance methods will create a PrimalVal object of
    // the corresponding inner type (i.e. boolean, byte, string etc)

    public static PrimalVal getInstance( boolean value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( byte value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( short value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( int value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( long value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( float value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( double value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( String value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( BigInteger value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( BigDecimal value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( Date value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    /**
     * Creates a PrimalVal of the Node type. The node is kept as its XML text.
     */
    public static PrimalVal getInstance( Node value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( byte[] aByteArray ) {
      return new PrimalVal( aByteArray );
    }

    // ------------------------------------------------------------------------------------------------------------

    public static PrimalVal getInstance( char value ) {
      return new PrimalVal( value );
    }

    // ------------------------------------------------------------------------------------------------------------

    /**
     * Method that creates an object of type PrimalVal based on the non-primal object 
     * provided, i.e. will create a Boolean, Byte, Short, String etc representation.
     * The type (primal type) of the underlying java type is specified by 'type'.
     *
     * @param obj Must be the appropriate object type capable of being converted i.e. an appropraite Class object
     * @param type The type of the primal object to create.
     * @return The new PrimalVal.
     * @throws ClassCastException
     * ***********************************************************************************************/

    public static PrimalVal getInstance( Object obj, int type ) throws ClassCastException, RuntimeException {
      // Primitive types need the matching wrapper. A null obj throws NullPointerException on
      // unboxing, and a different wrapper, e.g. Integer for PT_LONG, throws ClassCastException.
      // Reference types accept null.
      switch( type )
      {
      case PT_BOOLEAN:
        return getInstance( ( (Boolean)obj ).booleanValue() );
      case PT_BYTE:
        return getInstance( ( (Byte)obj ).byteValue() );
      case PT_SHORT:
        return getInstance( ( (Short)obj ).shortValue() );
      case PT_INT:
        return getInstance( ( (Integer)obj ).intValue() );
      case PT_LONG:
        return getInstance( ( (Long)obj ).longValue() );
      case PT_FLOAT:
        return getInstance( ( (Float)obj ).floatValue() );
      case PT_DOUBLE:
        return getInstance( ( (Double)obj ).doubleValue() );
      case PT_STRING:
        return getInstance( (String)obj );
      case PT_BIGINTEGER:
        return getInstance( (BigInteger)obj );
      case PT_BIGDECIMAL:
        return getInstance( (BigDecimal)obj );
      case PT_DATE:
        return getInstance( (Date)obj );
      case PT_BIN_BASE64:
        return getInstance( (byte[])obj );
      case PT_XML_NODE:
        return getInstance( (Node)obj );
      case PT_CHAR:
        return getInstance( ( (Character)obj ).charValue() );
      default:
        throw new RuntimeException( "com.garrarix.b3.boi1.BusinessObject.PrimalVal.getInstance(Object, int): Primal type not recognised ("
          + type + ")" );
      }
    }// getInstance()

    // ----------------------------------------------------------------------------------------------------------------

    /**************************************************************************************************
     * Returns an object for a given primal type with default value.
     *
     * @param type The primal type.
     * ***********************************************************************************************/
    public static PrimalVal getDefaultValue( int type ) {
      switch( type )
      {
      case PT_BOOLEAN:
        return PDEFAULTVAL_BOOLEAN;
      case PT_BYTE:
        return PDEFAULTVAL_BYTE;
      case PT_SHORT:
        return PDEFAULTVAL_SHORT;
      case PT_INT:
        return PDEFAULTVAL_INT;
      case PT_LONG:
        return PDEFAULTVAL_LONG;
      case PT_FLOAT:
        return PDEFAULTVAL_FLOAT;
      case PT_DOUBLE:
        return PDEFAULTVAL_DOUBLE;
      case PT_STRING:
        return PDEFAULTVAL_STRING;
      case PT_BIGINTEGER:
        return PDEFAULTVAL_BIGINTEGER;
      case PT_BIGDECIMAL:
        return PDEFAULTVAL_BIGDECIMAL;
      case PT_DATE:
        return PDEFAULTVAL_DATE;
      case PT_BIN_BASE64:
        return PDEFAULTVAL_BIN_BASE64;
      case PT_XML_NODE:
        return PDEFAULTVAL_XML_NODE;
      case PT_CHAR:
        return PDEFAULTVAL_CHAR;
      default:
        throw new RuntimeException( "com.garrarix.b3.boi1.BusinessObject.PrimalVal.getDefaultValue(int): Primal type not recognised ("
          + type + ")" );
      }
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( boolean value ) {
      // Each constructor fills one value holder plus m_type. The getters do not check m_type, so
      // another type's getter returns its holder's initial 0, false or null.
      m_booleanVal = value;
      m_type = PT_BOOLEAN;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( byte value ) {
      m_byteVal = value;
      m_type = PT_BYTE;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( short value ) {
      m_shortVal = value;
      m_type = PT_SHORT;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( int value ) {
      m_intVal = value;
      m_type = PT_INT;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( long value ) {
      m_longVal = value;
      m_type = PT_LONG;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( float value ) {
      m_floatVal = value;
      m_type = PT_FLOAT;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( double value ) {
      m_doubleVal = value;
      m_type = PT_DOUBLE;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( String value ) {
      m_stringVal = value;
      m_type = PT_STRING;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( BigInteger value ) {
      m_bigIntegerVal = value;
      m_type = PT_BIGINTEGER;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( BigDecimal value ) {
      m_bigDecimalVal = value;
      m_type = PT_BIGDECIMAL;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( Date value ) {
      m_dateVal = value;
      m_type = PT_DATE;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( byte[] aByteArray ) {
      m_binBase64Val = aByteArray;
      m_type = PT_BIN_BASE64;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( Node value ) {
      // The value lives in m_stringVal as XML text, also when set through setString.
      m_stringVal = XmlUtil.convertNodeToString( value );
      m_type = PT_XML_NODE;
    }

    // ----------------------------------------------------------------------------------------------------------------

    private PrimalVal( char value ) {
      m_charVal = value;
      m_type = PT_CHAR;
    }

    // ------------------------------------------------------------------------------------------------------------

    // The following methods are for reading value from PrimalVal objects.
    //  Get the primal type of the object
    public int getType() {
      return m_type;
    }

    // Get the boolean value of the object
    public boolean getBoolean() {
      return m_booleanVal;
    }

    // Get the byte value of the object
    public byte getByte() {
      return m_byteVal;
    }

    // Get the short value of the object
    public short getShort() {
      return m_shortVal;
    }

    // Get the int value of the object
    public int getInt() {
      return m_intVal;
    }

    // Get the long value of the object
    public long getLong() {
      return m_longVal;
    }

    // Get the float value of the object
    public float getFloat() {
      return m_floatVal;
    }

    // Get the double value of the object
    public double getDouble() {
      return m_doubleVal;
    }

    // Get the string value of the object
    public String getString() {
      return m_stringVal;
    }

    // Get the BigInteger value of the object
    public BigInteger getBigInteger() {
      return m_bigIntegerVal;
    }

    // Get the BigDecimal value of the object
    public BigDecimal getBigDecimal() {
      return m_bigDecimalVal;
    }

    // Get the Date value of the object
    public Date getDate() {
      return m_dateVal;
    }

    public byte[] getByteArray() {
      return m_binBase64Val;
    }

    // Get the Node value of the object
    public Node getXMLNode() {
      // The stored text is parsed on every call, so each call returns a new node.
      return XmlUtil.convertStringToNode( m_stringVal );
    }

    // Get the char value of the object
    public char getChar() {
      return m_charVal;
    }

    /**********************************************************************************************************************
     * Returns the value of this object. Primitive values are returned in their java wrapper classes.
     *
     * @return The value as an object.
     * ******************************************************************************************************************/

    public Object getObject() {
      // Each call wraps a primitive in a new object or, for PT_XML_NODE, parses a new node. The
      // byte array is returned itself, so changing it changes this value.
      switch( m_type )
      {
      case PT_BOOLEAN:
        return new Boolean( m_booleanVal );
      case PT_BYTE:
        return new Byte( m_byteVal );
      case PT_SHORT:
        return new Short( m_shortVal );
      case PT_INT:
        return new Integer( m_intVal );
      case PT_LONG:
        return new Long( m_longVal );
      case PT_FLOAT:
        return new Float( m_floatVal );
      case PT_DOUBLE:
        return new Double( m_doubleVal );
      case PT_STRING:
        return m_stringVal;
      case PT_BIGINTEGER:
        return m_bigIntegerVal;
      case PT_BIGDECIMAL:
        return m_bigDecimalVal;
      case PT_DATE:
        return m_dateVal;
      case PT_BIN_BASE64:
        return m_binBase64Val;
      case PT_XML_NODE:
        return XmlUtil.convertStringToNode( m_stringVal );
      case PT_CHAR:
        return new Character( m_charVal );
      default:
        throw new RuntimeException( "com.garrarix.b3.boi1.BusinessObject.objectToPrimalVal(): Primal type not recognised ("
          + m_type + ")" );
      }
    }// getObject()

    // ------------------------------------------------------------------------------------------------------------

    /**********************************************************************************************************************
     * Sets the value of the PrimalVal. The type primal type of PrimalVal will not change.
     *
     * @param value The object used to set the value of the PrimalVal.
     * ================= Start of 'Set' methods
     * ******************************************************************************************************************/

    // Sets the boolean value of the PrimalVal
    public void setBoolean( boolean value ) {
      // Setters change only their own holder and never m_type, so setInt on a PT_LONG value leaves
      // getObject and toString reporting the long.
      m_booleanVal = value;
    }

    // Sets the byte value of the PrimalVal
    public void setByte( byte value ) {
      m_byteVal = value;
    }

    // Sets the short value of the PrimalVal
    public void setShort( short value ) {
      m_shortVal = value;
    }

    // Sets the int value of the PrimalVal
    public void setInt( int value ) {
      m_intVal = value;
    }

    // Sets the long value of the PrimalVal
    public void setLong( long value ) {
      m_longVal = value;
    }

    // Sets the float value of the PrimalVal
    public void setFloat( float value ) {
      m_floatVal = value;
    }

    // Sets the double value of the PrimalVal
    public void setDouble( double value ) {
      m_doubleVal = value;
    }

    // Sets the String value of the PrimalVal
    public void setString( String value ) {
      m_stringVal = value;
    }

    // Sets the BigInteger value of the PrimalVal
    public void setBigInteger( BigInteger value ) {
      m_bigIntegerVal = value;
    }

    // Sets the BigDecimal value of the PrimalVal
    public void setBigDecimal( BigDecimal value ) {
      m_bigDecimalVal = value;
    }

    // Sets the Date value of the PrimalVal
    public void setDate( Date value ) {
      m_dateVal = value;
    }

    public void setBinBase64( byte[] value ) {
      // The array is stored itself, not copied.
      m_binBase64Val = value;
    }

    // Sets the Node value of the PrimalVal, kept as its XML text
    public void setXMLNode( Node value ) {
      m_stringVal = XmlUtil.convertNodeToString( value );
    }

    // Sets the char value of the PrimalVal
    public void setChar( char value ) {
      m_charVal = value;
    }

    // ---------------- End of 'Set' methods

    /**********************************************************************************************************************
     * Returns the default value for a given B3DCDType value.
     *
     * @param dcdString The string name of the B3DCDType
     * @return the string value of the default value for the input B3DCDType value,
     * so that the value can be converted back to the specific object
     * ******************************************************************************************************************/
    public static String getDefaultValueForDcdType( String dcdString ) {
      // An unknown DCD name makes valueOf throw IllegalArgumentException, and null throws
      // NullPointerException.
      DCDType dcdType = DCDType.getTypeFromDCDString( dcdString );
      switch( dcdType ) {
      case _boolean:
        // The boolean default is "false", although primalValToDcdString writes "0";
        // dcdStringToPrimalVal reads both.
        return "false";
      case _int:
      case _i1:
      case _i2:
      case _i4:
      case _i8:
      case _ui1:
      case _ui2:
      case _ui4:
      case _ui8:
      case _number:
      case _enumeration:
        return "0";
      case _r4:
      case _r8:
        return "0.0";
      case _dateTime:
        // These date defaults are at 1970-01-01, whereas DEFAULT_DATE, used when date text is
        // null, is 1900-01-01.
        return "1970-01-01T00:00:00";
      case _dateTime_tz:
        return "1970-01-01T00:00:00Z";
      case _date:
        return "1970-01-01";
      case _time:
        return "00:00:00";
      case _time_tz:
        return "00:00:00Z";
      case _string:
      case _bin_base64:
      case _xml_node:
        return "";
      default:
        return "";
      }
    }// getDefaultValueForDcdType()

    // ------------------------------------------------------------------------------------------------------------

    /**********************************************************************************************************************
     * Creates the String representation of the Object's value.
     *
     * @return The serialized String of the Object's value
     * ******************************************************************************************************************/
    public String toString() {
      // PT_BIN_BASE64 and PT_XML_NODE always give "", so their contents must be read through
      // getByteArray or getString. A null BigInteger or BigDecimal throws NullPointerException,
      // and a null string is returned as null.
      switch( m_type )
      {
      case PT_BOOLEAN:
        return m_booleanVal ? "true" : "false";
      case PT_BYTE:
        return Byte.toString( m_byteVal );
      case PT_SHORT:
        return Short.toString( m_shortVal );
      case PT_INT:
        return Integer.toString( m_intVal );
      case PT_LONG:
        return Long.toString( m_longVal );
      case PT_FLOAT:
        return Float.toString( m_floatVal );
      case PT_DOUBLE:
        return Double.toString( m_doubleVal );
      case PT_STRING:
        return m_stringVal;
      case PT_BIGINTEGER:
        return m_bigIntegerVal.toString();
      case PT_BIGDECIMAL:
        return m_bigDecimalVal.toString();
      case PT_DATE:
        return BusinessObject.Date2String( m_dateVal );
      case PT_BIN_BASE64:
        return "";
      case PT_XML_NODE:
        return "";
      case PT_CHAR:
        // Concatenation with "" gives a one-character string; the default char 0 gives a string
        // holding U+0000.
        return m_charVal + "";
      default:
        throw new RuntimeException( "com.garrarix.b3.boi1.BusinessObject.PrimalVal.toString(): Primal type not recognised ("
          + m_type + ")" );
      }
    }// toString()

    // ------------------------------------------------------------------------------------------------------------

  }

  // ---------------------------------------------------------------------------------------------------
  // ===================================================================
  // A few helper classes used to create Nodelists.
  // ===================================================================
  private class NodeListImpl implements NodeList {

    public NodeListImpl( Element subnode, String nodeTagName ) {
      // Only direct children are scanned, and names are compared exactly, including any prefix.
      // Text nodes are named "#text" and never match a tag name. The list is a snapshot, so later
      // DOM changes are not reflected. A null nodeTagName throws NullPointerException.
      NodeList allChildren = subnode.getChildNodes();
      for( int j = 0; j < allChildren.getLength(); j++ ) {
        Node node = allChildren.item( j );
        String nm = node.getNodeName();
        if( nodeTagName.equals( nm ) ) {

          nodeList.add( node );
        }
      }
    }

    public int getLength() {
      return nodeList.size();
    }

    public Node item( int index ) {
      return nodeList.get( index );
    }

    /**
     * Field initializers run before the constructor body, so nodeList is ready when the
     * constructor fills it even though it is declared below.
     */
    Vector<Node> nodeList = new Vector<Node>();

  }

  // ---------------------------------------------------------------------------------------------------

  private enum DCDType {
    /**
     * Every constant has a leading underscore so that names such as int and boolean, which are
     * Java keywords, can be used. getTypeFromDCDString adds the same prefix, so renaming a
     * constant breaks the lookup for that DCD name. Order has no effect, because lookup is by
     * name.
     */
    _enumeration, _string, _number, _int, _boolean, _dateTime, _dateTime_tz, _date, _time, _time_tz, _i1, _i2, _i4, _i8, _ui1, _ui2, _ui4, _ui8, _r4, _r8, _bin_base64, _xml_node;

    public static DCDType getTypeFromDCDString( String dcdString ) {
      // Dots become underscores because enum names cannot contain dots, e.g. "time.tz" gives
      // _time_tz and "ui4" gives _ui4.
      String modDcdString = dcdString.replace( ".", "_" );
      return DCDType.valueOf( "_" + modDcdString );
    }
  }

  // =========================================================================
  //   Defines numeric constants for each "B3 primal type" (represented by java
  //   types and defined by the restrictions set in the DCD
  // =========================================================================

  /**
   * Interface defining int constants for the primal object types.
   * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
   */
  interface IPrimalTypeConstants {
    /**
     * Constant defining the boolean type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_BOOLEAN   = 0;

    /**
     * Constant defining the byte type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_BYTE      = 1;

    /**
     * Constant defining the short type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_SHORT     = 2;

    /**
     * Constant defining the int type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_INT       = 3;

    /**
     * Constant defining the long type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_LONG      = 4;

    /**
     * Constant defining the float type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_FLOAT     = 5;

    /**
     * Constant defining the double type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_DOUBLE    = 6;

    /**
     * Constant defining the String type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_STRING    = 7;

    /**
     * Constant defining the BigInteger type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_BIGINTEGER = 8;

    /**
     * Constant defining the BigDecimal type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_BIGDECIMAL = 9;

    /**
     * Constant defining the Date type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_DATE      = 10;

    /**
     * Constant defining the binary (byte[]) type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_BIN_BASE64   = 11;

    /**
     * Constant defining the Node type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_XML_NODE  = 12;

    /**
     * Constant defining the char type.
     * @see com.garrarix.b3.boi1.BusinessObject.PrimalVal
     */
    static final int PT_CHAR      = 13;

    /**
     * Count of the PT_ codes, which run 0 to 13 without gaps. Adding a type means a new code here
     * and a case in primalValToDcdString, dcdStringToPrimalVal, both getPrimalType methods, and
     * PrimalVal's getInstance(Object, int), getDefaultValue, getObject and toString. A switch that
     * misses it throws, or in getPrimalType(int) returns "?".
     */
    static final int PT_NR_OF_TYPES = 14;

  }

}
