/*
 * Creates or refreshes the local chat-user row for the logged-in user, keyed by the login
 * response's user id, through the DAO given at construction.
 */
package com.bradevik.common.activity.login;

import com.bradevik.basic.entity.IMUser;
import com.bradevik.basic.entity.LoginEntity;
import com.bradevik.basic.utils.database.dao.IMUserDao;

import java.util.Date;

public class UserSyncHelper {
    private IMUserDao userDao;

    public UserSyncHelper(IMUserDao userDao) {
        this.userDao = userDao;
    }

    public void syncUser(LoginEntity loginEntity){
        IMUser user = userDao.queryUserById(loginEntity.getLandUserId());
        // An existing row is updated in place. Otherwise a new row is inserted, with one shared
        // Date as both its creation and update time.
        if(user != null){
            // A null name leaves the stored nickname unchanged, while the portrait is overwritten
            // with whatever the login response holds.
            if(loginEntity.getLandUserName() != null){
                user.setNickname("房东-" + loginEntity.getLandUserName());
            }
            user.setPortrait(loginEntity.getHeadPortrait());
            user.setUpdateTime(new Date());
            userDao.update(user);
        } else {
            IMUser imUser = new IMUser();
            imUser.setPortrait(loginEntity.getHeadPortrait());
            if(loginEntity.getLandUserName() != null){
                imUser.setNickname("房东-" + loginEntity.getLandUserName());
            } else {
                // A new row without a name gets the bare prefix, so it never has a null nickname.
                imUser.setNickname("房东");
            }

            imUser.setUserId(loginEntity.getLandUserId());
            Date now = new Date();
            imUser.setCreateTime(now);
            imUser.setUpdateTime(now);
            userDao.insert(imUser);
        }
    }

}
