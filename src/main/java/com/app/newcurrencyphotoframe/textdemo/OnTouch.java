/*
 * Declares a single callback for implementers that remove a border.
 */
package com.app.newcurrencyphotoframe.textdemo;

public interface OnTouch
{
	void removeBorder();
}
