/*
 * Starts one pick by building a fresh PhotoPickerHelper from the config and listener and calling
 * its start.
 */
package com.bradevik.basic.photopicker;

import java.util.ArrayList;

class PickerLauncher {
    public PickerLauncher() {
    }

    public static void launch(PickerConfig config, PickerListener<ArrayList<BltFile>> pickerListener) {
        PhotoPickerHelper photoPickerHelper = new PhotoPickerHelper(config, pickerListener);
        photoPickerHelper.start();
    }
}
