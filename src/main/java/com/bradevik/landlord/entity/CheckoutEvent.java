package com.bradevik.landlord.entity;

/**
 * 退租的事件
 */
public class CheckoutEvent {
}
