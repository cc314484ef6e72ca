/*
 * Maps NetMsg objects to rows of the NET_MSG table for greenDAO. Properties lists the twelve
 * columns with their ordinals, and createTable and dropTable issue the DDL. bindValues writes an
 * entity into a statement's 1-based parameters, and readEntity reads a row back from a cursor at a
 * 0-based offset. updateKeyAfterInsert copies the new SQLite row id into the entity. Column order
 * must match across Properties, CREATE TABLE, the bind indices and the cursor offsets, so any
 * change to one needs the same change in all four.
 */
package com.ralnelio.hangtianeasygo.tmc.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralnelio.hangtianeasygo.tmc.net.NetMsg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NET_MSG".
*/
public class NetMsgDao extends AbstractDao<NetMsg, Long> {

    public static final String TABLENAME = "NET_MSG";

    /**
     * Properties of entity NetMsg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the primary key mapped to "_id". It is a nullable Long, so an entity that has not
         * been saved yet has no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The primitive properties (RequestTime, IsSuccess, ContentLength) become NOT NULL INTEGER
         * columns. The String properties become nullable TEXT columns.
         */
        public final static Property RequestTime = new Property(2, long.class, "requestTime", false, "REQUEST_TIME");
        public final static Property Modth = new Property(3, String.class, "modth", false, "MODTH");
        public final static Property SendData = new Property(4, String.class, "sendData", false, "SEND_DATA");
        public final static Property ResultData = new Property(5, String.class, "resultData", false, "RESULT_DATA");
        public final static Property IsSuccess = new Property(6, boolean.class, "isSuccess", false, "IS_SUCCESS");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property ContentType = new Property(8, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property ContentLength = new Property(9, long.class, "contentLength", false, "CONTENT_LENGTH");
        public final static Property ContentTypeCharset = new Property(10, String.class, "contentTypeCharset", false, "CONTENT_TYPE_CHARSET");
        public final static Property HeaderStr = new Property(11, String.class, "headerStr", false, "HEADER_STR");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form below.
     */
    public NetMsgDao(DaoConfig config) {
        super(config);
    }
    
    public NetMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "NET_MSG" ..., so
        // running it again against an existing table does not fail. With false, an existing table
        // makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NET_MSG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"REQUEST_TIME\" INTEGER NOT NULL ," + // 2: requestTime
                "\"MODTH\" TEXT," + // 3: modth
                "\"SEND_DATA\" TEXT," + // 4: sendData
                "\"RESULT_DATA\" TEXT," + // 5: resultData
                "\"IS_SUCCESS\" INTEGER NOT NULL ," + // 6: isSuccess
                "\"URL\" TEXT," + // 7: url
                "\"CONTENT_TYPE\" TEXT," + // 8: contentType
                "\"CONTENT_LENGTH\" INTEGER NOT NULL ," + // 9: contentLength
                "\"CONTENT_TYPE_CHARSET\" TEXT," + // 10: contentTypeCharset
                "\"HEADER_STR\" TEXT);"); // 11: headerStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "NET_MSG", which succeeds even
        // when there is no table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NET_MSG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NetMsg entity) {
        // The statement can be reused across entities, and null fields are skipped rather than
        // bound. Without clearBindings, a slot could keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // Each bind index is the column ordinal plus one because SQL parameters are 1-based, so id
        // goes to 1 and headerStr to 12. A null id stays unbound, which lets SQLite assign the row
        // id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getRequestTime());
 
        String modth = entity.getModth();
        if (modth != null) {
            stmt.bindString(4, modth);
        }
 
        String sendData = entity.getSendData();
        if (sendData != null) {
            stmt.bindString(5, sendData);
        }
 
        String resultData = entity.getResultData();
        if (resultData != null) {
            stmt.bindString(6, resultData);
        }
        // The boolean is stored as 1 or 0 in an INTEGER column, and readEntity turns it back with
        // getShort(...) != 0.
        stmt.bindLong(7, entity.getIsSuccess() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(9, contentType);
        }
        stmt.bindLong(10, entity.getContentLength());
 
        String contentTypeCharset = entity.getContentTypeCharset();
        if (contentTypeCharset != null) {
            stmt.bindString(11, contentTypeCharset);
        }
 
        String headerStr = entity.getHeaderStr();
        if (headerStr != null) {
            stmt.bindString(12, headerStr);
        }
    }

    /**
     * This is the same binding for the platform SQLiteStatement. It must stay identical to the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NetMsg entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getRequestTime());
 
        String modth = entity.getModth();
        if (modth != null) {
            stmt.bindString(4, modth);
        }
 
        String sendData = entity.getSendData();
        if (sendData != null) {
            stmt.bindString(5, sendData);
        }
 
        String resultData = entity.getResultData();
        if (resultData != null) {
            stmt.bindString(6, resultData);
        }
        stmt.bindLong(7, entity.getIsSuccess() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
 
        String contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(9, contentType);
        }
        stmt.bindLong(10, entity.getContentLength());
 
        String contentTypeCharset = entity.getContentTypeCharset();
        if (contentTypeCharset != null) {
            stmt.bindString(11, contentTypeCharset);
        }
 
        String headerStr = entity.getHeaderStr();
        if (headerStr != null) {
            stmt.bindString(12, headerStr);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so the key sits at
        // offset + 0. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NetMsg readEntity(Cursor cursor, int offset) {
        // Cursor index offset + n matches Properties ordinal n. Nullable columns are checked with
        // isNull first, so NULL becomes Java null rather than a default such as 0. NOT NULL
        // columns are read directly into primitives.
        NetMsg entity = new NetMsg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // requestTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // modth
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sendData
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // resultData
            cursor.getShort(offset + 6) != 0, // isSuccess
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // contentType
            cursor.getLong(offset + 9), // contentLength
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contentTypeCharset
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // headerStr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NetMsg entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRequestTime(cursor.getLong(offset + 2));
        entity.setModth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendData(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setResultData(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSuccess(cursor.getShort(offset + 6) != 0);
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContentType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContentLength(cursor.getLong(offset + 9));
        entity.setContentTypeCharset(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHeaderStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NetMsg entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so later updates or deletes
        // of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NetMsg entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NetMsg entity) {
        // Unlike getKey, this dereferences the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing NET_MSG rows, not only insert and
        // delete them.
        return true;
    }
    
}
