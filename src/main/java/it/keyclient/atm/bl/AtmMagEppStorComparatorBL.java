/*
 * Orders storage records with nulls first and the rest by ascending id, for use in sorts.
 */
package it.keyclient.atm.bl;

import it.keyclient.atm.dataaccess.generated.AtmMagEppStor;

import java.util.Comparator;

/**
 * comparatore Per ATM_MAG_EPP_STOR
 */
public class AtmMagEppStorComparatorBL implements Comparator<AtmMagEppStor>
{

	public int compare(AtmMagEppStor stor1, AtmMagEppStor stor2)
	{

		if (stor1 == null && stor2 == null)
			return 0;

		if (stor1 == null)
			return -1; // null i primi

		if (stor2 == null)
			return 1; // null i primi 

		// confronto per id
		Long id1 = stor1.getAtmMagEppStorId();
		Long id2 = stor2.getAtmMagEppStorId();
		// The ids are unboxed for the comparison, so a record with a null id throws here. For
		// example, ids 5 and 9 give -1.
		if (id1 < id2)
		{
			return -1;
		}

		if (id1 > id2)
		{
			return 1;
		}

		return 0;

	}
}
