package com.galvavio.easyui.util;

/**
 * Base of the app's intent helpers.
 */
public class IntentUtil {
}
