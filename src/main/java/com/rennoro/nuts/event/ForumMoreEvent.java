package com.rennoro.nuts.event;

//话题结束后通知更多话题界面关闭
public class ForumMoreEvent {
}
