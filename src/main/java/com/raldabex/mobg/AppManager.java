/*
 * Keeps one app-wide SQLite database of resource rows, each holding a package name, a type,
 * red/green/blue/alpha values and up to two image sources, and exposes it through a static
 * instance. When the platform creates the Application, onCreate stores that instance and runs
 * init, which opens or creates the database and then the table. Every query, insert and delete
 * uses the shared db field, so callers must wait until onCreate has run; before then getInstance
 * returns null and db is null. selectResourceDataList reads all rows and keeps only those whose
 * non-null fields pass the ResourceUtil checks. initRecord seeds a fixed set of rows chosen by a
 * version number, and insertRecord and deleteRecord change single rows.
 */
package com.raldabex.mobg;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.raldabex.mobg.resource.ResourceData;
import com.raldabex.mobg.resource.ResourceR;
import com.raldabex.mobg.util.ResourceUtil;
import com.raldabex.mobg.util.log.TLog;

import java.util.ArrayList;

/**
 * Because it extends Application, the platform constructs it and calls onCreate once per process,
 * before any activity, service or receiver of the app is created.
 */
public class AppManager extends Application{

	/**
	 * Table and column names shared by createTable, the query, the inserts and the delete;
	 * renaming one here renames it everywhere except the literal "_id" in deleteRecord.
	 */
	public static final String TB_RESOURCE = "tabletest";
	/**
	 * BaseColumns._ID is "_id", the same name deleteRecord's where clause spells out by hand, so
	 * both must keep matching.
	 */
	public static final String TB_RESOURCE_ROWID = BaseColumns._ID;
	public static final String TB_RESOURCE_PACKAGE = "package_name";
	public static final String TB_RESOURCE_TYPE = "type";
	public static final String TB_RESOURCE_RED = "red";
	public static final String TB_RESOURCE_GREEN = "green";
	public static final String TB_RESOURCE_BLUE = "blue";
	public static final String TB_RESOURCE_ALPHA = "alpha";
	public static final String TB_RESOURCE_SRC = "img_src";
	public static final String TB_RESOURCE_SRC_FG = "img_src_fg";

	/**
	 * Each flag turns true only after its create method returns; if opening the database or
	 * running the SQL throws, the flag stays false.
	 */
	private boolean tableCreated = false;
	private boolean dbCreated = false;

	private SQLiteDatabase db;
	
	/**
	 * Set in onCreate and never cleared, so it is null only before the Application has been
	 * created.
	 */
	private static AppManager instance;

	public AppManager() {
		// The constructor only logs; database setup waits for onCreate, when the application
		// context is available.
		TLog.d("AppManager() ");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is stored before init runs, so any code reached from init that calls
		// getInstance already gets this object.
		instance = this;
		instance.init();
	}
	
	public static AppManager getInstance() {
		return instance;
	}
	
	/*
	 * AppManager initializing...
	 */
	protected void init() {
		// The database must be opened before createTable, because createTable runs its SQL on the
		// db field that createDB sets.
		String dbName = "dbtest";
		createDB(dbName);
		createTable(TB_RESOURCE);
	}
	
