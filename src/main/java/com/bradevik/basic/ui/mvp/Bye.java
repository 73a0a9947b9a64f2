/*
 * Declares a single no-argument callback, bye, for implementers to define.
 */
package com.bradevik.basic.ui.mvp;

public interface Bye {

    void bye();

}
