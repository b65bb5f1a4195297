package com.rennoro.nuts.event;

//社区话题全部列表退出
public class ForumCloseEvent {
}