	/*
	 * query db.
	 */
	public ArrayList<ResourceData> selectResourceDataList() {
		
		ArrayList<ResourceData> resourceDataList = new ArrayList<ResourceData>();
		
		// The order of these names fixes the cursor indexes 0 to 8 used below; adding or moving a
		// column means changing every getInt and getString index.
		String[] tbColumn = { TB_RESOURCE_ROWID, TB_RESOURCE_PACKAGE, TB_RESOURCE_TYPE,
				TB_RESOURCE_RED, TB_RESOURCE_GREEN, TB_RESOURCE_BLUE, TB_RESOURCE_ALPHA, TB_RESOURCE_SRC, TB_RESOURCE_SRC_FG };

		// With no selection, grouping or ordering, the query returns every row of the table in no
		// requested order.
		Cursor cursor = db.query(TB_RESOURCE, tbColumn, null, null,
				null, null, null);

		int recordCount = cursor.getCount();
		TLog.d("selectTable() recordCount : " + recordCount);
		
		// The loop runs once per counted row, and each moveToNext advances from the position
		// before the first row to row i; an empty table gives zero passes and an empty list.
		for (int i = 0 ; i < recordCount ; i ++){
			boolean okToMakeData = true;
			
			ResourceData resourceData;
			int rowid = 0;
			String pakageName = null;
			String type = null;
			String imgSrc = null;
			String imgSrcFg = null;
			// Every element of this default is replaced by the four cursor reads below.
			int[] rgba = {255, 255, 255, 255};
			
			cursor.moveToNext();
			rowid = cursor.getInt(0);
			pakageName = cursor.getString(1);
			// A null field skips its check and does not reject the row; for example, a row with a
			// valid package name and a null type is still kept.
			if((pakageName != null) && (ResourceUtil.checkPakageName(pakageName) == false)){
				okToMakeData = false;
			}
			type = cursor.getString(2);
			if((type != null) && (ResourceUtil.checkType(type) == false)){
				okToMakeData = false;
			}
			
			rgba[0] = cursor.getInt(3);
			rgba[1] = cursor.getInt(4);
			rgba[2] = cursor.getInt(5);
			rgba[3] = cursor.getInt(6);
			
			imgSrc = cursor.getString(7);
			// Both image sources are checked against this row's package name, which may itself be
			// null at this point.
			if((imgSrc != null) && (ResourceUtil.checkImgSrc(pakageName, imgSrc) == false)){
				okToMakeData = false;
			}
			imgSrcFg = cursor.getString(8);
			if((imgSrcFg != null) && (ResourceUtil.checkImgSrc(pakageName, imgSrcFg) == false)){
				okToMakeData = false;
			}
			
			// A row that fails any check is left out of the list but stays in the table; kept rows
			// carry their rowid, which callers can pass to deleteRecord.
			if(okToMakeData == true){
				resourceData = new ResourceData(rowid, pakageName, type,imgSrc,imgSrcFg, rgba);
				resourceDataList.add(resourceData);
				
				// The four colour values are joined with no separator, so red 255, green 0, blue
				// 0, alpha 255 logs as "25500255".
				TLog.d("selectTable() package_name : "+resourceData.getPakageName()+" type :"+resourceData.getType()
						+" img_src :"+resourceData.getImgSrc()+" img_src_fg :"+resourceData.getImgSrcFg()
						+" rgba :"+rgba[0]+rgba[1]+rgba[2]+rgba[3]);
			}
		}
		
		// The cursor is closed only after the loop has read every row it needs.
		cursor.close();
		
		TLog.d("selectTable() resourceDataList size : " + resourceDataList.size());
		
		return resourceDataList;
	}
	
	/*
	 * create sql db.
	 */
	public void createDB(String dbName){
		TLog.d("createDB name : " + dbName);
		Context context = getApplicationContext();
		
		// The null factory argument selects the default cursor factory.
		setDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
		
		// This is reached only when openOrCreateDatabase returned a handle rather than throwing.
		setDbCreated(true);
	}
	
	/*
	 * create sql table.
	 */
	public void createTable(String tbName){
		TLog.d("createTable name : " + tbName);
		//tbName = table name
		db.execSQL(
				"CREATE TABLE IF NOT EXISTS " + tbName +
				"(" +
				" "+TB_RESOURCE_ROWID+" integer PRIMARY KEY autoincrement," +
				" "+TB_RESOURCE_PACKAGE+" text," +
				" "+TB_RESOURCE_TYPE+" text," +
				" "+TB_RESOURCE_RED+" integer," +
				" "+TB_RESOURCE_GREEN+" integer," +
				" "+TB_RESOURCE_BLUE+" integer," +
				" "+TB_RESOURCE_ALPHA+" integer," +
				" "+TB_RESOURCE_SRC+" text," +
				" "+TB_RESOURCE_SRC_FG+" text); "
				);
		setTableCreated(true);
	}

