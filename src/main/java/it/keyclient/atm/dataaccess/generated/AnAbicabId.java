package it.keyclient.atm.dataaccess.generated;

/**
 * AnAbicabId Table Pojo Class.
 */
public class AnAbicabId extends it.softeam.weblibrary.data.BasicPojo implements java.io.Serializable 
{
     private String abi;
     private String cab;

    /**
     * Default constructor.
     */
    public AnAbicabId() {
    }
    /**
     * Constructor with values.
     */
    public AnAbicabId(String abi, String cab) {
       this.abi = abi;
       this.cab = cab;
    }
    
    /**
     * Getter for ABI.
     */
    public String getAbi() {
        return this.abi;
    }
    /**
     * Setter for ABI .
     */
    public void setAbi(String abi) {
        this.abi = abi;
    }
    /**
     * Getter for CAB.
     */
    public String getCab() {
        return this.cab;
    }
    /**
     * Setter for CAB .
     */
    public void setCab(String cab) {
        this.cab = cab;
    }


   /**
    * Utility function used to compare table keys.
    */
   public boolean equals(Object other) {
         // Two null abi values count as equal, and likewise two null cab values. An instance of a
         // subclass may also compare equal.
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AnAbicabId) ) return false;
		 AnAbicabId castOther = ( AnAbicabId ) other; 
         
		 return ( (this.getAbi()==castOther.getAbi()) || ( this.getAbi()!=null && castOther.getAbi()!=null && this.getAbi().equals(castOther.getAbi()) ) )
 && ( (this.getCab()==castOther.getCab()) || ( this.getCab()!=null && castOther.getCab()!=null && this.getCab().equals(castOther.getCab()) ) );
   }
   
   /**
    * Utility function used to compare table keys.
    */  
   public int hashCode() {
         // Built from the same two fields as equals, so equal keys give equal hashes. With both
         // null: 37 * (37 * 17 + 0) + 0 = 23273. Changing abi or cab after the key is used in a
         // hash map loses the entry.
         int result = 17;
         result = 37 * result + ( getAbi() == null ? 0 : this.getAbi().hashCode() );
         result = 37 * result + ( getCab() == null ? 0 : this.getCab().hashCode() );
         return result;
   }   


}
