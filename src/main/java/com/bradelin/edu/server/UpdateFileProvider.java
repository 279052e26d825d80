/*
 * Empty subclass of the support FileProvider that adds no behaviour.
 */
package com.bradelin.edu.server;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
