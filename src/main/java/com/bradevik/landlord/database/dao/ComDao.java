package com.bradevik.landlord.database.dao;

/**
 * The Com table of the companies a user belongs to. Nothing reads it through this DAO.
 */
public interface ComDao {
}
