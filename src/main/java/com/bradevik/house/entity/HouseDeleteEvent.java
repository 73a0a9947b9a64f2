/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.bradevik.house.entity;

public class HouseDeleteEvent {
}
