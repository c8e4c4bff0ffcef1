/*
 * Defines the link table between address details and buildings, with an index on buildingid. Its
 * baseSelect joins each link row to the detail's name; AddressDetailBuildingDBHelper appends WHERE
 * and ORDER BY to it and reads the name at c_NAME.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressDetailBuildingDBHelperBase {
		
    public static final String TABLE_NAME = "addressdetailbuilding";
    
    /**
     * addressdetailid points to addressdetail.idx, and numord sets the order in which a building's
     * details are returned.
     */
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"addressdetailid integer, " +
										"buildingid integer, " +
										"numord integer " +
										");";
    
    public final static String CREATE_IDX_1 = "CREATE INDEX " + TABLE_NAME +"_IDX_1 ON " + TABLE_NAME + " (buildingid);";
    

	protected final static String IDX = "idx";   
	protected final static String ADDRESSDETAILID = "addressdetailid";
	protected final static String BUILDINGID = "buildingid";
	protected final static String NUMORD = "numord";
	
	

	// column indexes in baseSelect
	protected static int c_IDX;
	/**
	 * Positions follow baseSelect: 0 adb.idx (c_IDX defaults to 0), 1 ad.name, 2 addressdetailid,
	 * 3 buildingid, 4 numord.
	 */
	protected static int c_NAME = 1;
	protected static int c_ADDRESSDETAILID = 2;
	protected static int c_BUILDINGID = 3;
	protected static int c_NUMORD = 4;
	

	/**
	 * The inner join drops any link row whose addressdetailid has no detail row. The string ends
	 * without a space, so appended clauses must start with one.
	 */
	protected static final String baseSelect = "select adb.idx, ad.name, adb.addressdetailid, adb.buildingid, adb.numord " +									
											" FROM " + AddressDetailBuildingDBHelperBase.TABLE_NAME + " adb " +
											" JOIN " + AddressDetailDBHelperBase.TABLE_NAME + " ad on ad.idx = adb."+AddressDetailBuildingDBHelperBase.ADDRESSDETAILID;			
												


	protected CrashLogger logger = CrashLogger.getInstance();
    
    protected AddressDetailBuildingDBHelperBase() {
    }       
}
