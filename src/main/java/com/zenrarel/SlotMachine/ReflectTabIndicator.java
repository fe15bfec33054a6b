/*
 * Builds a TabHost tab spec whose indicator style depends on the platform level, chosen once when
 * the class loads. getReflectTabIndicator stores its host, tag, view and drawable in static
 * fields, and the chosen subclass's load reads them from there. So each call replaces the values
 * from the call before.
 */
package com.zenrarel.SlotMachine;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TabHost;

/**
 * 按系统版本选择 setIndicator 的方式，全局实例对象
 *
 */
public abstract class ReflectTabIndicator {
    public static final ReflectTabIndicator instance;
    
    abstract TabHost.TabSpec load();
    
    static {
        // Build.VERSION.SDK is a string, so it is parsed first. Below DONUT a label-and-drawable
        // indicator is used; from DONUT on, the custom view is used.
        instance = Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.DONUT ? new Old() : new New();
    }
    
    public static TabHost mTabHost;
    public static String tag;
    public static View tabview;
    public static Drawable drawable;
    
    /**
     * 兼容老版本indicator，参数为Drawable
     */
    public static TabHost.TabSpec getReflectTabIndicator(TabHost mTabHost, String tag,
            View tabview, Drawable drawable) {
        ReflectTabIndicator.mTabHost = mTabHost;
        ReflectTabIndicator.tag = tag;
        ReflectTabIndicator.tabview = tabview;
        ReflectTabIndicator.drawable = drawable;
        return instance.load();
    }

    private static class New extends ReflectTabIndicator {
        TabHost.TabSpec load() {
            TabHost.TabSpec tt = mTabHost.newTabSpec(tag).setIndicator(tabview);
            return tt;
        }
    }

    private static class Old extends ReflectTabIndicator {
        TabHost.TabSpec load() {
            // Uses the tag as the visible label; tabview is not used on this path.
            TabHost.TabSpec tt = mTabHost.newTabSpec(tag).setIndicator(tag, drawable);
            return tt;
        }
    }

}
