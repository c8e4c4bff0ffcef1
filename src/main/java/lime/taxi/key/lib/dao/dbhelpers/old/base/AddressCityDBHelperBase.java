/*
 * Defines the city table, a full-text table over city names, a coordinate index and the column
 * names, all as SQL strings for other code to execute; it runs no queries itself.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressCityDBHelperBase {
		
    public static final String TABLE_NAME = "city";
    public static final String TABLE_NAME_FTS = "city_fts";
    
    /**
     * defaultcity is stored as TEXT, not as an integer.
     */
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
    		"idx integer primary key, " +
    		"name TEXT, " +
    		"defaultcity TEXT, " +
    		"latitude double, " +
    		"longitude double " +
    		");";
    
    public static final String CREATE_TABLE_FTS = "create VIRTUAL TABLE " + TABLE_NAME_FTS + " USING fts3(" +										
    		"name " +
    		");";


    public final static String CREATE_IDX_1 = "CREATE INDEX " + TABLE_NAME +"_IDX_1 ON " + TABLE_NAME + " (latitude, longitude);";
    

	/**
	 * These names are public, unlike most of the other base classes, so code outside the package
	 * can use them to build queries on the city table.
	 */
	public final static String DOCID_FTS = "docid";    
    public final static String IDX = "idx";   
	public final static String NAME = "name";
	public final static String DEFAULTCITY = "defaultcity";
	public final static String LATITUDE = "latitude";
	public final static String LONGITUDE = "longitude";
	

    public final static String NAME_FTS = "name";


	protected CrashLogger logger = CrashLogger.getInstance();
    
    protected AddressCityDBHelperBase() {
    }       
}
