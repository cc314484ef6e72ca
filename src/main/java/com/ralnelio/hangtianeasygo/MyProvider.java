/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.ralnelio.hangtianeasygo;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
