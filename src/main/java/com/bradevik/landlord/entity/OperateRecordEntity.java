/*
 * Wraps a list of lock events. Each LockEvent holds a source name, a source id, a time and a user
 * name, all as strings with getters and setters.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class OperateRecordEntity {

    /**
     * Null until set. The getter returns this same list, not a copy.
     */
    private List<LockEvent> lock_events;

    public List<LockEvent> getLock_events() {
        return lock_events;
    }

    public void setLock_events(List<LockEvent> lock_events) {
        this.lock_events = lock_events;
    }

    /**
     * Static nested, so instances are created without an enclosing OperateRecordEntity.
     */
    public static class LockEvent {
        /**
         * 描述
         */
        private String source_name;
        private String sourceid;
        /**
         * Kept as the raw string. Nothing here parses it or orders events by it.
         */
        private String time;
        private String username;

        public String getSource_name() {
            return source_name;
        }

        public String getSourceid() {
            return sourceid;
        }

        public String getTime() {
            return time;
        }

        public String getUsername() {
            return username;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public void setSourceid(String sourceid) {
            this.sourceid = sourceid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
