/* Stand-in for the com.flask.colorpicker library (not served here): a small working colour picker. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
