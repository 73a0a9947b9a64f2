/*
 * Model contract whose destroy is called when the owning presenter's destroy runs.
 */
package com.bradevik.landlord.message.model;

public interface BaseModel {
    void destroy();
}
