/*
 * Opens the greenDAO database at SCHEMA_VERSION and hands out DaoSessions configured for
 * NetMsgDao. The constructor registers NetMsgDao with the base class, and every new session
 * receives that config map. OpenHelper builds the table on a fresh database. DevOpenHelper
 * rebuilds it on any version change, discarding stored rows.
 */
package com.ralnelio.hangtianeasygo.tmc.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Entry to the NetMsg database (schema 1, table NET_MSG): opens it and makes sessions.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base master and the open helper. Raising it makes an existing database
     * run onUpgrade, which in DevOpenHelper erases every row.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * ifNotExists is forwarded so that creating the table can skip an existing one instead of
     * failing.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        NetMsgDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        NetMsgDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's StandardDatabase, then continues in
        // the other constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Sessions are built from daoConfigMap, so a DAO not registered here has no config in any
        // session.
        registerDaoClass(NetMsgDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope means that, within one session, loading the same key returns
        // the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables on first open. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false, because on a fresh database no table exists yet and a plain create is
            // expected to succeed.
            createAllTables(db, false);
        }
    }

    /** During development an upgrade drops all tables and creates them anew. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with ifExists true so that a missing table does not fail, then recreates it.
            // Every row is lost on an upgrade.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
