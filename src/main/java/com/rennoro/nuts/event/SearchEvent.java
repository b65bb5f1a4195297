package com.rennoro.nuts.event;

//接收该消息时，将Edittext 清空
public class SearchEvent {
}