	/*
	 * insert db record.
	 */
	public boolean insertRecord(String tbName, String package_name, String type, String img_src, String img_src_fg){
		
		// No colour values are put, so rows added here have NULL red, green, blue and alpha
		// columns.
		ContentValues editRow = new ContentValues();
		editRow.put(TB_RESOURCE_PACKAGE, package_name);
		editRow.put(TB_RESOURCE_TYPE , type);
		editRow.put(TB_RESOURCE_SRC , img_src);
		
		// Leaving the key out when img_src_fg is null stores NULL in that column, which
		// selectResourceDataList accepts without a check.
		if(img_src_fg != null){
			editRow.put(TB_RESOURCE_SRC_FG , img_src_fg);
		}
		
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, which is the
		// case the negative test catches.
		long rv = db.insert(tbName, null, editRow);
		if(rv < 0){
			TLog.e("insertRecord() error");
			return false;
		}
		else{
			return true;
		}
	}
	


	/*
	 * delete db record.
	 */
	public boolean deleteRecord(String tbName, int rowId){
		TLog.d("deleteRecord() : rowId " + rowId);
		// The id is passed as a bound argument rather than pasted into the SQL; delete returns how
		// many rows it removed, so an id that matches no row still gives true.
		long rv = db.delete(tbName, "_id = ?", new String[] { String.valueOf(rowId) });
		if(rv < 0){
			TLog.e("deleteRecord() error");
			return false;
		}
		else{
			return true;
		}
	}
	
