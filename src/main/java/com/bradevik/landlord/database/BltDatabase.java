/*
 * Declares two abstract DAO getters; BltDatabase_Impl creates the tables and returns lazily built
 * DAOs.
 */
package com.bradevik.landlord.database;

import android.arch.persistence.room.f;

import com.bradevik.landlord.database.dao.ComDao;
import com.bradevik.landlord.database.dao.IMUserDao;

public abstract class BltDatabase extends f {

    public abstract IMUserDao getImUserDao();
    public abstract ComDao getComDao();
}
