/*
 * Provides one lazily built Room database named roomdatabase, whose address history is reached
 * through addressHistoryDao.
 */
package lime.taxi.key.lib.dao.dbhelpers;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import lime.taxi.key.lib.dao.AddressHistoryDao;
import lime.taxi.key.lib.dao.dbhelpers.migrations.Migration5To6;
import lime.taxi.key.lib.dao.dbhelpers.migrations.Migration6To7;
import lime.taxi.key.lib.dao.dbhelpers.migrations.Migration7To8;
import lime.taxi.key.lib.ngui.ClientApplication;

public abstract class RoomAddressDatabase extends RoomDatabase {
	private static RoomAddressDatabase instance;

	public abstract AddressHistoryDao addressHistoryDao();

	public static RoomAddressDatabase getInstance(){
		if(instance==null) {
			// Queries may run on the main thread. Upgrades from 5, 6 or 7 run the registered
			// migrations one step at a time; any version without a migration path has its tables
			// dropped and recreated, losing the stored rows.
			instance = Room.databaseBuilder(ClientApplication.getInstance().getApplicationContext(), RoomAddressDatabase.class, "roomdatabase").allowMainThreadQueries().fallbackToDestructiveMigration().
					addMigrations(new Migration5To6(5, 6)).addMigrations(new Migration6To7(6, 7)).addMigrations(new Migration7To8(7, 8)).build();
		}
		return instance;
	}
}
