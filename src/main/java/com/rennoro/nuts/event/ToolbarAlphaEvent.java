/*
 * Carries one int vertical position, set by the constructor and read-only afterward.
 */
package com.rennoro.nuts.event;

//工具栏透明度改变
public class ToolbarAlphaEvent {
    public ToolbarAlphaEvent(int y){
        yTop=y;
    }
    private int yTop;

    public int getyTop() {
        return yTop;
    }
}
