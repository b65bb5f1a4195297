/*
 * Receives each request's outcome; its type argument selects the parsed data type.
 */
package com.rennoro.nuts.net;

public abstract class RequestCallback<T> {

    public abstract void requestCallBack(boolean isLocalRequestCallBack, int code, T data, String message);

}
