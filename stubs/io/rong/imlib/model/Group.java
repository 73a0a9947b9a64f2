// Stand-in for Rong Cloud IM's io.rong.imlib.model.Group (the IM service is not rebuilt): a group's
// id and name.
package io.rong.imlib.model;

public class Group {
    private final String id;
    private final String name;

    public Group(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
