/*
 * Request bean sent to the operation-detail call for a deposit ("versamento"). It holds an
 * identifier string, a security context and an origin-data object. The static block registers an
 * Apache Axis TypeDesc that maps each field to an XML element name, namespace and schema type.
 * getSerializer and getDeserializer build Axis bean (de)serializers from that TypeDesc, so it
 * controls how the bean is written to and read from SOAP. equals and hashCode carry per-instance
 * guards so that cyclic object graphs do not recurse without end.
 */
package it.keyclient.atm.NTTData.services.msgAtm;

import it.keyclient.atm.NTTData.services.msgAtm.contestoSicurezza.Contesto;
import it.keyclient.atm.NTTData.services.msgAtm.triplette.OrigineDatiIn;

public class DettaglioOpVersamentoRequest  implements java.io.Serializable {
    private java.lang.String id_versamento;

    private Contesto contestoSicurezza;

    private OrigineDatiIn origineDatiIn;

    public DettaglioOpVersamentoRequest() {
    }

    /**
     * Assigns all three fields as given, with no null checks; nulls are stored unchanged.
     */
    public DettaglioOpVersamentoRequest(
           java.lang.String id_versamento,
           Contesto contestoSicurezza,
           OrigineDatiIn origineDatiIn) {
           this.id_versamento = id_versamento;
           this.contestoSicurezza = contestoSicurezza;
           this.origineDatiIn = origineDatiIn;
    }


    /**
     * Gets the id_versamento value for this dettaglioOpVersamentoRequest.
     * 
     * @return id_versamento
     */
    public java.lang.String getId_versamento() {
        return id_versamento;
    }


    /**
     * Sets the id_versamento value for this dettaglioOpVersamentoRequest.
     * 
     * @param id_versamento
     */
    public void setId_versamento(java.lang.String id_versamento) {
        this.id_versamento = id_versamento;
    }


    /**
     * Gets the contestoSicurezza value for this dettaglioOpVersamentoRequest.
     * 
     * @return contestoSicurezza
     */
    public Contesto getContestoSicurezza() {
        return contestoSicurezza;
    }


    /**
     * Sets the contestoSicurezza value for this dettaglioOpVersamentoRequest.
     * 
     * @param contestoSicurezza
     */
    public void setContestoSicurezza(Contesto contestoSicurezza) {
        this.contestoSicurezza = contestoSicurezza;
    }


    /**
     * Gets the origineDatiIn value for this dettaglioOpVersamentoRequest.
     * 
     * @return origineDatiIn
     */
    public OrigineDatiIn getOrigineDatiIn() {
        return origineDatiIn;
    }


    /**
     * Sets the origineDatiIn value for this dettaglioOpVersamentoRequest.
     * 
     * @param origineDatiIn
     */
    public void setOrigineDatiIn(OrigineDatiIn origineDatiIn) {
        this.origineDatiIn = origineDatiIn;
    }

    /**
     * Holds the object under comparison while equals is running on this instance, and is null
     * otherwise; equals and hashCode are synchronized because this guard and the hashCode flag are
     * shared instance state.
     */
    private java.lang.Object __equalsCalc = null;
    public synchronized boolean equals(java.lang.Object obj) {
        // The instanceof test rejects null and any other type before the cast, so the cast below
        // cannot fail.
        if (!(obj instanceof DettaglioOpVersamentoRequest)) return false;
        DettaglioOpVersamentoRequest other = (DettaglioOpVersamentoRequest) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A re-entrant call made while this instance is already comparing, for example through a
        // cyclic field graph, answers by identity with the original argument and does not recurse
        // again.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Two fields count as equal when both are null, or when this side is non-null and its
        // equals accepts the other side; all three fields must match, so a bean with only
        // id_versamento set equals another only if that one's other two fields are null too.
        _equals = true && 
            ((this.id_versamento==null && other.getId_versamento()==null) || 
             (this.id_versamento!=null &&
              this.id_versamento.equals(other.getId_versamento()))) &&
            ((this.contestoSicurezza==null && other.getContestoSicurezza()==null) || 
             (this.contestoSicurezza!=null &&
              this.contestoSicurezza.equals(other.getContestoSicurezza()))) &&
            ((this.origineDatiIn==null && other.getOrigineDatiIn()==null) || 
             (this.origineDatiIn!=null &&
              this.origineDatiIn.equals(other.getOrigineDatiIn())));
        // Clears the guard so the next call runs a full comparison; if a field's equals throws,
        // the guard stays set and later calls fall back to identity.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs; a re-entrant call on a cyclic graph returns 0 for this instance and
     * does not recurse.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each non-null field's hash; a bean with all fields null hashes to
        // 1, and one with only the id set hashes to 1 plus that string's hash.
        int _hashCode = 1;
        if (getId_versamento() != null) {
            _hashCode += getId_versamento().hashCode();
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
        new org.apache.axis.description.TypeDesc(DettaglioOpVersamentoRequest.class, true);

    static {
        // The three elements below use different namespaces: the id sits in the service namespace,
        // while the security context and the origin data each sit in their own schema namespaces,
        // and the XML must match these for Axis to bind them.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://bank.example/MBS/MBS_DatiATM_v1", "dettaglioOpVersamentoRequest"));
        org.apache.axis.description.ElementDesc elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("id_versamento");
        elemField.setXmlName(new javax.xml.namespace.QName("http://bank.example/MBS/MBS_DatiATM_v1", "id_versamento"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // Marked non-nillable, like the other two elements, in the Axis metadata.
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("contestoSicurezza");
        elemField.setXmlName(new javax.xml.namespace.QName("http://bank.example/ASM/ContestoSicurezza_v6", "contestoSicurezza"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://bank.example/ASM/ContestoSicurezza_v6", "contesto"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("origineDatiIn");
        elemField.setXmlName(new javax.xml.namespace.QName("http://bank.example/triplette_v1", "origineDatiIn"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://bank.example/triplette_v1", "origineDatiIn"));
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is ignored; a new BeanSerializer driven by the shared typeDesc is returned on
        // each call.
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
        // Mirrors getSerializer: a new BeanDeserializer is built on each call, using the same
        // typeDesc field mapping.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
