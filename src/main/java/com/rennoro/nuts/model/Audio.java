package com.rennoro.nuts.model;

import org.litepal.crud.DataSupport;

/**
 * AudioList 中的一条音频(AudioContract.update 的参数)。
 */
public class Audio extends DataSupport {
}
