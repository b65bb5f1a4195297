package com.rennoro.nuts.event;

//管理报名地址
public class ManagerAddrEvent {
}
