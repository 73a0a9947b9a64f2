package com.bradevik.zaltanor.entity;

/**
 * 优享租赁情况变化通知
 */

public class GoodRentInfoChangeEvent {
}
