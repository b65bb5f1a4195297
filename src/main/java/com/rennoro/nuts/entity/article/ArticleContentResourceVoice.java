/*
 * Resource-backed content item that reports TYPE_RESOURCE_VOICE.
 */
package com.rennoro.nuts.entity.article;

public class ArticleContentResourceVoice extends ArticleContentResource {
    @Override
    public int getContentType() {
        return TYPE_RESOURCE_VOICE;
    }
}
