/*
 * Hint item that carries a message, a text description and a phone string. All three are set once
 * in the constructor, read back unchanged, and the item reports RESOURCE_TYPE_HINT.
 */
package com.rennoro.nuts.model.resource;

/**
 * Description : 提示
 */

public class ResourceHintModel implements IBaseResourceModel {
    private String mMsg;
    private String html;//文本描述
    private String phone;//电话


    public String getMsg() {
        return mMsg;
    }


    public String getHtml() {
        return html;
    }

    public String getPhone(){
        return phone;
    }

    public ResourceHintModel(String msg,String html,String phone){
        this.mMsg=msg;
        this.html=html;
        this.phone=phone;
    }

    @Override
    public int getItemType() {
        return RESOURCE_TYPE_HINT;
    }
}
