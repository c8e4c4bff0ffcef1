/*
 * Holds the SQL text and column names for the building table and its full-text companion, as
 * constants for other code to run. The protected baseSelect joins each building to its street, the
 * street's category and the street's city. The c_ index fields give the position of each selected
 * column, so a cursor row can be read by number; the select list and those indexes must change
 * together. baseSelect has no WHERE clause, so callers append their own filter.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import android.content.Context;

import app.geo.CrashLogger;

public abstract class AddressBuildingDBHelperBase {
		
    public static final String TABLE_NAME = "building";
    public static final String TABLE_NAME_FTS = "building_fts";
    
    /**
     * idxstreet holds the idx of a row in the street table, and baseSelect joins on it.
     */
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"name TEXT, " +
										"idxstreet integer, " +
										"latitude double, " +
										"longitude double " +
										");";
    
    /**
     * Only name is full-text indexed. baseSelect pairs each FTS row with its building by requiring
     * docid to equal building.idx, so both tables must be filled with matching ids.
     */
    public static final String CREATE_TABLE_FTS = "create VIRTUAL TABLE " + TABLE_NAME_FTS + " USING fts3(" +										
										"name " +
										");";


    /**
     * One index serves lookups by coordinates and the other serves lookups by street.
     */
    public final static String CREATE_IDX_1 = "CREATE INDEX " + TABLE_NAME +"_IDX_1 ON " + TABLE_NAME + " (latitude, longitude);";
    public final static String CREATE_IDX_5 = "CREATE INDEX " + TABLE_NAME +"_IDX_5 ON " + TABLE_NAME + " (idxstreet);";
    

	protected final static String DOCID_FTS = "docid";    
    protected final static String IDX = "idx";   
	protected final static String NAME = "name";
	protected final static String IDXSTREET = "idxstreet";
	protected final static String LATITUDE = "latitude";
	protected final static String LONGITUDE = "longitude";

    protected final static String NAME_FTS = "name";
	

	// column indexes in baseSelect
	protected static int c_IDX;
	/**
	 * c_IDX keeps Java's default of 0, which matches d.idx as the first selected column. Positions
	 * 0 to 4 come from the building row itself.
	 */
	protected static int c_NAME = 1;
	protected static int c_IDXSTREET = 2;
	protected static int c_LATITUDE = 3;
	protected static int c_LONGITUDE = 4;
	
	
	/**
	 * Counting in baseSelect's order, positions 5 to 9 are street columns, 10 and 11 are its
	 * category, and 12 to 15 are the street's city.
	 */
	protected static int c_ULICA_NAME = 5;
	protected static int c_ULICA_COMMENT = 6;
	protected static int c_ULICA_ULICACATEGORYID = 7;
	protected static int c_ULICA_DISPLAYPRIORITY = 8;
	protected static int c_ULICA_CITYID = 9;

	protected static int c_ULICACATEGORY_NAME = 10;
	protected static int c_ULICACATEGORY_ABBRS = 11;

	protected static int c_ULICA_CITY_NAME = 12;
	protected static int c_ULICA_CITY_DEFAULTCITY = 13;
	protected static int c_ULICA_CITY_LATITUDE = 14;
	protected static int c_ULICA_CITY_LONGITUDE = 15;
	

	/**
	 * The street and city joins are inner joins, so a building whose idxstreet matches no street,
	 * or whose street's cityid matches no city, is left out of the result. The category join is
	 * outer, so a missing category only gives null at positions 10 and 11.
	 */
	protected static final String baseSelect = "select d.idx, d.name, d.idxstreet, d.latitude,  d.longitude, " +
		
											
											" u.name as u_02, u.comment as u_03, u.ulicacategoryid as u_04, u.displaypriority as u_07, u.cityid as u_08, " +
											" uc.name as uc_02, uc.abbrs as uc_03, " +
											" ucity.name as ucity_02, ucity.defaultcity as ucity_03, ucity.latitude as ucity_05, ucity.longitude as ucity_06 " +
											
											
											" FROM " + AddressBuildingDBHelperBase.TABLE_NAME + " d " +
											" JOIN " + AddressBuildingDBHelperBase.TABLE_NAME_FTS + " f ON d.idx = f.docid" +
											" JOIN " + AddressUlicaDBHelperBase.TABLE_NAME + " u on u.idx = d.idxstreet" +
											" LEFT OUTER JOIN " + AddressUlicaCatDBHelperBase.TABLE_NAME +" uc on uc.idx = u.ulicacategoryid"+
											" JOIN " + AddressCityDBHelperBase.TABLE_NAME + " ucity on ucity.idx = u.cityid ";										


	protected CrashLogger logger = CrashLogger.getInstance();
    Context context;
    
    protected AddressBuildingDBHelperBase() {
    }       
}
