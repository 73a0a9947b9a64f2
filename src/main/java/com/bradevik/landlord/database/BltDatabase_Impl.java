/*
 * Builds the database's open helper. The anonymous callback passed to h creates and drops the
 * IMUser and Com tables and calls each f.b element of b_3. It also checks that each table read
 * back from _db equals a hard-coded expected layout. The two DAO getters each create one instance
 * lazily, using double-checked locking on this.
 */
package com.bradevik.landlord.database;

import android.arch.persistence.room.d;
import android.arch.persistence.room.f;
import android.arch.persistence.room.h;

import com.bradevik.landlord.database.dao.ComDao;
import com.bradevik.landlord.database.dao.ComDaoImpl;
import com.bradevik.landlord.database.dao.IMUserDao;
import com.bradevik.landlord.database.dao.ImUserDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class BltDatabase_Impl extends BltDatabase {
  /**
   * Volatile so that a thread which reads the field as non-null without taking the lock also sees
   * a fully constructed DAO. The field is written only inside synchronized(this) in getImUserDao.
   */
  private volatile IMUserDao _iMUserDao;

  private volatile ComDao _comDao;

  @Override
  protected android.arch.persistence.a.c b(android.arch.persistence.room.a_2 configuration) {
    // The value 4 passed to h.a and the hash string passed as h's last argument travel with the
    // statements below. The same hash string is also written into room_master_table.
    final h _openCallback = new h(configuration, new h.a(4) {
      @Override
      public void b(android.arch.persistence.a.b _db) {
        // userId is the only key of IMUser and is NOT NULL; every other IMUser column may hold
        // null.
        _db.c("CREATE TABLE IF NOT EXISTS `IMUser` (`userId` TEXT NOT NULL, `nickname` TEXT, `portrait` TEXT, `createTime` INTEGER, `updateTime` INTEGER, PRIMARY KEY(`userId`))");
        // Com has its own autoincremented integer id. Its userId column has no foreign key or
        // index linking it to IMUser, which matches the empty sets checked in e.
        _db.c("CREATE TABLE IF NOT EXISTS `Com` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coId` TEXT, `userId` TEXT, `coName` TEXT, `houseNumTao` TEXT, `houseNumJian` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so a second run overwrites the
        // stored hash instead of adding a row.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"1178babf75333bca473ceb2e2fe7cd17\")");
      }

      @Override
      public void a(android.arch.persistence.a.b _db) {
        // Drops both entity tables but leaves room_master_table in place.
        _db.c("DROP TABLE IF EXISTS `IMUser`");
        _db.c("DROP TABLE IF EXISTS `Com`");
      }

      @Override
      protected void d(android.arch.persistence.a.b _db) {
        // Skips the loop when b_3 is null; otherwise calls a(_db) on each element, cast to f.b, in
        // list order.
        if (BltDatabase_Impl.this.b_3 != null) {
          for (int _i = 0, _size = BltDatabase_Impl.this.b_3.size(); _i < _size; _i++) {
            ((f.b) BltDatabase_Impl.this.b_3.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void c(android.arch.persistence.a.b _db) {
        // a_4 is assigned before this.a(_db) and before any element of b_3 receives b(_db), so a_4
        // already holds _db while those calls run.
        BltDatabase_Impl.this.a_4 = _db;
        BltDatabase_Impl.this.a(_db);
        if (BltDatabase_Impl.this.b_3 != null) {
          for (int _i = 0, _size = BltDatabase_Impl.this.b_3.size(); _i < _size; _i++) {
            ((f.b) BltDatabase_Impl.this.b_3.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.persistence.a.b _db) {
        // Expected IMUser layout, with one entry per column of the CREATE TABLE statement above.
        // The true/1 arguments appear only for userId, the NOT NULL primary key.
        final HashMap<String, android.arch.persistence.room.b.a.a_2> _columnsIMUser = new HashMap<String, android.arch.persistence.room.b.a.a_2>(5);
        _columnsIMUser.put("userId", new android.arch.persistence.room.b.a.a_2("userId", "TEXT", true, 1));
        _columnsIMUser.put("nickname", new android.arch.persistence.room.b.a.a_2("nickname", "TEXT", false, 0));
        _columnsIMUser.put("portrait", new android.arch.persistence.room.b.a.a_2("portrait", "TEXT", false, 0));
        _columnsIMUser.put("createTime", new android.arch.persistence.room.b.a.a_2("createTime", "INTEGER", false, 0));
        _columnsIMUser.put("updateTime", new android.arch.persistence.room.b.a.a_2("updateTime", "INTEGER", false, 0));
        final HashSet<android.arch.persistence.room.b.a.b> _foreignKeysIMUser = new HashSet<android.arch.persistence.room.b.a.b>(0);
        final HashSet<android.arch.persistence.room.b.a.d> _indicesIMUser = new HashSet<android.arch.persistence.room.b.a.d>(0);
        final android.arch.persistence.room.b.a _infoIMUser = new android.arch.persistence.room.b.a("IMUser", _columnsIMUser, _foreignKeysIMUser, _indicesIMUser);
        final android.arch.persistence.room.b.a _existingIMUser = android.arch.persistence.room.b.a.a(_db, "IMUser");
        // Unequal descriptions throw IllegalStateException, and its message prints the expected
        // and the found layout for comparison.
        if (! _infoIMUser.equals(_existingIMUser)) {
          throw new IllegalStateException("Migration didn't properly handle IMUser(com.bradevik.landlord.entity.IMUser).\n"
                  + " Expected:\n" + _infoIMUser + "\n"
                  + " Found:\n" + _existingIMUser);
        }
        // Same check for Com: only id carries true/1, and userId here is a plain nullable TEXT
        // column.
        final HashMap<String, android.arch.persistence.room.b.a.a_2> _columnsCom = new HashMap<String, android.arch.persistence.room.b.a.a_2>(6);
        _columnsCom.put("id", new android.arch.persistence.room.b.a.a_2("id", "INTEGER", true, 1));
        _columnsCom.put("coId", new android.arch.persistence.room.b.a.a_2("coId", "TEXT", false, 0));
        _columnsCom.put("userId", new android.arch.persistence.room.b.a.a_2("userId", "TEXT", false, 0));
        _columnsCom.put("coName", new android.arch.persistence.room.b.a.a_2("coName", "TEXT", false, 0));
        _columnsCom.put("houseNumTao", new android.arch.persistence.room.b.a.a_2("houseNumTao", "TEXT", false, 0));
        _columnsCom.put("houseNumJian", new android.arch.persistence.room.b.a.a_2("houseNumJian", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.b.a.b> _foreignKeysCom = new HashSet<android.arch.persistence.room.b.a.b>(0);
        final HashSet<android.arch.persistence.room.b.a.d> _indicesCom = new HashSet<android.arch.persistence.room.b.a.d>(0);
        final android.arch.persistence.room.b.a _infoCom = new android.arch.persistence.room.b.a("Com", _columnsCom, _foreignKeysCom, _indicesCom);
        final android.arch.persistence.room.b.a _existingCom = android.arch.persistence.room.b.a.a(_db, "Com");
        if (! _infoCom.equals(_existingCom)) {
          throw new IllegalStateException("Migration didn't properly handle Com(com.bradevik.landlord.entity.ComPO).\n"
                  + " Expected:\n" + _infoCom + "\n"
                  + " Found:\n" + _existingCom);
        }
      }
    }, "1178babf75333bca473ceb2e2fe7cd17");
    final android.arch.persistence.a.c.b _sqliteConfig = android.arch.persistence.a.c.b.a(configuration.b).a(configuration.c).a(_openCallback).a();
    final android.arch.persistence.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d c() {
    // Names the same two tables that b creates.
    return new d(this, "IMUser","Com");
  }

  @Override
  public IMUserDao getImUserDao() {
    // Returns without locking once the DAO exists. The second null check inside synchronized(this)
    // stops two threads that both saw null from building two instances.
    if (_iMUserDao != null) {
      return _iMUserDao;
    } else {
      synchronized(this) {
        if(_iMUserDao == null) {
          _iMUserDao = new ImUserDaoImpl(this);
        }
        return _iMUserDao;
      }
    }
  }

  @Override
  public ComDao getComDao() {
    // Same double-checked pattern as getImUserDao, locking on the same object.
    if (_comDao != null) {
      return _comDao;
    } else {
      synchronized(this) {
        if(_comDao == null) {
          _comDao = new ComDaoImpl(this);
        }
        return _comDao;
      }
    }
  }
}
