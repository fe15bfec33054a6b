/*
 * Getters for a label's name, default text, font, and text and border colour arrays.
 */
package com.zenrarel.engine.dataaccess;

public interface LabelForMachineInfoInterface {

	Object getLabelName();

	String getDefaultText();

	int getFontSize();

	String getFontName();

	int[] getFontColorText();

	int[] getBorderColorText();

}
