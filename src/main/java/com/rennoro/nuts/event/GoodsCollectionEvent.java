package com.rennoro.nuts.event;

/**
 * Holds no data, so receivers can tell it apart only by its class.
 */
public class GoodsCollectionEvent {
}
