package com.galvavio.easyui.activity;

import java.util.List;

/**
 * Hands one page of a list request back to the list screen: the items and the page they belong
 * to (page 1 replaces the list, later pages are appended).
 */
public abstract class LibraryBaseListRequest<T> {

    public abstract void requestCallBack(List<T> list, int page);
}
