/*
 * Holds a private string code with no accessors.
 */
package com.rennoro.nuts.model;

public class BaseModelBean
{
    private String code;

}
