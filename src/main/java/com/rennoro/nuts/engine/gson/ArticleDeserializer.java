/*
 * Declares an empty class with no members or deserialization logic.
 */
package com.rennoro.nuts.engine.gson;

public class ArticleDeserializer {
}
