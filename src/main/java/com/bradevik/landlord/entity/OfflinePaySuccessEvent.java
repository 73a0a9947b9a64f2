/*
 * Empty class with no fields or methods; an instance carries no data beyond its type.
 */
package com.bradevik.landlord.entity;

public class OfflinePaySuccessEvent {
}
