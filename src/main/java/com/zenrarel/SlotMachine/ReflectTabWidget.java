/*
 * Calls TabWidget.setDividerDrawable by reflection, so the code still runs where that method is
 * absent. The method is looked up once, at class load. If the lookup fails, the handle stays null
 * and setDividerDrawable does nothing.
 */
package com.zenrarel.SlotMachine;

import android.graphics.drawable.Drawable;
import android.widget.TabWidget;

import java.lang.reflect.Method;

/**
 * 通过反射实现tabWidget的常用属性
 */
public class ReflectTabWidget {
    private static Method setDividerDrawable;

    /**
     * 反射tabWidget的常用属性
     */
    static {
        try {
            setDividerDrawable = TabWidget.class.getMethod(
                    "setDividerDrawable", Drawable.class);

        } catch (SecurityException e) {
            setDividerDrawable = null;
        } catch (NoSuchMethodException e) {
            setDividerDrawable = null;
        }
    }

    public static void setDividerDrawable(TabWidget tabWidget, Drawable drawable) {
        if (setDividerDrawable != null) {
            try {
                // Invocation failures are ignored, leaving the widget's divider as it was.
                setDividerDrawable.invoke(tabWidget, drawable);
            } catch (Exception e) {

            }
        }

    }

}
