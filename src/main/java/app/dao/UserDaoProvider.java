/*
 * Each call builds a new UserDaoImpl from the given Context and returns it as an IMUserDao, with
 * nothing cached between calls.
 */
package app.dao;

import android.content.Context;

import com.bradevik.basic.utils.database.dao.IMUserDao;

import app.dao.impl.UserDaoImpl;

public class UserDaoProvider {

    public static IMUserDao getUserDao(Context context) {
        return new UserDaoImpl(context);
    }
}
