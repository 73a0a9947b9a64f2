/*
 * An empty subclass of the AndroidX FileProvider, so it behaves exactly as FileProvider under its
 * own class name.
 */
package com.bradevik.basic.utils;

import androidx.core.content.FileProvider;

public class RongCloudFileProvider extends FileProvider {

}
