/*
 * Defines the street category table (name and abbrs) and its column names. It has no full-text
 * table and no select of its own; in the selects here it is reached only through joins from the
 * street, building and place selects.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressUlicaCatDBHelperBase {
	
    public static final String TABLE_NAME = "ulicacat";
    
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"name TEXT, " +
										"abbrs TEXT " +
										");";
    
    protected final static String IDX = "idx";   
	protected final static String NAME = "name";
	protected final static String ABBRS = "abbrs";
	
	
	

	protected CrashLogger logger = CrashLogger.getInstance();
    
    protected AddressUlicaCatDBHelperBase() {
    }       

}
