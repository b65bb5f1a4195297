/*
 * Abstract callback whose cancel, error and success methods each receive the File concerned, while
 * netError receives no arguments.
 */
package com.lz.easyhttp.request;

import java.io.File;
import java.util.List;
import java.util.Map;

public abstract class EasyUploadListener<T> {

    public abstract void cancel(File file);

    public abstract void error(File file,Throwable error,int responseCode,String message,String response);

    public abstract void success(File file,T response,Map<String,List<String>> headers);

    public abstract void netError();

}
