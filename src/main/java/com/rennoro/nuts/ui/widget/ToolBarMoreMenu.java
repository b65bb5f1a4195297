/*
 * Subclass of PopupWindowUtil that adds no fields or behaviour of its own.
 */
package com.rennoro.nuts.ui.widget;

import com.rennoro.nuts.ui.util.PopupWindowUtil;

public class ToolBarMoreMenu extends PopupWindowUtil {
}
