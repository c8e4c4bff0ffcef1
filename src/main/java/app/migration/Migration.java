package app.migration;

import kotlin.jvm.JvmField;

import db.Database;

/**
 * One schema step from startVersion to endVersion, applied by migrate.
 */
public abstract class Migration {
    @JvmField public final int startVersion;
    @JvmField public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(Database database);
}
