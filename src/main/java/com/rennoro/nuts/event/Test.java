/*
 * Empty class with no members beyond the implicit default constructor.
 */
package com.rennoro.nuts.event;

public class Test {
}
