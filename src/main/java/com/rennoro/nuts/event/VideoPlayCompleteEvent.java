package com.rennoro.nuts.event;

//播放完成
public class VideoPlayCompleteEvent {
}
