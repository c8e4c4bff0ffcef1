/*
 * Defines the addressdetail table, a list of named entries that the building and place link tables
 * point to by idx, plus a select of both of its columns.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressDetailDBHelperBase {	
	
    public static final String TABLE_NAME = "addressdetail";
    
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
    		"idx integer primary key, " +
    		"name TEXT " +    		
    		");";    
    

	protected final static String IDX = "idx";
	protected final static String NAME = "name";
	
	
	

	protected static int c_IDX;
	protected static int c_NAME = 1;
	
	

	/**
	 * Ends with a space and no WHERE, so a filter can be appended directly; c_NAME = 1 matches
	 * name as the second selected column.
	 */
	protected static final String baseSelect = "select idx, name " +
											
											" FROM " + AddressDetailDBHelperBase.TABLE_NAME +" ";
			
												

	protected CrashLogger logger = CrashLogger.getInstance();

    
    protected AddressDetailDBHelperBase() {
    }       
}
