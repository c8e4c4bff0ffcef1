/*
 * Defines the place category table with name, abbreviations and icon file name, plus a full-text
 * table that covers only abbrs, so full-text searches on categories match abbreviations alone.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressPlacesCatDBHelperBase {
		
    public static final String TABLE_NAME = "placescat";
    public static final String TABLE_NAME_FTS = "placescat_fts";
    
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"name TEXT, " +
										"abbrs TEXT, " +
										"iconfilename TEXT " +
										");";
    
    /**
     * docid of each placescat_fts row must equal placescat.idx for baseSelect to pair them.
     */
    public static final String CREATE_TABLE_FTS = "create VIRTUAL TABLE " + TABLE_NAME_FTS + " USING fts3(" +										
										"abbrs " +
										");";
    
    
    
	protected final static String DOCID_FTS = "docid";
	protected final static String IDX = "idx";   
	protected final static String NAME = "name";
	protected final static String ABBRS = "abbrs";
	protected final static String ICONFILENAME = "iconfilename";
	
    protected final static String ABBRS_FTS = "abbrs";
	
	

	
	/**
	 * Unlike the other base selects, this one is a non-static field and already ends with WHERE
	 * d.idx = f.docid, so further conditions must be appended with AND, for example AND f.abbrs
	 * MATCH ?.
	 */
	protected String baseSelect = "select d.idx, d.name, d.abbrs, d.iconfilename FROM " +TABLE_NAME+ " d, " +TABLE_NAME_FTS + " f  WHERE d.idx = f.docid";
	
	protected CrashLogger logger = CrashLogger.getInstance();
    
    protected AddressPlacesCatDBHelperBase() {
    }
}
