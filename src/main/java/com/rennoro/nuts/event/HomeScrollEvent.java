/*
 * Carries a single scroll value in a public int field.
 */
package com.rennoro.nuts.event;

//滚动位置
public class HomeScrollEvent {
    public HomeScrollEvent(int scroll){
        this.scroll=scroll;
    }
    public int scroll;
}
