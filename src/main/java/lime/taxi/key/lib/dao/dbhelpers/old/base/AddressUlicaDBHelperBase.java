/*
 * Holds the SQL for streets: the street table, a full-text table over the street name plus copied
 * category abbreviations and city name, and a baseSelect that returns each street with its city
 * and category. The c_ fields number the 13 selected columns and must change with the select list.
 * offsets() is selected last, at c_offsdata, so match positions can be read after a full-text
 * search.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressUlicaDBHelperBase {	
	
    public static final String TABLE_NAME = "ulica";
    public static final String TABLE_NAME_FTS = "ulica_fts";
    
    /**
     * cityid is joined to city.idx and ulicacategoryid to ulicacat.idx in baseSelect.
     */
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"name TEXT, " +
										"comment TEXT, " +
										"ulicacategoryid integer, " +
										"displaypriority integer," +
										"cityid integer " +
										");";
    
    /**
     * The columns are 0 name, 1 ulicacatabbrs, 2 cityname, which are the numbers offsets()
     * reports. Category abbreviations and city name are stored here as text, so a search can hit a
     * street through its city or category abbreviation.
     */
    public static final String CREATE_TABLE_FTS = "create VIRTUAL TABLE " + TABLE_NAME_FTS + " USING fts3(" +										
										"name, ulicacatabbrs, cityname " +
										");";
    

	protected final static String DOCID_FTS = "docid";
	
    protected final static String IDX = "idx";   
	protected final static String NAME = "name";
	protected final static String COMMENT = "comment";
	protected final static String ULICACATEGORYID = "ulicacategoryid";
	protected final static String DISPLAYPRIORITY = "displaypriority";
	protected final static String CITYID = "cityid";

    protected final static String NAME_FTS = "name";
	protected static final String ULICACAT_ABBRS_FTS = "ulicacatabbrs";
	protected static final String CITY_NAME_FTS = "cityname";
	

	
	
	

	// column indexes in baseSelect
	protected static int c_IDX;
	/**
	 * Positions in baseSelect: 0 to 5 are street columns (c_IDX defaults to 0), 6 to 9 the city,
	 * 10 and 11 the category, and 12 the offsets text.
	 */
	protected static int c_NAME = 1;
	protected static int c_COMMENT = 2;
	protected static int c_ULICACATEGORYID = 3;
	protected static int c_DISPLAYPRIORITY = 4;
	protected static int c_CITYID = 5;
	protected static int c_CITY_NAME = 6;
	protected static int c_CITY_DEFAULTCITY = 7;
	protected static int c_CITY_LATITUDE = 8;
	protected static int c_CITY_LONGITUDE = 9;
	

	protected static int c_ULICACAT_NAME = 10;
	protected static int c_ULICACAT_ABBRS = 11;
	
	
	
	protected static int c_offsdata = 12;
	

	/**
	 * City and category are outer joins, so a street whose cityid or ulicacategoryid matches
	 * nothing still appears, with nulls at 6 to 11. The string ends without a trailing space, so
	 * appended clauses need a leading one.
	 */
	protected static final String baseSelect = "select d.idx, d.name, d.comment, d.ulicacategoryid,  d.displaypriority,  d.cityid, c.name as c_02, c.defaultcity as c_03, c.latitude as c_05, c.longitude as c_06,  uc.name as uc_02, uc.abbrs as uc_03,  offsets(ulica_fts) as offsdata " +
											
											" FROM " + AddressUlicaDBHelperBase.TABLE_NAME + " d " +
											" JOIN " + AddressUlicaDBHelperBase.TABLE_NAME_FTS + " f ON d.idx = f.docid" +
											
											" LEFT OUTER JOIN " + AddressCityDBHelperBase.TABLE_NAME +" c on c.idx = d.cityid"+		
											" LEFT OUTER JOIN " + AddressUlicaCatDBHelperBase.TABLE_NAME +" uc on uc.idx = d.ulicacategoryid";
			
												


	protected CrashLogger logger = CrashLogger.getInstance();

    
    protected AddressUlicaDBHelperBase() {
    }       
}
