package com.rennoro.nuts.event;

//设置tab之间相互联动
public class SetTabEvent {
}
