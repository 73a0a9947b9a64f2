package com.bradevik.landlord.database.dao;

import com.bradevik.landlord.entity.IMUser;

/**
 * The IMUser table.
 */
public interface IMUserDao {

    /**
     * The user with this id, or null.
     */
    IMUser queryByUserId(String userId);

    void insert(IMUser... users);

    void update(IMUser user);
}
