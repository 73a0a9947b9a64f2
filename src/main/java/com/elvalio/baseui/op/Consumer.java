/*
 * A one-argument callback that returns nothing; ActivityTasks hands its activity to one.
 */
package com.elvalio.baseui.op;

public interface Consumer<T> {
    void accept(T t);
}
