/*
 * Carries no fields; the type of an instance is the whole message.
 */
package com.bradevik.landlord.entity;

/**
 * 添加房屋成功事件
 */
public class AddHouseSuccessEvent {
    public AddHouseSuccessEvent() {
    }
}
