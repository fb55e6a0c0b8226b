/*
 * Serializable data holder with a string id_prelievo and two nested objects, a Contesto and an
 * OrigineDatiIn, mapped by Apache Axis to the XML type dettaglioOpPrelievoRequest. Values arrive
 * through the constructor or the setters. Axis obtains the static type descriptor through
 * getTypeDesc and the two factory methods to write the fields as XML elements and read them back.
 * equals and hashCode both cover the same three fields, and each uses an instance flag so that a
 * cycle leading back to this object ends instead of recursing.
 */
package it.keyclient.atm.NTTData.services.msgAtm;

public class DettaglioOpPrelievoRequest  implements java.io.Serializable {
    /**
     * The property name id_prelievo must match getId_prelievo, setId_prelievo and the setFieldName
     * string in the static block; Axis writes it as an xsd:string element.
     */
    private java.lang.String id_prelievo;

    /**
     * Nested context, written as its own element in a separate namespace, and compared and hashed
     * through Contesto's own equals and hashCode.
     */
    private it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto contestoSicurezza;

    private it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn origineDatiIn;

    /**
     * Leaves every field null; a bean deserializer needs a no-argument constructor so it can
     * create the instance before calling the setters.
     */
    public DettaglioOpPrelievoRequest() {
    }

    /**
     * Stores the three references exactly as given, with no null checks.
     */
    public DettaglioOpPrelievoRequest(
           java.lang.String id_prelievo,
           it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto contestoSicurezza,
           it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn origineDatiIn) {
           this.id_prelievo = id_prelievo;
           this.contestoSicurezza = contestoSicurezza;
           this.origineDatiIn = origineDatiIn;
    }


    /**
     * Gets the id_prelievo value for this DettaglioOpPrelievoRequest.
     * 
     * @return id_prelievo
     */
    public java.lang.String getId_prelievo() {
        return id_prelievo;
    }


    /**
     * Sets the id_prelievo value for this DettaglioOpPrelievoRequest.
     * 
     * @param id_prelievo
     */
    public void setId_prelievo(java.lang.String id_prelievo) {
        this.id_prelievo = id_prelievo;
    }


    /**
     * Gets the contestoSicurezza value for this DettaglioOpPrelievoRequest.
     * 
     * @return contestoSicurezza
     */
    public it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto getContestoSicurezza() {
        return contestoSicurezza;
    }


    /**
     * Sets the contestoSicurezza value for this DettaglioOpPrelievoRequest.
     * 
     * @param contestoSicurezza
     */
    public void setContestoSicurezza(it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto contestoSicurezza) {
        this.contestoSicurezza = contestoSicurezza;
    }


    /**
     * Gets the origineDatiIn value for this DettaglioOpPrelievoRequest.
     * 
     * @return origineDatiIn
     */
    public it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn getOrigineDatiIn() {
        return origineDatiIn;
    }


    /**
     * Sets the origineDatiIn value for this DettaglioOpPrelievoRequest.
     * 
     * @param origineDatiIn
     */
    public void setOrigineDatiIn(it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn origineDatiIn) {
        this.origineDatiIn = origineDatiIn;
    }

    /**
     * Holds the object being compared while equals runs and is null otherwise; it is per instance,
     * so overlapping comparisons depend on equals being synchronized.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Compares field by field: two nulls match, a null against a value does not, and two values
     * match by their own equals. Example: id_prelievo "P1" against "P1" with the other fields null
     * on both sides gives true; "P1" against "P2" gives false.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof DettaglioOpPrelievoRequest)) return false;
        DettaglioOpPrelievoRequest other = (DettaglioOpPrelievoRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Guards against re-entry: when a nested field comparison leads back here mid-comparison,
        // the result is only whether the same obj is being compared again, which stops endless
        // recursion on cyclic graphs.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.id_prelievo==null && other.getId_prelievo()==null) || 
             (this.id_prelievo!=null &&
              this.id_prelievo.equals(other.getId_prelievo()))) &&
            ((this.contestoSicurezza==null && other.getContestoSicurezza()==null) || 
             (this.contestoSicurezza!=null &&
              this.contestoSicurezza.equals(other.getContestoSicurezza()))) &&
            ((this.origineDatiIn==null && other.getOrigineDatiIn()==null) || 
             (this.origineDatiIn!=null &&
              this.origineDatiIn.equals(other.getOrigineDatiIn())));
        // Reset afterwards, so the next call performs a full comparison again.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode runs on this instance, so a nested call that reaches this object
     * again adds 0 instead of recursing.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds the hash of each non-null field, with int overflow wrapping around.
        // Example: all fields null gives 1, and id_prelievo "b" (hash 98) alone gives 99. Objects
        // equal by equals get equal values because both methods use the same fields.
        int _hashCode = 1;
        if (getId_prelievo() != null) {
            _hashCode += getId_prelievo().hashCode();
        }
        if (getContestoSicurezza() != null) {
            _hashCode += getContestoSicurezza().hashCode();
        }
        if (getOrigineDatiIn() != null) {
            _hashCode += getOrigineDatiIn().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(DettaglioOpPrelievoRequest.class, true);

    static {
        // Registers the XML type and one element descriptor per field. Each setFieldName string
        // has to equal the Java property name, and each element keeps its own namespace, so
        // contestoSicurezza and origineDatiIn are qualified differently from id_prelievo.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://icbpi.it/MBS/MBS_DatiATM_v1", "dettaglioOpPrelievoRequest"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("id_prelievo");
        elemField.setXmlName(new javax.xml.namespace.QName("http://icbpi.it/MBS/MBS_DatiATM_v1", "id_prelievo"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contestoSicurezza");
        elemField.setXmlName(new javax.xml.namespace.QName("http://icbpi.it/ASM/ContestoSicurezza_v6", "contestoSicurezza"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://icbpi.it/ASM/ContestoSicurezza_v6", "contesto"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("origineDatiIn");
        elemField.setXmlName(new javax.xml.namespace.QName("http://icbpi.it/triplette_v1", "origineDatiIn"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://icbpi.it/triplette_v1", "origineDatiIn"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the single descriptor filled in by the static block, which the serializer and
        // deserializer factories also use.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Creates a fresh BeanSerializer on each call. mechType is ignored: the Java and XML types
        // come from the caller, and the field layout comes from typeDesc.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // Creates a fresh BeanDeserializer on each call from the caller's types and the shared
        // typeDesc; mechType is ignored.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
