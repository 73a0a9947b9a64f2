/*
 * Declares no fields or methods, so an instance carries meaning only through its type.
 */
package com.bradevik.landlord.entity;

public class ElasticFrameEvent {
}
