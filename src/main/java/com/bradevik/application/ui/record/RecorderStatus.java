/*
 * Names four recorder states; the enum itself enforces no order between them.
 */
package com.bradevik.application.ui.record;

public enum RecorderStatus {
    INITIAL,
    INITIALIZED,
    RECORDING,
    RELEASED
}
