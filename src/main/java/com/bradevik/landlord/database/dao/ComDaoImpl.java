package com.bradevik.landlord.database.dao;

import android.arch.persistence.room.f;

/**
 * The Com table's DAO over its database.
 */
public class ComDaoImpl implements ComDao {
  private final f __db;

  public ComDaoImpl(f __db) {
    this.__db = __db;
  }
}