	/*
	 * initiate db records.
	 */
	public void initRecord(int version){
		// Version 1 inserts fifteen rows from ResourceR constants, version 2 inserts one, and any
		// other value inserts nothing. Each insert stands alone with no transaction, so one
		// failure is logged and the rest still run. Nothing here checks for rows that are already
		// there, and the table has no unique key besides _id.
		if(version == 1){
			ContentValues editRow1 = new ContentValues();
			editRow1.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_BEAR.getPackageName());
			editRow1.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_BEAR.getType());
			// Indexes 0 to 3 of getRGBA go to red, green, blue and alpha, the same order
			// selectResourceDataList reads back into its rgba array.
			editRow1.put(TB_RESOURCE_RED , ResourceR.TOUCH_BEAR.getRGBA()[0]);
			editRow1.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_BEAR.getRGBA()[1]);
			editRow1.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_BEAR.getRGBA()[2]);
			editRow1.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_BEAR.getRGBA()[3]);
			// Seeded rows set only the main image source; img_src_fg stays NULL for every row this
			// method adds.
			editRow1.put(TB_RESOURCE_SRC , ResourceR.TOUCH_BEAR.getImgSrc());
			
			long rv1 = db.insert(TB_RESOURCE, null, editRow1);
			if(rv1 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow2 = new ContentValues();
			editRow2.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_WHITEBEAR.getPackageName());
			editRow2.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_WHITEBEAR.getType());
			editRow2.put(TB_RESOURCE_RED , ResourceR.TOUCH_WHITEBEAR.getRGBA()[0]);
			editRow2.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_WHITEBEAR.getRGBA()[1]);
			editRow2.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_WHITEBEAR.getRGBA()[2]);
			editRow2.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_WHITEBEAR.getRGBA()[3]);
			editRow2.put(TB_RESOURCE_SRC , ResourceR.TOUCH_WHITEBEAR.getImgSrc());
			
			long rv2 = db.insert(TB_RESOURCE, null, editRow2);
			if(rv2 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow3 = new ContentValues();
			editRow3.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_GIRL.getPackageName());
			editRow3.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_GIRL.getType());
			editRow3.put(TB_RESOURCE_RED , ResourceR.TOUCH_GIRL.getRGBA()[0]);
			editRow3.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_GIRL.getRGBA()[1]);
			editRow3.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_GIRL.getRGBA()[2]);
			editRow3.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_GIRL.getRGBA()[3]);
			editRow3.put(TB_RESOURCE_SRC , ResourceR.TOUCH_GIRL.getImgSrc());
			
			long rv3 = db.insert(TB_RESOURCE, null, editRow3);
			if(rv3 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow4 = new ContentValues();
			editRow4.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_CAT.getPackageName());
			editRow4.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_CAT.getType());
			editRow4.put(TB_RESOURCE_RED , ResourceR.TOUCH_CAT.getRGBA()[0]);
			editRow4.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_CAT.getRGBA()[1]);
			editRow4.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_CAT.getRGBA()[2]);
			editRow4.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_CAT.getRGBA()[3]);
			editRow4.put(TB_RESOURCE_SRC , ResourceR.TOUCH_CAT.getImgSrc());
			
			long rv4 = db.insert(TB_RESOURCE, null, editRow4);
			if(rv4 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow5 = new ContentValues();
			editRow5.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_BLACKCAT.getPackageName());
			editRow5.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_BLACKCAT.getType());
			editRow5.put(TB_RESOURCE_RED , ResourceR.TOUCH_BLACKCAT.getRGBA()[0]);
			editRow5.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_BLACKCAT.getRGBA()[1]);
			editRow5.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_BLACKCAT.getRGBA()[2]);
			editRow5.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_BLACKCAT.getRGBA()[3]);
			editRow5.put(TB_RESOURCE_SRC , ResourceR.TOUCH_BLACKCAT.getImgSrc());
			
			long rv5 = db.insert(TB_RESOURCE, null, editRow5);
			if(rv5 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow6 = new ContentValues();
			editRow6.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_PANDA.getPackageName());
			editRow6.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_PANDA.getType());
			editRow6.put(TB_RESOURCE_RED , ResourceR.TOUCH_PANDA.getRGBA()[0]);
			editRow6.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_PANDA.getRGBA()[1]);
			editRow6.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_PANDA.getRGBA()[2]);
			editRow6.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_PANDA.getRGBA()[3]);
			editRow6.put(TB_RESOURCE_SRC , ResourceR.TOUCH_PANDA.getImgSrc());
			
			long rv6 = db.insert(TB_RESOURCE, null, editRow6);
			if(rv6 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow7 = new ContentValues();
			editRow7.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_PENGUIN.getPackageName());
			editRow7.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_PENGUIN.getType());
			editRow7.put(TB_RESOURCE_RED , ResourceR.TOUCH_PENGUIN.getRGBA()[0]);
			editRow7.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_PENGUIN.getRGBA()[1]);
			editRow7.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_PENGUIN.getRGBA()[2]);
			editRow7.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_PENGUIN.getRGBA()[3]);
			editRow7.put(TB_RESOURCE_SRC , ResourceR.TOUCH_PENGUIN.getImgSrc());
			
			long rv7 = db.insert(TB_RESOURCE, null, editRow7);
			if(rv7 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow8 = new ContentValues();
			editRow8.put(TB_RESOURCE_PACKAGE, ResourceR.TOUCH_PINKPENGUIN.getPackageName());
			editRow8.put(TB_RESOURCE_TYPE , ResourceR.TOUCH_PINKPENGUIN.getType());
			editRow8.put(TB_RESOURCE_RED , ResourceR.TOUCH_PINKPENGUIN.getRGBA()[0]);
			editRow8.put(TB_RESOURCE_GREEN , ResourceR.TOUCH_PINKPENGUIN.getRGBA()[1]);
			editRow8.put(TB_RESOURCE_BLUE , ResourceR.TOUCH_PINKPENGUIN.getRGBA()[2]);
			editRow8.put(TB_RESOURCE_ALPHA , ResourceR.TOUCH_PINKPENGUIN.getRGBA()[3]);
			editRow8.put(TB_RESOURCE_SRC , ResourceR.TOUCH_PINKPENGUIN.getImgSrc());
			
			long rv8 = db.insert(TB_RESOURCE, null, editRow8);
			if(rv8 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow9 = new ContentValues();
			editRow9.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_GOGH.getPackageName());
			editRow9.put(TB_RESOURCE_TYPE , ResourceR.TRANS_GOGH.getType());
			editRow9.put(TB_RESOURCE_RED , ResourceR.TRANS_GOGH.getRGBA()[0]);
			editRow9.put(TB_RESOURCE_GREEN , ResourceR.TRANS_GOGH.getRGBA()[1]);
			editRow9.put(TB_RESOURCE_BLUE , ResourceR.TRANS_GOGH.getRGBA()[2]);
			editRow9.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_GOGH.getRGBA()[3]);
			editRow9.put(TB_RESOURCE_SRC , ResourceR.TRANS_GOGH.getImgSrc());
			
			long rv9 = db.insert(TB_RESOURCE, null, editRow9);
			if(rv9 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow10 = new ContentValues();
			editRow10.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_ANIMAL.getPackageName());
			editRow10.put(TB_RESOURCE_TYPE , ResourceR.TRANS_ANIMAL.getType());
			editRow10.put(TB_RESOURCE_RED , ResourceR.TRANS_ANIMAL.getRGBA()[0]);
			editRow10.put(TB_RESOURCE_GREEN , ResourceR.TRANS_ANIMAL.getRGBA()[1]);
			editRow10.put(TB_RESOURCE_BLUE , ResourceR.TRANS_ANIMAL.getRGBA()[2]);
			editRow10.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_ANIMAL.getRGBA()[3]);
			editRow10.put(TB_RESOURCE_SRC , ResourceR.TRANS_ANIMAL.getImgSrc());
			
			long rv10 = db.insert(TB_RESOURCE, null, editRow10);
			if(rv10 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow11 = new ContentValues();
			editRow11.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_BLACK.getPackageName());
			editRow11.put(TB_RESOURCE_TYPE , ResourceR.TRANS_BLACK.getType());
			editRow11.put(TB_RESOURCE_RED , ResourceR.TRANS_BLACK.getRGBA()[0]);
			editRow11.put(TB_RESOURCE_GREEN , ResourceR.TRANS_BLACK.getRGBA()[1]);
			editRow11.put(TB_RESOURCE_BLUE , ResourceR.TRANS_BLACK.getRGBA()[2]);
			editRow11.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_BLACK.getRGBA()[3]);
			editRow11.put(TB_RESOURCE_SRC , ResourceR.TRANS_BLACK.getImgSrc());
			
			long rv11 = db.insert(TB_RESOURCE, null, editRow11);
			if(rv11 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow12 = new ContentValues();
			editRow12.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_FANTASY.getPackageName());
			editRow12.put(TB_RESOURCE_TYPE , ResourceR.TRANS_FANTASY.getType());
			editRow12.put(TB_RESOURCE_RED , ResourceR.TRANS_FANTASY.getRGBA()[0]);
			editRow12.put(TB_RESOURCE_GREEN , ResourceR.TRANS_FANTASY.getRGBA()[1]);
			editRow12.put(TB_RESOURCE_BLUE , ResourceR.TRANS_FANTASY.getRGBA()[2]);
			editRow12.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_FANTASY.getRGBA()[3]);
			editRow12.put(TB_RESOURCE_SRC , ResourceR.TRANS_FANTASY.getImgSrc());
			
			long rv12 = db.insert(TB_RESOURCE, null, editRow12);
			if(rv12 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow13 = new ContentValues();
			editRow13.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_GIRL.getPackageName());
			editRow13.put(TB_RESOURCE_TYPE , ResourceR.TRANS_GIRL.getType());
			editRow13.put(TB_RESOURCE_RED , ResourceR.TRANS_GIRL.getRGBA()[0]);
			editRow13.put(TB_RESOURCE_GREEN , ResourceR.TRANS_GIRL.getRGBA()[1]);
			editRow13.put(TB_RESOURCE_BLUE , ResourceR.TRANS_GIRL.getRGBA()[2]);
			editRow13.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_GIRL.getRGBA()[3]);
			editRow13.put(TB_RESOURCE_SRC , ResourceR.TRANS_GIRL.getImgSrc());
			
			long rv13 = db.insert(TB_RESOURCE, null, editRow13);
			if(rv13 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow14 = new ContentValues();
			editRow14.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_PEOPLE.getPackageName());
			editRow14.put(TB_RESOURCE_TYPE , ResourceR.TRANS_PEOPLE.getType());
			editRow14.put(TB_RESOURCE_RED , ResourceR.TRANS_PEOPLE.getRGBA()[0]);
			editRow14.put(TB_RESOURCE_GREEN , ResourceR.TRANS_PEOPLE.getRGBA()[1]);
			editRow14.put(TB_RESOURCE_BLUE , ResourceR.TRANS_PEOPLE.getRGBA()[2]);
			editRow14.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_PEOPLE.getRGBA()[3]);
			editRow14.put(TB_RESOURCE_SRC , ResourceR.TRANS_PEOPLE.getImgSrc());
			
			long rv14 = db.insert(TB_RESOURCE, null, editRow14);
			if(rv14 < 0){
				TLog.e("insertRecord() error");
			}
			
			ContentValues editRow15 = new ContentValues();
			editRow15.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_ROAD.getPackageName());
			editRow15.put(TB_RESOURCE_TYPE , ResourceR.TRANS_ROAD.getType());
			editRow15.put(TB_RESOURCE_RED , ResourceR.TRANS_ROAD.getRGBA()[0]);
			editRow15.put(TB_RESOURCE_GREEN , ResourceR.TRANS_ROAD.getRGBA()[1]);
			editRow15.put(TB_RESOURCE_BLUE , ResourceR.TRANS_ROAD.getRGBA()[2]);
			editRow15.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_ROAD.getRGBA()[3]);
			editRow15.put(TB_RESOURCE_SRC , ResourceR.TRANS_ROAD.getImgSrc());
			
			long rv15 = db.insert(TB_RESOURCE, null, editRow15);
			if(rv15 < 0){
				TLog.e("insertRecord() error");
			}
			
		}
		else if(version == 2){
			// Version 2 adds only the TRANS_ANIMAL row, the same values that version 1 also
			// inserts as its tenth row.
			ContentValues editRow1 = new ContentValues();
			editRow1.put(TB_RESOURCE_PACKAGE, ResourceR.TRANS_ANIMAL.getPackageName());
			editRow1.put(TB_RESOURCE_TYPE , ResourceR.TRANS_ANIMAL.getType());
			editRow1.put(TB_RESOURCE_RED , ResourceR.TRANS_ANIMAL.getRGBA()[0]);
			editRow1.put(TB_RESOURCE_GREEN , ResourceR.TRANS_ANIMAL.getRGBA()[1]);
			editRow1.put(TB_RESOURCE_BLUE , ResourceR.TRANS_ANIMAL.getRGBA()[2]);
			editRow1.put(TB_RESOURCE_ALPHA , ResourceR.TRANS_ANIMAL.getRGBA()[3]);
			editRow1.put(TB_RESOURCE_SRC , ResourceR.TRANS_ANIMAL.getImgSrc());
			
			long rv1 = db.insert(TB_RESOURCE, null, editRow1);
			if(rv1 < 0){
				TLog.e("insertRecord() error");
			}
		}
	}
	
	
	
	/*
	 * getter / setter 
	 */
	public boolean isTableCreated() {
		// True once createTable has returned.
		return tableCreated;
	}

	public void setTableCreated(boolean tableCreated) {
		this.tableCreated = tableCreated;
	}

	/**
	 * Returns the shared handle that every query and update in this class uses; it is null before
	 * createDB runs.
	 */
	public SQLiteDatabase getDb() {
		return db;
	}

	public void setDb(SQLiteDatabase db) {
		// Replacing the handle changes the database that every other method here reads from and
		// writes to.
		this.db = db;
	}

	public boolean isDbCreated() {
		// True once createDB has opened the database.
		return dbCreated;
	}

	public void setDbCreated(boolean dbCreated) {
		this.dbCreated = dbCreated;
	}



}
