/*
 * Describes one schema step: a subclass records the version it upgrades from and the version it
 * upgrades to, and migrate applies that change to the open database.
 */
package app.migration;

import kotlin.jvm.JvmField;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
    @JvmField public final int startVersion;
    @JvmField public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SupportSQLiteDatabase database);
}
