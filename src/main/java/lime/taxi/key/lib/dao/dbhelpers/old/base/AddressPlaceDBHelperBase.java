/*
 * Holds the SQL for public places. It defines the place table; a full-text table indexing a
 * place's name, namesyn, category name, city name and street name; and two indexes. Its baseSelect
 * returns each place with its city, its category, its building, and the building's street, street
 * category and street city in a single row. The c_ fields number the 34 selected columns in order
 * and must follow any change to the select list. The FTS offsets() value comes last and is read at
 * c_offsdata.
 */
package lime.taxi.key.lib.dao.dbhelpers.old.base;

import app.geo.CrashLogger;

public abstract class AddressPlaceDBHelperBase {
		
    public static final String TABLE_NAME = "place";
    public static final String TABLE_NAME_FTS = "place_fts";
    
    /**
     * cityid, publicplacecategoryid and buildingid are matched against city.idx, placescat.idx and
     * building.idx in baseSelect's joins.
     */
    public static final String CREATE_TABLE = "create TABLE " + TABLE_NAME + " (" +							
										"idx integer primary key, " +
										"name TEXT, " +
										"publicplacecategoryid integer, " +
										"buildingid integer, " +
										"comment TEXT, " +
										"latitude double, " +
										"longitude double, " +
										"cityid integer, " +
										"ulicaid integer, " +
										"namesyn TEXT, " +
										"displaypriority integer " +
										");";
    
    /**
     * Column order here fixes the column numbers that offsets() reports: 0 name, 1 namesyn, 2
     * placescatname, 3 cityname, 4 ulicaname. The last three are not filled by any join, so their
     * text has to be stored in the FTS row, whose docid must equal place.idx.
     */
    public static final String CREATE_TABLE_FTS = "create VIRTUAL TABLE " + TABLE_NAME_FTS + " USING fts3(" +										
										"name, namesyn, placescatname, cityname, ulicaname " +
										");";

    public final static String CREATE_IDX_1 = "CREATE INDEX " + TABLE_NAME +"_IDX_1 ON " + TABLE_NAME + " (latitude, longitude);";
    public final static String CREATE_IDX_5 = "CREATE INDEX " + TABLE_NAME +"_IDX_5 ON " + TABLE_NAME + " (buildingid);";
    

	protected final static String DOCID_FTS = "docid";    
    protected final static String IDX = "idx";   
	protected final static String NAME = "name";
	protected final static String PUBLICPLACECATEGORYID = "publicplacecategoryid";
	protected final static String BUILDINGID = "buildingid";
	protected final static String COMMENT = "comment";
	protected final static String LATITUDE = "latitude";
	protected final static String LONGITUDE = "longitude";

	protected final static String ULICAID = "ulicaid";
	protected final static String CITYID = "cityid";
	protected final static String NAMESYN = "namesyn";
	protected final static String DISPLAYPRIORITY = "displaypriority";

