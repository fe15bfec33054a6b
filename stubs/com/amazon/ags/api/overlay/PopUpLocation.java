// Stand-in for Amazon GameCircle (com.amazon.ags.api.overlay.PopUpLocation): where popups would show.
package com.amazon.ags.api.overlay;

public enum PopUpLocation {
    TOP_CENTER
}
