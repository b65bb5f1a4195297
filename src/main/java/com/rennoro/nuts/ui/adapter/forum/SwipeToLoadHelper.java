package com.rennoro.nuts.ui.adapter.forum;

/**
 * Load-more helper slot of the forum bottom holder; the holder keeps one but drives no loading
 * through it.
 */
public class SwipeToLoadHelper {
}