    /**
     * These are place_fts column names. The last three differ from the names of the columns whose
     * text they hold (placescat.name, city.name and ulica.name).
     */
    protected final static String NAME_FTS = "name";
    protected final static String NAMESYN_FTS = "namesyn";
    protected final static String PLACESCAT_NAME_FTS = "placescatname";
    protected final static String CITY_NAME_FTS = "cityname";
    protected final static String ULICA_NAME_FTS = "ulicaname";
    
	
	// column indexes in baseSelect
	protected static int c_idx;
	/**
	 * Positions in baseSelect: 0 to 7 are place columns (c_idx defaults to 0), 8 to 11 the place's
	 * city, 12 to 15 the category, 16 to 20 the building, 21 d.ulicaid, 22 to 26 the street, 27
	 * and 28 the street category, and 29 to 32 the street's city.
	 */
	protected static int c_NAME = 1;
	protected static int c_COMMENT = 2;
	protected static int c_LATITUDE = 3;
	protected static int c_LONGITUDE = 4;
	protected static int c_NAMESYN = 5;
	protected static int c_DISPLAYPRIORITY = 6;
	protected static int c_CITYID = 7;
	protected static int c_CITY_NAME = 8;
	protected static int c_CITY_DEFAULTCITY = 9;
	protected static int c_CITY_LATITUDE = 10;
	protected static int c_CITY_LONGITUDE = 11;
	protected static int c_PUBLICPLACECATEGORYID = 12;
	protected static int c_PLACECAT_NAME = 13;
	protected static int c_PLACECAT_ABBRS = 14;
	protected static int c_PLACECAT_ICONFILENAME = 15;
	protected static int c_BUILDINGID = 16;
	protected static int c_BUILDING_NAME = 17;
	protected static int c_BUILDING_IDXSTREET = 18;
	protected static int c_BUILDING_LATITUDE = 19;
	protected static int c_BUILDING_LONGITUDE = 20;
	/**
	 * c_ULICAID reads d.ulicaid, but the street columns that follow come from the street reached
	 * through the building's idxstreet. For a place with no building they are all null even when
	 * ulicaid is set.
	 */
	protected static int c_ULICAID = 21;
	protected static int c_ULICA_NAME = 22;
	protected static int c_ULICA_COMMENT = 23;
	protected static int c_ULICA_ULICACATEGORYID = 24;
	protected static int c_ULICA_DISPLAYPRIORITY = 25;
	protected static int c_ULICA_CITYID = 26;
	protected static int c_ULICACAT_NAME = 27;
	protected static int c_ULICACAT_ABBRS = 28;
	protected static int c_ULICA_CITY_NAME = 29;
	protected static int c_ULICA_CITY_DEFAULTCITY = 30;
	protected static int c_ULICA_CITY_LATITUDE = 31;
	protected static int c_ULICA_CITY_LONGITUDE = 32;
	
	/**
	 * offsets() yields text made of integer groups of four per matched term: column number, query
	 * term number, byte offset and byte length. For example, 1 0 0 5 means a five-byte hit at the
	 * start of namesyn.
	 */
	protected static int c_offsdata = 33;
	

	/**
	 * Only the FTS join is inner; every other join is outer, so a place missing a city, category
	 * or building still appears, with nulls at those positions. No WHERE clause is included.
	 */
	protected static final String baseSelect = "select d.idx, d.name, d.comment, d.latitude,  d.longitude, d.namesyn,  d.displaypriority,  d.cityid, c.name as c_02, c.defaultcity as c_03, c.latitude as c_05, c.longitude as c_06,  d.publicplacecategoryid, pc.name as pc_02, pc.abbrs as pc_03, pc.iconfilename as pc_04,  d.buildingid, b.name as b_02, b.idxstreet as b_03, b.latitude as b_04, b.longitude as b_05,  d.ulicaid, u.name as u_02, u.comment as u_03, u.ulicacategoryid as u_04, u.displaypriority as u_07, u.cityid as u_08,  uc.name as uc_02, uc.abbrs as uc_03,   ucity.name as ucity_02, ucity.defaultcity as ucity_03, ucity.latitude as ucity_05, ucity.longitude as ucity_06,  offsets(place_fts) as offsdata " +
											
											" FROM " + AddressPlaceDBHelperBase.TABLE_NAME + " d " +
											" JOIN " + AddressPlaceDBHelperBase.TABLE_NAME_FTS + " f ON d.idx = f.docid" +
											
											" LEFT OUTER JOIN " + AddressCityDBHelperBase.TABLE_NAME +" c on c.idx = d.cityid"+		
											
											" LEFT OUTER JOIN "+ AddressPlacesCatDBHelperBase.TABLE_NAME +" pc on pc.idx = d.publicplacecategoryid"+

											" LEFT OUTER JOIN " + AddressBuildingDBHelperBase.TABLE_NAME + " b on b.idx = d.buildingid" +											
											" LEFT OUTER JOIN " + AddressUlicaDBHelperBase.TABLE_NAME + " u on u.idx = b.idxstreet" +											
											" LEFT OUTER JOIN " + AddressUlicaCatDBHelperBase.TABLE_NAME +" uc on uc.idx = u.ulicacategoryid"+
											" LEFT OUTER JOIN " + AddressCityDBHelperBase.TABLE_NAME + " ucity on ucity.idx = u.cityid ";	
			
				
												


	protected CrashLogger logger = CrashLogger.getInstance();
    
    protected AddressPlaceDBHelperBase() {
    }       
}
