/*
 * Defines the link table between address details and places, indexed by placeid. Its baseSelect
 * joins each link row to the detail's name. AddressDetailPlaceDBHelper appends a placeid filter
 * and numord ordering to that select and reads the name at c_NAME.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressDetailPlaceDBHelperBase {
		
    public static final String TABLE_NAME = "addressdetailplace";
    
    /**
     * addressdetailid refers to addressdetail.idx, and numord orders a place's details.
     */
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"addressdetailid integer, " +
										"placeid integer, " +
										"numord integer " +
										");";
    
    public final static String CREATE_IDX_1 = "CREATE INDEX " + TABLE_NAME +"_IDX_1 ON " + TABLE_NAME + " (placeid);";
    

	protected final static String IDX = "idx";   
	protected final static String ADDRESSDETAILID = "addressdetailid";
	protected final static String PLACEID = "placeid";
	protected final static String NUMORD = "numord";
	
	

	// column indexes in baseSelect
	protected static int c_IDX;
	/**
	 * Positions in baseSelect: 0 adb.idx (c_IDX defaults to 0), 1 ad.name, 2 addressdetailid, 3
	 * placeid, 4 numord.
	 */
	protected static int c_NAME = 1;
	protected static int c_ADDRESSDETAILID = 2;
	protected static int c_PLACEID = 3;
	protected static int c_NUMORD = 4;
	
	
	

	/**
	 * The inner join drops link rows that point to a missing detail. The string has no trailing
	 * space, so any appended clause must begin with one.
	 */
	protected static final String baseSelect = "select adb.idx, ad.name, adb.addressdetailid, adb.placeid, adb.numord " +									
											" FROM " + AddressDetailPlaceDBHelperBase.TABLE_NAME + " adb " +
											" JOIN " + AddressDetailDBHelperBase.TABLE_NAME + " ad on ad.idx = adb."+AddressDetailPlaceDBHelperBase.ADDRESSDETAILID;			
												


	protected CrashLogger logger = CrashLogger.getInstance();
    
    protected AddressDetailPlaceDBHelperBase() {
    }       
}
