package com.rennoro.nuts.model;

import java.util.List;

/**
 * One page of the activities running now (getNowActList).
 */
public class NowActivityModel {

    public List<ActivityModel> data;
}
