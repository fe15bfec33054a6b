/*
 * Plain data holder for one label's text, font, colours, border, position and line count, exposed
 * through getter and setter pairs. The empty constructor and the setters allow it to be built
 * field by field, and the @Override getters are the ones LabelForMachineInfoInterface requires.
 * Unset fields keep Java defaults: null for strings and arrays, 0 for numbers.
 */
package com.zenrarel.engine.dataaccess;

/**
 * One text label of a machine screen, as read from the label JSON (or stored in the program's
 * SlotsItem row through Gson). Text fields hold "NA" and numbers 1001 when the JSON leaves them out.
 */
public class LabelForSlotItem implements LabelForMachineInfoInterface {

    private String labelName;
    private String defaultText;
    private String fontName;
    private int fontSize;
    private String textAlignment;
    /**
     * The array setters store the caller's array and the getters return that same array, so an
     * edit through either side changes this label.
     */
    private int[] fontColorText;
    private int[] borderColorText;
    private int borderwidth;
    private int[] position;
    private int numberOfLines;

    public LabelForSlotItem() {
    }

    @Override
    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    @Override
    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    @Override
    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    @Override
    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * The alignment string is returned unchanged; nothing here checks it or maps it to an
     * alignment.
     */
    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    @Override
    public int[] getFontColorText() {
        return fontColorText;
    }

    public void setFontColorText(int[] fontColorText) {
        this.fontColorText = fontColorText;
    }

    @Override
    public int[] getBorderColorText() {
        return borderColorText;
    }

    public void setBorderColorText(int[] borderColorText) {
        this.borderColorText = borderColorText;
    }

    public int getBorderwidth() {
        return borderwidth;
    }

    public void setBorderwidth(int borderwidth) {
        this.borderwidth = borderwidth;
    }

    public int[] getPosition() {
        return position;
    }

    public void setPosition(int[] position) {
        this.position = position;
    }

    public int getNumberOfLines() {
        return numberOfLines;
    }

    public void setNumberOfLines(int numberOfLines) {
        this.numberOfLines = numberOfLines;
    }
}
