/*
 * Storage operations for IM user records: lookup by id, insert, update.
 */
package com.bradevik.basic.utils.database.dao;

import com.bradevik.basic.entity.IMUser;

public interface IMUserDao {

    IMUser queryUserById(String userId);

    void insert(IMUser user);

    void update(IMUser user);
}
