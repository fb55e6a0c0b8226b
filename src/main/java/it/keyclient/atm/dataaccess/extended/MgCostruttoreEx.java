package it.keyclient.atm.dataaccess.extended;

import it.keyclient.atm.dataaccess.generated.MgCostruttore;

/**
 * Extended DTO class for MgCostruttore table object.
 */
public class MgCostruttoreEx extends GenericEx
{
    private static final long serialVersionUID = 1L;

    /**
     * MgCostruttore Table Object.
     */
    private MgCostruttore mgCostruttore=null;

    /**
     * Default constructor for Objects without a TableObject defined.
     */
    public MgCostruttoreEx ()
    {
        // Leaves mgCostruttore null, so getMgCostruttore returns null until setMgCostruttore is
        // called.
        super();
    }

    /**
     * Default constructor for Objects with a TableObject defined.
     * @param mgCostruttore MgCostruttore Object
     */
    public MgCostruttoreEx (MgCostruttore mgCostruttore)
    {
        super();
        this.mgCostruttore = mgCostruttore;
    }

    /**
     * Constructor from field retrived by a Column Projection.
     * @param mgCostruttore MgCostruttore Object
     * @param field value passed on to GenericEx.
     */
    public MgCostruttoreEx (MgCostruttore mgCostruttore, int field)
    {
        // The int goes to the GenericEx constructor unchanged; the table object is stored as
        // given, even when null.
        super (field);
        this.mgCostruttore = mgCostruttore;
    }

    /**
     * Getter for mgCostruttore Table Object.
     */
    public MgCostruttore getMgCostruttore()
    {
        return mgCostruttore;
    }

    /**
     * Setter for mgCostruttore Table Object.
     */
    public void setMgCostruttore(MgCostruttore mgCostruttore)
    {
        // Stores the reference as passed; null is accepted.
        this.mgCostruttore = mgCostruttore;
    }

}
